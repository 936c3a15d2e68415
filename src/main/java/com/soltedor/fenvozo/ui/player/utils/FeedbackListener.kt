/*
 * Relays FeedbackDialog's dismissal and other-option clicks straight to the two callbacks given at
 * construction.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.fenvozo.ui.dialog.FeedbackDialog

class FeedbackListener(
    private val dismissCallback: () -> Unit,
    private val clickOtherCallback: () -> Unit
) : FeedbackDialog.FeedbackClickListener {

    override fun onDialogDismiss() {
        dismissCallback()
    }

    override fun onClickOther() {
        clickOtherCallback()
    }
}
