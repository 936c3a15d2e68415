package com.soltedor.fenvozo.ui.player.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import c2.FlowExtensions
import com.android.billingclient.api.Purchase
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxReward
import com.soltedor.fenvozo.billing.BillingCallback
import com.soltedor.fenvozo.billing.GooglePlayCenter
import com.soltedor.fenvozo.databinding.ActivityNewVideoListBinding
import com.soltedor.fenvozo.ui.dialog.AdUnlockDialog
import com.soltedor.fenvozo.ui.player.viewmodel.NewVideoDetailVM
import com.fenvozo.baselibrary.activity.BaseVMActivity
import com.fenvozo.networklibrary.entity.AdConfigInfo
import com.fenvozo.networklibrary.entity.AdSeriesDetailEntity
import com.fenvozo.networklibrary.entity.ChargeItemEntity
import com.google.gson.Gson
import d6.EventChannel
import java.lang.ref.WeakReference
import k1.DetailIntents
import kotlinx.coroutines.launch
import m0.LocalOrder
import n0.OrderRepository
import o0.FacebookLoginManager
import o0.GoogleLoginManager
import o4.AppConfig
import o4.NetWatchDog
import q0.AdPreloader
import q0.MaxAdCallback

class NewVideoDetailActivity: BaseVMActivity<ActivityNewVideoListBinding, NewVideoDetailVM>(),
    BillingCallback,
    GoogleLoginManager.GoogleLoginListener,
    FacebookLoginManager.FacebookLoginListener {
    var seriesId: Int = 0
    private var lastSeriesId: Int = 0
    private var initProgress: Int = 0
    var seriesNo: Int = -1
    private var sectionId = -1
    private var fromPage = ""
    private var isJumpByLink = false

    private var isBuying = false
    private var tempOrder: LocalOrder? = null
    private var orderRepository: OrderRepository? = null

    val googlePlayCenter = GooglePlayCenter()
    private var refreshAllDataAfterOpenVip = false

    private var mLoginType: String? = null

    private var isCanReportEventTrack: Boolean = false

    private var promotionType: Int = 0
    private var canJoinActivity: Int = 0
    private var expireAt: Long = 0

    ///////////////////////全局广告参数////////////////////////////////
    private var curAdUnlockSectionId = -1

    companion object

    /**
     * Holds the activity through a WeakReference so the network watcher, which may outlive the
     * screen, never keeps a destroyed activity alive; callbacks after collection are silently
     * dropped.
     */
    class NetworkStateListener(activity: NewVideoDetailActivity) : NetWatchDog.NetWatchListener {
        private val activityRef = WeakReference(activity)
        override fun onWifiTo4G() {
            activityRef.get()?.onWifiTo4G()
        }

        override fun onNetDisconnected() {
            activityRef.get()?.onNetDisconnected()
        }

        override fun on4GToWifi() {
            activityRef.get()?.on4GToWifi()
        }
    }

    /**
     * Persists the order on the lifecycle scope and runs the callback only after the write
     * returns; if the repository is not yet set, neither the write nor the callback happens.
     */
    fun updateOrder2DB(order: LocalOrder, callback: () -> Unit) {
        orderRepository?.let { repository ->
            lifecycleScope.launch {
                repository.updateOrder(order)
                callback()
            }
        }
    }

    override fun initBinding(): ActivityNewVideoListBinding {
        return ActivityNewVideoListBinding.inflate(layoutInflater)
    }

    /**
     * The state flow is tied to the lifecycle so collection pauses while the activity is stopped,
     * and distinctFlow keeps repeated equal states from being handled twice.
     */
    override fun collectState() {
        lifecycleScope.launch {
            viewModel?.let { vm ->
                FlowExtensions.distinctFlow(vm.state.flowWithLifecycle(lifecycle))
                    .collect(ViewStateCollector(this@NewVideoDetailActivity))
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        //订阅开通VIP成功事件
        EventChannel.get("open_vip_success").observe(this) { event -> onOpenVipSuccess(event) }

        //订阅购币成功事件
        EventChannel.get("recharge_success").observe(this) { event -> onRechargeSuccess(event) }
    }

    /**
     * Shows the unlock dialog first, then starts loading the ad, so the user sees progress while
     * the ad loads; the preloader is a shared instance, so its activity, dialog and callback are
     * replaced on every call.
     */
    fun handleAdUnlockByMax(data: List<AdConfigInfo>) {
        val adPreloader = AdPreloader.instance
        adPreloader.activityRef = WeakReference(this)
        val dialog = AdUnlockDialog()
        val bundle = Bundle()
        bundle.putString("update_data", "no_data")
        dialog.arguments = bundle
        adPreloader.dialog = dialog
        adPreloader.currentActivity()?.let { activity ->
            adPreloader.dialog?.show(activity.supportFragmentManager, "AdUnlockDialog")
        }

        val curSection = binding?.listPlayerView?.curSection
        // The section id is stored in a field, while the series number is captured locally; both
        // default to -1 when no section is playing.
        curAdUnlockSectionId = curSection?.id ?: -1
        val sectionSeriesNo = curSection?.series_no ?: -1
        adPreloader.loadAd(this, 14, data, curSection?.ext)
        adPreloader.setAdCallback(object : MaxAdCallback {
            override fun onStartLoad() {
                val adConfig = AdPreloader.instance.adConfig
                val platformType = adConfig?.ad_platform_type ?: 0
                val sceneId = adConfig?.ad_scene_id ?: 0
                // The space id is typed as Any so it can be stringified the same way whatever type
                // the config holds; a missing config reports 0.
                val spaceId: Any = adConfig?.ad_space_id ?: 0
                val entity = AdSeriesDetailEntity()
                entity.series_id = curAdUnlockSectionId
                entity.series_no = sectionSeriesNo
                val adExtend = Gson().toJson(entity).toString()
                // Report stage 1 marks the start of loading; the displayed callback reports stage
                // 2 with revenue.
                viewModel?.dispatchIntent(
                    DetailIntents.AdReportIntent(sceneId.toString(), platformType, 1, spaceId.toString(), adExtend)
                )
            }

            // The unlock request is sent for every result code, but the shared preloader is reset
            // and cleared only when the code is 0.
            override fun onUnlockResult(code: Int) {
                // The section id is read from the captured section here and falls back to 0,
                // unlike the -1 fallback used for reporting.
                viewModel?.dispatchIntent(DetailIntents.AdUnlockIntent(seriesId, curSection?.id ?: 0))
                if (code == 0) {
                    val preloader = AdPreloader.instance
                    preloader.reset()
                    preloader.clear()
                }
            }

            override fun onAdDisplayed(ad: MaxAd) {
                val adConfig = AdPreloader.instance.adConfig
                val platformType = adConfig?.ad_platform_type ?: 0
                val sceneId = adConfig?.ad_scene_id ?: 0
                val spaceId: Any = adConfig?.ad_space_id ?: 0
                ad.placement
                val networkName = ad.networkName ?: ""
                val networkPlacement = ad.networkPlacement ?: ""
                val revenue = ad.revenue
                ad.revenuePrecision
                val entity = AdSeriesDetailEntity(
                    networkName, networkPlacement, revenue.toString(), "0.00",
                    curAdUnlockSectionId, sectionSeriesNo
                )
                val adExtend = Gson().toJson(entity).toString()
                viewModel?.dispatchIntent(
                    DetailIntents.AdReportIntent(sceneId.toString(), platformType, 2, spaceId.toString(), adExtend)
                )
            }

            override fun onRewardedVideoStarted(ad: MaxAd) {
                viewModel?.dispatchIntent(
                    DetailIntents.AdTrackIntent(
                        "unlock_incentive_ad", "view",
                        (System.currentTimeMillis() / 1000).toString(), "1", 240
                    )
                )
            }

            override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                super.onUserRewarded(ad, reward)
                viewModel?.dispatchIntent(
                    DetailIntents.AdTrackIntent(
                        "unlock_incentive_ad", "complete",
                        (System.currentTimeMillis() / 1000).toString(), "1", 240
                    )
                )
            }
        })
    }

    override fun initData() {
        orderRepository = OrderRepository.getInstance(this)
        // Billing is set up before the base init so purchase callbacks already have a client when
        // the base class starts work.
        googlePlayCenter.init(this, this)

        GoogleLoginManager.getInstance().loginListener = this
        FacebookLoginManager.getInstance().loginListener = this

        // The login listeners are registered before the base init, and the intent extras are read
        // after it.
        super.initData()

        initBar(binding!!.vTop, false, false)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // FLAG_SECURE blocks screenshots and screen recording of the player.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        seriesId = intent.getIntExtra("series_id", 0)
        lastSeriesId = intent.getIntExtra("last_series_no", 0)
        initProgress = intent.getIntExtra("init_progress", 0)
        // -1 means no episode was requested; the value is passed on to set where list loading
        // starts.
        seriesNo = intent.getIntExtra("series_no", -1)
        sectionId = intent.getIntExtra("section_id", -1)
        // Event reporting is enabled here, before the enter-player event is sent below.
        isCanReportEventTrack=true

        setBeginLoadSeriesPos(seriesNo)

        initReportDurationMap()
        handleEventTrackEngine("vpa_enter_player")

        fromPage = intent.getStringExtra("from_page") ?: ""
        isJumpByLink = intent.getBooleanExtra("is_jump_by_link", false)

        mNetWatchDog?.netWatchListener = NetworkStateListener(this)

        // The network listener is attached before checkNeedReport runs.
        checkNeedReport()

        canJoinActivity = AppConfig.getInt("can_join_activity")
        expireAt = AppConfig.getLong(0L, "discount_over_time")
        promotionType = AppConfig.getInt("promotion_time")

        viewModel?.dispatchIntent(DetailIntents.LoadDetailIntent(seriesId.toString()))
        viewModel?.dispatchIntent(DetailIntents.AdTrackIntent("play_source",
                                                "view",
                                                (System.currentTimeMillis() / 1000).toString(),
                                                fromPage,
                                                240))
        checkInitLastPlay()

        initSeriesFollowRecord()

        handleEventTrackEngine("vpa_load_video_list")

        viewModel?.dispatchIntent(DetailIntents.VipSeriesIntent(seriesId, seriesNo))
        viewModel?.dispatchIntent(DetailIntents.RequestInitDataIntent)

    }
    override fun initListener() {
        super.initListener()
        binding?.let { binding ->
            binding.clLastSeries.setOnClickListener { view ->
                onLastSeriesClick(view)
            }

            binding.ivLinkClose.setOnClickListener {
                onIvLinkCloseClick(binding)
            }

            binding.listPlayerView.setPlayerCtrlListener(PlayerEventHandler(binding, this))
        }
    }


    /**
     * Resets the buying flag so a new purchase can start, then re-creates the billing connection.
     */
    override fun onBillingClientNotInit() {
        isBuying = false
        googlePlayCenter.init(this, this)
    }

    override fun onPurchaseSuccess(purchase: Purchase, isTopUpBtn: Boolean, isOneOff: Boolean) {
        // Billing callbacks may arrive off the main thread, so UI work is posted with
        // runOnUiThread.
        runOnUiThread { handlePurchaseSuccess(isOneOff, purchase) }
    }

    override fun onConsumeSuccess(
        purchase: Purchase,
        isTopUpBtn: Boolean,
        isForceQuery: Boolean,
        z3: Boolean
    ) {
        runOnUiThread {
            onConsumeSuccessLambda51(isTopUpBtn, isForceQuery, purchase)
        }
    }

    override fun onConsumeFailed(
        purchase: Purchase,
        isServerException: Boolean,
        isForceQuery: Boolean,
        isTopUpBtn: Boolean
    ) {
        runOnUiThread {
            handleConsumeFailed(purchase)
        }
    }

    override fun onPaySuccess(purchase: Purchase) {
        runOnUiThread { handlePaySuccess(purchase) }
    }

    override fun onPayFailed(errorCode: Int, errorMsg: String, responseDetailInfo: String) {
        runOnUiThread { onPayFailedLambda50(errorCode, errorMsg) }
    }

    override fun onItemIsNotPurchased(tradeNo: String) {
        runOnUiThread { onItemIsNotPurchasedLambda52(tradeNo) }
    }

    override fun noRepairOrderFromGoogle(isTopUpBtn: Boolean, isFromOneOff: Boolean) {
        runOnUiThread {
            noRepairOrderFromGoogleLambda45()
        }
    }

    /**
     * The log entry is appended and saved without switching threads, and only when an order is in
     * progress.
     */
    override fun queryProductSuccess(productId: String, payCode: Int) {
        tempOrder?.let { order ->
            // order log entry: product query succeeded, purchase begins
            val desc = getString(2131952297)
            order.appendLog(desc)
            updateOrder2DB(order) {}
        }
    }

    override fun queryProductFailed(productId: String, errorCode: Int) {
        runOnUiThread { handleQueryProductFailed(productId) }
    }

    override fun queryListSuccess(newList: MutableList<ChargeItemEntity>, payWay: Int, isTopUpBtn: Boolean) {
        runOnUiThread { queryListSuccessLambda40(payWay, isTopUpBtn, newList) }
    }

    override fun queryProductByChargeItemSuccess(newChargeItemEntity: ChargeItemEntity) {
        runOnUiThread { handleQueryProductByChargeItemSuccess(newChargeItemEntity) }
    }

    override fun queryListFailed(errorCode: Int) {
        runOnUiThread { queryListFailedLambda39(errorCode) }
    }

    override fun onGoogleSuccess(loginType: String) {
        onLoginSuccess(0, loginType)
    }

    override fun onGoogleFailed(retCode: Int) {
        onLoginFailed(0, retCode)
    }

    override fun onFacebookSuccess(isBind: String) {
        onLoginSuccess(1, isBind)
    }

    override fun onFacebookFailed(err: String) {
        // The Facebook error text is dropped and 0 is passed as the code.
        onLoginFailed(1, 0)
    }

    /**
     * Both onPause and onStop mark the player as backgrounded, and both onStart and onResume clear
     * the mark, so either pair of callbacks keeps the state consistent.
     */
    override fun onPause() {
        super.onPause()
        binding?.listPlayerView?.setOnBackground(true)
    }

    override fun onResume() {
        super.onResume()
        binding?.listPlayerView?.setOnBackground(false)
    }

    override fun onStart() {
        super.onStart()
        binding?.listPlayerView?.setOnBackground(false)
    }

    override fun onStop() {
        super.onStop()
        binding?.listPlayerView?.setOnBackground(true)
    }

    /**
     * The billing center is given the current activity again, since the activity was stopped in
     * between.
     */
    override fun onRestart() {
        super.onRestart()
        googlePlayCenter.updateActivity(this, this)

        // The flag is cleared before the reload so the VIP data is refetched only once per
        // restart.
        if (refreshAllDataAfterOpenVip) {
            refreshAllDataAfterOpenVip = false

            viewModel?.dispatchIntent(DetailIntents.VipSeriesIntent(seriesId, seriesNo))
        }
        checkNotificationOpen()
    }

    override fun onPostResume() {
        super.onPostResume()
        // Delays the post-resume work by 500 ms on the main looper; the posted task is not
        // cancelled if the activity finishes first.
        Handler(mainLooper).postDelayed({ onPostResumeLambda82() }, 500L)
    }

    /**
     * Ads and timer callbacks are cleared after the base back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        clearAdAndTimeCb()
    }

    /**
     * The follow record is saved before the player is stopped and released, and the billing
     * connection is closed last.
     */
    override fun onDestroy() {
        super.onDestroy()
        saveSeriesFollowRecord()
        binding?.listPlayerView?.run {
            player?.run {
                stop()
                release()
            }
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        googlePlayCenter.destroyConnection()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // mLoginType "1" routes the result to Google and "3" to Facebook; any other value,
        // including null, is ignored, and exceptions from either handler are only printed.
        try {
            when (mLoginType) {
                "1" -> {
                    GoogleLoginManager.getInstance().onActivityResult(requestCode, data)
                }
                "3" -> {
                    FacebookLoginManager.getInstance()
                        .onActivityResult(requestCode, resultCode, data)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
