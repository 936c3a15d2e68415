package com.soltedor.fenvozo.ui.player.action

/**
 * Records the episode the user reached in a series, sent when the page leaves an episode.
 */
data class UpdateWatchProgressIntent(
    val seriesId: Int,
    val seriesNo: Int
)
