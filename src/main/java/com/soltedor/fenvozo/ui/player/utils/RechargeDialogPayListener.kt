/*
 * Implements RechargeDialog.PayListener by passing each of its five events unchanged to a matching
 * constructor callback. The caller supplies order creation, closing, pre-show, recharge-off and
 * item-exposure handling as lambdas.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.fenvozo.ui.dialog.RechargeDialog
import com.soltedor.network.entity.ChargeItemEntity

class RechargeDialogPayListener(
    private val createOrderCallback: (ChargeItemEntity, Int) -> Unit,
    private val closeCallback: () -> Unit,
    private val showViewBeforeCallback: () -> Unit,
    private val showRechargeOffCallback: (ChargeItemEntity) -> Unit,
    private val itemsExposeCallback: (List<ChargeItemEntity>?, List<Int>) -> Unit
) : RechargeDialog.PayListener {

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

    /**
     * items may be null. It and posList reach itemsExposeCallback as received, with no check that
     * their sizes match.
     */
    override fun onItemsExpose(items: List<ChargeItemEntity>?, posList: List<Int>) {
        itemsExposeCallback(items, posList)
    }
}
