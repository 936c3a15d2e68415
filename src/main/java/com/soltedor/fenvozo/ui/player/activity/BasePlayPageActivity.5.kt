package com.soltedor.fenvozo.ui.player.activity

import android.content.Context
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.util.MMKVUtil
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.databinding.ActivityVodPlayPageBinding
import com.soltedor.fenvozo.databinding.ViewVideoLimitTip19Binding
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.ui.dialog.AdH5UnlockDialog
import com.soltedor.fenvozo.ui.dialog.VipRetainDialog
import com.soltedor.fenvozo.ui.player.utils.PlayerApi
import com.soltedor.fenvozo.ui.player.utils.PlayerDialogUtils
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.ui.reader.utils.extensions.fadeOut
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.getMainHandler
import com.soltedor.fenvozo.util.LottieHelper
import com.soltedor.fenvozo.util.RechargeOffUtils
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.vod.entity.VideoOrientation
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.shortvideo.ShortVideoPageView
import com.soltedor.network.entity.AdUnlockRecordEntity
import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.network.entity.OtherConfigEntity
import com.soltedor.network.entity.QuitRecommendListEntity
import com.soltedor.network.entity.ShareResultEntity
import com.soltedor.network.entity.VideoItem
import com.soltedor.network.utils.GsonUtils
import com.google.gson.Gson
import kotlinx.coroutines.launch
import kotlin.math.abs

abstract class BasePlayPageActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>() {

    private val mHandler: Handler = getMainHandler()
    private lateinit var mAutoDismissRunnable: Runnable
    private val mHelperIns: PlayerHelper = PlayerHelper.ins
    private var mAdUnlockRecordMap: MutableMap<Int, AdUnlockRecordEntity>? = null
    private var mQuitRecommendList: MutableList<QuitRecommendListEntity>? = null
    internal var mShareResultEntity: ShareResultEntity? = null
    private var isShowLimit19 = false
    private var mLastPlayPageLayerVisible = false
    private var isDismissByTimeOut = false
    private var isGetSeriesShareInfo = false

    private fun showH5AdUnlock() {
        // One-shot per activity: isDismissByTimeOut is set before anything else and never cleared
        // here, so later calls do nothing even if no dialog could be shown.
        if (isDismissByTimeOut) {
            return
        }
        isDismissByTimeOut = true
        // 强制先展示播放页面
        mPageView?.toggleUnlockLayout(false)
        val ctx: Context? = mContext
        val item = mCurrentItem
        val manager: FragmentManager? = PlayerDialogUtils.mManager
        // Without a fragment manager the method does nothing visible, and the unlock layout stays
        // hidden by the call above.
        if (manager != null) {
            val seriesId = item?.series_id ?: 0
            val seriesNo = item?.series_no ?: 0
            val otherConfig: OtherConfigEntity = FlexConfig.otherConfig
            // The H5 dialog needs both the global switch and the per-user flag equal to 1;
            // otherwise the unlock layout is restored, touch is re-enabled and a failure toast is
            // shown.
            if (otherConfig.h5_ad_unlock_config?.h5_ad_unlock_switch == 1 &&
                otherConfig.h5_ad_unlock_config?.user_can_h5_ad_unlock == 1
            ) {
                val dialog = AdH5UnlockDialog.newInstance()
                dialog.setUnlockClickListener(
                    AdH5UnlockClickListener(
                        seriesId,
                        seriesNo,
                        this,
                        this
                    )
                )
                // Touch is blocked while the dialog is up so the page underneath cannot react.
                limitTouch(true)
                dialog.show(manager, "adH5TaskDialog")
                VodPlayerEvent.h5AdUnlockDialog(1, seriesId, seriesNo)
                return
            }
            mPageView?.toggleUnlockLayout(true)
            limitTouch(false)
            ctx?.let { ToastUtils.show(it.getString(R.string.unlock_failed_toast2)) }
        }
    }

    private var showVipRetainDialogByUnlock = true
    private fun showVipRetainDialog(list: MutableList<ChargeItemEntity>, openSource: Int = 1) {
        PlayerDialogUtils.mManager?.let { manager ->
            val json = Gson().toJson(list)
            val dialog = VipRetainDialog.newInstance(json, openSource)
            dialog.setListener(object : VipRetainDialog.VipRetainListener {
                override fun onCreateOrder(chargeItem: ChargeItemEntity, rechargeOriginate: Int) {
                    mCurrentItem?.let {
                        rechargeBloc?.createOrder(
                            chargeItem,
                            2,
                            it.series_id,
                            2,
                            rechargeOriginate
                        )
                    }
                    playerEvent("10030", chargeItem.product_price.toString(), chargeItem.package_type.toString())
                }

                override fun onCloseClick() {
                    mPageView?.play()
                }

                override fun onShowRechargeOff(chargeItem: ChargeItemEntity) {
                    playerEvent("10307", chargeItem.product_price.toString(), chargeItem.package_type.toString(), data = RechargeOffUtils.getInfoData())
                }
            })
            dialog.show(manager, "vipRetainDialog")
            // The event id depends on whether the dialog was opened from an unlock; unlockVideo
            // sets the flag to true just before calling.
            playerEvent(if(showVipRetainDialogByUnlock) "10021" else "10024")
        }
    }

    private fun unlockVideo(
        item: VideoItem?,
        position: Int? = -1,
        isUnlockNext: Boolean = false,
        isPipUnlockNext: Boolean = false,
        onSuccess: (VideoItem) -> Unit = {}
    ) {
        // isRequestUnlockVideo acts as a per-item guard so a second tap or callback cannot send a
        // duplicate unlock request while one is in flight; every exit path of the coroutine must
        // reset it.
        item?.let { videoItem ->
            if (videoItem.isRequestUnlockVideo) {
                return
            }
            videoItem.isRequestUnlockVideo = true
            // -1 means the position is looked up from the item; null falls back to 0
            val unlockPos = if (position != -1) {
                position ?: 0
            } else {
                getItemPos(videoItem)
            }
            val params = mapOf("section_id" to videoItem.id.toString())
            PlayerApi.ins.getScope?.launch {
                runCatching {
                    val result =
                        PlayerApi.ins.requestUnlockVideo(params)
                    if (PlayerApi.ins.isUserUnauthorized(result.code)) {
                        // An unauthorized result exits the coroutine early, skipping the reset at
                        // the bottom, so the flag has to be cleared here as well.
                        videoItem.isRequestUnlockVideo = false
                        return@launch
                    }
                    (result as? Success)?.let { success ->
                        UnlockMatchInfoManager.setUserUnlockVideo(videoItem.id)
                        // For a picture-in-picture unlock of the next episode only the unlock
                        // state is recorded; the pager position, database record and dialogs are
                        // left untouched.
                        if (isPipUnlockNext) {
                            return@launch
                        }
                        // Only an explicit position moves the pager; with the default -1 the
                        // current item and position stay as they are.
                        if (position != -1) {
                            mCurrentPos = position ?: 0
                            mCurrentItem = videoItem
                            mPageView?.setCurrentItem(mCurrentPos, false)
                        }
                        updateDbUnlockRecord(videoItem)
                        // 检查用户是否处于会员状态，若是直接退出
                        if (EntitlementFacade.isVip()) {
                            notifyItemChanged(unlockPos, "PLAY")
                            onSuccess.invoke(videoItem)
                        } else {
                            onSuccess.invoke(videoItem)
                            success.data.let { info ->
                                if (info.type == 1) {
                                    if(info.list.isNotEmpty()){
                                        showVipRetainDialogByUnlock = true
                                        showVipRetainDialog(info.list, openSource = 2)
                                    }
                                }else{
                                    getAdConfig()?.let { config ->
                                        if (config.is_unlock_episode_trigger_ad == 1 && isUnlockNext) {
                                            // Clearing mUnlockNext before showing the reward
                                            // dialog keeps the same item from triggering the
                                            // next-episode ad flow again.
                                            videoItem.mUnlockNext = false
                                            showRewardVideoUnlockDialog(
                                                isForceShowRewardVideo = config.monet_ad_unlock_mode == 2
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    } ?: run {
                        showUnlockToast(result)
                    }
                }.onFailure {
                    it.printStackTrace()
                }
                // Runs after both success and a caught failure, so the guard is released unless
                // the unauthorized branch already returned.
                videoItem.isRequestUnlockVideo = false
            }
        }
    }

    internal fun unlockVideoByAd(isH5Ad: Boolean = false) {
        val loadingDialog = getAdUnlockLoadingDialog()
        loadingDialog?.dismissAllowingStateLoss()
        // 清除解锁弹窗记录
        val adUnlockRecord = getAdUnlockRecord()
        // The record for the current series is dropped and the remaining map is written back to
        // MMKV under "ad_unlock_record"; an empty map is not rewritten.
        if (adUnlockRecord.isNotEmpty()) {
            adUnlockRecord.remove(mHelperIns.mSeriesId)
            MMKVUtil.encode("ad_unlock_record", GsonUtils.ins.gson.toJson(adUnlockRecord).toString())
        }
        adUnlockIsSuccess(mCurrentItem, mCurrentPos, isH5Ad)
    }

    /**
     * Returns null when there is no binding; when the activity is inactive the views are left
     * unchanged.
     */
    internal fun viewNoFound(isVisible: Boolean): Unit? {
        return mBinding?.let { bind ->
            if (activityIsActive()) {
                (bind.viewNoFound.root as View).isVisible = isVisible
                // Showing or hiding the not-found view also lifts any touch block and stops the
                // loading animation, so the user is never left stuck behind the loading overlay.
                limitTouch(false)
                bind.ivMore.isGone = true
                (bind.viewLoading.root as View).isGone = true
                LottieHelper.stop(bind.viewLoading.laLoading)
            }
        }
    }

    private fun showRechargeDialogRestoreOrder(openSource: Int = 1) {
        // Restoring orders goes through Google Play billing, so without Google services only a
        // toast is shown, posted to the UI thread in case the caller is on another thread.
        if (AppUtil.isSupportGoogleService()) {
            rechargeBloc?.queryNeedRestoreOrder(openSource)
        } else {
            runOnUiThread {
                ToastUtils.showByCustomView(getString(R.string.google_play_service_unavailable), false)
            }
        }
    }

    private fun onSectionNotOpen(first: Int, second: Int, third: Int) {
        ToastUtils.show("\u6682\u672a\u5f00\u653e $first-$second-$third")
    }

    private fun onSectionFollowClick(delete: Int) {
        changeSeriesFollow(delete, false)
    }

    private fun onSectionSelected(position: Int) {
        // Only neighbouring episodes are scrolled to smoothly
        val smoothScroll = abs(mCurrentPos - position) <= 1
        // The title uses the 1-based episode number.
        preSetTitle(position + 1)
        mPageView?.setCurrentItem(position, smoothScroll)
        preloadPlayInfo(position)
        mBinding?.viewGuide?.isGone = true
    }

    private fun onShareDialogClosed(orientation: VideoOrientation) {
        mPageView?.play()
        isGetSeriesShareInfo = false
        if (orientation == VideoOrientation.LANDSCAPE) {
            hideBar()
        }
    }

    /**
     * delete is 1 to follow and anything else to unfollow; the item's isFollowSeries flag is
     * updated only inside the success callback.
     */
    fun changeSeriesFollow(delete: Int, isAuto: Boolean) {
        mCurrentItem?.let { item ->
            PlayerApi.ins.getScope?.launch {
                PlayerApi.ins.seriesFollow(
                    item.series_id.toString(),
                    delete
                ) {
                    if (delete == 1) {
                        if (isAuto) {
                            // Auto-triggered follows refresh the focus state without animation.
                            mPageView?.focus(animatable = false)
                        }
                        runOnUiThread { ToastUtils.show(getString(R.string.follow_ok)) }
                        item.isFollowSeries = true
                    } else {
                        item.isFollowSeries = false
                        if (isAuto) {
                            mPageView?.focus(animatable = false)
                        }
                        runOnUiThread { ToastUtils.show(getString(R.string.cancel_follow_ok)) }
                    }
                }
            }
        }
    }

    private fun onLimit19Confirm(
        mPageView: ShortVideoPageView,
        bind: ViewVideoLimitTip19Binding,
        v: View
    ) {
        // Confirming the 19+ tip brings back the task group, clears the limit on both the activity
        // and the page view, then resumes playback.
        this.mBinding?.let { binding ->
            binding.clTaskGroup.isVisible = true
        }
        isShowLimit19 = false
        mPageView.setLimit19(false)
        bind.root.isVisible = false
        startRatingAnim()
        mPageView.play()
    }

    private fun onLimit19TipLeave(view: View?) {
        onLeavePage(false)
    }

    // Consumes clicks on the tip without any action
    private fun onLimit19TipDismiss(view: View) {
    }

    private fun fadeOutRating(bind: ActivityVodPlayPageBinding) {
        bind.clRating.fadeOut(1000)
    }

    fun choiceProgressives(
        title: String,
        videoUrl: String,
        autoProgressives: String
    ) {
        val activity = this
        // Hopped to the UI thread because the caller may be a player callback thread.
        runOnUiThread {
            applyChoiceProgressives(
                videoUrl, activity, title, autoProgressives
            )
        }
    }

    fun checkPlayerFactory(): Boolean {
        // A missing player factory means nothing can play, so the not-found view is shown instead.
        return if (mPageView?.playerFactory() == null) {
            viewNoFound(true)
            false
        } else {
            true
        }
    }

    fun checkNetUi() {
        (mBinding?.viewNoWifi?.isVisible ?: false).also { visible ->
            if (visible) {
                // While the no-wifi view is visible the auto-dismiss timer is cancelled and
                // playback paused, so the back button stays available. This assumes
                // mAutoDismissRunnable is already initialised; otherwise a lateinit exception is
                // thrown.
                mHandler.removeCallbacks(mAutoDismissRunnable)
                mBinding?.clBackPor?.isVisible = true
                mPageView?.pause()
            }
        }
    }

    /**
     * Both collections are cleared before being nulled, which also empties any other reference to
     * the same objects.
     */
    fun clearData() {
        mAdUnlockRecordMap?.clear()
        mAdUnlockRecordMap = null
        mShareResultEntity = null
        mQuitRecommendList?.clear()
        mQuitRecommendList = null
    }

    fun completeTask(
        taskId: Int,
        activityType: Int,
        seriesId: Int,
        seriesNo: Int,
        needShow: Boolean = false
    ) {
        val params = mapOf(
            "task_id" to taskId.toString(),
            "series_id" to seriesId.toString(),
            "series_no" to seriesNo.toString(),
            "activity_type" to activityType.toString()
        )
        PlayerApi.ins.getScope?.launch {
            runCatching {
                val success = PlayerApi.ins.reportTaskCompleteApi(params)
                // The toast and focus refresh happen only when the caller asked for them and the
                // report succeeded; failures are only logged.
                if(needShow && success){
                    mPageView?.focus(animatable = false)
                    ToastUtils.show(getString(R.string.complete_task_unlock_toast))
                }
            }.onFailure {
                it.printStackTrace()
            }

        }
    }

    private fun hideBarOnSectionChoice() {
        hideBar()
    }

    fun dismissControlLayer() {
        mPageView?.dismissPlayPageLayer()
        mPageView?.dismissPlayPageLanLayer()
        mBinding?.clBackPor?.isVisible = false
        mLastPlayPageLayerVisible = false
        // Dismissing the layers also cancels the pending auto-dismiss so it cannot fire on an
        // already hidden layer.
        mHandler.removeCallbacks(mAutoDismissRunnable)
        PlayerDialogUtils.dismissMoreDialog()
    }

    fun checkPipPermission(){
    }

    /**
     * While limitTouchLayout is visible every touch is swallowed here, before any child view or
     * super sees it, so limitTouch(true) must always be paired with a later limitTouch(false) or
     * the screen stays unresponsive.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        mBinding?.let {
            if(it.limitTouchLayout.isVisible){
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
