/*
 * Turns player view callbacks into actions on the owning activity: most events become
 * DetailIntents dispatched to the activity's nullable view model, so each dispatch is skipped when
 * no view model exists, while others show or hide bars, dialogs and the link view directly. Shared
 * state lives on the activity, such as seriesId, seriesNo, price, reportDurationMap, curPlayInfo
 * and the loading flags, and is read and written here between callbacks. Duration reports look up
 * reportDurationMap by elapsed seconds while playing, or by "start" and "end". The nested
 * DefinitionChoiceListener is the callback for the quality dialog opened by
 * onShowDefinitionDialog.
 */
package com.soltedor.fenvozo.ui.player.activity

import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import com.aliyun.player.bean.ErrorInfo
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityNewVideoListBinding
import com.soltedor.fenvozo.ui.dialog.ChoiceDefinitionDialog
import com.google.gson.Gson

import com.soltedor.fenvozo.util.ToastUtil



import com.soltedor.base.util.log

import com.soltedor.fenvozo.ui.player.action.DetailIntents

import com.soltedor.fenvozo.vod.entity.VideoOrientation as Orientation

import com.soltedor.fenvozo.ui.player.aliyunlistplayer.view.PlayerEventListener

import java.util.UUID

internal class PlayerEventHandler(
    private val binding: ActivityNewVideoListBinding,
    private val activity: NewVideoDetailActivity
) : PlayerEventListener {

    override fun onItemFocusChanged(position: Int, isFocused: Boolean) {
        activity.handleReportPlayerEvent("focus")
        // Gaining focus sends isFollow 0 and losing focus sends isFollow 1, both for the same
        // position and with isFromPush false.
        if (isFocused) {
            activity.viewModel?.dispatchIntent(
                DetailIntents.FollowSeriesIntent(
                    position = position,
                    isFollow = 0,
                    isFromPush = false
                )
            )
        } else {
            activity.viewModel?.dispatchIntent(
                DetailIntents.FollowSeriesIntent(
                    position = position,
                    isFollow = 1,
                    isFromPush = false
                )
            )
        }
    }

    override fun onItemClicked(position: Int) {
        activity.viewModel?.dispatchIntent(DetailIntents.SelectSeriesIntent(position))
    }

    override fun onFollowPushClicked(followId: String?) {
        // The timestamp is whole Unix seconds from integer division of the millisecond clock.
        activity.viewModel?.dispatchIntent(
            DetailIntents.AdTrackIntent(
                adPosition = "play_page_follow_push",
                action = followId,
                timestamp = (System.currentTimeMillis() / 1000).toString()
            )
        )
    }

    override fun onSeriesSelected(position: Int, seriesNo: Int) {
        // Returns without action when the binding, the player view or its source data is null.
        val sourceData = activity.binding?.listPlayerView?.getSourceData() ?: return
        //当前快捷选集分集最大可播放集数
        val maxCanPlaySeriesNo = sourceData.detail.max_can_play_series_no
        // A maximum of 0 turns the limit off; otherwise the chosen number may be at most one past
        // the maximum. With a maximum of 5, seriesNo 6 loads, while 7 resets the selection and
        // shows a toast naming episode 6.
        if (maxCanPlaySeriesNo != 0 && seriesNo > maxCanPlaySeriesNo + 1) {
            activity.binding?.listPlayerView?.resetSeriesSelection()
            ToastUtil.show(
                activity, activity.getString(
                    R.string.can_not_play_episode,
                    (maxCanPlaySeriesNo + 1).toString()
                ),
                false
            )
            return
        }
        // The requested series number is stored on the activity before the tracking event and the
        // link load are sent.
        activity.beginLoadSeriesPos = seriesNo
        activity.handleEventTrackEngine("vpa_load_video_link")
        activity.viewModel?.dispatchIntent(
            DetailIntents.LoadVideoLinkIntent(
                seriesId = activity.seriesId,
                position = position
            )
        )
    }

    override fun onDiscountRechargeSelected(discount: Int) {
        // Discount 2 sends a recharge with seriesNo -1 and curPlayPosition 1; any other value sets
        // showRechargeDialogByDiscount and sends the activity's current seriesNo, leaving the
        // other parameters at their defaults.
        if (discount == 2) {
            activity.viewModel?.dispatchIntent(
                DetailIntents.RechargeIntent(
                    seriesNo = -1,
                    curPlayPosition = 1,
                    discount = discount,
                    payType = 0,
                    fromType = 2
                )
            )
        } else {
            activity.showRechargeDialogByDiscount = true
            val seriesNo = activity.seriesNo
            activity.viewModel?.dispatchIntent(
                DetailIntents.RechargeIntent(
                    seriesNo = seriesNo,
                    payType = 0,
                    fromType = 2
                )
            )
        }
    }

    override fun onPlayProgress(position: Int, currentPosition: Long, duration: Long) {
        // Both values are truncated to whole seconds, so no report is sent once the remaining
        // whole seconds reach zero; duration 100900 ms with 100200 ms played gives 100 - 100 = 0.
        val totalTime = duration / 1000
        val playTime = currentPosition / 1000
        if (totalTime - playTime > 0) {
            // The lookup key is the elapsed play time in seconds, e.g. 95500 ms played uses "95";
            // only keys with a non-empty mapped value are reported.
            val curReportKey = playTime.toString()
            val curReportPlayerDurationParam = activity.reportDurationMap[curReportKey] ?: ""
            if (curReportPlayerDurationParam.isNotEmpty()) {
                activity.viewModel?.dispatchIntent(
                    DetailIntents.ReportDurationIntent(
                        seriesId = activity.seriesId,
                        position = position,
                        reportKey = curReportPlayerDurationParam,
                    )
                )
            }
        }
    }

    /**
     * Callback for the quality dialog: it marks the chosen title as the only selected entry in
     * curPlayInfo, updates the player's definition label, sends a tracking event and restarts
     * playback with the chosen URL under a fresh random name.
     */
    class DefinitionChoiceListener(
        private val activity: NewVideoDetailActivity
    ) : ChoiceDefinitionDialog.ChoiceListener {

        override fun onChoice(title: String, videoUrl: String) {
            val curPlayResponse = activity.curPlayInfo
            if (curPlayResponse != null) {
                curPlayResponse.progressive.forEach { infoBean ->
                    infoBean.select = title == infoBean.title
                }
            }
            activity.binding?.listPlayerView?.setCurDefinition(title)
            //埋点 vpa_load_video
            activity.handleEventTrackEngine("vpa_load_video")
            activity.binding?.listPlayerView?.startPlay(
                videoUrl = videoUrl,
                videoName = UUID.randomUUID().toString()
            )
        }

        /**
         * Closing the quality dialog hides the activity's bars again.
         */
        override fun onDialogDismiss() {
            activity.hideBar()
        }
    }

    /**
     * In portrait the link is shown only when the user has not closed it, no follow-state update
     * is in progress and the hovering recommendation has a non-empty image; in landscape it is
     * always hidden along with the bars and the portrait dialog.
     */
    override fun onOrientationChanged(curOrientation: Orientation, isUpdateFollowState: Boolean) {
        if (curOrientation == Orientation.PORTRAIT) {
            activity.showBar()
            activity.hideLanDialog()
            var isShowLink = !activity.clLinkIsClose
            if (isUpdateFollowState) {
                isShowLink = false
            } else {
                val linkImage = activity.hoveringRecommendEntity?.image
                if (linkImage == null || linkImage.isEmpty()) {
                    isShowLink = false
                }
            }
            binding.clLink.visibility =
                if (isShowLink) View.VISIBLE else View.GONE
        } else {
            activity.hideBar()
            activity.hidePorDialog()
            binding.clLink.visibility = View.GONE
        }
    }

    override fun onSeriesPageSelected(page: Int, priceTag: Int) {
        // The page and its price tag are stored on the activity before any unlock check, so
        // checkBalanceAndUnlock and later recharge calls see the new values.
        activity.seriesNo = page
        activity.price = priceTag
        activity.handleEventTrackEngine("vpa_loading_change_episodes")
        " 用户选集 onSeriesPageSelected #260 seriesNo === $page".log()
        // A locked section starts a balance check using the section's id, number and unit price;
        // if getCurSection returns null nothing happens, and an unlocked section hides the ad
        // unlock layout.
        if (activity.binding?.listPlayerView?.isCurSectionLocked() == true) {
            activity.binding?.listPlayerView?.getCurSection()?.apply {
                activity.checkBalanceAndUnlock(
                    sectionId = id,
                    sectionIndex = series_no,
                    unitPrice = unit_price
                )
            }
        } else {
            activity.hideAdUnlockLayout()
        }
    }

    override fun onPlay() {

    }

    override fun onBackPressed() {
        // finish only schedules the activity's destruction, so clearAdAndTimeCb still runs on the
        // live activity afterwards.
        activity.finish()
        activity.clearAdAndTimeCb()
    }

    override fun onShowDefinitionDialog(curDefinition: String) {
        // The current play info goes to the dialog as JSON under "key_data_str"; Gson writes the
        // text null when curPlayInfo is null.
        val dataStr = Gson().toJson(activity.curPlayInfo)
        // A visible dialog is closed first so only one quality dialog is on screen;
        // dismissAllowingStateLoss avoids an exception if the activity state was already saved.
        if (activity.choiceDefinitionDialog?.isVisible == true) {
            activity.choiceDefinitionDialog?.dismissAllowingStateLoss()
        }
        val choiceDefinitionDialog = ChoiceDefinitionDialog()
        choiceDefinitionDialog.setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.CustomDialogHorDefStyle
        )
        val bundle = Bundle()
        bundle.putString("key_data_str", dataStr)
        choiceDefinitionDialog.arguments = bundle
        // The new dialog is kept on the activity so a later call can find and close it.
        activity.choiceDefinitionDialog = choiceDefinitionDialog
        activity.choiceDefinitionDialog?.setChoiceListener(DefinitionChoiceListener(activity))
        activity.choiceDefinitionDialog?.show(
            activity.supportFragmentManager,
            "choiceDefinitionDialog"
        )
    }

    /**
     * Same visibility rule as the portrait branch of onOrientationChanged, with full screen taking
     * the place of the follow-state update.
     */
    override fun onUpdateLinkVisibility(isFullScreen: Boolean) {
        var isShowLayout = !activity.clLinkIsClose
        if (isFullScreen) {
            isShowLayout = false
        } else {
            val linkImage = activity.hoveringRecommendEntity?.image
            if (linkImage == null || linkImage.isEmpty()) {
                isShowLayout = false
            }
        }
        binding.clLink.visibility =
            if (isShowLayout) View.VISIBLE else View.GONE
    }

    override fun onLanguageClicked(curLanguage: String, curOrientation: Orientation) {
        // Portrait and landscape each open their own language dialog.
        if (curOrientation == Orientation.PORTRAIT) {
            activity.showChoiceLanguageDialog()
        } else {
            activity.showLanChoiceLanguageDialog()
        }
    }

    override fun onShareClicked(seriesId: Int, curOrientation: Orientation) {
        activity.handleReportPlayerEvent("share")
        activity.viewModel?.dispatchIntent(
            DetailIntents.ShareIntent(seriesId, curOrientation)
        )
    }

    override fun onSwitchSection(curOrientation: Orientation) {
        activity.handleReportPlayerEvent("switch_section")
        activity.apply {
            // requestIngInfoAndList blocks repeat requests: the first call sets it and dispatches,
            // and later calls only show a loading toast until other code clears it, since this
            // handler never does.
            if (!requestIngInfoAndList) {
                requestIngInfoAndList = true
                activity.viewModel?.dispatchIntent(
                    DetailIntents.SwitchSectionIntent(
                        seriesId = activity.seriesId,
                        curOrientation = curOrientation
                    )
                )
            } else {
                ToastUtil.show(activity, activity.getString(R.string.str_text_tip_loading))
            }
        }
    }

    override fun onPlayEnded(position: Int, seriesNo: Int) {
        val curReportKey = "end"
        // Unlike the per-second progress reports, the end report is always sent: when the map has
        // no "end" entry the literal key "end" is used.
        val curReportPlayerDurationParam = activity.reportDurationMap[curReportKey] ?: curReportKey
        activity.viewModel?.dispatchIntent(
            DetailIntents.ReportDurationIntent(
                seriesId = activity.seriesId,
                position = position,
                reportKey = curReportPlayerDurationParam
            )
        )
        // The end-of-play intent is sent after the duration report, in this order.
        activity.viewModel?.dispatchIntent(
            DetailIntents.PlayEndIntent(0, 2, activity.seriesId, seriesNo, true)
        )
    }

    override fun onPlayStarted(seriesId: Int, seriesNo: Int) {
        // Playback start and playback error both clear the loading flag and cancel the countdown;
        // the start report uses the callback's seriesId and seriesNo, not the activity's fields.
        activity.beginLoadVideo = false
        CountdownTimer.cancel()
        activity.handleEventTrackEngine("vpa_play_video")
        val curReportKey = "start"
        val curReportPlayerDurationParam = activity.reportDurationMap[curReportKey] ?: curReportKey
        activity.viewModel?.dispatchIntent(
            DetailIntents.ReportDurationIntent(
                seriesId = seriesId,
                position = seriesNo,
                reportKey = curReportPlayerDurationParam
            )
        )
    }

    override fun onError(errorInfo: ErrorInfo) {
        activity.beginLoadVideo = false
        CountdownTimer.cancel()
        activity.handleEventTrackEngine("vpa_play_fail")
    }

    override fun onLikeToggled(seriesNo: Int, isLiking: Boolean) {
        activity.handleReportPlayerEvent("like")
        // An active like sends likeState 0 and an inactive one sends likeState 1.
        if (isLiking) {
            activity.viewModel?.dispatchIntent(
                DetailIntents.LikeIntent(
                    seriesId = activity.seriesId,
                    seriesNo = seriesNo,
                    likeState = 0
                )
            )
        } else {
            activity.viewModel?.dispatchIntent(
                DetailIntents.LikeIntent(
                    seriesId = activity.seriesId,
                    seriesNo = seriesNo,
                    likeState = 1
                )
            )
        }
    }

    override fun onPushEvent(adPosition: String?, action: String?, itemId: String) {
        // The item id from the player is passed on as the ad type of the tracking event.
        activity.viewModel?.dispatchIntent(
            DetailIntents.AdTrackIntent(
                adPosition = adPosition,
                action = action,
                timestamp = (System.currentTimeMillis() / 1000).toString(),
                adType = itemId
            )
        )
    }

    override fun onUnlockRequested(seriesNo: Int, seriesId: Int, price: Int) {
        // Unlock requests from the player always run the balance check with isAutoUnlock set,
        // passing the series id as the section id.
        activity.checkBalanceAndUnlock(
            sectionId = seriesId,
            sectionIndex = seriesNo,
            unitPrice = price,
            isAutoUnlock = true
        )
    }
}
