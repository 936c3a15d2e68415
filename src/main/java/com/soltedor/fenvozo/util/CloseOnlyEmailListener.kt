package com.soltedor.fenvozo.util

import com.soltedor.fenvozo.ui.dialog.SalesEmailRewardDialog

/**
 * Adapts the dialog listener so a caller only supplies a close action.
 */
internal class CloseOnlyEmailListener(
    private val onCloseCallback: () -> Unit
) : SalesEmailRewardDialog.OnSalesEmailListener {

    // Submitted addresses are ignored; only closing is handled.
    override fun onSubmit(email: String) {
    }

    override fun onClose() {
        onCloseCallback()
    }
}
