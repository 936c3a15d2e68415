package com.soltedor.fenvozo.ui.player.activity

import android.os.Handler
import android.view.View
import androidx.viewbinding.ViewBinding
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.util.MMKVUtil
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.databinding.ActivityUgcPlayPageBinding
import com.soltedor.fenvozo.databinding.ViewVideoLimitTip19Binding
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.ui.dialog.AdH5UnlockDialog
import com.soltedor.fenvozo.ui.dialog.AdH5UnlockDialog.H5AdTaskClickListener
import com.soltedor.fenvozo.ui.dialog.FeedbackDialog
import com.soltedor.fenvozo.ui.dialog.FeedbackDialog.FeedbackClickListener
import com.soltedor.fenvozo.ui.dialog.VipRetainDialog
import com.soltedor.fenvozo.ui.dialog.VipRetainDialog.VipRetainListener
import com.soltedor.fenvozo.ui.player.utils.PlayerApi
import com.soltedor.fenvozo.ui.player.utils.PlayerDialogUtils
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.ui.reader.utils.extensions.fadeOut
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.getMainHandler
import com.soltedor.fenvozo.util.LottieHelper
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.vod.entity.VideoOrientation
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.shortvideo.ShortVideoPageView
import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.network.entity.FeedbackTypeEntity
import com.soltedor.network.entity.VideoItem
import com.google.gson.Gson
import kotlinx.coroutines.launch
import kotlin.math.abs

abstract class BaseUgcPlayPageActivity<VB : ViewBinding, VM : BaseViewModel> :
    BaseVMActivity<VB, VM>() {

    private lateinit var mAutoDismissRunnable: Runnable

    private val mHelperIns: PlayerHelper = PlayerHelper.ins

    private var isShowLimit19 = false             // 是否触发19+视频限制提示
    private val mHandler: Handler = getMainHandler()        // 通用handler
    internal var isGetFeedbackInfo = false        // 是否正在获取反馈数据
    internal var mFeedbackTypeList: List<FeedbackTypeEntity>? = null        // 反馈数据列表
    private var isGetSeriesShareInfo = false      // 是否正在获取短剧分享数据

    internal fun showFeedbackDialog() {
        // With no feedback list yet, or no current item, this falls through to fetch the data;
        // with no fragment manager it returns without showing anything.
        mFeedbackTypeList?.let { mData ->
            mPageView?.pause()
            mCurrentItem?.let {
                val toastMsg = "${it.series_id}-${it.series_name}-第${it.series_no}集"
                PlayerDialogUtils.mManager?.let {
                    val json = Gson().toJson(mData)
                    val dialog = FeedbackDialog.newInstance(
                        json, toastMsg
                    )
                    dialog.setListener(object : FeedbackClickListener {
                        override fun onClickOther() {
                            VodPlayPageActivity.jumpToBackPage = true
                        }

                        override fun onDialogDismiss() {
                            mPageView?.play()
                            // Clearing this lets the next feedback request fetch again after the
                            // dialog closes.
                            isGetFeedbackInfo = false
                        }

                    })
                    dialog.show(it, "playFeedbackDialog")
                }
                return
            }
        }
        getFeedbackInfo()
    }

    private var isDismissByTimeOut = false

    private fun showH5AdUnlock() {
        // While this flag is set the whole H5 unlock flow is skipped and the unlock layout is left
        // unchanged.
        if (isDismissByTimeOut) return
        // The unlock layout is hidden before the checks; the refusal branch, onDialogDismiss and
        // onTimeOut each show it again.
        mPageView?.toggleUnlockLayout(false)
        val mIt = PlayerDialogUtils.mManager
        val toastContext = mContext
        val item = mCurrentItem
        mIt?.let { mManager ->
            val mSeriesId = item?.series_id ?: 0
            val mCollectionId = item?.series_no ?: 0

            val otherConfig = FlexConfig.otherConfig

            // Both flags must equal 1; a missing unlock config counts as off and ends in the
            // failure toast.
            if (otherConfig.h5_ad_unlock_config?.h5_ad_unlock_switch != 1
                ||
                !(otherConfig.h5_ad_unlock_config?.user_can_h5_ad_unlock == 1)
            ) {
                mPageView?.toggleUnlockLayout(true)
                limitTouch(false)
                toastContext?.let { ToastUtils.show(it.getString(R.string.unlock_failed_toast2)) }
                return
            }

            val dialog = AdH5UnlockDialog.newInstance()
            dialog.setUnlockClickListener(object : H5AdTaskClickListener {
                override fun onCreate() {
                    unlockVideoByAd(true)
                }

                override fun onDialogDismiss() {
                    mPageView?.toggleUnlockLayout(true)
                    limitTouch(false)
                }

                override fun onDialogShow() {
                    limitTouch(true)
                }

                override fun onTimeOut() {
                    mPageView?.toggleUnlockLayout(true)
                }
            })
            // Touch is limited before the dialog appears; only the refusal branch and
            // onDialogDismiss release it.
            limitTouch(true)
            dialog.show(mManager, "adH5TaskDialog")

            VodPlayerEvent.h5AdUnlockDialog(1, mSeriesId, mCollectionId)
        }
    }

    private fun restoreOrder(restoreSource: Int = 1) {
        // Restoring orders needs Google services; without them a toast is shown on the UI thread.
        if (AppUtil.isSupportGoogleService()) {
            rechargeBloc?.queryNeedRestoreOrder(restoreSource)
        } else {
            runOnUiThread {
                ToastUtils.showByCustomView(getString(R.string.google_play_service_unavailable), false)
            }
        }
    }

    private fun onSectionChoiceUnavailable(index: Int, sequence: Int, episodeIndex: Int) {
        ToastUtils.show("暂未开放 $index-$sequence-$episodeIndex")
    }

    private fun onSectionFollowChange(seriesId: Int) {
        changeSeriesFollow(seriesId, false)
    }

    private fun onSectionSelected(index: Int) {
        // Only a move to a neighbouring page scrolls smoothly; from position 3, index 4 animates
        // while index 7 jumps straight there.
        val isSmooth = abs(mCurrentPos - index) <= 1
        // The title is set with the one-based number, so index 0 passes 1.
        preSetTitle(index + 1)
        mPageView?.setCurrentItem(index, isSmooth)
        preloadPlayInfo(index)
        mBinding?.viewGuide?.visibility = View.GONE
    }

    private fun hideBarAfterSectionChoice() {
        hideBar()
    }

    private fun onShareDialogDismissed(orientation: VideoOrientation) {
        mPageView?.play()
        isGetSeriesShareInfo = false
        // In landscape the bars are hidden again once the share dialog closes.
        if (orientation == VideoOrientation.LANDSCAPE) {
            hideBar()
        }
    }

    // 19+限制提示显示时暂停播放
    private fun pauseForLimit19(pageView: ShortVideoPageView) {
        pageView.pause()
    }

    private fun onLimit19BackClick() {
        onLeavePage(false)
    }

    // 确认继续观看：隐藏19+提示并恢复播放
    private fun onLimit19ContinueClick(
        pageView: ShortVideoPageView,
        tipBinding: ViewVideoLimitTip19Binding
    ) {
        mBinding?.clTaskGroup?.visibility = View.VISIBLE
        isShowLimit19 = false
        tipBinding.root.visibility = View.GONE
        startRatingAnim()
        pageView.play()
    }

    private var showVipRetainDialogByUnlock = true

    private fun showVipRetainDialog(
        chargeItems: List<ChargeItemEntity>,
        rechargeOriginate: Int = 1
    ) {
        PlayerDialogUtils.mManager?.let {
            val jsonStr = Gson().toJson(chargeItems)
            val dialog = VipRetainDialog.newInstance(jsonStr, rechargeOriginate)
            dialog.setListener(object : VipRetainListener {
                override fun onCloseClick() {
                    mPageView?.play()
                }

                override fun onCreateOrder(
                    item: ChargeItemEntity,
                    rechargeOriginate: Int
                ) {
                    // The order is created only when there is a current item, but the event below
                    // is sent either way.
                    mCurrentItem?.let {
                        rechargeBloc?.createOrder(
                            item,
                            7,
                            it.collection_id,
                            2,
                            rechargeOriginate,
                            5
                        )
                    }
                    playerEvent(
                        "10030",
                        item.product_price.toString(),
                        item.package_type.toString()
                    )
                }

                override fun onShowRechargeOff(item: ChargeItemEntity) {
                    playerEvent(
                        "10307",
                        item.product_price.toString(),
                        item.package_type.toString()
                    )
                }
            })
            dialog.show(it, "vipRetainDialog")
            // The event ID depends on whether the dialog was opened from an unlock.
            playerEvent(if (showVipRetainDialogByUnlock) "10021" else "10024")
        }
    }

    internal fun viewNoFound(isShow: Boolean) = mBinding?.let {
        // Views are changed only while the activity is active; in that case loading is always
        // stopped and touch released, whether the not-found view is shown or hidden.
        if (activityIsActive()) {
            if (isShow) {
                it.viewNoFound.root.visibility = View.VISIBLE
            } else {
                it.viewNoFound.root.visibility = View.GONE
            }
            limitTouch(false)
            it.viewLoading.root.visibility = View.GONE
            LottieHelper.stop(it.viewLoading.laLoading)
        }
    }

    private fun fadeOutRatingView(
        mBinding: ActivityUgcPlayPageBinding,
    ) {
        mBinding.clRating.fadeOut(1000L)
    }

    /**
     * 解锁视频
     * @param series 短剧信息
     * @param position 所在位置，为-1时按剧集查找位置
     * @param isUnlockNext 是否是解锁下一集
     * @param isPipUnlockNext 是否是画中画解锁下一集
     * @param onResult 结果回调
     */
    private fun unlockVideo(
        series: VideoItem?,
        position: Int? = -1,
        isUnlockNext: Boolean = false,
        isPipUnlockNext: Boolean = false,
        onResult: (VideoItem) -> Unit = {}
    ) {
        if (null != series) {
            // Each series allows one unlock request at a time; the flag is set before the
            // coroutine starts, so a repeated tap returns here instead of sending a second
            // request.
            if (series.isRequestUnlockVideo) {
                return
            }
            series.isRequestUnlockVideo = true
            // A null position targets index 0, any value other than -1 is used as is, and only -1
            // looks the position up from the series; for example, 4 gives 4, null gives 0 and -1
            // gives getItemPos(series).
            val index = if (null == position || -1 != position) {
                position ?: 0
            } else {
                getItemPos(series)
            }

            val map = mapOf("section_id" to series.id.toString())
            PlayerApi.ins.getScope?.launch(
                block = UnlockVideoCoroutine(
                    scope = null,
                    useLockSectionId = 5,
                    params = map,
                    position = position,
                    unlockSeries = series,
                    pageActivity = this,
                    targetPos = index,
                    onResult = onResult,
                    isUnlockNext = isUnlockNext,
                    isPipUnlockNext = isPipUnlockNext,
                )
            )
        }
    }

    /**
     * 使用广告看视频解锁
     */
    internal fun unlockVideoByAd(isH5Ad: Boolean = false) {
        // 删除当前短剧的广告解锁记录
        adUnlockRecord.let { record ->
            if (record.isNotEmpty()) {
                /**
                 * Only the current series' record is removed, and the whole remaining map is saved
                 * again as JSON under "ad_unlock_record"; an empty map is not rewritten.
                 */
                record.remove(mHelperIns.mSeriesId)
                MMKVUtil.encode("ad_unlock_record", Gson().toJson(record).toString())
            }
        }

        adUnlockIsSuccess(mCurrentItem, mCurrentPos, isH5Ad)
    }

    /**
     * 切换视频追剧状态
     * @param delete 删除标识
     * @param isAuto   是否自动收藏
     */
    fun changeSeriesFollow(
        delete: Int,
        isAuto: Boolean,
    ) {
        mCurrentItem?.let { item ->
            PlayerApi.ins.getScope?.launch(
                block = ChangeSeriesFollowCoroutine(
                    scope = null,
                    videoType = item.video_type,
                    seriesId = item.id,
                    collectionId = delete,
                    isFollow = delete,
                    isAuto = isAuto,
                    pageActivity = this,
                    currentItem = item
                )
            )
        }
    }

    fun checkPipPermission() {
    }

    fun checkPlayerFactory(): Boolean {
        // Without a player factory nothing can play, so the not-found view is shown and callers
        // get false.
        if (mPageView?.playerFactory() == null) {
            viewNoFound(true)
            return false
        }
        return true
    }

    // 无网络提示显示时，停止自动隐藏并暂停播放
    fun checkNetUi() {
        mBinding?.let {
            if (it.viewNoWifi.visibility == View.VISIBLE) {
                // Stopping the auto-dismiss keeps the back bar visible for as long as the
                // no-network tip is shown.
                mHandler.removeCallbacks(mAutoDismissRunnable)
                it.clBackPor.visibility = View.VISIBLE
                mPageView?.pause()
            }
        }
    }
}
