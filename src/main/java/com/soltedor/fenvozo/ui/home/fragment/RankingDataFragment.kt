/*
 * Shows one ranking page on the home screen: a row of up to three rank tabs above a paged list,
 * all drawn in a sub-layout inflated in initData. initData asks ListDataVM for page 1 of tab 0,
 * and collectState passes each GetRankingListSuccess to setData, which on the first answer also
 * builds the tabs from the response. A tab click goes through setSelectedUi, which restyles the
 * tabs and calls requestData. requestData either reuses a first page held in rankCacheData or
 * dispatches a new intent. curPageNo, tabPos, rankTabId and isFirstRequest are shared by all these
 * paths, so the order in which they change matters.
 */
package com.soltedor.fenvozo.ui.home.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.soltedor.base.ext.removeAnimate
import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.FragmentHomeRankingBinding
import com.soltedor.fenvozo.databinding.FragmentHomeRankingDataBinding
import com.soltedor.fenvozo.event.RankTabColorEvent
import com.soltedor.fenvozo.event.appevent.HomeEvent
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.home.action.ListDataViewIntent
import com.soltedor.fenvozo.ui.home.adapter.RankingListAdapter
import com.soltedor.fenvozo.ui.home.state.ListDataViewState
import com.soltedor.fenvozo.ui.home.viewmodel.ListDataVM
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.network.entity.FloorItem
import com.soltedor.network.entity.HomeRankListEntity
import com.soltedor.network.entity.RankTabs
import kotlinx.coroutines.launch

class RankingDataFragment : BaseVMFragment<FragmentHomeRankingBinding,ListDataVM>() {
    companion object {
        const val KEY_CLASSIFY_ID = "key_classify_id"

        /**
         * Puts classifyId in the arguments bundle so initData can read it back with getInt.
         */
        fun newInstance(classifyId: Int): RankingDataFragment {
            val fragment = RankingDataFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_CLASSIFY_ID, classifyId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays null until initData inflates rankingData; every UI method goes through it with
     * ?.apply, so they all do nothing while it is null.
     */
    private var rankingDataBinding: FragmentHomeRankingDataBinding? = null
    /**
     * Server id of the selected tab; it stays 0 until the first response supplies ranking_tab, so
     * the first request is sent with id 0.
     */
    private var rankTabId = 0
    /**
     * Index 0 to 2 of the selected tab, also used as the key into rankCacheData.
     */
    private var tabPos = 0
    /**
     * 1-based page number; reset to 1 for a refresh or tab switch and incremented for load more.
     */
    private var curPageNo = 1
    private var classifyId = -1
    /**
     * True from initData until the first page-1 reply has built the tabs; while it is true,
     * setSelectedUi restyles without requesting again.
     */
    private var isFirstRequest = false
    private var rankTabs : List<RankTabs>? = null
    private var adapter = RankingListAdapter()
    /**
     * Holds only page 1 per tab index, so returning to a tab shows its first page again and paging
     * restarts from 1.
     */
    private val rankCacheData = HashMap<Int,HomeRankListEntity>()

    override fun initBinding() = FragmentHomeRankingBinding.inflate(layoutInflater)

    private fun dismissLoadingView() {
        rankingDataBinding?.apply {
            refreshLayout.visibility = View.VISIBLE
            viewLoading.root.visibility = View.GONE
        }
    }

    override fun initData() {
        super.initData()
        arguments?.apply {
            classifyId = getInt(KEY_CLASSIFY_ID)
        }
        // Inflation happens only while rankingData still has a parent; otherwise
        // rankingDataBinding stays null and the list never loads.
        binding?.rankingData?.apply {
            if (parent != null)
                rankingDataBinding = FragmentHomeRankingDataBinding.bind(inflate()).apply {
                    rcvList.removeAnimate()
                    rcvList.adapter = adapter
                    // Set before requestData so the first setData reply builds the tabs.
                    isFirstRequest = true
                    requestData()
                }
        }
    }

    private fun selectedState(tv: TextView, isSelected: Boolean, pos: Int) {
        // Returns early when detached, since drawables and colours need a context.
        val ctx = context ?: return
        tv.background = ContextCompat.getDrawable(
            ctx, if (isSelected) {
                // The selected tab's pill colour depends on its position; unselected tabs share
                // one outlined style whatever pos is.
                when (pos) {
                    1 ->  R.drawable.shape_r90_100_53353a
                    2 ->  R.drawable.shape_r90_100_534235
                    else -> R.drawable.shape_r90_100_453957
                }
            } else R.drawable.shape_r90_100_trans_stroke_020_white
        )
        tv.setTextColor(ContextCompat.getColor(ctx, if (isSelected) R.color.white else R.color.C_FFCBCBCB))
    }

    private fun setSelectedUi(pos: Int) {
        rankingDataBinding?.apply {
            tabPos = pos
            // An out-of-range pos or missing tabs give id 0.
            rankTabId = rankTabs?.getOrNull(pos)?.rank_tab_id ?: 0
            when(pos) {
                1 -> {
                    selectedState(tvRank2, true, 1)
                    selectedState(tvRank1, false, 1)
                    selectedState(tvRank3, false, 1)
                }

                2 -> {
                    selectedState(tvRank3, true, 2)
                    selectedState(tvRank1, false, 2)
                    selectedState(tvRank2, false, 2)
                }

                else -> {
                    selectedState(tvRank1, true, 0)
                    selectedState(tvRank2, false, 0)
                    selectedState(tvRank3, false, 0)
                }
            }
            // The first call comes from setData after page 1 has already arrived, so it only
            // clears the flag and skips a second request for the same data.
            if (isFirstRequest) {
                isFirstRequest = false
                return
            }
            showLoadingView()
            // Emptying the list first keeps the previous tab's rows from showing while the new tab
            // loads.
            adapter.submitList(emptyList<FloorItem>())
            requestData()
        }
    }

    private fun setTabs() {
        rankingDataBinding?.apply {
            // Example: with 2 tabs, tvRank1 and tvRank2 show names 0 and 1 and tvRank3 is hidden.
            // A size of 0 or above 3 leaves the views as they are.
            when (rankTabs?.size ?: 0) {
                1 -> {
                    tvRank1.visibility = View.VISIBLE
                    tvRank2.visibility = View.GONE
                    tvRank3.visibility = View.GONE
                    rankTabs?.apply {
                        tvRank1.text = this[0].rank_tab_name?:""
                    }
                }

                2 -> {
                    tvRank1.visibility = View.VISIBLE
                    tvRank2.visibility = View.VISIBLE
                    tvRank3.visibility = View.GONE
                    rankTabs?.apply {
                        tvRank1.text = this[0].rank_tab_name?:""
                        tvRank2.text = this[1].rank_tab_name?:""
                    }
                }

                3 -> {
                    tvRank1.visibility = View.VISIBLE
                    tvRank2.visibility = View.VISIBLE
                    tvRank3.visibility = View.VISIBLE
                    rankTabs?.apply {
                        tvRank1.text = this[0].rank_tab_name?:""
                        tvRank2.text = this[1].rank_tab_name?:""
                        tvRank3.text = this[2].rank_tab_name?:""
                    }
                }

                else -> {}
            }
        }
    }

    private fun showEmptyView() {
        rankingDataBinding?.apply {
            viewEmpty.root.visibility = View.VISIBLE
            refreshLayout.visibility = View.GONE
            viewLoading.root.visibility = View.GONE
        }
    }

    private fun showLoadingView() {
        rankingDataBinding?.apply {
            viewLoading.root.visibility = View.VISIBLE
            refreshLayout.visibility = View.GONE
            viewEmpty.root.visibility = View.GONE
        }
    }

    /**
     * Example: load more while on page 2 dispatches page 3; a refresh dispatches page 1 without
     * looking at the cache; a plain call resets to page 1 and checks the cache first.
     */
    private fun requestData(isRefresh: Boolean = false, isLoadMore: Boolean = false) {
        when {
            isLoadMore -> curPageNo ++
            else -> curPageNo = 1
        }
        // Refresh and load more always dispatch, and the page-1 reply from a refresh replaces the
        // cached entry in setData.
        if (isRefresh || isLoadMore) {
            viewModel?.dispatchIntent(
                ListDataViewIntent.GetRankingList(
                    tabPos,
                    rankTabId,
                    curPageNo
                )
            )
            return
        }
        // A plain tab switch reuses the cached first page when there is one
        val tempData = rankCacheData[tabPos]
        if (tempData != null) {
            setData(tempData,tabPos)
            return
        }
        // No cached page: fetch page 1 for the selected tab.
        viewModel?.dispatchIntent(
            ListDataViewIntent.GetRankingList(
                tabPos,
                rankTabId,
                curPageNo
            )
        )
    }


    /**
     * The tabPos parameter is the tab the response belongs to and hides the field of that name; it
     * picks the adapter mode and the cache key.
     */
    internal fun setData(data: HomeRankListEntity?,tabPos:Int) {
        rankingDataBinding?.apply {
            viewEmpty.root.visibility = View.GONE
            // Null data means the empty view on page 1, or the end of paging on later pages.
            if (data == null) {
                if (curPageNo == 1)
                    showEmptyView()
                else
                    refreshLayout.finishLoadMoreWithNoMoreData()
                return
            }
            when (curPageNo) {
                1 -> {
                    refreshLayout.apply {
                        finishRefresh()
                        // resetNoMoreData and setEnableLoadMore turn paging back on after an
                        // earlier end of data on this or another tab.
                        resetNoMoreData()
                        setEnableLoadMore(true)
                    }
                    if (data.ranking_list.isNullOrEmpty()) showEmptyView() else {
                        dismissLoadingView()
                        adapter.setList(data.ranking_list, tabPos)
                        // Posted so the scroll runs on a later main-thread pass, after the new
                        // list has been handed to the adapter.
                        rcvList.post { rcvList.scrollToPosition(0) }
                        // Only non-empty first pages are cached.
                        rankCacheData[tabPos] = data
                    }
                    // Example: a first reply with three ranking_tab entries shows three tabs,
                    // selects tab 0 and takes rankTabId from entry 0. A first reply with null data
                    // never reaches here, so the flag stays set.
                    if (isFirstRequest) {
                        rankTabs = data.ranking_tab
                        setTabs()
                        setSelectedUi(0)
                    }
                }

                else -> {
                    // Later pages append to the list; an empty page marks the end of data.
                    refreshLayout.finishLoadMore()
                    if (data.ranking_list.isNullOrEmpty()) refreshLayout.finishLoadMoreWithNoMoreData() else
                        adapter.addAll(data.ranking_list)
                }
            }
        }
    }

    /**
     * Colour resource for the selected tab, which the click handlers send out in a
     * RankTabColorEvent.
     */
    @DrawableRes
    fun getHomeBgColor(): Int {
        return when (tabPos) {
            1 -> R.drawable.shape_rank_tab_2
            2 -> R.drawable.shape_rank_tab_3
            else -> R.drawable.shape_rank_tab_1
        }
    }

    /**
     * Falls back to 1 while no tab id is known, as before the first response.
     */
    fun getHomeTabId(): Int {
        return if (rankTabId == 0) {
            1
        } else {
            rankTabId
        }
    }

    override fun collectState() {
        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED and starts again each
            // time it returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel?.state?.collect {
                    when (it) {
                        is ListDataViewState.GetRankingListSuccess -> setData(it.data, it.tabPos)
                        else -> {}
                    }
                    // Clears the view model state after every emission, whatever its type.
                    viewModel?.clearState()
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // Listeners are attached only if initData has already inflated the layout; otherwise no
        // click, refresh or load-more handling is set.
        rankingDataBinding?.apply {
            tvRank1.setOnClickListener {
                setSelectedUi(0)
                // Sent after setSelectedUi, so getHomeBgColor and rankTabId already reflect the
                // clicked tab.
                EventUtil.sendRankTabColorEvent(RankTabColorEvent(getHomeBgColor()))
                HomeEvent.homeTabPageShow(classifyId, "ranking${rankTabId}")
            }
            tvRank2.setOnClickListener {
                setSelectedUi(1)
                EventUtil.sendRankTabColorEvent(RankTabColorEvent(getHomeBgColor()))
                HomeEvent.homeTabPageShow(classifyId, "ranking${rankTabId}")
            }
            tvRank3.setOnClickListener {
                setSelectedUi(2)
                EventUtil.sendRankTabColorEvent(RankTabColorEvent(getHomeBgColor()))
                HomeEvent.homeTabPageShow(classifyId, "ranking${rankTabId}")
            }
            // The named argument makes the load-more call set isLoadMore and leave isRefresh
            // false.
            refreshLayout.setOnRefreshListener { requestData(true) }
            refreshLayout.setOnLoadMoreListener { requestData(isLoadMore = true) }
            // position is 0-based; position + 1 is sent as the 1-based rank to both the event and
            // the play page.
            adapter.setOnItemClickListener { adapter, _, position ->
                val ctx = context ?: return@setOnItemClickListener
                VodPlayerEvent.eventSource(
                    "home",
                    "drama_card",
                    "ranking${rankTabId}",
                    "${position + 1}"
                )
                // The cast assumes every adapter item is a FloorItem.
                val item = adapter.getItem(position) as FloorItem
                NavigationHelper.openPlayPage(
                    ctx, item.series_id,
                    clickFloorPosition = (position + 1),
                    fromPage = "14",
                    floorId = classifyId
                )
            }
        }
    }
}
