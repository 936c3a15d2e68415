package com.soltedor.fenvozo.ui.discover.action

/**
 * Closed set of requests the discover screen sends, so a when over these intents can be exhaustive
 * without an else branch. The discover fragments build them through the companion.
 */
sealed class DiscoverViewIntent {

    object GetSignList : DiscoverViewIntent()

    /**
     * Load more and later refreshes use the defaults, so a first request must pass
     * isNotFirstRequest as false explicitly; isDefault is sent only for pages after the first.
     */
    data class GetDiscoverList(
        val pageNo: Int,
        val isDefault: Int = 0,
        val isNotFirstRequest: Boolean = true,
        val isLoadMore: Boolean = false
    ) : DiscoverViewIntent()

    data class ChangeFollow(
        val seriesId: Int,
        val isDelete: Int
    ) : DiscoverViewIntent()

    data class GetShareInfo(val seriesId: Int) : DiscoverViewIntent()

    data class GetSeriesSectionFullListV2(val seriesId: Int) : DiscoverViewIntent()

    data class SectionLike(
        val seriesId: Int,
        val sectionId: Int,
        val isDelete: Int
    ) : DiscoverViewIntent()

    /**
     * itemId defaults to empty when no item applies.
     */
    data class EventTrack(
        val eventId: String,
        val eventKey: String,
        val timestamp: String,
        val itemId: String = ""
    ) : DiscoverViewIntent()

    companion object {
        fun LoadPage(pageNo: Int) = GetDiscoverList(pageNo, isLoadMore = pageNo > 1)

        val FetchSignData: DiscoverViewIntent get() = GetSignList

        val Refresh: DiscoverViewIntent get() = GetDiscoverList(1)

        /** type is true when the page extends the list. */
        fun RefreshPage(pageNo: Int, isDefault: Int, type: Boolean) =
            GetDiscoverList(pageNo, isDefault, isLoadMore = type)
    }
}
