/*
 * Handles a failed creator recommendation request by showing the CONTENT state and, when
 * followBinding exists, revealing the follow page with null submitted to the recommend adapter.
 */
package com.soltedor.fenvozo.ui.foryou.fragment

import android.view.View
import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.databinding.FragmentForYouBinding
import com.kennyc.view.MultiStateView

internal fun handleCreatorRecommendFailure(
    exception: Exception?,
    throwable: Throwable,
    fragment: ForYouFragment,
    binding: FragmentForYouBinding
) {
    if (exception != null) {
        // fetchCode runs only when an exception is supplied.
        BaseConstant.fetchCode(exception)
    }
    throwable.message
    fragment.handleStateView(binding.multiStateView, MultiStateView.ViewState.CONTENT)
    // Without followBinding, only the CONTENT state is set and the follow page is left as it was.
    if (fragment.followBinding != null) {
        binding.followPage.rootView.visibility = View.VISIBLE
        fragment.isShowFollowPage = true
        fragment.createRecommendAdapter.invokeSubmitList(null)
    }
}
