/*
 * Dialog listener whose only handled event, dismissal, hides the activity's bars.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.fenvozo.ui.dialog.SeriesDetailInfoDialog

internal class SeriesDetailDialogListener(
    private val activity: NewVideoDetailActivity
) : SeriesDetailInfoDialog.OnPageItemClickListener {

    override fun onDialogDismiss() {
        activity.hideBar()
    }
}
