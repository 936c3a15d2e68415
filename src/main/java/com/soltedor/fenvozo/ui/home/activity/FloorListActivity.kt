/*
 * Shows a paged, pull-to-refresh grid of items for one floor, with the ids, content type and title
 * taken from intent extras. initData sets up the list and asks for page 1. Retry, refresh and
 * load-more all go through requestListData, which sends an intent to the view model. collectState
 * receives the resulting states: success goes to setListData, and errors finish the refresh layout
 * or show the error view. curPageNo is the shared paging state: it is reset on refresh,
 * incremented before load-more, replaced by the server's page number and rolled back when a
 * load-more fails.
 */
package com.soltedor.fenvozo.ui.home.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityFloorListBinding
import com.soltedor.fenvozo.event.appevent.HomeEvent
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.event.appevent.expose.ExposeHelper
import com.soltedor.fenvozo.event.appevent.expose.ScrollExposeHandler
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.decoration.GridSpaceItemDecoration
import com.soltedor.fenvozo.ui.home.action.FloorListViewIntent
import com.soltedor.fenvozo.ui.home.adapter.HomeDiscoverGridTwoAdapter
import com.soltedor.fenvozo.ui.home.state.FloorListViewState
import com.soltedor.fenvozo.ui.home.viewmodel.FloorListVM
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.network.entity.FloorItem
import com.soltedor.network.entity.FloorListEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class FloorListActivity : BaseVMActivity<ActivityFloorListBinding, FloorListVM>() {

    private var navId = 0
    private var contentType = 0
    private var floorId = 0
    private var floorTitle = ""
    /**
     * Page numbers are 1-based; 1 is the first page for both the initial load and refresh.
     */
    private var curPageNo = 1
    private var adapter: HomeDiscoverGridTwoAdapter? = null
    private var exposeHelper: ExposeHelper? = null

    companion object {
        const val NAV_ID = "nav_id"
        const val FLOOR_ID = "floor_id"
        const val CONTENT_TYPE = "content_type"
        const val FLOOR_TITLE = "floor_title"
    }

    override fun initBinding() = ActivityFloorListBinding.inflate(layoutInflater)

    override fun initData() {
        super.initData()
        // Missing extras default to 0 and the title to an empty string, and these values go into
        // every request.
        navId = intent.getIntExtra(NAV_ID, 0)
        floorId = intent.getIntExtra(FLOOR_ID, 0)
        contentType = intent.getIntExtra(CONTENT_TYPE, 0)
        floorTitle = intent.getStringExtra(FLOOR_TITLE) ?: ""
        // The adapter starts with an empty list; setListData later fills it through submitList for
        // a first page or addAll for load-more.
        adapter = HomeDiscoverGridTwoAdapter(floorId, mutableListOf(), false, "floorList")
        binding?.run {
            initBar(vTop)
            tvTitle.text = floorTitle
            rcvList.addItemDecoration(
                GridSpaceItemDecoration(
                    spanCount = 8,
                    verticalSpacing = 17,
                    horizontalSpacing = 18
                )
            )
            rcvList.adapter = adapter
        }
        // isLoadMore false makes the result replace the list and drive the state view rather than
        // append.
        requestListData(curPageNo, floorId, false)

        HomeEvent.homeFloorListPageShow(navId.toString(), floorId.toString())
    }

    override fun initListener() {
        super.initListener()
        binding?.run {
            ivBack.setOnClickListener {
                finish()
            }
            // The retry buttons in the error and empty views repeat the current page as a
            // non-load-more request, so its result replaces the list.
            multiStateView.getView(MultiStateView.ViewState.ERROR)
                ?.findViewById<TextView>(R.id.tvRetry)?.setOnClickListener {
                    requestListData(curPageNo, floorId, false)
                }
            multiStateView.getView(MultiStateView.ViewState.EMPTY)
                ?.findViewById<TextView>(R.id.tvRetry)?.setOnClickListener {
                    requestListData(curPageNo, floorId, false)
                }
            multiStateView.getView(MultiStateView.ViewState.ERROR)
                ?.findViewById<TextView>(R.id.tvContactUs)?.setOnClickListener {
                    NavigationHelper.openFeedback(this@FloorListActivity)
                }

            refreshLayout.setOnRefreshListener {
                curPageNo = 1
                requestListData(curPageNo, floorId, false)
            }
            refreshLayout.setOnLoadMoreListener {
                // The prefix increment advances the page before the request, e.g. 1 becomes 2 and
                // page 2 is requested; a failed load-more rolls it back in collectState.
                requestListData(++curPageNo, floorId, true)
            }

            // content_type 1 opens the item's link in a browser, passing an empty string if ext or
            // link is null. Every other type opens the play page.
            adapter?.setOnItemClickListener { adapter, _, position ->
                val data = adapter.items[position] as FloorItem
                if (data.content_type == 1) {
                    AppUtil.jumpBrowser(this@FloorListActivity, data.ext?.link ?: "")
                } else {
                    // data.position is set per page in setListData, so position + 1 is the item's
                    // 1-based index within its own page: the third item of page 2 reports "3".
                    VodPlayerEvent.eventSource(
                        fromScene = "home", from = "drama_card",
                        fromId = floorId.toString(), fromSubId = (data.position + 1).toString()
                    )
                    NavigationHelper.openPlayPage(
                        context = this@FloorListActivity,
                        seriesId = data.series_id,
                        fromPage = "34",
                        floorId = floorId,
                        clickFloorPosition = position
                    )
                    HomeEvent.homeFloorListPageClick(floorId.toString(), data.series_id.toString(),
                        "drama_card", (data.position + 1).toString()
                    )
                }
            }

            // The helper watches rcvList under the activity lifecycle, and the handler below
            // receives the adapter positions of items that became visible.
            exposeHelper = ExposeHelper(lifecycle, rcvList)
            exposeHelper?.addHandler(object : ScrollExposeHandler() {
                override fun onItemsExpose(posList: List<Int>) {
                    adapter?.let {
                        posList.forEach { position ->
                            if (position < it.items.size) {
                                HomeEvent.homeDramaPageShow(floorId.toString(), it.getItem(position)!!.series_id.toString(), it.getItem(position)!!.position)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * The floorId parameter shadows the field; all callers pass the field value.
     */
    private fun requestListData(
        pageNo: Int,
        floorId: Int,
        isLoadMore: Boolean
    ) {
        viewModel?.dispatchIntent(
            FloorListViewIntent.GetIndexFloorDataList(
                pageNo, navId, floorId, contentType, isLoadMore
            )
        )
    }

    private fun setListData(data: FloorListEntity, isLoadMore: Boolean) {
        binding?.run {
            if (isLoadMore) {
                refreshLayout.finishLoadMore()
                // The page number from the server's paging overrides the local counter, falling
                // back to 1 when paging is null.
                curPageNo = data.paging?.page_no ?: 1
                if (data.list.isNullOrEmpty()) {
                    // An empty load-more page marks the end, so the footer stops offering further
                    // load-more until the next first-page load resets it.
                    refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    data.list.forEachIndexed { index, floorItem ->
                        floorItem.position = index
                    }
                    adapter?.addAll(data.list)
                }
            } else {
                // A first-page load clears exposure records and the no-more-data flag, so the new
                // list is tracked and can be paged again from the start.
                exposeHelper?.reset()
                refreshLayout.resetNoMoreData()
                refreshLayout.setEnableLoadMore(true)
                // Only a pull-to-refresh leaves the layout refreshing; the initial load and
                // retries do not.
                if (refreshLayout.isRefreshing) {
                    refreshLayout.finishRefresh()
                }
                if (data.list.isNullOrEmpty()) {
                    handleStateView(MultiStateView.ViewState.EMPTY)
                    // An empty result also clears the adapter, so stale items do not remain behind
                    // the empty view.
                    adapter?.submitList(mutableListOf())
                } else {
                    data.list.forEachIndexed { index, floorItem ->
                        floorItem.position = index
                    }
                    handleStateView(MultiStateView.ViewState.CONTENT)
                    adapter?.submitList(data.list)
                }

                // After 500 ms, the items visible on the new first page are reported, which gives
                // the RecyclerView time to lay out the submitted list.
                rcvList.postDelayed({
                    exposeHelper?.handleCurrentVisibleItems()
                }, 500)
            }
        }
    }

    private fun handleStateView(state: MultiStateView.ViewState) {
        binding?.run {
            when (state) {
                MultiStateView.ViewState.CONTENT -> {
                    multiStateView.viewState = MultiStateView.ViewState.CONTENT
                }

                MultiStateView.ViewState.ERROR -> {
                    // The error icon is swapped only when NetworkMonitor reports no network;
                    // otherwise the error view keeps its current icon.
                    if (!NetworkMonitor.hasNet) {
                        multiStateView.getView(MultiStateView.ViewState.ERROR)
                            ?.findViewById<ImageView>(R.id.ivIcon)
                            ?.setImageResource(R.mipmap.ic_load_error)
                    }
                    multiStateView.viewState = MultiStateView.ViewState.ERROR
                }

                MultiStateView.ViewState.EMPTY -> {
                    multiStateView.viewState = MultiStateView.ViewState.EMPTY
                }

                MultiStateView.ViewState.LOADING -> {
                    multiStateView.viewState = MultiStateView.ViewState.LOADING
                }
            }
        }
    }

    override fun collectState() {
        lifecycleScope.launch {
            // flowWithLifecycle collects only while the lifecycle is at least STARTED, and
            // distinctUntilChanged drops a state equal to the previous one.
            viewModel?.state?.flowWithLifecycle(lifecycle)?.distinctUntilChanged()
                ?.collect {
                    when (it) {
                        FloorListViewState.DefaultState -> {}
                        is FloorListViewState.GetIndexFloorDataListSuccess -> {
                            setListData(it.data, it.isLoadMore)
                        }

                        is FloorListViewState.HandleError -> {
                            binding?.run {
                                // A failed load-more finishes the footer as failed and keeps the
                                // existing list and content view. Any other failure ends a running
                                // refresh and shows the error view.
                                if (refreshLayout.isLoading) {
                                    refreshLayout.finishLoadMore(false)
                                    // The rollback undoes the increment from load-more so the next
                                    // load-more asks for the same page again; the guard keeps the
                                    // counter at 1 or above.
                                    if (curPageNo > 1) curPageNo--
                                } else {
                                    if (refreshLayout.isRefreshing) {
                                        refreshLayout.finishRefresh(false)
                                    }
                                    handleStateView(MultiStateView.ViewState.ERROR)
                                }
                            }
                        }

                        FloorListViewState.EventTrackSuccess -> {}
                    }
                }
        }
    }

    override fun isInitBar() = false
}
