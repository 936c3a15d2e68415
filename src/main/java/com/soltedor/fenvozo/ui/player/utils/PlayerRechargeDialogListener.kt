/*
 * Forwards the recharge-success dialog's confirm and dismiss events to caller-supplied callbacks.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.fenvozo.ui.dialog.RechargeSuccessDialog

class PlayerRechargeDialogListener(
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit
) : RechargeSuccessDialog.RechargeListener {

    /**
     * The recharge dialog is dismissed before the caller's action runs.
     */
    override fun onConfirm() {
        PlayerDialogUtils.dismissRechargeDialog()
        // invoke() is needed because a plain onConfirm() here would resolve to this method and
        // recurse.
        onConfirm.invoke()
    }

    override fun onDialogDismiss() {
        onDismiss()
    }
}
