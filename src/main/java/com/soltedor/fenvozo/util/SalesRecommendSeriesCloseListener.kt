/*
 * Adapts a plain callback to the recommend series dialog listener, invoking it whenever the dialog
 * closes.
 */
package com.soltedor.fenvozo.util

import com.soltedor.fenvozo.ui.dialog.SalesRecommendSeriesDialog

class SalesRecommendSeriesCloseListener(
    private val onCloseCallback: () -> Unit
) : SalesRecommendSeriesDialog.OnSalesSeresListener{
    override fun onClose() {
        onCloseCallback()
    }

}
