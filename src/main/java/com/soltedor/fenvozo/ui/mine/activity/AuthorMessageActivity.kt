/*
 * Shows a paged list of inbox messages requested for the "creatorCenter" source, with
 * pull-to-refresh, load-more and an empty, error or content state view. Refresh, load-more and
 * retry each set currentPageIndex and then call requestData, which sends a GetList intent to the
 * view model. collectState receives the results, passes successes to setListData, handles failures
 * in place, and then clears the state. currentPageIndex is the shared state that decides whether a
 * result replaces the list (page 1) or is appended to it.
 */
package com.soltedor.fenvozo.ui.mine.activity

import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.ext.clickNoRepeat
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityAuthorMessageBinding
import com.soltedor.fenvozo.event.appevent.ProfileEvent
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ugc.dialog.DetailContentDialog
import com.soltedor.fenvozo.ui.mine.action.MessageViewIntent
import com.soltedor.fenvozo.ui.mine.adapter.AuthorMessageListAdapter
import com.soltedor.fenvozo.ui.mine.state.MessageViewState
import com.soltedor.fenvozo.ui.mine.viewmodel.MyMessageVM
import com.soltedor.network.entity.InboxEntity
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class AuthorMessageActivity : BaseVMActivity<ActivityAuthorMessageBinding, MyMessageVM>() {
    /**
     * Page 1 means replace and higher pages mean append; it is raised before a load-more request
     * and lowered by one if that request fails.
     */
    private var currentPageIndex = 1
    private val messageAdapter = AuthorMessageListAdapter()

    override fun initBinding(): ActivityAuthorMessageBinding {
        return ActivityAuthorMessageBinding.inflate(layoutInflater)
    }

    private fun requestData() {
        // Sends whatever page currentPageIndex holds when called, so callers must set it first.
        viewModel?.dispatchIntent(MessageViewIntent.GetList("creatorCenter", currentPageIndex))
    }

    private fun setListData(data: InboxEntity) {
        binding?.let { binding ->
            if (currentPageIndex == 1) {
                binding.refreshLayout.resetNoMoreData()
                binding.refreshLayout.setEnableLoadMore(true)
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh()
                }
                // Only a non-null empty list shows the empty view; a null list takes the content
                // branch.
                if (data.list?.isEmpty() == true) {
                    handleStateView(binding.multiStateView, MultiStateView.ViewState.EMPTY)
                    messageAdapter.submitList(arrayListOf())
                } else {
                    handleStateView(binding.multiStateView, MultiStateView.ViewState.CONTENT)
                    messageAdapter.submitList(data.list)
                }
            } else {
                if (data.list.isNullOrEmpty()) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    // Uses the page number the server reports, or 1 when paging is missing.
                    currentPageIndex = data.paging?.page_no ?: 1
                    // A page shorter than page_size (20 if missing) is treated as the last one;
                    // for example, 7 items with page_size 20 stops further load-more. The !!
                    // relies on the isNullOrEmpty check above.
                    if (data.list?.size!! < (data.paging?.page_size ?: 20)) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        messageAdapter.addAll(data.list)
                    } else {
                        messageAdapter.addAll(data.list)
                    }
                    binding.refreshLayout.finishLoadMore()
                }
            }
        }
    }

    override fun collectState() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below RESUMED and restarts on each
            // resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val viewModel = viewModel ?: return@repeatOnLifecycle
                viewModel.state.collect { state ->
                    when (state) {
                        is MessageViewState.GetListSuccess -> {
                            setListData(state.data)
                        }

                        is MessageViewState.HandleError -> {
                            binding?.let {
                                // currentPageIndex still holds the page that failed, so 1 means
                                // the first load or a refresh failed.
                                if (currentPageIndex == 1) {
                                    if (it.refreshLayout.isRefreshing) {
                                        it.refreshLayout.finishRefresh()
                                    }
                                    handleStateView(it.multiStateView, MultiStateView.ViewState.ERROR)
                                } else {
                                    // Undoes the load-more increment so the next attempt asks for
                                    // the same page; a failure on page 3 sets it back to 2, and
                                    // the next load-more asks for 3 again.
                                    currentPageIndex -= 1
                                    it.refreshLayout.finishLoadMore()
                                }
                            }
                        }

                        else -> {}
                    }
                    // Runs after every emission, whatever its type.
                    viewModel.clearState()
                }
            }
        }
    }

    /**
     * Each of the four states is copied onto the view unchanged.
     */
    override fun handleStateView(multiStateView: MultiStateView, viewState: MultiStateView.ViewState) {
        when (viewState) {
            MultiStateView.ViewState.LOADING ->
                multiStateView.viewState = MultiStateView.ViewState.LOADING

            MultiStateView.ViewState.CONTENT ->
                multiStateView.viewState = MultiStateView.ViewState.CONTENT

            MultiStateView.ViewState.EMPTY ->
                multiStateView.viewState = MultiStateView.ViewState.EMPTY

            MultiStateView.ViewState.ERROR ->
                multiStateView.viewState = MultiStateView.ViewState.ERROR
        }
    }

    override fun initData() {
        super.initData()
        binding?.let { binding ->
            initBar(binding.vTop)
            binding.rcvMessage.adapter = messageAdapter
            binding.refreshLayout.setOnRefreshListener {
                currentPageIndex = 1
                requestData()
            }
            binding.refreshLayout.setOnLoadMoreListener {
                currentPageIndex += 1
                requestData()
            }
        }
        // Initial load, using the default page 1.
        requestData()
        ProfileEvent.profileRepliesPageShow()
    }

    override fun initListener() {
        super.initListener()
        binding?.let { bd ->
            bd.ivBack.setOnClickListener { finish() }
            // Retry restarts from page 1, the same as a refresh.
            bd.multiStateView.getView(MultiStateView.ViewState.ERROR)?.findViewById<TextView?>(R.id.tvRetry)?.clickNoRepeat {
                currentPageIndex = 1
                requestData()
            }
        }
        messageAdapter.setOnItemClickListener { _, _, i ->
            val item = messageAdapter.getItem(i) ?: return@setOnItemClickListener
            // Any other item, including an inner_url item without a url, shows message_content in
            // a dialog.
            if (item.jump_type == "inner_url" && !item.url.isNullOrEmpty()) {
                NavigationHelper.openWeb(this, "", item.url)
            } else {
                DetailContentDialog.newInstance(item.message_content).show(supportFragmentManager, "detail_content")
            }
        }
    }
}
