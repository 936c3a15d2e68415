/*
 * Shows a bottom-anchored recharge dialog and turns a tapped coin or VIP package into an order.
 * initView reads the rechargeType argument, maps it to an originate code, builds a RechargeBloc
 * and asks it for two lists. Each list callback, success or failure, goes through initData, which
 * waits for both before filling three adapters and loading third-party payment methods. Taps on
 * any package call createOrder, and a verified payment comes back through googlePaySuccess to
 * handlePaySuccessResult, which shows feedback, logs events and closes.
 * DialogPriorityUtils.isShowRechargeBillingDialog is set at the end of setup and cleared in
 * onDestroyView.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.base.util.LanguageUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.billing.RechargeBloc
import com.soltedor.fenvozo.databinding.DialogRechargeBillingBinding
import com.soltedor.fenvozo.event.BillingDialogRechargeEvent
import com.soltedor.fenvozo.event.appevent.CommonEvent
import com.soltedor.fenvozo.ui.decoration.VerLinearSpaceItemDecoration
import com.soltedor.fenvozo.ui.mine.adapter.RechargeAdapter
import com.soltedor.fenvozo.ui.mine.adapter.RechargeHorAdapter
import com.soltedor.fenvozo.ui.mine.adapter.VipListHorizontalAdapter
import com.soltedor.fenvozo.util.AppActiveUtils
import com.soltedor.fenvozo.util.DialogPriorityUtils
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.SalesSchemeUtils
import com.soltedor.fenvozo.util.ThirdPayUtils
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.util.utils.FireBaseAnalyticsTool
import com.soltedor.fenvozo.widget.ThirdPayListView
import com.soltedor.fenvozo.widget.gallery.StartPositionGalleryLayoutManager
import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.network.entity.RechargeListEntity
import com.soltedor.network.entity.RechargeLocation
import com.soltedor.network.entity.ThirdPayEntity
import com.soltedor.network.entity.VerifyOrderEntity
import com.soltedor.network.entity.VipRechargeLocation

class RechargeBillingDialog : BaseDialog<DialogRechargeBillingBinding>() {

    private var mBillingListener: RechargeBillingListener? = null
    /**
     * Created in initView only when an activity is attached; every later use goes through ?., so
     * without a bloc, ordering, result checks and teardown do nothing.
     */
    private var mRechargeBloc: RechargeBloc? = null
    private var mRechargeHorAdapter: RechargeHorAdapter? = null
    /**
     * The VIP and coin adapters start with empty lists; the horizontal adapter is built later in
     * initView because it needs mRechargeType.
     */
    private val mRechargeVipAdapter = VipListHorizontalAdapter(mutableListOf())
    private val mRechargeAdapter = RechargeAdapter(mutableListOf(), true)
    private var mHorAdapterDecoration = VerLinearSpaceItemDecoration(10)
    /**
     * These two flags record which list queries have answered; initData fills the views only once
     * both are true.
     */
    private var isQueryFinishRecharge: Boolean = false
    private var isQueryFinishVip: Boolean = false
    /**
     * Stays 1 until initView replaces it with 16, 15 or 17 from the recharge type.
     */
    private var mRechargeOriginate = 1
    private var mRechargeType = ""

    init {
        // Runs at construction, before any view exists, and sets a global flag on ThirdPayUtils.
        ThirdPayUtils.isThirdPartSafeMode = true
    }

    companion object {
        fun newInstance(rechargeType: String): RechargeBillingDialog {
            val dialog = RechargeBillingDialog()
            val args = Bundle()
            args.putString("rechargeType", rechargeType)
            dialog.arguments = args
            return dialog
        }

        /**
         * Reports a completed purchase from the bloc's tempOrder. A null field becomes the text
         * "null" through toString, e.g. contentId is "null" when tempOrder is absent.
         */
        private fun sendRechargeEvent(dialog: RechargeBillingDialog) {
            // 场景化营销埋点
            SalesSchemeUtils.scenePromotionalPopupRecharge(
                viewScreen = if (dialog.mRechargeType == RechargeLocation.PROMOTION_50.value) {
                    "promotional_popup_50%"
                } else if (dialog.mRechargeType == RechargeLocation.PROMOTION_100.value) {
                    "promotional_popup_100%"
                } else "promotional_popup_buy1free1",
                contentId = dialog.mRechargeBloc?.tempOrder?.productPrice.toString()
            )

            // A missing bloc counts as payment 1, so the default platform and payment name are
            // reported.
            val payment = dialog.mRechargeBloc?.mPayment ?: 1
            val (thirdPayPlatForm, thirdPayName) = if (payment == 1) {
                ThirdPayUtils.DEFAULT_PLATFORM to ThirdPayUtils.DEFAULT_PAYMENT_NAME
            } else {
                (ThirdPayUtils.selectedThirdPay.platform ?: ThirdPayUtils.DEFAULT_PLATFORM) to
                        (ThirdPayUtils.selectedThirdPay.payment_name ?: ThirdPayUtils.DEFAULT_PAYMENT_NAME)
            }
            CommonEvent.thirdPartyPaymentBuy(
                platform = thirdPayPlatForm,
                paymentName = thirdPayName,
                productType = dialog.mRechargeBloc?.tempOrder?.productType.toString(),
                price = dialog.mRechargeBloc?.tempOrder?.productPrice.toString(),
                rechargeOriginate = dialog.mRechargeBloc?.tempOrder?.rechargeOriginate.toString(),
                isSuccess = true,
                infoData = dialog.mRechargeBloc?.infoData,
                realPlatformName = dialog.mRechargeBloc?.mRealPlatformName,
                realPaymentName = dialog.mRechargeBloc?.mRealPaymentName,
                discountPrice = dialog.mRechargeBloc?.tempOrder?.discount_price.toString()
            )
        }
    }

    override fun initViewBinding(): DialogRechargeBillingBinding {
        return DialogRechargeBillingBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val binding = mViewBinding ?: return
        // All setup runs inside this block, so a dialog built without newInstance's arguments gets
        // no bloc, listeners or data. Inside apply, getString with a key reads the Bundle, while
        // getString with a resource id falls through to the Fragment.
        arguments?.apply {
            mRechargeType = getString("rechargeType") ?: ""
            // Example: PROMOTION_50 gives 16, PROMOTION_100 gives 15, any other value, including
            // an empty type, gives 17.
            mRechargeOriginate = when (mRechargeType) {
                RechargeLocation.PROMOTION_50.value -> {
                    16
                }

                RechargeLocation.PROMOTION_100.value -> {
                    15
                }

                else -> 17
            }
            // The balance is written only here, from the user info cached when the dialog opens.
            val userInfo = UserUtil.getUserInfo()
            binding.tvBalance.text = "${getString(R.string.balance)}: "
            binding.tvBalanceCoinValue.text = "${userInfo.coin}"
            binding.tvBalanceBonusValue.text = "${userInfo.bonus}"

            binding.rcvRechargeHor.addItemDecoration(mHorAdapterDecoration)

            // RTL layouts get a plain horizontal LinearLayoutManager; otherwise the gallery
            // manager is attached starting at position 0.
            if (LanguageUtil.isRtlLayout()) {
                binding.rcvVipList.layoutManager =
                    LinearLayoutManager(requireActivity()).apply {
                        orientation = LinearLayoutManager.HORIZONTAL
                    }
            } else {
                StartPositionGalleryLayoutManager(0).attach(binding.rcvVipList, 0)
            }

            mRechargeHorAdapter = RechargeHorAdapter(true, 0, mRechargeType, arrayListOf())

            mRechargeBloc = activity?.let {
                RechargeBloc(
                    activity = it,
                    manager = childFragmentManager,
                    parentView = binding.root,
                    tag = tag
                )
            }
            mRechargeBloc?.setRechargeListener(object : RechargeBloc.RechargeBlocListener {

                override fun queryListSuccess(
                    type: Int,
                    rechargeData: RechargeListEntity,
                    isPreLoad: Boolean
                ) {
                    // Callbacks can land after the dialog has gone, so each first checks isRespond
                    // and then posts its work to the UI thread.
                    if (!isRespond()) return

                    activity?.runOnUiThread {
                        initData(type, rechargeData)
                    }
                }

                // A failure takes the same path as success so it still counts toward the pair and
                // the loading view can be hidden.
                override fun queryListFailed(
                    type: Int,
                    rechargeData: RechargeListEntity,
                    isPreLoad: Boolean
                ) {
                    if (!isRespond()) return

                    activity?.runOnUiThread {
                        initData(type, rechargeData)
                    }
                }

                override fun googlePaySuccess(data: VerifyOrderEntity, isCheckOrder: Boolean) {
                    if (!isRespond()) return

                    activity?.runOnUiThread {
                        handlePaySuccessResult(data, isCheckOrder)
                    }
                }

            })
            // Both lists are requested from the MAIN and CHARGE_ALTER locations whatever the
            // rechargeType is.
            mRechargeBloc?.requestRechargeData(
                rechargeLocationStr = RechargeLocation.MAIN.value,
                vipRechargeLocationStr = VipRechargeLocation.CHARGE_ALTER.value
            )

            initListener()
            DialogPriorityUtils.isShowRechargeBillingDialog = true
        }
    }

    /**
     * True only while a context and activity exist, the activity is not finishing and the fragment
     * is added.
     */
    private fun isRespond(): Boolean {
        return !(context == null || activity == null || activity?.isFinishing == true || !isAdded)
    }

    override fun onResume() {
        super.onResume()
        // Asks the bloc for the third-party payment result each time the dialog resumes.
        mRechargeBloc?.getThirdPartPaymentResult(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the loading animation, destroys the payment view, releases the bloc and clears the
        // priority flag.
        mViewBinding?.loading?.lottie?.cancelAnimation()
        mViewBinding?.vThirdPay?.destroy()
        mRechargeBloc?.destroyRecharge()
        DialogPriorityUtils.isShowRechargeBillingDialog = false
    }

    private fun createOrder(item: ChargeItemEntity) {
        // Source 5, source id 0 and scene 2 are fixed here; only the originate code depends on the
        // recharge type.
        mRechargeBloc?.createOrder(
            chargeItem = item,
            rechargeSource = 5,
            sourceId = 0,
            rechargeScene = 2,
            rechargeOriginate = mRechargeOriginate
        )

        // Click analytics are logged right after the order request, whatever its outcome; VIP
        // items also log a subscription click.
        sceneRechargePopupClick(item)
        if (item.is_vip == 1) { // 开通VIP
            FireBaseAnalyticsTool.logEvent("vs_top_up_click_subscription", "app_version", "4.7.0")
        }

    }

    private fun initListener() {
        val binding = mViewBinding ?: return
        binding.ivClose.setOnClickListener {
            onClose()
        }

        // All three lists send taps to createOrder; the cast assumes every item is a
        // ChargeItemEntity.
        mRechargeVipAdapter.setOnItemClickListener { adapter, _, position ->
            createOrder(adapter.items[position] as ChargeItemEntity)
        }

        mRechargeHorAdapter?.setOnItemClickListener { adapter, _, position ->
            createOrder(adapter.items[position] as ChargeItemEntity)
        }

        mRechargeAdapter.setOnItemClickListener { adapter, _, position ->
            createOrder(adapter.items[position] as ChargeItemEntity)
        }

        // Changing the payment method redraws the horizontal and coin lists, not the VIP list.
        binding.vThirdPay.setOnSelectedPaymentListener(object : ThirdPayListView.OnSelectedPaymentListener {
            override fun onSelected(thirdPay: ThirdPayEntity, isClick: Boolean) {
                mRechargeHorAdapter?.notifyDataSetChanged()
                mRechargeAdapter.notifyDataSetChanged()
            }
        })
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        // Ignores the arguments, so back presses and outside taps never cancel it; it closes
        // through onClose.
        super.initCancelable(false, false)
    }

    override fun initGravity(gravity: Int) {
        // Always placed at the bottom, whatever gravity is passed.
        super.initGravity(Gravity.BOTTOM)
    }

    fun setRechargeBillingListener(listener: RechargeBillingListener) {
        mBillingListener = listener
    }

    private fun initData(
        type: Int,
        rechargeData: RechargeListEntity
    ) {
        // Type 1 marks the recharge list as answered; any other value marks the VIP list.
        if (type == 1) {
            isQueryFinishRecharge = true
        } else {
            isQueryFinishVip = true
        }

        // Example: the recharge list answers first, so only its flag is set and nothing is shown;
        // when the VIP list answers, both flags hold and the views are filled from the entity
        // passed in that second call.
        if (isQueryFinishRecharge && isQueryFinishVip) {
            val binding = mViewBinding ?: return
            binding.loading.root.visibility = View.GONE
            // 会员列表
            val vipList = rechargeData.newVipList ?: mutableListOf()
            // 快捷充值列表
            val bannerList = rechargeData.bannerLevelList ?: mutableListOf()
            // 自定义充值列表
            val coinList = rechargeData.normalLevelList ?: mutableListOf()

            // The banner row is hidden when empty, while the coin list is always submitted and
            // left visible.
            binding.rcvRechargeHor.visibility =
                if (bannerList.isNotEmpty()) View.VISIBLE else View.GONE
            mRechargeHorAdapter?.submitList(bannerList)
            mRechargeAdapter.submitList(coinList)

            if (vipList.isNotEmpty()) { // VIP充值
                mRechargeVipAdapter.submitList(vipList)
                binding.rcvVipList.visibility = View.VISIBLE
            } else {
                binding.rcvVipList.visibility = View.GONE
            }
            // Adapters are attached after their lists are submitted, so the first layout already
            // has data.
            binding.rcvRechargeHor.adapter = mRechargeHorAdapter
            binding.rcvRecharge.adapter = mRechargeAdapter
            binding.rcvVipList.adapter = mRechargeVipAdapter

            // 请求支付方式
            ThirdPayUtils.getThirdPartyPayment(originate = mRechargeOriginate, onSetData = { thirdPays, _ ->
                try {
                    // The payment callback may run after the fragment is gone, so it rechecks
                    // attachment; requireContext throws without a context, and any exception here
                    // is swallowed.
                    if (context != null && isAdded && !isDetached && !isRemoving) {
                        requireContext()
                        binding.vThirdPay.visibility =
                            if (thirdPays.isNotEmpty()) View.VISIBLE else View.GONE
                        binding.vThirdPay.setThirdPays(thirdPays, 16, 16, 16)
                    }
                } catch (e: Exception) {
                }
            })
        }
    }

    private fun onClose() {
        mBillingListener?.onCloseDialog()
        // Notifies the listener first, then dismisses in a way that still works after the state
        // has been saved.
        dismissAllowingStateLoss()
    }

    private fun handlePaySuccessResult(data: VerifyOrderEntity, isCheckOrder: Boolean) {
        // The run block lets a restored order leave early through return@run.
        run {
            // A restored order only shows a toast: no events are sent and the dialog stays open.
            if (isCheckOrder) {
                ToastUtils.showByCustomView(
                    getString(R.string.iap_recharge_restored_title)
                )
                return@run
            }

            // Example: trade_type 1 shows the coin success dialog, 2 or 9 follows the VIP path,
            // and 5 just closes.
            when (data.trade_type) {
                1 -> {
                    RechargeSuccessDialog.newInstance(data.coin, data.bonus).apply {
                        setListener(object : RechargeSuccessDialog.RechargeListener {
                            override fun onConfirm() {
                                // On confirm, an event with rechargeSuccess set is posted before
                                // this dialog closes itself.
                                EventUtil.sendBillingDialogRechargeEvent(
                                    BillingDialogRechargeEvent(
                                        rechargeSuccess = true
                                    )
                                )
                                this@RechargeBillingDialog.onClose()
                            }

                            override fun onDialogDismiss() {
                            }
                        })
                    }.show(childFragmentManager, "rechargeSuccessDialog")

                    // Sent right after the success dialog is shown, without waiting for confirm.
                    sendRechargeEvent(this@RechargeBillingDialog)
                }

                2, in 6..14 -> {
                    FireBaseAnalyticsTool.logEvent(
                        eventName = "vs_vip_subscribe_success",
                        key = "app_version",
                        value = "4.7.0"
                    )

                    sendRechargeEvent(this@RechargeBillingDialog)
                    ToastUtils.showByCustomView(
                        message = getString(R.string.vip_successfully_activated_toast)
                    )
                    // 关闭入口弹窗
                    AppActiveUtils.closeEntrance()
                    SalesSchemeUtils.closeHomePageDialog()

                    onClose()
                }

                else -> {
                    onClose()
                }
            }
        }
    }

    private fun sceneRechargePopupClick(chargeItem: ChargeItemEntity) {
        // Uses the same screen names as sendRechargeEvent, so click and purchase events share a
        // viewScreen.
        val eventName: String = when (mRechargeType) {
            RechargeLocation.PROMOTION_50.value -> {
                "promotional_popup_50%"
            }

            RechargeLocation.PROMOTION_100.value -> {
                "promotional_popup_100%"
            }

            else -> "promotional_popup_buy1free1"
        }

        SalesSchemeUtils.sceneRechargePopupClick(
            viewScreen = eventName,
            clickTarget = chargeItem.product_price.toString(),
            clickTargetType = chargeItem.package_type.toString()
        )
    }

    /**
     * Lets the host learn when the dialog closes through onClose.
     */
    interface RechargeBillingListener {
        fun onCloseDialog()
    }
}
