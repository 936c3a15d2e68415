/*
 * Defines every state the watching screen's logic can emit for observers to render. Successes
 * carry their parsed entity, failures carry a code and message, and data-free signals are
 * singleton objects. Because the hierarchy is sealed, a `when` over it can be exhaustive.
 */
package com.soltedor.fenvozo.ui.watching.state

import com.soltedor.network.entity.CollectListEntity
import com.soltedor.network.entity.GameListEntity
import com.soltedor.network.entity.HandleResultEntity
import com.soltedor.network.entity.HistoryListEntity
import com.soltedor.network.entity.HotSeriesEntity
import com.soltedor.network.entity.ShareResultEntity
import com.soltedor.network.entity.ShowLoginAlertEntity
import com.soltedor.network.entity.SpecialBannerRootEntity
import com.soltedor.network.entity.StatsInfoListEntity

/**
 * 追剧
 */
sealed class WatchingViewState{
    data class GetListSuccess(val data: CollectListEntity) : WatchingViewState()
    /**
     * Failures carry a numeric code and a message. GetListError, HandleError and
     * GetRecentlyListError share this shape but are distinct types, so matching one never catches
     * the others.
     */
    data class GetListError(val errorCode: Int, val errorMsg: String) : WatchingViewState()
    /**
     * isDelete is an Int, not a Boolean, and is carried unchanged alongside the result list.
     */
    data class HandleSuccess(val data: List<HandleResultEntity>, val isDelete: Int) : WatchingViewState()
    data class HandleError(val errorCode: Int, val errorMsg: String) : WatchingViewState()
    /**
     * Objects are singletons without data, so each emission of one compares equal to the last.
     */
    object CollectError: WatchingViewState()
    object DefaultState : WatchingViewState()
    object LoadingState : WatchingViewState()
    object LoadMoreState : WatchingViewState()
    object RefreshState : WatchingViewState()
    object DelHistorySuccess : WatchingViewState()

    data class GetRecentlyListSuccess(val data: HistoryListEntity) : WatchingViewState()

    data class GetPlayListRecommendSuccess(val data: List<HotSeriesEntity>) : WatchingViewState()

    data class GetRecentlyListError(val errorCode: Int, val errorMsg: String) : WatchingViewState()

    data class IsShowLoginAlertSuccess(val data: ShowLoginAlertEntity) : WatchingViewState()

    /**
     * Nullable payload: this state, GetGameListResult and GetSpecialBannerSuccess can arrive with
     * no data, so handlers must accept null.
     */
    data class GetFollowAuthorSuccess(val data: StatsInfoListEntity?) : WatchingViewState()

    data class GetSeriesShareInfoSuccess(val data: ShareResultEntity) : WatchingViewState()

    data class GetGameListResult(val data: GameListEntity?) : WatchingViewState()

    data class GetSpecialBannerSuccess(val data: SpecialBannerRootEntity?): WatchingViewState()

}
