/*
 * Turns ExploreFragment's list and page callbacks into view-model intents and navigation. Feed
 * loads go through loadPage, which sets the fragment's requestingData flag. StateCollector clears
 * that flag when a page arrives or getDiscoverList fails, so a load asked for in between is
 * dropped, not queued. Tracking events carry the current time in epoch seconds. Every route to the
 * play page needs the fragment to still have a context and marks the visit as coming from for_you.
 */
package com.soltedor.fenvozo.ui.discover

import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.discover.action.DiscoverViewIntent
import com.soltedor.fenvozo.ui.player.aliyun.listener.OnLoadDataListener
import com.soltedor.fenvozo.ui.player.aliyun.listener.explore.OnPageListener
import com.soltedor.fenvozo.ui.player.aliyun.listener.explore.OnServerRequestListener

/**
 * The explore list's requests (ExploreFragment): loading the feed's pages, the page in view, and the
 * clicks that go to the server (like, follow, share) or to the play page. A page load is skipped while
 * another one runs (requestingData).
 */
class DiscoverLoadDataListener(private val fragment: ExploreFragment) :
    OnLoadDataListener, OnPageListener, OnServerRequestListener {

    /**
     * Milliseconds divided by 1000, with the remainder dropped.
     */
    private fun now(): String = (System.currentTimeMillis() / 1000).toString()

    private fun loadPage(pageNo: Int) {
        // While a page request is running, both refresh and load-more return here without
        // dispatching anything.
        if (fragment.requestingData) return
        fragment.requestingData = true
        fragment.viewModel?.dispatchIntent(DiscoverViewIntent.LoadPage(pageNo))
    }

    override fun onRefresh() {
        // Refresh sets the counter here; load-more only reads it.
        fragment.curPageNo = 1
        loadPage(1)
    }

    override fun onLoadMore() {
        // Asks for the page after curPageNo; this method does not change curPageNo.
        loadPage(fragment.curPageNo + 1)
    }

    override fun onPageSelect(seriesId: Int, sectionId: Int, position: Int) {
        // Records one view event for each selected page, identified by the series id.
        fragment.viewModel?.dispatchIntent(
            DiscoverViewIntent.EventTrack("explore_page", "view", now(), seriesId.toString())
        )
    }

    override fun onRequestToSeriesDetail(
        type: Int,
        seriesId: Int,
        sectionId: Int,
        isFirst: Int,
        autoPlayNextEpisode: Boolean,
        curProgress: Int,
        isTitleAreaClick: Boolean
    ) {
        val context = fragment.context ?: return
        // The action name separates an automatic jump to the next episode from a tap.
        fragment.viewModel?.dispatchIntent(
            DiscoverViewIntent.EventTrack(
                "explore_page",
                if (autoPlayNextEpisode) "auto_play_series" else "play_series",
                now(),
                seriesId.toString()
            )
        )
        // The episode seen here goes on at its progress; an automatic jump starts the next one.
        NavigationHelper.openPlayPage(
            context,
            seriesId,
            sectionId = sectionId,
            curProgress = if (autoPlayNextEpisode) 0L else curProgress.toLong(),
            fromPage = "for_you"
        )
    }

    override fun onRequestShare(seriesId: Int) {
        // The reply comes back as ShareInfoLoaded, and StateCollector turns it into the share
        // sheet.
        fragment.viewModel?.dispatchIntent(DiscoverViewIntent.GetShareInfo(seriesId))
    }

    override fun onRequestWatchAll(seriesId: Int, sectionId: Int, isFirst: Int, curProgress: Int) {
        val context = fragment.context ?: return
        // Opens the play page with the episode chooser shown, resuming at the given progress, with
        // no tracking event.
        NavigationHelper.openPlayPage(
            context,
            seriesId,
            sectionId = sectionId,
            curProgress = curProgress.toLong(),
            fromPage = "for_you",
            needShowSeriesChoiceDialog = true
        )
    }

    override fun onRequestLikeClick(seriesId: Int, sectionId: Int, isLike: Boolean) {
        // The like flag is sent as 1 for true and 0 for false; the result comes back as
        // SectionLikeChanged for the list view.
        fragment.viewModel?.dispatchIntent(
            DiscoverViewIntent.SectionLike(seriesId, sectionId, if (isLike) 1 else 0)
        )
    }

    override fun onRequestFollowClick(seriesId: Int, isFollow: Boolean) {
        // Sends 1 for follow and 0 otherwise; StateCollector applies the FollowChanged reply to
        // the list.
        fragment.viewModel?.dispatchIntent(DiscoverViewIntent.ChangeFollow(seriesId, if (isFollow) 1 else 0))
    }

    override fun onAvatarClick(seriesId: Int, seriesNo: Int, isFirst: Int) {
        val context = fragment.context ?: return
        // Opens the series by its series number, without an episode or a progress value.
        NavigationHelper.openPlayPage(context, seriesId, seriesNo, fromPage = "for_you")
    }
}
