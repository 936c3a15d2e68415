/*
 * Shows one navigation tab's feed as a two-column staggered list of floors, with an optional
 * banner floor at the top. initData reads navId, inflates the content stub, shows the loading
 * state and asks the view model for the classify data. The OnClassifySuccess state stores the
 * banners and then requests floor page 1. setListData puts the banner floor and the page's floors
 * into firstPageData, and the adapter receives them three at a time through getNextPage. Load more
 * empties that buffer before it asks the server for the next page. Scroll callbacks drive the
 * parent's floating view and the exposure reports, and pause/resume save and restore the scroll
 * position and the banner auto-scroll.
 */
package com.soltedor.fenvozo.ui.home.fragment

import android.os.Bundle
import android.os.Parcelable
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.soltedor.base.ext.removeAnimate
import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.FragmentHomeDiscoverBinding
import com.soltedor.fenvozo.databinding.FragmentHomeDiscoverDataBinding
import com.soltedor.fenvozo.event.BannerPageSelectEvent
import com.soltedor.fenvozo.event.ClearBannerExposeKeyEvent
import com.soltedor.fenvozo.event.HomeTopBgChangeEvent
import com.soltedor.fenvozo.event.LoginEvent
import com.soltedor.fenvozo.event.MainClickPage
import com.soltedor.fenvozo.event.MainTabEvent
import com.soltedor.fenvozo.event.RefreshHomeDataEvent
import com.soltedor.fenvozo.event.ScrollToTopEvent
import com.soltedor.fenvozo.event.appevent.HomeEvent
import com.soltedor.fenvozo.event.appevent.expose.ExposeHelper
import com.soltedor.fenvozo.event.appevent.expose.PageExposeUtils
import com.soltedor.fenvozo.event.appevent.expose.ScrollExposeHandler
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.home.state.ListDataViewState as ListDataState
import com.soltedor.fenvozo.ui.home.action.ListDataViewIntent
import com.soltedor.fenvozo.ui.home.adapter.HomeDiscoverStaggeredAdapter
import com.soltedor.fenvozo.ui.home.viewmodel.ListDataVM
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.UIUtil
import com.soltedor.fenvozo.util.utils.WhatsappTool
import com.soltedor.fenvozo.widget.gallery.SafeStaggeredGridLayoutManager
import com.soltedor.network.entity.BannerInfo
import com.soltedor.network.entity.Floor
import com.soltedor.network.entity.HomeFloorListEntity
import com.soltedor.network.entity.changeFloor2Mix
import com.soltedor.network.entity.changeFloor2MoreTypeItem
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Each instance is bound to one navId and keeps its own paging, banner and exposure state.
 */
class DiscoverDataFragment : BaseVMFragment<FragmentHomeDiscoverBinding, ListDataVM>() {

    companion object {

        const val KEY_NAV_ID = "key_nav_id"

        /**
         * The nav id goes into the arguments bundle, and initData reads it back under KEY_NAV_ID.
         */
        fun newInstance(navId: Int): DiscoverDataFragment {
            val fragment = DiscoverDataFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_NAV_ID, navId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays -1 when no arguments were given, and requestBannerData then sends nothing because it
     * needs navId >= 0.
     */
    private var navId = -1
    private var bannerListData: MutableList<BannerInfo> = mutableListOf()
    private var classifyListSize = 0
    private var adapter: HomeDiscoverStaggeredAdapter? = null
    /**
     * Adds up |dy| for the current scroll gesture and is reset to 0 when the list goes idle.
     */
    private var scrollDistance = 0 // 从开始滚动到停止后的距离。
    /**
     * The list's vertical scroll offset from the last onScrolled call. Other classes can read it,
     * but only this fragment sets it.
     */
    var distance2Top = 0 // 距离顶部的距离
        private set
    /**
     * Pixels of scrolling in one gesture before the parent is told to hide its floating view.
     */
    private val hideFloatingDistance = 30
    /**
     * True while a load-more append is in progress. Both scroll callbacks return early during that
     * time so the list growing does not hide or show the floating view.
     */
    private var isScroll2LoadMore = false
    /**
     * Saved from the layout manager in onPause and restored in onResume, which keeps the scroll
     * position across pauses.
     */
    private var layoutManagerState: Parcelable? = null
    /**
     * Updated only by MainTabEvent for the clHome tab, together with isShowHomeFragment below.
     */
    private var isHomeFragmentOnResume = false // 是否在 Home 页面的 onResume 状态下，true=是
    private var isShowHomeFragment = true // Home 页面是否显示
    /**
     * Makes sure onHideFloatingView is sent only once per gesture. It is cleared when the list
     * goes idle.
     */
    private var isHidingFloatingView = false
    /**
     * Holds the banner floor (if any) and the floors of server page 1. getNextPage passes them to
     * the adapter in slices.
     */
    private val firstPageData: MutableList<Floor> = mutableListOf()
    /**
     * Index of the next floor in firstPageData that getNextPage will return.
     */
    private var firstPageIndex = 0
    /**
     * Set to the literal text "null" when there are no banners. Otherwise it follows
     * HomeTopBgChangeEvent for this navId.
     */
    var curBannerImgUrl = ""
        private set
    var curBannerImgMainColor = 0
        private set
    /**
     * Last server page number. It is set to 1 before each full reload and taken from the
     * response's paging on load more.
     */
    private var curPageNo = 1
    private var exposeHelper: ExposeHelper? = null

    /**
     * Bound once the discoverData stub is inflated in initData. Until then it is null, and the
     * methods that need views do nothing.
     */
    private var discoverDataBinding: FragmentHomeDiscoverDataBinding? = null
    override fun initBinding(): FragmentHomeDiscoverBinding =
        FragmentHomeDiscoverBinding.inflate(layoutInflater)


    /**
     * Reports the items visible now through ExposeHelper, then asks the adapter to refresh its own
     * nested exposure tracking.
     */
    private fun collectExposeItem() {
        exposeHelper?.handleCurrentVisibleItems()
        adapter?.notifyAllRcvExpose()
    }

    /**
     * Attaches the layout for a state only the first time that state is needed. The retry buttons
     * reset curPageNo to 1 and restart the whole chain from the classify request.
     */
    private fun ensureStateView(multiStateView: MultiStateView, viewState: MultiStateView.ViewState) {
        val existing = multiStateView.getView(viewState)
        if (existing != null) {
            return
        }
        when (viewState) {
            MultiStateView.ViewState.LOADING -> {
                multiStateView.setViewForState(R.layout.layout_loading_view, MultiStateView.ViewState.LOADING)
            }

            MultiStateView.ViewState.EMPTY -> {
                multiStateView.setViewForState(R.layout.layout_home_empty_view, MultiStateView.ViewState.EMPTY)
                multiStateView.getView(MultiStateView.ViewState.EMPTY)?.let { emptyView ->
                    emptyView.findViewById<TextView>(R.id.tvRetry)?.setOnClickListener {
                        curPageNo = 1
                        requestBannerData()
                    }
                }
            }

            MultiStateView.ViewState.ERROR -> {
                multiStateView.setViewForState(R.layout.layout_home_error_view, MultiStateView.ViewState.ERROR)
                multiStateView.getView(MultiStateView.ViewState.ERROR)?.let { errorView ->
                    errorView.findViewById<TextView>(R.id.tvRetry)?.setOnClickListener {
                        curPageNo = 1
                        requestBannerData()
                    }
                    errorView.findViewById<TextView>(R.id.tvContactUs)?.setOnClickListener {
                        NavigationHelper.openFeedback(requireActivity())
                    }
                }
            }

            MultiStateView.ViewState.CONTENT -> {}
        }

    }

    /**
     * Resets paging and asks for floor page 1 as a fresh load, not a load more. It runs after
     * banner data has been stored.
     */
    private fun initDiscoverDataByCache() {
        curPageNo = 1
        requestListData(1, false)
    }

    /**
     * First step of every full reload. Its success state leads to requestListData for page 1.
     */
    private fun requestBannerData() {
        if (navId >= 0) {
            viewModel?.dispatchIntent(ListDataViewIntent.GetClassify(navId))
        }
    }

    /**
     * The isLoadMore flag comes back in OnFloorListSuccess and chooses between appending and
     * replacing the list in setListData.
     */
    private fun requestListData(pageNo: Int, isLoadMore: Boolean) {
        viewModel?.dispatchIntent(
            ListDataViewIntent.GetIndexFloorListV4(navId, pageNo, isLoadMore)
        )
    }

    /**
     * 更新 Banner 数据，无 Banner 时重置当前 Banner 背景信息
     * @param bannerData Banner 列表
     * @param classifyListSize 分类列表大小
     */
    private fun setBannerData(bannerData: MutableList<BannerInfo>?, classifyListSize: Int) {
        // 先清除上一次 Banner 的曝光记录，然后再更新新的缓存 Banner 数据
        EventUtil.sendClearBannerExposeKeyEvent(ClearBannerExposeKeyEvent(navId))

        // When bannerData is null or empty, the list is cleared and a reset BannerPageSelectEvent
        // ("0", "null", 0) is sent. classifyListSize then keeps its previous value.
        bannerListData.clear()
        if (bannerData.isNullOrEmpty()) {
            curBannerImgUrl = "null"
            curBannerImgMainColor = 0
            EventUtil.sendBannerPageSelectedEvent(
                BannerPageSelectEvent(
                    navId,
                    "0",
                    "null",
                    0
                )
            )
            return
        }

        // Keeps the given list itself. In collectState that list is a new one made by
        // toMutableList.
        bannerListData = bannerData
        this.classifyListSize = classifyListSize
    }

    /**
     * true starts the adapter's banner auto-scroll and false pauses it. Nothing happens before the
     * adapter exists.
     */
    fun ctrlBanner(ctrl: Boolean) {
        adapter?.let {
            if (ctrl) {
                it.startBannerScrolling()
            } else {
                it.pauseBannerScrolling()
            }
        }
    }

    /**
     * Collects only while the view is at least STARTED and stops below it. A classify success
     * stores the banners before it requests page 1, so the banner floor is ready when setListData
     * runs.
     */
    override fun collectState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel?.state?.collect {
                    when (it) {
                        is ListDataState.OnClassifySuccess -> {
                            setBannerData(it.data.banner_list?.toMutableList(), it.data.classify_info?.size ?: 0)
                            initDiscoverDataByCache()
                        }

                        is ListDataState.OnFloorListSuccess -> setListData(it.data, it.isLoadMore)

                        is ListDataState.OnError -> discoverDataBinding?.let { binding ->
                            isScroll2LoadMore = false
                            // Both indicators are finished because the failed request could have
                            // been a refresh or a load more.
                            binding.refreshLayout.finishRefresh()
                            binding.refreshLayout.finishLoadMore()
                            handleStateView(binding.multiStateView, MultiStateView.ViewState.ERROR)
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    override fun createObserver() {
        super.createObserver()

        // A login reloads the tab from the classify step. The banner is paused first because the
        // adapter list will be replaced.
        LiveEventBus.get("loginEvent", LoginEvent::class.java).observe(this) {
            if (it.isLogin) {
                ctrlBanner(false)
                curPageNo = 1
                requestBannerData()
            }
        }

        LiveEventBus.get("refresh_home_data", RefreshHomeDataEvent::class.java).observe(this) {
            // Only navIndex 0 starts a reload, whatever this fragment's own navId is.
            if (it.navIndex == 0) {
                ctrlBanner(false)
                curPageNo = 1
                requestBannerData()
            }
        }

        LiveEventBus.get("scroll_to_top_event", ScrollToTopEvent::class.java).observe(this) {
            // Scrolls only when the click came from the home page and names this tab's navId.
            if (MainClickPage.HOME.value == it.clickPage && this.navId == it.navId) {
                discoverDataBinding?.rcvList?.smoothScrollToPosition(0)
            }
        }

        LiveEventBus.get("main_tab_event", MainTabEvent::class.java).observe(this) { event ->
            if (event.tabId == R.id.clHome) {
                isHomeFragmentOnResume = event.isOnResume
                isShowHomeFragment = event.isFragmentShow
            }
        }

        // Keeps the current banner image and main color for this tab so other classes can read
        // them through the getters.
        LiveEventBus.get("update_banner_info_to_discover_fragment_event", HomeTopBgChangeEvent::class.java).observe(this) { event ->
            if (event.navId == navId) {
                curBannerImgUrl = event.photoUrl
                curBannerImgMainColor = event.bannerMainColor
            }
        }
    }

    override fun initData() {
        super.initData()

        arguments?.let {
            // Bundle.getInt gives 0 if the key is missing while arguments exist.
            navId = it.getInt(KEY_NAV_ID)
        }

        binding?.discoverData?.let {
            // A ViewStub drops out of its parent once it is inflated, so this check inflates it
            // only once.
            if (it.parent != null) {
                discoverDataBinding = FragmentHomeDiscoverDataBinding.bind(it.inflate())
            }
            discoverDataBinding?.let { dataBinding ->
                dataBinding.multiStateView.setSaveFromParentEnabled(false)
                adapter = HomeDiscoverStaggeredAdapter(navId, mutableListOf())
                dataBinding.rcvList.removeAnimate()

                // Two vertical columns. Prefetch is turned off on the next line.
                dataBinding.rcvList.layoutManager = SafeStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                dataBinding.rcvList.layoutManager?.isItemPrefetchEnabled = false

                dataBinding.rcvList.adapter = adapter
                // Keeps up to 30 off-screen item views before they go back to the pool.
                dataBinding.rcvList.setItemViewCacheSize(30)

                // Shows the loading state and records the page start before the first request.
                handleStateView(dataBinding.multiStateView, MultiStateView.ViewState.LOADING)
                PageExposeUtils.homePage(isStart = true, classId = navId)
                requestBannerData()
            }
        }
    }

    /**
     * These getView calls return null for states whose layouts ensureStateView has not attached
     * yet. In that case ensureStateView sets the same retry and feedback listeners when it
     * attaches them.
     */
    override fun initListener() {
        super.initListener()
        discoverDataBinding?.let {
            it.multiStateView.getView(MultiStateView.ViewState.ERROR)?.let { errorView ->
                errorView.findViewById<TextView>(R.id.tvRetry)?.setOnClickListener {
                    curPageNo = 1
                    requestBannerData()
                }
            }

            it.multiStateView.getView(MultiStateView.ViewState.EMPTY)?.let { emptyView ->
                emptyView.findViewById<TextView>(R.id.tvRetry)?.setOnClickListener {
                    curPageNo = 1
                    requestBannerData()
                }
            }

            it.multiStateView.getView(MultiStateView.ViewState.ERROR)?.let { errorView ->
                errorView.findViewById<TextView>(R.id.tvContactUs)?.setOnClickListener {
                    NavigationHelper.openFeedback(requireActivity())
                }
            }

            // A pull to refresh reloads from the classify step, sends the tab-show event and
            // refreshes the WhatsApp link.
            it.refreshLayout.setOnRefreshListener { _ ->
                ctrlBanner(false)
                curPageNo = 1

                requestBannerData()
                HomeEvent.homeTabPageShow(navId)

                WhatsappTool.refreshWhatsappLink(true)
            }

            // Load more first uses the buffered floors of page 1. Only when getNextPage returns
            // nothing does it ask the server for the next page.
            it.refreshLayout.setOnLoadMoreListener { _ ->
                val tempList = getNextPage() // 先分屏

                if (tempList.isEmpty()) {
                    isScroll2LoadMore = true
                    // The pre-increment means that after page 1 the request is for page 2.
                    // setListData later overwrites curPageNo with the server's page_no.
                    requestListData(++curPageNo, true) // 再向服务端请求
                } else {
                    isScroll2LoadMore = true
                    it.refreshLayout.finishLoadMore()
                    // The append is posted to the list's message queue. The flag stays set for
                    // 1000 ms so the scroll events caused by the new items are ignored.
                    it.rcvList.post {
                        adapter?.addData(changeFloor2Mix(tempList))
                    }
                    it.rcvList.postDelayed({
                        isScroll2LoadMore = false
                    }, 1000)
                }
            }

            // Rcv 滚动监听
            it.rcvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // When the list goes idle after a user scroll, the parent shows its
                            // floating view if it is an attached NewHomeFragment, and the gesture
                            // counters are reset.
                            if(isScroll2LoadMore) return // 如果是自动滑动到底后的 loadmore 操作，就不需要对悬浮窗进行任何操作

                            parentFragment?.let { itx ->
                                if (itx.context != null && itx.isAdded && itx is NewHomeFragment) {
                                    itx.onShowFloatingView()
                                }
                            }
                            scrollDistance = 0
                            isHidingFloatingView = false
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    if(isScroll2LoadMore) return // 如果是自动滑动到底后的 loadmore 操作，就不需要对悬浮窗进行任何操作

                    distance2Top = recyclerView.computeVerticalScrollOffset()
                    // Example: dy values of 12, 10 and 9 give 31, which is at least 30, so the
                    // hide is sent on the third event and never again until idle.
                    scrollDistance += abs(dy)
                    //从滚动到停止后的距离大于默认distance，就隐藏悬浮按钮
                    if (scrollDistance >= hideFloatingDistance && !isHidingFloatingView) {
                        isHidingFloatingView = true

                        parentFragment?.let { itx ->
                            if (itx is NewHomeFragment) {
                                itx.onHideFloatingView()
                            }
                        }
                    }

                    parentFragment?.let { itx ->
                        if (itx is NewHomeFragment) {
                            // The parent receives the absolute offset on every scroll event, not
                            // the change.
                            itx.onScrollDistance(distance2Top)
                        }
                    }

                    // 曝光统计放到下一帧执行
                    discoverDataBinding?.rcvList?.post {
                        try {
                            // Fragment 未依附到 Activity 时直接跳过
                            if (context == null || !isAdded || isDetached) {
                                return@post
                            }

                            if (!UIUtil.isDialogShowing(requireActivity().supportFragmentManager)) {
                                collectExposeItem()
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            })

            //推荐位曝光
            exposeHelper = ExposeHelper(lifecycle, it.rcvList)
            exposeHelper?.addHandler(object : ScrollExposeHandler() {
                override fun setItemViewVisible(position: Int, visible: Boolean) {
                    super.setItemViewVisible(position, visible)

                }

                // Positions at or beyond itemCount are skipped. Types 1001–1003 report a drama
                // show with the floor id, series id and position, each 0 when missing. Type 13
                // marks the banner as exposed on the adapter.
                override fun onItemsExpose(posList: List<Int>) {
                    for (i in posList) {
                        adapter?.let { floorAdapter ->
                            if (i < floorAdapter.itemCount){
                                // 曝光上报
                                if (floorAdapter.getItem(i)?.type == 1001 || floorAdapter.getItem(i)?.type == 1002 || floorAdapter.getItem(i)?.type == 1003){
                                    HomeEvent.homeDramaPageShow((floorAdapter.getItem(i)?.floor?.id ?: 0).toString(), (floorAdapter.getItem(i)?.floorItem?.series_id ?: 0).toString(), floorAdapter.getItem(i)?.floorItem?.position ?: 0)
                                }

                                if (floorAdapter.getItem(i)?.type == 13) {
                                    floorAdapter.isExposeBanner = true
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Appends on load more. Otherwise it rebuilds the first page, which resets no-more-data,
     * exposure and the adapter and fills firstPageData.
     */
    private fun setListData(data: HomeFloorListEntity, isLoadMore: Boolean) {
        val binding = discoverDataBinding ?: return
        if (isLoadMore) {
            isScroll2LoadMore = false
            binding.refreshLayout.finishLoadMore()
            // Falls back to 1 when the response has no paging.
            curPageNo = data.paging?.page_no ?: 1

            if (data.floor.isNullOrEmpty()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                adapter?.let {
                    // Numbering of the new items continues from the position of the adapter's last
                    // item, or 0 when there is none.
                    val position = it.getItem(it.itemCount - 1)?.floorItem?.position ?: 0
                    val tempList = changeFloor2MoreTypeItem(position, data.floor)

                    if (tempList.isNotEmpty()) {
                        binding.rcvList.post { adapter?.addData(tempList) }
                    } else {
                        // Floors that turn into no items are treated the same as an empty page.
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }
        } else {
            binding.refreshLayout.resetNoMoreData()
            binding.refreshLayout.setEnableLoadMore(true)
            exposeHelper?.reset()
            adapter?.reset()
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.finishRefresh()
            }

            firstPageData.clear()
            firstPageIndex = 0

            // 首先插入 bannerData 数据
            if (bannerListData.isNotEmpty()) {
                val bannerFloor = Floor(
                    0,
                    "banner",
                    0,
                    0,
                    mutableListOf(),
                    bannerListData,
                    classifyListSize,
                    false,
                    0
                )
                firstPageData.add(bannerFloor)
            }


            if (!data.floor.isNullOrEmpty()) {
                firstPageData.addAll(data.floor)

                // Only the first slice of up to three floors goes into the adapter. The rest are
                // released by load more. CONTENT is posted after the list update.
                binding.rcvList.post {
                    val nextPage = getNextPage()
                    adapter?.setNewList(changeFloor2Mix(nextPage))
                    binding.multiStateView.post {
                        handleStateView(binding.multiStateView, MultiStateView.ViewState.CONTENT)
                    }
                }

                // 埋点列表加载成功事件
                PageExposeUtils.homePage(classId = navId)

            } else {
                // With no floors but with banners, the whole buffer, which then holds only the
                // banner floor, is shown directly.
                if (firstPageData.isNotEmpty()) {
                    binding.rcvList.post {
                        // 如果没有分页数据且第一分页的缓存数据是有数据的，就直接显示第一分页缓存数据
                        adapter?.setNewList(changeFloor2Mix(firstPageData))
                    }
                    handleStateView(binding.multiStateView, MultiStateView.ViewState.CONTENT)
                } else {
                    // 如果第一分页数据和缓存数据都没有数据，就直接显示空视图，不再显示请求视图
                    handleStateView(binding.multiStateView, MultiStateView.ViewState.EMPTY)
                }
            }

            binding.rcvList.layoutManager?.let {
                if (it is SafeStaggeredGridLayoutManager) {
                    // After the list changes, span assignments are recomputed on the next frame so
                    // the staggered columns realign.
                    binding.rcvList.post { it.invalidateSpanAssignments() }
                }
            }

        }

    }

    /**
     * Returns the next three floors or fewer. With 7 floors the calls return indices 0–3, 3–6, 6–7
     * and then an empty list. The empty list makes load more go to the server.
     */
    fun getNextPage(): List<Floor> {
        val total = firstPageData.size
        if (firstPageIndex >= total) return mutableListOf() // 已发完

        val nextCount = 3 // 每次发送 3 个
        val nextIndex = (firstPageIndex + nextCount).coerceAtMost(total)
        val tempList = firstPageData.subList(firstPageIndex, nextIndex)

        firstPageIndex = nextIndex
        return tempList
    }

    /**
     * Nothing happens while the content binding is null. The state's layout is attached first, and
     * without a network the error view gets the ic_load_error icon before it is shown.
     */
    override fun handleStateView(
        multiStateView: MultiStateView,
        viewState: MultiStateView.ViewState
    ) {
        // 先判断有没有绑定
        discoverDataBinding?.let {
            ensureStateView(multiStateView, viewState)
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
                    if (!NetworkMonitor.hasNet) {
                        multiStateView.getView(MultiStateView.ViewState.ERROR)?.let { itView ->
                            itView.findViewById<ImageView>(R.id.ivIcon)?.let { itImg ->
                                itImg.setImageResource(R.mipmap.ic_load_error)
                            }
                        }
                    }
                    multiStateView.viewState = MultiStateView.ViewState.ERROR
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the adapter's exposure records when the fragment is destroyed.
        adapter?.clearExposeMap()
    }

    override fun onPause() {
        super.onPause()
        discoverDataBinding?.let {
            // The scroll position is saved before the fragment leaves the screen and the banner
            // auto-scroll stops.
            layoutManagerState = it.rcvList.layoutManager?.onSaveInstanceState()
        }
        ctrlBanner(false)
    }

    override fun onResume() {
        super.onResume()

        // On resume, the items that are visible again are reported on the next frame under the
        // same attach and dialog checks as in onScrolled. Then the saved scroll position is
        // restored and the banner auto-scroll starts again.
        discoverDataBinding?.rcvList?.post {
            try {
                // Fragment 未依附到 Activity 时直接跳过
                if (context == null || !isAdded || isDetached) {
                    return@post
                }

                if (!UIUtil.isDialogShowing(requireActivity().supportFragmentManager)) {
                    collectExposeItem()
                }
            } catch (e: Exception) {
            }
        }

        layoutManagerState?.let {
            discoverDataBinding?.rcvList?.layoutManager?.onRestoreInstanceState(it)
        }

        ctrlBanner(true)
    }

}
