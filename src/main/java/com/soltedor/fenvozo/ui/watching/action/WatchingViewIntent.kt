package com.soltedor.fenvozo.ui.watching.action

import com.soltedor.network.entity.LikeBodyEntity

sealed class WatchingViewIntent {
    /**
     * Defaults to page 1, so sending it without an argument requests the first page.
     */
    data class GetRecentlyWatched(val pageIndex : Int = 1): WatchingViewIntent()
    /**
     * Series and UGC ids travel as strings, so one intent can carry several ids of each kind.
     */
    data class DelHistory(val seriesIds: String,val ugcIds: String): WatchingViewIntent()
    data class GetCollectList(val pageIndex: Int): WatchingViewIntent()
    data class GetMyLikeList(val pageIndex: Int): WatchingViewIntent()
    data class GetGameList(val pageIndex: Int = 1): WatchingViewIntent()
    data class GetSeriesShareInfo(val seriesId: Int, val objType: Int = 1, val subType:Int = 1): WatchingViewIntent()
    data class UnCollect(val seriesIds: String, val ugcIds: String): WatchingViewIntent()
    data class UnLike(val list : List<LikeBodyEntity>): WatchingViewIntent()
    data class GetSpecialBanner(val scene: Int): WatchingViewIntent()
    /**
     * Objects carry no data, so every instance of one intent is equal.
     */
    object IsShowLoginAlert: WatchingViewIntent()

    object GetPlayListRecommend: WatchingViewIntent()
    object GetFollowAuthorList: WatchingViewIntent()
    data class Collect(val videoType: Int, val id: Int, val delete : Int): WatchingViewIntent()
}
