/*
 * Reports ExploreFragment's player to the view model only when an episode's first frame renders.
 * That sends an explore_page play event with the time in epoch seconds and an empty series field.
 * All other player callbacks are accepted and do nothing, so preparing, errors, completion,
 * subtitles and play-state changes produce no events.
 */
package com.soltedor.fenvozo.ui.discover

import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.soltedor.fenvozo.ui.discover.action.DiscoverViewIntent
import com.soltedor.fenvozo.ui.player.aliyun.listener.PlayerListener

/**
 * The explore list's player events (ExploreFragment): each episode that starts to show is counted as
 * played ("explore_page" / "play").
 */
class ExplorePlayerListener(private val fragment: ExploreFragment) : PlayerListener {

    override fun onRenderingStart(position: Int, renderCost: Long) {
        // Each rendering start sends one event; nothing here filters out repeats for the same
        // position.
        fragment.viewModel?.dispatchIntent(
            DiscoverViewIntent.EventTrack("explore_page", "play", (System.currentTimeMillis() / 1000).toString(), "")
        )
    }

    override fun onPrepared(position: Int) {
    }

    override fun onError(position: Int, error: ErrorInfo?) {
    }

    override fun onInfo(position: Int, info: InfoBean?) {
    }

    override fun onCompletion(position: Int) {
    }

    override fun onSubtitleHide(position: Int, trackIndex: Int, subtitleID: Long) {
    }

    override fun onSubtitleShow(position: Int, trackIndex: Int, subtitleID: Long, data: String?) {
    }

    override fun onSubtitleExtAdded(position: Int, trackIndex: Int, url: String?) {
    }

    override fun onPlayStateChanged(position: Int, isPlaying: Boolean) {
    }
}
