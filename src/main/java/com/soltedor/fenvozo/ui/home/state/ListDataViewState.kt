package com.soltedor.fenvozo.ui.home.state

import com.soltedor.network.entity.ClassifyEntity
import com.soltedor.network.entity.HomeFloorListEntity
import com.soltedor.network.entity.HomeRankListEntity

/**
 * Sealed, so a when over these states can be exhaustive; DefaultState is an object, so every
 * emission of it is the same instance.
 */
sealed class ListDataViewState {

    object DefaultState : ListDataViewState()

    data class GetRankingListSuccess(val data: HomeRankListEntity?, val tabPos: Int) :
        ListDataViewState()

    /**
     * tagId defaults to 0 when no tag is given.
     */
    data class GetMangaResult(val data: HomeFloorListEntity?, val tagId: Int = 0) :
        ListDataViewState()

    data class GetClassifyBannerSuccess(val data: ClassifyEntity) :
        ListDataViewState()

    data class GetIndexFloorListV4Success(val data: HomeFloorListEntity, val isLoadMore: Boolean) :
        ListDataViewState()

    /**
     * methodName defaults to empty when no request name is passed.
     */
    data class HandleError(val errorCode: Int, val errorMsg: String, val methodName: String = "") :
        ListDataViewState()

}
