/*
 * Shows a paged bonus history list from RechargeHistoryVM by dispatching GetBonusHistoryList with
 * the page held in currentPageIndex. Refresh resets that page to 1, load-more increments it, and
 * the retry texts re-request whatever page it holds. Responses arrive through the view model's
 * state flow, collected while resumed. setListData replaces the adapter's list on page 1 and
 * appends on later pages, and it also drives the refresh layout's no-more-data flag.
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
import com.soltedor.fenvozo.ui.mine.action.RechargeHistoryViewIntent
import com.soltedor.fenvozo.ui.mine.adapter.BonusHistoryListAdapter
import com.soltedor.fenvozo.ui.mine.state.RechargeHistoryViewState
import com.soltedor.fenvozo.ui.mine.viewmodel.RechargeHistoryVM
import com.soltedor.network.entity.BonusHistoryListEntity
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.launch

class MyBonusHistoryActivity : BaseVMActivity<ActivityRechargeHistoryBinding, RechargeHistoryVM>() {

    private val bonusHistoryListAdapter = BonusHistoryListAdapter()

    /**
     * One-based page number. A value of 1 makes setListData replace the list instead of appending,
     * and later pages overwrite it with the server's page_no.
     */
    private var currentPageIndex = 1

    override fun initBinding(): ActivityRechargeHistoryBinding {
        return ActivityRechargeHistoryBinding.inflate(layoutInflater)
    }

    /**
     * Sends only currentPageIndex, so callers must set the page before calling.
     */
    private fun requestData(isLoadMore: Boolean = false) {
        viewModel?.dispatchIntent(RechargeHistoryViewIntent.GetBonusHistoryList(currentPageIndex))
    }

    fun setListData(data: BonusHistoryListEntity) {
        binding?.apply {
            // Page 1 comes from the first load, a refresh or a retry. Clearing the no-more-data
            // flag lets load-more work again after a refresh.
            if (currentPageIndex == 1) {
                refreshLayout.resetNoMoreData()
                refreshLayout.setEnableLoadMore(true)
                if (refreshLayout.isRefreshing) {
                    refreshLayout.finishRefresh()
                }
                // A null list is not treated as empty here. It goes to submitList as is.
                if (data.list?.isEmpty() == true) {
                    handleStateView(
                        binding!!.multiStateView,
                        MultiStateView.ViewState.EMPTY
                    )
                    bonusHistoryListAdapter.submitList(arrayListOf())
                } else {
                    handleStateView(binding!!.multiStateView, MultiStateView.ViewState.CONTENT)
                    bonusHistoryListAdapter.submitList(data.list)
                }
            } else {
                val list = data.list
                // An empty later page ends paging without changing the adapter.
                if (list.isNullOrEmpty()) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    data.paging?.apply {
                        currentPageIndex = page_no
                        // A page shorter than the page size is the last one
                        if (list.size < page_size) {
                            refreshLayout.finishLoadMoreWithNoMoreData()
                            bonusHistoryListAdapter.addAll(list)
                        } else {
                            refreshLayout.finishLoadMore()
                            bonusHistoryListAdapter.addAll(list)
                        }
                    } ?: run {
                        // Without paging info, the items are not appended and paging stops.
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }
        }
    }

    override fun collectState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val vm = viewModel ?: return@repeatOnLifecycle
                vm.state.collect { state ->
                    when (state) {
                        is RechargeHistoryViewState.GetBonusHistoryListError -> {
                            // Both indicators are stopped because the failed request may have been
                            // a refresh or a load-more.
                            binding?.refreshLayout?.finishRefresh()
                            binding?.refreshLayout?.finishLoadMore()
                            handleStateView(binding!!.multiStateView, MultiStateView.ViewState.ERROR)
                        }

                        is RechargeHistoryViewState.GetBonusHistoryListSuccess -> {
                            // CONTENT is set first, so setListData can still switch to EMPTY when
                            // the first page is empty.
                            handleStateView(binding!!.multiStateView, MultiStateView.ViewState.CONTENT)
                            setListData(state.data)
                        }

                        else -> {}
                    }
                    // Runs after every emission, whether or not it matched a branch.
                    vm.clearState()
                }
            }
        }
    }

    override fun handleStateView(
        multiStateView: MultiStateView,
        viewState: MultiStateView.ViewState
    ) {
        when (viewState) {
            MultiStateView.ViewState.LOADING -> multiStateView.viewState = MultiStateView.ViewState.LOADING
            MultiStateView.ViewState.CONTENT -> multiStateView.viewState = MultiStateView.ViewState.CONTENT
            MultiStateView.ViewState.EMPTY -> multiStateView.viewState = MultiStateView.ViewState.EMPTY
            MultiStateView.ViewState.ERROR -> multiStateView.viewState = MultiStateView.ViewState.ERROR
        }
    }

    override fun initData() {
        super.initData()
        binding?.apply {
            includeTopBar.tvTitle.text = getString(R.string.bonus_exp_date)
            rcvMyFavorite.adapter = bonusHistoryListAdapter
            multiStateView.getView(MultiStateView.ViewState.EMPTY)?.findViewById<TextView>(R.id.tvRetry)?.visibility = View.GONE
            refreshLayout.setOnRefreshListener {
                currentPageIndex = 1
                requestData()
            }
            refreshLayout.setOnLoadMoreListener {
                // The page advances before the request, so a failed load-more leaves the index on
                // the page that failed.
                currentPageIndex++
                requestData(true)
            }
        }
        requestData()
    }

    override fun initListener() {
        super.initListener()
        binding?.apply {
            includeTopBar.ivBack.setOnClickListener {
                finish()
            }
            // Retry re-sends currentPageIndex, which after a failed load-more is the page that
            // failed, not page 1.
            multiStateView.getView(MultiStateView.ViewState.ERROR)?.findViewById<TextView>(R.id.tvRetry)?.setOnClickListener {
                requestData()
            }
            multiStateView.getView(MultiStateView.ViewState.EMPTY)?.findViewById<TextView>(R.id.tvRetry)?.setOnClickListener {
                requestData()
            }
        }
    }
}
