/*
 * Models a screen's loading states as singleton objects. Its companion maps a phase (start,
 * finish, no data or failure) and the refresh and load-more flags to the matching state. The
 * UiData flow helpers call these factories to pick each status.
 */
package com.fenvozo.baselibrary.entity

sealed class LoadStatus {
    object Default : LoadStatus()

    object Empty : LoadStatus()

    object Loading : LoadStatus()

    object Refresh : LoadStatus()

    object RefreshFinish : LoadStatus()

    object RefreshFailed : LoadStatus()

    object LoadMore : LoadStatus()

    object LoadMoreFinish : LoadStatus()

    object LoadMoreFailed : LoadStatus()

    object LoadMoreEnd : LoadStatus()

    object Finish : LoadStatus()

    object NoMore : LoadStatus()

    object LoadFailed : LoadStatus()

    companion object {

        /**
         * The refresh flag is tested before loadMore, so passing both as true yields Refresh, and
         * both false yields plain Loading. The finish and failed factories use the same
         * precedence.
         */
        fun loading(refresh: Boolean = false, loadMore: Boolean = false) =
            if (refresh) {
                Refresh
            } else if (loadMore) {
                LoadMore
            } else {
                Loading
            }


        fun finish(refresh: Boolean = false, loadMore: Boolean = false) =
            if (refresh) {
                RefreshFinish
            } else if (loadMore) {
                LoadMoreFinish
            } else {
                Finish
            }


        /**
         * Unlike the other factories, refresh and plain load both map to Empty here, and only
         * load-more gets its own LoadMoreEnd.
         */
        fun noData(refresh: Boolean = false, loadMore: Boolean = false) =
            if (refresh) {
                Empty
            } else if (loadMore) {
                LoadMoreEnd
            } else {
                Empty
            }

        fun failed(refresh: Boolean = false, loadMore: Boolean = false) =
            if (refresh) {
                RefreshFailed
            } else if (loadMore) {
                LoadMoreFailed
            } else {
                LoadFailed
            }
    }
}
