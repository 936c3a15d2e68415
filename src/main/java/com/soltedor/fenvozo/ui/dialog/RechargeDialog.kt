/*
 * Shows a bottom purchase sheet for unlocking an episode or story: it lists coin packs, special
 * offers and VIP subscriptions, plus a choice of third-party payment method. newInstance packs the
 * price, ad-unlock counters and recharge list JSON into arguments, and initView reads them back.
 * initView then parses the JSON, lays out the views for the current display style, and runs
 * exposeHelper, initListener and initData in that order. Picking a payment method filters the VIP
 * list again and restarts exposure reporting. Every purchase, exposure and close event goes out
 * through payListener, so events are dropped while no listener is set.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.base.util.LanguageUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogRechargeBinding
import com.soltedor.fenvozo.event.appevent.expose.ExposeHelper
import com.soltedor.fenvozo.event.appevent.expose.PageExposeUtils
import com.soltedor.fenvozo.event.appevent.expose.ScrollExposeHandler
import com.soltedor.fenvozo.ui.mine.adapter.VipListHorizontalAdapter
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.util.CountDownTimerUtil
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.RechargeOffUtils
import com.soltedor.fenvozo.util.ThirdPayUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.util.utils.FireBaseAnalyticsTool
import com.soltedor.fenvozo.widget.ThirdPayListView
import com.soltedor.fenvozo.widget.gallery.StartPositionGalleryLayoutManager
import com.soltedor.fenvozo.widget.recharge.RechargeGridWidget
import com.soltedor.fenvozo.widget.recharge.RechargeSpecialWidget
import com.soltedor.fenvozo.widget.recharge.VipWidget
import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.network.entity.RechargeListEntity
import com.soltedor.network.entity.ThirdPayEntity
import com.google.gson.Gson

/**
 * 充值弹窗
 */
class RechargeDialog : BaseDialog<DialogRechargeBinding>() {
    companion object {
        private const val KEY_PRICE = "price"
        private const val KEY_RECHARGE_DATA = "recharge_data"
        private const val KEY_HAS_AD_UNLOCK_NUM = "key_has_ad_unlock_num"
        private const val KEY_MAX_AD_UNLOCK_NUM = "key_max_ad_unlock_num"
        private const val KEY_UNLOCK_NEED_AD_COUNT="key_unlock_need_ad_count"
        private const val KEY_ALL_EPISODES_COUNT = "key_all_episodes_count"
        private const val KEY_DIALOG_TYPE = "key_dialog_type"

        /**
         * Every value goes into the arguments bundle under the keys above, and initView reads it
         * back, so new parameters need a key and a matching read there. rechargeData is JSON that
         * Gson parses into RechargeListEntity.
         */
        fun newInstance(
            price: Int,
            rechargeData: String,
            hasAdUnlockNum: Int,
            maxAdUnlockNum: Int,
            unlockNeedAdCount:Int,
            allEpisodesCount: Int,
            dialogType: Int = DialogType.SHORT_VIDEO.value
        ): RechargeDialog {
            val dialog = RechargeDialog()
            val bundle = Bundle()
            bundle.putString(KEY_RECHARGE_DATA, rechargeData)
            bundle.putInt(KEY_PRICE, price)
            bundle.putInt(KEY_HAS_AD_UNLOCK_NUM, hasAdUnlockNum)
            bundle.putInt(KEY_MAX_AD_UNLOCK_NUM, maxAdUnlockNum)
            bundle.putInt(KEY_UNLOCK_NEED_AD_COUNT, unlockNeedAdCount)
            bundle.putInt(KEY_ALL_EPISODES_COUNT, allEpisodesCount)
            bundle.putInt(KEY_DIALOG_TYPE, dialogType)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * price comes from the arguments. balance and bonus are copied from UserUtil once in initView
     * and are not updated while the dialog stays open.
     */
    private var price: Int = 0
    private var balance: Int = 0
    private var bonus: Int = 0

    /**
     * 广告已解锁次数
     */
    private var hasAdUnlockNum: Int = 0

    /**
     * 广告最大解锁次数
     */
    private var maxAdUnlockNum: Int = 0

    /**
     * 广告解锁每次需要的个数
     */
    private var unlockNeedAdCount: Int = 0

    /**
     * 弹窗解锁的剧集总数
     */
    private var allEpisodesCount = 0
    /**
     * Holds a DialogType value: 1 picks the episode label and 2 picks the story label in
     * tvThisEpisodes.
     */
    private var dialogType = 0
    /**
     * Copied from PlayerHelper in initView. Any value above 1 shows VIP plans in viewSubscription
     * and hides rcvVipList; values 2 and 3 also move widgets around.
     */
    private var mRechargeDisplayStyle = 0
    private var rechargeListEntity: RechargeListEntity? = null

    private var specialExposeHelper: ExposeHelper? = null
    private var gridExposeHelper: ExposeHelper? = null
    private var vipExposeHelper: ExposeHelper? = null

    /**
     * Holds the VIP plans shown in rcvVipList when the display style is 1 or lower; fetchVipList
     * fills it with the plans that match the selected payment.
     */
    private val rechargeVipAdapter = VipListHorizontalAdapter(ArrayList())
    /**
     * Each flag lets its exposure handler report only once; a clicked payment selection sets all
     * three back to true. isFirstVipExpose is shared by the gallery listener and vipExposeHelper.
     */
    private var isFirstGridExpose = true
    private var isFirstVipExpose = true
    private var isFirstSpecialExpose = true
    /**
     * Index of the last gallery selection, used again when a payment click reports the VIP item
     * currently shown.
     */
    private var vipExposePos = 0
    internal var payListener: PayListener? = null
    /**
     * Makes sure the payment methods are loaded only once, even though updateRechargeData calls
     * initData again.
     */
    private var getThirdPartyPayment = false

    override fun initViewBinding(): DialogRechargeBinding {
        return DialogRechargeBinding.inflate(layoutInflater)
    }

    /**
     * Ignores the arguments passed in, so back presses and outside taps never dismiss the sheet;
     * closing always goes through ivClose or the listener.
     */
    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        super.initCancelable(false, false)
    }

    override fun initGravity(gravity: Int) {
        super.initGravity(Gravity.BOTTOM)
    }

    override fun initView() {
        // If arguments are missing, every field stays 0 and rechargeListEntity stays null, so
        // initData is skipped at the end of initView.
        arguments?.let {
            price = it.getInt(KEY_PRICE)
            val info = UserUtil.getUserInfo()
            balance = info.coin
            bonus = info.bonus

            hasAdUnlockNum = it.getInt(KEY_HAS_AD_UNLOCK_NUM)
            maxAdUnlockNum = it.getInt(KEY_MAX_AD_UNLOCK_NUM)
            unlockNeedAdCount = it.getInt(KEY_UNLOCK_NEED_AD_COUNT)
            allEpisodesCount = it.getInt(KEY_ALL_EPISODES_COUNT)
            dialogType = it.getInt(KEY_DIALOG_TYPE, DialogType.SHORT_VIDEO.value)

            val rechargeDataStr = it.getString(KEY_RECHARGE_DATA)
            // Gson returns null for a null string, which leaves rechargeListEntity null and skips
            // initData.
            rechargeListEntity = Gson().fromJson(rechargeDataStr, RechargeListEntity::class.java)
        }
        mViewBinding?.apply {
            // Called with true before the views are filled, then called again with no argument in
            // the clContent.post below, after the layout pass.
            PageExposeUtils.rechargeDialog(true)
            tvThisEpisodes.text = if (dialogType == DialogType.SHORT_VIDEO.value) {
                "${getStringContent(R.string.this_episode)}:"
            } else {
                "${getStringContent(R.string.this_sotry)}:"
            }
            tvPriceUnit.text =
                "${price} ${getStringContent(R.string.coins_or_bonus)}"
            tvBalance.text = "${getStringContent(R.string.balance)}: "
            tvBalanceCoinValue.text = balance.toString()
            tvBalanceBonusValue.text = bonus.toString()
            rcvVipList.adapter = rechargeVipAdapter

            // In RTL layouts a plain horizontal LinearLayoutManager is used with no selection
            // listener. Otherwise a gallery manager starts at position 0 and reports selections.
            if (LanguageUtil.isRtlLayout()) {
                val manager = LinearLayoutManager(requireActivity())
                manager.orientation = LinearLayoutManager.HORIZONTAL
                rcvVipList.layoutManager = manager
            } else {
                val galleryLayoutManager = StartPositionGalleryLayoutManager(RecyclerView.HORIZONTAL)
                galleryLayoutManager.attach(rcvVipList, 0)
                galleryLayoutManager.setOnItemSelectedListener(object :
                    StartPositionGalleryLayoutManager.OnItemSelectedListener {
                    override fun onItemSelected(recyclerView: RecyclerView, item: View, position: Int) {
                        // The first selection callback is skipped and clears the flag. Because
                        // vipExposeHelper clears the same flag, whichever runs first uses up the
                        // skip.
                        if (isFirstVipExpose) {
                            isFirstVipExpose = false
                            return
                        }
                        // Reports just the selected plan, with position 0 as its index in the
                        // one-item list.
                        if (rechargeVipAdapter.items.isNotEmpty()) {
                            vipExposePos = position
                            val item = rechargeVipAdapter.items[position]
                            payListener?.onItemsExpose(arrayListOf(item), arrayListOf(0))
                        }
                    }
                })
            }


            mRechargeDisplayStyle = PlayerHelper.ins.mRechargeDisplayStyle
            // Styles above 1 use viewSubscription, recolour the price and balance texts, and show
            // text units in place of the coin and bonus icons.
            if (mRechargeDisplayStyle > 1) {
                GlideUtils.loadRoundImg(
                    R.mipmap.ic_recharge_top_bg_new,
                    ivTopBg,
                    topLeftRadius = 15,
                    topRightRadius = 15
                )
                viewSubscription.visibility = View.VISIBLE
                rcvVipList.visibility = View.GONE
                tvThisEpisodes.setTextColor(ContextCompat.getColor(tvThisEpisodes.context,R.color.C_100C8BDAA))
                tvPriceUnit.setTextColor(ContextCompat.getColor(tvPriceUnit.context,R.color.C_100C8BDAA))
                tvBalance.setTextColor(ContextCompat.getColor(tvPriceUnit.context,R.color.C_100C8BDAA))
                tvBalanceCoinValue.setTextColor(ContextCompat.getColor(tvPriceUnit.context,R.color.C_100C8BDAA))
                tvBalanceBonusValue.setTextColor(ContextCompat.getColor(tvPriceUnit.context,R.color.C_100C8BDAA))
                tvUnitCoins.visibility = View.VISIBLE
                tvUnitBonus.visibility = View.VISIBLE
                ivCoinIcon.visibility = View.GONE
                ivBonusIcon.visibility = View.GONE

                // Style 3 puts the special widget under the subscription widget. Style 2 puts the
                // special widget at the top, the subscription under the grid, and the payment
                // spacer under the subscription. Other styles above 1 keep the XML layout.
                if (mRechargeDisplayStyle == 3) {
                    (viewRechargeSpecial.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topToBottom = -1
                        topToBottom = viewSubscription.id
                    }

                    viewRechargeSpecial.requestLayout()
                } else if (mRechargeDisplayStyle == 2) {
                    (viewRechargeSpecial.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topToBottom = -1
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    viewRechargeSpecial.requestLayout()
                    (viewSubscription.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topToTop = -1
                        topToBottom = viewRechargeGrid.id
                    }
                    viewSubscription.requestLayout()
                    (vThirdPayEmpty.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topToBottom = -1
                        topToBottom = viewSubscription.id
                    }
                    vThirdPayEmpty.requestLayout()
                }
            } else {
                // For styles 0 and 1 the VIP plans appear only in rcvVipList.
                viewSubscription.visibility = View.GONE
            }
            clContent.post {
                PageExposeUtils.rechargeDialog()
            }
        }

        // The exposure helpers and the listeners are set up before initData fills the widgets with
        // data.
        exposeHelper()
        initListener()
        rechargeListEntity?.let { initData(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The countdown timer is a shared singleton, so it has to be stopped here or it keeps
        // running after the dialog is gone.
        CountDownTimerUtil.getInstance().stopCountDown()
        mViewBinding?.vThirdPay?.destroy()
        mViewBinding?.viewRechargeSpecial?.destroy()
        mViewBinding?.viewRechargeGrid?.destroy()
        mViewBinding?.viewSubscription?.destroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses any offer dialog shown on this dialog's child manager by the close flow.
        RechargeOffUtils.dismissDialog(childFragmentManager)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, one second later, as long as the root view is still attached to
        // call it.
        mViewBinding?.root?.postDelayed({
            payListener?.onShowViewBefore()
        }, 1000)
    }

    /**
     * Builds three ExposeHelpers tied to this lifecycle, one for each widget's RecyclerView. Each
     * handler sends the widget's items and the visible positions once, then stays silent until a
     * payment click resets its flag and helper.
     */
    private fun exposeHelper() = mViewBinding?.apply {
        gridExposeHelper = ExposeHelper(lifecycle, viewRechargeGrid.recyclerView)
            .apply {
                addHandler(object : ScrollExposeHandler() {
                    override fun onItemsExpose(posList: List<Int>) {
                        if (isFirstGridExpose) {
                            payListener?.onItemsExpose(
                                items = viewRechargeGrid.items,
                                posList = posList
                            )
                            isFirstGridExpose = false
                        }
                    }
                })
            }

        vipExposeHelper = ExposeHelper(lifecycle, viewSubscription.recyclerView)
            .apply {
                addHandler(object : ScrollExposeHandler() {
                    override fun onItemsExpose(posList: List<Int>) {
                        if (isFirstVipExpose) {
                            payListener?.onItemsExpose(
                                items = viewSubscription.items,
                                posList = posList
                            )
                            isFirstVipExpose = false
                        }
                    }
                })
            }

        specialExposeHelper = ExposeHelper(lifecycle, viewRechargeSpecial.recyclerView)
            .apply {
                addHandler(object : ScrollExposeHandler() {
                    override fun onItemsExpose(posList: List<Int>) {
                        if (isFirstSpecialExpose) {
                            payListener?.onItemsExpose(
                                items = viewRechargeSpecial.items,
                                posList = posList
                            )
                            isFirstSpecialExpose = false
                        }
                    }
                })
            }
    }

    /**
     * Stops the shared countdown and then keeps only the VIP plans whose product_payment equals
     * the selected payment; a null newVipList gives an empty list. For example, if two of three
     * plans use the selected payment, two are shown. isInit is false when this is called from a
     * payment selection.
     */
    private fun fetchVipList(rechargeListEntity: RechargeListEntity, isInit: Boolean = true) = mViewBinding?.apply {
        CountDownTimerUtil.getInstance().stopCountDown()
        val vips = rechargeListEntity.newVipList?.filter {
            it.product_payment == ThirdPayUtils.selectedThirdPay.payment
        } ?: emptyList()
        // Styles above 1 always hand the list to viewSubscription, even when it is empty. Style 1
        // and lower hides rcvVipList when there are no matching plans.
        if (mRechargeDisplayStyle > 1) {
            viewSubscription.setVipData(vips.toMutableList())
        } else {
            if (vips.isEmpty()) {
                rcvVipList.visibility = View.GONE
            } else {
                rcvVipList.visibility = View.VISIBLE
                rechargeVipAdapter.submitList(vips)
                // If RechargeOffUtils has an offer item, it replaces the matching entry in the
                // adapter after the list is submitted.
                RechargeOffUtils.getRechargeOffItem(false)?.let {
                    rechargeVipAdapter.replaceItem(it)
                }
                // Only on the first load in RTL layouts: after 300 ms the list scrolls back to the
                // first plan.
                if (LanguageUtil.isRtlLayout() && isInit) {
                    rcvVipList.postDelayed({
                        rcvVipList.scrollToPosition(0)
                    }, 300)
                }
            }
        }
    }

    /**
     * 初始化页面数据
     */
    private fun initData(rechargeListEntity: RechargeListEntity) = mViewBinding?.apply {
        // Fills the VIP list, the special banner packs (with allEpisodesCount) and the normal grid
        // (with the three ad-unlock counters). The payment block below runs only on the first
        // call.
        fetchVipList(rechargeListEntity)
        viewRechargeSpecial.setData(rechargeListEntity.bannerLevelList?.toMutableList(), true, allEpisodesCount)
        viewRechargeGrid.setData(
            rechargeListEntity.normalLevelList?.toMutableList(),
            true,
            hasAdUnlockNum,
            maxAdUnlockNum,
            unlockNeedAdCount
        )
        if (!getThirdPartyPayment) {
            getThirdPartyPayment = true
            val thirdPays = ThirdPayUtils.thirdPays
            if (thirdPays.isNotEmpty()) {
                // Cached payment methods have their selection cleared before they are shown, so
                // the list view decides which one is selected.
                thirdPays.forEach {
                    it.isSelected = false
                }
                thirdPays.let {
                    try {
                        // Skips view updates if the fragment is no longer attached. Any exception
                        // from the view updates is caught and ignored.
                        if (context == null || !isAdded || isDetached || isRemoving) {
                            return@let
                        }
                        val isHide = it.isEmpty()
                        clThirdPay.visibility = if (isHide) View.GONE else View.VISIBLE
                        vThirdPayEmpty.visibility = if (isHide) View.GONE else View.VISIBLE
                        vThirdPay.setThirdPays(
                            thirdPays = it,
                            endSpace = 16,
                            startSpace = 16,
                            endExtraSpace = 16,
                        )
                    } catch (_: Exception) {
                    }
                }
            }
            // Requests fresh payment methods with originate 1. The callback applies the same
            // checks and visibility rules as the cached list, hiding the payment area and spacer
            // when the list is empty.
            ThirdPayUtils.getThirdPartyPayment(
                originate = 1,
                onSetData = { thirdPays, _ ->
                    try {
                        if (context == null || !isAdded || isDetached || isRemoving) {
                            return@getThirdPartyPayment
                        }
                        clThirdPay.visibility = if (thirdPays.isEmpty()) View.GONE else View.VISIBLE
                        vThirdPayEmpty.visibility = if (thirdPays.isEmpty()) View.GONE else View.VISIBLE
                        vThirdPay.setThirdPays(
                            thirdPays = thirdPays,
                            endSpace = 16,
                            startSpace = 16,
                            endExtraSpace = 16,
                        )
                    } catch (_: Exception) {
                    }
                })
        }
    }

    /**
     * 注册事件
     */
    private fun initListener() {
        // retention_countdown above 0 gives originate 21, otherwise 1. For example, a plan with
        // retention_countdown 30 orders with 21. The VIP, special and grid listeners below use the
        // same rule.
        rechargeVipAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.items[position] as ChargeItemEntity
            val originate = if (item.retention_countdown > 0) {//倒计时挽留
                21
            } else {
                1
            }
            onCreateOrder(item, originate)
        }

        mViewBinding?.apply {
            // An empty handler takes taps on the content so they do not reach vTopArea, which
            // closes the sheet.
            clContent.setOnClickListener { }
            vTopArea.setOnClickListener {
                ivClose.performClick()
            }

            ivClose.setOnClickListener {
                // If an offer dialog is returned, the content is hidden and the offer is shown as
                // a child dialog; closing or dismissing it closes this sheet through payListener.
                // With no offer, the widgets are reset and the sheet closes at once.
                val f = RechargeOfferDialog.newInstance(20)
                if (f != null) {
                    clContent.visibility = View.GONE
                    f.show(childFragmentManager, "recharge_off")
                    f.setOnRechargeOffListener(object : RechargeOfferDialog.OnRechargeOffListener {
                        override fun onBuy(chargeItem: ChargeItemEntity, originate: Int) {
                            onCreateOrder(chargeItem, originate)
                        }

                        override fun onClickClose() {
                            payListener?.onCloseDialog()
                        }

                        override fun onDismissClose() {
                            payListener?.onCloseDialog()
                        }

                        // When the offer timer ends, the sheet closes only if PlayerHelper has a
                        // recharge bloc and it is not in the middle of a purchase.
                        override fun onTimerFinish() {
                            val rechargeBloc = PlayerHelper.ins.rechargeBloc()
                            if (rechargeBloc != null && !rechargeBloc.isBuying) {
                                payListener?.onCloseDialog()
                            }
                        }

                        override fun onShow(chargeItem: ChargeItemEntity) {
                            payListener?.onShowRechargeOff(chargeItem)
                        }
                    })
                } else {
                    rechargeVipAdapter.reset()
                    viewRechargeSpecial.reset()
                    viewRechargeGrid.reset()
                    payListener?.onCloseDialog()
                }
            }

            vThirdPay.setOnSelectedPaymentListener(object : ThirdPayListView.OnSelectedPaymentListener {
                override fun onSelected(thirdPay: ThirdPayEntity, isClick: Boolean) {
                    // Only a user click restarts exposure reporting: all three flags and helpers
                    // are reset, and the current VIP plan is reported again as a single item.
                    if (isClick) {
                        isFirstVipExpose = true
                        vipExposeHelper?.let { it.reset() }

                        isFirstSpecialExpose = true
                        specialExposeHelper?.let { it.reset() }

                        isFirstGridExpose = true
                        gridExposeHelper?.let { it.reset() }

                        if (rechargeVipAdapter.items.isNotEmpty()) {
                            val items = arrayListOf<ChargeItemEntity>().apply {
                                // vipExposePos comes from the last gallery selection. If the list
                                // was refreshed with fewer items after that selection, this index
                                // may no longer fit the list, so it is clamped to the last item.
                                val item = rechargeVipAdapter.items[vipExposePos.coerceAtMost(rechargeVipAdapter.items.size - 1)] as ChargeItemEntity
                                add(item)
                            }
                            payListener?.onItemsExpose(
                                items = items,
                                posList = arrayListOf(0)
                            )
                        }
                    }
                    // Runs for clicks and for selections made in code: the VIP list is filtered
                    // again for the new payment without the RTL scroll, and the other widgets are
                    // refreshed.
                    rechargeListEntity?.let { fetchVipList(it, false) }
                    viewRechargeSpecial.notifyData()
                    viewRechargeGrid.notifyData()
                }

            })

            viewSubscription.setOnVipListener(object : VipWidget.OnVipListener {

                override fun onBuy(item: ChargeItemEntity) {
                    val originate = if (item.retention_countdown > 0) {//倒计时挽留
                        21
                    } else {
                        1
                    }

                    onCreateOrder(item, originate)
                }
            })

            viewRechargeSpecial.setOnRechargeSpecialListener(object : RechargeSpecialWidget.OnRechargeSpecialListener {
                override fun onBuy(item: ChargeItemEntity) {
                    val originate = if (item.retention_countdown > 0) {//倒计时挽留
                        21
                    } else {
                        1
                    }
                    onCreateOrder(item, originate)
                }
            })

            viewRechargeGrid.setOnRechargeGridListener(object : RechargeGridWidget.OnRechargeGridListener {
                override fun onBuy(item: ChargeItemEntity) {
                    // For VIP items in the grid, an analytics click event is logged before the
                    // order is created.
                    if (item.is_vip == 1) {
                        FireBaseAnalyticsTool.logEvent("vs_top_up_click_subscription", "app_version", "4.7.0")
                    }
                    val originate = if (item.retention_countdown > 0) {//倒计时挽留
                        21
                    } else {
                        1
                    }
                    onCreateOrder(item, originate)
                }
            })
        }
    }

    /**
     * All purchase paths lead here: adapter clicks, the three widget listeners and the offer
     * dialog. They differ only in the originate value they pass.
     */
    internal fun onCreateOrder(item: ChargeItemEntity, originate: Int) {
        payListener?.onCreateOrder(item, originate)
    }

    /**
     * Callbacks from the dialog to its host; the dialog calls every one of them through a nullable
     * reference.
     */
    interface PayListener {
        fun onCloseDialog()
        fun onCreateOrder(chargeItem: ChargeItemEntity, rechargeOriginate: Int)
        fun onItemsExpose(items: List<ChargeItemEntity>?, posList: List<Int>)
        fun onShowRechargeOff(chargeItem: ChargeItemEntity)
        fun onShowViewBefore()
    }

    /**
     * value is what newInstance stores in the arguments and initView compares when choosing the
     * label.
     */
    enum class DialogType(val value: Int) {
        SHORT_VIDEO(1),
        STORY(2)
    }

    fun setListener(listener: PayListener) {
        this.payListener = listener
    }

    /**
     * A null input is ignored. Otherwise the widgets are filled again from the new data, but
     * payment methods are not reloaded because getThirdPartyPayment is already true; the grid is
     * then refreshed.
     */
    fun updateRechargeData(rechargeOriginalData: RechargeListEntity?) {
        if (rechargeOriginalData != null) {
            initData(rechargeOriginalData)
            mViewBinding?.viewRechargeGrid?.notifyData()
        }
    }
}
