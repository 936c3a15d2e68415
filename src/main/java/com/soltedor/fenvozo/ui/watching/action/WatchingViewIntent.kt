/*
 * Groups the watching screen's requests in one sealed hierarchy, so a `when` over them can be
 * checked for completeness. Recently-watched and liked requests go through abstract parents, so
 * code can read `pageNo` without knowing the concrete class.
 */
package com.soltedor.fenvozo.ui.watching.action

import com.soltedor.network.entity.LikeBodyEntity

sealed class WatchingViewIntent {
    /**
     * Defaults to page 1. `pageNo` just returns `pageIndex` to fill the parent's abstract
     * property.
     */
    data class GetRecentlyWatched(val pageIndex : Int = 1): GetRecentlyWatchedData() {
        override val pageNo: Int get() = pageIndex
    }
    data class DelHistory(val seriesIds: String,val ugcIds: String): WatchingViewIntent()
    /**
     * `pageNo` here overrides nothing, so it can only be read through this type.
     */
    data class GetCollectList(val pageIndex: Int): WatchingViewIntent() {
        val pageNo: Int get() = pageIndex
    }
    data class GetMyLikeList(val pageIndex: Int): GetMyLikeData() {
        override val pageNo: Int get() = pageIndex
    }
    data class GetGameList(val pageIndex: Int = 1): WatchingViewIntent() {
        val pageNo: Int get() = pageIndex
    }
    /**
     * A two-argument call gives the same object either way: (7, 2) yields seriesId 7, objType 2,
     * subType 1.
     */
    data class GetSeriesShareInfo(val seriesId: Int, val objType: Int = 1, val subType:Int = 1): WatchingViewIntent() {
        companion object {
            /** videoType of the history row is the share's object type. */
            operator fun invoke(series_id: Int, videoType: Int) = GetSeriesShareInfo(series_id, videoType)
        }
    }
    data class UnCollect(val seriesIds: String, val ugcIds: String): WatchingViewIntent()
    /**
     * `ids` returns the same list reference, not a copy.
     */
    data class UnLike(val list : List<LikeBodyEntity>): WatchingViewIntent() {
        val ids: List<LikeBodyEntity> get() = list
    }
    data class GetSpecialBanner(val scene: Int): WatchingViewIntent()
    object IsShowLoginAlert: WatchingViewIntent()

    object GetPlayListRecommend: WatchingViewIntent()
    object GetFollowAuthorList: WatchingViewIntent()
    data class Collect(val videoType: Int, val id: Int, val delete : Int): WatchingViewIntent() {
        companion object {
            /**
             * Passes its arguments straight through, in the same order: (1, 9, 0) gives videoType
             * 1, id 9, delete 0.
             */
            operator fun invoke(videoType: Int, seriesId: Int, action: Int) = Collect(videoType, seriesId, action)
        }
    }

    /**
     * The page requests by what they load, whatever their page argument is called.
     */
    sealed class GetRecentlyWatchedData : WatchingViewIntent() {
        abstract val pageNo: Int
    }

    /**
     * Plays the same role for the liked list. In this file, `GetMyLikeList` is its only subclass.
     */
    sealed class GetMyLikeData : WatchingViewIntent() {
        abstract val pageNo: Int
    }
}
