package com.soltedor.fenvozo.ui.player.activity

import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.util.MMKVUtil
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.AdManager
import com.soltedor.fenvozo.billing.RechargeBloc
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ugc.event.AuthorEvent
import com.soltedor.fenvozo.ugc.event.RefreshAuthorDetailEvent
import com.soltedor.fenvozo.ui.dialog.AdUnlockDialog
import com.soltedor.fenvozo.ui.dialog.RechargeDialog
import com.soltedor.fenvozo.ui.foryou.fragment.FeedVideoFragment
import com.soltedor.fenvozo.ui.player.utils.PlayerApi
import com.soltedor.fenvozo.ui.player.utils.PlayerDataExt
import com.soltedor.fenvozo.ui.player.utils.PlayerDialogUtils
import com.soltedor.fenvozo.ui.player.utils.PlayerEventUtils
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.ui.player.utils.PlayerOptionUtils
import com.soltedor.fenvozo.ui.player.utils.PromotionDataExt
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.network.entity.RechargeListEntity
import com.soltedor.network.entity.RecommendEntity
import com.soltedor.network.entity.ShareResultEntity
import com.soltedor.network.entity.VerifyOrderEntity
import com.soltedor.network.entity.VideoItem
import java.util.Locale
import java.util.UUID

abstract class BaseUgcPlayPageActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>() {
    private val mHelperIns: PlayerHelper = PlayerHelper.getIns()
    private var mPipSessionKey: String? = null
    var mShareResultEntity: ShareResultEntity? = null
    var mRecommendEntity: RecommendEntity? = null
    private var isGetSeriesShareInfo: Boolean = false

    // 当前剧集是否无推荐剧集
    var isNoRecommendSeries: Boolean = false

    private var showVipRetainDialogByUnlock = true

    // 是否正在使用投屏
    var isPlayCasting: Boolean = false

    // 是否已处理过 渲染第一帧start
    var isHandleRenderingStart: Boolean = false

    // 是否显示过pip权限
    var isShowPipPermission: Boolean = false

    // 是否显示过观看任务浮层
    var isShowWatchTask: Boolean = false

    // 是否已拿到过倒计时
    var isGetTriggerSeconds = false

    /**
     * Does nothing unless AppUtil.isLimitScreen() is true. When it is, the screen stays on and
     * FLAG_SECURE keeps screenshots and recordings out, and passing false clears both flags again.
     */
    fun handleWindow(isAddFlag: Boolean) {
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

    override fun onWifiTo4G() {
        super.onWifiTo4G()
        // The key defaults to false, so nothing happens on a Wi-Fi to cellular switch until that
        // setting has been stored as true.
        val disableVideoOn5g = MMKVUtil.decodeBoolean("disable_video_on_5g", false)
        if (disableVideoOn5g) {
            netResumePlay(false)
            ToastUtils.showByCustomView(getString(R.string.common_playing_under_celluar_networks_title), true, false)
        }
    }

    fun onActionSetProgressives(title: String, videoUrl: String, isVipMode: Boolean) {
        val data = getMCurrentItem() ?: return
        // A VIP-only resolution always returns here for non-members, even when no bloc or
        // subscribe list is there to show the retain dialog.
        if (isVipMode && !UserUtil.isEffectiveMember()) {
            getRechargeBloc()?.let { bloc ->
                val list = bloc.getRechargeData()?.getSubscribeVipList()
                if (!list.isNullOrEmpty()) {
                    // This is cleared before the retain dialog opens with source 2, so that this
                    // dialog is marked as not coming from an unlock.
                    showVipRetainDialogByUnlock = false
                    getMPageView()?.pause()
                    showVipRetainDialog(list, 2)
                }
            }
            return
        }
        // Only the exact title "Auto" takes the automatic path, and it logs no resolution-switch
        // event.
        if (title == "Auto") {
            PlayerOptionUtils.getIns().autoDefinition(
                AutoDefinitionListener(
                    data,
                    this,
                    title,
                )
            )
        } else {
            choiceProgressives(title, videoUrl)
            fbProgressivesEvent("sr_switch_resolution", title)
        }
    }

    fun onFollowAuthorAction(uid: Int, isFollow: Boolean) {
        PlayerApi.getIns().follow(getMCurrentItem()?.getId() ?: 0, uid)
        if (isFollow) {
            ToastUtils.show(getString(R.string.follow_success))
        }
        PromotionDataExt.cacheFollowAuthorId(uid, isFollow)
        AuthorEvent.refreshAuthorDetail(RefreshAuthorDetailEvent())
    }

    fun onActionShare() {
        // Set before the dialog or the request, so taps that come while it is true are ignored.
        // Event 10012 is still logged when the device is offline.
        if (isGetSeriesShareInfo) {
            return
        }
        if (AppUtil.isConnectNet(this)) {
            isGetSeriesShareInfo = true
            if (mShareResultEntity != null) {
                showShareDialog(mHelperIns.getMCurOrientation())
            } else {
                getSeriesShareInfo(mHelperIns.getMCurOrientation())
            }
        } else {
            ToastUtils.show(getString(R.string.common_no_network_title))
        }
        playerEvent("10012")
    }

    override fun onBackPressed() {
        // The default onLeavePage returns false, so back is swallowed unless a subclass returns
        // true.
        if (onLeavePage()) {
            super.onBackPressed()
        }
    }

    open fun onLeavePage(isHandle: Boolean = false): Boolean {
        return false
    }

    // 设置顶部的集数信息：当前集/总集数
    fun preSetTitle(seriesNo: Int) {
        // Shows the current episode over the page count, for example seriesNo 3 with 20 items
        // gives "3/20".
        getMBinding()?.tvSeriesUpdateInfo?.text = String.format(
            Locale.getDefault(),
            "%s/%s",
            seriesNo.toString(),
            getMPageView()?.getItemCount().toString()
        )
    }

    fun isForYouPage(): Boolean {
        return FeedVideoFragment.isForYouPage()
    }

    /**
     * Window flags, the bar, intent extras and event 10225 come before the factory check. If that
     * check fails, everything after it is skipped and mPipSessionKey stays null.
     */
    override fun initData() {
        super.initData()
        handleWindow(true)
        getMBinding()?.apply {
            initBar(vTop, color = R.color.black)
            svSceneView.setRefreshEnabled(false)
            svSceneView.setLoadMoreEnabled(false)
        }
        mHelperIns.getIntExtra(intent)
        playerEvent("10225")
        if (!checkPlayerFactory()) {
            return
        }
        getMPageView()?.setLifeCycle(lifecycle)
        mHelperIns.init(this, supportFragmentManager)
        initAdConfig()
        PlayerEventUtils.initPlayerEvent()
        mPipSessionKey = UUID.randomUUID().toString()
    }

    open fun onDestroyBefore() {
        adUnlockLoadingDialog = null
    }

    override fun isInitBar(): Boolean {
        return false
    }

    override fun isNetWatch(): Boolean {
        return false
    }

    override fun initListener() {
        super.initListener()
        // Callbacks are moved onto the UI thread before they touch the flags or any dialog.
        getRechargeBloc()?.setRechargeListener(object : RechargeBloc.RechargeBlocListener {
            override fun queryListSuccess(type: Int, data: RechargeListEntity, isPreLoad: Boolean) {
                runOnUiThread {
                    if (data.isVipRequest()) {
                        return@runOnUiThread
                    }
                    // The dialog waits for both queries. Type 2 marks VIP as done and any other
                    // type marks recharge as done.
                    if (type == 2) {
                        isQueryFinishVip = true
                    } else {
                        isQueryFinishRecharge = true
                    }
                    // Preloads never open a dialog. When an update was requested, the open dialog
                    // tagged "rechargeDialog" gets new data in place of a second one, and the
                    // request flag is used only once.
                    if (isQueryFinishRecharge && isQueryFinishVip && !isPreLoad) {
                        if (isUpdateRechargeData) {
                            isUpdateRechargeData = false
                            PlayerDialogUtils.getMManager()?.let {
                                val dialogFragment = it.findFragmentByTag("rechargeDialog")
                                if (dialogFragment is RechargeDialog) {
                                    dialogFragment.updateRechargeData(getRechargeBloc()?.getRechargeData())
                                }
                            }
                        } else {
                            showRechargeDialog()
                        }
                    }
                }
            }

            override fun queryListFailed(type: Int, data: RechargeListEntity, isPreLoad: Boolean) {
                runOnUiThread {
                    if (data.isVipRequest()) {
                        return@runOnUiThread
                    }
                    // An unknown type marks both queries as done, so a failure can't leave the
                    // dialog waiting forever.
                    when (type) {
                        1 -> {
                            isQueryFinishRecharge = true
                        }

                        2 -> {
                            isQueryFinishVip = true
                        }

                        else -> {
                            isQueryFinishRecharge = true
                            isQueryFinishVip = true
                        }
                    }
                    if (isQueryFinishRecharge && isQueryFinishVip && !isPreLoad) {
                        // After a failure, the dialog opens only when the current item can't be
                        // played.
                        if (!PlayerDataExt.isPlayAble(getMCurrentItem())) {
                            showRechargeDialog()
                        }
                    }
                }
            }

            override fun googlePaySuccess(data: VerifyOrderEntity, isCheckOrder: Boolean) {
                runOnUiThread {
                    handlePaySuccessResult(data, isCheckOrder, false)
                }
            }
        })
    }

    /**
     * Returns null only when there is no current item. Otherwise it returns the item, even when no
     * VIP plan is selected. isShow wins over isClick, and with both false nothing is logged.
     */
    fun onActionBuyVip(isShow: Boolean, isClick: Boolean): VideoItem? {
        val currentItem = getMCurrentItem() ?: return null
        getRechargeBloc()?.let {
            val vipItemData = it.getSelectedVipItem()
            if (vipItemData == null) {
                return currentItem
            }
            if (isShow) {
                playerEvent("10303", mHelperIns.getMRechargeDisplayStyleStr())
            } else if (isClick) {
                playerEvent("10304")
                getRechargeBloc()
                    ?.createOrder(vipItemData, 7, currentItem.getCollection_id(), 2, 34, 5)
            }
        }
        return currentItem
    }

    // 会员是否已过期
    var isVipExpired: Boolean = false

    /**
     * This runs once per expiry because the flag is cleared on the first check. It jumps to the
     * max playable series number, or 0 when there is no detail.
     */
    fun isVipExpired2UnlockSeriesNo(): Boolean {
        if (isVipExpired) {
            isVipExpired = false
            val maxCanPlaySeriesNo = getMDetail()?.getMax_can_play_series_no() ?: 0
            getMPageView()?.setCurrentItem(maxCanPlaySeriesNo, false)
            return true
        }
        return false
    }

    fun playerEvent(eventId: String, amount: String = "", amountType: String = "", value5: String = "", isRealTime: Boolean = false) {
        when (eventId) {
            "10225" -> {
                VodPlayerEvent.intoOrBack(eventId, mHelperIns.getMCollectionId(), mHelperIns.getMSeriesId())
            }

            "10226" -> {
                // Event 10226 is sent only when the factory check fails or the first frame hasn't
                // been handled yet.
                if (!(checkPlayerFactory() && isHandleRenderingStart)) {
                    VodPlayerEvent.intoOrBack(eventId, mHelperIns.getMCollectionId(), mHelperIns.getMSeriesId())
                }
            }

            else -> {
                PlayerEventUtils.playerEvent(eventId, getMCurrentItem(), amount, amountType, value5, isRealTime)
            }
        }
    }

    private var adUnlockLoadingDialog: AdUnlockDialog? = null

    fun loadAd(adUnlockType: String) {
        val incentiveAdData = AdManager.getInstance().getIncentiveAdData()
        // With no incentive ad data, the list is fetched and adUnlockType is not used on that
        // path.
        if (incentiveAdData.isNullOrEmpty()) {
            //加载广告数据
            getAdvertisingList()
        } else {
            //执行广告预执行策略
            handleAdUnlockEngine(incentiveAdData, adUnlockType)
        }
    }

    var isQueryFinishRecharge = false
    var isQueryFinishVip = false
    var isUpdateRechargeData = false

    // 标记是否已经标记过下线
    var isShowLimit19 = false

    fun jumpEndRecommend(isAutoPlay: Boolean) {
        val bean = mRecommendEntity ?: return
        val recommendPopStyle = FlexConfig.get().getRecommend_pop_style()
        // Style 2 shows a dialog, and only while the activity is active. Any other style opens the
        // recommended series at once, with source 32 for autoplay and 31 for a click.
        if (recommendPopStyle == 2) {
            if (activityIsActive()) {
                PlayerDialogUtils.showRecommendDialog(getMCurrentItem(), bean, this)
            }
        } else {
            val clickSource = if (isAutoPlay) "10007" else "10006"
            // Uses -1 for the current series id and number when there is no current item.
            VodPlayerEvent.endDramasClick(clickSource, getMCurrentItem()?.getSeries_id() ?: -1, getMCurrentItem()?.getSeries_no() ?: -1, bean.getSeries_id())
            VodPlayerEvent.eventSource(
                "player",
                if (isAutoPlay) {
                    "end_dramas_auto"
                } else {
                    "end_dramas_click"
                }, getMCurrentItem()?.getSeries_id().toString()
            )
            getMContext()?.let { context ->
                NavigationHelper.openPlayPage(
                    context = context,
                    movieId = bean.getSeries_id(),
                    curItem = bean.getSeries_no(),
                    fromActivity = if (isAutoPlay) {
                        "32"
                    } else {
                        "31"
                    },
                )
            }
            playerEvent("10003", bean.getSeries_id().toString())
            // After opening the next page, the scope is marked not to be cancelled and the loading
            // dialog reference is dropped.
            PlayerApi.getIns().setCancelScope(false)
            onDestroyBefore()
        }
    }

    fun limitTouch(isLimit: Boolean) {
        // GONE rather than INVISIBLE, so the blocking layout takes no space when touch is allowed.
        getMBinding()?.limitTouchLayout?.visibility = if (isLimit) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
