/*
 * Shows the user's watch history as a paged list with pull-to-refresh and load-more. Each request
 * goes out through requestData as a page intent to the view model, and collectState receives the
 * results while the screen is resumed. Success goes to setListData, and failure either rolls the
 * page back or shows an error view. currentPageIndex is the shared state: refresh resets it to 1,
 * load-more increments it before requesting, a load-more error undoes that, and a later page
 * overwrites it with the server's page_no.
 */
package com.soltedor.fenvozo.ui.watching.activity

import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityMyHistoryBinding
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.mine.adapter.HistoryListAdapter
import com.soltedor.fenvozo.ui.watching.action.HistoryViewIntent
import com.soltedor.fenvozo.ui.watching.state.HistoryViewState
import com.soltedor.fenvozo.ui.watching.viewmodel.HistoryVM
import com.soltedor.network.entity.History
import com.soltedor.network.entity.HistoryListEntity
import com.soltedor.network.entity.Paging
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.launch

class MyHistoryActivity : BaseVMActivity<ActivityMyHistoryBinding, HistoryVM>() {
    /**
     * Page number of the last request; the value 1 makes setListData replace the list, and any
     * other value makes it append.
     */
    private var currentPageIndex = 1
    private val historyListAdapter: HistoryListAdapter = HistoryListAdapter(mutableListOf())

    override fun initBinding(): ActivityMyHistoryBinding =
        ActivityMyHistoryBinding.inflate(layoutInflater)

    /**
     * Removes the last entry whose series_id equals playId, and does nothing when no entry
     * matches.
     */
    private fun deleteItem(playId: Int) {
        val index = historyListAdapter.items.indexOfLast { it.series_id == playId }
        if (index != -1) {
            historyListAdapter.removeAt(index)
            if (historyListAdapter.items.isEmpty()) {
                binding?.apply {
                }
            }
        }
    }

    /**
     * Requests currentPageIndex, or the page after it when isLoadMore is true. The load-more
     * listener increments the index itself and calls this without the flag, so both paths ask for
     * the stored index.
     */
    private fun requestData(isLoadMore: Boolean = false) {
        viewModel?.dispatchIntent(
            HistoryViewIntent.GetRecentlyWatched(if (isLoadMore) currentPageIndex + 1 else currentPageIndex)
        )
    }

    fun setListData(data: HistoryListEntity) {
        binding?.apply {
            // Page 1 comes from the first load, a refresh or a retry, so the list is replaced and
            // the no-more-data flag is cleared, letting load-more work again after an earlier end.
            if (currentPageIndex == 1) {
                refreshLayout.resetNoMoreData()
                refreshLayout.setEnableLoadMore(true)
                if (refreshLayout.isRefreshing) refreshLayout.finishRefresh()
                if (data.list != null && data.list!!.isNotEmpty()) {
                    multiStateView.handleStateView(MultiStateView.ViewState.CONTENT)
                    historyListAdapter.submitList((data.list)!!)
                } else {
                    multiStateView.handleStateView(MultiStateView.ViewState.EMPTY)
                    historyListAdapter.submitList(arrayListOf<History>())
                }
            } else {
                // An empty or missing later page ends paging and leaves the list as it is.
                if (data.list == null || data.list!!.isEmpty()) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                    return
                }

                val list = data.list ?: return
                val paging: Paging = data.paging ?: run {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                    return
                }

                // Takes the server's page number over the local one, so the next load-more
                // continues from it.
                currentPageIndex = paging.page_no

                // 如果当前页不足一页数据，则认为没有更多数据（后续也不会再加载了）
                if (list.size < paging.page_size) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                    historyListAdapter.addAll(list)
                } else {
                    // With a page_size of 20, a page of 20 items keeps load-more enabled, while a
                    // page of 7 items ends it.
                    refreshLayout.finishLoadMore()
                    historyListAdapter.addAll(list)
                }
            }
        }
    }

    override fun collectState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Returns without collecting when there is no view model; repeatOnLifecycle
                // restarts this block each time the activity resumes.
                val vm = this@MyHistoryActivity.viewModel ?: return@repeatOnLifecycle
                vm.state.collect { state ->
                    when (state) {
                        is HistoryViewState.GetRecentlyListError -> {
                            binding?.apply {
                                // A load-more failure rolls the index back to the last loaded
                                // page, so the next load-more asks for the same page again.
                                if (refreshLayout.isLoading) {
                                    currentPageIndex--
                                    refreshLayout.finishLoadMore(false)
                                } else {
                                    if (refreshLayout.isRefreshing) refreshLayout.finishRefresh(false)
                                    multiStateView.handleStateView(MultiStateView.ViewState.ERROR)
                                }
                            }
                        }

                        is HistoryViewState.GetRecentlyListSuccess -> {
                            setListData(state.data)
                        }

                        else -> {}
                    }
                    // Runs after every collected state, including the ones the when ignores.
                    vm.clearState()
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        binding?.apply {
            includeTopBar.tvTitle.text = getString(R.string.common_watch_history_title)
            rcvMyHistory.adapter = historyListAdapter
            refreshLayout.setOnRefreshListener {
                // Refresh starts again from page 1, which makes setListData replace the list.
                currentPageIndex = 1
                requestData()
            }
            refreshLayout.setOnLoadMoreListener {
                currentPageIndex++
                requestData()
            }
        }
        // Loads the first page as soon as the views are set up.
        requestData()
    }

    override fun initListener() {
        super.initListener()
        binding?.apply {
            includeTopBar.ivBack.setOnClickListener { finish() }
            // Retry from both the error view and the empty view re-requests the current page index
            // unchanged.
            multiStateView.getView(MultiStateView.ViewState.ERROR)
                ?.findViewById<TextView?>(R.id.tvRetry)?.setOnClickListener {
                    requestData()
                }

            multiStateView.getView(MultiStateView.ViewState.EMPTY)
                ?.findViewById<TextView?>(R.id.tvRetry)?.setOnClickListener {
                    requestData()
                }

        }
        // Casts the clicked item to History; its series_id is passed both to the event report and
        // to the play page.
        historyListAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as History
            VodPlayerEvent.eventSource(
                "MyHistoryActivity",
                "",
                item.series_id.toString()
            )
            NavigationHelper.openPlayPage(this, item.series_id, fromPage = "6")
        }
    }
}
