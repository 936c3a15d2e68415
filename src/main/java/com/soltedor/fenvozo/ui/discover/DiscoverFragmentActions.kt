/*
 * Helpers for DiscoverFragment's seek bar: clamping the bar's progress and opening the play page
 * for the episode in question.
 */
package com.soltedor.fenvozo.ui.discover

import com.soltedor.fenvozo.navigation.NavigationHelper

// What the older discover tab (DiscoverFragment) does for its player's seek bar.

/** The seek bar's progress as a percentage of the episode (the bar runs 0..100). */
internal fun DiscoverFragment.getProgressValue(progress: Int): Long = progress.coerceIn(0, 100).toLong()

/**
 * The episode in view is locked past the point sought: its play page opens at that episode, where
 * it is unlocked. [type] and [from] say what asked for it (1: the seek bar).
 */
internal fun DiscoverFragment.showUnLockDialog(type: Int, from: String, seriesId: Int, sectionId: Int) {
    // Does nothing once the fragment is no longer attached to a context.
    val context = context ?: return
    // Looks for the episode among the player's loaded videos. If it is not found, the play page
    // opens with series number -1 and video type 0.
    val entity = binding?.playerViewDiscover?.videoList?.firstOrNull {
        it.series_id == seriesId && it.section_id == sectionId
    }
    // An empty from is reported as discover; the page opens at sectionId without a progress value.
    NavigationHelper.openPlayPage(
        context,
        seriesId,
        seriesNo = entity?.series_no ?: -1,
        fromPage = from.ifEmpty { "discover" },
        sectionId = sectionId,
        videoType = entity?.video_type ?: 0
    )
}
