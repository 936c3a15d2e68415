/*
 * Returns a new anonymous SalesPushPermissionDialog.OnSalesPushListener on each call; all four
 * callbacks have empty bodies, so dialog events trigger nothing.
 */
package com.soltedor.fenvozo.ui.rewards.fragment

import com.soltedor.fenvozo.ui.dialog.SalesPushPermissionDialog

internal fun getShowAdDialogSalesPushListener1() =
    object : SalesPushPermissionDialog.OnSalesPushListener {
        override fun onOpenFailed() {
        }

        override fun onOpenSuccess() {
        }

        override fun onGetReward() {
        }

        override fun onClose() {
        }

    }
