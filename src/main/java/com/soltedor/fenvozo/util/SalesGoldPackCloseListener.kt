/*
 * Adapts a plain callback to the gold pack dialog's listener, calling it each time the dialog
 * closes.
 */
package com.soltedor.fenvozo.util

import com.soltedor.fenvozo.ui.dialog.SalesGoldPack10XDialog

class SalesGoldPackCloseListener(
    private val onCloseCallback: () -> Unit
) : SalesGoldPack10XDialog.OnSalesGoldPackListener{
    override fun onClose() {
        onCloseCallback()
    }
}
