/*
 * Shows a bottom-anchored purchase sheet for a collection, with its cover, name and sold count,
 * and lets the user buy the first recharge item. initView creates a RechargeBloc that loads both
 * recharge lists. Once both have answered, or one has failed, initData picks the item for the Buy
 * button and shows third-party payment methods, first from the shared ThirdPayUtils cache and then
 * from a network refresh. Buy creates an order through the bloc, and a verified Google Pay result
 * notifies the listener and dismisses. The listener is set through setOnBuyCollectionListener and
 * cleared in onDestroyView.
 */
package com.soltedor.fenvozo.ugc.dialog

import android.os.Bundle
import android.view.Gravity
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.base.ext.clickNoRepeat
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.billing.RechargeBloc
import com.soltedor.fenvozo.databinding.DialogBuyUgcBinding
import com.soltedor.fenvozo.event.appevent.CommonEvent
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.ui.dialog.CommonTipsDialog
import com.soltedor.fenvozo.util.AppActiveUtils
import com.soltedor.fenvozo.util.CommonUtils
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.SalesSchemeUtils
import com.soltedor.fenvozo.util.ThirdPayUtils
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.network.entity.RechargeListEntity
import com.soltedor.network.entity.RechargeLocation
import com.soltedor.network.entity.ThirdPayEntity
import com.soltedor.network.entity.VerifyOrderEntity
import com.soltedor.network.entity.VipRechargeLocation
import com.soltedor.network.utils.defaultCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A non-cancelable dialog whose state comes from its arguments and from RechargeBloc callbacks.
 */
class BuyCollectionDialog : BaseDialog<DialogBuyUgcBinding>() {

    companion object {
        const val COLLECTION_COVER = "collection_cover"
        const val COLLECTION_NAME = "collection_name"
        const val COLLECTION_SOLD = "collection_sold"

        /**
         * Packs the three strings into the arguments that initView reads back; the sold string is
         * shown with " sold" appended, so "1.2k" is shown as "1.2k sold".
         */
        fun newInstance(cover: String, name: String, sold: String): BuyCollectionDialog {
            val dialog = BuyCollectionDialog()
            val args = Bundle()
            args.putString(COLLECTION_COVER, cover)
            args.putString(COLLECTION_NAME, name)
            args.putString(COLLECTION_SOLD, sold)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Stays null if initView has no activity; then no list arrives, mChargeItem stays null, and
     * Buy only shows the try-again toast.
     */
    private var mRechargeBloc: RechargeBloc? = null
    /**
     * The item Buy orders, always taken as the first entry of the list passed to initData.
     */
    private var mChargeItem: ChargeItemEntity? = null
    private var mOnBuyCollectionListener: OnBuyCollectionListener? = null

    /**
     * Sets the app-wide ThirdPayUtils flag as soon as the dialog is constructed, before any view
     * work; nothing here resets it.
     */
    init {
        ThirdPayUtils.isThirdPartSafeMode = true
    }

    override fun initViewBinding(): DialogBuyUgcBinding = DialogBuyUgcBinding.inflate(layoutInflater)

    /**
     * Ignores the requested values, so back presses and outside taps never dismiss the dialog;
     * only onClose and a successful payment do.
     */
    override fun initCancelable(cancel: Boolean, outside: Boolean) {
        super.initCancelable(false, false)
    }

    /**
     * Always anchors to the bottom, whatever gravity is requested.
     */
    override fun initGravity(gravity: Int) {
        super.initGravity(Gravity.BOTTOM)
    }

    override fun initView() {
        try {
            // Returns early when the fragment is not attached; every exception in this method is
            // swallowed, so a failure leaves the sheet without data.
            if (context == null || !isAdded || isDetached || isRemoving) return
            mViewBinding?.let { binding ->
                arguments?.let {
                    GlideUtils.loadImg(
                        it.getString(COLLECTION_COVER), binding.rivCover, R.drawable.layer_default_home_list_c8_150x207_cover, width = coverActual(78), height = coverActual(109)
                    )
                    binding.tvUgcName.text = it.getString(COLLECTION_NAME)
                    binding.tvUgcSold.text = "${it.getString(COLLECTION_SOLD)} sold"
                }

                activity?.let {
                    // The bloc renders into clGroup and uses this fragment's childFragmentManager
                    // and tag.
                    mRechargeBloc = RechargeBloc(it, childFragmentManager, binding.clGroup, tag)
                    // Requests both the normal and the VIP list; each reply comes back through
                    // queryListSuccess or queryListFailed with its type.
                    mRechargeBloc?.requestRechargeData(RechargeLocation.CHARGE.value, VipRechargeLocation.CHARGE.value)
                    mRechargeBloc?.setRechargeListener(object : RechargeBloc.RechargeBlocListener {
                        override fun queryListSuccess(type: Int, data: RechargeListEntity, isCache: Boolean) {
                            // Replies can arrive after the dialog has closed; isRespond drops them
                            // then, before anything is posted to the UI thread.
                            if(!isRespond()) {
                                return
                            }
                            activity?.runOnUiThread {
                                // Type 2 marks the VIP reply and any other type the normal one.
                                // initData runs only after both have arrived and uses the list
                                // from the later reply. The flags are never reset, so every later
                                // success calls initData again.
                                if (type == 2) {
                                    isQueryFinishVip = true
                                } else {
                                    isQueryFinishRecharge = true
                                }
                                if (isQueryFinishRecharge && isQueryFinishVip) {
                                    initData(data.normalLevelList)
                                }
                            }
                        }

                        override fun queryListFailed(type: Int, data: RechargeListEntity, isCache: Boolean) {
                            if(!isRespond()) {
                                return
                            }
                            activity?.runOnUiThread {
                                // A failure calls initData at once with whatever list it carries,
                                // without waiting for the other query; a null or empty list closes
                                // the dialog.
                                initData(data.normalLevelList)
                            }
                        }

                        override fun googlePaySuccess(entity: VerifyOrderEntity, acknowledged: Boolean) {
                            if(!isRespond()) {
                                return
                            }
                            activity?.runOnUiThread {
                                // Runs on the UI thread because the handler shows a toast and
                                // dismisses.
                                handlePaySuccessResult(entity)
                            }
                        }
                    })
                }
                initListener()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Shows the success toast and closes the active-entrance and home-page sale dialogs. It tells
     * the listener before dismissing, and dismissAllowingStateLoss lets this run after state has
     * been saved.
     */
    private fun handlePaySuccessResult(data: VerifyOrderEntity) {
        ToastUtils.showByCustomView(getString(R.string.google_pay_success))
        AppActiveUtils.closeEntrance()
        SalesSchemeUtils.closeHomePageDialog()
        mOnBuyCollectionListener?.onPaySuccess()
        dismissAllowingStateLoss()

    }

    /**
     * Set by queryListSuccess only and never cleared; together they gate the first call to
     * initData.
     */
    private var isQueryFinishVip = false
    private var isQueryFinishRecharge = false
    /**
     * Fills the sheet in two stages: the cached payment list with every selection cleared, then a
     * network refresh. Every stage sets mChargeItem to chargeList[0] again and rewrites the Buy
     * text, so the stage that finishes last decides what is shown.
     */
    private fun initData(chargeList: List<ChargeItemEntity>?) {
        mViewBinding?.let { binding ->
            if (chargeList.isNullOrEmpty()) {
                // With nothing to sell, it closes and notifies the listener instead of showing an
                // empty sheet.
                onClose()
                return
            }
            // An empty cache skips straight to the network refresh, so no methods are shown until
            // it returns.
            val thirdPartPayList = ThirdPayUtils.thirdPays
            if (!thirdPartPayList.isNullOrEmpty()) {
                thirdPartPayList.forEach { payEntry ->
                    payEntry.isSelected = false
                }
                try {
                    if (context != null && isAdded && !isDetached && !isRemoving) {
                        // Every setThirdPays call in this method passes the same trailing
                        // arguments; only the list differs.
                        binding.vThirdPay.setThirdPays(
                            thirdPartPayList,
                            12,
                            16,
                            16,
                            true
                        )
                        if (chargeList.isNotEmpty()) {
                            mChargeItem = chargeList[0]
                            // The price string comes first, followed by the localized buy word. An
                            // empty productPriceStr falls back to product_price: "" and "4.99"
                            // give "4.99" plus the buy string.
                            binding.tvBuyNow.text =
                                "${mChargeItem?.productPriceStr?.ifEmpty { mChargeItem?.product_price }} ${getStringContent(R.string.buy)}"
                        }
                    }
                } catch (_: Exception) {
                }
            }
            // Refresh the third-party payment methods; on no network or failure an empty list is shown
            defaultCoroutineScope.launch {
                try {
                    // When offline, it shows no third-party methods and leaves the ThirdPayUtils
                    // cache untouched.
                    if (!NetworkMonitor.hasNet) {
                        val errorList = arrayListOf<ThirdPayEntity>()
                        // Passes the empty list to CommonEvent.thirdPartyPaymentShow, as the
                        // failure branches below also do.
                        CommonEvent.thirdPartyPaymentShow(errorList, 12)
                        try {
                            if (context == null || !isAdded || isDetached || isRemoving) {
                                return@launch
                            }
                            binding.vThirdPay.setThirdPays(
                                errorList, 12, 16, 16, true
                            )
                            if (chargeList.isNotEmpty()) {
                                mChargeItem = chargeList[0]
                                binding.tvBuyNow.text =
                                    "${mChargeItem?.productPriceStr?.ifEmpty { mChargeItem?.product_price }} ${getStringContent(R.string.buy)}"
                            }
                        } catch (_: Exception) {
                        }
                        return@launch
                    }
                    // Runs on the IO dispatcher with the player count and a pay_source of "0" as
                    // string parameters.
                    val thirdPartPayResp =
                        withContext(Dispatchers.IO) {
                            RetrofitClient.service.getThirdPartyPayment(
                                mapOf(
                                    "watch_num" to CommonUtils.getPlayerCount().toString(),
                                    "pay_source" to 0.toString(),
                                )
                            )
                        }
                    withContext(Dispatchers.Main) {
                        // Success needs code 0 and non-null data. The shared cache is replaced
                        // before the attach check, so it is updated even if this dialog has gone.
                        if (thirdPartPayResp.code == 0 && thirdPartPayResp.data != null) {
                            val list = thirdPartPayResp.data!!
                            val entity = thirdPartPayResp.info
                            ThirdPayUtils.apply {
                                mInfoData = entity
                                log("===三方支付== 用户分层数据：$mInfoData")
                                thirdPays.clear()
                                thirdPays.addAll(list)
                                CommonEvent.thirdPartyPaymentShow(list, 12)
                            }
                            var isVisible = false
                            try {
                                if (context == null || !isAdded || isDetached || isRemoving) {
                                    return@withContext
                                }
                                binding.vThirdPay.setThirdPays(
                                    list, 12, 16, 16, true
                                )
                                if (chargeList.isNotEmpty()) {
                                    mChargeItem = chargeList[0]
                                    binding.tvBuyNow.text =
                                        "${mChargeItem?.productPriceStr?.ifEmpty { mChargeItem?.product_price }} ${getStringContent(R.string.buy)}"
                                }
                            } catch (_: Exception) {
                            }
                            if (isVisible) {
                                ThirdPayUtils.preLoadThirdPayIcon()
                            }
                        } else {
                            // A non-zero code or missing data shows an empty method list but keeps
                            // the previous cache.
                            val errorList = arrayListOf<ThirdPayEntity>()
                            CommonEvent.thirdPartyPaymentShow(errorList, 12)
                            try {
                                if (context == null || !isAdded || isDetached || isRemoving) {
                                    return@withContext
                                }
                                binding.vThirdPay.setThirdPays(
                                    errorList, 12, 16, 16, true
                                )
                                if (chargeList.isNotEmpty()) {
                                    mChargeItem = chargeList[0]
                                    binding.tvBuyNow.text =
                                        "${mChargeItem?.productPriceStr?.ifEmpty { mChargeItem?.product_price }} ${getStringContent(R.string.buy)}"
                                }
                            } catch (_: Exception) {
                            }
                        }
                    }
                } catch (t: Throwable) {
                    // Any throwable from the request or the offline branch lands here. Back on the
                    // main thread, Exceptions go to BaseConstant.fetchCode and the sheet shows an
                    // empty method list.
                    withContext(Dispatchers.Main) {
                        (t as? Exception)?.let { BaseConstant.fetchCode(it) }
                        t.message
                        val errorList = arrayListOf<ThirdPayEntity>()
                        CommonEvent.thirdPartyPaymentShow(errorList, 12)
                        try {
                            if (context == null || !isAdded || isDetached || isRemoving) {
                                return@withContext
                            }
                            binding.vThirdPay.setThirdPays(
                                errorList, 12, 16, 16, true
                            )
                            if (chargeList.isNotEmpty()) {
                                mChargeItem = chargeList[0]
                                binding.tvBuyNow.text =
                                    "${mChargeItem?.productPriceStr?.ifEmpty { mChargeItem?.product_price }} ${getStringContent(R.string.buy)}"
                            }
                        } catch (_: Exception) {
                        }
                    }
                }
            }
        }
    }

    /**
     * True only while the context and activity exist, the activity is not finishing and the
     * fragment is added; each bloc callback checks it first.
     */
    private fun isRespond(): Boolean {
        return !(context == null || activity == null || requireActivity().isFinishing || !isAdded)
    }

    /**
     * Shared by the close button and the empty-list case; the listener hears onClose before the
     * dismiss.
     */
    private fun onClose() {
        mOnBuyCollectionListener?.onClose()
        dismissAllowingStateLoss()
    }

    private fun initListener() {
        mViewBinding?.let { binding ->
            binding.ivClose.setOnClickListener {
                onClose()
            }
            // clickNoRepeat filters rapid repeat taps. With an item loaded, the bloc creates the
            // order with fixed arguments; before any list has loaded, only the try-again toast
            // appears.
            binding.tvBuyNow.clickNoRepeat {
                mChargeItem?.let {
                    mRechargeBloc?.createOrder(it, 2, 0, 2, 34, 5)
                } ?: ToastUtils.show(getStringContent(R.string.try_again_later))
            }
            binding.buyTipsArea.setOnClickListener {
                // Opens the purchase notice with the same string for both arguments; a null
                // context gives empty strings.
                CommonTipsDialog
                    .newInstance(
                        context?.getString(R.string.purchase_notice) ?: "",
                        context?.getString(R.string.purchase_notice) ?: ""
                    ).show(childFragmentManager, "buy_tips")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks the bloc for a third-party payment result on every resume, including the first.
        mRechargeBloc?.getThirdPartPaymentResult(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the bloc and drops the listener, so the host gets no callback after the view is
        // destroyed.
        mRechargeBloc?.destroyRecharge()
        mOnBuyCollectionListener = null
    }

    /**
     * onPaySuccess follows a verified purchase; onClose follows the close button or an empty
     * charge list.
     */
    interface OnBuyCollectionListener {
        fun onPaySuccess()
        fun onClose()
    }

    /**
     * Call it before showing the dialog to receive events; onDestroyView clears it, so a new view
     * needs it set again.
     */
    fun setOnBuyCollectionListener(buyCollectionListener: OnBuyCollectionListener) {
        this.mOnBuyCollectionListener = buyCollectionListener
    }
}
