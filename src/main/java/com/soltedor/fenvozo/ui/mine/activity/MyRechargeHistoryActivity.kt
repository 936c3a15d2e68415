/*
 * Shows the user's recharge history as a paged list with pull-to-refresh and load-more. Refresh,
 * load-more and retry all go through requestData, which sends the current page number to the view
 * model as an intent. Results come back through collectState, and successes go to setListData.
 * currentPageIndex is the state these steps share: it is set before each request and read when the
 * response arrives, so it decides whether the list is replaced or appended. Tapping an item whose
 * jump type is "play" opens the player for that series.
 */
package com.soltedor.fenvozo.ui.mine.activity

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityRechargeHistoryBinding
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.mine.action.RechargeHistoryViewIntent
import com.soltedor.fenvozo.ui.mine.adapter.RechargeHistoryListAdapter
import com.soltedor.fenvozo.ui.mine.state.RechargeHistoryViewState
import com.soltedor.fenvozo.ui.mine.viewmodel.RechargeHistoryVM
import com.soltedor.network.entity.RechargeHistory
import com.soltedor.network.entity.RechargeHistoryListEntity
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.launch

class MyRechargeHistoryActivity : BaseVMActivity<ActivityRechargeHistoryBinding, RechargeHistoryVM>() {

    /**
     * Page numbers start at 1. Refresh resets this to 1 and load-more increments it before
     * requesting. On appended pages it is then overwritten with the page number the server
     * reports.
     */
    private var currentPageIndex = 1
    private val rechargeHistoryListAdapter: RechargeHistoryListAdapter = RechargeHistoryListAdapter(arrayListOf())

    override fun initBinding(): ActivityRechargeHistoryBinding {
        return ActivityRechargeHistoryBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        super.initListener()
        binding?.let {
            it.includeTopBar.ivBack.setOnClickListener { finish() }
            // The error view's retry button re-requests whatever page currentPageIndex holds. It
            // does not reset it to 1.
            val viewError = it.multiStateView.getView(MultiStateView.ViewState.ERROR)
            viewError?.findViewById<TextView?>(R.id.tvRetry)?.setOnClickListener {
                requestData()
            }
            val viewEmpty = it.multiStateView.getView(MultiStateView.ViewState.EMPTY)
            viewEmpty?.findViewById<TextView?>(R.id.tvRetry)?.setOnClickListener {
                requestData()
            }
        }
        rechargeHistoryListAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as RechargeHistory
            // Only the "play" jump type does anything; any other value, or none, makes the tap a
            // no-op.
            when (item.jump_type) {
                "play" -> {
                    VodPlayerEvent.eventSource("profile", "topup_history")
                    NavigationHelper.openPlayPage(this, item.series_id, 0, 0, false, 0, 0L, "46")
                }
            }
        }
    }
    override fun initData() {
        super.initData()
        binding?.let {
            it.includeTopBar.tvTitle.text = getString(R.string.top_up_history)
            it.rcvMyFavorite.adapter = rechargeHistoryListAdapter

            val viewEmpty = it.multiStateView.getView(MultiStateView.ViewState.EMPTY)
            viewEmpty?.findViewById<TextView?>(R.id.tvRetry)?.visibility = View.GONE

            it.refreshLayout.setOnRefreshListener {
                currentPageIndex = 1
                requestData()
            }
            it.refreshLayout.setOnLoadMoreListener {
                // The increment comes first so that the request asks for the next page, e.g. page
                // 2 after the first page is shown.
                ++currentPageIndex
                requestData(true)
            }
        }
        requestData()
    }

    private fun requestData(isLoadMore: Boolean = false) {
        // The page number sent is always currentPageIndex. The response arrives asynchronously
        // through collectState, not as a return value.
        viewModel?.dispatchIntent(RechargeHistoryViewIntent.GetRechargeHistoryList(currentPageIndex))
    }

    fun setListData(data: RechargeHistoryListEntity) {
        binding?.let {
            // Page 1 replaces the list. It clears any no-more-data flag left by the end of an
            // earlier list so that load-more works again.
            if (currentPageIndex == 1) {
                it.refreshLayout.resetNoMoreData()
                it.refreshLayout.setEnableLoadMore(true)
                if (it.refreshLayout.isRefreshing) {
                    it.refreshLayout.finishRefresh()
                }
                // A null list is not treated as empty here. It takes the CONTENT branch and is
                // passed to submitList as null.
                if (data.list?.isEmpty() == true) {
                    handleStateView(it.multiStateView, MultiStateView.ViewState.EMPTY)
                    rechargeHistoryListAdapter.submitList(arrayListOf())
                } else {
                    handleStateView(it.multiStateView, MultiStateView.ViewState.CONTENT)
                    rechargeHistoryListAdapter.submitList(data.list)
                }
            } else {
                // For later pages, a null or empty list or a missing paging block ends loading
                // with no more data and appends nothing.
                val list = data.list
                val paging = data.paging
                if (list.isNullOrEmpty() || paging == null) {
                    it.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    currentPageIndex = paging.page_no
                    // A short page means this was the last one
                    if (list.size < paging.page_size) {
                        // For example, with page_size 20, a page of 7 rows stops further loading.
                        // A full page of 20 keeps load-more open, and an empty next page then ends
                        // it through the branch above.
                        it.refreshLayout.finishLoadMoreWithNoMoreData()
                        rechargeHistoryListAdapter.addAll(list)
                    } else {
                        it.refreshLayout.finishLoadMore()
                        rechargeHistoryListAdapter.addAll(list)
                    }
                }
            }
        }
    }

    /**
     * Each of the four states is applied to the view exactly as requested, with no extra handling.
     */
    override fun handleStateView(multiStateView: MultiStateView, viewState: MultiStateView.ViewState) {
        when (viewState) {
            MultiStateView.ViewState.LOADING -> {
                multiStateView.viewState = MultiStateView.ViewState.LOADING
            }
            MultiStateView.ViewState.CONTENT -> {
                multiStateView.viewState = MultiStateView.ViewState.CONTENT
            }
            MultiStateView.ViewState.EMPTY -> {
                multiStateView.viewState = MultiStateView.ViewState.EMPTY
            }
            MultiStateView.ViewState.ERROR -> {
                multiStateView.viewState = MultiStateView.ViewState.ERROR
            }
        }
    }

    override fun collectState() {
        lifecycleScope.launch {
            // Collection runs only while the activity is resumed. It is cancelled when the
            // activity leaves that state and starts again when it returns.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.let{ vm->
                    vm.state.collect {
                        when (it) {
                            is RechargeHistoryViewState.GetRechargeHistoryListError -> {
                                // Errors on any page show the full error view. The refresh and
                                // load-more indicators are finished on this path too.
                                binding!!.refreshLayout.finishRefresh()
                                binding!!.refreshLayout.finishLoadMore()
                                handleStateView(binding!!.multiStateView, MultiStateView.ViewState.ERROR)
                            }
                            is RechargeHistoryViewState.GetRechargeHistoryListSuccess -> {
                                // CONTENT is set before setListData, which may then switch to
                                // EMPTY for an empty first page.
                                handleStateView(binding!!.multiStateView, MultiStateView.ViewState.CONTENT)
                                setListData(it.data)
                            }
                            else -> {}
                        }
                        // clearState is called on the view model after every emitted value,
                        // including values this when ignores.
                        vm.clearState()
                    }
                }
            }
        }
    }
}
