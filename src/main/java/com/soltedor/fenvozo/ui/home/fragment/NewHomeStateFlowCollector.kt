/*
 * Turns each HomeViewState from the home view model into changes on the fragment. Most branches
 * call clearState on the view model after handling their state. A hot-words success chains a
 * last-watch-video request, so the two load in that order. An error only changes the UI when it
 * comes from the classify banner call: the error page is shown and its contact links are toggled
 * by error code.
 */
package com.soltedor.fenvozo.ui.home.fragment

import android.view.View
import android.widget.TextView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.constant.GlobalData
import com.soltedor.fenvozo.ui.home.action.HomeViewIntent
import com.soltedor.fenvozo.ui.home.state.HomeViewState
import com.soltedor.fenvozo.util.SalesSchemeUtils
import com.soltedor.fenvozo.util.usecase.ReportApiErrorUseCase
import com.soltedor.network.constant.NetWorkConstant
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.flow.FlowCollector

class NewHomeStateFlowCollector(private val homeFragment: NewHomeFragment) :
    FlowCollector<HomeViewState> {
    override suspend fun emit(state: HomeViewState) {
        when (state) {
            is HomeViewState.HandleError -> {
                // Errors from other methods skip all UI work and go straight to the clearState
                // call below.
                if (state.methodName == "getClassifyBanner") {
                    homeFragment.homeDataBinding?.let {
                        homeFragment.handleStateView(it.multiStateView, MultiStateView.ViewState.ERROR)
                        // Code 10009 shows the contact-us link and its "or" separator on the error
                        // page. Every other code hides both, which resets the visibility left by
                        // an earlier 10009 error.
                        if (state.errorCode == 10009) {
                            val errorView: View? = it.multiStateView.getView(MultiStateView.ViewState.ERROR)
                            errorView?.findViewById<TextView>(R.id.tvContactUs)?.visibility = View.VISIBLE
                            errorView?.findViewById<TextView>(R.id.tvOr)?.visibility = View.VISIBLE
                        } else {
                            val errorView: View? =
                                it.multiStateView.getView(MultiStateView.ViewState.ERROR)
                            errorView?.findViewById<TextView>(R.id.tvContactUs)?.visibility = View.GONE
                            errorView?.findViewById<TextView>(R.id.tvOr)?.visibility = View.GONE

                        }

                    }
                    // Code -3 is also reported with a fixed type of -6. The message is built as,
                    // for example, errorMsg "boom" giving "code{-3}-boom", and is reported against
                    // the base URL plus the method name.
                    if (state.errorCode == -3) {
                        ReportApiErrorUseCase.reportError(
                            System.currentTimeMillis(),
                            -6,
                            "code{" + state.errorCode + "}-" + state.errorMsg,
                            NetWorkConstant.BASE_URL + "getClassifyBanner"
                        )
                    }
                }
                // Runs for every HandleError, whichever method failed.
                homeFragment.viewModel?.clearState()
            }

            is HomeViewState.HotWordsSuccess -> {
                homeFragment.initSwitchBanner(state.data)
                homeFragment.viewModel?.clearState()
                // Dispatched after the hot words are shown and the state is cleared.
                homeFragment.viewModel?.dispatchIntent(HomeViewIntent.GetLastWatchVideo)
            }

            is HomeViewState.GetLastWatchVideoSuccess -> {
                homeFragment.setLastWatchData(state.data)
                homeFragment.viewModel?.clearState()
            }

            is HomeViewState.GetLastWatchVideoFailed -> homeFragment.homeDataBinding?.includeLastWatch?.clLastWatch?.visibility = View.GONE
            is HomeViewState.GetFistPagePopV2Success -> {
                // The popup data is handed over as a new mutable copy before tryShowHomePagePop
                // runs.
                SalesSchemeUtils.setPagePopData(state.data.toMutableList())
                homeFragment.tryShowHomePagePop(homeFragment.shouldRetryLaunchHomePagePop)
                // The retry flag is read by the call above and only then cleared, so a pending
                // retry is used by at most this one popup attempt.
                homeFragment.shouldRetryLaunchHomePagePop = false
            }
            is HomeViewState.GetClassifyBannerSuccess -> {
                // The tabs are built from the new data before the same list is cached in
                // GlobalData.
                homeFragment.setClassifyTab(state.data)
                GlobalData.setClassifyCache(state.data)
                homeFragment.viewModel?.clearState()
            }

            else -> {}
        }
    }


}
