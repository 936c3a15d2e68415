package com.soltedor.fenvozo.ui.player.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import util.ToastUtil
import util.UserInfoManager
import com.android.billingclient.api.Purchase
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.billing.BillingCallback
import com.soltedor.fenvozo.billing.GooglePlayCenter
import com.soltedor.fenvozo.databinding.ActivityNewVideoListBinding
import com.soltedor.fenvozo.ui.dialog.ReConsumeDialog
import com.soltedor.fenvozo.ui.mine.activity.RechargeActivity
import com.soltedor.fenvozo.ui.player.adapter.UnlockRechargeAdapter
import com.soltedor.fenvozo.ui.player.viewmodel.NewVideoDetailVM
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvozo.baselibrary.activity.BaseVMActivity
import com.google.gson.JsonObject
import tracker.EventTracker
import billing.PurchaseConsumer
import java.lang.ref.WeakReference
import intent.DetailIntents
import kotlinx.coroutines.launch
import order.LocalOrder
import repository.OrderRepository
import login.FacebookLoginManager
import login.GoogleLoginManager
import config.AppConfig
import config.NetWatchDog
import org.json.JSONObject
import state.NewVideoDetailEvent

class NewVideoDetailActivity : BaseVMActivity<ActivityNewVideoListBinding, NewVideoDetailVM>(),
    BillingCallback, GoogleLoginManager.GoogleLoginListener,
    FacebookLoginManager.FacebookLoginListener {

    private var isBuying = false
    var seriesId: Int = 0
    var seriesNo: Int = -1
    val googlePlayCenter = GooglePlayCenter()
    private var tempOrder: LocalOrder? = null
    private var orderRepository: OrderRepository? = null
    private var isDiscountChargeItem = false
    var consumeFailedCount = 0
    private var buyByRetainPlanB = false
    private var reConsumeDialog: ReConsumeDialog? = null
    private var originalData = com.fenvozo.networklibrary.entity.ChargeListEntity()

    companion object {
        // Resets the consume-failure counter so a later re-consume prompt starts its count from
        // zero. The productId parsed from the purchase JSON is not used further here.
        private val onPurchaseSuccessLambda = { activity: NewVideoDetailActivity, flag: Boolean, purchase: Purchase ->
            activity.consumeFailedCount = 0
            JSONObject(purchase.originalJson).optString("productId")
            val orderId = purchase.orderId
            activity.findOrderFromDbByTradeNo(
                orderId,
                { },
                {
                    // Only the second callback of the local lookup triggers the order query and
                    // report. The success toast below is dispatched either way.
                    activity.queryOrderInfoAndReport()
                }
            )

            activity.getViewModel()?.dispatchIntent(
                DetailIntents.ViewIntent(
                    0,
                    activity.getString(R.string.google_pay_success),
                    ""
                )
            )
        }
        // layoutType 3 is the ad-unlock layout. `before` chooses between refreshing the recharge
        // list inside an already shown layout and showing the layout with this list. Every other
        // type opens the recharge dialog. isBuying is released first so the user can start another
        // purchase.
        private val queryListSuccessLambda = { activity: NewVideoDetailActivity, layoutType: Int, before: Boolean, list: MutableList<com.fenvozo.networklibrary.entity.ChargeItemEntity> ->
            activity.isBuying = false
            if (layoutType == 3) {
                if (before) {
                    activity.refreshUnlockLayoutRechargeList(list)
                } else {
                    activity.showAdUnlockLayout(activity.unlockLayoutSectionId, activity.unlockLayoutSeriesNo, list)
                }
            } else {
                activity.showRechargeDialog(list, -1)
            }
        }
        // This is the fallback when the store price query fails. Items keep the server price with
        // a "$" prefix, so a product_price of 4.99 is shown as "$4.99".
        private val queryListFailedLambda = { activity: NewVideoDetailActivity, layoutType: Int ->
            activity.isBuying = false
            if (layoutType == 3) {
                activity.unlockOriginalData.list?.forEach {
                    it.symbol = "$"
                    it.productPriceStr = it.symbol + it.product_price
                }
                activity.showAdUnlockLayout(
                    activity.unlockLayoutSectionId,
                    activity.unlockLayoutSeriesNo,
                    activity.unlockOriginalData.list
                )
            } else {
                // top_info is appended to the end of the list as a non-normal item, so it is
                // rendered together with the regular items.
                activity.originalData.top_info?.let {
                    it.isNormalChargeItem = false
                    activity.originalData.list?.add(it)
                }
                activity.originalData.list?.forEach {
                    it.symbol = "$"
                    it.productPriceStr = it.symbol + it.product_price
                }
                activity.showRechargeDialog(activity.originalData.list ?: ArrayList<com.fenvozo.networklibrary.entity.ChargeItemEntity>(), -1)
            }
        }
        private val queryProductByChargeItemSuccessLambda = { activity: NewVideoDetailActivity, newChargeItemEntity: com.fenvozo.networklibrary.entity.ChargeItemEntity ->
            activity.showPayRetainDialog(newChargeItemEntity)
        }
        // Releases the buy lock and loading state, then writes the failure message into the
        // pending order. The order is reported before it is cleared, because clear() would wipe
        // tradeInfo and orderId.
        private val queryProductFailedLambda = { activity: NewVideoDetailActivity, productId: String ->
            activity.isBuying = false
            activity.hideDefaultLoading()
            ToastUtil.showToast(activity, activity.getString(R.string.google_play_item_not_exist), false)
            activity.tempOrder?.let {
                it.setMessage(activity.getString(R.string.order_product_query_failed, productId))
                activity.reportTradeDetail(it.tradeInfo, it.orderId)
                it.clear()
            }
            val dataJson = JsonObject().apply {
                addProperty("productId", productId)
            }
            activity.getViewModel()?.dispatchIntent(
                DetailIntents.ViewIntent(4, activity.getString(R.string.google_play_item_not_exist), dataJson.toString())
            )
        }
        // This is the click handler for the unlock-layout recharge list. The appended "more" entry
        // opens either the recharge popup or RechargeActivity, depending on the user's
        // open_recharge_popup flag.
        private val refreshUnlockLayoutRechargeListLambda = { activity: NewVideoDetailActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val ad2ChargeItemEntity = adapter.items[position] as com.fenvozo.networklibrary.entity.ChargeItemEntity
            if (ad2ChargeItemEntity.isLastMoreClickItem) {
                // 更多充值按钮
                if (UserInfoManager.get().open_recharge_popup == 1)
                    activity.getViewModel()?.dispatchIntent(DetailIntents.RechargeIntent(activity.seriesNo, 0, 0, 0, 2))
                else
                    activity.startActivity(Intent(activity, RechargeActivity::class.java))
            } else {
                // Picking a concrete item drops any incentive or discount promotion state. This is
                // done in memory and in AppConfig, so the promotion is not carried into this
                // purchase or into a later launch.
                activity.canJoinActivity = 0
                activity.expireAt = 0L
                activity.promotionType = 0
                AppConfig.putInt(0, "can_join_activity")
                AppConfig.putInt(0, "promotion_time")
                AppConfig.putLong(0L, "discount_over_time")
                // isBuying blocks repeated taps while a purchase is in flight. It is cleared again
                // by the list and product-query callbacks.
                if (!activity.isBuying) {
                    activity.showDefaultLoading()
                    activity.isBuying = true

                    // Any previous pending order is cleared and replaced. Each purchase flow
                    // therefore works on a fresh LocalOrder holding this item's price data.
                    activity.tempOrder?.clear()
                    val order = LocalOrder()
                    activity.tempOrder = order
                    order.apply {
                        rechargeId = ad2ChargeItemEntity.recharge_id
                        productPriceStr = ad2ChargeItemEntity.productPriceStr
                        symbol = ad2ChargeItemEntity.symbol
                        productPrice = ad2ChargeItemEntity.product_price
                    }

                    // This purchase is flagged as neither a retain plan-B purchase nor a discount
                    // purchase, unless the item itself is an activity item.
                    activity.isDiscountChargeItem = ad2ChargeItemEntity.is_activity == 1
                    activity.buyByRetainPlanB = false

                    activity.getViewModel()?.dispatchIntent(
                        DetailIntents.BuyIntent(
                            ad2ChargeItemEntity.store_product_id,
                            ad2ChargeItemEntity.product_type,
                            ad2ChargeItemEntity.recharge_id,
                            activity.seriesId,
                            ad2ChargeItemEntity.coin
                        )
                    )

                } else {
                    ToastUtil.showToast(activity, activity.getString(R.string.buy_progressed), false)
                }
            }
        }
    }

    private var canJoinActivity = 0 //是否参加了激励活动
    private var expireAt = 0L //参与活动的过期时间
    private var promotionType = 0

    //网络监听
    class NetworkStateListener(activity: NewVideoDetailActivity) : NetWatchDog.NetWatchListener {

        /**
         * A weak reference lets NetWatchDog keep this listener without keeping a destroyed
         * activity alive. Each callback becomes a no-op once the activity has been collected.
         */
        val activityRef = WeakReference(activity) // 使用弱引用
        override fun onWifiTo4G2() {
            val activity = activityRef.get()
            activity?.onWifiTo4G()
        }

        override fun onNetDisconnected2() {
            val activity = activityRef.get()
            activity?.onNetDisconnected()
        }

        override fun on4GToWifi2() {
            val activity = activityRef.get()
            activity?.on4GToWifi()
        }
    }

    private fun onWifiTo4G() {
        // The mobile-network pause only applies when the user enabled "disable_video_on_5g".
        // Otherwise playback continues untouched.
        if (!AppConfig.getBoolean("disable_video_on_5g", false)) return
        val binding = getBinding()
        binding?.run {
            listPlayerView?.apply {
                mobileNetTipView?.visibility = View.VISIBLE
                // The pause is marked as user-initiated so automatic resume logic does not restart
                // playback on mobile data.
                isUserPaused = true
                aliPlayer?.pause()

                mobileNetCoverView?.visibility = View.VISIBLE
                playerEventListener?.onPlay()
            }
        }
        ToastUtil.showToastById(this, R.string.tip_video_on_5g, true)
    }

    /**
     * 查询当前用户是否存在需要补发商品或关单的订单
     */
    private fun queryNeedRestoreOrder() {
        // Does nothing until orderRepository is set. The query runs in lifecycleScope, so it is
        // cancelled with the activity.
        orderRepository?.let {
            lifecycleScope.launch {
                it.queryNeedRestoreOrders(this@NewVideoDetailActivity)
            }
        }
    }

    private fun reConsumeOrder(orderStatus: Int, purchase: Purchase) {
        // Showing a DialogFragment on a finishing activity would fail, so inactive activities are
        // skipped.
        if (!activityIsActive()) return
        // An already visible dialog is dismissed before a new one is created, so two re-consume
        // dialogs never stack.
        if (reConsumeDialog?.isVisible == true) reConsumeDialog?.apply { dismissAllowingStateLoss() }
        when {
            // Status 2 offers a retry, 4 offers a retry or "try later", and 6 offers "contact us".
            // Each confirm retries consume with the same purchase.
            orderStatus == 2 -> {
                hideDefaultLoading()
                reConsumeDialog = ReConsumeDialog.getInstance("type_re_consume")
                reConsumeDialog?.setListener(object : ReConsumeDialog.ReConsumeListener {
                    override fun onConfirm() {
                        showDefaultLoading()
                        PurchaseConsumer.consume(googlePlayCenter, purchase)
                    }
                })
                reConsumeDialog?.show(supportFragmentManager, "ReConsumeDialog")

                // 上报消耗消费对话框展示次数
                EventTracker.track("ect_dialog1_display", "consume_page", "video")
            }

            orderStatus == 4 -> {
                hideDefaultLoading()
                reConsumeDialog = ReConsumeDialog.getInstance("type_re_consume_or_try_later")
                reConsumeDialog?.setListener(object : ReConsumeDialog.ReConsumeListener {
                    override fun onConfirm() {
                        showDefaultLoading()
                        PurchaseConsumer.consume(googlePlayCenter, purchase)
                    }
                })
                reConsumeDialog?.show(supportFragmentManager, "ReConsumeDialog")

                EventTracker.track("ect_dialog2_display", "consume_page", "video")
            }

            orderStatus == 6 -> {
                hideDefaultLoading()
                // At the last escalation stage the failure counter is reset, so the next failure
                // starts the sequence again.
                consumeFailedCount = 0
                reConsumeDialog = ReConsumeDialog.getInstance("type_contact_us")
                reConsumeDialog?.setListener(object : ReConsumeDialog.ReConsumeListener {
                    override fun onConfirm() {
                        showDefaultLoading()
                        PurchaseConsumer.consume(googlePlayCenter, purchase)
                    }
                })
                reConsumeDialog?.show(supportFragmentManager, "ReConsumeDialog")

                EventTracker.track("ect_dialog3_display", "consume_page", "video")
            }

            // This branch must stay after 2, 4 and 6 because those values also fall in 0..6. The
            // remaining statuses 0, 1, 3 and 5 retry consume silently. Statuses outside the range
            // stop the loading state and reset the counter.
            orderStatus in 0..6 -> {
                PurchaseConsumer.consume(googlePlayCenter, purchase)
            }

            else -> {
                hideDefaultLoading()
                consumeFailedCount = 0
            }
        }
    }

    /**
     * 刷新钻石余额和赠送时长
     */
    fun refreshAdUnlockUi() {
        val diamond = UserInfoManager.get().coin
        val bonus = UserInfoManager.get().bonus
        getBinding()?.includeBottomUnlock?.let {
            it.tvBalance.text = "$diamond ${getString(R.string.text_diamond)}"
            it.tvBonus.text = "$bonus ${getString(R.string.value_bonus)}"
        }
    }

    private var unlockOriginalData = com.fenvozo.networklibrary.entity.ChargeListEntity()
    private var unlockLayoutSectionId = 0
    private var unlockLayoutSeriesNo = 0

    /**
     * 刷新解锁浮层充值列表
     */
    private fun refreshUnlockLayoutRechargeList(list: MutableList<com.fenvozo.networklibrary.entity.ChargeItemEntity>? = null) {
        // 没有展示广告解锁区域时不处理解锁浮层充值面板列表
        val adLayoutVisible = getBinding()?.includeBottomUnlock?.rlAdArea?.visibility == View.VISIBLE
        // The panel list is only rebuilt while the ad unlock area is visible. Otherwise the call
        // is ignored.
        if (!adLayoutVisible) return

        // An empty or null list hides the "more recharge" panel entirely.
        if (list.isNullOrEmpty()) {
            getBinding()?.includeBottomUnlock?.clMoreRechargeParent?.visibility = View.GONE
        } else {
            getBinding()?.includeBottomUnlock?.clMoreRechargeParent?.visibility = View.VISIBLE
            val size = list.size
            // With three or more items every card becomes small. `size` is taken before the "more"
            // entry is added, so 3 items become 4 entries, all of them small.
            if (size >= 3) list.forEach { it.isSmallCard = true }
            //>=3:小卡片
            if (list.size > 1) {
                val moreRecharge = com.fenvozo.networklibrary.entity.ChargeItemEntity().apply {
                    isLastMoreClickItem = true
                    isSmallCard = size >= 3
                }
                list.add(moreRecharge)
            }
            val adapter = UnlockRechargeAdapter(list).apply {
                setOnItemClickListener { adapter, view, position ->
                    refreshUnlockLayoutRechargeListLambda(this@NewVideoDetailActivity, adapter, view, position)
                }
            }
            getBinding()?.includeBottomUnlock?.rcvMoreRecharge?.adapter = adapter
        }
    }

    private fun reportLinkInfo(deepLinkEntity: com.fenvozo.networklibrary.entity.DeepLinkEntity) {
        getViewModel()?.dispatchIntent(
            DetailIntents.DeepLinkIntent(
                deepLinkEntity.linkType,
                deepLinkEntity.linkId,
                deepLinkEntity.seriesId,
                deepLinkEntity.seriesNo,
                deepLinkEntity.visitId,
                deepLinkEntity.suid,
                deepLinkEntity.linkSource,
                deepLinkEntity.deeplink,
                deepLinkEntity.deeplink_source,
            )
        )
    }

    fun reportTradeDetail(info: String, orderId: String) {
        val dataJson = JsonObject().apply {
            addProperty("info", info)
            addProperty("order_id", orderId)
        }
        getViewModel()?.dispatchIntent(
            DetailIntents.ViewIntent(10000, "交易细节上报", dataJson.toString())
        )
    }

    fun saveOrderAndBeginBuy(purchaseState: NewVideoDetailEvent.PurchaseState) {
        // A LocalOrder is created if the user did not go through the item click path. This way the
        // order fields are always filled before buying.
        if (tempOrder == null) tempOrder = LocalOrder()
        tempOrder?.let { order ->
            order.orderId = purchaseState.data.order_id.toString()
            order.tradeNo = purchaseState.storeProductId
            order.productId = purchaseState.productId
            order.payAmount = purchaseState.payAmount
            order.payType = "0"
            order.setMessage(getString(R.string.order_create_success, purchaseState.data.order_id.toString()))

            // 订单保存至本地数据库后开始购买
            insertOrder2DB(order) { googlePlayCenter.queryAndBuyProductById(purchaseState.storeProductId) }
        }
    }
}
