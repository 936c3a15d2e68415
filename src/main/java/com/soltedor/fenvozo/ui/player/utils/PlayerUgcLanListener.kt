/*
 * Passes only the chosen item's position from the UGC language choice dialog to a scroll callback.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.fenvozo.ugc.dialog.UgcLanChoiceListDialog

class PlayerUgcLanListener(
    private val onScrollTo: (Int) -> Unit
) : UgcLanChoiceListDialog.OnUgcItemClickListener {

    /**
     * seriesId, sectionId and seriesNo are ignored; only newChoicePosition is forwarded.
     */
    override fun onUgcItemChoice(seriesId: Int, sectionId: Int, seriesNo: Int, newChoicePosition: Int) {
        onScrollTo(newChoicePosition)
    }
}
