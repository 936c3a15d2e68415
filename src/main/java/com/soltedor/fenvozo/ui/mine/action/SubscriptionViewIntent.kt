/*
 * Lists every request a subscription screen can send, as one sealed hierarchy so a `when` over
 * SubscriptionViewIntent can be checked as exhaustive by the compiler. Requests that carry data
 * are data classes, compared and copied by value. GetUserInfo, GetSubscribeVipCard and
 * InitDataIntent carry nothing and are single objects.
 */
package com.soltedor.fenvozo.ui.mine.action

sealed class SubscriptionViewIntent {

    /**
     * Only the first five fields are required and the rest fall back to their defaults, so named
     * arguments are needed to set any single later one.
     */
    data class CreateOrder(
        val productId: String,
        val productType: Int,
        val rechargeId: String,
        val rechargeSource: Int,
        val sourceId: Int,
        val payment: Int = 1,
        val coins: Int = 0,
        val basePlanId: String = "",
        val isSubscription: Int = 0,
        val rechargeOriginate: Int = 10,
    ) : SubscriptionViewIntent()

    /**
     * isSubscription is a String here but an Int in CreateOrder. orderFlag has no default, so
     * every caller must pass it even when isCheckOrder keeps false.
     */
    data class GooglePay(
        val orderId: String,
        val tradeNo: String,
        val moneyLocal: String,
        val currency: String,
        val packageName: String,
        val purchaseToken: String,
        val isSubscription: String,
        val isCheckOrder: Boolean = false,
        val orderFlag: Int,
        val productId: String = "",
    ) : SubscriptionViewIntent()

    data class PurchaseConversion(val orderId: String, val productId: String) : SubscriptionViewIntent()

    data class ReportAppLog(
        val eventCode: Int,
        val eventReason: String,
        val eventDetail: String,
    ) : SubscriptionViewIntent()

    data class EventTrack(
        val eventId: String,
        val eventKey: String,
        val timestamp: String
    ) : SubscriptionViewIntent()


    object GetUserInfo : SubscriptionViewIntent()

    object GetSubscribeVipCard : SubscriptionViewIntent()

    /**
     * Holds the same payment fields as GooglePay, without packageName, the flags or productId.
     */
    data class PaymentRecord(
        val orderId: String,
        val tradeNo: String,
        val moneyLocal: String,
        val currency: String,
        val purchaseToken: String,
    ) : SubscriptionViewIntent()

    /**
     * First load of the screen.
     */
    object InitDataIntent : SubscriptionViewIntent()

    /**
     * Trade detail of a store purchase as JSON, reported for the order log.
     */
    data class TradeDetailIntent(val tradeDetail: String) : SubscriptionViewIntent()
}
