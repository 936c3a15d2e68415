package com.soltedor.fenvozo.ui.player.activity

import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.entity.InfoData
import com.soltedor.base.util.MMKVUtil
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.AdListenerAdapter
import com.soltedor.fenvozo.ad.AdManager
import com.soltedor.fenvozo.billing.RechargeBloc
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.event.appevent.expose.PageExposeUtils
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.dialog.RechargeDialog
import com.soltedor.fenvozo.ui.foryou.fragment.FeedVideoFragment
import com.soltedor.fenvozo.ui.player.utils.PlayerApi
import com.soltedor.fenvozo.ui.player.utils.PlayerDataExt
import com.soltedor.fenvozo.ui.player.utils.PlayerDialogUtils
import com.soltedor.fenvozo.ui.player.utils.PlayerEventUtils
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.ui.player.utils.PlayerOptionUtils
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.pipvideo.PipVideoController
import com.soltedor.network.entity.RechargeListEntity
import com.soltedor.network.entity.RechargeLocation
import com.soltedor.network.entity.RecommendEntity
import com.soltedor.network.entity.ShareResultEntity
import com.soltedor.network.entity.VerifyOrderEntity
import com.soltedor.network.entity.VideoItem
import java.util.UUID

abstract class BasePlayPageActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>() {
    var isUpdateRechargeData = false
    var isQueryFinishRecharge = false
    var isQueryFinishVip = false
    private var isGetFeedbackInfo = false
    private var isGetSeriesShareInfo = false
    private var isNoRecommendSeries = false
    private var isPlayCasting = false
    private var mPipSessionKey: String? = null
    var mRecommendEntity: RecommendEntity? = null
    var mShareResultEntity: ShareResultEntity? = null
    private val mHelperIns: PlayerHelper = PlayerHelper.getIns()
    private var showVipRetainDialogByUnlock = true

    fun handleUnlockVideo(isAuto: Boolean, sectionId: Int, ) {
        // A sectionId of -1 means the current item. Any other value is looked up by id among the
        // page items, and if no item has that id the method does nothing.
        val currentItem = if (sectionId == -1) {
            getMCurrentItem()
        } else {
            getMPageView()?.items?.firstOrNull { sectionId == it.id }
        }
        if (currentItem != null) {
            val curPos = if (sectionId == -1) {
                getMCurrentPos()
            } else {
                getItemPos(currentItem)
            }
            // When the target episode is already playable, only the next position (curPos + 1) is
            // considered. It is unlocked without prompting when its price qualifies for
            // auto-unlock and no unlock request is already pending for it.
            if (PlayerDataExt.isPlayAble(currentItem)) {
                getItem(curPos + 1)?.let {
                    if (!PlayerDataExt.isPlayAble(it)) {
                        if (PlayerDataExt.isAutoUnlockNext(it.origin_unit_price)
                            && !it.isRequestUnlockVideo
                        ) {
                            unlockVideo(it, curPos + 1, false)
                        }

                    }
                }
                return
            } else {
                // A manual attempt that fails to unlock falls through to the recharge dialog. An
                // automatic attempt tries once and shows nothing.
                if (!isAuto) {
                    if (!isUnlockVideo(this, currentItem, curPos, true)) {
                            showRechargeDialog()
                    }
                } else {
                    isUnlockVideo(this, currentItem, curPos, true)
                }
            }
        }
    }

    fun handleWindow(isAddFlag: Boolean) {
        // The keep-screen-on and secure flags are applied or cleared together, and only when
        // AppUtil.isLimitScreen() is true. Otherwise the window is left as it is.
        if (AppUtil.isLimitScreen()) {
            if (isAddFlag) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }

    override fun initData() {
        super.initData()
        handleWindow(true)
        getMBinding()?.run {
            initBar(vTop, false, false, R.color.black)
            svSceneView.setRefreshEnabled(false)
            svSceneView.setLoadMoreEnabled(false)
            PipVideoController.isEnterPip = false
            PipVideoController.isBackApp = false
        }
        mHelperIns.getIntExtra(intent)
        PlayerApi.getIns().bindScope(lifecycleScope)
        playerEvent("10225")

        // If the player factory check fails, setup stops here, after the window, bar and entry
        // event. The lifecycle, helper, ads, player events and PiP session key are then never set
        // up.
        if (!checkPlayerFactory()) return
        getMPageView()?.setLifeCycle(lifecycle)
        mHelperIns.init(this, supportFragmentManager)
        initAdConfig()
        PlayerEventUtils.initPlayerEvent()
        // A fresh random key is created each time initData runs.
        mPipSessionKey = UUID.randomUUID().toString()
    }

    override fun initListener() {
        super.initListener()
        getRechargeBloc()?.setRechargeListener(object : RechargeBloc.RechargeBlocListener {
            override fun googlePaySuccess(data: VerifyOrderEntity, isCheckOrder: Boolean) {
                runOnUiThread {
                    handlePaySuccessResult(data, isCheckOrder, false)
                }
            }

            override fun queryListSuccess(
                type: Int,
                rechargeData: RechargeListEntity,
                isPreLoad: Boolean
            ) {
                runOnUiThread {
                    // VIP-only responses are ignored here, so they never set either completion
                    // flag and never open or refresh the recharge dialog.
                    if (rechargeData.isVipRequest) return@runOnUiThread
                    when (type) {
                        2 -> {
                            isQueryFinishVip = true
                        }

                        else -> {
                            isQueryFinishRecharge = true
                        }
                    }
                    // Both queries, recharge (any type other than 2) and VIP (type 2), must have
                    // reported before anything is shown. A success arriving while the other is
                    // still pending only records its own flag.
                    if (isQueryFinishRecharge && isQueryFinishVip) {
                        // A preload that has completed only records exposure (1 on success, 0 on
                        // failure) and then starts the resolution-VIP request. The dialog is not
                        // shown until a later non-preload response.
                        if (isPreLoad) {
                            PageExposeUtils.rechargeDialogInterface(false, 1)
                            getRechargeBloc()?.requestVipData(RechargeLocation.RESOLUTION_VIP_ALTER.value)
                        } else {
                            // When isUpdateRechargeData is set, the dialog tagged "rechargeDialog"
                            // that is already open is refreshed in place, and the flag is cleared
                            // so the next completed query shows a new dialog. If no dialog has
                            // that tag, nothing is shown.
                            if (isUpdateRechargeData) {
                                isUpdateRechargeData = false
                                (PlayerDialogUtils.mManager?.findFragmentByTag("rechargeDialog") as? RechargeDialog)
                                    ?.updateRechargeData(
                                        getRechargeBloc()?.rechargeData
                                    )
                            } else {
                                showRechargeDialog()
                            }
                        }
                    }
                }
            }

            override fun queryListFailed(
                type: Int,
                rechargeData: RechargeListEntity,
                isPreLoad: Boolean
            ) {
                runOnUiThread {
                    if (rechargeData.isVipRequest) return@runOnUiThread
                    when (type) {
                        // On failure, a type other than 1 or 2 marks both queries finished, so the
                        // pair cannot wait forever for a response that will never come.
                        1 -> isQueryFinishRecharge = true
                        2 -> isQueryFinishVip = true
                        else -> {
                            isQueryFinishRecharge = true
                            isQueryFinishVip = true
                        }
                    }
                    if (isQueryFinishRecharge && isQueryFinishVip) {
                        if (isPreLoad) {
                            PageExposeUtils.rechargeDialogInterface(false, 0)
                            getRechargeBloc()?.requestVipData(RechargeLocation.RESOLUTION_VIP_ALTER.value)
                        } else {
                            // After a failure, the recharge dialog is only shown if the current
                            // episode still cannot be played.
                            if (!PlayerDataExt.isPlayAble(getMCurrentItem())) {
                                showRechargeDialog()
                            }
                        }
                    }
                }
            }
        })
    }

    fun isForYouPage(): Boolean {
        return FeedVideoFragment.isForYouPage()
    }

    var isPipEnd = false

    fun isGetFeedbackInfo(): Boolean {
        return isGetFeedbackInfo
    }

    var isHandleRenderingStart = false
    fun isNoRecommendSeries(): Boolean {
        return isNoRecommendSeries
    }

    override fun isInitBar(): Boolean {
        return false
    }

    override fun isNetWatch(): Boolean {
        return false
    }

    fun isPlayCasting(): Boolean {
        return isPlayCasting
    }

    var isVipExpired = false
    var isShowLimit19 = false
        private set
    var isShowWatchTask = false
        private set
    var isShowPipPermission = false
        private set

    fun isVipExpired2UnlockSeriesNo(): Boolean {
        // This runs once per expiry, because the flag is cleared before the jump. With no detail
        // loaded, it jumps to position 0.
        if (isVipExpired) {
            var maxCanPlaySeriesNo = 0
            isVipExpired = false
            getMDetail()?.let {
                maxCanPlaySeriesNo = it.max_can_play_series_no
            }
            getMPageView()?.setCurrentItem(maxCanPlaySeriesNo, false)
            return true
        }
        return false
    }

    fun jumpEndRecommend(isAutoPlay: Boolean) {
        // In picture-in-picture mode, no navigation happens. The end is only recorded and the
        // return-to-app bar is shown.
        if (isInPictureInPictureMode) {
            isPipEnd = true
            getMBinding()?.llReturnApp?.visibility = View.VISIBLE
            return
        }
        mRecommendEntity?.let {

            // Pop style 2 shows the recommend dialog in place of navigating, and skips the
            // end-dramas events. The dialog only appears while the activity is active.
            if (FlexConfig.get().recommend_pop_style == 2) {
                if (activityIsActive()) PlayerDialogUtils.showRecommendDialog(
                    getMCurrentItem(),
                    it,
                    this
                )
                return
            }
            // Event codes 10007/10006 and entry form 32/31 tell an automatic end-of-series jump
            // apart from a tap.
            val autoOrClick = if (isAutoPlay) "10007" else "10006"
            VodPlayerEvent.endDramasClick(
                autoOrClick,
                getMCurrentItem()?.series_id ?: -1,
                getMCurrentItem()?.series_no ?: -1,
                it.series_id
            )
            val pageSource = if (isAutoPlay) "end_dramas_auto"
            else "end_dramas_click"
            VodPlayerEvent.eventSource("player", pageSource, getMCurrentItem()?.series_id.toString())
            getMContext()?.let { context ->
                NavigationHelper.openPlayPage(
                    context, it.series_id, it.series_no,
                    clickEnterForm = if (isAutoPlay) "32" else "31"
                )
            }
            playerEvent("10003", it.series_id.toString())
            // The scope flag is reset and onDestroyBefore is called after opening the next play
            // page.
            PlayerApi.getIns().isCancelScope = false
            onDestroyBefore()
        }
    }

    fun limitTouch(isLimit: Boolean) {
        getMBinding()?.limitTouchLayout?.visibility = if (isLimit) View.VISIBLE else View.GONE
    }

    private var adListenerAdapter: AdListenerAdapter? = null
    fun loadAd(adUnlockType: String) {
        val data = AdManager.getInstance().getIncentiveAdData()
        // If no incentive ad data is cached, the advertising list is requested instead, and the
        // unlock engine is not started on this call.
        if (data.isNullOrEmpty()) {
            getAdvertisingList()
        } else {
            handleAdUnlockEngine(data, adUnlockType)
        }
    }

    /**
     * This returns the current item, or null, whether or not a VIP item is selected. The show
     * event takes precedence over the click, and an order is only created for a click with a
     * selected VIP item.
     */
    fun onActionBuyVip(isShow: Boolean, isClick: Boolean): VideoItem? {
        return getMCurrentItem()?.also {
            val mRechargeItemEntity = getRechargeBloc()?.selectedVipItem
            val mRechargeDisplayStyleStr = mHelperIns.mRechargeDisplayStyleStr
            if (mRechargeItemEntity != null) {
                if (isShow) {
                    playerEvent(
                        eventId = "10303",
                        amount = mRechargeDisplayStyleStr,
                        infoData = getRechargeBloc()?.infoData
                    )
                } else if (isClick) {
                    playerEvent(
                        eventId = "10304",
                        infoData = getRechargeBloc()?.infoData
                    )
                    getRechargeBloc()?.createOrder(
                        mRechargeItemEntity,
                        2,
                        it.series_id,
                        2,
                        19
                    )
                }
            }
        }
    }

    fun onActionSetProgressives(title: String, videoUrl: String, isVipMode: Boolean) {
        getMCurrentItem()?.let {
            // A non-member choosing a VIP resolution never switches resolution. If VIP plans
            // exist, playback pauses and the retain dialog opens. In every case the method returns
            // before switching.
            if (isVipMode && !UserUtil.isEffectiveMember) {
                getRechargeBloc()?.rechargeData?.let { rechargeListEntity ->
                    rechargeListEntity.subscribeVipList?.let { vipList ->
                        if (vipList.isNotEmpty()) {
                            showVipRetainDialogByUnlock = false
                            getMPageView()?.pause()
                            showVipRetainDialog(vipList, 2)
                            return@let
                        }
                    }
                }
                return
            }

            // "Auto" lets the definition picker choose the url and title and tags the switch
            // "auto_choice". Only a manual choice sends the switch-resolution event.
            if (title == "Auto") {
                PlayerOptionUtils.getIns().autoDefinition { videoUrl, title ->
                    choiceProgressives(
                        title,
                        videoUrl,
                        "auto_choice"
                    )
                }
            } else {
                choiceProgressives(
                    title,
                    videoUrl
                )
                fbProgressivesEvent("sr_switch_resolution", title)
            }
        }
    }

    fun onActionShare() {
        // isGetSeriesShareInfo blocks repeat share requests once set, and nothing in this class
        // clears it. When offline, a toast is shown and the flag stays unset.
        if (isGetSeriesShareInfo) return
        if (AppUtil.isConnectNet(this)) {
            isGetSeriesShareInfo = true
            mShareResultEntity?.let {
                showShareDialog(mHelperIns.mCurOrientation)
            } ?: getSeriesShareInfo(mHelperIns.mCurOrientation)
        } else {
            ToastUtils.show(getString(R.string.common_no_network_title))
        }
        // The share event is sent even when the request was skipped for lack of network.
        playerEvent("10012")
    }

    override fun onBackPressed() {
        // The system back action only runs when onLeavePage returns true. The base version returns
        // false, so back does nothing unless a subclass overrides it.
        if (onLeavePage()) {
            super.onBackPressed()
        }
    }

    open fun onDestroyBefore() {
        adListenerAdapter = null
    }

    open fun onLeavePage(isHandle: Boolean = false): Boolean {
        return false
    }

    override fun onWifiTo4G() {
        super.onWifiTo4G()
        // This is read from the "disable_video_on_5g" preference and defaults to false, so
        // playback only stops on cellular when the user has enabled it.
        val isDisableWifi = MMKVUtil.decodeBoolean("disable_video_on_5g", false)
        if (isDisableWifi) {
            netResumePlay(false)
            ToastUtils.showByCustomView(
                getString(R.string.common_playing_under_celluar_networks_title),
                true,
                false
            )
        }
    }

    fun playerEvent(
        eventId: String,
        amount: String = "",
        amountType: String = "",
        value5: String = "",
        isRealTime: Boolean = false,
        infoData: InfoData? = null,
    ) {
        // Info data is only forwarded for the recharge policy show/click events
        var infoDataTemp = if (eventId == "10303" || eventId == "10304") infoData
        else null
        // Events 10225 and 10226 go to intoOrBack instead of PlayerEventUtils. Only 10225 carries
        // infoData, as entrySource.
        if (eventId == "10225" || eventId == "10226") {
            if (eventId == "10225") {
                VodPlayerEvent.intoOrBack(
                    type = "10225",
                    seriesId = mHelperIns.mSeriesId,
                    seriesNumber = mHelperIns.mSeriesNo,
                    entrySource = infoData
                )
            } else {
                // The back event is sent only when the player never started or rendering has not
                // begun.
                if (!checkPlayerFactory() || !isHandleRenderingStart) {
                    VodPlayerEvent.intoOrBack(
                        type = "10226",
                        seriesId = mHelperIns.mSeriesId,
                        seriesNumber = mHelperIns.mSeriesNo
                    )
                }
            }
        } else {
            PlayerEventUtils.playerEvent(
                eventId,
                getMCurrentItem(),
                amount,
                amountType,
                value5,
                isRealTime,
                infoDataTemp
            )
        }
    }
}
