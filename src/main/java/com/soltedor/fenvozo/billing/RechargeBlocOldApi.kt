/*
 * Extension functions that give RechargeBloc calls the names older screens use. Two adapters wrap
 * a simple callback in a RechargeBloc.RechargeBlocListener. Each adapter builds a new listener
 * object on every call and hands it to the bloc's setRechargeListener. Only the callbacks an
 * adapter overrides are passed on.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.network.entity.RechargeListEntity
import com.soltedor.network.entity.VerifyOrderEntity

/**
 * The names the older VIP screens (MemberCenterActivity, SubscriptionActivity) call on
 * [RechargeBloc]; each runs the bloc's current call.
 */

/** Starts a purchase: creates the order and then the store flow, as [RechargeBloc.createOrder]. */
fun RechargeBloc.startPurchase(
    chargeItem: ChargeItemEntity, rechargeSource: Int, sourceId: Int, rechargeScene: Int, rechargeOriginate: Int
) = createOrder(chargeItem, rechargeSource, sourceId, rechargeScene, rechargeOriginate)

/** Restores unconsumed orders; flag 2 is a restore the user asked for (shows loading). */
fun RechargeBloc.restorePurchase(flag: Int) = queryNeedRestoreOrder(flag)

/**
 * Same call as restorePurchase.
 */
fun RechargeBloc.restore(flag: Int) = queryNeedRestoreOrder(flag)

/** Tears the bloc down when the screen goes. */
fun RechargeBloc.release(needDestroyDao: Boolean) = destroyRecharge(needDestroyDao)

/**
 * destroyRecharge with its default argument.
 */
fun RechargeBloc.close() = destroyRecharge()

/** Reports the end of a purchase: true once the order is verified, false when the payment failed. */
fun RechargeBloc.setPayResultListener(onResult: (Boolean) -> Unit) {
    setRechargeListener(object : RechargeBloc.RechargeBlocListener {
        override fun googlePaySuccess(data: VerifyOrderEntity, isCheckOrder: Boolean) {
            // isCheckOrder is ignored, so a verified check of an earlier order also reports true.
            onResult(true)
        }

        override fun onPayFailed(errorCode: Int, errorMsg: String) {
            onResult(false)
        }

        // Price list results are ignored by this adapter.
        override fun queryListFailed(type: Int, rechargeData: RechargeListEntity, isPreLoad: Boolean) {}

        override fun queryListSuccess(type: Int, rechargeData: RechargeListEntity, isPreLoad: Boolean) {}
    })
}

/**
 * Older listener: billing ready means the screen may restore orders, a verified order is
 * reported with whether it was a check of an earlier order, and each finished product query
 * (type 1 coins, 2 VIP) ends a recharge load.
 */
fun RechargeBloc.setRechargeListener(listener: RechargeBloc.Listener) {
    // The inner call takes a RechargeBlocListener, so it reaches the bloc's own
    // setRechargeListener and not this extension.
    setRechargeListener(object : RechargeBloc.RechargeBlocListener {
        override fun onBillingInitSuccess() {
            listener.onRestore()
        }

        override fun googlePaySuccess(data: VerifyOrderEntity, isCheckOrder: Boolean) {
            listener.onVerified(data, isCheckOrder)
        }

        override fun queryListFailed(type: Int, rechargeData: RechargeListEntity, isPreLoad: Boolean) {
            // Failure and success both end the recharge load, so the screen cannot tell them apart
            // from this call.
            listener.onRechargeFinish(type, rechargeData, isPreLoad)
        }

        override fun queryListSuccess(type: Int, rechargeData: RechargeListEntity, isPreLoad: Boolean) {
            listener.onRechargeFinish(type, rechargeData, isPreLoad)
        }
    })
}
