/*
 * Forwards LanSeriesInfoAndListDialog events to callbacks: a series choice scrolls to its new
 * position, a follow passes its isDelete flag, and dismissal hides the bar. The more action opens
 * a series detail dialog that uses the same hide-bar callback.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.fenvozo.ui.dialog.LanSeriesInfoAndListDialog
import com.soltedor.fenvozo.ui.dialog.SeriesDetailInfoDialog

class ChoiceSeriesLanListener(
    private val hideBarCallback: () -> Unit,
    private val scrollToCallback: (Int) -> Unit,
    private val followCallback: (Int) -> Unit
) : LanSeriesInfoAndListDialog.OnPageItemClickListener {

    override fun onSeriesChoice(seriesId: Int, seriesNo: Int, newChoicePosition: Int) {
        scrollToCallback(newChoicePosition)
    }

    override fun onFollow(seriesId: Int, isDelete: Int) {
        followCallback(isDelete)
    }

    override fun onMore() {
        // Does nothing when mManager is null. Otherwise any dialog tagged seriesDetailInfoDialog
        // is dismissed before a new one is shown under that tag.
        PlayerDialogUtils.mManager?.let {
            PlayerDialogUtils.dismissDialog("seriesDetailInfoDialog")
            SeriesDetailInfoDialog.newInstance().apply {
                setOnPageItemClickListener(PlayerSeriesDetailListener(hideBarCallback))
            }.show(it, "seriesDetailInfoDialog")
        }
    }

    override fun onDialogDismiss() {
        hideBarCallback()
    }
}
