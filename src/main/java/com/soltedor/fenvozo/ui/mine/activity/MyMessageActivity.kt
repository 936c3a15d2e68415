/*
 * Shows a paged list of "replies" inbox entries with pull-to-refresh, load-more and a full-screen
 * loading, empty, error or content state. Requests go to the view model as intents, and results
 * come back through its state flow. setListData then uses currentPageIndex to decide whether to
 * replace or append the list. currentPageIndex is shared state: the listeners set or increment it
 * before each request, and error handling steps it back after a failed load-more.
 */
package com.soltedor.fenvozo.ui.mine.activity

import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.ext.clickNoRepeat
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityMessageBinding
import com.soltedor.fenvozo.event.appevent.ProfileEvent
import com.soltedor.fenvozo.ui.mine.action.MessageViewIntent
import com.soltedor.fenvozo.ui.mine.adapter.MessageListAdapter
import com.soltedor.fenvozo.ui.mine.state.MessageViewState
import com.soltedor.fenvozo.ui.mine.viewmodel.MyMessageVM
import com.soltedor.network.entity.InboxEntity
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.launch

/**
 * 我的评论页
 */
class MyMessageActivity : BaseVMActivity<ActivityMessageBinding, MyMessageVM>() {

    /**
     * Created once with the activity, so its items persist across refreshes; the first page
     * replaces them and later pages append.
     */
    private val messageAdapter = MessageListAdapter()
    /**
     * Page number sent with the next request; it starts at 1, refresh and retry reset it to 1, and
     * load-more increments it.
     */
    private var currentPageIndex = 1

    override fun initBinding(): ActivityMessageBinding {
        return ActivityMessageBinding.inflate(layoutInflater)
    }

    private fun requestData() {
        // The result is not returned here; it arrives asynchronously through collectState.
        viewModel?.dispatchIntent(MessageViewIntent.GetList("replies", currentPageIndex))
    }

    private fun setListData(data: InboxEntity) {
        binding?.apply {
            // The page-1 check comes first, so an empty first page shows the empty view instead of
            // falling to the no-more-data branch.
            when {
                // 第一页
                currentPageIndex == 1 -> {
                    // Clears any earlier no-more-data flag so load-more works again after a
                    // refresh.
                    refreshLayout.resetNoMoreData()
                    refreshLayout.setEnableLoadMore(true)
                    if (refreshLayout.isRefreshing) refreshLayout.finishRefresh()
                    // Only a non-null empty list selects the empty view; a null list goes to the
                    // content branch.
                    if (data.list?.isEmpty() == true) {
                        handleStateView(multiStateView, MultiStateView.ViewState.EMPTY)
                        messageAdapter.submitList(arrayListOf())
                    } else {
                        handleStateView(multiStateView, MultiStateView.ViewState.CONTENT)
                        messageAdapter.submitList(data.list)
                    }
                }
                // 还有剩余页数
                !data.list.isNullOrEmpty() -> {
                    // Adopts the page number the server reports, or falls back to 1 when paging is
                    // missing.
                    currentPageIndex = data.paging?.page_no ?: 1
                    // A short page marks the end: 12 items with page_size 20 stops load-more,
                    // while 20 items keeps it enabled; page_size defaults to 20 when paging is
                    // absent.
                    if (data.list.size < (data.paging?.page_size
                            ?: 20)
                    ) {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                        messageAdapter.addAll(data.list)
                    } else {
                        messageAdapter.addAll(data.list)
                    }
                    refreshLayout.finishLoadMore()
                }
                // 最后一页
                else -> {
                    // An empty or null list after page 1 means the previous page was the last one.
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }


    }

    override fun collectState() {
        lifecycleScope.launch {
            // Collection is cancelled below RESUMED and restarted on return, so the views are only
            // updated while resumed.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.run {
                    state.collect { uiState ->
                        when (uiState) {
                            is MessageViewState.GetListSuccess -> {
                                setListData(uiState.data)
                            }

                            is MessageViewState.HandleError -> {
                                binding?.apply {
                                    if (refreshLayout.isRefreshing) {
                                        // A failed refresh only stops the spinner and keeps the
                                        // items already shown.
                                        refreshLayout.finishRefresh(false)
                                    } else if (refreshLayout.isLoading) {
                                        refreshLayout.finishLoadMore(false)
                                        // Undoes the increment from the load-more listener so the
                                        // next load-more asks for the same page again.
                                        currentPageIndex--
                                    } else {
                                        // Neither refreshing nor loading means the initial or
                                        // retry request failed, so the whole list is replaced by
                                        // the error view.
                                        handleStateView(
                                            multiStateView,
                                            MultiStateView.ViewState.ERROR
                                        )
                                    }
                                }
                            }

                            else -> {}
                        }
                        // Runs after every collected state, including those ignored by the else
                        // branch.
                        clearState()
                    }
                }
            }
        }
    }

    override fun handleStateView(
        multiStateView: MultiStateView,
        viewState: MultiStateView.ViewState
    ) {
        when (viewState) {
            MultiStateView.ViewState.LOADING -> multiStateView.viewState =
                MultiStateView.ViewState.LOADING

            MultiStateView.ViewState.CONTENT -> multiStateView.viewState =
                MultiStateView.ViewState.CONTENT

            MultiStateView.ViewState.EMPTY -> multiStateView.viewState =
                MultiStateView.ViewState.EMPTY

            MultiStateView.ViewState.ERROR -> multiStateView.viewState =
                MultiStateView.ViewState.ERROR
        }
    }

    override fun initData() {
        super.initData()
        binding?.apply {
            initBar(vTop)
            // 设置数据源
            rcvMessage.adapter = messageAdapter
            // Resetting to page 1 makes setListData replace the list rather than append.
            refreshLayout.setOnRefreshListener {
                currentPageIndex = 1
                requestData()
            }
            refreshLayout.setOnLoadMoreListener {
                // The increment happens before the request; HandleError reverses it if the request
                // fails.
                currentPageIndex++
                requestData()
            }
        }
        // The first request for page 1 is sent only after the listeners are attached.
        requestData()
        ProfileEvent.profileRepliesPageShow()

    }

    override fun initListener() {
        super.initListener()
        binding?.apply {
            ivBack.setOnClickListener { finish() }
            // The retry button sits inside the error layout; resetting to page 1 lets a successful
            // result switch the view to content or empty.
            multiStateView.getView(MultiStateView.ViewState.ERROR)
                ?.findViewById<TextView?>(R.id.tvRetry)?.clickNoRepeat {
                currentPageIndex = 1
                requestData()
            }
        }

        messageAdapter.setOnItemClickListener { _, _, position ->

        }
    }
}
