/*
 * Connects the unsubscribe dialog's listener to WatchingFragment, turning each unsubscribe into a
 * ChangeSubscribe intent that carries the series id as a string, sent through the fragment's view
 * model.
 */
package com.soltedor.fenvozo.ui.watching.fragment

import com.soltedor.fenvozo.ui.dialog.UnsubscribeDialog

import com.soltedor.fenvozo.ui.watching.action.WatchingIntent

class UnsubscribeCallback(
    private val fragment: WatchingFragment,
) : UnsubscribeDialog.OnUnsubscribeListener {
    override fun onUnsubscribe(seriesId: Int, episodeNumber: Int) {
        fragment.apply {
            // The safe call skips the dispatch entirely while the fragment has no view model.
            viewModel?.dispatchIntent(
                WatchingIntent.ChangeSubscribe(seriesId.toString(), 1)
            )
        }
    }
}
