/*
 * Passes only the chosen series' new position to scrollToCallback. Series and section details are
 * ignored, and follow and more clicks do nothing.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.fenvozo.ui.dialog.SeriesInfoAndListDialog

class ChoiceSeriesPorListener(
    private val scrollToCallback: (Int) -> Unit
) : SeriesInfoAndListDialog.OnPageItemClickListener {

    override fun onSeriesChoice(seriesId: Int, sectionId: Int, seriesNo: Int, newChoicePosition: Int) {
        scrollToCallback(newChoicePosition)
    }

    override fun onFollow(seriesId: Int, isDelete: Int) {
    }

    override fun onMore() {
    }
}
