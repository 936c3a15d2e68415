/*
 * Shows a bottom sheet of VIP charge items that arrive as a JSON string in the fragment arguments,
 * filtered to the items whose product_payment matches the payment method currently selected in
 * ThirdPayUtils. initView parses the list and calls initData, which first renders from the payment
 * methods already cached in ThirdPayUtils and then reloads them from the server in a coroutine and
 * renders again. Choosing a payment method re-runs fetchVipList. Tapping an item marks it selected
 * and reports it to the listener as an order request. The close button hides the sheet and tries
 * to show a RechargeOfferDialog as a child before the whole dialog is dismissed.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.base.ext.getDp
import com.soltedor.base.ext.removeAnimate
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.databinding.DialogBuyVipBinding
import com.soltedor.fenvozo.event.appevent.CommonEvent
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.ui.mine.adapter.BuyVipDialogAdapter
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.util.CommonUtils
import com.soltedor.fenvozo.util.CountDownTimerUtil
import com.soltedor.fenvozo.util.RechargeOffUtils
import com.soltedor.fenvozo.util.ThirdPayUtils
import com.soltedor.fenvozo.widget.ThirdPayListView
import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.network.entity.ThirdPayEntity
import com.soltedor.network.utils.getDefaultCoroutineScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Callers must call setListener after newInstance, because every callback goes through a safe call
 * and is dropped while no listener is set.
 */
class VipRetainDialog: BaseDialog<DialogBuyVipBinding>() {

    /**
     * Callbacks from the dialog to its host. onCreateOrder receives the chosen item and an origin
     * code: 11 or 23 when the item comes from this list, or whatever value RechargeOfferDialog
     * passes back.
     */
    interface VipRetainListener {
        fun onCreateOrder(chargeItem: ChargeItemEntity, rechargeOriginate: Int)
        fun onCloseClick()

        fun onShowRechargeOff(chargeItem: ChargeItemEntity)
    }

    companion object {
        private const val VIP_RETAIN_LIST_DATA = "vip_retain_list_data"
        private const val VIP_RETAIN_OPEN_SOURCE = "vip_retain_open_source"

        /**
         * Stores the raw JSON string and the open source in the arguments bundle so they survive
         * fragment recreation; initView reads the list string back from it.
         */
        fun newInstance(
            vipRetainListDataStr: String,
            openSource: Int = 1
        ): VipRetainDialog {
            val dialog = VipRetainDialog()
            val b = Bundle()
            b.putString(VIP_RETAIN_LIST_DATA, vipRetainListDataStr)
            b.putInt(VIP_RETAIN_OPEN_SOURCE, openSource)
            dialog.arguments = b
            return dialog
        }
    }

    /**
     * Read through the dialog passed to baseClose and directly by the item and offer callbacks.
     */
    private var vipRetainListener: VipRetainListener? = null

    /**
     * The entities in this list are the same objects that are submitted to the adapter, so
     * is_selected flags set by fetchVipList and updateSelectState persist when the list is
     * filtered again.
     */
    private var vipRetainList: List<ChargeItemEntity> = ArrayList()

    /**
     * Created together with the dialog so that its click listener and list can be set before
     * initData attaches it to the RecyclerView.
     */
    private val vipAdapter: BuyVipDialogAdapter = BuyVipDialogAdapter()

    fun setListener(listener: VipRetainListener) {
        vipRetainListener = listener
    }

    override fun initViewBinding(): DialogBuyVipBinding {
        return DialogBuyVipBinding.inflate(layoutInflater)
    }

    /**
     * Whatever flags are requested, the base always receives false for both, so closing goes
     * through the close button paths.
     */
    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        super.initCancelable(false, false)
    }

    /**
     * Always anchors the sheet to the bottom, ignoring the requested gravity.
     */
    override fun initGravity(gravity: Int) {
        super.initGravity(Gravity.BOTTOM)
    }

    /**
     * Always dims the background to 0.5, ignoring the requested amount.
     */
    override fun initDimAmount(dimAmount: Float) {
        super.initDimAmount(0.5f)
    }

    /**
     * Called last in initView, after initData has set the adapter and payment views.
     */
    private fun initListener() {

        mViewBinding?.run {

            ivClose.setOnClickListener {

                // newInstance can return null, and in that case the dialog closes at once.
                // Otherwise only this sheet's views are hidden instead of dismissing it, because
                // the offer dialog lives in childFragmentManager and would be destroyed together
                // with its parent.
                val rechargeOffDialog = RechargeOfferDialog.newInstance(22)
                if (rechargeOffDialog != null) {
                    ivTopBg.visibility = View.GONE
                    ivBuyBg.visibility = View.GONE
                    clBg.visibility = View.GONE
                    ivClose.visibility = View.GONE
                    rechargeOffDialog.show(childFragmentManager, "recharge_off")
                    rechargeOffDialog.setOnRechargeOffListener(object : RechargeOfferDialog.OnRechargeOffListener {
                        // Order requests from the offer are forwarded with the offer's own origin
                        // code. Both close paths end the whole retain dialog, so the hidden sheet
                        // is not left open with nothing visible.
                        override fun onBuy(chargeItem: ChargeItemEntity, rechargeOriginate: Int) {
                            vipRetainListener?.onCreateOrder(chargeItem, rechargeOriginate)
                        }
                        override fun onClickClose() {
                            baseClose(this@VipRetainDialog)
                        }

                        override fun onDismissClose() {
                            baseClose(this@VipRetainDialog)
                        }

                        override fun onShow(chargeItem: ChargeItemEntity) {
                            vipRetainListener?.onShowRechargeOff(chargeItem)
                        }

                        // When the offer timer ends, the dialog closes only if a recharge bloc
                        // exists and is not buying. If the bloc is null or a purchase is running,
                        // the hidden dialog stays open.
                        override fun onTimerFinish() {
                            val bloc = PlayerHelper.ins.rechargeBloc()
                            if (bloc != null && (!bloc.isBuying)) {
                                baseClose(this@VipRetainDialog)
                            }
                        }
                    })
                }else {
                    baseClose(this@VipRetainDialog)
                }
            }

            // Any selection, whether clicked or not, filters the full list again for the new
            // payment method with isCache false, so the recharge offer is applied as well.
            vThirdPay.setOnSelectedPaymentListener(object : ThirdPayListView.OnSelectedPaymentListener {
                override fun onSelected(thirdPay: ThirdPayEntity, isClick: Boolean) {
                    fetchVipList()
                }
            })
        }

        // A tap both selects the row and requests an order at once; there is no separate confirm
        // step.
        vipAdapter.setOnItemClickListener { _, _, position ->
            updateSelectState(position)
        }
    }

    /**
     * Takes the dialog explicitly so the anonymous listener objects can pass this@VipRetainDialog.
     * Reports onCloseClick before dismissing. dismissAllowingStateLoss does not throw if state was
     * already saved, for example when the offer timer fires while the app is in the background.
     */
    private fun baseClose(dialog: VipRetainDialog) {
        dialog.vipRetainListener?.onCloseClick()
        dialog.dismissAllowingStateLoss()
    }

    /**
     * First clears every selected flag and refreshes only the rows that changed, then marks the
     * new position. Example: rows [selected, -, -] and a tap on row 2 gives row 0 set to 0, row 2
     * set to 1, and one order. An out-of-range position clears all rows and sends no order.
     */
    private fun updateSelectState(selectPosition: Int) {
        var selectItem: ChargeItemEntity? = null
        vipAdapter.items.forEachIndexed { index, itemData ->
            if (itemData.is_selected == 1) {
                itemData.is_selected = 0
                vipAdapter.notifyItemChanged(index)
            }
        }

        if (selectPosition in 0..<vipAdapter.getItemCount()) {
            selectItem = vipAdapter.items.get(selectPosition)
            selectItem?.is_selected = 1
            vipAdapter.notifyItemChanged(selectPosition)
        }

        selectItem?.let { select ->
            var rechargeOriginate = 11
            if (select.retention_countdown > 0) {
                rechargeOriginate = 23
            }
            vipRetainListener?.onCreateOrder(select, rechargeOriginate)
        }
    }

    /**
     * Renders in two passes. The first pass runs synchronously from the cached
     * ThirdPayUtils.thirdPays and calls fetchVipList(true), which skips the offer lookup; it is
     * skipped when the cache is empty. The second pass refreshes from the network.
     */
    private fun initData(vipRetainList: List<ChargeItemEntity>) {

        mViewBinding?.let { binding ->

            //重置所有支付状态
            ThirdPayUtils.let {
                // Clears isSelected on every cached method so that no earlier selection is carried
                // into setThirdPays.
                if (it.thirdPays.isNotEmpty()) {
                    for (data in it.thirdPays) {
                        data.isSelected = false
                    }
                    val thirdPays = it.thirdPays
                    try {
                        // Views are touched only while the fragment is attached and not being
                        // removed. Any exception in view setup is swallowed, which can leave the
                        // loading view showing.
                        if (context != null && isAdded && !isDetached && !isRemoving) {
                            binding.run {
                                val isShowThirdPay = thirdPays.isNotEmpty()
                                clThirdPay.visibility = if (isShowThirdPay) View.VISIBLE else View.GONE
                                vBtPadding.visibility = if (isShowThirdPay) View.VISIBLE else View.GONE
                                vThirdPay.hintTitle()
                                vThirdPay.setThirdPays(thirdPays, 12, 16, 16, true)
                                tvTips2.visibility = if (vipRetainList.any { item -> item.product_type == 2 }) View.VISIBLE else View.GONE
                                rcvVipList.removeAnimate()
                                rcvVipList.adapter = vipAdapter
                                loading.root.visibility = View.GONE
                                fetchVipList(true)
                            }
                        }
                    }catch (_: Exception) {
                    }
                }
            }

            // Every outcome (success, error response, no network, thrown error) ends in the same
            // render block. All outcomes except success use an empty list, which collapses the
            // payment section and hides the loading view.
            getDefaultCoroutineScope().launch {
                val useSourceStartup = false
                val thirdPays = ArrayList<ThirdPayEntity>()
                val pay_source = 0
                val originate = 11
                try {
                    if (NetworkMonitor.hasNet) {
                        // Reads the player count and runs the request on IO; the result is handled
                        // on Main because it updates views.
                        val response = withContext(Dispatchers.IO) {
                            val numStr = CommonUtils.getPlayerCount()
                            val params = mapOf(
                                "watch_num" to numStr.toString(),
                                "pay_source" to pay_source.toString()
                            )
                            return@withContext RetrofitClient.service.getThirdPartyPayment(params)
                        }
                        withContext(Dispatchers.Main) {
                            // Success needs code 0 and non-null data. The shared ThirdPayUtils
                            // cache is then replaced (cleared, then filled), so the cached pass of
                            // a later dialog sees these methods.
                            if (response.code == 0 && response.data != null) {
                                val data = response.data!!
                                val info = response.info
                                data.let { result ->
                                    ThirdPayUtils.let {
                                        it.mInfoData = info
                                        it.log("===三方支付== 用户分层数据：${it.mInfoData}")
                                        it.thirdPays.clear()
                                        it.thirdPays.addAll(result)


                                        //活动列表显示
                                        CommonEvent.thirdPartyPaymentShow(result, originate)

                                        try {
                                            if (context != null && isAdded && !isDetached && !isRemoving) {
                                                binding.run {
                                                    val isShowThirdPay = result.isNotEmpty()
                                                    clThirdPay.visibility = if (isShowThirdPay) View.VISIBLE else View.GONE
                                                    vBtPadding.visibility = if (isShowThirdPay) View.VISIBLE else View.GONE
                                                    vThirdPay.hintTitle()
                                                    vThirdPay.setThirdPays(result, 12, 16, 16, true)
                                                    tvTips2.visibility = if (vipRetainList.any { item -> item.product_type == 2 }) View.VISIBLE else View.GONE
                                                    rcvVipList.removeAnimate()
                                                    rcvVipList.adapter = vipAdapter
                                                    loading.root.visibility = View.GONE
                                                    // Called with false here, so unlike the cached pass
                                                    // this also looks up the recharge offer item.
                                                    fetchVipList(false)
                                                }
                                            }
                                        }catch (_: Exception) {
                                        }

                                        if (useSourceStartup) {
                                            ThirdPayUtils.preLoadThirdPayIcon()
                                        }
                                    }
                                }
                            } else {
                                //活动列表显示
                                CommonEvent.thirdPartyPaymentShow(thirdPays, originate)

                                try {
                                    if (context != null && isAdded && !isDetached && !isRemoving) {
                                        binding.run {
                                            val isShowThirdPay = thirdPays.isNotEmpty()
                                            clThirdPay.visibility = if (isShowThirdPay) View.VISIBLE else View.GONE
                                            vBtPadding.visibility = if (isShowThirdPay) View.VISIBLE else View.GONE
                                            vThirdPay.hintTitle()
                                            vThirdPay.setThirdPays(thirdPays, 12, 16, 16, true)
                                            tvTips2.visibility = if (vipRetainList.any { item -> item.product_type == 2 }) View.VISIBLE else View.GONE
                                            rcvVipList.removeAnimate()
                                            rcvVipList.adapter = vipAdapter
                                            loading.root.visibility = View.GONE
                                            fetchVipList(false)
                                        }
                                    }
                                }catch (_: Exception) {
                                }
                            }
                        }
                    } else {
                        //活动列表显示
                        CommonEvent.thirdPartyPaymentShow(thirdPays, originate)

                        try {
                            if (context != null && isAdded && !isDetached && !isRemoving) {
                                binding.run {
                                    val isShowThirdPay = thirdPays.isNotEmpty()
                                    clThirdPay.visibility = if (isShowThirdPay) View.VISIBLE else View.GONE
                                    vBtPadding.visibility = if (isShowThirdPay) View.VISIBLE else View.GONE
                                    vThirdPay.hintTitle()
                                    vThirdPay.setThirdPays(thirdPays, 12, 16, 16, true)
                                    loading.root.visibility = View.GONE
                                    tvTips2.visibility = if (vipRetainList.any { item -> item.product_type == 2 }) View.VISIBLE else View.GONE
                                    rcvVipList.removeAnimate()
                                    rcvVipList.adapter = vipAdapter
                                    fetchVipList(false)
                                }
                            }
                        }catch (_: Exception) {
                        }
                    }
                } catch (t: Throwable) {
                    // Only Exceptions are passed to BaseConstant.fetchCode. Other Throwables still
                    // render the empty list on Main, as the other paths do.
                    val e = t as? Exception
                    withContext(Dispatchers.Main) {
                        e?.let { BaseConstant.fetchCode(it) }

                        //活动列表显示
                        CommonEvent.thirdPartyPaymentShow(thirdPays, originate)

                        try {
                            if (context != null && isAdded && !isDetached && !isRemoving) {
                                binding.run {
                                    val isShowThirdPay = thirdPays.isNotEmpty()
                                    clThirdPay.visibility = if (isShowThirdPay) View.VISIBLE else View.GONE
                                    vBtPadding.visibility = if (isShowThirdPay) View.VISIBLE else View.GONE
                                    vThirdPay.hintTitle()
                                    vThirdPay.setThirdPays(thirdPays, 12, 16, 16, true)
                                    loading.root.visibility = View.GONE
                                    tvTips2.visibility = if (vipRetainList.any { item -> item.product_type == 2 }) View.VISIBLE else View.GONE
                                    rcvVipList.removeAnimate()
                                    rcvVipList.adapter = vipAdapter
                                    fetchVipList(false)
                                }
                            }
                        }catch (_: Exception) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops the shared countdown timer, then keeps the items whose product_payment equals the
     * selected payment. Example: A(pay 1), B(pay 2), C(pay 1) with payment 1 selected gives [A,
     * C], and A is flagged when neither is already selected. An empty result clears the adapter
     * and skips the offer lookup.
     */
    fun fetchVipList(isCache: Boolean = false) {

        CountDownTimerUtil.instance.stopCountDown()

        val filterList = ArrayList<ChargeItemEntity>()
        for (vipRetain in vipRetainList) {
            if (vipRetain.product_payment == ThirdPayUtils.selectedThirdPay.payment) {
                filterList.add(vipRetain)
            }
        }
        if (filterList.isEmpty()) {
            vipAdapter.submitList(emptyList())
            return
        }
        // Sets a default selection only when none exists. If several items are already flagged,
        // they are left as they are.
        val isSelect = filterList.find { select -> select.is_selected == 1 }
        if (isSelect == null) {
            filterList[0].is_selected = 1
        }
        vipAdapter.submitList(filterList)

        // The cached pass stops here, before the recharge offer lookup.
        if (isCache) {
            return
        }

        //请求优惠
        RechargeOffUtils.getRechargeOffItem(false)?.run {
            vipAdapter.replaceItem(this)
        }
    }

    /**
     * A missing or empty list string skips parsing and initData, leaving the list empty. The 454dp
     * height cap still applies whenever arguments exist, and listeners are always wired.
     */
    override fun initView() {

        arguments?.let {
            val vipRetainListStr = it.getString(VIP_RETAIN_LIST_DATA, "")
            if (vipRetainListStr.isNotEmpty()) {
                val type = object : TypeToken<List<ChargeItemEntity>>() {}.type
                // Gson throws JsonSyntaxException on malformed JSON, and that exception propagates
                // out of initView.
                vipRetainList = Gson().fromJson(vipRetainListStr, type)
                initData(vipRetainList)
            }
            mViewBinding?.run {
                scrollView.setMaxHeight(getDp(454))
            }
        }

        initListener()
    }

    /**
     * Cancels the loading Lottie animation once the view is gone, and has RechargeOffUtils dismiss
     * any offer dialog held in this fragment's childFragmentManager.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mViewBinding?.run {
            loading.lottie.cancelAnimation()
        }
        RechargeOffUtils.dismissDialog(childFragmentManager)
    }
}
