/*
 * Lists the states a search screen can receive, from an idle default through hot words, hot series
 * and paged results to errors, as a sealed class so a `when` over it covers every case.
 */
package com.soltedor.fenvozo.ui.home.state

import com.soltedor.network.entity.HotSeriesEntity
import com.soltedor.network.entity.HotWordEntity
import com.soltedor.network.entity.SearchResultPagingEntity

sealed class SearchViewState {

    object DefaultState : SearchViewState()

    data class HotWordsSuccess(val data: List<HotWordEntity>) : SearchViewState()

    data class HotSeriesSuccess(val data: List<HotSeriesEntity>) : SearchViewState()

    data class SearchSuccess(val data: SearchResultPagingEntity, val isLoadMore: Boolean) :
        SearchViewState()

    data class HandleError(val errorCode: Int, val errorMsg: String, val methodName: String = "") :
        SearchViewState()

}
