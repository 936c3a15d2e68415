/*
 * Loads creator recommendations for the follow page. Offline, it shows content at once and passes
 * null to the list. Online, it fetches on the IO dispatcher and hands the result, or any
 * throwable, to the success or failure handler on the main thread.
 */
package com.soltedor.fenvozo.ui.foryou.fragment

import android.view.View
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.databinding.FragmentForYouBinding
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ForYouFragment.creatorRecommend(binding: FragmentForYouBinding) {
    try {
        //网络不通
        if (!NetworkMonitor.hasNet) {
            handleStateView(binding.multiStateView, MultiStateView.ViewState.CONTENT)
            // The follow page is only revealed when its binding exists.
            followBinding?.let {
                binding.followPage.rootView.visibility = View.VISIBLE
                isShowFollowPage = true
                createRecommendAdapter.invokeSubmitList(null)
            }
            return
        }

        //有网络
        val data = withContext(Dispatchers.IO) {
            fetchCreatorRecommend()
        }
        withContext(Dispatchers.Main) {
            handleCreatorRecommendSuccess(data, this@creatorRecommend, binding)
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            // The cast gives null for a Throwable that is not an Exception, so the handler also
            // receives e itself.
            handleCreatorRecommendFailure(e as? Exception, e, this@creatorRecommend, binding)
        }
    }
}
