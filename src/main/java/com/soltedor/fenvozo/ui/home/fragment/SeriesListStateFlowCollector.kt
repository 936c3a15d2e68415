/*
 * Maps each ListDataViewState onto the series list fragment. Floor list results set the list data,
 * and manga results dismiss loading before being handled. Errors from getIndexFloorListV4 show the
 * error page. The state is cleared after every emission.
 */
package com.soltedor.fenvozo.ui.home.fragment

import com.soltedor.fenvozo.ui.home.state.ListDataViewState
import com.soltedor.fenvozo.util.usecase.ReportApiErrorUseCase
import com.soltedor.network.constant.NetWorkConstant
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.flow.FlowCollector

internal class SeriesListStateFlowCollector(
    private val listFragment: SeriesListFragment
) : FlowCollector<ListDataViewState> {

    override suspend fun emit(state: ListDataViewState) {
        when (state) {
            is ListDataViewState.GetIndexFloorListV4Success -> {
                listFragment.setListData(state.data, state.isLoadMore)
            }

            is ListDataViewState.GetMangaResult -> {
                listFragment.dismissLoading()
                listFragment.handleMangaFloorResult(state)
            }

            is ListDataViewState.HandleError -> {
                if (state.methodName == "getIndexFloorListV4") {
                    listFragment.discoverDataBinding?.let {
                        listFragment.handleStateView(it.multiStateView, MultiStateView.ViewState.ERROR)
                        // Only a refresh still in progress is finished; an idle layout is left
                        // alone.
                        if (it.refreshLayout.isRefreshing) {
                            it.refreshLayout.finishRefresh()
                        }
                    }
                    // Code -3 is also reported as type -6, with a message such as "code{-3}-boom",
                    // against the base URL plus "getIndexFloorListV4".
                    if (state.errorCode == -3) {
                        ReportApiErrorUseCase.reportError(
                            System.currentTimeMillis(),
                            -6,
                            "code{${state.errorCode}}-${state.errorMsg}",
                            NetWorkConstant.BASE_URL + "getIndexFloorListV4"
                        )
                    }
                }
            }

            else -> {}
        }

        // This sits outside the when, so it also runs for states that the else branch ignores.
        listFragment.viewModel?.clearState()
    }
}
