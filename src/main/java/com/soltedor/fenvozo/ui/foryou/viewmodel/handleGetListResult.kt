/*
 * Applies a list response to the For You view model. On success it publishes GetListSuccess and,
 * depending on the tab, reports exposure and may refresh the shared cache. On failure it runs the
 * common error-code handler and publishes HandleError tagged "feedRecommend".
 */
package com.soltedor.fenvozo.ui.foryou.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.constant.GlobalData
import com.soltedor.fenvozo.event.appevent.expose.PageExposeUtils
import com.soltedor.fenvozo.ui.foryou.state.ForYouViewState
import com.soltedor.network.entity.FeedRecommendEntity

suspend fun BaseViewModel.handleGetListResult(
    result: ResponseResult<FeedRecommendEntity>,
    navId: Int,
    cursor: String,
    viewModel: ForYouVM
) {
    if (result.code == 0 && result.data != null) {
        result.data?.let {
            viewModel._state.value = ForYouViewState.GetListSuccess(it)
        }
        // Only the For You and Follow tab ids get extra work; any other navId just receives the
        // success state.
        when (navId) {
            R.id.tabForYou -> {
                // Only the first page is reported and cached
                if (cursor.isEmpty()) {
                    PageExposeUtils.feedRecommend(isInterface = true)
                    // Later pages, which have a non-empty cursor, never overwrite the cached first
                    // page.
                    GlobalData.feedRecommendCache = result.data
                }
            }

            R.id.tabFollow -> {
                // Reported for every page, whatever the cursor.
                PageExposeUtils.feedFollow(isInterface = true)
            }
        }


    } else {
        // Runs before the view model publishes the error state.
        handleNormalErrorCode(result.code, result.msg)
        viewModel._state.value = ForYouViewState.HandleError(result.code, result.msg, "feedRecommend")
    }
}
