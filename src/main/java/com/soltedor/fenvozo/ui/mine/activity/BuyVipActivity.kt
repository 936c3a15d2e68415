/*
 * Shows the VIP purchase page. It asks RechargeBloc for VIP and recharge data and waits until both
 * queries report back. It then filters the subscription list by the payment method chosen in
 * ThirdPayListView and shows the result in VipPageAdapter. Selecting an item or tapping buy turns
 * that item into an order through RechargeBloc.createOrder, with an originate code picked from
 * retention_countdown and isPlayerInto. A separate coroutine loads third-party payment methods
 * into the shared ThirdPayUtils.thirdPays and the payment view, and picking a method refilters the
 * list. A verified Google payment refreshes user info and posts a success event; a new purchase
 * also logs analytics and closes the page, while a restore only shows a toast.
 */
package com.soltedor.fenvozo.ui.mine.activity

import android.content.Intent
import android.text.Html
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.ext.removeAnimate
import com.soltedor.base.util.LanguageUtil
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.billing.RechargeBloc
import com.soltedor.fenvozo.databinding.ActivityVipBuyBinding
import com.soltedor.fenvozo.event.BuyVipSuccessEvent
import com.soltedor.fenvozo.event.UserGroupChangeEvent
import com.soltedor.fenvozo.event.appevent.CommonEvent
import com.soltedor.fenvozo.event.appevent.ProfileEvent
import com.soltedor.fenvozo.event.appevent.expose.ExposeHelper
import com.soltedor.fenvozo.event.appevent.expose.PageExposeUtils
import com.soltedor.fenvozo.event.appevent.expose.ScrollExposeHandler
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.ui.dialog.RechargeOfferDialog
import com.soltedor.fenvozo.ui.mine.action.BuyVipViewIntent
import com.soltedor.fenvozo.ui.mine.adapter.VipPageAdapter
import com.soltedor.fenvozo.ui.mine.state.BuyVipViewState
import com.soltedor.fenvozo.ui.mine.viewmodel.BuyVipVM
import com.soltedor.fenvozo.util.AppActiveUtils
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.CommonUtils
import com.soltedor.fenvozo.util.CountDownTimerUtil
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.OSUtil
import com.soltedor.fenvozo.util.RechargeOffUtils
import com.soltedor.fenvozo.util.SalesSchemeUtils
import com.soltedor.fenvozo.util.ThirdPayUtils
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.utils.FireBaseAnalyticsTool
import com.soltedor.fenvozo.widget.ThirdPayListView
import com.soltedor.network.constant.NetWorkConstant
import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.network.entity.RechargeListEntity
import com.soltedor.network.entity.RechargeLocation
import com.soltedor.network.entity.ThirdPayEntity
import com.soltedor.network.entity.VerifyOrderEntity
import com.soltedor.network.utils.defaultCoroutineScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * BaseVMActivity supplies binding and viewModel and drives the initData, initListener,
 * collectState and createObserver hooks. mRechargeBloc is created in initData, so
 * setRechargeListener in initListener only takes effect if initData has already run.
 */
class BuyVipActivity : BaseVMActivity<ActivityVipBuyBinding, BuyVipVM>() {

    /**
     * Read from the isPlayerInto intent extra in initData. It switches the order originate codes
     * (30/32 instead of 13/27), the offer dialog code (31 instead of 26) and both flags passed to
     * destroyRecharge.
     */
    private var isPlayerInto = false

    /**
     * These flags become true as the recharge-list and VIP-list queries report back, on success or
     * on failure. showData runs only once both are set, and a user group change clears them before
     * querying again.
     */
    private var isQueryFinishRecharge = false
    private var isQueryFinishVip = false

    /**
     * Created in initListener over rcvData. It is reset whenever the payment method changes, so
     * exposure reporting starts again for the newly filtered list.
     */
    private var vipExposeHelper: ExposeHelper? = null
    private var buyVipListAdapter = VipPageAdapter()

    /**
     * 支付的相关操作对象
     */
    private var mRechargeBloc: RechargeBloc? = null
    /**
     * Copied from NetWorkConstant.BASE_URL in initData and prefixed to the agreement and privacy
     * page paths.
     */
    private var baseUrl = ""

    override fun initBinding() = ActivityVipBuyBinding.inflate(layoutInflater)

    override fun isInitBar() = false
    /**
     * Makes the item at selectPosition the only selected one and immediately creates an order for
     * it. Every selected item is cleared first, each with its own notify. An out-of-range position
     * leaves nothing selected and creates no order. Example: tapping position 2 while item 0 is
     * selected notifies rows 0 and 2, then orders item 2.
     */
    private fun changeSelectState(selectPosition: Int) {
        // 清除其他所有选中项
        buyVipListAdapter.items.forEachIndexed { index, item ->
            if (item.is_selected == 1) {
                item.is_selected = 0
                buyVipListAdapter.notifyItemChanged(index)
            }
        }

        var selectedItem: ChargeItemEntity? = null
        // 设置当前项为选中
        if (selectPosition >= 0 && selectPosition < buyVipListAdapter.itemCount) {
            buyVipListAdapter.items[selectPosition].is_selected = 1
            buyVipListAdapter.notifyItemChanged(selectPosition)
            selectedItem = buyVipListAdapter.items[selectPosition]
        }
        selectedItem?.let {
            // Originate codes are checked top to bottom. retention_countdown 5 with isPlayerInto
            // true gives 32, and countdown 5 without it gives 27. Countdown 0 with isPlayerInto
            // gives 30, and anything else gives 13. The buy button uses the same table.
            val originate = when {
                it.retention_countdown > 0 && isPlayerInto -> 32
                it.retention_countdown > 0 -> 27
                isPlayerInto -> 30
                else -> 13
            }
            // The other createOrder arguments are fixed at 1, 0, 1 here, matching the buy button
            // and the offer dialog's onBuy.
            mRechargeBloc?.createOrder(it, 1, 0, 1, originate)
        }
    }

    /**
     * 按支付方式切换 VIP 订阅列表；「恢复」仅查订单，不调用此方法。
     */
    private fun fetchVipList() {
        // This runs on every payment-method change as well as on first display, so the shared
        // countdown is stopped each time the list is rebuilt.
        CountDownTimerUtil.getInstance().stopCountDown()
        // Keeps only products whose product_payment equals the payment of
        // ThirdPayUtils.selectedThirdPay. With no rechargeData or no subscribeVipList, found is
        // null and the list is cleared, just as it is for an empty match.
        val found = mRechargeBloc?.rechargeData?.subscribeVipList?.filter {
            it.product_payment == ThirdPayUtils.selectedThirdPay?.payment
        }
        if (found.isNullOrEmpty()) {
            buyVipListAdapter.submitList(emptyList())
        } else {
            // An existing selection is kept; otherwise the first filtered product is selected, so
            // a non-empty list always gives the buy button a target. The flag is set on the same
            // entity objects held in rechargeData, so it stays set across later filters.
            if (found.none { it.is_selected == 1 }) {
                found[0].is_selected = 1
            }
            buyVipListAdapter.submitList(found)
            // Passes false to RechargeOffUtils.getRechargeOffItem, unlike the default true used
            // after the offer dialog is closed.
            replaceItem(false)
        }
    }

    /**
     * With no rechargeData yet, the page simply closes. Otherwise it asks RechargeOfferDialog for
     * an offer with code 31 or 26, depending on isPlayerInto. A null dialog also closes the page.
     * A shown dialog keeps the page open until the user buys or closes it, or its timer ends.
     */
    private fun handleBack() {
        if (mRechargeBloc?.rechargeData == null) {
            finish()
            return
        }
        val dialogOff = RechargeOfferDialog.newInstance(
            if (isPlayerInto)
                31
            else
                26
        )
        if (dialogOff != null) {
            dialogOff.show(supportFragmentManager, "recharge_off")
            dialogOff.setOnRechargeOffListener(object :
                RechargeOfferDialog.OnRechargeOffListener {
                override fun onShow(chargeItem: ChargeItemEntity) {
                }

                // A purchase from the offer uses the originate code that the dialog supplies, not
                // the page's own table.
                override fun onBuy(chargeItem: ChargeItemEntity, originate: Int) {
                    mRechargeBloc?.createOrder(chargeItem, 1, 0, 1, originate)
                }

                override fun onDismissClose() {
                }

                // Closing the offer swaps the offer item into the list through replaceItem, using
                // its default true.
                override fun onClickClose() {
                    replaceItem()
                    binding?.vThirdPay?.findSelected()

                }

                // When its timer runs out, the dialog is dismissed only if no purchase is in
                // progress. isBuying is null when mRechargeBloc is null, and that also keeps the
                // dialog open.
                override fun onTimerFinish() {
                    if (mRechargeBloc?.isBuying == false) {
                        dialogOff.dismissAllowingStateLoss()
                    }
                }
            })
        } else {
            finish()
        }
    }

    /**
     * Everything is posted with runOnUiThread because it touches views and toasts. User info is
     * refreshed and the success event posted for both a new purchase and a restore. Only a new
     * purchase logs analytics, closes the entrances and finishes the page.
     */
    private fun handleGooglePayResult(pay: VerifyOrderEntity, isCheckOrder: Boolean) {
        runOnUiThread {
            viewModel?.dispatchIntent(BuyVipViewIntent.GetUserInfo)
            EventUtil.sendBuyVipSuccessEvent(BuyVipSuccessEvent(true))
            val order = mRechargeBloc?.tempOrder
            val mPayment = mRechargeBloc?.mPayment ?: 1
            // mPayment 1 reports the default platform and payment name, and so does a missing
            // mRechargeBloc, since it falls back to 1. Any other value uses the selected
            // third-party method, or the defaults if none is selected.
            val platform = if (mPayment == 1) {
                ThirdPayUtils.DEFAULT_PLATFORM
            } else {
                ThirdPayUtils.selectedThirdPay?.platform
                    ?: ThirdPayUtils.DEFAULT_PLATFORM
            }
            val payment = if (mPayment == 1) {
                ThirdPayUtils.DEFAULT_PAYMENT_NAME
            } else {
                ThirdPayUtils.selectedThirdPay?.payment_name
                    ?: ThirdPayUtils.DEFAULT_PAYMENT_NAME
            }
            // isCheckOrder marks a restored order: only the restored toast is shown and the page
            // stays open.
            if (isCheckOrder) {
                ToastUtils.showByCustomView(getString(R.string.iap_recharge_restored_title))
            } else {
                // String templates turn a null order or field into the text "null" in this event.
                com.soltedor.fenvozo.event.appevent.CommonEvent.thirdPartyPaymentBuy(
                    platform = platform,
                    paymentName = payment,
                    productType = "${order?.productType}",
                    price = "${order?.productPrice}",
                    rechargeOriginate = "${order?.rechargeOriginate}",
                    isSuccess = true,
                    infoData = mRechargeBloc?.infoData,
                    realPlatformName = mRechargeBloc?.mRealPlatformName,
                    realPaymentName = mRechargeBloc?.mRealPaymentName,
                    discountPrice = "${order?.discount_price}"
                )
                FireBaseAnalyticsTool.logEvent(
                    "vs_vip_subscribe_success",
                    "app_version",
                    "4.7.0"
                )

                // Orders whose rechargeOriginate is 26 skip this profile event. A null order does
                // not equal 26, so it still sends the event, with "null" as the price.
                if (order?.rechargeOriginate != 26) {
                    ProfileEvent.profileVipPageRecharge("${order?.productPrice}")
                }
                ToastUtils.showByCustomView(getString(R.string.vip_successfully_activated_toast))
                AppActiveUtils.closeEntrance()
                SalesSchemeUtils.closeHomePageDialog()
                finish()
            }
        }
    }

    /**
     * source is 1 for the automatic check after data loads and 2 for the restore links. Without
     * Google services, only a toast is shown and no query runs.
     */
    private fun restoreOrder(source: Int) {
        if (AppUtil.isSupportGoogleService()) {
            mRechargeBloc?.queryNeedRestoreOrder(source)
        } else
            runOnUiThread {
                ToastUtils.showByCustomView(getString(R.string.google_play_service_unavailable), false)
            }
    }

    /**
     * Called once both list queries have reported back. The list is built and the content state
     * shown on the UI thread, and the exposure report is posted to run after rcvData lays out.
     * Both callers already run inside runOnUiThread, so updateBottomText and the automatic restore
     * query (source 1) also run there.
     */
    private fun showData() {
        runOnUiThread {
            binding?.apply {
                fetchVipList()
                handleStateView(multiStateView, MultiStateView.ViewState.CONTENT)
                rcvData.post {
                    PageExposeUtils.vipPage(isFrame = true)
                }
            }
        }
        updateBottomText()
        restoreOrder(1)
    }

    /**
     * 更新底部描述文案。
     * subscribeVipList 中有 product_type == 2 的商品时用订阅描述，否则用普通 VIP 描述。
     */
    private fun updateBottomText() {
        // Returns without changing the text when rechargeData is missing. Example: a list holding
        // product_type 1 and 2 uses the subscription description, while an empty or null list uses
        // the plain VIP one.
        val data = mRechargeBloc?.rechargeData ?: return
        val hasSubscription = data.subscribeVipList?.any { it.product_type == 2 } == true
        if (hasSubscription) {
            binding?.tvVipBottomDesc?.text = getString(R.string.all_subscription_description_android)
        } else {
            binding?.tvVipBottomDesc?.text = getString(R.string.all_vip_description)
        }
    }

    /**
     * Builds RechargeBloc before anything else uses it and sizes two status-bar placeholder views.
     * It then styles the links, shows the cached payment methods and refreshes them from the
     * server in a coroutine. Last, it starts the VIP data request, whose callbacks drive showData.
     */
    override fun initData() {
        super.initData()
        mRechargeBloc = RechargeBloc(
            this, supportFragmentManager, null,
            BuyVipActivity::class.java.simpleName
        )
        baseUrl = NetWorkConstant.BASE_URL
        isPlayerInto = intent.getBooleanExtra("isPlayerInto", false)
        binding?.apply {
            initBar(vTop)
            // Both placeholder views are set to the status bar height, read once and shared.
            val statusBarHeight = OSUtil.getCompatStatusBarHeight(this@BuyVipActivity)
            val paramsStatus = viewStatus.layoutParams
            paramsStatus.height = statusBarHeight
            viewStatus.layoutParams = paramsStatus
            val paramsStatus1 = viewStatus1.layoutParams
            paramsStatus1.height = statusBarHeight
            viewStatus1.layoutParams = paramsStatus1

            // Item animations are turned off, so per-row selection changes redraw without
            // animating.
            rcvData.itemAnimator = null
            rcvData.adapter = buyVipListAdapter
            rcvData.removeAnimate()
            // Each title is wrapped in <u> so Html.fromHtml renders it underlined;
            // FROM_HTML_MODE_LEGACY needs API 24.
            tvUserAgreement.text = Html.fromHtml(
                "<u>" + getString(R.string.common_user_agreement_title) + "</u>",
                Html.FROM_HTML_MODE_LEGACY
            )
            tvPrivacyPolicy.text = Html.fromHtml(
                "<u>" + getString(R.string.common_privacy_policy_title) + "</u>",
                Html.FROM_HTML_MODE_LEGACY
            )

            tvRestore.text = Html.fromHtml(
                "<u>" + getString(R.string.iap_restore_title) + "</u>",
                Html.FROM_HTML_MODE_LEGACY
            )

            // Source code passed to the payment-show analytics event: 30 when entered from the
            // player, otherwise 13.
            val source = if (isPlayerInto)
                30
            else
                13

            // Cached methods from ThirdPayUtils are shown at once, after every isSelected flag is
            // cleared. Inside this branch the list is non-empty, so the view becomes visible.
            val thirdPay = ThirdPayUtils.thirdPays
            if (thirdPay.isNotEmpty()) {
                thirdPay.forEach {
                    it.isSelected = false
                }
                if (activityIsActive()) {
                    vThirdPay.visibility =
                        if (thirdPay.isEmpty()) View.GONE else View.VISIBLE
                    vThirdPay.hintTitle()
                    vThirdPay.setThirdPays(thirdPay, 16, 16, 16, true)
                }
            }
            // Refreshes the payment methods from the server. No network, a non-zero code, null
            // data and any thrown error all end the same way: the show event is logged with an
            // empty list and the payment view is hidden.
            defaultCoroutineScope.launch {
                try {
                    if (!NetworkMonitor.hasNet) {
                        val thirdPays = mutableListOf<ThirdPayEntity>()
                        com.soltedor.fenvozo.event.appevent.CommonEvent.thirdPartyPaymentShow(
                            thirdPays,
                            source
                        )
                        if (activityIsActive()) {
                            vThirdPay.visibility =
                                if (thirdPays.isEmpty()) View.GONE else View.VISIBLE
                            vThirdPay.hintTitle()
                            vThirdPay.setThirdPays(thirdPays, 16, 16, 16, true)
                        }
                        return@launch
                    }
                    // The request runs on the IO dispatcher, with the player count as watch_num
                    // and pay_source fixed to "0".
                    val response = withContext(Dispatchers.IO) {
                        val params = mapOf(
                            "watch_num" to CommonUtils.getPlayerCount().toString(),
                            "pay_source" to "0"
                        )
                        RetrofitClient.service.getThirdPartyPayment(params)
                    }
                    withContext(Dispatchers.Main) {
                        // On success, the shared ThirdPayUtils.thirdPays and mInfoData are
                        // replaced, so later reads of ThirdPayUtils see the new methods and info.
                        if (response.code == 0 && response.data != null) {
                            val thirdPays = response.data!!
                            val info = response.info
                            ThirdPayUtils.mInfoData = info
                            ThirdPayUtils.log("===三方支付== 用户分层数据：${ThirdPayUtils.mInfoData}")
                            thirdPays.let { list ->
                                ThirdPayUtils.thirdPays
                                    .clear()
                                ThirdPayUtils.thirdPays
                                    .addAll(list)
                            }
                            com.soltedor.fenvozo.event.appevent.CommonEvent.thirdPartyPaymentShow(
                                thirdPays,
                                source
                            )
                            // activityIsActive keeps the response, which can arrive after the page
                            // has gone, from updating the payment view.
                            if (activityIsActive()) {
                                vThirdPay.visibility =
                                    if (thirdPays.isEmpty()) View.GONE else View.VISIBLE
                                vThirdPay.hintTitle()
                                vThirdPay.setThirdPays(thirdPays, 16, 16, 16, true)
                            }
                        } else {
                            val thirdPays = mutableListOf<ThirdPayEntity>()
                            com.soltedor.fenvozo.event.appevent.CommonEvent.thirdPartyPaymentShow(
                                thirdPays,
                                source
                            )
                            if (activityIsActive()) {
                                vThirdPay.visibility =
                                    if (thirdPays.isEmpty()) View.GONE else View.VISIBLE
                                vThirdPay.hintTitle()
                                vThirdPay.setThirdPays(thirdPays, 16, 16, 16, true)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // Only Exception subclasses are passed to BaseConstant.fetchCode; any other
                    // Throwable just leads to the empty list.
                    withContext(Dispatchers.Main) {
                        (e as? Exception)?.let { BaseConstant.fetchCode(it) }
                        val thirdPays = mutableListOf<ThirdPayEntity>()
                        com.soltedor.fenvozo.event.appevent.CommonEvent.thirdPartyPaymentShow(
                            thirdPays,
                            source
                        )
                        if (activityIsActive()) {
                            vThirdPay.visibility =
                                if (thirdPays.isEmpty()) View.GONE else View.VISIBLE
                            vThirdPay.hintTitle()
                            vThirdPay.setThirdPays(thirdPays, 16, 16, 16, true)
                        }
                    }
                }
            }
        }

        // Exposure start is logged before the VIP data request, and the two query callbacks set in
        // initListener then fill the page.
        PageExposeUtils.vipPage(isStart = true)
        mRechargeBloc?.requestVipData(RechargeLocation.VIP_PAGE.value)
        ProfileEvent.profileVipPageShow()
    }

    /**
     * Wires up clicks, scrolling, exposure, payment selection and the RechargeBloc callbacks.
     */
    override fun initListener() {
        super.initListener()
        binding?.apply {
            ivBack.setOnClickListener { handleBack() }
            tvUserAgreement.setOnClickListener {
                // Both web links use baseUrl plus a fixed path, with the dark theme and the
                // current app language.
                NavigationHelper.openDefaultWeb(
                    this@BuyVipActivity,
                    getString(R.string.common_user_agreement_title),
                    baseUrl + "h5/userAgreement.html?theme=dark&lang=${LanguageUtil.getAppLanguage()}"
                )
            }
            tvPrivacyPolicy.setOnClickListener {
                NavigationHelper.openDefaultWeb(
                    this@BuyVipActivity,
                    getString(R.string.common_privacy_policy_title),
                    baseUrl + "h5/privacyPolicy.html?theme=dark&lang=${LanguageUtil.getAppLanguage()}"
                )
            }
            // Both restore links start a restore query with source 2.
            tvRestore.setOnClickListener {
                restoreOrder(2)
            }
            tvRestoreRight.setOnClickListener {
                restoreOrder(2)
            }
            // Orders the last item marked selected; with none selected, the tap does nothing. Its
            // originate code comes from the same table as in changeSelectState.
            tvBuyVip.setOnClickListener {
                var selectIndex = -1
                // 找到选中项
                buyVipListAdapter.items.forEachIndexed { index, item ->
                    if (item.is_selected == 1) {
                        selectIndex = index
                    }
                }
                if (selectIndex == -1) return@setOnClickListener
                val entity = buyVipListAdapter.items[selectIndex]
                val originate = when {
                    entity.retention_countdown > 0 && isPlayerInto -> 32
                    entity.retention_countdown > 0 -> 27
                    isPlayerInto -> 30
                    else -> 13
                }
                mRechargeBloc?.createOrder(entity, 1, 0, 1, originate)
            }
            // The top background appears once the user scrolls down and hides only at scroll
            // position 0. Scrolling up without reaching the top leaves it as it was.
            scrollContent.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
                if (scrollY > oldScrollY) {
                    ivScrollTopBg.visibility = View.VISIBLE
                }
                if (scrollY == 0) {
                    ivScrollTopBg.visibility = View.GONE
                }
            }
            vipExposeHelper = ExposeHelper(lifecycle, rcvData)
            // Exposed positions are reported against the adapter's current items, together with
            // RechargeBloc's infoData.
            vipExposeHelper?.addHandler(object : ScrollExposeHandler() {
                override fun onItemsExpose(posList: List<Int>) {
                    CommonEvent.onItemsExpose(
                        items = buyVipListAdapter.items,
                        posList = posList,
                        infoData = mRechargeBloc?.infoData
                    )
                }
            })

            vThirdPay.setOnSelectedPaymentListener(object :
                ThirdPayListView.OnSelectedPaymentListener {
                // Every selection, clicked or not, refilters the list and resets exposure
                // tracking.
                override fun onSelected(thirdPay: ThirdPayEntity, isClick: Boolean) {
                    // 仅按支付方式切换列表，不触发「恢复」查单
                    this@BuyVipActivity.fetchVipList()
                    vipExposeHelper?.reset()
                }
            })
        }
        // Tapping a product both selects it and creates an order at once.
        buyVipListAdapter.setOnItemClickListener { _, _, position ->
            changeSelectState(position)
        }
        mRechargeBloc?.setRechargeListener(object : RechargeBloc.RechargeBlocListener {
            // Query type 2 is the VIP list and any other type the recharge list. Example: if type
            // 1 arrives first, only isQueryFinishRecharge is set; when type 2 follows, both flags
            // are true and showData runs.
            override fun queryListSuccess(
                type: Int,
                result: RechargeListEntity,
                isPreLoad: Boolean
            ) {
                runOnUiThread {
                    when (type) {
                        2 -> {
                            isQueryFinishVip = true
                        }

                        else -> {
                            isQueryFinishRecharge = true
                        }
                    }
                    if (isQueryFinishVip && isQueryFinishRecharge) {
                        // The final argument is 1 here and 0 in queryListFailed.
                        PageExposeUtils.vipPage(false, false, true, 1)
                        showData()
                    }
                }
            }

            // Failures count as finished too, so the page still shows with whatever data exists.
            // Types other than 1 and 2 mark both queries done.
            override fun queryListFailed(
                type: Int,
                result: RechargeListEntity,
                isPreLoad: Boolean
            ) {
                runOnUiThread {
                    when (type) {
                        2 -> {
                            isQueryFinishVip = true
                        }

                        1 -> {
                            isQueryFinishRecharge = true
                        }

                        else -> {
                            isQueryFinishRecharge = true
                            isQueryFinishVip = true
                        }
                    }
                    if (isQueryFinishVip && isQueryFinishRecharge) {
                        PageExposeUtils.vipPage(false, false, true, 0)
                        showData()
                    }
                }
            }

            // RechargeBloc reports each verified Google payment here, for new purchases and
            // restored ones alike.
            override fun googlePaySuccess(result: VerifyOrderEntity, isCheckOrder: Boolean) {
                handleGooglePayResult(result, isCheckOrder)
            }
        })
    }

    /**
     * Collects view-model state only while the page is resumed. Each state is cleared after
     * handling, so it is not handled again when collection restarts on the next resume.
     */
    override fun collectState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.state?.collect {
                    when (it) {
                        is BuyVipViewState.HandleError -> {
                            ToastUtils.showByCustomView(it.errorMsg, false)
                        }

                        is BuyVipViewState.GetUserInfoSuccess -> {
                            // The user info fetched after a payment is saved, and the user group
                            // is checked.
                            saveUserInfoAndCheckGroup(it.userInfo)
                        }

                        else -> {}
                    }
                    viewModel?.clearState()
                }

            }

        }
    }

    override fun createObserver() {
        super.createObserver()
        // A user group change resets both query flags and requests the VIP data again, so showData
        // runs once more after both new responses.
        LiveEventBus.get("user_group_change_event", UserGroupChangeEvent::class.java)
            .observe(this) { event ->
                isQueryFinishRecharge = false
                isQueryFinishVip = false
                mRechargeBloc?.requestVipData(RechargeLocation.VIP_PAGE.value)
            }
    }

    /**
     * System back takes the same offer-dialog path as the back icon.
     */
    override fun onBackPressed() {
        handleBack()
    }

    /**
     * Swaps in the item RechargeOffUtils supplies, if any; a null result leaves the list
     * untouched.
     */
    fun replaceItem(isCloseDialog: Boolean = true) {
        RechargeOffUtils.getRechargeOffItem(isCloseDialog)?.let {
            buyVipListAdapter.replaceItem(it)
        }
    }

    /**
     * Checks for a pending third-party payment result each time the page comes back to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        mRechargeBloc?.getThirdPartPaymentResult(this)
    }

    /**
     * setIntent keeps getIntent current before RechargeBloc reads the new intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        mRechargeBloc?.onNewIntent(intent)
    }

    /**
     * Both destroyRecharge flags are true unless the page was opened from the player, and the
     * shared countdown is stopped as well.
     */
    override fun onDestroy() {
        super.onDestroy()
        mRechargeBloc?.destroyRecharge(!isPlayerInto, !isPlayerInto)
        CountDownTimerUtil.getInstance().stopCountDown()
    }

}
