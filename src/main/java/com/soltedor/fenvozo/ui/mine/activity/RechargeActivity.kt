/*
 * Runs the top-up screen: it loads the coin and VIP product lists through RechargeBloc, shows them
 * in three product widgets plus a third-party payment picker, and turns product taps into orders.
 * requestData asks the bloc for both lists. The bloc listener marks each list as finished, and the
 * page renders through showData only once both flags are set. A finished purchase comes back
 * through googlePaySuccess, which reloads the lists, fetches user info through RechargeVM and
 * shows a toast or dialog based on the trade type. Going back shows a retention offer unless
 * nothing has loaded or a purchase has already succeeded.
 */
package com.soltedor.fenvozo.ui.mine.activity

import android.content.Intent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.billing.RechargeBloc
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.databinding.ActivityRechargeBinding
import com.soltedor.fenvozo.event.RechargeEvent
import com.soltedor.fenvozo.event.UserGroupChangeEvent
import com.soltedor.fenvozo.event.appevent.CommonEvent
import com.soltedor.fenvozo.event.appevent.ProfileEvent
import com.soltedor.fenvozo.event.appevent.expose.ExposeHelper
import com.soltedor.fenvozo.event.appevent.expose.PageExposeUtils
import com.soltedor.fenvozo.event.appevent.expose.ScrollExposeHandler
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.ui.dialog.RechargeOfferDialog
import com.soltedor.fenvozo.ui.dialog.RechargeSuccessDialog
import com.soltedor.fenvozo.ui.mine.action.RechargeViewIntent
import com.soltedor.fenvozo.ui.mine.state.RechargeViewState
import com.soltedor.fenvozo.ui.mine.viewmodel.RechargeVM
import com.soltedor.fenvozo.util.AppActiveUtils
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.CommonUtils
import com.soltedor.fenvozo.util.CountDownTimerUtil
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.RechargeOffUtils
import com.soltedor.fenvozo.util.SalesSchemeUtils
import com.soltedor.fenvozo.util.TextUtil
import com.soltedor.fenvozo.util.ThirdPayUtils
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.utils.FireBaseAnalyticsTool
import com.soltedor.fenvozo.widget.ThirdPayListView
import com.soltedor.fenvozo.widget.recharge.RechargeGridWidget
import com.soltedor.fenvozo.widget.recharge.RechargeSpecialWidget
import com.soltedor.fenvozo.widget.recharge.VipWidget
import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.network.entity.RechargeListEntity
import com.soltedor.network.entity.RechargeLocation
import com.soltedor.network.entity.ThirdPayEntity
import com.soltedor.network.entity.VerifyOrderEntity
import com.soltedor.network.entity.VipRechargeLocation
import com.soltedor.network.utils.getDefaultCoroutineScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Product widgets, the payment picker and the exposure helpers are wired in initListener. The bloc
 * is created in initData, so the bloc listener is attached there only if initData has already run.
 */
class RechargeActivity : BaseVMActivity<ActivityRechargeBinding, RechargeVM>() {

    /**
     * The three exposure helpers are created in initListener, one per product list. They are reset
     * when the payment method changes so that the refreshed items are reported as exposed again.
     */
    private var vipExposeHelper: ExposeHelper? = null
    private var specialExposeHelper: ExposeHelper? = null
    private var gridExposeHelper: ExposeHelper? = null
    /**
     * This flag and isQueryFinishVip must both be true before the lists are rendered. They are
     * cleared only on a user-group change, so that a reload waits for both new responses.
     */
    private var isQueryFinishRecharge = false
    private var isQueryFinishVip = false
    /**
     * Set after any verified purchase. While it is true, retainBeforeClose finishes at once
     * instead of showing the offer dialog.
     */
    private var isBuySuccess = false
    private var baseUrl = ""
    /**
     * Comes from the KEY_FROM extra and is empty when the extra is missing. It is passed to every
     * profile analytics call, and the page-show event is sent only when it is non-empty.
     */
    private var from = ""

    /**
     * 充值显示样式，为2时重新排列各模块位置
     */
    private var mRechargeDisplayStyle: Int = 0
    /**
     * Null until initData runs. Every use goes through a safe call, so earlier calls do nothing.
     */
    var mRechargeBloc: RechargeBloc? = null

    companion object {
        const val KEY_FROM = "key_from"
    }

    override fun initBinding(): ActivityRechargeBinding {
        return ActivityRechargeBinding.inflate(layoutInflater)
    }

    /**
     * Sends the item to the bloc with fixed arguments plus the origin code, then logs the click.
     * The grid, VIP and special widgets pass 25 when the item has a retention countdown and 5
     * otherwise. The retention dialog passes its own code. Items with product_type 2 also log a
     * separate subscription-click event.
     */
    private fun createOrder(chargeItem: ChargeItemEntity, rechargeOriginate: Int) {
        mRechargeBloc?.createOrder(
            chargeItem,
            1,
            0,
            1,
            rechargeOriginate
        )
        //点击商品
        ProfileEvent.profileTopUpPageClick(
            chargeItem.product_price.toString(),
            chargeItem.package_type.toString(),
            mRechargeDisplayStyle,
            FlexConfig.get().recharge_template_id,
            from
        )

        if (chargeItem.product_type == 2) {
            FireBaseAnalyticsTool.logEvent(
                "vs_recharge_page_click_subscription",
                "app_version",
                "4.7.0"
            )
        }
    }

    /**
     * Stops the shared countdown, then keeps only the VIP items whose product_payment equals the
     * selected third-party payment. For example, three items of which one matches give the widget
     * a one-item list. A null newVipList gives an empty list.
     */
    private fun fetchVipList(rechargeListEntity: RechargeListEntity) = binding?.apply {
        CountDownTimerUtil.getInstance().stopCountDown()
        val items = rechargeListEntity.newVipList?.filter { bean ->
            bean.product_payment == ThirdPayUtils.selectedThirdPay.payment
        } ?: emptyList()
        viewSubscription.setVipData(items.toMutableList())
    }

    /**
     * With no recharge data loaded, the screen closes straight away. Otherwise the retention flow
     * decides whether to close.
     */
    private fun handleBack() {
        if (mRechargeBloc?.rechargeData == null) {
            finish()
        } else {
            retainBeforeClose()
        }
    }

    /**
     * Runs on the UI thread through the bloc listener. The lists are reloaded without clearing the
     * finish flags, so the first list response already re-renders the page.
     */
    private fun handleGooglePayResult(data: VerifyOrderEntity, isCheckOrder: Boolean) {
        // Set first, so a back press made after this purchase skips the retention offer.
        isBuySuccess = true// 解决支付成功，弹出延期挽留弹窗
        requestData()
        hideDefaultLoading()
        RechargeOffUtils.dismissDialog(supportFragmentManager)
        // The user-info result is handled in collectState, which saves it and broadcasts a
        // RechargeEvent.
        viewModel?.dispatchIntent(RechargeViewIntent.GetUserInfo)
        // When isCheckOrder is true, the order was restored rather than just bought, so only a
        // toast is shown and no purchase event is sent.
        if (isCheckOrder) {
            ToastUtils.showByCustomView(getString(R.string.iap_recharge_restored_title))
        } else {
            // Type 1 is handled as a coin purchase, with a dialog showing coin and bonus. Types 2
            // and 6 to 14 count as VIP activation. Any other type gets no UI and no eventRecharge
            // call.
            when (data.trade_type) {
                1 -> {
                    val rechargeSuccessDialog =
                        RechargeSuccessDialog.newInstance(data.coin, data.bonus)
                    rechargeSuccessDialog.setListener(object :
                        RechargeSuccessDialog.RechargeListener {
                        override fun onConfirm() {

                        }

                        override fun onDialogDismiss() {

                        }
                    })
                    rechargeSuccessDialog.show(supportFragmentManager, "rechargeSuccess")
                    eventRecharge(
                        this,
                        data
                    )
                }

                // VIP activation also closes the entrance and the home sales dialog before
                // logging.
                2, 6, 7, 8, 9, 10, 11, 12, 13, 14 -> {
                    ToastUtils.showByCustomView(getString(R.string.vip_successfully_activated_toast))
                    AppActiveUtils.closeEntrance()
                    SalesSchemeUtils.closeHomePageDialog()
                    FireBaseAnalyticsTool.logEvent(
                        "vs_vip_subscribe_success",
                        "app_version",
                        "4.7.0"
                    )
                    eventRecharge(
                        this,
                        data
                    )
                }
            }
        }
    }

    /**
     * Reports the purchase to analytics. The profile recharge event is skipped only when the
     * pending order came from the retention dialog (origin 24). The third-party event is always
     * sent.
     */
    private fun eventRecharge(
        activity: RechargeActivity,
        entity: VerifyOrderEntity
    ) {
        /*留存弹窗购买时不上报*/
        if (mRechargeBloc == null || mRechargeBloc?.tempOrder == null || mRechargeBloc?.tempOrder?.rechargeOriginate != 24) {
            ProfileEvent.profilePageRecharge(
                this.mRechargeBloc?.tempOrder?.productPrice.toString(), entity.trade_type.toString(), mRechargeDisplayStyle, FlexConfig.get().recharge_template_id, from
            )
        }

        // A null payment counts as 1. Payment 1 always reports the default platform and payment
        // names. Any other value uses the selected third-party entry, falling back to the defaults
        // when a field is null.
        val platform = this.mRechargeBloc?.mPayment ?: 1
        val platformName: String = if (platform == 1) ThirdPayUtils.DEFAULT_PLATFORM else ThirdPayUtils.selectedThirdPay.platform
            ?: ThirdPayUtils.DEFAULT_PLATFORM
        val paymentName: String = if (platform == 1) ThirdPayUtils.DEFAULT_PAYMENT_NAME else ThirdPayUtils.selectedThirdPay.payment_name
            ?: ThirdPayUtils.DEFAULT_PAYMENT_NAME
        CommonEvent.thirdPartyPaymentBuy(
            platformName,
            paymentName,
            this.mRechargeBloc?.tempOrder?.productType.toString(),
            this.mRechargeBloc?.tempOrder?.productPrice.toString(),
            this.mRechargeBloc?.tempOrder?.rechargeOriginate.toString(),
            isSuccess = true,
            infoData = this.mRechargeBloc?.infoData,
            realPlatformName = this.mRechargeBloc?.mRealPlatformName,
            realPaymentName = this.mRechargeBloc?.mRealPaymentName,
            discountPrice = this.mRechargeBloc?.tempOrder?.discount_price.toString()
        )
    }

    /**
     * Also called from collectState on errors, so the bloc's loading indicator is cleared
     * whichever path ends the request.
     */
    fun hideDefaultLoading() {
        mRechargeBloc?.dismissLoading()
    }

    /**
     * Only style 2 reorders the modules. The special widget is pinned to the parent top,
     * subscription goes below the grid, and help goes below subscription. Setting a constraint to
     * -1 clears it, since that is ConstraintLayout's unset value. Style 3 gets the new background
     * from initData but keeps the default order.
     */
    private fun onLayout() = binding?.apply {
        if (mRechargeDisplayStyle == 2) {
            (viewRechargeSpecial.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.topToBottom = -1
                this.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            }
            viewRechargeSpecial.requestLayout()

            (viewSubscription.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.topToTop = -1
                this.topToBottom = viewRechargeGrid.id
            }
            viewSubscription.requestLayout()

            (tvHelp.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.topToBottom = -1
                this.topToBottom = viewSubscription.id
            }
            tvHelp.requestLayout()
        }
    }

    /**
     * Both the coin and VIP lists are requested for the charge location. The listener counts one
     * response per list type.
     */
    private fun requestData() {
        mRechargeBloc?.requestRechargeData(RechargeLocation.CHARGE.value, VipRechargeLocation.CHARGE.value)
    }

    /**
     * Flag 1 comes from showData, after every render. Flag 2 comes from the restore button.
     * Without Google Play services, a toast is posted to the UI thread and nothing is queried.
     */
    private fun restoreOrder(flag: Int) {
        // 检查设备是否支持Google Play服务
        if (!AppUtil.isSupportGoogleService()) {
            runOnUiThread {
                ToastUtils.showByCustomView(getString(R.string.google_play_service_unavailable), false)
            }
        } else {
            mRechargeBloc?.queryNeedRestoreOrder(flag)
        }
    }

    /**
     * Called only when recharge data exists. If newInstance returns null for origin 24, the screen
     * just finishes.
     */
    private fun retainBeforeClose() {
        if (isBuySuccess) {
            finish()
            return
        }

        val rechargeOfferDialog = RechargeOfferDialog.newInstance(24)
        if (rechargeOfferDialog == null) {
            finish()
        } else {
            rechargeOfferDialog.show(supportFragmentManager, "recharge_off")
            rechargeOfferDialog.setOnRechargeOffListener(object : RechargeOfferDialog.OnRechargeOffListener {
                override fun onDismissClose() {

                }

                // When the offer expires, the dialog closes unless a purchase is in progress. With
                // no bloc, the dialog stays open.
                override fun onTimerFinish() {
                    mRechargeBloc?.let { mBloc ->
                        if (!mBloc.isBuying) {
                            rechargeOfferDialog.dismissAllowingStateLoss()
                        }
                    }
                }

                override fun onShow(chargeItem: ChargeItemEntity) {
                }

                // Closing the offer makes each product widget refresh its items and the payment
                // picker restore its selection.
                override fun onClickClose() {
                    binding?.viewSubscription?.replaceItem()
                    binding?.viewRechargeSpecial?.replaceItem()
                    binding?.viewRechargeGrid?.replaceItem()
                    binding?.vThirdPay?.findSelected()
                }

                // Buying from the dialog uses the dialog's origin, which eventRecharge checks to
                // skip the profile event.
                override fun onBuy(chargeItem: ChargeItemEntity, originate: Int) {
                    createOrder(chargeItem, originate)
                }
            })
        }
    }

    /**
     * Fills all three widgets from one response and switches to content. It then checks for orders
     * to restore, which happens on every render. The exposure event is posted so that it runs
     * after the refresh layout is laid out.
     */
    private fun showData(rechargeListEntity: RechargeListEntity) {
        binding?.apply {
            fetchVipList(rechargeListEntity)
            viewRechargeSpecial.setData(rechargeListEntity.bannerLevelList?.toMutableList())
            viewRechargeGrid.setData(rechargeListEntity.normalLevelList?.toMutableList())
            refreshLayout.finishLoadMoreWithNoMoreData()
            handleStateView(multiStateView, MultiStateView.ViewState.CONTENT)

            restoreOrder(1)
            refreshLayout.post {
                PageExposeUtils.topUpPage(isFrame = true)
            }
        }
    }

    /**
     * Collects only while resumed, so states emitted in the background are handled on return.
     * clearState runs after every state, whether or not it was handled.
     */
    override fun collectState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.run {
                    rechargeViewState.collect { state ->
                        when (state) {
                            is RechargeViewState.HandleError -> {
                                hideDefaultLoading()
                                ToastUtils.showByCustomView(state.errorMsg, false)
                            }

                            is RechargeViewState.GetUserInfoSuccess -> {
                                saveUserInfoAndCheckGroup(state.userInfo)
                                EventUtil.sendRechargeSuccessEvent(RechargeEvent(true))
                            }

                            else -> {

                            }
                        }
                        clearState()
                    }
                }
            }
        }
    }

    /**
     * A user-group change clears both finish flags before reloading, so the page redraws only
     * after both new lists arrive.
     */
    override fun createObserver() {
        super.createObserver()
        LiveEventBus.get("user_group_change_event", UserGroupChangeEvent::class.java)
            .observe(this) {
                isQueryFinishRecharge = false
                isQueryFinishVip = false
                requestData()
            }
    }

    /**
     * Creates the bloc, reads the origin and builds the help text. It shows the cached payment
     * methods, starts a network refresh of them, applies the display style and requests the lists.
     * The two help links open the help center and the feedback page.
     */
    override fun initData() {
        super.initData()

        baseUrl = "https://msite.example/"

        mRechargeBloc = RechargeBloc(this, supportFragmentManager, tag = RechargeActivity::class.java.simpleName)
        from = intent.getStringExtra(KEY_FROM) ?: ""

        binding?.apply {
            initBar(vTop)

            val step1Desc = getString(R.string.all_subscription_description_android)
            val link1 = getString(R.string.iap_purchase_help_qa_title)
            val link2 = getString(R.string.iap_purchase_help_feedback_title)
            val step1Title = getString(R.string.iap_purchase_help_qa_title)
            val step2Title = getString(R.string.iap_purchase_help_feedback_title)
            val description = step1Desc + " " + getString(R.string.iap_format_purchase_help_title, step1Title, step2Title) + "\n"

            TextUtil.createLink(tvHelp, description, link1, link2, color = "#266FFF", clickListener = object : TextUtil.DoubleTextClickListener {
                override fun onFirstTextClick() {
                    NavigationHelper.openHelpCenterActivity(this@RechargeActivity, true)
                }

                override fun onSecondTextClick() {
                    NavigationHelper.openFeedback(this@RechargeActivity, true)
                }
            })

            // The cached list is shown first with every entry deselected. If it is empty, the
            // payment section keeps its layout visibility until the network result arrives.
            val thirdPays = ThirdPayUtils.thirdPays
            if (thirdPays.isNotEmpty()) {
                thirdPays.forEach { bean ->
                    bean.isSelected = false
                }
                if (activityIsActive()) {
                    vThirdPayEmpty.isVisible = thirdPays.isNotEmpty()
                    clThirdPay.isVisible = thirdPays.isNotEmpty()
                    vThirdPay.setThirdPays(thirdPays, 16, 16, 16)
                    clThirdPay.setOnClickListener { }
                }
            }

            // Fixed request values: pay source 0, origin 5 for the exposure event, and icon
            // preloading turned off.
            val cacheKey = 0
            val isCache = false
            val originate = 5

            getDefaultCoroutineScope().launch {
                try {
                    // Without a network, an empty list is reported and shown. Both payment views
                    // are hidden because their visibility follows isNotEmpty.
                    if (!NetworkMonitor.hasNet) {
                        val result: MutableList<ThirdPayEntity> = ArrayList()
                        CommonEvent.thirdPartyPaymentShow(result, originate)

                        if (activityIsActive()) {
                            vThirdPayEmpty.isVisible = result.isNotEmpty()
                            clThirdPay.isVisible = result.isNotEmpty()
                            vThirdPay.setThirdPays(result, 16, 16, 16)
                            clThirdPay.setOnClickListener { }
                        }
                    } else {
                        // The request runs on IO with the player count and pay source. The
                        // response is then handled on Main, because it touches views.
                        val response = withContext(Dispatchers.IO) {
                            val ext = mapOf(
                                "watch_num" to CommonUtils.getPlayerCount().toString(),
                                "pay_source" to cacheKey.toString()
                            )
                            RetrofitClient.service.getThirdPartyPayment(ext)
                        }

                        withContext(Dispatchers.Main) {
                            // On success, the shared ThirdPayUtils.thirdPays list is replaced in
                            // place. The same list instance is also what the cached display used.
                            if (response.code == 0 && response.data != null) {
                                val result: MutableList<ThirdPayEntity> = response.data!!
                                ThirdPayUtils.apply {
                                    mInfoData = response.info
                                    log("===三方支付== 用户分层数据：$mInfoData")
                                    thirdPays.clear()
                                    thirdPays.addAll(result)
                                    CommonEvent.thirdPartyPaymentShow(result, originate)

                                    if (activityIsActive()) {
                                        vThirdPayEmpty.isVisible = result.isNotEmpty()
                                        clThirdPay.isVisible = result.isNotEmpty()
                                        vThirdPay.setThirdPays(result, 16, 16, 16)
                                        clThirdPay.setOnClickListener { }
                                    }

                                    if (isCache) {
                                        this.preLoadThirdPayIcon()
                                    }
                                }
                            } else {
                                // A non-zero code or null data falls back to an empty list, which
                                // hides the payment section.
                                val code = response.code
                                val message = response.msg
                                val result: MutableList<ThirdPayEntity> = ArrayList()
                                CommonEvent.thirdPartyPaymentShow(result, originate)
                                if (activityIsActive()) {
                                    vThirdPayEmpty.isVisible = result.isNotEmpty()
                                    clThirdPay.isVisible = result.isNotEmpty()
                                    vThirdPay.setThirdPays(result, 16, 16, 16)
                                    clThirdPay.setOnClickListener { }
                                }
                            }
                        }
                    }
                } catch (e: Throwable) {
                    withContext(Dispatchers.Main) {
                        if (e is Exception) BaseConstant.fetchCode(e)
                        val message = e.message
                        val result: MutableList<ThirdPayEntity> = ArrayList()
                        CommonEvent.thirdPartyPaymentShow(result, originate)
                        if (activityIsActive()) {
                            vThirdPayEmpty.isVisible = result.isNotEmpty()
                            clThirdPay.isVisible = result.isNotEmpty()
                            vThirdPay.setThirdPays(result, 16, 16, 16)
                            clThirdPay.setOnClickListener { }
                        }
                    }
                }
            }

            // Read before onLayout, which needs it. The new top background is used for any style
            // above 1.
            mRechargeDisplayStyle = FlexConfig.get().recharge_display_style
            vTopBg.background = ContextCompat.getDrawable(this@RechargeActivity, if (mRechargeDisplayStyle > 1) R.mipmap.ic_recharge_top_bg_new else R.mipmap.ic_recharge_top_bg)
            onLayout()
        }

        if (from.isNotEmpty()) {
            //进入页面
            ProfileEvent.profileTopUpPageShow(from, mRechargeDisplayStyle, FlexConfig.get().recharge_template_id)
        }

        //曝光 第一次进入页面
        PageExposeUtils.topUpPage(isStart = true)
        // Analytics are sent before the first list request, and the flags start false, so both
        // responses are needed for the first render.
        requestData()
    }

    /**
     * Retry on the error and empty views, and pull to refresh, all call requestData without
     * clearing the finish flags.
     */
    override fun initListener() {
        super.initListener()
        binding?.apply {
            ivBack.setOnClickListener { handleBack() }
            tvRestore.setOnClickListener { restoreOrder(2) }

            multiStateView.getView(MultiStateView.ViewState.ERROR)
                ?.findViewById<TextView>(R.id.tvRetry)
                ?.setOnClickListener {
                    requestData()
                }

            multiStateView.getView(MultiStateView.ViewState.EMPTY)
                ?.findViewById<TextView>(R.id.tvRetry)
                ?.setOnClickListener {
                    requestData()
                }

            refreshLayout.setOnRefreshListener({
                requestData()
            })

            viewRechargeGrid.setOnRechargeGridListener(object : RechargeGridWidget.OnRechargeGridListener {
                override fun onBuy(item: ChargeItemEntity) {
                    // Origin 25 marks an item with a running retention countdown, and 5 marks a
                    // plain one. The same rule is used in the VIP and special widgets.
                    createOrder(item, if (item.retention_countdown > 0) 25 else 5)
                }
            })
            viewSubscription.setOnVipListener(object : VipWidget.OnVipListener {
                override fun onBuy(item: ChargeItemEntity) {
                    createOrder(item, if (item.retention_countdown > 0) 25 else 5)
                }
            })
            viewRechargeSpecial.setOnRechargeSpecialListener(object : RechargeSpecialWidget.OnRechargeSpecialListener {
                override fun onBuy(item: ChargeItemEntity) {
                    createOrder(item, if (item.retention_countdown > 0) 25 else 5)
                }
            })
            // Changing the payment method re-filters the VIP list from the bloc's data, since
            // fetchVipList keeps only items for the selected payment. The other two widgets are
            // just notified.
            vThirdPay.setOnSelectedPaymentListener(object : ThirdPayListView.OnSelectedPaymentListener {
                override fun onSelected(thirdPay: ThirdPayEntity, isClick: Boolean) {
                    //重置曝光
                    vipExposeHelper?.reset()
                    viewSubscription.notifyData()
                    mRechargeBloc?.rechargeData?.let { fetchVipList(it) }
                    //重置曝光
                    specialExposeHelper?.reset()
                    viewRechargeSpecial.notifyData()
                    //重置曝光
                    gridExposeHelper?.reset()
                    viewRechargeGrid.notifyData()
                }
            })

            // Each helper is tied to the activity lifecycle and reports exposed positions with the
            // bloc's current layered-user info.
            gridExposeHelper = ExposeHelper(lifecycle, viewRechargeGrid.recyclerView).apply {
                addHandler(object : ScrollExposeHandler() {
                    override fun onItemsExpose(posList: List<Int>) {
                        CommonEvent.onItemsExpose(viewRechargeGrid.items, posList, mRechargeBloc?.infoData)
                    }
                })
            }

            vipExposeHelper = ExposeHelper(lifecycle, viewSubscription.recyclerView).apply {
                addHandler(object : ScrollExposeHandler() {
                    override fun onItemsExpose(posList: List<Int>) {
                        CommonEvent.onItemsExpose(viewSubscription.items, posList, mRechargeBloc?.infoData)
                    }
                })
            }

            specialExposeHelper = ExposeHelper(lifecycle, viewRechargeSpecial.recyclerView).apply {
                addHandler(object : ScrollExposeHandler() {
                    override fun onItemsExpose(posList: List<Int>) {
                        CommonEvent.onItemsExpose(viewRechargeSpecial.items, posList, mRechargeBloc?.infoData)
                    }
                })
            }
        }

        // Every callback switches to the UI thread before touching the flags or views.
        mRechargeBloc?.setRechargeListener(object : RechargeBloc.RechargeBlocListener {
            // Type 2 marks the VIP list and any other type marks the coin list. For example, a
            // type 1 response followed by a type 2 response renders once, on the second.
            override fun queryListSuccess(type: Int, rechargeData: RechargeListEntity, isPreLoad: Boolean) {
                this@RechargeActivity.runOnUiThread {
                    if (type == 2) {
                        isQueryFinishVip = true
                    } else {
                        isQueryFinishRecharge = true
                    }
                    if (isQueryFinishRecharge && isQueryFinishVip) {
                        PageExposeUtils.topUpPage(isInterface = true, state = 1)
                        binding!!.apply {
                            handleStateView(multiStateView, MultiStateView.ViewState.CONTENT)
                            mRechargeBloc?.rechargeData?.let { showData(it) }
                            refreshLayout?.setEnableLoadMore(false)
                            refreshLayout?.finishLoadMore()
                        }
                    }
                }
            }

            // Failures also count as finished. An unknown type marks both lists, so the page still
            // renders whatever rechargeData the bloc holds, with exposure state 0.
            override fun queryListFailed(type: Int, rechargeData: RechargeListEntity, isPreLoad: Boolean) {
                this@RechargeActivity.runOnUiThread {
                    checkFinish(type)
                    if (isQueryFinishRecharge && isQueryFinishVip) {
                        PageExposeUtils.topUpPage(isInterface = true, state = 0)
                        binding!!.apply {
                            handleStateView(multiStateView, MultiStateView.ViewState.CONTENT)
                            mRechargeBloc?.rechargeData?.let { showData(it) }
                            refreshLayout?.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
            }

            override fun googlePaySuccess(data: VerifyOrderEntity, isCheckOrder: Boolean) {
                this@RechargeActivity.runOnUiThread {
                    handleGooglePayResult(data, isCheckOrder)
                }
            }

            // Type 1 is coin, type 2 is VIP, and any other value is treated as both.
            private fun checkFinish(type: Int) {
                when(type) {
                    1 -> isQueryFinishRecharge  = true
                    2 -> isQueryFinishVip = true
                    else -> {
                        isQueryFinishRecharge = true
                        isQueryFinishVip = true
                    }
                }
            }
        })
    }

    /**
     * Disabled because initData calls initBar on vTop itself.
     */
    override fun isInitBar() = false

    /**
     * Routed through handleBack, so the retention offer can appear instead of closing.
     */
    override fun onBackPressed() {
        handleBack()
    }

    /**
     * Releases the payment picker, the bloc and the widgets, then stops the shared countdown that
     * fetchVipList also stops.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.apply {
            vThirdPay.destroy()
            mRechargeBloc?.destroyRecharge()
            viewSubscription.destroy()
            viewRechargeSpecial.destroy()
            viewRechargeGrid.destroy()
        }
        CountDownTimerUtil.getInstance().stopCountDown()
    }

    /**
     * setIntent makes later getIntent calls return the new intent before the bloc handles it.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        mRechargeBloc?.onNewIntent(intent)
    }

    /**
     * Lets the bloc refresh its content listener when the screen comes back from being stopped.
     */
    override fun onRestart() {
        super.onRestart()
        mRechargeBloc?.updateContentListener()
    }

    /**
     * Every resume refreshes the user info and asks the bloc for any pending third-party payment
     * result.
     */
    override fun onResume() {
        super.onResume()
        viewModel?.dispatchIntent(RechargeViewIntent.GetUserInfo)
        mRechargeBloc?.getThirdPartPaymentResult(this)
    }
}
