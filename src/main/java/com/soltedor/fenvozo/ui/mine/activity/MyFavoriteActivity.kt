/*
 * Shows the user's favorited series as a paged list with pull-to-refresh, load-more, tap to open a
 * series, and removal through a swipe menu or a confirmation dialog. User actions become intents
 * dispatched to FavoriteVM. The view model's state flow is collected while the screen is resumed,
 * and each state is applied to the list, refresh layout and multi-state view, then cleared.
 * currentPageIndex is shared by the refresh and load-more listeners, setListData and the error
 * branch. Removal requests leave the list unchanged until an ItemDeleted state comes back.
 */
package com.soltedor.fenvozo.ui.mine.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.util.DensityUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityMyFavoriteBinding
import com.soltedor.fenvozo.event.appevent.AppEventLogger
import com.soltedor.fenvozo.ui.dialog.UnsubscribeDialog
import com.soltedor.fenvozo.ui.mine.adapter.LikeListAdapter
import com.soltedor.fenvozo.ui.mine.viewmodel.FavoriteVM
import com.soltedor.network.entity.LikeEntity
import com.soltedor.network.entity.LikeListEntity
import com.kennyc.view.MultiStateView
import com.kennyc.view.MultiStateView.ViewState
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem

import com.soltedor.fenvozo.navigation.DramaRouter
import com.soltedor.fenvozo.ui.mine.action.FavoriteViewIntent as WatchingViewIntent
import com.soltedor.fenvozo.ui.mine.state.FavoriteViewState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class MyFavoriteActivity : BaseVMActivity<ActivityMyFavoriteBinding, FavoriteVM>() {
    private var unsubscribeDialog: UnsubscribeDialog? = null
    /**
     * Page of the latest request. It is set to 1 on refresh and raised before load-more. A later
     * page that succeeds overwrites it with the server's page_no, and a load-more that fails
     * lowers it.
     */
    private var currentPageIndex = 1
    private val likeListAdapter = LikeListAdapter(mutableListOf())
    /**
     * Adds one delete item, 73dp wide, to the right-hand menu of every row.
     */
    private val mSwipeMenuCreator = SwipeMenuCreator { _, rightMenu, _ ->
        val deleteItem = SwipeMenuItem(this)
        deleteItem.setBackground(R.drawable.shape_swipe_delete)
        deleteItem.setImage(2131755079)
        deleteItem.setHeight(-1)
        deleteItem.setWidth(DensityUtil.dp(73, this@MyFavoriteActivity))
        rightMenu.addMenuItem(deleteItem)
    }
    private var mItemMenuClickListener =
        OnItemMenuClickListener { menuBridge: SwipeMenuBridge, position: Int ->
            menuBridge.closeMenu()
            menuBridge.direction
            menuBridge.position
            val item = likeListAdapter.getItem(position) as LikeEntity
            viewModel?.dispatchIntent(
                WatchingViewIntent.Unsubscribe(
                    item.series_id, item.section_id, 1
                )
            )
        }

    override fun initBinding(): ActivityMyFavoriteBinding {
        return ActivityMyFavoriteBinding.inflate(layoutInflater)
    }

    /**
     * Each branch sets the same state it receives, so this behaves like setViewState(viewState).
     */
    override fun handleStateView(multiStateView: MultiStateView, viewState: ViewState) {
        when (viewState) {
            ViewState.LOADING -> {
                multiStateView.setViewState(ViewState.LOADING)
            }

            ViewState.CONTENT -> {
                multiStateView.setViewState(ViewState.CONTENT)
            }

            ViewState.EMPTY -> {
                multiStateView.setViewState(ViewState.EMPTY)
            }

            ViewState.ERROR -> {
                multiStateView.setViewState(ViewState.ERROR)
            }
        }
    }

    override fun initData() {
        super.initData()
        binding?.run {
            includeTopBar.tvTitle.text = getString(R.string.my_favorite)
            rcvMyFavorite.setSwipeMenuCreator(mSwipeMenuCreator)
            rcvMyFavorite.setOnItemMenuClickListener(mItemMenuClickListener)
            rcvMyFavorite.adapter = likeListAdapter
            // Gives the shared empty layout this screen's image and text, and hides its retry
            // button.
            multiStateView.getView(MultiStateView.ViewState.EMPTY)?.findViewById<ImageView>(R.id.emptyImageView)
                ?.setImageResource(2131755080)
            multiStateView.getView(MultiStateView.ViewState.EMPTY)?.findViewById<TextView>(R.id.emptyTextView)
                ?.text = getString(R.string.favorites_display_empty_tips)
            multiStateView.getView(MultiStateView.ViewState.EMPTY)?.findViewById<TextView>(R.id.retryTextView)
                ?.visibility = View.GONE
            // Refresh restarts from page 1.
            refreshLayout.setOnRefreshListener {
                currentPageIndex = 1
                requestData()
            }
            // The page number is raised before the request. If the load fails, the error branch of
            // handleState lowers it again.
            refreshLayout.setOnLoadMoreListener {
                currentPageIndex += 1
                requestData(true)
            }
        }
        // Initial load of page 1.
        requestData()
    }

    /**
     * The page requested depends only on currentPageIndex, so callers set it before calling.
     */
    private fun requestData(isLoadMore: Boolean = false) {
        viewModel?.dispatchIntent(
            WatchingViewIntent.LoadPage(pageIndex = currentPageIndex)
        )
    }

    /**
     * Page 1 replaces the list and re-enables load-more. Later pages append. With page_size 20, a
     * page of 12 rows is appended and marks no more data, while a page of 20 is appended and
     * leaves load-more open.
     */
    private fun setListData(data: LikeListEntity) {
        binding?.run {
            if (currentPageIndex == 1) {
                refreshLayout.resetNoMoreData()
                refreshLayout.setEnableLoadMore(true)
                if (refreshLayout.isRefreshing) {
                    refreshLayout.finishRefresh()
                }
                // A null list is not equal to true here, so it falls into the content branch and
                // is submitted as is.
                if (data.list?.isEmpty() == true) {
                    handleStateView(binding!!.multiStateView, ViewState.EMPTY)
                    likeListAdapter.submitList(mutableListOf())
                } else {
                    handleStateView(binding!!.multiStateView, ViewState.CONTENT)
                    likeListAdapter.submitList(data.list)
                }
            } else {
                val list = data.list
                // An empty or null later page ends loading and appends nothing.
                if (list.isNullOrEmpty()) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    data.paging?.let { paging ->
                        currentPageIndex = paging.page_no
                        if (list.size < paging.page_size) {
                            refreshLayout.finishLoadMoreWithNoMoreData()
                            likeListAdapter.addAll(list)
                        } else {
                            refreshLayout.finishLoadMore()
                            likeListAdapter.addAll(list)
                        }
                    } ?: run {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding?.run {
            includeTopBar.ivBack.setOnClickListener {
                finish()
            }
            multiStateView.getView(MultiStateView.ViewState.ERROR)?.findViewById<TextView>(R.id.retryTextView)
                ?.setOnClickListener {
                    requestData()
                }
            multiStateView.getView(MultiStateView.ViewState.EMPTY)?.findViewById<TextView>(R.id.retryTextView)
                ?.setOnClickListener {
                    requestData()
                }
        }
        // Tapping a row logs an event carrying the series id. It then opens that series at its
        // series_no, passing source "7".
        likeListAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as LikeEntity
            AppEventLogger.trackEvent("MyFavoriteActivity", "", item.series_id.toString())
            DramaRouter.openDrama(
                activity = this@MyFavoriteActivity,
                seriesId = item.series_id,
                section = item.series_no,
                from = "7"
            )
        }
        // Tapping a cover asks for confirmation. A new dialog is built only when none exists or
        // the previous one is not visible, so two dialogs do not stack.
        likeListAdapter.addOnItemChildClickListener(R.id.ivCover) { adapter, view, position ->
            if (unsubscribeDialog == null || unsubscribeDialog?.isVisible == false) {
                unsubscribeDialog = UnsubscribeDialog.newInstance(
                    title = getString(R.string.unsubscribe_title),
                    name = (adapter.getItem(position) as LikeEntity).series_name ?: "",
                    seriesId = (adapter.getItem(position) as LikeEntity).series_id,
                    sectionId = (adapter.getItem(position) as LikeEntity).section_id,
                    seriesNo = (adapter.getItem(position) as LikeEntity).series_no,
                )
                unsubscribeDialog?.setListener(UnsubscribeListener())
                unsubscribeDialog?.show(supportFragmentManager, "unsubscribe")
            }
        }
    }

    /**
     * Confirming sends the same Unsubscribe intent as the swipe menu, built from the ids the
     * dialog was created with.
     */
    private inner class UnsubscribeListener : UnsubscribeDialog.UnsubscribeListener {
        override fun onUnsubscribe(seriesId: Int, sectionId: Int) {
            viewModel?.dispatchIntent(
                WatchingViewIntent.Unsubscribe(
                    seriesId,
                    sectionId,
                    1
                )
            )
        }
    }

    /**
     * Scans every row and keeps the last one matching both ids. If none matches, nothing changes.
     * Removing the final row switches the screen to the empty view.
     */
    internal fun deleteItem(seriesId: Int, sectionId: Int) {
        var position = -1
        for (i in 0 until likeListAdapter.items.size) {
            if ((likeListAdapter.items[i] as LikeEntity).series_id == seriesId && (likeListAdapter.items[i] as LikeEntity).section_id == sectionId) {
                position = i
            }
        }
        if (position != -1) {
            likeListAdapter.removeAt(position)
            if (likeListAdapter.items.isNullOrEmpty()) {
                binding?.multiStateView?.setViewState(MultiStateView.ViewState.EMPTY)
            }
        }
    }

    /**
     * Collection starts each time the activity reaches RESUMED and is cancelled when it leaves. If
     * viewModel is null, nothing is collected for that resume.
     */
    override fun collectState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val vm = viewModel ?: return@repeatOnLifecycle
                vm.state.collect(StateCollector(vm))
            }
        }
    }

    private inner class StateCollector(private val viewModel: FavoriteVM) :
        FlowCollector<FavoriteViewState> {
        override suspend fun emit(value: FavoriteViewState) {
            handleState(value)
            // clearState runs after every state, Loading included, once handleState returns.
            viewModel.clearState()
        }

        private fun handleState(state: FavoriteViewState) {
            when (state) {
                FavoriteViewState.Loading -> Unit
                is FavoriteViewState.Content -> {
                    // CONTENT is set first. setListData can then switch to EMPTY when page 1 comes
                    // back empty.
                    handleStateView(binding!!.multiStateView, ViewState.CONTENT)
                    setListData(state.data)
                }

                is FavoriteViewState.Error -> {
                    // Ends any running refresh or load-more as failed. After a failed load-more
                    // the page is lowered: if page 3 fails, the counter returns to 2, so the next
                    // load-more asks for 3 again.
                    binding?.refreshLayout?.let { layout ->
                        if (layout.isRefreshing) layout.finishRefresh(false)
                        if (layout.isLoading) {
                            currentPageIndex -= 1
                            layout.finishLoadMore(false)
                        }
                    }
                    // The error view replaces the list only when no rows are shown. Otherwise the
                    // rows stay and only the message appears.
                    if (likeListAdapter.items.isEmpty()) {
                        handleStateView(binding!!.multiStateView, ViewState.ERROR)
                    }
                    DramaRouter.showMessage(this@MyFavoriteActivity, state.message)
                }

                is FavoriteViewState.ItemDeleted -> {
                    // Removes the row locally once the view model reports the unsubscribe as done.
                    deleteItem(state.seriesId, state.sectionId)
                }

                is FavoriteViewState.ShowMessage -> {
                    DramaRouter.showMessage(this@MyFavoriteActivity, state.message)
                }
            }
        }
    }
}
