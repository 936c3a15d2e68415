/*
 * Applies a creator recommendation response. Success requires code 0 and non-null data; for
 * example, code 0 with null data takes the failure branch. Either way the page goes to CONTENT,
 * and with followBinding present the follow page becomes visible and the isShowFollowPage flag is
 * set.
 */
package com.soltedor.fenvozo.ui.foryou.fragment

import android.view.View
import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.databinding.FragmentForYouBinding
import com.soltedor.network.entity.CreatorRecommendItem
import com.kennyc.view.MultiStateView

internal fun handleCreatorRecommendSuccess(
    response: ResponseResult<List<CreatorRecommendItem>>,
    fragment: ForYouFragment,
    binding: FragmentForYouBinding
) {
    if (response.code == 0 && response.data != null) {
        val data = response.data!!
        response.info
        fragment.handleStateView(binding.multiStateView, MultiStateView.ViewState.CONTENT)
        if (fragment.followBinding != null) {
            binding.followPage.rootView.visibility = View.VISIBLE
            fragment.isShowFollowPage = true
            // A mutable copy of the returned list is submitted.
            fragment.createRecommendAdapter.invokeSubmitList(data.toMutableList())
        }
    } else {
        response.code
        response.msg.length
        fragment.handleStateView(binding.multiStateView, MultiStateView.ViewState.CONTENT)
        if (fragment.followBinding != null) {
            binding.followPage.rootView.visibility = View.VISIBLE
            fragment.isShowFollowPage = true
            // A failed response submits null, the same as the exception path in
            // handleCreatorRecommendFailure.
            fragment.createRecommendAdapter.invokeSubmitList(null)
        }
    }
}
