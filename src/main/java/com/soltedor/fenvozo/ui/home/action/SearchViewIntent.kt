/*
 * Sealed set of search requests: two argument-free singletons, a paged keyword Search, and a
 * Report carrying link details.
 */
package com.soltedor.fenvozo.ui.home.action

sealed class SearchViewIntent {
    object HotSeries : SearchViewIntent()
    object HotWords : SearchViewIntent()
    data class Search(val keyWord: String, val pageNo: Int, val isLoadMore: Boolean) :
        SearchViewIntent()

    data class Report(val linkId: Int, val visitId: String, val deeplinkSource: String) :
        SearchViewIntent()
}
