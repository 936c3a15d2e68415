/*
 * Shows a paged game list from WatchingVM in a RecyclerView with pull to refresh and load more.
 * refreshData records the page to fetch and sends a GetGameList intent. collectState passes each
 * GetGameListResult to setData, which replaces the list for page 1 or appends for later pages. A
 * new first-page load starts on first setup, on pull to refresh, on a "refresh_game_list_event"
 * bus event, and on the first resume after a game is opened. Scroll distance is tracked so the
 * host's floating view can be hidden or shown through ListScrollListener.
 */
package com.soltedor.fenvozo.ui.watching.fragment

import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView

import com.soltedor.base.ext.removeAnimate
import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.fenvozo.databinding.FragmentGameListDataBinding
import com.soltedor.fenvozo.event.RefreshGameEvent
import com.soltedor.fenvozo.event.appevent.MyListEvent
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.home.listener.ListScrollListener
import com.soltedor.fenvozo.ui.watching.action.WatchingViewIntent
import com.soltedor.fenvozo.ui.watching.adapter.GameListAdapter
import com.soltedor.fenvozo.ui.watching.state.WatchingViewState
import com.soltedor.fenvozo.ui.watching.viewmodel.WatchingVM
import com.soltedor.network.entity.Game
import com.soltedor.network.entity.GameListEntity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kennyc.view.MultiStateView.ViewState

import kotlinx.coroutines.launch

import kotlin.math.abs

class GameListFragment : BaseVMFragment<FragmentGameListDataBinding, WatchingVM>() {

    /**
     * Pixels scrolled since the list last went idle or a drag began. Compared with
     * hideFloatingDistance, which is 30.
     */
    private var scrollDistance: Int = 0
    private val hideFloatingDistance = 30

    /**
     * The page being requested, where 1 means the first page. The value is replaced by the
     * server's page_no once a later page arrives.
     */
    private var curPageNo = 1
    /**
     * True from dispatch until setData runs. It keeps overlapping refresh and load-more gestures
     * from sending a second request.
     */
    private var isRequest = false
    /**
     * Set when a game is opened, so onResume reloads page 1 exactly once.
     */
    private var isPlayGame = false

    private var dataChangeListener: DataChangeListener? = null
    private var listScrollListener: ListScrollListener? = null

    private var adapter = GameListAdapter()

    override fun initBinding(): FragmentGameListDataBinding {
        return FragmentGameListDataBinding.inflate(layoutInflater)
    }

    companion object {
        private const val KEY_NAV_ID = "key_nav_id"
        private const val KEY_NAV_NAME = "key_nav_name"
        /**
         * Puts navId and navName in an arguments Bundle, so the values survive when the framework
         * recreates the fragment.
         */
        fun newInstance(navId: Int, navName: String): GameListFragment {
            val fragment = GameListFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_NAV_ID, navId)
            bundle.putString(KEY_NAV_NAME, navName)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * If a request is already in flight, both indicators are closed so the gesture does not hang,
     * and the page number is left unchanged. Example: with curPageNo 2, a load more sets it to 3,
     * while a refresh sets it back to 1.
     */
    private fun refreshData(isLoadMore: Boolean = false) {
        if (isRequest) {
            binding?.refreshLayout?.finishRefresh()
            binding?.refreshLayout?.finishLoadMore()
            return
        }
        isRequest = true
        if (isLoadMore) {
            curPageNo++
        } else {
            curPageNo = 1
        }
        // The result arrives later through collectState and then setData.
        viewModel?.dispatchIntent(WatchingViewIntent.GetGameList(curPageNo))
    }

    // 接口返回数据，设置数据
    internal fun setData(data: GameListEntity?) {
        // The guard is cleared before the binding check, so a later refresh is accepted even when
        // the view is gone.
        isRequest = false
        binding?.let { layout ->
            if (curPageNo == 1) {
                layout.multiStateView.handleStateView(ViewState.CONTENT)
                // Clears any no-more-data flag from an earlier paging run. Load more is turned off
                // after every first-page result.
                layout.refreshLayout.resetNoMoreData()
                layout.refreshLayout.setEnableLoadMore(false)
                if (layout.refreshLayout.isRefreshing) {
                    layout.refreshLayout.finishRefresh()
                }
                // Page 1 reads getList(), but later pages read you_may_like.
                val gameList = data?.getList()
                if (gameList.isNullOrEmpty()) {
                    layout.multiStateView.handleStateView(ViewState.EMPTY)
                } else {
                    adapter.invokeSubmitList(gameList)
                }
            } else {
                layout.refreshLayout.finishLoadMore()
                // If the response has no paging, curPageNo falls back to 1. The next result is
                // then handled as a first page.
                curPageNo = data?.paging?.page_no ?: 1
                val listData = data?.you_may_like
                // A null or empty page marks the end of the list. Load more stays finished until
                // resetNoMoreData runs on the next first page.
                if (listData.isNullOrEmpty()) {
                    layout.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    adapter.addAll(listData)
                }
            }
        }
    }

    override fun collectState() {
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on each start. Any state other than
            // GetGameListResult is ignored.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel?.state?.collect {
                    when (it) {
                        is WatchingViewState.GetGameListResult -> setData(it.data)
                        else -> {}
                    }
                }
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // The observer is tied to this fragment's lifecycle. The check skips refreshing when the
        // fragment is not attached. If requireContext throws, the empty catch swallows the
        // exception.
        LiveEventBus.get(
            "refresh_game_list_event",
            RefreshGameEvent::class.java
        ).observe(this) {

            try {
                //当前Fragment是否绑定Activity||Fragment在Activity中是否被移除
                if (context != null && isAdded && !isDetached) {
                    requireContext()
                    refreshData()
                }
            } catch (e: Exception) {

            }

        }
    }

    /**
     * Attaches the adapter and sends the first request. The report of navId 0 and hasResult false
     * reaches a listener only if setDataChangeListener ran before this method.
     */
    override fun initData() {
        super.initData()
        binding?.let {
            it.rcvResult.removeAnimate()
            it.rcvResult.adapter = adapter
            refreshData()

            dataChangeListener?.onDataChange(0, false)

            MyListEvent.gameListShow()
        }
    }

    override fun initListener() {
        super.initListener()
        binding?.let {
            it.refreshLayout.setOnRefreshListener { refreshData() }
            it.refreshLayout.setOnLoadMoreListener { refreshData(true) }
            it.rcvResult.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // 当RecyclerView的滚动状态为SCROLL_STATE_IDLE时，滚动已经停止
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        // Resetting on both IDLE and DRAGGING makes each new gesture count from
                        // zero. SETTLING does not reset, so fling distance is added to the drag.
                        RecyclerView.SCROLL_STATE_IDLE, RecyclerView.SCROLL_STATE_DRAGGING -> {
                            scrollDistance = 0
                        }
                    }
                }

                // A dy of 0 goes to the else branch and adds nothing. Example: downward steps of
                // 12, 12 and 12 give 12, 24 and 36, so the view is hidden on the third step and
                // again on every later step.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy > 0) {  // dy > 0表示向下滚动
                        scrollDistance += dy
                        // 当滚动距离达到hideFloatingDistance时隐藏FAB
                        if (scrollDistance >= hideFloatingDistance) {
                            listScrollListener?.onHideFloatingView()
                        }
                    } else {  // dy < 0表示向上滚动
                        scrollDistance += abs(dy)
                        // 当滚动距离达到hideFloatingDistance时显示FAB
                        if (scrollDistance >= hideFloatingDistance) {
                            listScrollListener?.onShowFloatingView()
                        }
                    }
                }
            })
            // Assumes every adapter item is a Game. Items with game_id 0 or less are ignored, and
            // a null item_type_name is reported as an empty string.
            adapter.setOnItemClickListener { a, view, position ->
                val gameListEntity = a.items[position] as Game
                gameListEntity.let { game->
                    if(game.game_id > 0) {
                        isPlayGame = true
                        NavigationHelper.openGameWeb(
                            context,
                            game.game_id.toString(),
                            game.game_url,
                            "mylist"
                        )
                        MyListEvent.gameListClick(game.game_id.toString(), game.item_type_name?:"")
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads page 1 after the user returns from a game opened from this list.
        if(isPlayGame) {
            isPlayGame = false
            refreshData()
        }

    }
    fun setDataChangeListener(dataChangeListener: DataChangeListener) {
        this.dataChangeListener = dataChangeListener
    }

    /**
     * In the code shown, the only call passes navId 0 and hasResult false.
     */
    interface DataChangeListener {
        fun onDataChange(navId: Int, hasResult: Boolean)
    }

    fun setListScrollListener(listener: ListScrollListener) {
        this.listScrollListener = listener
    }
}
