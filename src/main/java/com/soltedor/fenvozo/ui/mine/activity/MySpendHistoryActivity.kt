/*
 * Shows a paged list of the user's spending records and opens the related video or book when a
 * record is tapped. requestData sends a GetSpendHistoryList intent to the view model with
 * currentPageIndex. collectState watches the view model's state while the activity is resumed. It
 * sends success results to setListData and errors to the error view, then clears the state.
 * setListData replaces the list for page 1 and appends for later pages, using the paging data to
 * decide whether loading more should stop.
 */
package com.soltedor.fenvozo.ui.mine.activity

import android.annotation.SuppressLint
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
import com.soltedor.fenvozo.ui.mine.adapter.SpendHistoryListAdapter
import com.soltedor.fenvozo.ui.mine.state.RechargeHistoryViewState
import com.soltedor.fenvozo.ui.mine.viewmodel.RechargeHistoryVM
import com.soltedor.fenvozo.ui.reader.activity.BookReadActivity
import com.soltedor.network.entity.SpendHistory
import com.soltedor.network.entity.SpendHistoryListEntity
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.launch

class MySpendHistoryActivity : BaseVMActivity<ActivityRechargeHistoryBinding, RechargeHistoryVM>() {
    private val spendHistoryListAdapter = SpendHistoryListAdapter()
    /**
     * Page number sent with the next request: refresh sets it to 1, load more adds one, and an
     * appended page overwrites it with the server's page_no.
     */
    private var currentPageIndex = 1
    override fun initBinding(): ActivityRechargeHistoryBinding {
        return ActivityRechargeHistoryBinding.inflate(layoutInflater)
    }

    /**
     * isLoadMore is not read, so the page requested comes only from currentPageIndex, which
     * callers must set beforehand.
     */
    private fun requestData(isLoadMore: Boolean = false) {
        viewModel?.dispatchIntent(
            RechargeHistoryViewIntent.GetSpendHistoryList(currentPageIndex)
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setListData(listEntity: SpendHistoryListEntity) {
        if (binding == null)
            return
        // Page 1 is a full replacement, so the no-more-data flag is reset and load more is enabled
        // again after an earlier page reached the end.
        if (currentPageIndex == 1) {
            binding?.refreshLayout?.resetNoMoreData()
            binding?.refreshLayout?.setEnableLoadMore(true)
            if (binding?.refreshLayout?.isRefreshing == true) {
                binding?.refreshLayout?.finishRefresh()
            }
            if (listEntity.list?.isEmpty() == true) {
                handleStateView(binding!!.multiStateView, MultiStateView.ViewState.EMPTY)
                spendHistoryListAdapter.submitList(arrayListOf())
            } else {
                handleStateView(binding!!.multiStateView, MultiStateView.ViewState.CONTENT)
                spendHistoryListAdapter.submitList(listEntity.list)
            }
        } else {
            // On later pages an empty result means the end of the list, so load more is switched
            // off rather than finished normally.
            if (listEntity.list.isNullOrEmpty()) {
                binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
            } else {
                val paging = listEntity.paging
                if (paging != null) {
                    currentPageIndex = paging.page_no
                    // A short page is the last one: with page_size 20 and 12 items returned, the
                    // items are appended and load more stops; with 20 items it only finishes the
                    // current load.
                    if ((listEntity.list?.size ?: 0) < paging.page_size) {
                        binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                        spendHistoryListAdapter.addAll(listEntity.list!!)
                    } else {
                        binding?.refreshLayout?.finishLoadMore()
                        spendHistoryListAdapter.addAll(listEntity.list!!)
                    }
                } else {
                    // With no paging data the list is treated as finished.
                    binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                }
            }
         }
    }
    override fun collectState() {
        // 必须在触发之前处于 RESUME 状态
        lifecycleScope.launch {
            // Collection runs only while the activity is resumed and starts again on each resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED){
                    viewModel?.state?.collect { viewState ->
                        if (viewState is RechargeHistoryViewState.GetSpendHistoryListError) {
                            // Both the refresh and the load-more indicators are stopped, because
                            // either gesture may have started the failed request.
                            binding?.refreshLayout?.finishRefresh()
                            binding?.refreshLayout?.finishLoadMore()
                            handleStateView(binding!!.multiStateView, MultiStateView.ViewState.ERROR)
                        } else if (viewState is RechargeHistoryViewState.GetSpendHistoryListSuccess) {
                            handleStateView(binding!!.multiStateView, MultiStateView.ViewState.CONTENT)
                            // CONTENT is set first, and setListData can still switch to EMPTY when
                            // page 1 comes back empty.
                            setListData(viewState.data)
                        }

                    // 用于重置viewstate
                    viewModel?.clearState()
                }
            }
        }
    }

    /**
     * Each requested state is applied to the view unchanged.
     */
    override fun handleStateView(multiStateView: MultiStateView, viewState: MultiStateView.ViewState) {
        when(viewState) {
            MultiStateView.ViewState.LOADING -> multiStateView.viewState = MultiStateView.ViewState.LOADING
            MultiStateView.ViewState.CONTENT -> multiStateView.viewState = MultiStateView.ViewState.CONTENT
            MultiStateView.ViewState.EMPTY -> multiStateView.viewState = MultiStateView.ViewState.EMPTY
            MultiStateView.ViewState.ERROR -> multiStateView.viewState = MultiStateView.ViewState.ERROR
        }
    }

    override fun initData() {
        super.initData()
        binding?.apply {
            includeTopBar.tvTitle.text = getString(R.string.spending_history)
            rcvMyFavorite.adapter = spendHistoryListAdapter
            // The retry button on the empty view is hidden, although initListener still gives it a
            // click handler.
            binding?.multiStateView?.getView(MultiStateView.ViewState.EMPTY)?.findViewById<TextView>(R.id.tvRetry)?.visibility = View.GONE
            refreshLayout.apply {
                setOnRefreshListener {
                    currentPageIndex = 1
                    requestData()
                }

                setOnLoadMoreListener {
                    currentPageIndex += 1
                    requestData(true)
                }
            }
        }
        // The first load uses the initial page value of 1.
        requestData()
    }
    override fun initListener() {
        super.initListener()
        binding?.apply {
            includeTopBar.ivBack.setOnClickListener {
                finish()
            }

            // Retry repeats the request for the current currentPageIndex without resetting it.
            binding?.multiStateView?.getView(MultiStateView.ViewState.ERROR)?.findViewById<TextView>(R.id.tvRetry)?.setOnClickListener {
                requestData()
            }
            binding?.multiStateView?.getView(MultiStateView.ViewState.EMPTY)?.findViewById<TextView>(R.id.tvRetry)?.setOnClickListener {
                requestData()
            }
        }
        // content_type 0 opens the video player and any other value opens the book reader, both
        // keyed by series_id; a series_id of 0 leads nowhere.
        spendHistoryListAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as SpendHistory
            if (item.content_type == 0) {
                if (item.series_id != 0) {
                    // The source scene is recorded for the player before navigation, so the play
                    // page can read it.
                    VodPlayerEvent.eventSource(
                        fromScene = "profile",
                        from = "spending_history"
                    )
                    NavigationHelper.openPlayPage(
                        context = this,
                        seriesId = item.series_id,
                        fromPage = "33",
                        sectionId = item.section_id
                    )
                }
            } else {
                if (item.series_id != 0) {
                    BookReadActivity.jump(
                        context = this,
                        bookId = item.series_id,
                        from = "spending_history"
                    )
                }
            }
        }
    }
}
