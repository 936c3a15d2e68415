/*
 * Runs dismissCallback when LanShareDialog closes. Track-event item clicks are received but
 * ignored.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.fenvozo.ui.dialog.LanShareDialog

class LanShareListener(
    private val dismissCallback: () -> Unit
) : LanShareDialog.OnPageItemClickListener {

    override fun onHandleTrackEvent(itemId: String) {
    }

    override fun onDialogDismiss() {
        dismissCallback()
    }
}
