/*
 * Relays the share dialog's dismissal to a caller-supplied callback.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.fenvozo.ui.dialog.ShareDialog

class PlayerShareDialogListener(
    private val onDismiss: () -> Unit
) : ShareDialog.ShareClickListener {

    override fun onDialogDismiss() {
        onDismiss()
    }

    override fun onHandleTrackEvent(itemId: String) {
    }
}
