/*
 * Forwards VipRetainDialog's close, order-creation and recharge-off events to the three
 * constructor callbacks. chargeItem and rechargeOriginate pass through unchanged, and this
 * listener logs no events of its own.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.fenvozo.ui.dialog.VipRetainDialog
import com.soltedor.network.entity.ChargeItemEntity

class VipRetainListener(
    private val closeCallback: () -> Unit,
    private val createOrderCallback: (ChargeItemEntity, Int) -> Unit,
    private val showRechargeOffCallback: (ChargeItemEntity) -> Unit
) : VipRetainDialog.VipRetainListener {

    override fun onCloseClick() {
        closeCallback()
    }

    override fun onCreateOrder(chargeItem: ChargeItemEntity, rechargeOriginate: Int) {
        createOrderCallback(chargeItem, rechargeOriginate)
    }

    override fun onShowRechargeOff(chargeItem: ChargeItemEntity) {
        showRechargeOffCallback(chargeItem)
    }
}
