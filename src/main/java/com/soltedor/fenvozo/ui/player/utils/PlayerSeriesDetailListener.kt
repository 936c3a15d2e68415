/*
 * Relays the series detail dialog's dismissal to a caller-supplied callback.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.fenvozo.ui.dialog.SeriesDetailInfoDialog

class PlayerSeriesDetailListener(
    private val onHideBar: () -> Unit
) : SeriesDetailInfoDialog.OnPageItemClickListener {

    override fun onDialogDismiss() {
        onHideBar()
    }
}
