/*
 * Shows one navigation tab's home feed as a two-column staggered list, with a sticky copy of the
 * manga tag strip laid over the list. The first server page is stored in firstPageData, and
 * getNextPage hands it to the adapter three floors at a time; load-more uses up these local floors
 * before it asks the view model for the next page. Picking a manga tag sends a GetManga request,
 * and only the result whose tag id equals latestRequestedMangaTagId is applied, to both
 * firstPageData and the adapter. Every adapter change runs inside an
 * ignoreMangaTagSelectionRequest guard, so the adapter's tag callback rebinds the sticky strip
 * without starting a new request. Exposure tracking is debounced through one posted runnable and
 * is skipped while load-more runs or the fragment is hidden.
 */
package com.soltedor.fenvozo.ui.home.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.soltedor.base.ext.removeAnimate
import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.FragmentHomeDiscoverDataBinding
import com.soltedor.fenvozo.databinding.FragmentNewHomeDiscoverBinding
import com.soltedor.fenvozo.databinding.ViewHomeMangaTagBinding
import com.soltedor.fenvozo.event.MainClickPage
import com.soltedor.fenvozo.event.ScrollToTopEvent
import com.soltedor.fenvozo.event.appevent.HomeEvent
import com.soltedor.fenvozo.event.appevent.expose.ExposeHelper
import com.soltedor.fenvozo.event.appevent.expose.PageExposeUtils
import com.soltedor.fenvozo.event.appevent.expose.ScrollExposeHandler
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.home.action.ListDataViewIntent
import com.soltedor.fenvozo.ui.home.adapter.HomeDiscoverMangaTagAdapter
import com.soltedor.fenvozo.ui.home.adapter.MangaTagScrollState
import com.soltedor.fenvozo.ui.home.adapter.NewHomeDiscoverStaggeredAdapter
import com.soltedor.fenvozo.ui.home.state.ListDataViewState
import com.soltedor.fenvozo.ui.home.viewmodel.ListDataVM
import com.soltedor.fenvozo.util.UIUtil
import com.soltedor.fenvozo.util.utils.WhatsappTool
import com.soltedor.fenvozo.widget.gallery.SafeStaggeredGridLayoutManager
import com.soltedor.network.entity.Floor
import com.soltedor.network.entity.HomeFloorListEntity
import com.soltedor.network.entity.MangaTag
import com.soltedor.network.entity.changeFloor2Mix
import com.soltedor.network.entity.changeFloor2MoreTypeItem
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.launch
import kotlin.math.abs

class SeriesListFragment : BaseVMFragment<FragmentNewHomeDiscoverBinding, ListDataVM>() {

    /**
     * Created in initData and released and nulled in onDestroyView, so every use goes through a
     * null-safe call.
     */
    private var adapter: NewHomeDiscoverStaggeredAdapter? = null
    /**
     * Server page number: set to 1 by a refresh or a tag request, raised by one before a load-more
     * request, then set to paging.page_no from the load-more response.
     */
    private var curPageNo: Int = 1

    /**
     * Cursor into firstPageData that getNextPage moves forward by up to three floors; it is reset
     * to 0 whenever a new first page arrives.
     */
    private var firstPageIndex = 0
    /**
     * Local copy of the whole first page, with the banner floor first when one exists. The sticky
     * tag policies and every manga floor lookup read this list, not the adapter.
     */
    private val firstPageData: MutableList<Floor> = mutableListOf()

    /**
     * Makes onResume send the first request only once per view; onDestroyView clears it so a
     * recreated view loads again.
     */
    private var isFirstRequest = false
    private var navId = -1
    private var classifyType: String? = ""
    /**
     * Sum of absolute vertical scroll deltas since the last idle state; reaching 30 hides the
     * parent's floating view once.
     */
    private var scrollDistance = 0
    /**
     * Load-more guard: true from the start of a load-more until the list is idle, so floating view
     * changes and exposure collection pause while items are appended.
     */
    private var isScroll2LoadMore = false
    private var isHidingFloatingView = false
    /**
     * Raised together with the load-more guard and cleared by the scroll listener when
     * SeriesListLoadMorePolicy allows it for the new scroll state.
     */
    private var suppressFloatingViewCallbacks = false
    /**
     * Decided when a tag request is sent and used up once by finalizeMangaTagResultLayout after
     * the result has been laid out.
     */
    private var shouldScrollToMangaTopAfterTagResult = false

    /**
     * Null means no tag chosen yet; requestListData sends -1 in that case.
     */
    private var currentMangaTagId: Int? = null
    /**
     * Set inside try/finally around each adapter mutation, so the OnMangaTagsChanged callback
     * those mutations trigger only rebinds the sticky strip and does not dispatch a request.
     */
    private var ignoreMangaTagSelectionRequest = false
    /**
     * Binding of the inflated stub content. It stays null until initData inflates it, and
     * handleStateView and setListData return early while it is null.
     */
    internal var discoverDataBinding: FragmentHomeDiscoverDataBinding? = null
    private var stickyMangaTagBinding: ViewHomeMangaTagBinding? = null
    private var exposeHelper: ExposeHelper? = null
    /**
     * A single runnable instance, so removeCallbacks can cancel a collection that is still pending
     * before a new one is posted.
     */
    private val exposeCollectRunnable = Runnable {
        collectExposeIfAllowed()
    }

    companion object {
        const val KEY_NAV_ID = "key_nav_id"
        const val KEY_CLASSIFY_TYPE = "key_classify_type"

        private const val RECYCLER_VIEW_CACHE_SIZE = 8
        private const val EXPOSE_DEBOUNCE_MS = 80L

        /**
         * The two arguments are read back in initData; navId keeps its default of -1 if no
         * arguments are set.
         */
        fun newInstance(navId: Int, type: String): SeriesListFragment {
            val fragment = SeriesListFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_NAV_ID, navId)
            bundle.putString(KEY_CLASSIFY_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Creates the state view on first use through ensureStateView, then switches to it; loading,
     * empty and error all hide the sticky tag strip so it cannot cover those views.
     */
    override fun handleStateView(multiStateView: MultiStateView, viewState: MultiStateView.ViewState) {
        if (discoverDataBinding == null) {
            return
        }
        ensureStateView(multiStateView, viewState)
        when (viewState) {
            MultiStateView.ViewState.LOADING -> {
                hideStickyMangaTag()
                multiStateView.setViewState(MultiStateView.ViewState.LOADING)
            }

            MultiStateView.ViewState.CONTENT -> {
                multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
            }

            MultiStateView.ViewState.EMPTY -> {
                hideStickyMangaTag()
                multiStateView.setViewState(MultiStateView.ViewState.EMPTY)
            }

            MultiStateView.ViewState.ERROR -> {
                hideStickyMangaTag()
                // Without a network the error icon is replaced; otherwise the icon from the error
                // layout is kept.
                if (!NetworkMonitor.hasNet) {
                    multiStateView
                        .getView(MultiStateView.ViewState.ERROR)
                        ?.findViewById<ImageView>(R.id.ivIcon)?.setImageResource(R.mipmap.ic_load_error)
                }
                multiStateView.setViewState(MultiStateView.ViewState.ERROR)
            }
        }
    }

    /**
     * Inflates a state's layout only the first time that state is shown, and attaches its click
     * listeners at that moment; CONTENT gets no extra layout here.
     */
    private fun ensureStateView(multiStateView: MultiStateView, viewState: MultiStateView.ViewState) {
        if (multiStateView.getView(viewState) != null) {
            return
        }
        when (viewState) {
            MultiStateView.ViewState.LOADING -> {
                multiStateView.setViewForState(R.layout.layout_loading_view, MultiStateView.ViewState.LOADING)
            }

            MultiStateView.ViewState.EMPTY -> {
                multiStateView.setViewForState(R.layout.layout_home_empty_view, MultiStateView.ViewState.EMPTY)
                multiStateView.getView(MultiStateView.ViewState.EMPTY)?.findViewById<TextView>(R.id.tvRetry)?.setOnClickListener {
                    retryListDataFromState(multiStateView)
                }
            }

            MultiStateView.ViewState.ERROR -> {
                multiStateView.setViewForState(R.layout.layout_home_error_view, MultiStateView.ViewState.ERROR)
                multiStateView.getView(MultiStateView.ViewState.ERROR)?.let { errorView ->
                    errorView.findViewById<TextView>(R.id.tvRetry)?.setOnClickListener {
                        retryListDataFromState(multiStateView)
                    }
                    errorView.findViewById<TextView>(R.id.tvContactUs)?.setOnClickListener {
                        NavigationHelper.openFeedback(this@SeriesListFragment.requireActivity())
                    }
                }
            }

            MultiStateView.ViewState.CONTENT -> {}
        }
    }

    /**
     * The full-screen loading view appears only when SeriesListRequestUiPolicy allows it for the
     * load-more, refresh and has-content flags. A pull-to-refresh also clears the manga tag state
     * and sends tag -1. For example, a load-more while on page 2 requests page 3 with the current
     * tag or -1.
     */
    internal fun requestListData(isLoadMore: Boolean = false) {
        // Only a non-load-more call made while the refresh layout is refreshing counts as a
        // refresh; a retry or first load is not one.
        val isRefreshing = !isLoadMore && discoverDataBinding?.refreshLayout?.isRefreshing == true
        val hasContent = (adapter?.itemCount ?: 0) > 0
        val shouldShowLoading = SeriesListRequestUiPolicy.shouldShowMultiStateLoading(
            isLoadMore = isLoadMore,
            isRefreshing = isRefreshing,
            hasContent = hasContent
        )
        if (shouldShowLoading) {
            discoverDataBinding?.multiStateView?.let { handleStateView(it, MultiStateView.ViewState.LOADING) }
        }
        if (isRefreshing) {
            resetMangaTagStateForRefresh()
        }
        curPageNo = if (isLoadMore) curPageNo + 1 else 1
        viewModel?.dispatchIntent(
            ListDataViewIntent.GetIndexFloorListV4(
                navId,
                curPageNo,
                isLoadMore,
                if (isRefreshing) -1 else currentMangaTagId ?: -1
            )
        )
    }

    private var latestRequestedMangaTagId: Int? = null
    private var isExternalOnlyMangaTagMode = false
    private var isApplyingStickyMangaTagScrollState = false

    private fun requestMangaFloorByTag(tagId: Int) {
        curPageNo = 1
        latestRequestedMangaTagId = tagId
        // Worked out at request time because the sticky strip's visibility can change before the
        // result arrives.
        shouldScrollToMangaTopAfterTagResult = SeriesListMangaTagScrollPolicy.shouldResetToMangaTop(
            isStickyMangaTagVisible = discoverDataBinding?.stickyMangaTagContainer?.visibility == View.VISIBLE,
            isExternalOnlyMangaTagMode = isExternalOnlyMangaTagMode
        )
        viewModel?.dispatchIntent(
            ListDataViewIntent.GetManga(
                classifyId = navId,
                tagId = tagId
            )
        )
    }

    /**
     * The external-only policy is read before anything is cleared, so it still sees the previous
     * page in firstPageData. The tag ids are dropped so that stale GetManga results are ignored,
     * and the adapter is cleared under the request guard.
     */
    private fun resetMangaTagStateForRefresh() {
        val shouldKeepExternalOnlyMangaTagVisible =
            SeriesListMangaTagPolicy.shouldKeepExternalOnlyMangaTagVisibleOnRefresh(firstPageData)
        currentMangaTagId = null
        latestRequestedMangaTagId = null
        ignoreMangaTagSelectionRequest = true
        try {
            adapter?.clearMangaTagState()
        } finally {
            ignoreMangaTagSelectionRequest = false
        }
        if (shouldKeepExternalOnlyMangaTagVisible) {
            isExternalOnlyMangaTagMode = true
            // In external-only mode the strip stays visible during a refresh and the list keeps
            // its top padding, so the content does not jump.
            discoverDataBinding?.stickyMangaTagContainer?.visibility = View.VISIBLE
            updateRecyclerTopInsetForStickyTag(true)
        } else {
            isExternalOnlyMangaTagMode = false
            // Binding an empty list clears the sticky tag adapter before the strip is hidden.
            bindStickyMangaTags(mutableListOf())
            hideStickyMangaTag()
        }
    }

    /**
     * Load-more appends converted floors after the adapter's last item. A first page rebuilds
     * firstPageData and the adapter from scratch, then shows the content, empty state or nothing
     * depending on the banner and the floors.
     */
    internal fun setListData(data: HomeFloorListEntity, isLoadMore: Boolean) {
        val binding = discoverDataBinding ?: return
        if (isLoadMore) {
            binding.refreshLayout.finishLoadMore()
            // Trusts the server's page number and falls back to 1 when paging is missing.
            curPageNo = data.paging?.page_no ?: 1
            val floors = data.floor
            if (!floors.isNullOrEmpty()) {
                val currentAdapter = adapter
                if (currentAdapter != null) {
                    // The position of the current last item is the start index for
                    // changeFloor2MoreTypeItem, so numbering continues across pages; an empty
                    // adapter gives a null item and index 0.
                    val last = currentAdapter.getItem(currentAdapter.itemCount - 1)
                    val index = last?.floorItem?.position ?: 0
                    val list = changeFloor2MoreTypeItem(index, data.floor)
                    if (list.isNotEmpty()) {
                        // The append is deferred to a later frame, so the guard is raised inside
                        // the posted block, where the callbacks actually fire.
                        binding.rcvList.post {
                            ignoreMangaTagSelectionRequest = true
                            try {
                                adapter?.addData(list)
                            } finally {
                                ignoreMangaTagSelectionRequest = false
                            }
                            updateStickyMangaTag()
                            releaseLoadMoreGuardIfIdle()
                            scheduleExposeCollection(immediate = true)
                        }
                    } else {
                        // Floors came back but converted to nothing, which is treated as the end
                        // of the data.
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        releaseLoadMoreGuardIfIdle()
                    }
                }
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                releaseLoadMoreGuardIfIdle()
            }
        } else {
            // Starting a new first page: load-more is turned back on, exposure and adapter state
            // are reset, and the pending tag request id is dropped so a late GetManga result is
            // ignored.
            binding.refreshLayout.resetNoMoreData()
            binding.refreshLayout.setEnableLoadMore(true)
            exposeHelper?.reset()
            latestRequestedMangaTagId = null
            ignoreMangaTagSelectionRequest = true
            try {
                adapter?.reset()
            } finally {
                ignoreMangaTagSelectionRequest = false
            }
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.finishRefresh()
            }

            firstPageData.clear()
            firstPageIndex = 0
            if (!data.banner_list.isNullOrEmpty()) {
                // A synthetic floor whose type is "banner" and that carries banner_list; its other
                // fields are zero or empty.
                val bannerFloor =
                    Floor(0, "banner", 0, 0, mutableListOf(), data.banner_list, 0, false, 0)
                firstPageData.add(bannerFloor)
            }
            if (!data.floor.isNullOrEmpty()) {
                firstPageData.addAll(data.floor!!)
                // Only the first slice of up to three floors from getNextPage goes into the
                // adapter; the rest are appended by later load-more calls.
                binding.rcvList.post {
                    val nextPage = getNextPage()
                    // A tag already chosen is kept; otherwise the selected tag of the template 15
                    // floor becomes current.
                    currentMangaTagId = currentMangaTagId ?: getSelectedMangaTagIdFromFloors(firstPageData)
                    ignoreMangaTagSelectionRequest = true
                    try {
                        adapter?.setNewList(
                            changeFloor2Mix(
                                nextPage
                            )
                        )
                    } finally {
                        ignoreMangaTagSelectionRequest = false
                    }
                    updateStickyMangaTag()
                    // Posted again so the content state is shown after the new list has been set.
                    binding.multiStateView.post {
                        handleStateView(binding.multiStateView, MultiStateView.ViewState.CONTENT)
                    }
                    refreshExposeOnResume()
                    syncBannerAutoScrollState()
                }
                PageExposeUtils.homePage(classId = navId)
            } else {
                // There are no floors here, so a non-empty firstPageData holds only the banner
                // floor.
                if (firstPageData.isNotEmpty()) {
                    binding.rcvList.post {
                        currentMangaTagId = currentMangaTagId ?: getSelectedMangaTagIdFromFloors(firstPageData)
                        ignoreMangaTagSelectionRequest = true
                        try {
                            adapter?.setNewList(changeFloor2Mix(firstPageData))
                        } finally {
                            ignoreMangaTagSelectionRequest = false
                        }
                        updateStickyMangaTag()
                        refreshExposeOnResume()
                        syncBannerAutoScrollState()
                    }
                    handleStateView(binding.multiStateView, MultiStateView.ViewState.CONTENT)
                } else {
                    // With no banner and no floors the empty view is shown.
                    handleStateView(binding.multiStateView, MultiStateView.ViewState.EMPTY)
                }
            }
            // 列表内容重建后，强制失效 span 分配缓存
            val lm = binding.rcvList.layoutManager
            if (lm != null && lm is SafeStaggeredGridLayoutManager) {
                // Posted after the setNewList posts queued above on the same view, so span
                // assignments are invalidated after the new list is in place.
                binding.rcvList.post {
                    lm.invalidateSpanAssignments()
                }
            }
        }
    }

    /**
     * Returns the next slice of up to three floors and moves the cursor past it. With seven floors
     * the calls return indices 0..2, 3..5, then 6, and after that an empty list, which makes
     * load-more request the server.
     */
    fun getNextPage(): MutableList<Floor> {
        if (firstPageIndex >= firstPageData.size) {
            return mutableListOf()
        }
        val firstFloor = firstPageData.subList(
            firstPageIndex,
            (firstPageIndex + 3).coerceAtMost(firstPageData.size)
        )
        firstPageIndex = (firstPageIndex + 3).coerceAtMost(firstPageData.size)
        return firstFloor
    }

    /**
     * Reads the arguments, inflates the stub's layout once (the parent check keeps inflate from
     * running a second time), then builds the adapter, the sticky strip and the two-column grid.
     * It returns early if the content binding is not available.
     */
    override fun initData() {
        super.initData()
        arguments?.let {
            navId = it.getInt(KEY_NAV_ID)
            classifyType = it.getString(KEY_CLASSIFY_TYPE)
        }
        val binding = binding ?: return
        if (binding.discoverData.parent != null) {
            discoverDataBinding = FragmentHomeDiscoverDataBinding.bind(
                binding.discoverData.inflate()
            )
        }
        val discoverBinding = discoverDataBinding ?: return

        // Keeps the state view out of its parent's saved-state restore, so a restored hierarchy
        // does not bring back an old state.
        discoverBinding.multiStateView.setSaveFromParentEnabled(false)
        adapter = NewHomeDiscoverStaggeredAdapter(navId, mutableListOf())
        // Inflated straight into the container, which stays GONE until updateStickyMangaTag shows
        // it.
        stickyMangaTagBinding = ViewHomeMangaTagBinding.inflate(
            layoutInflater,
            discoverBinding.stickyMangaTagContainer,
            true
        )
        stickyMangaTagBinding?.root?.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.C_1000F0F0F)
        )
        stickyMangaTagBinding?.rvMangaTag?.adapter = HomeDiscoverMangaTagAdapter()
        stickyMangaTagBinding?.rvMangaTag?.removeAnimate()
        // User scrolls on the sticky strip are written back to the adapter as a
        // MangaTagScrollState; syncAdapterMangaTagScrollState drops the ones caused by
        // applyStickyMangaTagScrollState.
        stickyMangaTagBinding?.rvMangaTag?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    syncAdapterMangaTagScrollState(recyclerView)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                syncAdapterMangaTagScrollState(recyclerView)
            }
        })
        discoverBinding.stickyMangaTagContainer.visibility = View.GONE
        // Every tag change rebinds the sticky strip. Only a change made while the guard is down,
        // meaning one that no adapter mutation here started, shows loading and goes on to a
        // possible request.
        adapter?.setOnMangaTagsChanged { tags ->
            bindStickyMangaTags(tags)
            if (!ignoreMangaTagSelectionRequest) {
                showLoading()
                handleMangaTagChanged(
                    tags = tags
                )
            }
        }
        adapter?.setOnMangaTagScrollStateChanged { state ->
            applyStickyMangaTagScrollState(state)
        }
        adapter?.setOnMangaEmptyRetry {
            showLoading()
            retryCurrentMangaTagRequest()
        }
        // Starts the sticky strip with whatever tags and scroll position the new adapter already
        // holds.
        bindStickyMangaTags(adapter?.getMangaTags() ?: mutableListOf())
        applyStickyMangaTagScrollState(adapter?.mangaTagScrollState ?: MangaTagScrollState())

        discoverBinding.rcvList.removeAnimate()
        discoverBinding.rcvList.layoutManager = SafeStaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        discoverBinding.rcvList.layoutManager?.setItemPrefetchEnabled(false) // 禁用预取
        discoverBinding.rcvList.adapter = adapter
        discoverBinding.rcvList.setItemViewCacheSize(RECYCLER_VIEW_CACHE_SIZE)
        // Loading stays until the first request sent from onResume returns.
        handleStateView(discoverBinding.multiStateView, MultiStateView.ViewState.LOADING)
        PageExposeUtils.homePage(true, navId)
    }

    /**
     * Shows loading, then waits for the next pre-draw pass so the loading view is laid out before
     * the request is dispatched.
     */
    private fun retryListDataFromState(multiStateView: MultiStateView) {
        handleStateView(multiStateView, MultiStateView.ViewState.LOADING)
        OneShotPreDrawListener.add(multiStateView) {
            requestListData(isLoadMore = false)
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Scrolls to the top only when the event is for the home page and for this tab's navId.
        LiveEventBus.get("scroll_to_top_event", ScrollToTopEvent::class.java)
            .observe(this) { event ->
                if (event.clickPage == MainClickPage.HOME.value && event.navId == navId) {
                    discoverDataBinding?.rcvList?.scrollToPosition(0)
                }
            }
    }

    /**
     * Collection runs only while the view is at least STARTED and restarts each time it returns to
     * that state.
     */
    override fun collectState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectListState()
            }
        }
    }

    /**
     * Reuses the strip's tag adapter, or installs a new one if none is set. A tap on a tag is sent
     * to the main adapter's updateSelectedMangaTag and dispatches no request here. The saved
     * scroll position is applied again after the rebind.
     */
    private fun bindStickyMangaTags(tags: List<MangaTag>) {
        val binding = stickyMangaTagBinding ?: return
        val tagAdapter = binding.rvMangaTag.adapter as? HomeDiscoverMangaTagAdapter ?: HomeDiscoverMangaTagAdapter().also {
            binding.rvMangaTag.adapter = it
        }
        tagAdapter.setList(
            data = tags,
            classifyType = classifyType
        )
        tagAdapter.setOnClick { tag ->
            adapter?.updateSelectedMangaTag(tag.tag_id)
        }
        applyStickyMangaTagScrollState(adapter?.mangaTagScrollState ?: MangaTagScrollState())
    }

    /**
     * In external-only mode the strip is shown whenever it has tags, and the list is padded below
     * it. Otherwise the list padding is removed and SeriesListStickyPolicy decides, from the
     * visible edge positions and the pixel bounds of the tag row and the manga block, whether the
     * overlay shows. A missing adapter, manga range or grid layout manager hides it.
     */
    private fun updateStickyMangaTag() {
        val binding = discoverDataBinding ?: return
        val adapter = this.adapter
        val shouldUseExternalOnlyMangaTag = SeriesListMangaTagPolicy.shouldUseExternalOnlyMangaTag(firstPageData)
        if (shouldUseExternalOnlyMangaTag) {
            isExternalOnlyMangaTagMode = true
            val tags = adapter?.getMangaTags() ?: mutableListOf()
            bindStickyMangaTags(tags)
            val shouldShowStickyTag = (getStickyMangaTagAdapter()?.itemCount ?: 0) > 0
            binding.stickyMangaTagContainer.visibility = if (shouldShowStickyTag) {
                View.VISIBLE
            } else {
                View.GONE
            }
            updateRecyclerTopInsetForStickyTag(shouldShowStickyTag)
            return
        }
        isExternalOnlyMangaTagMode = false
        updateRecyclerTopInsetForStickyTag(visible = false)
        if (adapter == null) {
            hideStickyMangaTag()
            return
        }
        val mangaRange = adapter.getStickyMangaRange()
        if (mangaRange == null) {
            hideStickyMangaTag()
            return
        }
        val layoutManager = binding.rcvList.layoutManager as? StaggeredGridLayoutManager
        if (layoutManager == null) {
            hideStickyMangaTag()
            return
        }

        val firstVisiblePosition = layoutManager.findEdgeVisibleItemPosition(true)
        val lastVisiblePosition = layoutManager.findEdgeVisibleItemPosition(false)
        // These bounds are null when the tag row or the last manga item has no bound view holder,
        // for example after being scrolled off screen.
        val tagTop = binding.rcvList.findViewHolderForAdapterPosition(mangaRange.tagPosition)?.itemView?.top
        val mangaBottom = binding.rcvList.findViewHolderForAdapterPosition(mangaRange.mangaEndPosition)?.itemView?.bottom
        val shouldShowStickyTag = SeriesListStickyPolicy.shouldShowStickyTag(
            range = mangaRange,
            firstVisiblePosition = firstVisiblePosition,
            lastVisiblePosition = lastVisiblePosition,
            tagTop = tagTop,
            mangaBottom = mangaBottom,
            stickyTop = binding.stickyMangaTagContainer.top
        )
        if (shouldShowStickyTag) {
            bindStickyMangaTags(adapter.getMangaTags())
            applyStickyMangaTagScrollState(adapter.mangaTagScrollState)
        }
        // The policy's answer alone is not enough: the strip must also have at least one tag to
        // show.
        val shouldShowTag = shouldShowStickyTag && (getStickyMangaTagAdapter()?.itemCount ?: 0) > 0
        binding.stickyMangaTagContainer.visibility = if (shouldShowTag) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Runs in a post so the container has a measured height. With a visible strip 120 px tall, the
     * list gets paddingTop 120 and clipToPadding false, so items draw in the padded area; when
     * hidden the padding goes back to 0. An unchanged padding is left alone to avoid a relayout.
     */
    private fun updateRecyclerTopInsetForStickyTag(visible: Boolean) {
        val binding = discoverDataBinding ?: return
        binding.stickyMangaTagContainer.post {
            val topInset = if (visible) binding.stickyMangaTagContainer.height else 0
            if (binding.rcvList.paddingTop == topInset) {
                return@post
            }
            binding.rcvList.setPadding(
                binding.rcvList.paddingLeft,
                topInset,
                binding.rcvList.paddingRight,
                binding.rcvList.paddingBottom
            )
            binding.rcvList.clipToPadding = !visible
        }
    }

    private fun hideStickyMangaTag() {
        discoverDataBinding?.stickyMangaTagContainer?.visibility = View.GONE
        updateRecyclerTopInsetForStickyTag(false)
    }

    private fun getStickyMangaTagAdapter(): HomeDiscoverMangaTagAdapter? {
        return stickyMangaTagBinding?.rvMangaTag?.adapter as? HomeDiscoverMangaTagAdapter
    }

    /**
     * Nothing happens if the strip is already at the target state. Otherwise it scrolls by the
     * difference in absolute offset, for example target 240 and current 100 give scrollBy(140),
     * and falls back to position plus offset when the offsets already match. The flag is cleared
     * only on a second post, so scroll callbacks caused by this scroll still see it set.
     */
    private fun applyStickyMangaTagScrollState(scrollState: MangaTagScrollState) {
        val binding = stickyMangaTagBinding ?: return
        val recyclerView = binding.rvMangaTag
        val layoutManager = recyclerView.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager ?: return
        if (captureMangaTagScrollState(recyclerView) == scrollState) {
            return
        }
        isApplyingStickyMangaTagScrollState = true
        recyclerView.post {
            val currentOffset = recyclerView.computeHorizontalScrollOffset()
            val targetDelta = scrollState.absoluteScrollOffset - currentOffset
            if (targetDelta != 0) {
                recyclerView.scrollBy(targetDelta, 0)
            } else {
                layoutManager.scrollToPositionWithOffset(
                    scrollState.firstVisiblePosition,
                    scrollState.firstVisibleOffset
                )
            }
            recyclerView.post {
                isApplyingStickyMangaTagScrollState = false
            }
        }
    }

    /**
     * Ignores scrolls made by applyStickyMangaTagScrollState and positions that cannot be
     * captured, so the adapter only gets user-driven positions.
     */
    private fun syncAdapterMangaTagScrollState(recyclerView: RecyclerView) {
        if (isApplyingStickyMangaTagScrollState) {
            return
        }
        adapter?.syncMangaTagScrollState(
            captureMangaTagScrollState(recyclerView) ?: return
        )
    }

    /**
     * Returns null without a LinearLayoutManager or a visible item. The offset is the first item's
     * decorated left minus left padding; for example a left of -30 with padding 16 gives -46.
     */
    private fun captureMangaTagScrollState(recyclerView: RecyclerView): MangaTagScrollState? {
        val layoutManager = recyclerView.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager ?: return null
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        if (firstVisiblePosition == RecyclerView.NO_POSITION) {
            return null
        }
        val firstVisibleView = layoutManager.findViewByPosition(firstVisiblePosition) ?: return null
        return MangaTagScrollState(
            firstVisiblePosition = firstVisiblePosition,
            firstVisibleOffset = layoutManager.getDecoratedLeft(firstVisibleView) - recyclerView.paddingLeft,
            absoluteScrollOffset = recyclerView.computeHorizontalScrollOffset()
        )
    }

    /**
     * The selected tag, or -1 if none is selected, becomes the target. The same id as the current
     * one does nothing. Without a template 15 floor in firstPageData the id is only recorded, with
     * no request.
     */
    private fun handleMangaTagChanged(
        tags: List<MangaTag>
    ) {
        val tagId = tags.find { it.is_selected == 1 }?.tag_id ?: -1
        if (currentMangaTagId == tagId) {
            return
        }

        val hasMangaFloor = findMangaFloorIndex(firstPageData) != -1
        if (!hasMangaFloor) {
            currentMangaTagId = tagId
            return
        }

        requestMangaFloorByTag(tagId)
    }

    /**
     * A result for any tag other than the latest requested one is dropped. A negative tag id
     * becomes null, meaning no selection. The rebuilt floor replaces the template 15 floor in
     * firstPageData and in the adapter, and sticky and scroll work wait for the next layout.
     */
    internal fun handleMangaFloorResult(state: ListDataViewState.GetMangaResult) {
        if (state.tagId != latestRequestedMangaTagId) {
            return
        }
        discoverDataBinding?.refreshLayout?.resetNoMoreData()
        discoverDataBinding?.refreshLayout?.setEnableLoadMore(true)
        val selectedTagId = if (state.tagId >= 0) state.tagId else null
        val mangaFloor = buildMangaFloorResult(state.data?.floor?.firstOrNull(), selectedTagId)
        currentMangaTagId = selectedTagId
        replaceMangaFloorInFirstPageData(mangaFloor)
        ignoreMangaTagSelectionRequest = true
        try {
            adapter?.replaceMangaFloor(mangaFloor, currentMangaTagId)
        } finally {
            ignoreMangaTagSelectionRequest = false
        }
        // A one-shot listener that removes itself, so finalize runs once after the replaced floor
        // has been laid out.
        discoverDataBinding?.rcvList?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                finalizeMangaTagResultLayout()
            }
        })
    }

    /**
     * Without a pending scroll it only refreshes the sticky strip and collects exposure. Otherwise
     * it clears the flag, scrolls on the next frame and updates the strip again on the frame after
     * that, once the scroll has been laid out.
     */
    private fun finalizeMangaTagResultLayout() {
        val recyclerView = discoverDataBinding?.rcvList ?: return
        updateStickyMangaTag()
        if (!shouldScrollToMangaTopAfterTagResult) {
            scheduleExposeCollection(immediate = true)
            return
        }

        shouldScrollToMangaTopAfterTagResult = false
        recyclerView.post {
            scrollMangaFloorToTop()
            recyclerView.post {
                updateStickyMangaTag()
                scheduleExposeCollection(immediate = true)
            }
        }
    }

    /**
     * Target position and offset come from SeriesListMangaTagScrollPolicy, given the manga range,
     * the overlay height and the external-only mode; it does nothing without an adapter, a grid
     * layout manager or a manga range.
     */
    private fun scrollMangaFloorToTop() {
        val binding = discoverDataBinding ?: return
        val adapter = this.adapter ?: return
        val layoutManager = binding.rcvList.layoutManager as? StaggeredGridLayoutManager ?: return
        val range = adapter.getStickyMangaRange() ?: return
        layoutManager.scrollToPositionWithOffset(
            SeriesListMangaTagScrollPolicy.resolveTargetPosition(range),
            SeriesListMangaTagScrollPolicy.resolveTargetOffset(
                stickyOverlayHeight = binding.stickyMangaTagContainer.height,
                isExternalOnlyMangaTagMode = isExternalOnlyMangaTagMode
            )
        )
    }

    override fun initListener() {
        super.initListener()
        val discoverBinding = discoverDataBinding ?: return
        // A refresh reloads page 1 and sends the tab show event and the link refresh.
        discoverBinding.refreshLayout.setOnRefreshListener {
            requestListData()
            HomeEvent.homeTabPageShow(navId)
            WhatsappTool.refreshWhatsappLink(true)
        }
        // Local first-page floors are used first and are appended without a network call; only
        // when none are left is the next server page requested. The load-more guard is raised in
        // both cases.
        discoverBinding.refreshLayout.setOnLoadMoreListener {
            val floorList = getNextPage()
            if (floorList.isEmpty()) {
                beginLoadMoreGuard()
                requestListData(true)
            } else {
                beginLoadMoreGuard()
                // Finished at once, because the local append needs no response.
                discoverBinding.refreshLayout.finishLoadMore()
                discoverBinding.rcvList.post {
                    ignoreMangaTagSelectionRequest = true
                    try {
                        adapter?.addData(changeFloor2Mix(floorList))
                    } finally {
                        ignoreMangaTagSelectionRequest = false
                    }
                    updateStickyMangaTag()
                    releaseLoadMoreGuardIfIdle()
                }
            }
        }
        discoverBinding.rcvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (SeriesListLoadMorePolicy.shouldReleaseFloatingViewSuppression(
                        isSuppressingFloatingViewCallbacks = suppressFloatingViewCallbacks,
                        newState = newState
                    )
                ) {
                    suppressFloatingViewCallbacks = false
                }
                // When the guard is cleared, this state change returns early and skips the banner
                // pause and the idle work below.
                if (SeriesListLoadMorePolicy.shouldClearLoadMoreGuard(
                        isScroll2LoadMore = isScroll2LoadMore,
                        newState = newState
                    )
                ) {
                    isScroll2LoadMore = false
                    scrollDistance = 0
                    isHidingFloatingView = false
                    return
                }

                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        adapter?.pauseBannerScrolling()
                    }
                    // On idle the parent's floating view is shown again unless callbacks are being
                    // ignored, the hide counters are reset, and the sticky strip, exposure and
                    // banner state are brought up to date.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (!SeriesListLoadMorePolicy.shouldIgnoreFloatingViewCallbacks(
                                isScroll2LoadMore = isScroll2LoadMore,
                                isSuppressingFloatingViewCallbacks = suppressFloatingViewCallbacks
                            )
                        ) {
                            val parent = parentFragment
                            if (parent != null && parent.context != null && parent.isAdded) {
                                if (parent is NewHomeFragment) {
                                    parent.onShowFloatingView()
                                }
                            }
                        }
                        scrollDistance = 0
                        isHidingFloatingView = false
                        updateStickyMangaTag()
                        refreshExposeOnResume()
                        syncBannerAutoScrollState()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!SeriesListLoadMorePolicy.shouldIgnoreFloatingViewCallbacks(
                        isScroll2LoadMore = isScroll2LoadMore,
                        isSuppressingFloatingViewCallbacks = suppressFloatingViewCallbacks
                    )
                ) {
                    // For example, deltas of 12, 10 and 9 add up to 31, so the third callback
                    // hides the floating view; it stays hidden until the next idle resets the
                    // counters.
                    scrollDistance += abs(dy)
                    if (scrollDistance >= 30 && !isHidingFloatingView) {
                        isHidingFloatingView = true
                        val parent = parentFragment
                        if (parent != null && parent is NewHomeFragment) {
                            parent.onHideFloatingView()
                        }
                    }
                }

                // Each scroll pushes back the debounced collection; none is scheduled during a
                // load-more.
                if (!isScroll2LoadMore) {
                    scheduleExposeCollection()
                }
                updateStickyMangaTag()
            }
        })
        exposeHelper = ExposeHelper(lifecycle, discoverBinding.rcvList)
        exposeHelper?.apply {
            addHandler(object : ScrollExposeHandler() {
                // Positions past the adapter's current item count are skipped. Items of type 1001,
                // 1002, 1003 or 1009 send a show event, with "0" and 0 used when an id or position
                // is missing. A type 13 item marks the banner as exposed.
                override fun onItemsExpose(posList: List<Int>) {
                    val adapter = adapter
                    posList.forEach {
                        if (adapter != null && it < adapter.itemCount) {
                            if (adapter.getItem(it)?.type == 1001
                                || adapter.getItem(it)?.type == 1002
                                || adapter.getItem(it)?.type == 1003
                                || adapter.getItem(it)?.type == 1009
                            ) {
                                HomeEvent.homeDramaPageShow(
                                    adapter.getItem(it)?.floor?.id?.toString() ?: "0",
                                    adapter.getItem(it)?.floorItem?.series_id?.toString() ?: "0",
                                    adapter.getItem(it)?.floorItem?.position ?: 0,
                                    adapter.getSelectedMangaTagIndex()
                                )
                            }
                            if (adapter.getItem(it)?.type == 13) {
                                adapter.isExposeBanner = true
                            }
                        }
                    }
                }

                override fun setItemViewVisible(position: Int, visible: Boolean) {
                    super.setItemViewVisible(position, visible)

                }
            })
        }
    }

    private fun refreshExposeOnResume() {
        // Collection is scheduled at once whenever SeriesListResumePolicy allows it.
        if (SeriesListResumePolicy.shouldRefreshExposeOnResume()) {
            scheduleExposeCollection(immediate = true)
        }
    }

    /**
     * Turns banner auto-scroll on or off to match the resumed and actually-visible state, and
     * cancels any pending collection when the page should not be active.
     */
    private fun syncBannerAutoScrollState() {
        val shouldSyncBanner = SeriesListResumePolicy.shouldRestoreBannerOnResume(
            currentFragmentIsOnResume = currentFragmentIsOnResume,
            isFragmentActuallyVisible = isFragmentActuallyVisible()
        )
        adapter?.setPageVisible(shouldSyncBanner)
        if (!shouldSyncBanner) {
            cancelExposeCollection()
        }
    }

    private fun beginLoadMoreGuard() {
        isScroll2LoadMore = true
        suppressFloatingViewCallbacks = true
    }

    /**
     * Clears the guard only when the list has stopped scrolling; otherwise the scroll listener
     * clears it when the scroll state changes.
     */
    private fun releaseLoadMoreGuardIfIdle() {
        if (!isScroll2LoadMore) {
            return
        }
        val recyclerView = discoverDataBinding?.rcvList ?: return
        if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            isScroll2LoadMore = false
            scrollDistance = 0
            isHidingFloatingView = false
        }
    }

    /**
     * Keeps the base floor's other fields and tags but clears the series list and forces template
     * 15; with no manga floor in firstPageData a new floor is built.
     */
    private fun buildEmptyMangaFloor(tagId: Int?, baseFloor: Floor? = getCurrentMangaFloor()): Floor {
        val floor = baseFloor ?: Floor(template_type = 15, series_list = mutableListOf())
        return floor.copy(
            template_type = 15,
            series_list = mutableListOf(),
            tag_list = buildSelectedMangaTags(floor.tag_list, tagId)
        )
    }

    /**
     * A missing or empty result becomes an empty manga floor based on the result or the current
     * floor. Otherwise the result is forced to template 15, with its own tags or, if it has none,
     * the current floor's tags.
     */
    private fun buildMangaFloorResult(requestedFloor: Floor?, selectedTagId: Int?): Floor {
        if (requestedFloor == null || requestedFloor.series_list.isNullOrEmpty()) {
            return buildEmptyMangaFloor(
                tagId = selectedTagId,
                baseFloor = requestedFloor ?: getCurrentMangaFloor()
            )
        }
        val existingFloor = getCurrentMangaFloor()
        return requestedFloor.copy(
            template_type = 15,
            tag_list = buildSelectedMangaTags(
                sourceTags = requestedFloor.tag_list ?: existingFloor?.tag_list,
                selectedTagId = selectedTagId
            )
        )
    }

    /**
     * With tags 3, 5 and 8 and selectedTagId 5 the flags become 0, 1, 0; a null id keeps the
     * existing flags, and null source tags give an empty list.
     */
    private fun buildSelectedMangaTags(sourceTags: MutableList<MangaTag>?, selectedTagId: Int?): MutableList<MangaTag> {
        return sourceTags?.map { tag ->
            tag.copy(
                is_selected = when {
                    selectedTagId == null -> tag.is_selected
                    tag.tag_id == selectedTagId -> 1
                    else -> 0
                }
            )
        }?.toMutableList() ?: mutableListOf()
    }

    private fun getCurrentMangaFloor(): Floor? {
        val floorIndex = findMangaFloorIndex(firstPageData)
        if (floorIndex == -1) {
            return null
        }
        return firstPageData[floorIndex]
    }

    /**
     * Does nothing if firstPageData holds no template 15 floor.
     */
    private fun replaceMangaFloorInFirstPageData(newFloor: Floor) {
        val floorIndex = findMangaFloorIndex(firstPageData)
        if (floorIndex == -1) {
            return
        }
        firstPageData[floorIndex] = newFloor
    }

    /**
     * Without a manga floor the whole page is reloaded. Otherwise the tag is retried in this
     * order: the latest requested id, then the current id, then -1.
     */
    private fun retryCurrentMangaTagRequest() {
        val floorIndex = findMangaFloorIndex(firstPageData)
        if (floorIndex == -1) {
            requestListData()
            return
        }
        val retryTagId = latestRequestedMangaTagId ?: currentMangaTagId ?: -1
        requestMangaFloorByTag(retryTagId)
    }

    /**
     * Index of the first template 15 floor, or -1 if there is none.
     */
    private fun findMangaFloorIndex(floors: List<Floor>): Int {
        floors.forEachIndexed { index, floor ->
            if (floor.template_type == 15) {
                return index
            }
        }
        return -1
    }

    private fun getSelectedMangaTagIdFromFloors(floors: List<Floor>): Int? {
        return floors.firstOrNull { floor ->
            floor.template_type == 15
        }?.tag_list?.firstOrNull { tag ->
            tag.is_selected == 1
        }?.tag_id
    }

    /**
     * Only the first resume after the view is created sends a request; every resume refreshes
     * exposure and banner state.
     */
    override fun onResume() {
        super.onResume()
        if (!isFirstRequest) {
            isFirstRequest = true
            requestListData()
        }
        refreshExposeOnResume()
        syncBannerAutoScrollState()
    }

    /**
     * Showing the tab may schedule collection, and hiding it cancels any pending one; banner state
     * follows in both cases.
     */
    override fun runOnHiddenChanged(currentFragmentIsShowing: Boolean) {
        super.runOnHiddenChanged(currentFragmentIsShowing)
        if (currentFragmentIsShowing) {
            refreshExposeOnResume()
        } else {
            cancelExposeCollection()
        }
        syncBannerAutoScrollState()
    }

    /**
     * The gate is checked again when the runnable runs, because the guard or visibility may have
     * changed during the delay. Collection is also skipped while a dialog is showing or the
     * fragment is detached, and any exception is caught and ignored.
     */
    private fun collectExposeIfAllowed() {
        if (!SeriesListVisibilityGate.shouldCollectExpose(
                isScroll2LoadMore = isScroll2LoadMore,
                isFragmentActuallyVisible = isFragmentActuallyVisible()
            )
        ) {
            return
        }
        try {
            if (context != null && isAdded && !isDetached && !UIUtil.isDialogShowing(requireActivity().supportFragmentManager)) {
                collectExposeItem()
            }
        } catch (_: Exception) {}
    }

    /**
     * Any pending run is always removed first, so a burst of scroll callbacks gives one collection
     * 80 ms after the last one, or with no delay when immediate. If the gate refuses, nothing is
     * posted.
     */
    private fun scheduleExposeCollection(immediate: Boolean = false) {
        val recyclerView = discoverDataBinding?.rcvList ?: return
        recyclerView.removeCallbacks(exposeCollectRunnable)
        if (!SeriesListVisibilityGate.shouldCollectExpose(
                isScroll2LoadMore = isScroll2LoadMore,
                isFragmentActuallyVisible = isFragmentActuallyVisible()
            )
        ) {
            return
        }
        recyclerView.postDelayed(
            exposeCollectRunnable,
            if (immediate) 0L else EXPOSE_DEBOUNCE_MS
        )
    }

    private fun cancelExposeCollection() {
        discoverDataBinding?.rcvList?.removeCallbacks(exposeCollectRunnable)
    }

    private fun collectExposeItem() {
        exposeHelper?.handleCurrentVisibleItems()
        adapter?.notifyAllRcvExpose()
    }

    override fun onPause() {
        super.onPause()
        syncBannerAutoScrollState()
    }

    /**
     * Visible here means attached and not hidden; whether the fragment is resumed is tracked
     * separately.
     */
    private fun isFragmentActuallyVisible(): Boolean {
        return isAdded && !isHidden
    }

    /**
     * Pending collection is cancelled while the binding still exists, because the cancel goes
     * through it. The adapter callbacks are detached before release, and the adapter and binding
     * are then nulled so later posts and results do nothing.
     */
    override fun onDestroyView() {
        cancelExposeCollection()
        isFirstRequest = false
        discoverDataBinding?.rcvList?.adapter = null
        stickyMangaTagBinding?.rvMangaTag?.adapter = null
        stickyMangaTagBinding = null
        adapter?.setOnMangaTagsChanged(null)
        adapter?.setOnMangaTagScrollStateChanged(null)
        adapter?.setOnMangaEmptyRetry(null)
        adapter?.release()
        adapter = null
        discoverDataBinding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter?.clearExposeMap()
    }

    override fun initBinding(): FragmentNewHomeDiscoverBinding {
        return FragmentNewHomeDiscoverBinding.inflate(layoutInflater)
    }
}
