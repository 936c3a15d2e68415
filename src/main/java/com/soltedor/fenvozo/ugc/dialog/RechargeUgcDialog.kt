/*
 * Bottom-anchored purchase panel for paid series content that pairs the playing series' cover,
 * name and paid count (read from PlayerHelper) with recharge options passed in as JSON arguments.
 * initView parses the arguments, wires the buttons and calls initData, which preselects the first
 * normal-level item, prints its price on the buy button and loads third-party pay methods. Those
 * methods come first from the shared ThirdPayUtils cache and are then refreshed by a network call
 * on a coroutine. The refresh replaces the shared cache. Buying hands the selected item to
 * OnBuyUgcListener, and closing notifies it and dismisses. Build it with newInstance and set the
 * listener before the user can tap buy.
 */
package com.soltedor.fenvozo.ugc.dialog

import android.os.Bundle
import android.view.Gravity
import androidx.core.view.isVisible
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.base.ext.clickNoRepeat
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogBuyUgcBinding
import com.soltedor.fenvozo.event.appevent.CommonEvent
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.ui.dialog.CommonTipsDialog
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.util.CommonUtils
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.ThirdPayUtils
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.network.entity.RechargeListEntity
import com.soltedor.network.entity.ThirdPayEntity
import com.soltedor.network.utils.defaultCoroutineScope
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**购买ugc时的充值面板弹窗
 */
class RechargeUgcDialog : BaseDialog<DialogBuyUgcBinding>() {

    /**
     * Parsed recharge options, filled only from the arguments in initView. updateRechargeData
     * renders new data without storing it here.
     */
    private var rechargeListEntity: RechargeListEntity? = null
    /**
     * Receives purchase and close callbacks; cleared in onDestroy so the dialog stops holding the
     * caller.
     */
    private var mOnBuyUgcListener: OnBuyUgcListener? = null
    private var mChargeItem: ChargeItemEntity? = null     //要购买的项

    private var mGetThirdPartyPayment = false    //只需要获取第三方支付方式一次时记录一下

    override fun initViewBinding(): DialogBuyUgcBinding = DialogBuyUgcBinding.inflate(layoutInflater)

    override fun initView() {
        mViewBinding?.run {
            try {
                // Setup is skipped when the fragment is not attached. The try around the whole
                // body means any failure, such as malformed JSON, leaves the views partly filled
                // without an error.
                if (context == null || !isAdded || isDetached || isRemoving) {
                    return
                }
                //显示封面
                PlayerHelper.ins.mVideoDetailEntity?.let{
                    //专辑封面
                    val coverUrl = it.detail.series_cover
                    GlideUtils.loadImg(coverUrl, rivCover, R.drawable.layer_default_home_list_c8_150x207_cover, width = coverActual(78), height = coverActual(109))
                    //专辑名称
                    tvUgcName.text = it.detail.series_name ?: ""
                    //购买人数
                    val purchaseTotal = context?.getString(R.string.purchase_total)
                    // For example, paid_count_str "1.2k" gives "1.2k " followed by the
                    // purchase_total text. A null count leaves only a leading space before that
                    // text.
                    tvUgcSold.text = "${it.detail.paid_count_str ?: ""} $purchaseTotal"
                }
                //接收充值数据
                val bundle = arguments
                bundle?.let {
                    val rechargeOriginData = it.getString(UGC_RECHARGE_DATA)
                    // Gson returns null for a null JSON string, so a missing argument leaves
                    // rechargeListEntity null and initData is never reached.
                    rechargeListEntity = Gson().fromJson(rechargeOriginData, RechargeListEntity::class.java)
                }
                //初始化监听
                initListener()
                //更新数据
                rechargeListEntity?.let {
                    initData(it)
                }
            } catch (_: Exception) {
            }
        }
    }
    /**
     * 更新数据
     */
    private fun initData(rechargeListEntity: RechargeListEntity) {
        mViewBinding?.run {
            //获取可购买列表，默认选中第一个，用来更新价格
            val buyList = rechargeListEntity.normalLevelList
            // With a null or empty list nothing changes: the previous mChargeItem and button text
            // stay and no pay methods load. The button shows productPriceStr, falling back to
            // product_price only when it is empty; for example, "" and "4.99" give "4.99" followed
            // by the buy text.
            if (!buyList.isNullOrEmpty()) {
                //挑选默认要购买的项
                mChargeItem = rechargeListEntity.normalLevelList?.get(0)
                //显示立即购买按钮上的价格
                tvBuyNow.text = "${mChargeItem?.productPriceStr?.ifEmpty { mChargeItem?.product_price }} ${getStringContent(R.string.buy)}"
                //初始化第三方支付信息
                if(!mGetThirdPartyPayment) {
                    // The flag is set before the request finishes, so later updateRechargeData
                    // calls neither show the cache nor fetch again, even if this fetch fails.
                    mGetThirdPartyPayment = true
                    if (ThirdPayUtils.thirdPays.isNotEmpty()) {
                        for (thirdPayEntity in ThirdPayUtils.thirdPays) {
                            // The cache is shared, so selections left by an earlier screen are
                            // cleared before the list is shown here.
                            thirdPayEntity.isSelected = false
                        }
                        ThirdPayUtils.thirdPays.let {
                            try {
                                if (context == null || !isAdded || isDetached || isRemoving) {
                                    return@let
                                }
                                // The cached list is shown at once; the fetch below replaces it
                                // once it returns.
                                vThirdPay.isVisible = ThirdPayUtils.thirdPays.isNotEmpty()
                                vThirdPay.setThirdPays(it, 12, 16, 16, true)
                            } catch (_: Exception) {
                            }
                        }
                    }
                    // This scope is not tied to the dialog's lifecycle, so each branch re-checks
                    // attachment before touching views.
                    defaultCoroutineScope.launch {
                        try {
                            // When offline, an empty list is reported and set on the view, which
                            // hides the pay area, while the shared cache keeps its old entries.
                            if (!NetworkMonitor.hasNet) {
                                val list = mutableListOf<ThirdPayEntity>()
                                CommonEvent.thirdPartyPaymentShow(list, 1)
                                try {
                                    if (context == null || !isAdded || isDetached || isRemoving) {
                                        return@launch
                                    }
                                    vThirdPay.isVisible = list.isNotEmpty()
                                    vThirdPay.setThirdPays(list, 12, 16, 16, true)
                                } catch (_: Exception) {
                                }
                                return@launch
                            }
                            //获取第三方支付方式
                            val response = withContext(Dispatchers.IO) {
                                // Request parameters: the player count from CommonUtils and
                                // pay_source "0", both as strings.
                                val map = mapOf(
                                    "watch_num" to CommonUtils.playerCount.toString(),
                                    "pay_source" to 0.toString()
                                )
                                RetrofitClient.service.getThirdPartyPayment(map)
                            }
                            withContext(Dispatchers.Main) {
                                // Only code 0 with non-null data counts as success. The shared
                                // mInfoData and thirdPays are then overwritten, so other readers
                                // of ThirdPayUtils see the new methods too.
                                if (response.code == 0 && response.data != null) {
                                    val thirdPaymentEntity = response.data!!
                                    val thirdPaymentEntityInfo = response.info
                                    //数据来回传递
                                    ThirdPayUtils.mInfoData = thirdPaymentEntityInfo
                                    ThirdPayUtils.log("===三方支付== 用户分层数据：${ThirdPayUtils.mInfoData}")
                                    // Clearing and refilling keeps the same list instance that
                                    // other holders may reference.
                                    ThirdPayUtils.thirdPays.clear()
                                    ThirdPayUtils.thirdPays.addAll(thirdPaymentEntity)
                                    //上报第三方支付展示
                                    CommonEvent.thirdPartyPaymentShow(thirdPaymentEntity, 1)
                                    try {
                                        if (context == null || !isAdded || isDetached || isRemoving) {
                                            return@withContext
                                        }
                                        vThirdPay.isVisible = thirdPaymentEntity.isNotEmpty()
                                        vThirdPay.setThirdPays(
                                            thirdPaymentEntity,
                                            12,
                                            16,
                                            16,
                                            true
                                        )
                                    } catch (_: Exception) {
                                    }
                                } else {
                                    response.code?.let {
                                        response.msg?.length
                                    }
                                    // Any other response code takes the same empty-list path as
                                    // being offline.
                                    val list = mutableListOf<ThirdPayEntity>()
                                    CommonEvent.thirdPartyPaymentShow(list, 1)
                                    try {
                                        if (context == null || !isAdded || isDetached || isRemoving) {
                                            return@withContext
                                        }
                                        vThirdPay.isVisible = list.isNotEmpty()
                                        vThirdPay.setThirdPays(list, 12, 16, 16, true)
                                    } catch (_: Exception) {
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            // Only Exception instances are passed to BaseConstant.fetchCode. The
                            // empty-list fallback then runs on the main thread, as in the other
                            // failure paths.
                            val exception = e as? Exception
                            withContext(Dispatchers.Main) {
                                exception?.let { BaseConstant.fetchCode(it) }
                                e.message
                                val list = mutableListOf<ThirdPayEntity>()
                                CommonEvent.thirdPartyPaymentShow(list, 1)
                                try {
                                    if (context == null || !isAdded || isDetached || isRemoving) {
                                        return@withContext
                                    }
                                    vThirdPay.isVisible = list.isNotEmpty()
                                    vThirdPay.setThirdPays(list, 12, 16, 16, true)
                                } catch (_: Exception) {
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * 初始化监听
     */
    private fun initListener() {
        // The close, buy and notice handlers are attached once per initView, before initData runs.
        mViewBinding?.run {
            //关闭
            ivClose.setOnClickListener {
                onClose()
            }
            //立即购买
            tvBuyNow.clickNoRepeat {
                // When no listener is set, the safe call yields null and the elvis shows the retry
                // toast. When there is no selected item, the same toast appears.
                if (mChargeItem != null) {
                    //点击立即购买，生成订单
                    mOnBuyUgcListener?.onCreateOrder(mChargeItem!!,34)
                        ?: ToastUtils.show(getStringContent(R.string.try_again_later))
                } else {
                    ToastUtils.show(getStringContent(R.string.try_again_later))
                }
            }
            //购买须知
            buyTipsArea.setOnClickListener {
                val title = getStringContent(R.string.purchase_notice)
                // The notice body is a fixed English string, while the title comes from string
                // resources.
                val content = "Purchase Notice\nService Description\n After purchase, this paid content can be watched repeatedly during the service period, except in cases of force majeure or policy-related restrictions.\nNon-Refundable\n This paid content is virtual content. As required by the producer or copyright holder, refunds are not supported after purchase. Please read the details carefully before purchasing.\nPayment Notice\nPaid Service Period\n The actual viewing period after purchase is subject to the duration provided by the creator.\nMinor Policy\n Minors are prohibited from purchasing paid content."
                // Showing it through childFragmentManager ties the notice to this dialog's own
                // fragment lifecycle.
                CommonTipsDialog.newInstance(title, content).show(childFragmentManager, "buy_tips")
            }
        }
    }
    /**
     * The listener is notified before dismissal. dismissAllowingStateLoss lets this run even after
     * the host has saved its state.
     */
    private fun onClose() {
        mOnBuyUgcListener?.onCloseDialog()
        dismissAllowingStateLoss()
    }
    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        // The base class always receives false for both, whatever is passed in, so back presses
        // and outside taps do not dismiss the dialog.
        super.initCancelable(false, false)
    }
    override fun initGravity(gravity: Int) {
        // The requested gravity is ignored; the panel always sits at the bottom.
        super.initGravity(Gravity.BOTTOM)
    }
    /**
     * Must be set before buy is tapped; otherwise tapping buy only shows the retry toast.
     */
    fun setOnBuyUgcListener(buyUgcListener: OnBuyUgcListener) {
        mOnBuyUgcListener = buyUgcListener
    }

    /**
     * Releases the pay-method view and drops the listener after the base destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewBinding?.run {
            vThirdPay.destroy()
        }
        mOnBuyUgcListener = null
    }

    interface OnBuyUgcListener {
        /**
         * rechargeOriginate is always 34 when called from this dialog.
         */
        fun onCreateOrder(chargeItem: ChargeItemEntity, rechargeOriginate: Int)
        fun onCloseDialog()
    }

    /**
     * Re-renders with new options and ignores null. Because mGetThirdPartyPayment is already set
     * after the first load, only the selected item and the price change.
     */
    fun updateRechargeData(rechargeOriginalData: RechargeListEntity?) {
        rechargeOriginalData?.let {
            initData(rechargeOriginalData)
        }
    }

    companion object {

        /**
         * Bundle key that newInstance writes and initView reads.
         */
        const val UGC_RECHARGE_DATA = "ugc_recharge_data"

        /**
         * data must be RechargeListEntity JSON, since initView parses it with Gson into that
         * class.
         */
        fun newInstance(data: String): RechargeUgcDialog {
            val fragment = RechargeUgcDialog()
            val bundle = Bundle()
            bundle.putString(UGC_RECHARGE_DATA, data)
            fragment.arguments = bundle
            return fragment
        }
    }
}
