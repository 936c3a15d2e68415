/*
 * Runs the home tab. initData inflates the data layout from its stub, shows the cached classify
 * tabs or a loading view, and asks for fresh tabs after the first draw, for the hot words and for
 * the pop-up. Results come back through collectHomeState while the fragment is started and reach
 * setClassifyTab, initSwitchBanner, setLastWatchData and tryShowHomePagePop. The classify list,
 * the pager adapter and curSelectNavId are kept in step: each rebuild replaces all three, and page
 * selection updates the nav id. The hot-word banner starts and stops with resume, pause and hidden
 * changes, and is released with the view.
 */
package com.soltedor.fenvozo.ui.home.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.constant.GlobalData
import com.soltedor.fenvozo.databinding.FragmentHomeBinding
import com.soltedor.fenvozo.databinding.FragmentNewHomeDataBinding
import com.soltedor.fenvozo.databinding.ItemNavBinding
import com.soltedor.fenvozo.event.appevent.HomeEvent
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.home.action.HomeViewIntent
import com.soltedor.fenvozo.ui.home.viewmodel.HomeVM
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.OSUtil
import com.soltedor.fenvozo.util.SalesSchemeUtils
import com.soltedor.fenvozo.widget.TextSwitchBanner
import com.soltedor.network.entity.ClassifyEntity
import com.soltedor.network.entity.ClassifyInfo
import com.soltedor.network.entity.HotWordEntity
import com.soltedor.network.entity.LastHistoryEntity
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.launch

/**
 * Home tab: the classify tabs (one page per classify, chosen by its type), the search box with the
 * rotating hot words, the last-watched card and the home pop-up. The state handling is in
 * NewHomeStateFlowCollector.
 */
class NewHomeFragment : BaseVMFragment<FragmentHomeBinding, HomeVM>() {

    /**
     * Null until initData inflates the homeData stub; every method that touches the page returns
     * early while it is null.
     */
    var homeDataBinding: FragmentNewHomeDataBinding? = null
        private set

    /**
     * -1 until a tab is built or selected; it is sent with the search click event.
     */
    var curSelectNavId = -1
        private set

    // The first pop-up attempt after launch may wait for the pop-up cover to load.
    var shouldRetryLaunchHomePagePop = true

    /**
     * The tabs now shown; page positions index into this list.
     */
    private var classifyList: List<ClassifyInfo> = emptyList()
    private var pagerAdapter: ClassifyPagerAdapter? = null
    /**
     * Marks that the first classify request was made; only a retry, which passes force, sends
     * another.
     */
    private var hasRequestedClassify = false
    private var switchBanner: TextSwitchBanner? = null
    /**
     * Kept in the order given to the banner, so the banner's marker indexes the word shown.
     */
    private var hotWords: List<HotWordEntity> = emptyList()

    // Once closed, the last-watched card stays hidden for this fragment's life.
    private var isLastWatchClosed = false

    override fun initBinding(): FragmentHomeBinding = FragmentHomeBinding.inflate(layoutInflater)

    /**
     * Inflates the page, sets the status spacer and pager, then shows cached tabs and sends the
     * first requests.
     */
    override fun initData() {
        super.initData()
        binding?.homeData?.let {
            // The stub is inflated only while it still has a parent; inflating detaches it, so a
            // second initData keeps the binding from the first.
            if (it.parent != null) {
                homeDataBinding = FragmentNewHomeDataBinding.bind(it.inflate())
            }
        }
        val dataBinding = homeDataBinding ?: return
        // The status spacer takes the status bar's height, so the content starts below it.
        dataBinding.viewStatus.layoutParams = dataBinding.viewStatus.layoutParams.apply {
            height = OSUtil.getCompatStatusBarHeight(requireActivity())
        }
        // When the policy says so, the pager and the state view do not save hierarchy state, so no
        // saved pager state is restored into them.
        if (NewHomeViewPagerStatePolicy.shouldDisableHierarchyStateRestore()) {
            dataBinding.viewPager.isSaveEnabled = false
            dataBinding.multiStateView.isSaveFromParentEnabled = false
        }
        dataBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Positions past classifyList are ignored, so a callback during a rebuild cannot
                // index out of range.
                val info = classifyList.getOrNull(position) ?: return
                curSelectNavId = info.classify_id
                HomeEvent.homeTabPageShow(info.classify_id)
            }
        })

        // The cached tabs show at once; the request below refreshes them.
        val cache = GlobalData.classifyCache
        // Only a cache with at least one classify is shown; otherwise the loading view waits for
        // the request.
        if (cache != null && !cache.classify_info.isNullOrEmpty()) {
            setClassifyTab(cache)
        } else {
            handleStateView(dataBinding.multiStateView, MultiStateView.ViewState.LOADING)
        }
        // Not forced: this is the normal first request, skipped if one has already gone out.
        requestClassify(false)
        viewModel?.dispatchIntent(HomeViewIntent.HotWords)
        viewModel?.dispatchIntent(HomeViewIntent.GetFistPagePopV2)
    }

    override fun initListener() {
        super.initListener()
        val dataBinding = homeDataBinding ?: return
        val openSearch = View.OnClickListener {
            // Uses the word the banner shows now, index 0 when there is no banner, and an empty
            // word when there is no hot word at that index.
            val word = hotWords.getOrNull(switchBanner?.marker ?: 0)?.word ?: ""
            NavigationHelper.openSearch(requireActivity(), "", word, "tab_home")
            HomeEvent.homeSearchPageClick("$curSelectNavId", "search", "input_box")
        }
        dataBinding.clSearch.setOnClickListener(openSearch)
        dataBinding.ivSearch.setOnClickListener(openSearch)
    }

    override fun collectState() {
        // Collection runs only while the fragment is at least STARTED and starts again on each
        // return, so states are not drawn into a stopped fragment.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectHomeState()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        switchBanner?.start()
    }

    override fun onPause() {
        super.onPause()
        switchBanner?.stop()
    }

    override fun runOnHiddenChanged(currentFragmentIsShowing: Boolean) {
        super.runOnHiddenChanged(currentFragmentIsShowing)
        // When the tab shows again, the last-watched card is requested anew; while hidden, the
        // banner stops rotating.
        if (currentFragmentIsShowing) {
            switchBanner?.start()
            viewModel?.dispatchIntent(HomeViewIntent.GetLastWatchVideo)
        } else {
            switchBanner?.stop()
        }
    }

    override fun onDestroyView() {
        // The banner is released and dropped so that a new view builds its own, and a pending
        // pop-up retry is cleared so it cannot call into a view that is gone.
        switchBanner?.release()
        switchBanner = null
        SalesSchemeUtils.clearHomePagePopReadyRetry()
        super.onDestroyView()
    }

    fun getCurNavId(): Int = curSelectNavId

    /**
     * Asks for the classify tabs once the view is drawn; only the first call goes out unless
     * forced (retry).
     */
    private fun requestClassify(force: Boolean) {
        val root = homeDataBinding?.root ?: return
        // NewHomeRequestGate decides from the sent flag and force; the flag is set before the
        // request runs, so a second call before the draw is held back.
        if (!NewHomeRequestGate.shouldRequest(hasRequestedClassify, force)) return
        hasRequestedClassify = true
        // The request runs once, just before the root's next draw; the listener then removes
        // itself.
        OneShotPreDrawListener.add(root, NewHomeClassifyPreDrawRunnable(root, this))
    }

    override fun handleStateView(multiStateView: MultiStateView, viewState: MultiStateView.ViewState) {
        ensureStateView(multiStateView, viewState)
        // Without a network the error view shows the load-error icon.
        if (viewState == MultiStateView.ViewState.ERROR && !NetworkMonitor.hasNet) {
            multiStateView.getView(MultiStateView.ViewState.ERROR)
                ?.findViewById<ImageView>(R.id.ivIcon)?.setImageResource(R.mipmap.ic_load_error)
        }
        multiStateView.viewState = viewState
    }

    private fun ensureStateView(multiStateView: MultiStateView, viewState: MultiStateView.ViewState) {
        // CONTENT needs no layout, and a state that already has a view keeps it, so each layout
        // and its click handlers are set up only once.
        if (viewState == MultiStateView.ViewState.CONTENT || multiStateView.getView(viewState) != null) return
        when (viewState) {
            MultiStateView.ViewState.LOADING ->
                multiStateView.setViewForState(R.layout.layout_home_loading_view, MultiStateView.ViewState.LOADING)

            MultiStateView.ViewState.EMPTY -> {
                multiStateView.setViewForState(R.layout.layout_home_empty_view, MultiStateView.ViewState.EMPTY)
                // Retry on the empty view sends a forced classify request.
                multiStateView.getView(MultiStateView.ViewState.EMPTY)
                    ?.findViewById<TextView>(R.id.tvRetry)?.setOnClickListener { retryClassify() }
            }

            MultiStateView.ViewState.ERROR -> {
                multiStateView.setViewForState(R.layout.layout_home_error_view, MultiStateView.ViewState.ERROR)
                multiStateView.getView(MultiStateView.ViewState.ERROR)?.let { errorView ->
                    errorView.findViewById<TextView>(R.id.tvRetry)?.setOnClickListener { retryClassify() }
                    // Contact us opens the feedback page.
                    errorView.findViewById<TextView>(R.id.tvContactUs)?.setOnClickListener {
                        NavigationHelper.openFeedback(requireActivity())
                    }
                }
            }

            else -> {}
        }
    }

    private fun retryClassify() {
        // The loading view shows before the forced request goes out.
        homeDataBinding?.let { handleStateView(it.multiStateView, MultiStateView.ViewState.LOADING) }
        requestClassify(true)
    }

    /**
     * Builds one tab and one page per classify; an answer with the same tabs keeps the pages.
     */
    fun setClassifyTab(data: ClassifyEntity) {
        val dataBinding = homeDataBinding ?: return
        val newList = data.classify_info ?: emptyList()
        // An empty answer shows the empty view and leaves the current tabs, pages and classifyList
        // as they were.
        if (newList.isEmpty()) {
            handleStateView(dataBinding.multiStateView, MultiStateView.ViewState.EMPTY)
            return
        }
        // NewHomeClassifyUiPolicy decides from the old and new lists and from whether tabs and
        // adapters already exist; when it says no, only the state view changes to content.
        if (NewHomeClassifyUiPolicy.shouldRebuildClassifyUi(
                oldList = classifyList,
                newList = newList,
                tabChildCount = dataBinding.tabLayout.childCount,
                hasViewPagerAdapter = dataBinding.viewPager.adapter != null,
                hasFragmentAdapter = pagerAdapter != null
            )
        ) {
            classifyList = newList
            dataBinding.tabLayout.removeAllViews()
            newList.forEach { info ->
                val tab = ItemNavBinding.inflate(layoutInflater, dataBinding.tabLayout, false)
                tab.tvName.text = info.classify_name
                dataBinding.tabLayout.addView(tab.root)
            }
            // A new adapter over the new list supplies the pages.
            pagerAdapter = ClassifyPagerAdapter(this, newList)
            dataBinding.viewPager.adapter = pagerAdapter
            // The delegate ties tab clicks and page swipes together; it is installed only once, so
            // no second delegate is added to the same pair.
            if (dataBinding.tabLayout._viewPagerDelegate == null) {
                ViewPager2Delegate.install(dataBinding.viewPager, dataBinding.tabLayout)
            }
            // The current item is clamped into the new list: with three tabs and currentItem 5,
            // the id of tab 2 is taken.
            curSelectNavId = newList[dataBinding.viewPager.currentItem.coerceIn(0, newList.size - 1)].classify_id
        }
        handleStateView(dataBinding.multiStateView, MultiStateView.ViewState.CONTENT)
    }

    fun initSwitchBanner(list: List<HotWordEntity>) {
        val dataBinding = homeDataBinding ?: return
        hotWords = list
        // The banner is built once per view and then only updated, so its click listener is
        // attached once.
        val banner = switchBanner ?: TextSwitchBanner(requireContext(), dataBinding.tsSearchRecommend).also {
            it.setOnItemClickListener(NewHomeSearchItemClickListener(requireContext(), this))
            switchBanner = it
        }
        banner.update(list)
    }

    fun setLastWatchData(data: LastHistoryEntity) {
        val lastWatch = homeDataBinding?.includeLastWatch ?: return
        // Once the user has closed the card, new data leaves it hidden.
        if (isLastWatchClosed) return
        lastWatch.ivCover.layoutParams = lastWatch.ivCover.layoutParams.apply {
            // 45 : 60
            width = DeviceUtils.getScreenWidth() * 45 / 375
            height = width * 60 / 45
        }
        GlideUtils.loadImg(data.cover, lastWatch.ivCover, R.drawable.layer_default_watching_list_cover)
        lastWatch.tvTitle.text = data.series_name
        lastWatch.tvUpdateInfo.text = getString(R.string.last_watch_position, data.series_no)
        // Closing hides the card and sets the flag that keeps it hidden.
        lastWatch.ivClose.setOnClickListener {
            lastWatch.clLastWatch.visibility = View.GONE
            isLastWatchClosed = true
            HomeEvent.homeRecentlyCloseClick(data.series_id.toString())
        }
        val openPlay = View.OnClickListener {
            // Opening the play page hides the card, but unlike closing it, this does not stop the
            // next data from showing it again.
            lastWatch.clLastWatch.visibility = View.GONE
            HomeEvent.homeRecentlyViewedPageClick("play", "button")
            NavigationHelper.openPlayPage(requireActivity(), data.series_id, seriesNo = data.series_no)
        }
        lastWatch.clLastWatch.setOnClickListener(openPlay)
        lastWatch.ivLastPlay.setOnClickListener(openPlay)
        lastWatch.clLastWatch.visibility = View.VISIBLE
        HomeEvent.homeRecentlyViewedPageShow(data.series_id.toString())
    }

    /**
     * Shows the home pop-up when this tab is on screen; with retry, waits once for the pop-up
     * cover to load and tries again.
     */
    fun tryShowHomePagePop(retry: Boolean) {
        // No pop-up while the fragment is detached or hidden, or after its child manager has saved
        // state, since committing a dialog then is not allowed.
        if (!isAdded || !currentFragmentIsShowing || childFragmentManager.isStateSaved) return
        // When showing fails and retry is set, one callback is registered that tries again with
        // retry false, so it never registers a second time.
        if (!SalesSchemeUtils.showHomePageDialog(childFragmentManager) && retry) {
            SalesSchemeUtils.registerHomePagePopReadyRetry { tryShowHomePagePop(false) }
        }
    }

    // The pages hide the floating corner icons while their list scrolls and show them at rest.
    fun onShowFloatingView() {
        // Slides the corner icons back into place over 300 ms.
        homeDataBinding?.clRightBottomCorner?.animate()?.translationX(0f)?.setDuration(300)?.start()
    }

    fun onHideFloatingView() {
        homeDataBinding?.clRightBottomCorner?.let {
            // Shifts the corner right by its own width over 300 ms.
            it.animate().translationX(it.width.toFloat()).setDuration(300).start()
        }
    }

    /**
     * The top banner background fades out as the page scrolls down.
     */
    fun onScrollDistance(distance: Int) {
        homeDataBinding?.ivMainBannerBg?.let {
            // Fades over the image's height, or over the screen width before layout: with a
            // 600-pixel image, a 150-pixel scroll gives alpha 0.75, and 600 pixels or more gives
            // 0.
            val fadeHeight = if (it.height > 0) it.height else DeviceUtils.getScreenWidth()
            it.alpha = (1f - distance.toFloat() / fadeHeight).coerceIn(0f, 1f)
        }
    }

    private class ClassifyPagerAdapter(
        fragment: Fragment,
        private val navList: List<ClassifyInfo>
    ) : FragmentStateAdapter(fragment) {

        /**
         * One page per classify, in the order of the tabs.
         */
        override fun getItemCount() = navList.size

        override fun createFragment(position: Int): Fragment {
            val nav = navList[position]
            // The page class is chosen by classify type; any other type, or null, gets a
            // SeriesListFragment with that type or an empty string.
            return when (nav.type) {
                "story" -> ShortStoryDataFragment.newInstance(nav.classify_id)
                "ranking" -> RankingDataFragment.newInstance(nav.classify_id)
                "discover" -> DiscoverDataFragment.newInstance(nav.classify_id)
                else -> SeriesListFragment.newInstance(nav.classify_id, nav.type ?: "")
            }
        }
    }
}
