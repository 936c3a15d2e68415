/*
 * Collects the video detail view model's state flow and turns each state into an action on
 * VideoDetailActivity: updating its UI, storing values in MMKV or UserUtil, or sending follow-up
 * intents. Several states chain together through the view model. An unlock success requests play
 * info, whose success plays the URL and records history. A like success requests the rating state,
 * whose success shows the evaluate dialog. The activity's fields, such as price, seriesId,
 * sectionId and the unlock dialog, are read and written here as shared state.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.dialog.RechargeSuccessDialog
import com.soltedor.fenvozo.ui.player.action.VideoDetailVIewIntent
import com.soltedor.fenvozo.ui.player.state.VideoDetailState
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.base.util.MMKVUtil
import com.google.gson.Gson
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector

internal class VideoDetailStateCollector(private val activity: VideoDetailActivity) : FlowCollector<VideoDetailState> {
    /**
     * Runs once per emitted state, in emission order; states with empty branches or not listed
     * fall through without effect.
     */
    override suspend fun emit(value: VideoDetailState) {
        when (value) {
            is VideoDetailState.RefreshState -> {
                //刷新VideoDetailState
            }

            is VideoDetailState.DefaultState -> {
                //默认VideoDetailState
            }

            is VideoDetailState.LoadingState -> {
                //正在执行VideoDetailState
            }
            //获取影片信息成功
            is VideoDetailState.GetDataSuccess -> {
                activity.setData(value.data, value.isLoadPre, value.isLoadMore)
            }
            is VideoDetailState.GetDataError -> {
                NavigationHelper.checkErrorCodeAndHandle(activity, value.errorCode)

            }
            //关注或取消关注
            is VideoDetailState.ChangeSeriesFollowSuccess -> {
                activity.changeFollowState(value.seriesId, value.isDelete, value.isAuto)
            }

            is VideoDetailState.ChangeSeriesFollowError -> {
                NavigationHelper.checkErrorCodeAndHandle(activity, value.errorCode)
            }

            is VideoDetailState.ChangeSeriesLikeError -> {
                NavigationHelper.checkErrorCodeAndHandle(activity, value.errorCode)
            }
            //点赞成功
            is VideoDetailState.ChangeSeriesLikeSuccess -> {
                activity.changeLikeState(value.seriesId, value.sectionId, value.isDelete)
                // The rating result arrives as GetRatingStateSuccess and opens the evaluate dialog
                // below.
                activity.viewModel?.dispatchIntent(VideoDetailVIewIntent.GetRatingState)
            }



            is VideoDetailState.GetPlayInfoError -> {
                // Only error code 30002 leads to the unlock path; every other code just shows the
                // server message.
                if (value.errorCode == 30002) {
                    activity.binding?.listPlayerView?.showUnlockRetry()
                    val isAuto = MMKVUtil.decodeBoolean(
                        "auto_unlock",
                        false
                    )

                    // The balance check uses the activity's current price and the stored
                    // auto_unlock flag, defaulting to false when never set.
                    activity.checkUserBalance(value.sectionId, -1, activity.price, isAuto)
                }else ToastUtils.showByCustomView(activity, value.errorMsg, false)

            }
            //获取播放链接
            is VideoDetailState.GetPlayInfoSuccess -> {
                val url = value.data.video_url
                // A fresh random UUID is passed with each play request, so repeated plays of the
                // same URL get distinct ids.
                activity.binding?.listPlayerView?.playUrl(url, UUID.randomUUID().toString())
                activity.needPayContinue = false
                // History is recorded only after the play request has been issued, using the
                // section that was fetched.
                activity.viewModel?.dispatchIntent(VideoDetailVIewIntent.RecordHistory(value.sectionId))
            }

            is VideoDetailState.GetScanningDirectorySuccess -> {
                activity.setScanningData(value.data, value.needInitDialog)
            }

            is VideoDetailState.RecordHistoryError -> {
                NavigationHelper.checkErrorCodeAndHandle(activity, value.errorCode)
            }

            is VideoDetailState.RecordHistorySuccess -> {

            }

            is VideoDetailState.GetUserInfoError -> {
                ToastUtils.showByCustomView(activity, value.errorMsg, false)
            }

            //用户信息
            is VideoDetailState.GetUserInfoSuccess -> {
                UserUtil.saveUserInfo(value.userInfo)
            }

            is VideoDetailState.UnlockVideoError -> {
                ToastUtils.showByCustomView(activity, value.errorMsg, false)
            }
            //解锁
            is VideoDetailState.UnlockVideoSuccess -> {
                if (activity.unlockDialog != null) {
                    // dismissAllowingStateLoss avoids the exception a plain dismiss throws when
                    // the activity state is already saved.
                    activity.unlockDialog!!.dismissAllowingStateLoss()
                }

                val userInfo = UserUtil.getUserInfo()
                // Coins are deducted locally, not reloaded: a balance of 100 and a price of 30
                // saves 70.
                userInfo.coin = UserUtil.getUserInfo().coin - activity.price
                UserUtil.saveUserInfo(userInfo)

                // This request's success reaches GetPlayInfoSuccess, which starts playback of the
                // unlocked section.
                activity.viewModel?.dispatchIntent(
                    VideoDetailVIewIntent.GetPlayInfo(
                        activity.seriesId,
                        value.sectionId
                    )
                )

                // When the series is not yet followed, unlocking also sends a follow request with
                // its third argument set to true.
                if (!activity.currentSeriesIsFollow) {
                    activity.viewModel?.dispatchIntent(
                        VideoDetailVIewIntent.ChangeSeriesFollow(
                            activity.seriesId,
                            0,
                            true
                        )
                    )
                }

                ToastUtils.showByCustomView(
                    activity, activity.getString(R.string.unlock_success)
                )
            }

            is VideoDetailState.GetRechargeListError -> {
                ToastUtils.showByCustomView(activity, value.errorMsg, false)
            }

            is VideoDetailState.GetRechargeListSuccess -> {
                // Only promotion type 2 opens the plan-B retain view; any other value fills the
                // normal recharge list.
                if (value.promotionType == 2) {
                    activity.showRetainPlanBData(value.data, value.seriesNo)
                } else {
                    activity.setRechargeListData(value.data, value.seriesNo)
                }
            }
            //充值成功
            is VideoDetailState.GooglePaySuccess -> {
                //充值成功
                MMKVUtil.encode("google_order_record", "")

                // The discount values are cleared only when canJoinActivity is 1 and expireAt
                // times 1000 is not earlier than the current millisecond time. For example,
                // expireAt 1000 gives 1,000,000 ms.
                if (activity.canJoinActivity == 1) {
                    if (activity.expireAt * 1000 >= System.currentTimeMillis()) {
                        MMKVUtil.encode("can_join_activity", 0)
                        MMKVUtil.encode("promotion_time", 0)
                        MMKVUtil.encode("discount_over_time", 0L)

                        activity.binding?.listPlayerView?.setDiscountTime(0, 0L, 0)
                    }
                }

                val userInfo = UserUtil.getUserInfo()
                // Only the purchased coin amount is added, so 70 plus a purchase of 500 coin saves
                // 570; the bonus shown in the dialog is not added here.
                userInfo.coin = UserUtil.getUserInfo().coin + value.data.coin
                UserUtil.saveUserInfo(userInfo)

                // A restored order only shows a toast; a new purchase shows the success dialog,
                // and its confirm button reruns the balance check for the activity's current
                // section.
                if (value.isCheckOrder) {
                    ToastUtils.showByCustomView(
                        activity, activity.getString(R.string.restored_recharge_success)
                    )
                } else {
                    val alertDialog = RechargeSuccessDialog.newInstance(value.data.coin, value.data.bonus)
                    alertDialog.setListener(object : RechargeSuccessDialog.RechargeListener {
                        override fun onConfirm() {
                            if (!activity.showRechargeDialogByDiscount) {
                                activity.showRechargeDialogByDiscount = false
                                activity.checkUserBalance(
                                    activity.sectionId,
                                    -1,
                                    activity.price,
                                    MMKVUtil.decodeBoolean("auto_unlock", false)
                                )
                            }
                        }

                        override fun onDialogDismiss() {
                        }
                    })
                    alertDialog.show(activity.supportFragmentManager, "rechargeSuccess")
                }
            }

            is VideoDetailState.HandleError -> {
                // isBuying is cleared on every handled error so a later purchase is not blocked;
                // error code 10003 skips the toast.
                activity.isBuying = false
                if (value.errorCode != 10003) {
                    ToastUtils.showByCustomView(activity, value.errorMsg, false)
                }
            }

            is VideoDetailState.CreateOrderSuccess -> {
                //创建订单成功
                activity.orderRecordEntity.orderId = value.data.order_id.toString()

                // The order id is stored on orderRecordEntity before the product query and
                // purchase start.
                activity.googlePlayCenter.queryAndBuyProductById(value.productId)
            }

            is VideoDetailState.Report -> {
                //上报不处理

            }

            is VideoDetailState.ReportAppLogSuccess -> {
                //上报不处理
            }
            //追剧推荐

            is VideoDetailState.RecommendSeriesSuccess -> {
                activity.showRecommendDialog(value.data)
            }
            //获取评价状态
            is VideoDetailState.GetRatingStateSuccess -> {
                activity.showEvaluateDialog(value.data)
            }

            is VideoDetailState.SubmitFeedbackSuccess -> {
                ToastUtils.showByCustomView(activity, activity.getString(R.string.rate_success))
            }

            is VideoDetailState.ReportSuccess -> {

            }

            is VideoDetailState.EventTrackSuccess -> {

            }
            //获取挽留列表
            is VideoDetailState.GetRetainListSuccess -> {
                val data = value.data
                // An empty list stores an empty string instead of JSON, so readers of
                // retain_recommend_data must handle both forms.
                if (data.list.isEmpty()) {
                    MMKVUtil.encode("retain_recommend_data", "")
                } else {
                    MMKVUtil.encode("retain_recommend_data", Gson().toJson(data).toString())
                }
            }

            // States the older play page never receives (trailers, hovering recommendation, tasks).
            else -> {}
        }
    }
}

/** The recharge list's promotion type (the state spells it PromotionType). */
private val VideoDetailState.GetRechargeListSuccess.promotionType: Int
    get() = PromotionType

/**
 * The older API's user (com.fenvozo.networklibrary) is the same server object as the app's
 * UserInfo, so it is stored through the JSON they share.
 */
private fun UserUtil.saveUserInfo(userInfo: com.fenvozo.networklibrary.entity.UserInfo) {
    // Serializes the older UserInfo to JSON and parses it as the app's UserInfo; only fields whose
    // JSON names match in both classes carry over, and the rest stay unset.
    saveUserInfo(Gson().fromJson(Gson().toJson(userInfo), com.soltedor.network.entity.UserInfo::class.java))
}
