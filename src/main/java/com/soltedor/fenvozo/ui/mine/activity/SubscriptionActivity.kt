/*
 * Shows the subscription plans as a list and starts a purchase through the recharge bloc when a
 * plan is tapped. collectState passes each distinct view-model state to a
 * SubscriptionStateCollector built around this activity. A successful purchase opens
 * NewVipActivity and closes this screen. showSubsData, handleGooglePayResult, restoreOrder and
 * hideDefaultLoading are public so callers outside the class can use them. initData wires the list
 * adapter before it dispatches InitDataIntent, so any list that loads already has a view to fill.
 */
package com.soltedor.fenvozo.ui.mine.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.billing.RechargeBloc
import com.soltedor.fenvozo.billing.release
import com.soltedor.fenvozo.billing.restorePurchase
import com.soltedor.fenvozo.billing.setPayResultListener
import com.soltedor.fenvozo.billing.startPurchase
import com.soltedor.fenvozo.databinding.ActivitySubscritionBinding
import com.soltedor.fenvozo.room.entity.LocalOrder
import com.soltedor.fenvozo.ui.decoration.VerLinearSpaceItemDecoration
import com.soltedor.fenvozo.ui.dialog.DefaultLoadingDialog
import com.soltedor.fenvozo.ui.dialog.ReConsumeDialog
import com.soltedor.fenvozo.ui.mine.adapter.SubsBuyListAdapter
import com.soltedor.fenvozo.ui.mine.viewmodel.SubscriptionVM
import com.soltedor.fenvozo.util.ToastUtil
import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.network.entity.SubsCardEntity
import com.soltedor.network.entity.VerifyOrderEntity
import com.google.gson.JsonObject
import com.gyf.immersionbar.ImmersionBar
import com.soltedor.fenvozo.ui.mine.action.SubscriptionViewIntent.InitDataIntent
import com.soltedor.fenvozo.ui.mine.action.SubscriptionViewIntent.TradeDetailIntent
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.utils.FireBaseAnalyticsTool as AnalyticsUtil
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.util.UIUtil
import com.soltedor.network.constant.NetWorkConstant
import com.soltedor.fenvozo.util.TextUtil
import kotlinx.coroutines.flow.distinctUntilChanged

class SubscriptionActivity : BaseVMActivity<ActivitySubscritionBinding, SubscriptionVM>() {
    private var baseUrl = ""
    /**
     * Nullable, and every billing call on it uses a safe call, so purchase, restore,
     * result-listener setup and release run only while it holds a bloc.
     */
    private var mRechargeBloc: RechargeBloc? = null
    private var defaultLoadingDialog: DefaultLoadingDialog? = null
    private var reConsumeDialog: ReConsumeDialog? = null
    /**
     * Local record of the plan being bought; each tap on a plan clears the previous record and
     * replaces it.
     */
    private var tempOrder: LocalOrder? = null
    private var consumeFailedCount = 0
    var isBuying = false


    /**
     * Caches the status bar font mode last applied, starting light (false), so repeated scroll
     * events with the same result do not re-apply it.
     */
    private var isDarkBar = false
    /**
     * Copy of the latest list given to showSubsData, replaced even when that list is empty.
     */
    private var originalData: MutableList<SubsCardEntity> = mutableListOf()
    private var curBuyingBasePlanId: String = ""

    private var subsAdapter = SubsBuyListAdapter()

    /**
     * Read from the KEY_FROM_PAGE extra, or empty when the extra is missing.
     */
    private var fromPage = ""

    override fun initBinding(): ActivitySubscritionBinding {
        return ActivitySubscritionBinding.inflate(layoutInflater)
    }

    /**
     * Returning false pairs with initData, which calls initBar on vTop and sizes viewStatus to the
     * status bar height itself.
     */
    override fun isInitBar(): Boolean {
        return false
    }

    private fun changeStatusBarFont(isDark: Boolean) {
        if (isDark != isDarkBar) {
            isDarkBar = isDark
            changeStatusBarDarkFont(isDark)
        }
    }

    /**
     * 谷歌支付购买回调
     */
    fun handleGooglePayResult(verifyOrderEntity: VerifyOrderEntity, showMsg: Boolean) {
        hideDefaultLoading()
        if (showMsg) {
            ToastUtil.showToast(getString(R.string.str_pay_success))
        }
        finish()
        val intent = Intent(this, NewVipActivity::class.java).apply {
            putExtra("P_FROM", true)
        }
        startActivity(intent)
    }

    /**
     * Wraps both values in one JSON object, e.g. "x" and "42" become {"info":"x","order_id":"42"},
     * and sends it as a string.
     */
    private fun reportTradeDetail(orderInfo: String, salesOrderId: String) {
        val orderInfoObject = JsonObject()
        orderInfoObject.addProperty("info", orderInfo)
        orderInfoObject.addProperty("order_id", salesOrderId)
        viewModel?.dispatchIntent(TradeDetailIntent(orderInfoObject.toString()))
    }


    /**
     * The restore link passes 2. With no network only type 2 shows the error toast, and any other
     * type silently does nothing.
     */
    fun restoreOrder(type: Int) {
        if (NetworkMonitor.hasNet) {
            mRechargeBloc?.restorePurchase(type)
        } else if (type == 2) {
            ToastUtil.showToast(getString(R.string.str_sub_sale_order_error), false)
        }
    }


    /**
     * dismissAllowingStateLoss avoids an exception if the activity state is already saved. The
     * instance is kept so showDefaultLoading can show it again.
     */
    fun hideDefaultLoading() {
        if (defaultLoadingDialog != null) {
            if (defaultLoadingDialog != null) {
                defaultLoadingDialog?.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Creates the dialog once under the "loading" tag, and later shows it again only when it is
     * not visible, so it is not added twice.
     */
    private fun showDefaultLoading() {
        if (defaultLoadingDialog == null) {
            defaultLoadingDialog = DefaultLoadingDialog()
            defaultLoadingDialog?.show(supportFragmentManager, "loading")
        } else {
            if (defaultLoadingDialog?.isVisible == false) {
                defaultLoadingDialog?.show(supportFragmentManager, "loading")
            }
        }
    }


    /**
     * An empty list only hides the RecyclerView without submitting anything, so the adapter keeps
     * its earlier items.
     */
    fun showSubsData(data: List<SubsCardEntity>) {
        originalData = data.toMutableList()
        if (data.isNotEmpty()) {
            subsAdapter.submitList(data)
            binding?.rcvData?.visibility = View.VISIBLE
        } else {
            binding?.rcvData?.visibility = View.GONE
        }
    }

    /**
     * Collection begins once the activity is resumed. flowWithLifecycle stops and restarts it as
     * the lifecycle leaves and re-enters STARTED, and distinctUntilChanged skips a state equal to
     * the previous one.
     */
    override fun collectState() {
        lifecycleScope.launchWhenResumed {
            viewModel?.let {
                it.state.flowWithLifecycle(lifecycle).distinctUntilChanged()
                    .collect(SubscriptionStateCollector(this@SubscriptionActivity))
            }
        }
    }

    override fun initData() {
        super.initData()
        baseUrl = NetWorkConstant.BASE_URL
        fromPage = intent.getStringExtra(KEY_FROM_PAGE) ?: ""
        binding?.run {
            val statusHeight: Int = ImmersionBar.getStatusBarHeight(this@SubscriptionActivity)
            initBar(vTop)
            val lp = viewStatus.layoutParams
            lp.height = statusHeight
            viewStatus.layoutParams = lp

            TextUtil.addUnderLine(tvUserAgreement, getString(R.string.common_user_agreement_title))
            TextUtil.addUnderLine(tvPrivacyPolicy, getString(R.string.common_privacy_policy_title))
            TextUtil.addUnderLine(tvRestore, getString(R.string.iap_restore_title))

            rcvData.addItemDecoration(VerLinearSpaceItemDecoration(17))
            rcvData.adapter = subsAdapter
        }

        viewModel?.dispatchIntent(InitDataIntent)

        // The display event is logged only when the caller named a source page.
        if (fromPage.isNotEmpty()) {
            AnalyticsUtil.logEvent("sv_subscribe_page_display", "from", fromPage)
        }
    }

    override fun initListener() {
        super.initListener()
        binding?.run {
            ivBack.setOnClickListener {
                finish()
            }

            tvUserAgreement.setOnClickListener {
                // The URL is baseUrl plus the page path with a dark theme and the saved language,
                // which defaults to "en". For example, "fr" gives
                // h5/userAgreement.html?theme=dark&lang=fr.
                NavigationHelper.openWeb(
                    this@SubscriptionActivity,
                    getString(R.string.common_user_agreement_title),
                    baseUrl + "h5/userAgreement.html?theme=dark&lang=${AppUtil.getStringPreference("key_language", "en")}",
                    "", "", "", ""
                )
            }

            tvPrivacyPolicy.setOnClickListener {
                NavigationHelper.openWeb(
                    this@SubscriptionActivity,
                    getString(R.string.common_privacy_policy_title),
                    baseUrl + "h5/privacyPolicy.html?theme=dark&lang=${AppUtil.getStringPreference("key_language", "en")}",
                    "", "", "", ""
                )
            }

            tvRestore.setOnClickListener {
                restoreOrder(2)
            }

            // Records the tapped plan's base plan and a fresh LocalOrder, then copies the item's
            // fields into a ChargeItemEntity for startPurchase. Prices are converted to Float on
            // both objects.
            subsAdapter.setOnItemClickListener { adapter, view, position ->
                val itemData = adapter.items[position] as SubsCardEntity
                curBuyingBasePlanId = itemData.base_plan_id
                tempOrder?.cleanData()
                tempOrder = LocalOrder()
                tempOrder?.rechargeId = itemData.sub_id
                tempOrder?.moneyLocal = itemData.product_price_string
                tempOrder?.currency = itemData.symbol
                tempOrder?.productPrice = itemData.product_price.toFloat()
                // Type 2 is logged as monthly_vip and type 1 as weekly_vip. Any other type logs no
                // click event.
                if (itemData.sub_vip_type == 2) {
                    AnalyticsUtil.logEvent("sv_subscribe_page_click", "type", "monthly_vip")
                } else if (itemData.sub_vip_type == 1) {
                    AnalyticsUtil.logEvent("sv_subscribe_page_click", "type", "weekly_vip")
                }
                val product = ChargeItemEntity()
                product.recharge_id = itemData.sub_id
                product.productPriceStr = itemData.productPriceStr
                product.symbol = itemData.symbol
                product.product_price = itemData.product_price.toFloat()
                product.product_type = itemData.productType
                product.package_type = itemData.sub_vip_type
                product.store_product_id = itemData.store_product_id
                product.base_plan_id = itemData.base_plan_id
                product.coin = itemData.coin
                mRechargeBloc?.startPurchase(product, 1, 0, 0, 9)
            }

            // 滚动时顶部栏渐变，并切换返回图标与状态栏字体颜色
            scrollContent.setOnScrollChangeListener(
                View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                    if (scrollY >= DeviceUtils.dpToPx(3)) {
                        // Below dpToPx(3) the bar goes back to transparent. From that point on,
                        // the white background's alpha follows scrollY.
                        val color: String = UIUtil.getAlphaColor(scrollY, "ffffff")
                        binding?.clTop?.setBackgroundColor(Color.parseColor(color))
                        // Past 300 px the icon switches and the font turns dark. For example,
                        // scrollY 150 keeps ic_back and light font, while 400 gives
                        // ic_back_white_ee and dark font.
                        if (scrollY > 300) {
                            binding?.ivBack?.setImageResource(R.drawable.ic_back_white_ee)
                            changeStatusBarFont(true)
                        } else {
                            changeStatusBarFont(false)
                            binding?.ivBack?.setImageResource(R.drawable.ic_back)
                        }
                    } else {
                        changeStatusBarFont(false)
                        binding?.clTop?.setBackgroundResource(R.color.bg_white_transparent)
                        binding?.ivBack?.setImageResource(R.drawable.ic_back)
                    }
                })
        }

        // Only a true result acts: it starts NewVipActivity with P_FROM and finishes. A false
        // result leaves the screen open.
        mRechargeBloc?.setPayResultListener {
            if (it) {
                val intent = Intent(this, NewVipActivity::class.java).apply {
                    putExtra("P_FROM", true)
                }
                startActivity(intent)
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // release(true) runs after super.onDestroy and only when a bloc is present.
        mRechargeBloc?.release(true)
    }

    companion object {
        /**
         * Intent extra key that initData reads for the source page used in analytics.
         */
        const val KEY_FROM_PAGE = "key_from_page"
    }
}
