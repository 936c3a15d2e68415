/*
 * Holds the sign list so the popup can be built after the dialog is gone; confirming does nothing
 * by itself.
 */
package com.soltedor.fenvozo.ui.mine.activity

import com.soltedor.fenvozo.ui.dialog.RechargeSuccessDialog
import com.soltedor.network.entity.NewVipSignListEntity

/**
 * After the purchase-success dialog on the VIP page goes away, the check-in popup of the bought
 * plan follows.
 */
class RechargeDialogListener(
    private val activity: NewVipActivity,
    private val signListData: NewVipSignListEntity
) : RechargeSuccessDialog.RechargeListener {

    override fun onConfirm() {
    }

    override fun onDialogDismiss() {
        // A dialog shown on a finishing or destroyed activity would fail, so the popup is skipped
        // then.
        if (activity.isFinishing || activity.isDestroyed) return
        activity.showSignDialog(signListData)
    }
}
