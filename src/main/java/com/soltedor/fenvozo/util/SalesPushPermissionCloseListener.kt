/*
 * Adapts a plain callback to the push permission dialog listener; only close runs it, while the
 * open success, open failure and reward events do nothing.
 */
package com.soltedor.fenvozo.util

import com.soltedor.fenvozo.ui.dialog.SalesPushPermissionDialog

class SalesPushPermissionCloseListener(
    private val onCloseCallback: () -> Unit
) : SalesPushPermissionDialog.OnSalesPushListener{
    override fun onOpenSuccess() {

    }

    override fun onOpenFailed() {

    }

    override fun onGetReward() {

    }

    override fun onClose() {
        onCloseCallback()
    }
}
