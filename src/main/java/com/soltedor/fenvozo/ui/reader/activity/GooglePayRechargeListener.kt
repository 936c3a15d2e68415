/*
 * Implements both RechargeSuccessDialog.RechargeListener callbacks as no-ops, so dismissing or
 * confirming the dialog does nothing.
 */
package com.soltedor.fenvozo.ui.reader.activity

import com.soltedor.fenvozo.ui.dialog.RechargeSuccessDialog

class GooglePayRechargeListener : RechargeSuccessDialog.RechargeListener {

    override fun onDialogDismiss() {}

    override fun onConfirm() {}

}
