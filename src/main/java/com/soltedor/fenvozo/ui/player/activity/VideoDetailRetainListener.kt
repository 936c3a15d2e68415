/*
 * Handles the two exits of the retain dialog on the video detail page. Each exit records a
 * tracking event stamped with the current Unix time in seconds, for example 5999 ms becomes "5".
 * Watching opens the chosen series, while any dismissal closes the activity.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.dialog.RetainDialog
import com.soltedor.fenvozo.ui.player.action.VideoDetailVIewIntent

class VideoDetailRetainListener(private val activity: VideoDetailActivity) : RetainDialog.RetainListener {

    override fun onWatchNow(seriesId: Int) {
        activity.viewModel?.dispatchIntent(
            VideoDetailVIewIntent.EventTrack(
                "play_back_series_recommand",
                "confirm",
                (System.currentTimeMillis() / 1000).toString()
            )
        )
        NavigationHelper.openVideoDetail(activity, seriesId)
    }

    override fun onDismissDialog(cancelByClickWatch: Boolean) {
        // A dismissal caused by tapping watch has already sent "confirm" in onWatchNow, so
        // "cancel" is sent only for other dismissals.
        if (!cancelByClickWatch) {
            activity.viewModel?.dispatchIntent(
                VideoDetailVIewIntent.EventTrack(
                    "play_back_series_recommand",
                    "cancel",
                    (System.currentTimeMillis() / 1000).toString()
                )
            )
        }
        activity.finish()
    }
}
