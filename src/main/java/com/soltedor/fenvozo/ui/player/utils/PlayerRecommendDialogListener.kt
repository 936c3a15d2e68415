/*
 * Handles the promotion dialog shown after playback: closing finishes the screen, and choosing a
 * title logs the click, opens its play page and finishes the current screen.
 */
package com.soltedor.fenvozo.ui.player.utils

import android.app.Activity
import android.content.Context
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.dialog.PromotionDialog
import com.soltedor.network.entity.VideoItem

class PlayerRecommendDialogListener(
    private val context: Context?,
    private val videoItem: VideoItem?
) : PromotionDialog.PromotionClickListener {

    override fun onClose() {
        // Falls back to PlayerHelper's context; nothing happens if neither context is set or the
        // one found is not an Activity.
        val act = context ?: PlayerHelper.ins.ctx ?: return
        if (act is Activity) act.finish()
    }

    override fun onPlayNow(
        seriesId: Int,
        seriesNo: Int,
        isAutoPlay: Boolean
    ) {
        val act = context ?: PlayerHelper.ins.ctx ?: return
        if (act is Activity) {
            // The auto-play flag selects both event codes and the fromPage value, and -1 stands in
            // for the ids when videoItem is null.
            VodPlayerEvent.endDramasClick(
                if (isAutoPlay) "10007" else "10006",
                videoItem?.series_id ?: -1,
                videoItem?.series_no ?: -1,
                seriesId
            )
            VodPlayerEvent.eventSource(
                "player",
                if (isAutoPlay) "end_dramas_auto" else "end_dramas_click",
                videoItem?.series_id.toString()
            )

            NavigationHelper.openPlayPage(
                act, seriesId, seriesNo, fromPage = (if (isAutoPlay) 32 else 31).toString()
            )
            // Finishes only after the new play page has been requested.
            act.finish()
        }
    }
}
