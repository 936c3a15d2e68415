/*
 * Models the states a home list screen can receive as one sealed hierarchy, so a `when` over it
 * can be exhaustive. Ranking and manga results extend the root directly, while classify,
 * floor-list and error results extend nested sealed groups, letting a consumer match a whole group
 * and still read the fields that group declares.
 */
package com.soltedor.fenvozo.ui.home.state

import com.soltedor.network.entity.ClassifyEntity
import com.soltedor.network.entity.HomeFloorListEntity
import com.soltedor.network.entity.HomeRankListEntity

sealed class ListDataViewState {

    object DefaultState : ListDataViewState()

    data class GetRankingListSuccess(val data: HomeRankListEntity?, val tabPos: Int) :
        ListDataViewState()

    /**
     * The data may be null, and tagId is 0 when the caller passes none.
     */
    data class GetMangaResult(val data: HomeFloorListEntity?, val tagId: Int = 0) :
        ListDataViewState()

    data class GetClassifyBannerSuccess(override val data: ClassifyEntity) :
        OnClassifySuccess()

    data class GetIndexFloorListV4Success(override val data: HomeFloorListEntity, override val isLoadMore: Boolean) :
        OnFloorListSuccess()

    data class HandleError(val errorCode: Int, val errorMsg: String, val methodName: String = "") :
        OnError()

    /**
     * Groups used by screens that only care about the kind of result (DiscoverDataFragment).
     */
    sealed class OnClassifySuccess : ListDataViewState() {
        abstract val data: ClassifyEntity
    }

    sealed class OnFloorListSuccess : ListDataViewState() {
        abstract val data: HomeFloorListEntity
        abstract val isLoadMore: Boolean
    }

    sealed class OnError : ListDataViewState()

}
