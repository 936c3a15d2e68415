/*
 * Reacts to each ForYouViewState the fragment's view model emits. A loaded feed list reaches the
 * fragment only after the VodUtils init check succeeds. A feedRecommend error switches the page to
 * its error view when mCursor is empty. Share info is pushed into a ShareDialog already added
 * under a known tag. After every state, including those this collector ignores, the view model's
 * state is cleared.
 */
package com.soltedor.fenvozo.ui.foryou.fragment

import android.view.View
import android.widget.TextView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.event.appevent.expose.PageExposeUtils
import com.soltedor.fenvozo.ui.dialog.ShareDialog
import com.soltedor.fenvozo.ui.foryou.state.ForYouViewState
import com.soltedor.fenvozo.util.usecase.ReportApiErrorUseCase
import com.soltedor.fenvozo.vod.scenekit.utils.VodUtils
import com.soltedor.network.constant.NetWorkConstant
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class CollectStateEmitter(
    private val fragment: ForYouFragment,
    private val scope: CoroutineScope
) : FlowCollector<ForYouViewState> {
    override suspend fun emit(value: ForYouViewState) {
        when (value) {
            is ForYouViewState.GetListSuccess -> {
                // Exposure is queued on the scene view's UI thread, and it is skipped entirely
                // when binding is null.
                fragment.binding?.svSceneView?.post {
                    if (fragment.mNavId == R.id.tabFollow) {
                        PageExposeUtils.feedFollow(isFrame = true)
                    } else if (fragment.mNavId == R.id.tabForYou) {
                        PageExposeUtils.feedRecommend(isFrame = true)
                    }
                }
                // The first callback resets the request flag and sets the data; the second
                // callback shows the EMPTY state instead.
                VodUtils.checkVodInitSuccess(scope, {
                    fragment.mRequestingData = false
                    fragment.setData(value.data)
                }, {
                    fragment.binding?.let {
                        fragment.handleStateView(it.multiStateView, MultiStateView.ViewState.EMPTY)
                    }
                })
            }

            is ForYouViewState.HandleError -> {
                // Only errors from the feedRecommend method are handled; any other method name
                // goes straight to clearState.
                if (value.methodName == "feedRecommend") {
                    fragment.binding?.let {
                        // With an empty mCursor, the whole page switches to ERROR. With a
                        // non-empty mCursor, the visible content stays and only mRequestingData is
                        // reset below.
                        if (fragment.mCursor.isEmpty()) {
                            fragment.handleStateView(it.multiStateView, MultiStateView.ViewState.ERROR)
                            // For errorCode 10009 the contact-us text and its "or" label are
                            // shown. For any other code they are hidden again on the same error
                            // view, and interface exposure with state 0 is reported.
                            if (value.errorCode == 10009) {
                                val errorView = it.multiStateView.getView(MultiStateView.ViewState.ERROR)
                                if (errorView != null) {
                                    errorView.findViewById<TextView>(R.id.tvContactUs).visibility = View.VISIBLE
                                    errorView.findViewById<TextView>(R.id.tvOr).visibility = View.VISIBLE
                                }
                            } else {
                                val errorView = it.multiStateView.getView(MultiStateView.ViewState.ERROR)
                                if (errorView != null) {
                                    errorView.findViewById<TextView>(R.id.tvContactUs).visibility = View.GONE
                                    errorView.findViewById<TextView>(R.id.tvOr).visibility = View.GONE
                                }
                                if (fragment.mNavId == R.id.tabFollow) {
                                    PageExposeUtils.feedFollow(isInterface = true, state = 0)
                                } else if (fragment.mNavId == R.id.tabForYou) {
                                    PageExposeUtils.feedRecommend(isInterface = true, state = 0)
                                }
                            }
                            // Both the refresh indicator and the page view are stopped only in
                            // this empty-cursor error path.
                            fragment.mSceneView?.dismissRefreshing()
                            fragment.mPageView?.stop()
                        }
                    }
                    // The flag is cleared even when binding is null or mCursor is non-empty.
                    fragment.mRequestingData = false
                    // Only errorCode -3 is forwarded, reported as -7 with the feedRecommend URL.
                    // For example, code -3 with message "m" gives the text "code{-3}-m".
                    if (value.errorCode == -3) {
                        ReportApiErrorUseCase.reportError(
                            System.currentTimeMillis(),
                            -7,
                            "code{${value.errorCode}}-${value.errorMsg}",
                            "${NetWorkConstant.BASE_URL}feedRecommend"
                        )
                    }
                }
            }

            is ForYouViewState.ShareInfoSuccess -> {
                // Only auto-show results update the dialog, and only if a ShareDialog is found
                // under "for_you_share" in the parent fragment manager; otherwise the data is
                // dropped.
                if (value.isAutoShow) {
                    val dialog = fragment.parentFragmentManager.findFragmentByTag("for_you_share")
                    if (dialog != null && dialog is ShareDialog) {
                        dialog.setData(value.data)
                    }
                }
            }

            else -> { }
        }
        fragment.viewModel?.clearState()
    }
}
