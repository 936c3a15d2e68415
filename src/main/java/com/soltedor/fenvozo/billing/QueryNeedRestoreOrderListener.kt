/*
 * Handles the result of consuming one order during a restore pass. It records the outcome in the
 * LocalOrder's trade detail and saves the order before acting on flag.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.room.entity.LocalOrder

class QueryNeedRestoreOrderListener(
    private val bloc: RechargeBloc,
    private val flag: Int,
    private val index: Int,
    private val unConsumeList: List<LocalOrder>,
) : LocalOrderConsumeListener {
    // 消耗商品失败
    override fun onConsumeFailed(purchaseToken: String, localOrder: LocalOrder) {
        bloc.dismissLoading()
        localOrder.addTradeDetail(bloc.getString(R.string.order_record_auto_consume_failed))
        OrderDaoBloc.ins.updateOrder2DB(localOrder) {}
        // With flag 2, the failure message shows only when index reaches unConsumeList.size - 1;
        // with 3 orders, only index 2 shows it. With flag 1, the query-and-consume runs again.
        if (flag == 2) {
            if (index >= unConsumeList.size - 1) {
                bloc.showByCustomView(bloc.getString(R.string.restore_order_consumed_failed), false)
            }
        } else if (flag == 1) {
            bloc.mGooglePayCenter?.queryAndConsume(true)
        }
    }

    // 消耗商品成功
    override fun onConsumeSuccess(purchaseToken: String, localOrder: LocalOrder) {
        bloc.mConsumeFailedCount = 0
        localOrder.isConsumeSuccess = true
        localOrder.addTradeDetail(bloc.getString(R.string.order_record_consume_success))
        // onGooglePlay is called from the updateOrder2DB callback, not directly, and flag is
        // passed through.
        OrderDaoBloc.ins.updateOrder2DB(localOrder) {
            bloc.onGooglePlay(
                localOrder,
                flag
            )
        }
    }
}
