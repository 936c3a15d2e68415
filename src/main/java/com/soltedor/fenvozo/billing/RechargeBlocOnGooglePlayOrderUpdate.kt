/*
 * Callback for the local order found by trade number after a verified purchase. It updates the
 * order, reports its trade log and a purchase conversion by order id, and then starts a lookup by
 * store product id.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.room.entity.LocalOrder

internal class RechargeBlocOnGooglePlayOrderUpdate(
    private val bloc: RechargeBloc
) : (LocalOrder) -> Unit {
    // Marks the verified order as rewarded, stores and reports it.
    override fun invoke(localOrder: LocalOrder) {
        localOrder.isRewarded = true
        localOrder.addTradeDetail(bloc.getString(R.string.order_record_get_coins_success))
        OrderDaoBloc.ins.updateOrder2DB(localOrder, RechargeBlocOnGooglePlayNoOpAction)
        bloc.reportTradeDetail(localOrder.tradeDetailLog, localOrder.orderId)
        RechargeNet.ins.purchaseConversion(localOrder.orderId)
        // The found orders are ignored, and the lookup's callback only refreshes the subscription
        // sign.
        OrderDaoBloc.ins.findOrderFromDbByProductId(
            localOrder.storeProductId,
            RechargeBlocOnGooglePlaySubscribeSign
        )
    }
}
