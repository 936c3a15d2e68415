/*
 * Forwards RechargeUgcDialog's order creation, with its charge item and rechargeOriginate, and its
 * close event to the two callbacks passed in.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.fenvozo.ugc.dialog.RechargeUgcDialog
import com.soltedor.network.entity.ChargeItemEntity

class RechargeUgcBuyListener(
    private val createOrderCallback: (ChargeItemEntity, Int) -> Unit,
    private val closeCallback: () -> Unit
) : RechargeUgcDialog.OnBuyUgcListener {

    override fun onCreateOrder(chargeItem: ChargeItemEntity, rechargeOriginate: Int) {
        createOrderCallback(chargeItem, rechargeOriginate)
    }

    override fun onCloseDialog() {
        closeCallback()
    }
}
