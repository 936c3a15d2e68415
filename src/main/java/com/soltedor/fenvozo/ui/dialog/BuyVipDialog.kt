/*
 * Bottom-anchored, non-cancelable subscription sheet. It fetches subscription and recharge data
 * through RechargeBloc, shows a list filtered by the chosen third-party payment method, and
 * creates an order when an item is tapped. Data arrives through the bloc listener and goes to
 * initData. initData renders any cached payment methods, then refetches them over the network, and
 * both paths end in fetchVipList. Selection state lives on the shared ChargeItemEntity objects and
 * in the global ThirdPayUtils lists. A verified purchase closes related entrances and the sheet,
 * while the close button may first route through a retention offer dialog.
 */
package com.soltedor.fenvozo.ui.dialog

import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.base.ext.getDp
import com.soltedor.base.ext.removeAnimate
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.billing.RechargeBloc
import com.soltedor.fenvozo.databinding.DialogBuyVipBinding
import com.soltedor.fenvozo.event.appevent.CommonEvent
import com.soltedor.fenvozo.event.appevent.ProfileEvent
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.ui.mine.adapter.BuyVipDialogAdapter
import com.soltedor.fenvozo.util.AppActiveUtils
import com.soltedor.fenvozo.util.CommonUtils
import com.soltedor.fenvozo.util.CountDownTimerUtil
import com.soltedor.fenvozo.util.RechargeOffUtils
import com.soltedor.fenvozo.util.SalesSchemeUtils
import com.soltedor.fenvozo.util.ThirdPayUtils
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.utils.FireBaseAnalyticsTool
import com.soltedor.fenvozo.widget.ThirdPayListView
import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.network.entity.RechargeListEntity
import com.soltedor.network.entity.RechargeLocation
import com.soltedor.network.entity.ThirdPayEntity
import com.soltedor.network.entity.VerifyOrderEntity
import com.soltedor.network.utils.getDefaultCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BuyVipDialog : BaseDialog<DialogBuyVipBinding>() {
    private var mRechargeBloc: RechargeBloc? = null
    private var mVipAdapter: BuyVipDialogAdapter = BuyVipDialogAdapter()
    private var mOnBuyVipListener: OnBuyVipListener? = null
    /**
     * Type 2 query results set this flag and every other type sets the recharge flag. Neither flag
     * is ever reset, so once both are true, each later success calls initData again.
     */
    private var isQueryFinishVip = false
    private var isQueryFinishRecharge = false

    interface OnBuyVipListener {
        fun onClose()
    }

    fun setOnBuyVipListener(onBuyVipListener: OnBuyVipListener) {
        mOnBuyVipListener = onBuyVipListener
    }

    init {
        // Sets a global flag each time an instance is constructed, and nothing in this class
        // clears it.
        ThirdPayUtils.isThirdPartSafeMode = true
    }

    companion object {
        fun newInstance(): BuyVipDialog {
            return BuyVipDialog()
        }
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        // Ignores the requested values, so back presses and outside taps never dismiss the sheet;
        // only onClose paths do.
        super.initCancelable(false, false)
    }

    override fun initGravity(gravity: Int) {
        super.initGravity(Gravity.BOTTOM)
    }

    override fun initViewBinding(): DialogBuyVipBinding {
        return DialogBuyVipBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Any exception during setup is swallowed by runCatching, leaving the sheet partly
        // initialised rather than crashing.
        val binding = mViewBinding ?: return
        runCatching {
            if (context == null || !isAdded || isDetached || isRemoving) return@runCatching

            binding.rcvVipList.adapter = mVipAdapter
            binding.rcvVipList.removeAnimate()

            val act = activity
            // Without an activity no bloc is created, so no data callback ever arrives and the
            // sheet keeps showing its loading view.
            if (act != null) {
                mRechargeBloc = RechargeBloc(
                    act,
                    childFragmentManager,
                    binding.clBg,
                    tag
                )
                mRechargeBloc?.requestVipData(RechargeLocation.VIP_ALTER.value)
                mRechargeBloc?.setRechargeListener(object : RechargeBloc.RechargeBlocListener {
                    override fun queryListSuccess(
                        type: Int,
                        rechargeData: RechargeListEntity,
                        isPreLoad: Boolean
                    ) {
                        // Callbacks can land after the fragment is detached or the activity is
                        // finishing, and isRespond drops them before any view is touched.
                        if (!isRespond()) return
                        activity?.runOnUiThread {
                            if (type == 2) isQueryFinishVip = true
                            else isQueryFinishRecharge = true

                            if (isQueryFinishRecharge && isQueryFinishVip) {
                                // Waits for both query kinds and uses the list from whichever
                                // result arrived last.
                                initData(rechargeData.subscribeVipList)
                            }
                        }
                    }

                    override fun queryListFailed(
                        type: Int,
                        rechargeData: RechargeListEntity,
                        isPreLoad: Boolean
                    ) {
                        if (!isRespond()) return
                        // Failure skips the two-flag wait, and an empty or null list here makes
                        // initData close the sheet.
                        activity?.runOnUiThread { initData(rechargeData.subscribeVipList) }
                    }

                    override fun googlePaySuccess(data: VerifyOrderEntity, isCheckOrder: Boolean) {
                        if (!isRespond()) return
                        activity?.runOnUiThread { handlePaySuccessResult(data) }
                    }
                })
            }
            initListener()
            // Caps the scrollable content at 454dp so long subscription lists scroll inside the
            // bottom sheet.
            binding.scrollView.setMaxHeight(getDp(454))
        }
    }

    private fun initData(datas: List<ChargeItemEntity>?) {
        val binding = mViewBinding ?: return

        // With nothing to sell, the sheet closes immediately and notifies the listener.
        if (datas.isNullOrEmpty()) {
            onClose()
            return
        }

        // Cached payment methods from an earlier fetch are drawn at once and cleared of selection.
        // fetchVipList(true) skips the recharge-off replacement until fresh data is in.
        if (ThirdPayUtils.thirdPays.size != 0) {
            ThirdPayUtils.thirdPays.forEach { it.isSelected = false }
            val thirdPayList = ThirdPayUtils.thirdPays
            runCatching {
                if (context == null || !isAdded || isDetached || isRemoving) return@runCatching

                binding.loading.root.visibility = View.GONE
                binding.clThirdPay.visibility = if (thirdPayList.isEmpty()) View.GONE else View.VISIBLE
                binding.vBtPadding.visibility = if (thirdPayList.isEmpty()) View.GONE else View.VISIBLE

                binding.vThirdPay.hintTitle()
                binding.vThirdPay.setThirdPays(thirdPayList, 12, 16, 16, true)

                binding.tvTips2.visibility = if (datas.find { it.product_type == 2 } == null
                ) View.GONE else View.VISIBLE
                fetchVipList(true)
            }
        }

        // Always refetches payment methods, even after the cached render. Every outcome (no
        // network, error code, or exception) still calls showThirdPays with an empty list, so the
        // loading view is always hidden.
        getDefaultCoroutineScope().launch {
            // 展示三方支付列表并刷新订阅列表
            fun showThirdPays(mThirdList: List<ThirdPayEntity>) {
                try {
                    if (context == null || !isAdded || isDetached || isRemoving) return

                    binding.loading.root.visibility = View.GONE
                    binding.clThirdPay.visibility =
                        if (mThirdList.isEmpty()) View.GONE else View.VISIBLE
                    binding.vBtPadding.visibility =
                        if (mThirdList.isEmpty()) View.GONE else View.VISIBLE

                    binding.vThirdPay.hintTitle()
                    binding.vThirdPay.setThirdPays(mThirdList, 12, 16, 16, true)
                    binding.tvTips2.visibility = if (datas.find { it.product_type == 2 } == null
                    ) View.GONE else View.VISIBLE
                    // Unlike the cached path, this call lets RechargeOffUtils swap in its offer
                    // item.
                    fetchVipList()
                } catch (e: Exception) {
                }
            }

            try {
                // Offline, the global ThirdPayUtils.thirdPays is left untouched, so the next
                // dialog can still use its cached list.
                if (!NetworkMonitor.hasNet) {
                    //无网络时直接展示空的三方支付列表
                    val mThirdList = arrayListOf<ThirdPayEntity>()
                    CommonEvent.thirdPartyPaymentShow(mThirdList, 12)
                    showThirdPays(mThirdList)
                    return@launch
                }
                //无论请求是否成功都展示显示三方支付
                val result = withContext(Dispatchers.IO) {
                    val params = mapOf(
                        "watch_num" to CommonUtils.getPlayerCount().toString(),
                        "pay_source" to 0.toString(),
                    )
                    RetrofitClient.service.getThirdPartyPayment(params)
                }

                withContext(Dispatchers.Main) {
                    // Only code 0 with non-null data counts as success. The global list is then
                    // cleared and refilled in place, so other holders of ThirdPayUtils.thirdPays
                    // see the new methods.
                    if (result.code == 0 && result.data != null) {
                        val mThirdList: List<ThirdPayEntity> = result.data!!
                        val info = result.info
                        ThirdPayUtils.mInfoData = info
                        ThirdPayUtils.log("===三方支付== 用户分层数据：${ThirdPayUtils.mInfoData}")

                        ThirdPayUtils.thirdPays.clear()
                        ThirdPayUtils.thirdPays.addAll(mThirdList)

                        CommonEvent.thirdPartyPaymentShow(mThirdList, 12)
                        showThirdPays(mThirdList)
                    } else {
                        //请求失败，展示默认数据
                        val mThirdList = arrayListOf<ThirdPayEntity>()
                        CommonEvent.thirdPartyPaymentShow(mThirdList, 12)
                        showThirdPays(mThirdList)
                    }
                }
            } catch (e: Throwable) {
                // Throwables that are not Exceptions skip BaseConstant.fetchCode but still fall
                // back to the empty payment list.
                val exception = e as? Exception
                withContext(Dispatchers.Main) {
                    exception?.let { BaseConstant.fetchCode(it) }
                    val mThirdList = arrayListOf<ThirdPayEntity>()
                    CommonEvent.thirdPartyPaymentShow(mThirdList, 12)
                    showThirdPays(mThirdList)
                }
            }
        }
    }

    /**
     * 获取当前支付方式下的订阅列表，没有选中项时默认选中第一个
     */
    fun fetchVipList(isCache: Boolean = false) {
        // Stops the shared countdown before the list is rebuilt.
        CountDownTimerUtil.getInstance().stopCountDown()
        // Keeps only the items whose product_payment matches the selected method. For example,
        // items with payments 1, 2, 1 and a selected payment of 1 leave the first and third items.
        // The value is null when there is no bloc or no subscribe list.
        val defaultList: ArrayList<ChargeItemEntity>? =
            if (mRechargeBloc?.getRechargeData()?.subscribeVipList != null) {
                ArrayList<ChargeItemEntity>().apply {
                    mRechargeBloc?.getRechargeData()?.subscribeVipList?.forEach { rechargeItem ->
                        if (rechargeItem.product_payment == ThirdPayUtils.selectedThirdPay.payment) {
                            add(rechargeItem)
                        }
                    }
                }
            } else null

        // An empty filtered list clears the adapter instead of keeping stale items.
        if (defaultList.isNullOrEmpty()) {
            mVipAdapter.submitList(emptyList())
            return
        }

        var defaultSelectedItem: ChargeItemEntity? = null

        for (rechargeItem in defaultList) {
            if (rechargeItem.is_selected == 1) {
                defaultSelectedItem = rechargeItem
                break
            }
        }

        // With no item flagged, the first filtered item is marked selected, mutating the shared
        // entity so the choice persists across rebuilds.
        if (defaultSelectedItem == null) defaultList[0].is_selected = 1

        mVipAdapter.submitList(defaultList)

        if (!isCache) {
            // A recharge-off item, when RechargeOffUtils provides one, replaces its matching
            // adapter entry after the list is submitted.
            RechargeOffUtils.getRechargeOffItem(false)?.let {
                mVipAdapter.replaceItem(it)
            }
        }
    }

    private fun initListener() {
        val binding = mViewBinding ?: return
        binding.ivClose.setOnClickListener { handleBack() }

        mVipAdapter.setOnItemClickListener { adapter, _, position ->
            val chargeItem = adapter.items[position] as ChargeItemEntity
            ProfileEvent.profileVipPopupClick(
                chargeItem.product_price.toString(),
                chargeItem.package_type.toString()
            )

            // Clears every previously selected row and refreshes only those rows, so exactly one
            // item ends up flagged.
            mVipAdapter.items.forEachIndexed { index, rechargeItem ->
                if (rechargeItem.is_selected == 1) {
                    rechargeItem.is_selected = 0
                    mVipAdapter.notifyItemChanged(index)
                }
            }
            chargeItem.is_selected = 1
            mVipAdapter.notifyItemChanged(position)

            // Each tap immediately starts an order. The last argument is 29 when the item has a
            // positive retention_countdown (for example 30) and 12 otherwise (for example 0).
            mRechargeBloc?.createOrder(
                chargeItem, 1, 0, 2,
                if (chargeItem.retention_countdown > 0) 29
                else 12
            )
        }

        binding.vThirdPay.setOnSelectedPaymentListener(object : ThirdPayListView.OnSelectedPaymentListener {
            override fun onSelected(thirdPay: ThirdPayEntity, isClick: Boolean) {
                // Every payment method change rebuilds the filtered list, whether it came from a
                // tap or not.
                fetchVipList()
            }
        })
    }

    private fun handlePaySuccessResult(data: VerifyOrderEntity) {
        FireBaseAnalyticsTool.logEvent(
            "vs_vip_subscribe_success",
            "app_version",
            "4.7.0"
        )

        // With no bloc, the code falls back to 1, and code 1 reports the default platform and
        // payment name instead of the selected third-party ones.
        val execPayCode: Int = mRechargeBloc?.mPayment ?: 1
        CommonEvent.thirdPartyPaymentBuy(
            if (execPayCode == 1) ThirdPayUtils.DEFAULT_PLATFORM else (ThirdPayUtils.selectedThirdPay.platform
                ?: ThirdPayUtils.DEFAULT_PLATFORM),
            if (execPayCode == 1) ThirdPayUtils.DEFAULT_PAYMENT_NAME else (ThirdPayUtils.selectedThirdPay.payment_name
                ?: ThirdPayUtils.DEFAULT_PAYMENT_NAME),
            mRechargeBloc?.getTempOrder()?.productType.toString(),
            mRechargeBloc?.getTempOrder()?.productPrice.toString(),
            mRechargeBloc?.getTempOrder()?.rechargeOriginate.toString(),
            false,
            true,
            0,
            mRechargeBloc?.infoData,
            mRechargeBloc?.mRealPlatformName,
            mRechargeBloc?.mRealPaymentName,
            mRechargeBloc?.getTempOrder()?.discount_price.toString()
        )

        ProfileEvent.profileVipPopupRecharge(
            contentId = mRechargeBloc?.getTempOrder()?.productPrice.toString()
        )
        ToastUtils.showByCustomView(getString(R.string.vip_successfully_activated_toast))
        AppActiveUtils.closeEntrance()
        SalesSchemeUtils.closeHomePageDialog()
        // The offer dialog is shown in childFragmentManager, so it is dismissed there before the
        // sheet itself closes.
        RechargeOffUtils.dismissDialog(childFragmentManager)
        onClose()
    }

    /**
     * 是否可以进行其他响应
     */
    private fun isRespond(): Boolean {
        // False when the fragment has no context or activity, the activity is finishing, or the
        // fragment is no longer added.
        return !(context == null || activity == null || activity?.isFinishing == true || !isAdded)
    }

    private fun onClose() {
        // The listener is told before dismissal. dismissAllowingStateLoss avoids the exception
        // that dismiss raises after state has been saved.
        mOnBuyVipListener?.onClose()
        dismissAllowingStateLoss()
    }

    /**
     * 处理关闭按钮
     */
    private fun handleBack() {
        // With no recharge data loaded there is nothing to offer, so the sheet just closes.
        if (mRechargeBloc?.getRechargeData() == null) {
            onClose()
        } else {
            // newInstance may return null, and in that case the run branch closes directly.
            RechargeOfferDialog.newInstance(28)?.let {
                // Hides this sheet's own content so only the offer dialog is visible while it is
                // shown.
                mViewBinding?.apply {
                    ivTopBg.visibility = View.GONE
                    ivBuyBg.visibility = View.GONE
                    clBg.visibility = View.GONE
                    ivClose.visibility = View.GONE
                }
                it.show(childFragmentManager, "recharge_off")
                it.setOnRechargeOffListener(object : RechargeOfferDialog.OnRechargeOffListener {
                    override fun onBuy(chargeItem: ChargeItemEntity, originate: Int) {
                        mRechargeBloc?.createOrder(
                            chargeItem,
                            1,
                            0,
                            2,
                            originate
                        )
                    }

                    override fun onShow(chargeItem: ChargeItemEntity) { }

                    override fun onDismissClose() {
                        onClose()
                    }

                    override fun onClickClose() {
                        onClose()
                    }

                    override fun onTimerFinish() {
                        // Closes only when the bloc reports it is not buying. With a null bloc,
                        // null == false evaluates to false and the sheet stays open.
                        if (mRechargeBloc?.isBuying == false) onClose()
                    }
                })
            } ?: run {
                onClose()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bloc's third-party payment result lookup repeats each time
        // the sheet returns to the foreground.
        mRechargeBloc?.getThirdPartPaymentResult(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewBinding?.loading?.lottie?.cancelAnimation()
        // The countdown is global, so it must be stopped here or it keeps running after the view
        // is gone.
        CountDownTimerUtil.getInstance().stopCountDown()
        // Bloc callbacks that still arrive after this are dropped by isRespond.
        mRechargeBloc?.destroyRecharge()
    }

    private fun setDialogHeight(height: Int) {
        // Writes the height into the scroll view's existing ConstraintLayout params, and only
        // while the fragment can respond.
        if (!isRespond()) return
        (mViewBinding?.scrollView?.layoutParams as ConstraintLayout.LayoutParams).height = height
    }
}
