/*
 * Turns each event emitted by the detail screen's view model into a call on the activity. Those
 * calls cover request bookkeeping, follow and like updates, purchases and unlocks, recharge, share
 * and series dialogs, login completion and caching of user info. It keeps no state of its own:
 * everything it reads or changes lives on the activity or its view model. Idle, Noop and None are
 * ignored, as are Dismiss, Reset, Tick, Hide, Close and Completed.
 */
package com.soltedor.fenvozo.ui.player.activity

import android.os.Handler
import android.os.Looper
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.AdManager
import com.soltedor.network.entity.SeriesInfoAndListEntity
import com.google.gson.Gson
import com.soltedor.fenvozo.ui.player.state.NewVideoDetailEvent
import com.soltedor.fenvozo.ui.player.state.NewVideoDetailEvent.*
import com.soltedor.fenvozo.ui.player.action.DetailIntents
import com.soltedor.fenvozo.event.LoginEvent as LoginStateEvent
import kotlinx.coroutines.flow.FlowCollector
import com.soltedor.fenvozo.vod.entity.VideoOrientation as Orientation
import com.soltedor.fenvozo.constant.AppConfig
import com.soltedor.fenvozo.ui.player.state.NewVideoDetailEvent.PlayInfoLoaded as PlayInfo
import com.soltedor.fenvozo.ui.player.state.NewVideoDetailEvent.RechargeInfo as Recharge
import com.soltedor.fenvozo.ui.player.state.NewVideoDetailEvent.ShareEvent as Share
import com.soltedor.fenvozo.util.ToastUtil

internal class ViewStateCollector(
    private val activity: NewVideoDetailActivity
) : FlowCollector<NewVideoDetailEvent> {
    override suspend fun emit(event: NewVideoDetailEvent) {
        val eventMode = event
        val PORTRAIT = Orientation.PORTRAIT

        // Idle events return at once without touching the activity.
        if (eventMode != NewVideoDetailEvent.Idle) {
            when (eventMode) {
                is ApiRequestDone -> {
                    // Every finished request hides the loading indicator, whatever its name.
                    activity.hideDefaultLoading()

                    // Request names are compared as exact strings. getSeriesInfo clears the
                    // in-flight info flag, GetSeriesSectionFullListV2 ends event-track reporting,
                    // and adConfigList starts ad preloading.
                    if (eventMode.requestName == "getSeriesInfo") {
                        activity.requestIngInfoAndList = false
                    }

                    if (eventMode.requestName == "GetSeriesSectionFullListV2") {
                        activity.setReportEventTrackOver()
                    }

                    if (eventMode.requestName == "adConfigList") {
                        AdPreloader.instance.load()
                    }
                }

                is FollowChanged -> activity.changeFollowState(eventMode.seriesId, eventMode.isFollow, eventMode.position)

                is LikeChanged -> activity.changeLikeState(eventMode.seriesId, eventMode.sectionId, eventMode.isLike, eventMode.position)

                is CompleteTask -> {
                    // The task toast appears only for tasks reported as completed.
                    if (eventMode.isCompleted) {
                        activity.showCompleteTaskToast(eventMode.task)
                    }
                }

                is NewVideoDetailEvent.PurchaseState -> activity.saveOrderAndBeginBuy(eventMode)

                NewVideoDetailEvent.Noop -> {}
                is NewVideoDetailEvent.ApiError -> activity.handleError(eventMode)

                is PlayInfo -> activity.setPlayInfo(eventMode)

                is Recharge -> {
                    // showType picks the recharge UI: 3 shows the inline unlock layout, and 2 or
                    // any other value opens the recharge dialog. For example, showType 5 takes the
                    // final dialog call below.
                    if (eventMode.showType == 2) {
                        activity.initRechargeDialogByType(eventMode)
                        return
                    }

                    if (eventMode.showType == 3) {
                        // The section id and refresh flag come from the view model's last recharge
                        // intent. They fall back to 0 and false when either the view model or that
                        // intent is null.
                        activity.initRechargeUnlockLayout(
                            eventMode.data,
                            eventMode.position,
                            activity.viewModel?.lastRechargeIntent?.sectionId ?: 0,
                            activity.viewModel?.lastRechargeIntent?.isRefreshData ?: false
                        )
                        return
                    }

                    activity.initRechargeDialogByType(eventMode)
                    return
                }

                is SetData -> {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                    }, 4000)

                    activity.setData(eventMode.data)
                }

                is Share -> {
                    // Only PORTRAIT opens the portrait share dialog; any other orientation opens
                    // the landscape one.
                    if (eventMode.orientation == PORTRAIT) {
                        activity.showShareDialog(eventMode)
                        return
                    }

                    activity.showLanShareDialog(eventMode)
                    return
                }

                is NewVideoDetailEvent.PaySuccessEvent -> activity.handlePaySuccessResult(eventMode)

                Dismiss, is Reset, is Tick, Hide, is Close -> {}
                is NewVideoDetailEvent.UnlockResultEvent -> activity.handleUnlockResult(eventMode)

                is HoveringRecommend -> activity.setHoveringRecommend(eventMode.recommend)

                is SeriesInfo -> {
                    // Clears the in-flight info flag and wraps the event's series info in a new
                    // combined entity. The episode list already held by the player view is
                    // attached only when both the binding and that list are non-null, so the
                    // dialog may get series info with no list.
                    activity.requestIngInfoAndList = false
                    val seriesInfoRsp = SeriesInfoAndListEntity()
                    seriesInfoRsp.seriesInfo = eventMode.seriesInfo
                    val binding = activity.binding
                    if (binding != null) {
                        val sourceData = binding.listPlayerView.getSourceData()
                        if (sourceData != null) {
                            seriesInfoRsp.seriesListEntity = sourceData
                        }
                    }
                    if (eventMode.orientation == PORTRAIT) {
                        activity.showChoiceSeriesDialog(seriesInfoRsp)
                        return
                    }

                    activity.showChoiceSeriesLanDialog(seriesInfoRsp)
                    return
                }

                is RecommendDialog -> activity.showRecommendDialog(eventMode.recommendList)

                is LoginGuide -> activity.showLoginGuideDialog(eventMode.loginGuide)

                is OpenUrl -> DeepLinkHandler.handle(eventMode.url, activity)

                is NewVideoDetailEvent.Toast -> {
                    // This event carries login data. It shows the login-success message, sends a
                    // page-state intent with fixed arguments when a view model exists, saves the
                    // login data and posts a logged-in LoginEvent on the "loginEvent" bus.
                    ToastUtil.show(activity, R.string.str_login_success, true)
                    val viewModel = activity.viewModel
                    if (viewModel != null) {
                        viewModel.dispatchIntent(DetailIntents.SetPageState(70001, 7, 0, 0, false))
                    }

                    activity.saveUserLoginData(eventMode.loginData)

                    val loginStateEvent = LoginStateEvent(true)
                    EventBusHelper.get("loginEvent").post(loginStateEvent)
                }

                is AdUnlock -> activity.handleAdUnlockEngine(eventMode.data)

                is AdUnlockHttp -> activity.handleAdUnlockHttpSuccessEngine(eventMode.data)

                is CanAdUnlock -> activity.handleUserCanAdUnlockSuccessEngine(eventMode.data)

                is None -> {}
                is UserInfoLoaded -> {
                    val userInfo = eventMode.userInfo
                    // The ad manager receives the uid as a string. The whole user info is
                    // serialized with Gson and passed to AppConfig.put along with "user_info", and
                    // then the ad unlock UI is refreshed.
                    AdManager.setUserId(userInfo.uid.toString())

                    val json = Gson().toJson(userInfo)
                    AppConfig.put(json, "user_info")

                    activity.refreshAdUnlockUi()
                }

                Completed -> {}
                NewVideoDetailEvent.Idle -> {}
            }
        }
    }
}
