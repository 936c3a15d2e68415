/*
 * Shows one navigation tab's paged home list, sending load requests to the view model and
 * rendering the results it gets back. Setup reads the nav id from the arguments, attaches the
 * adapter and requests page 1. Refresh, retry and load-more all go through requestListData, which
 * dispatches a Load intent. collectState subscribes ListDataStateCollector to the view model's
 * state, and that collector calls back into setListData or handleStateView, so curPageNo is shared
 * between outgoing requests and incoming results. Scroll deltas are summed to tell an optional
 * ListScrollListener when to hide or show a floating layer.
 */
package com.soltedor.fenvozo.ui.home.fragment

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.FragmentHomeListDataBinding
import com.soltedor.fenvozo.ui.home.adapter.HomeListDataAdapter
import com.soltedor.fenvozo.ui.home.viewmodel.ListDataVM
import com.soltedor.fenvozo.ui.mine.activity.FeedbackActivity
import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.network.entity.Floor
import com.soltedor.network.entity.HomeFloorListEntity
import com.kennyc.view.MultiStateView.ViewState
import com.safedk.android.utils.Logger
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.soltedor.fenvozo.ui.home.action.ListDataViewIntent as ListDataIntent
import kotlinx.coroutines.launch
import com.soltedor.fenvozo.ui.home.listener.ListScrollListener
import kotlin.math.abs

class ListDataFragment :
    BaseVMFragment<FragmentHomeListDataBinding, ListDataVM>() {
    companion object {
        private const val KEY_NAV_ID = "key_nav_id"

        // 记录调用后再启动Activity
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            // Logs a fixed call marker and then starts the activity; a null intent returns right
            // after logging, without starting anything.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }

    /**
     * Starts empty; a replace result swaps its rows through submitList, and a load-more result is
     * appended into the last Floor it holds.
     */
    private val adapter = HomeListDataAdapter(arrayListOf())
    /**
     * Stays -1 until initData reads the argument; if the bundle lacks the key, getInt yields 0.
     */
    private var navId: Int = -1
    /**
     * Reset to 1 on refresh and error retry, incremented before each load-more request, and
     * overwritten by paging.page_no when a load-more result arrives.
     */
    private var curPageNo = 1

    // 浮层
    private var listScrollListener: ListScrollListener? = null
    private var scrollDistance = 0 // 滑动的距离
    /**
     * Pixels of scroll summed within one gesture before a hide or show callback fires.
     */
    private val hideFloatingDistance = 30 // 隐藏浮层距离界限
    /**
     * Each flag lets its callback fire once per gesture; both are cleared, along with
     * scrollDistance, when the scroll state becomes idle or dragging.
     */
    private var isHidingFloatingView = false // 是否已经隐藏标志
    private var isShowingFloatingView = false // 是否已经显示标志

    override fun collectState() {
        // Collection runs in the fragment's lifecycle scope, so it is cancelled with the fragment;
        // if viewModel is null, nothing is collected.
        lifecycleScope.launch {
            viewModel?.state?.collect(
                ListDataStateCollector(
                    this@ListDataFragment
                )
            )
        }
    }

    override fun initBinding(): FragmentHomeListDataBinding {
        return FragmentHomeListDataBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        arguments?.let {
            navId = it.getInt(KEY_NAV_ID)
        }
        binding?.rcvList?.adapter = adapter
        // The first load always asks for page 1 as a replace, not an append.
        requestListData(curPageNo, navId, false)
    }

    override fun initListener() {
        super.initListener()
        binding?.multiStateView?.getView(ViewState.ERROR)?.findViewById<TextView>(R.id.tv_retry)
            ?.setOnClickListener { onErrorRetryClick(it) }
        binding?.multiStateView?.getView(ViewState.EMPTY)?.findViewById<TextView>(R.id.tv_retry)
            ?.setOnClickListener { onEmptyRetryClick(it) }
        binding?.multiStateView?.getView(ViewState.ERROR)?.findViewById<TextView>(R.id.tv_feedback)
            ?.setOnClickListener { onFeedbackClick(it) }
        binding?.refreshLayout?.setOnRefreshListener { onRefresh(it) }
        binding?.refreshLayout?.setOnLoadMoreListener { onLoadMore(it) }
        binding?.rcvList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Settling is not listed, so a fling keeps adding to the count started by the
                // drag.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE,
                    RecyclerView.SCROLL_STATE_DRAGGING,
                        -> {
                        // 重置状态
                        scrollDistance = 0
                        isHidingFloatingView = false
                        isShowingFloatingView = false
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Distance is summed as absolute pixels in both directions, so 20 px down then 15
                // px up in one gesture gives 35, which passes 30 and fires the show callback on
                // the upward move; a dy of 0 takes the upward branch.
                if (dy > 0) {
                    // 向下滑动
                    scrollDistance += dy
                    if (scrollDistance >= hideFloatingDistance && !isHidingFloatingView) {
                        isHidingFloatingView = true
                        listScrollListener?.onHideFloatingView()
                    }
                } else {
                    // 向上滑动
                    scrollDistance += abs(dy)
                    if (scrollDistance >= hideFloatingDistance && !isShowingFloatingView) {
                        isShowingFloatingView = true
                        listScrollListener?.onShowFloatingView()
                    }
                }
            }
        })
    }

    private fun onErrorRetryClick(view: View) {
        // Restarts from page 1.
        curPageNo = 1
        requestListData(curPageNo, navId, false)
    }

    private fun onEmptyRetryClick(view: View) {
        // Keeps the current page number, so the same page is requested again.
        requestListData(curPageNo, navId, false)
    }

    private fun onFeedbackClick(view: View) {
        val activity: FragmentActivity = requireActivity()
        val intent = Intent(activity, FeedbackActivity::class.java)
        // Tells the feedback screen not to show the restore help.
        intent.putExtra("show_restore_help", false)
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity, intent)
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        curPageNo = 1
        requestListData(curPageNo, navId, false)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request; setListData later replaces it with the page number the
        // server reports.
        curPageNo++
        requestListData(curPageNo, navId, true)
    }

    private fun requestListData(page: Int, navId: Int, loadMore: Boolean) {
        // The Success state the collector receives carries a loadMore flag, which setListData uses
        // to choose between append and replace.
        viewModel?.dispatchIntent(ListDataIntent.Load(page, navId, loadMore))
    }

    fun setListData(entity: HomeFloorListEntity, loadMore: Boolean) {
        binding?.apply {
            if (loadMore) {
                this.refreshLayout.finishLoadMore()
                curPageNo = entity.paging.page_no
                if (entity.list.isNotEmpty()) {
                    (adapter.items.toList()[adapter.items.size - 1] as Floor).list.addAll(entity.list)
                    adapter.notifyDataSetChanged()
                } else {
                    // An empty page turns load-more off until the next replace load turns it back
                    // on.
                    this.refreshLayout.setEnableLoadMore(false)
                    this.refreshLayout.finishLoadMore()
                }
            } else {
                // A replace load clears any no-more-data mark and re-enables load-more that an
                // earlier empty page turned off.
                this.refreshLayout.resetNoMoreData()
                this.refreshLayout.setEnableLoadMore(true)
                if (this.refreshLayout.isRefreshing) {
                    this.refreshLayout.finishRefresh()
                }
                if (entity.floor.isNotEmpty()) {
                    handleStateView(ViewState.CONTENT)

                    // 处理Banner
                    if (entity.banner.isNotEmpty()) {
                        // The banner becomes a pseudo-floor at index 0; for example, 3 floors plus
                        // a banner give 4 rows with the banner first. entity.floor is changed in
                        // place before it is submitted.
                        entity.floor.add(
                            0,
                            Floor(
                                style = "banner",
                                navId = 0,
                                banner = entity.banner
                            )
                        )
                    }

                    adapter.submitList(entity.floor)
                } else if (entity.banner.isNotEmpty()) {
                    handleStateView(ViewState.CONTENT)

                    // 处理Banner
                    entity.floor.add(
                        0,
                        Floor(
                            style = "banner",
                            navId = 0,
                            banner = entity.banner
                        )
                    )

                    adapter.submitList(entity.floor)
                } else {
                    // With neither floors nor a banner, the empty view is shown and the rows are
                    // cleared.
                    handleStateView(ViewState.EMPTY)
                    adapter.submitList(arrayListOf())
                }
            }
        }
    }

    fun handleStateView(viewState: ViewState) {
        binding?.apply {
            when (viewState) {
                ViewState.CONTENT -> {
                    this.multiStateView.viewState = ViewState.CONTENT
                }

                ViewState.LOADING -> {
                    this.multiStateView.viewState = ViewState.LOADING
                }

                ViewState.ERROR -> {
                    // When offline, the error view's image is switched to the no-network drawable
                    // before the view is shown.
                    if (!netIsConnect) {
                        val errorView =
                            binding?.multiStateView?.getView(ViewState.ERROR)
                        errorView?.findViewById<ImageView>(R.id.iv_root)
                            ?.setImageResource(R.drawable.img_no_net)
                    }
                    this.multiStateView.viewState = ViewState.ERROR
                }

                ViewState.EMPTY -> {
                    this.multiStateView.viewState = ViewState.EMPTY
                }
            }
        }
    }

    /**
     * 设置列表滚动时浮层显示/隐藏的监听
     */
    fun setListScrollListener(listener: ListScrollListener) {
        // Only one listener is kept; a later call replaces the earlier one.
        listScrollListener = listener
    }
}
