/*
 * Shows a series' episode picker inside the player: on start it asks the view model to load the
 * series, then fills a header, a row of range tabs and a grid of episodes from the returned
 * SeriesSectionList. View-model states are handled only while the fragment is resumed, and
 * vm.clearState is called after each one. The tab row and the grid stay in step through shared
 * fields. A tab tap computes a target grid position and scrolls to it, while free scrolling maps
 * the first visible episode's page back to a tab. Episode taps are checked against pay status
 * before a choice event is sent, and a follow tap dispatches a Follow intent whose result restyles
 * the UI and broadcasts a subscribe event.
 */
package com.soltedor.fenvozo.ui.player.fragment

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.event.SubscribeEvent as CollectUpdateEvent
import com.soltedor.fenvozo.event.EpisodesTabClickEvent
import com.soltedor.fenvozo.event.RefreshSeriesListEvent as RefreshSeriesEvent
import com.soltedor.fenvozo.event.EpisodesChoiceEvent as SeriesPlayEvent
import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.base.util.CacheUtils
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.FragmentSeriesDialogEpisodesBinding
import com.soltedor.fenvozo.ui.decoration.GridSpaceItemDecoration
import com.soltedor.fenvozo.ui.player.adapter.IntervalTabAdapter
import com.soltedor.fenvozo.ui.player.adapter.SeriesDialogListAdapter
import com.soltedor.fenvozo.ui.player.viewmodel.EpisodesVM
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.getMainHandler
import com.soltedor.fenvozo.util.ImageLoader
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.network.entity.CollectResultEntity
import com.soltedor.network.entity.Range
import com.soltedor.network.entity.Section
import com.soltedor.network.entity.SeriesSectionList
import com.google.gson.Gson
import com.kennyc.view.MultiStateView
import com.jeremyliao.liveeventbus.LiveEventBus as EventBus
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import com.soltedor.fenvozo.ui.player.action.EpisodesViewAction as EpisodesIntent
import com.soltedor.fenvozo.ui.player.state.EpisodesState
import com.soltedor.fenvozo.util.AnimUtils

/**
 * Keeps the loaded list and the scroll bookkeeping in mutable fields. The state collector, the
 * adapter click listeners, the grid scroll listener and setDataScroll all read and write these
 * fields.
 */
class SeriesDialogEpisodesFragment : BaseVMFragment<FragmentSeriesDialogEpisodesBinding, EpisodesVM>() {

    /**
     * Read from the arguments in initData, and 0 when the key is absent because Bundle.getInt
     * returns 0 then. It is sent with the Load and Follow intents.
     */
    private var seriesId = 0

    /**
     * Set only by setSeriesSectionData and null until the first Content state. Episode taps are
     * ignored while it is null. refreshListData and the refresh_series_list event replace only the
     * adapter items, so setDataScroll keeps counting pages over this list.
     */
    private var seriesSectionList: SeriesSectionList? = null

    /**
     * Holds the range_id of the selected tab. It is compared directly with Section.whichPage, so
     * the code relies on range ids equalling the 1-based page numbers assigned in
     * setSeriesSectionData.
     */
    private var curRandPage = 0

    /**
     * Adapter index of the selected tab. It is used to ignore taps on the current tab and to
     * scroll the tab row.
     */
    private var curRandPosition = 0

    /**
     * Adapter position that setDataScroll last scrolled the grid toward. The scroll listener uses
     * it to find the child view to align.
     */
    private var mIndex = 0

    /**
     * Set when setDataScroll could only bring the target into view. Both scroll callbacks clear
     * it, so only the first one to see it does the final alignment.
     */
    private var move = false

    /**
     * True while a tab tap is moving the grid, so onScrolled does not pick a tab from the items
     * passing by. It is cleared when the grid goes idle with no pending move.
     */
    private var scrollByTabClick = false

    private val tabAdapter = IntervalTabAdapter()

    private val dataAdapter = SeriesDialogListAdapter()

    override fun initBinding() = FragmentSeriesDialogEpisodesBinding.inflate(layoutInflater)

    override fun collectState() {
        // Collection runs only while the fragment is at least RESUMED, and it starts again each
        // time the fragment returns to that state.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.let { vm ->
                    vm.state.collect { state ->
                        when (state) {
                            // Idle, Loading, Retry, Empty and Cleared change nothing here, but
                            // they still reach clearState below.
                            EpisodesState.Idle -> {}

                            EpisodesState.Loading -> {}

                            EpisodesState.Retry -> {}

                            EpisodesState.Empty -> {}

                            EpisodesState.Cleared -> {}

                            is EpisodesState.Content -> {
                                binding?.multiStateView?.viewState = MultiStateView.ViewState.CONTENT
                                setSeriesSectionData(state.data)
                            }

                            is EpisodesState.Error -> {
                                binding?.multiStateView?.viewState = MultiStateView.ViewState.ERROR
                                ToastUtils.show(state.message, false)
                            }

                            is EpisodesState.Followed -> {
                                changeFollowState(state.data, state.delete, state.isAuto)
                            }

                            is EpisodesState.ListLoaded -> {
                                refreshListData(state.data)
                            }
                        }
                        vm.clearState()
                    }
                }
            }
        }
    }

    /**
     * Replaces only the grid items and caches the list as JSON under the same key
     * setSeriesSectionData uses. The episode whose series_no equals detail.current_series_no (0
     * when absent) is marked selected. The tabs, seriesSectionList and the page fields are left
     * unchanged.
     */
    fun refreshListData(data: SeriesSectionList) {
        CacheUtils.putString("data_series_choice_list", Gson().toJson(data))
        val currentSeriesNo = data.detail?.current_series_no ?: 0
        data.list?.forEach {
            it.isSelect = it.series_no == currentSeriesNo
        }
        dataAdapter.submitList(data.list)
        binding?.rcvListData?.smoothScrollToPosition(0)
    }

    fun setSeriesSectionData(
        data: SeriesSectionList
    ) {
        seriesSectionList = data
        val list = data.list ?: arrayListOf()
        val rangeList = data.range_list ?: arrayListOf()
        // last_series_no is overwritten with the series_no of the final list entry, or 0 for an
        // empty list. The update text below reads this derived value.
        data.detail?.last_series_no = if (list.size > 0) {
            list[list.size - 1].series_no
        } else {
            0
        }
        CacheUtils.putString("data_series_choice_list", Gson().toJson(data))
        binding?.apply {
            ImageLoader.load(
                url = data.detail?.cover,
                into = ivCover,
                rectRound = 12
            )
            tvTitle.text = data.detail?.series_name
            // serial_status 1 shows the complete label. Any other value, null included, shows the
            // episode-count text.
            tvUpdateInfo.text = if (data.detail?.serial_status == 1) {
                getString(R.string.complete)
            } else {
                getString(R.string.episodes_term, (data.detail?.last_series_no ?: 0).toString())
            }
            rcvTabs.adapter = tabAdapter
            rcvListData.adapter = dataAdapter
        }
        setFollowState()
        // place is the episode to preselect: recently_series_no when it is positive, otherwise
        // episode 1.
        val place = if ((data.detail?.recently_series_no ?: 0) > 0) {
            data.detail?.recently_series_no ?: 0
        } else {
            1
        }
        // Each tab covers 30 episodes, so the tab index is (place − 1) / 30. For example, place 45
        // gives index 1, and that tab's range_id becomes curRandPage. An empty range list leaves
        // the page at 0.
        curRandPage = if (rangeList.size > 0) rangeList[(place - 1) / 30].range_id else 0
        curRandPosition = 0
        // Only tabs whose range_id matches are marked selected. curRandPosition stays 0 when none
        // match.
        for ((i, range) in rangeList.withIndex()) {
            if (range.range_id == curRandPage) {
                range.isSelect = true
                curRandPosition = i
            } else {
                range.isSelect = false
            }
        }
        for (section in list) {
            section.isSelect = (section.series_no == place)
            // whichPage is the 1-based block of 30 episodes: series_no 1–30 gives 1, 31–60 gives
            // 2, and 0 or below is clamped to page 1.
            section.whichPage = ((if (section.series_no - 1 < 0) 0 else section.series_no - 1) / 30) + 1
        }
        // Cleared so that the positioning scroll started below may update the tab selection in
        // onScrolled.
        scrollByTabClick = false
        tabAdapter.submitList(rangeList)
        // With more than one range the tab row is shown and scrolled to the selected tab. With one
        // or none the row is hidden, and the decoration gets 13 instead of 0 as its third
        // argument.
        if (rangeList.size > 1) {
            binding?.rcvListData?.addItemDecoration(
                GridSpaceItemDecoration(
                    8,
                    8,
                    0
                )
            )
            binding?.rcvTabs?.visibility = View.VISIBLE
            binding?.rcvTabs?.scrollToPosition(curRandPosition)
        } else {
            binding?.rcvTabs?.visibility = View.GONE
            binding?.rcvListData?.addItemDecoration(
                GridSpaceItemDecoration(
                    8,
                    8,
                    13
                )
            )
        }
        dataAdapter.submitList(list)
        // Called after the list is submitted, so the grid moves to the first episode of the page
        // chosen above.
        setDataScroll()
    }

    /**
     * Applies the follow styling without animation. A collected series hides the bottom bar at
     * once and shows the check mark. Otherwise the bar and the follow label are shown. flowAnim
     * applies the same styling but animates the bar.
     */
    private fun setFollowState() {
        binding?.apply {
            if (seriesSectionList?.detail?.is_collect == 1) {
                clBottom.visibility = View.GONE
                clFollow.setBackgroundResource(R.drawable.rounded_corners_36ffffff)
                ivAdd.setImageResource(R.drawable.ic_check_mark)
                tvFollow.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_opacity_60
                    )
                )
                tvFollow.text = ""
                tvFollowTip.text = getString(R.string.added_folder)
            } else {
                clBottom.visibility = View.VISIBLE
                clFollow.setBackgroundResource(R.drawable.rounded_corners_ecffffff)
                ivAdd.setImageResource(R.drawable.ic_add)
                tvFollow.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                )
                tvFollow.text = getString(R.string.follow)
                tvFollowTip.text = getString(R.string.select_folder)
            }
        }
    }

    override fun initListener() {
        binding?.apply {
            // Only a series that is not yet collected dispatches Follow, and a tap on a collected
            // one does nothing. The result comes back as a Followed state handled by
            // changeFollowState.
            clFollow.setOnClickListener {
                val isCollect = seriesSectionList?.detail?.is_collect == 1
                val collectNum = seriesSectionList?.detail?.collect_num ?: 0
                if (!isCollect) {
                    viewModel?.dispatchIntent(EpisodesIntent.Follow(seriesId, 0, false, collectNum))
                }
            }
            tabAdapter.setOnItemClickListener { adapter, _, position ->
                if (curRandPosition != position) {
                    val size = adapter.items.size
                    // Every selected tab is cleared and written back through adapter.set so its
                    // row redraws, then the tapped tab is selected the same way.
                    for (i in 0 until size) {
                        if ((adapter.getItem(i) as Range).isSelect) {
                            (adapter.getItem(i) as Range).isSelect = false
                            adapter.set(i, adapter.getItem(i) as Range)
                        }
                    }
                    (adapter.getItem(position) as Range).isSelect = true
                    adapter.set(position, adapter.getItem(position) as Range)
                    curRandPosition = position
                    curRandPage = (adapter.getItem(position) as Range).range_id
                    // Set before scrolling so onScrolled leaves the new tab choice alone while the
                    // grid moves.
                    scrollByTabClick = true
                    setDataScroll()
                }
            }
            dataAdapter.setOnItemClickListener { adapter, _, position ->
                if (seriesSectionList != null) {
                    val lastPaySeriesNo = seriesSectionList!!.detail?.max_can_play_series_no ?: 0
                    // Example of a locked tap: with max_can_play_series_no 10, a charged and
                    // unpaid episode 12 fails 12 <= 11, and the toast names episode 11. A playable
                    // tap moves the selection and sends the tapped episode's series_id and
                    // series_no.
                    if (isPlayAble(lastPaySeriesNo, adapter.getItem(position) as Section)) {
                        val size = adapter.items.size
                        for (i in 0 until size) {
                            if ((adapter.getItem(i) as Section).isSelect) {
                                (adapter.getItem(i) as Section).isSelect = false
                                adapter.set(i, adapter.getItem(i) as Section)
                            }
                        }
                        (adapter.getItem(position) as Section).isSelect = true
                        adapter.set(position, adapter.getItem(position) as Section)
                        EventUtil.sendEpisodesChoiceEvent(
                            SeriesPlayEvent(
                                (adapter.getItem(position) as Section).series_id,
                                (adapter.getItem(position) as Section).series_no
                            )
                        )
                    } else {
                        ToastUtils.show(
                            getString(
                                R.string.episodes_no_unlock, (lastPaySeriesNo + 1).toString()
                            ),
                            false
                        )
                    }
                }
            }
            rcvListData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // When the grid settles, a pending move aligns the target item. Otherwise the
                    // settle ends a tab-driven scroll, so later user scrolling can change tabs
                    // again.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (move) {
                            move = false
                            // n is the target's index among the attached children. For example,
                            // mIndex 31 with first visible 28 gives child 3. Scrolling by that
                            // child's top offset lands the item at the top.
                            val n = mIndex - (rcvListData.layoutManager as GridLayoutManager)
                                .findFirstVisibleItemPosition()
                            n.toString()
                            if (n >= 0 && n < rcvListData.childCount) {
                                val top = rcvListData.getChildAt(n).top
                                top.toString()
                                rcvListData.smoothScrollBy(0, top)
                            }
                        } else {
                            scrollByTabClick = false
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val firstVisibleItem =
                        (rcvListData.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                    val lastVisibleItem =
                        (rcvListData.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                    // Handles the same pending move as the idle callback. It captures the child's
                    // top now and applies an instant scrollBy 100 ms later.
                    if (move) {
                        move = false
                        val n = mIndex - firstVisibleItem
                        if (n >= 0 && n < rcvListData.childCount) {
                            var top = rcvListData.getChildAt(n).top
                            val bottom = rcvListData.getChildAt(n).bottom
                            getMainHandler().postDelayed({
                                rcvListData.scrollBy(0, top)
                            }, 100)
                        }
                    } else {
                        // During user scrolling, the whichPage of the first visible episode
                        // decides the tab. On a change, the matching tab is selected and the tab
                        // row scrolls to it.
                        if (!scrollByTabClick) {
                            val whichPage =
                                (dataAdapter.getItem(firstVisibleItem) as Section).whichPage
                            if (curRandPage != whichPage) {
                                curRandPage = whichPage
                                for ((i, range) in tabAdapter.items.withIndex()) {
                                    if (range.range_id == curRandPage) {
                                        range.isSelect = true
                                        curRandPosition = i
                                    } else {
                                        range.isSelect = false
                                    }
                                }
                                rcvTabs.smoothScrollToPosition(curRandPosition)
                            }
                        }
                        // Runs on every scroll callback without a pending move, redrawing all tabs
                        // even when nothing changed.
                        tabAdapter.notifyDataSetChanged()
                    }
                }
            })
        }
    }

    override fun createObserver() {
        super.createObserver()
        // A pushed list replaces the grid items, marks the item matching currentSeriesNo as
        // selected and scrolls to the top. Unlike refreshListData it writes no cache.
        // observe(this) ties the subscription to this fragment's lifecycle.
        EventBus.get("refresh_series_list", RefreshSeriesEvent::class.java).observe(this) {
            it.list.forEach { section ->
                section.isSelect = (section.series_no == it.currentSeriesNo)
            }
            dataAdapter.submitList(it.list)
            binding?.rcvListData?.smoothScrollToPosition(0)
        }
        // Each tab-click event dispatches a Track intent valued with the current time in whole
        // seconds. For example, 12345 ms becomes "12".
        EventBus.get("episodes_tab_click", EpisodesTabClickEvent::class.java).observe(this) {
            viewModel?.dispatchIntent(
                EpisodesIntent.Track(
                    event = "series_cate_episodes",
                    action = "click",
                    value = (System.currentTimeMillis() / 1000).toString()
                )
            )
        }
    }

    override fun initData() {
        super.initData()
        arguments?.apply {
            seriesId = getInt(KEY_SERIES_ID)
            // This page comes from the arguments, but setSeriesSectionData overwrites it when the
            // Content state arrives.
            curRandPage = getInt(KEY_WHICH_PAGE)
        }
        viewModel?.dispatchIntent(EpisodesIntent.Load(seriesId))
    }

    fun changeFollowState(data: List<CollectResultEntity>, delete: Int, isAuto: Boolean) {
        // The first result entry supplies the id and the count text. An empty list gives 0 and
        // "0". This local seriesId hides the field of the same name.
        val seriesId = if (data.isNotEmpty()) data[0].series_id else 0
        val collectNumStr = if (data.isNotEmpty()) data[0].collect_num_str ?: "0" else "0"
        binding?.apply {
            // Any delete value other than 1 counts as a follow and triggers the collected styling
            // and the bar animation.
            if (delete != 1) {
                // is_collect is set to 1 so the series reads as collected from now on.
                seriesSectionList?.detail?.is_collect = 1
                ToastUtils.show(getString(R.string.follow_success))
                flowAnim(true)
            }
            // Sent in both cases. The subscribed flag is delete != 1, and collect_num is taken
            // unchanged from the cached detail.
            EventUtil.sendSubscribeEvent(
                CollectUpdateEvent(
                    seriesId,
                    delete != 1,
                    isAuto,
                    seriesSectionList?.detail?.collect_num ?: 0,
                    collectNumStr
                )
            )
        }
    }

    /**
     * Restyles the follow button at once, then animates the bottom bar and sets its visibility
     * only when the animation ends.
     */
    private fun flowAnim(isSubscribe: Boolean) {
        binding?.apply {
            if (isSubscribe) {
                clFollow.setBackgroundResource(R.drawable.rounded_corners_36ffffff)
                ivAdd.setImageResource(R.drawable.ic_check_mark)
                tvFollow.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_opacity_60
                    )
                )
                tvFollow.text = ""
                tvFollowTip.text = getString(R.string.added_folder)
            } else {
                clFollow.setBackgroundResource(R.drawable.rounded_corners_ecffffff)
                ivAdd.setImageResource(R.drawable.ic_add)
                tvFollow.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                )
                tvFollow.text = getString(R.string.follow)
                tvFollowTip.text = getString(R.string.select_folder)
            }
            // The distance is the bar's height plus its bottom margin when the params carry
            // margins. For example, 120 + 24 = 144 px is passed to translationAnim with 500 as the
            // first argument.
            val startFromY: Float = clBottom.height.toFloat()
            val layoutParams = clBottom.layoutParams
            var startFromY1 = 0f
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                startFromY1 = layoutParams.bottomMargin.toFloat()
            }
            val animationSet = AnimationSet(true)
            animationSet.addAnimation(
                AnimUtils.translationAnim(
                    500,
                    0f,
                    0f,
                    0f,
                    startFromY + startFromY1,
                    0
                )
            )
            animationSet.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    if (isSubscribe) {
                        clBottom.visibility = View.GONE
                    } else {
                        clBottom.visibility = View.VISIBLE
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            // The animation starts 1000 ms after the restyle.
            getMainHandler().postDelayed({
                clBottom.startAnimation(animationSet)
            }, 1000)
        }
    }

    private fun setDataScroll() {
        // Counts the sections on pages before curRandPage, and mIndex is that count plus one. For
        // example, page 2 after 30 page-1 episodes gives 31. Without data mIndex is 0.
        var index = 0
        seriesSectionList?.list?.forEach {
            if (it.whichPage < curRandPage) {
                index++
            }
        }
        mIndex = if (seriesSectionList != null) index + 1 else 0
        binding?.apply {
            // Stops any fling first, so the visible positions read next are stable.
            rcvListData.stopScroll()
            val mFirst =
                (rcvListData.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
            val mLast =
                (rcvListData.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
            when {
                // A target at or above the first visible item is brought to the top by
                // scrollToPosition.
                mIndex <= mFirst -> {
                    rcvListData.scrollToPosition(mIndex)
                }

                // A target that is already visible is moved to the top by scrolling its child's
                // top offset.
                mIndex <= mLast -> {
                    val top = rcvListData.getChildAt(mIndex - mFirst).top
                    rcvListData.scrollBy(0, top)
                }

                else -> {
                    // A target below the screen is only brought into view by scrollToPosition, so
                    // move hands the final alignment to the scroll listener.
                    rcvListData.scrollToPosition(mIndex)
                    move = true
                }
            }
        }
    }

    /**
     * Free episodes, whose is_charge is not 1, are always playable. Charged ones need has_pay 1 or
     * a series_no no greater than lastPaySeriesNo + 1.
     */
    private fun isPlayAble(lastPaySeriesNo: Int, item: Section): Boolean {
        var playable = false
        if (item.is_charge == 1) {
            // 付费 判断是否有权限播放 小于等于有权限播放集数
            playable = item.has_pay == 1 || item.series_no <= (lastPaySeriesNo + 1)
        } else {
            playable = true
        }
        return playable
    }

    /**
     * Argument keys read in initData.
     */
    companion object {
        private const val KEY_SERIES_ID = "key_series_id"

        private const val KEY_WHICH_PAGE = "key_which_page"
    }

}
