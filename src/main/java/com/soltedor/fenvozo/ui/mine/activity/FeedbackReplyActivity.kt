/*
 * Shows feedback replies as a paged list with pull-to-refresh and load-more. The refresh and
 * load-more listeners set currentPageIndex and send a page request to the view model. Results come
 * back through the view model's state flow, which is collected while the screen is resumed.
 * setListData then replaces or appends the adapter contents, depending on the page index. The
 * multi-state view switches between content, empty and error, and its retry buttons request the
 * current page again.
 */
package com.soltedor.fenvozo.ui.mine.activity

import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityFeedbackReplyBinding
import com.soltedor.fenvozo.ui.mine.action.FeedbackViewIntent
import com.soltedor.fenvozo.ui.mine.adapter.FeedbackReplyAdapter
import com.soltedor.fenvozo.ui.mine.state.FeedbackViewState
import com.soltedor.fenvozo.ui.mine.viewmodel.FeedbackVM
import com.soltedor.network.entity.FeedbackListEntity
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.launch

class FeedbackReplyActivity : BaseVMActivity<ActivityFeedbackReplyBinding, FeedbackVM>() {

    private var replyAdapter = FeedbackReplyAdapter(mutableListOf())
    /**
     * One-based page to request. It is reset to 1 on refresh and incremented on load-more. When a
     * later page returns items, it is overwritten with the page number the server reports.
     */
    private var currentPageIndex = 1

    override fun initBinding() = ActivityFeedbackReplyBinding.inflate(layoutInflater)

    override fun initData() {
        super.initData()
        binding?.includeTopBar?.tvTitle?.text = getString(R.string.reply)
        binding?.rcvReply?.adapter = replyAdapter
        binding?.refreshLayout?.apply {
            setOnRefreshListener {
                currentPageIndex = 1
                requestData()
            }
            setOnLoadMoreListener {
                currentPageIndex++
                requestData()
            }
        }
        requestData()
    }

    override fun initListener() {
        super.initListener()
        binding?.includeTopBar?.ivBack?.setOnClickListener { finish() }
        // The error and empty layouts each have a retry button, and both request the page
        // currentPageIndex points to.
        binding?.multiStateView?.getView(MultiStateView.ViewState.ERROR)
            ?.findViewById<TextView>(R.id.tvRetry)?.setOnClickListener { requestData() }

        binding?.multiStateView?.getView(MultiStateView.ViewState.EMPTY)
            ?.findViewById<TextView>(R.id.tvRetry)?.setOnClickListener { requestData() }

    }

    override fun collectState() {
        this.lifecycleScope.launch {
            // Collection stops when the screen is paused and starts again on the next resume.
            this@FeedbackReplyActivity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val viewModel = this@FeedbackReplyActivity.viewModel ?: return@repeatOnLifecycle
                viewModel.state.collect { result ->
                    when (result) {
                        is FeedbackViewState.GetFeedbackListSuccess -> {
                            binding!!.multiStateView.handleStateView(MultiStateView.ViewState.CONTENT)
                            setListData(result.data)
                        }

                        is FeedbackViewState.HandleError -> {
                            // Both indicators are stopped because the failed request may have come
                            // from either refresh or load-more.
                            binding!!.refreshLayout.finishRefresh()
                            binding!!.refreshLayout.finishLoadMore()
                            binding!!.multiStateView.handleStateView(MultiStateView.ViewState.ERROR)
                        }

                        else -> {}
                    }
                    // Runs after every emission, whether it was handled or ignored.
                    viewModel.clearState()
                }
            }
        }
    }

    private fun requestData(isLoadMore: Boolean = false) {
        // Every caller uses the default, so the page sent is currentPageIndex itself, already
        // advanced by the load-more listener.
        val pageNo = if (isLoadMore) currentPageIndex + 1 else currentPageIndex
        this.viewModel?.dispatchIntent(FeedbackViewIntent.GetFeedbackList(pageNo))
    }

    // The first page replaces the list; later pages are appended.
    private fun setListData(data: FeedbackListEntity) {
        binding?.let {
            if (currentPageIndex == 1) {
                // A new first page turns load-more back on after an earlier
                // finishLoadMoreWithNoMoreData.
                it.refreshLayout.resetNoMoreData()
                if (it.refreshLayout.isRefreshing) {
                    it.refreshLayout.finishRefresh()
                }
                // Only a non-null empty list shows the empty state; a null list takes the else
                // branch and is submitted as it is.
                if (data.list?.isEmpty() == true) {
                    binding!!.multiStateView.handleStateView(MultiStateView.ViewState.EMPTY)
                    replyAdapter.submitList(mutableListOf())
                } else {
                    binding!!.multiStateView.handleStateView(MultiStateView.ViewState.CONTENT)
                    replyAdapter.submitList(data.list)
                }
            } else {
                val list = data.list
                val paging = data.paging
                if (!list.isNullOrEmpty() && paging != null) {
                    currentPageIndex = paging.page_no
                    // A short page marks the end: with page_size 20 and 12 items, the items are
                    // appended and load-more is disabled.
                    if (list.size < paging.page_size) {
                        it.refreshLayout.finishLoadMoreWithNoMoreData()
                        replyAdapter.addAll(list)
                    } else {
                        it.refreshLayout.finishLoadMore()
                        replyAdapter.addAll(list)
                    }
                } else {
                    // An empty or missing list, or missing paging info, is treated as the end of
                    // the data.
                    it.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

}
