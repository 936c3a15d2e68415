/*
 * Adapts RechargeDialog.PayListener to five caller-supplied lambdas, one per event. Each argument
 * is passed through as received, so all order, close, pre-show, recharge-off and exposure behavior
 * lives in the caller.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.fenvozo.ui.dialog.RechargeDialog
import com.soltedor.network.entity.ChargeItemEntity

class RechargeDialogPayListenerAlt(
    private val createOrderCallback: (ChargeItemEntity, Int) -> Unit,
    private val closeCallback: () -> Unit,
    private val showViewBeforeCallback: () -> Unit,
    private val showRechargeOffCallback: (ChargeItemEntity) -> Unit,
    private val itemsExposeCallback: (List<ChargeItemEntity>?, List<Int>) -> Unit
) : RechargeDialog.PayListener {

    /**
     * This class reads neither chargeItem nor rechargeOriginate; both go to createOrderCallback
     * unchanged.
     */
    override fun onCreateOrder(chargeItem: ChargeItemEntity, rechargeOriginate: Int) {
        createOrderCallback(chargeItem, rechargeOriginate)
    }

    override fun onCloseDialog() {
        closeCallback()
    }

    override fun onShowViewBefore() {
        showViewBeforeCallback()
    }

    override fun onShowRechargeOff(chargeItem: ChargeItemEntity) {
        showRechargeOffCallback(chargeItem)
    }

    override fun onItemsExpose(items: List<ChargeItemEntity>?, posList: List<Int>) {
        itemsExposeCallback(items, posList)
    }
}
