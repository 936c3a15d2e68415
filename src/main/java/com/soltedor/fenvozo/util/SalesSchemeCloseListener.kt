/*
 * Forwards the scheme dialog's close event to the callback given at construction.
 */
package com.soltedor.fenvozo.util

import com.soltedor.fenvozo.ui.dialog.SalesSchemeDialog

class SalesSchemeCloseListener(
    private val onCloseCallback: () -> Unit
) : SalesSchemeDialog.OnSalesSchemeListener{
    override fun onClose() {
        onCloseCallback()
    }
}
