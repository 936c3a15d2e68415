/*
 * Shows the user's recently watched series (up to four entries, the last one possibly a link to
 * the full history) and a paged list of followed series, plus a login guide card that slides out
 * and back in as the followed list scrolls. Refresh, load-more, retry and re-show all reset or
 * move currentPageIndex and then call requestData, which sends intents to the view model.
 * collectState hands each finished state snapshot to setRecentlyListData and setWatchingListData.
 * Those methods fill the adapters and set hasHistoryData and hasFollowData, which checkStatusView
 * reads to toggle the section title. Unfollow results, from the dialog callback or the
 * "subscribeEvent" bus key, either reload page one or remove the single matching row in place.
 */
package com.soltedor.fenvozo.ui.watching.fragment

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.FragmentWatchingBinding
import com.soltedor.fenvozo.ui.dialog.SignDialog
import com.soltedor.fenvozo.ui.dialog.UnsubscribeDialog
import com.soltedor.fenvozo.ui.mine.activity.FeedbackActivity
import com.soltedor.fenvozo.ui.mine.activity.LoginActivity
import com.soltedor.fenvozo.ui.watching.activity.MyHistoryActivity
import com.soltedor.fenvozo.ui.watching.adapter.RecentlyWatchedAdapter
import com.soltedor.fenvozo.ui.watching.adapter.WatchingListAdapter
import com.soltedor.fenvozo.ui.watching.viewmodel.WatchingTabVM as WatchingVM
import com.chad.library.adapter.base.BaseQuickAdapter
import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.base.fragment.setCurrentFragmentIsShowing
import com.soltedor.network.entity.CollectListEntity
import com.soltedor.network.entity.History
import com.soltedor.network.entity.HistoryListEntity
import com.soltedor.network.entity.Paging
import com.soltedor.network.entity.Series
import com.soltedor.network.entity.ShowLoginAlertEntity
import com.soltedor.network.entity.SignListEntity
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.soltedor.fenvozo.event.LoginEvent as LoginStateEvent
import com.soltedor.fenvozo.event.SignEvent
import com.soltedor.fenvozo.event.SubscribeEvent as UnsubscribeEvent
import com.soltedor.fenvozo.ui.watching.action.WatchingIntent
import com.soltedor.fenvozo.ui.watching.state.WatchingState
import kotlinx.coroutines.flow.distinctUntilChanged
import com.soltedor.fenvozo.navigation.NavigationHelper

/**
 * binding and viewModel come from the base class as nullable values, so every access goes through
 * a safe call and does nothing when the view is gone.
 */
class WatchingFragment : BaseVMFragment<FragmentWatchingBinding, WatchingVM>() {

    /** 签到数据 */
    var signListEntity: SignListEntity? = null

    /** 標記是否已取得有效追劇資料，後續會資料內容判斷畫面顯示。 **/
    private var hasFollowData = false

    /** 標記是否已取得有效歷史資料，後續會資料內容判斷畫面顯示。 **/
    private var hasHistoryData = false

    /**
     * Kept so onUnsubscribeClick can refuse to open a second dialog while this one is still
     * visible.
     */
    private var unsubscribeDialog: UnsubscribeDialog? = null
    /**
     * Called by collectState whenever a finished state carries sign list data.
     */
    fun setSignState(signListEntity: SignListEntity) {}

    var signDialog: SignDialog? = null

    /**
     * Set by the host through setWatchingListener and called only from the retry button of the
     * followed list's empty view; when nothing is registered the tap does nothing.
     */
    private var watchingListener: WatchingListener? = null

    /**
     * Starts empty and is filled only by submitList in setRecentlyListData.
     */
    private val recentlyWatchedAdapter = RecentlyWatchedAdapter(ArrayList())

    /**
     * Page one replaces its contents with submitList, later pages append with addAll, and unfollow
     * results remove single rows with removeAt.
     */
    private val watchingListAdapter = WatchingListAdapter(ArrayList())

    /** 當前追劇分頁位置*/
    private var currentPageIndex = 1
    /**
     * Retry from the page-level error view goes back to page one and reloads both history and the
     * followed list, since requestData defaults both flags to true.
     */
    private fun onErrorRetryClick(it: View) {
        currentPageIndex = 1
        requestData()
    }

    private fun onEmptyRetryClick(it: View) {
        currentPageIndex = 1
        requestData()
    }

    /**
     * Unlike the other retry handlers this one does not reload anything itself; it passes the tap
     * to the host.
     */
    private fun onWatchingListenerClick(it: View) {
        watchingListener?.onWatchingClick()
    }

    /**
     * Retry from the followed list's error view reloads only page one of that list and leaves
     * history as it is.
     */
    private fun onRefreshDataClick(it: View) {
        currentPageIndex = 1
        requestData(hasHistory = false, hasFollowing = true)
    }

    /**
     * Opens feedback with show_restore_help set to false, the normal entry into that screen.
     */
    private fun onFeedbackClick(it: View) {
        requireActivity().apply {
            startActivity(
                Intent(this, FeedbackActivity::class.java).apply {
                    // 意見反饋正常進入
                    putExtra("show_restore_help", false)
                })
        }
    }

    /**
     * Because currentPageIndex is 1 when the response arrives, setWatchingListData takes its
     * first-page branch, ends the refresh animation and replaces the list.
     */
    private fun onRefreshListener(refreshLayout: RefreshLayout) {
        currentPageIndex = 1
        requestData(hasHistory = false, hasFollowing = true)
    }

    /**
     * Example: with currentPageIndex at 1 the counter becomes 2 and page 2 is requested;
     * isLoadMore stays false, so requestData does not add one more.
     */
    private fun onLoadMoreListener(refreshLayout: RefreshLayout) {
        // 頁碼已先遞增，直接請求當前頁
        currentPageIndex++
        requestData(hasHistory = false, hasFollowing = true)
    }

    /**
     * The entry flagged isMoreItem by setRecentlyListData opens the full history screen; any other
     * entry opens the player for its series with fromPage "4".
     */
    private fun onHistoryItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = (adapter.getItem(position) as History)
        if (item.isMoreItem) {
            requireActivity().apply {
                startActivity(
                    Intent(this, MyHistoryActivity::class.java))
            }
        } else {
            requireActivity().apply {
                NavigationHelper.openPlayPage(
                    this,
                    seriesId = (adapter.getItem(position) as History).series_id,
                    fromPage = "4"
                )
            }
        }
    }

    /**
     * Followed-list rows open the player with fromPage "5", which tells them apart from history
     * taps.
     */
    private fun onSeriesItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val ctx = requireActivity()
        NavigationHelper.openPlayPage(
            ctx,
            (adapter.getItem(position) as Series).series_id,
            fromPage = "5"
        )
    }

    /**
     * Returns early if the unfollow dialog is already showing, so quick repeated taps cannot stack
     * dialogs.
     */
    private fun onUnsubscribeClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (unsubscribeDialog?.isVisible == true) return

        val seriesId = (adapter.getItem(position) as Series).series_id
        val seriesTitle = (adapter.getItem(position) as Series).series_name

        unsubscribeDialog = UnsubscribeDialog.newInstance(
            seriesId,
            -1,
            0,
            getString(R.string.cancel_follow),
            seriesTitle
        )
        unsubscribeDialog?.setListener(object :
            UnsubscribeDialog.UnsubscribeDialogListener {
            // If everything was unfollowed, page one is fetched again; otherwise the row with that
            // series id is removed locally, and when forEachIndexed finds several matches the last
            // one wins.
            override fun refreshUnsubscribe(isAllUnsubscribe: Boolean, unsubscribeId: Int) {
                if (isAllUnsubscribe) {
                    currentPageIndex = 1
                    requestData(hasHistory = false, hasFollowing = true)
                } else {
                    var index = -1
                    watchingListAdapter.items.forEachIndexed { position, item ->
                        if (item.series_id == unsubscribeId) {
                            index = position
                        }
                    }
                    // When the removal empties the list, the follow flag is cleared so the title
                    // can hide, and the followed list switches to its empty view.
                    if (index != -1) {
                        watchingListAdapter.removeAt(index)
                        if (watchingListAdapter.items.isEmpty()) {
                            hasFollowData = false
                            checkStatusView()

                            binding?.apply {
                                multiStateViewWatching.viewState = MultiStateView.ViewState.EMPTY
                            }
                        }
                    }
                }
            }
        })
        unsubscribeDialog?.setListener(UnsubscribeCallback(this))
        // Shown in the child fragment manager under the tag "unsubscribe".
        unsubscribeDialog?.show(childFragmentManager, "unsubscribe")
    }

    /**
     * Asks for the sign list with the flag set to true, unlike the false passed in initData.
     */
    private fun openSigDialog() {
        viewModel?.dispatchIntent(WatchingIntent.GetSignList(true))
    }

    /**
     * History is always asked for page 1. The followed list uses currentPageIndex, or one past it
     * when isLoadMore is true, without changing the counter; for example a counter of 3 with
     * isLoadMore requests page 4.
     */
    private fun requestData(
        hasHistory: Boolean = true, hasFollowing: Boolean = true, isLoadMore: Boolean = false
    ) {
        viewModel?.apply {
            if (hasHistory) {
                dispatchIntent(WatchingIntent.GetHistoryList(1))
            }
            if (hasFollowing) {
                dispatchIntent(WatchingIntent.GetCollectList(if (isLoadMore) currentPageIndex + 1 else currentPageIndex))
            }
        }
    }

    /**
     * A null history list is treated as empty, which hides the header and the list and clears
     * hasHistoryData.
     */
    fun setRecentlyListData(historyListEntity: HistoryListEntity) {
        val recentlyWatchedListEntity = RecentlyWatchedPage(historyListEntity.list.orEmpty())
        // 更新最近观看数据
        if (recentlyWatchedListEntity.list.isNotEmpty()) {
            binding?.tvRecentlyWatched?.visibility = View.VISIBLE
            binding?.rcvRecentlyWatched?.visibility = View.VISIBLE

            hasHistoryData = true
            // Example: six entries are cut to indexes 0 to 3 and the entry at index 3 is flagged
            // as the more link, so three real entries and a more link show. Exactly four entries
            // show as they are, with no link.
            if (recentlyWatchedListEntity.list.size > 4) {
                recentlyWatchedListEntity.list = recentlyWatchedListEntity.list.subList(0, 4)

                // 最後一項作為更多入口
                val item = recentlyWatchedListEntity.list[recentlyWatchedListEntity.list.size - 1]
                item.isMoreItem = true
            }

            recentlyWatchedAdapter.submitList(recentlyWatchedListEntity.list)
        } else {
            hasHistoryData = false
            binding?.tvRecentlyWatched?.visibility = View.GONE
            binding?.rcvRecentlyWatched?.visibility = View.GONE
        }
        // 根據異動後的狀態更新頁面
        checkStatusView()
    }

    /**
     * A null list becomes empty and a null paging becomes a default Paging(). currentPageIndex
     * decides the branch: 1 means a first load or refresh and replaces the list, anything else
     * means a load-more and appends.
     */
    fun setWatchingListData(collectListEntity: CollectListEntity) {
        val watchingListEntity = WatchingPage(collectListEntity.list ?: mutableListOf(), collectListEntity.paging ?: Paging())
        binding?.apply {
            // 我的追剧
            if (currentPageIndex == 1) {

                // Clears any earlier no-more state so that load-more works again after a refresh.
                refreshLayout.resetNoMoreData()
                refreshLayout.setEnableLoadMore(true)

                if (refreshLayout.isRefreshing) {
                    refreshLayout.finishRefresh()
                }
                if (watchingListEntity.list.isEmpty()) {
                    hasFollowData = false
                    // binding cannot be null here, because this code runs inside binding?.apply.
                    handleStateView(binding!!.multiStateViewWatching, MultiStateView.ViewState.EMPTY)
                    watchingListAdapter.submitList(mutableListOf())
                } else {
                    hasFollowData = true
                    handleStateView(binding!!.multiStateViewWatching, MultiStateView.ViewState.CONTENT)
                    watchingListAdapter.submitList(watchingListEntity.list)
                }
                // 根據異動後的狀態更新頁面
                checkStatusView()
            } else {
                // 加载更多
                if (watchingListEntity.list.isNotEmpty()) {
                    refreshLayout.finishLoadMore()

                    // Takes the page number reported by the server, so the next load-more
                    // increments from the page that was actually returned.
                    currentPageIndex = watchingListEntity.paging.page_no

                    // A page shorter than page_size is the last one. Example: page_size 10 with 7
                    // items turns on no-more-data, while exactly 10 items leaves load-more open.
                    if (watchingListEntity.list.size < watchingListEntity.paging.page_size){
                        refreshLayout.setNoMoreData(true)
                        watchingListAdapter.addAll(watchingListEntity.list)
                    } else {
                        watchingListAdapter.addAll(watchingListEntity.list)
                    }
                } else {

                    // An empty later page turns load-more off completely rather than only marking
                    // no more data.
                    refreshLayout.setEnableLoadMore(false)
                    refreshLayout.finishLoadMore()
                }
            }
        }
    }

    // 根據追劇與歷史資料顯示或隱藏標題
    private fun checkStatusView() {
        binding?.apply {
            // 歷史與追劇都為空的時候隱藏
            if (!hasFollowData && !hasHistoryData) {
                tvMyWatching.visibility = View.GONE
            } else {
                tvMyWatching.visibility = View.VISIBLE
            }
        }
    }

    // 將狀態套用到對應的 MultiStateView
    override fun handleStateView(view: MultiStateView, state: MultiStateView.ViewState) {
        // Each of the four states is copied unchanged onto the given view.
        when (state) {
            MultiStateView.ViewState.CONTENT -> view.viewState = MultiStateView.ViewState.CONTENT
            MultiStateView.ViewState.LOADING -> view.viewState = MultiStateView.ViewState.LOADING
            MultiStateView.ViewState.ERROR -> view.viewState = MultiStateView.ViewState.ERROR
            MultiStateView.ViewState.EMPTY -> view.viewState = MultiStateView.ViewState.EMPTY
        }
    }

    /**
     * 懸浮視圖隱藏方法
     */
    private fun hideFloatingView() {
        binding?.apply {
            // Acts only while the card is visible. It is set to GONE at once either way, and the
            // slide and fade run only when needUpdateLoginGuide is set.
            if (includeLoginGuide.clLoginGuide.visibility == View.VISIBLE) {
                if (needUpdateLoginGuide) {
                    // 標記已開始隱藏動畫
                    isHidingFloatingView = true

                    val container = AnimationSet(true)
                    // 計算從當前位置移動到螢幕底部所需的總距離
                    val translateValue =
                        includeLoginGuide.clLoginGuide.height.toFloat() + ((includeLoginGuide.clLoginGuide.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                    // 創建平移動畫：從當前位置向下移動到底部
                    val translateDisappear = TranslateAnimation(0f, 0F, 0f, translateValue)
                    translateDisappear.duration = 500
                    // 添加減速插值器
                    translateDisappear.interpolator = DecelerateInterpolator()
                    translateDisappear.startOffset = 0
                    container.addAnimation(translateDisappear)

                    // 創建透明動畫：從完全不透明到完全透明
                    val alpha: Animation = AlphaAnimation(1f, 0f)
                    alpha.duration = 500
                    alpha.startOffset = 0
                    container.addAnimation(alpha)

                    // 為合併動畫添加監聽器
                    container.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}
                        override fun onAnimationRepeat(animation: Animation) {}
                        // Clearing the flag here lets the scroll listener start another hide;
                        // scroll state changes also clear it.
                        override fun onAnimationEnd(animation: Animation) {
                            // 標記隱藏動畫已結束
                            isHidingFloatingView = false
                        }
                    })
                    includeLoginGuide.clLoginGuide.startAnimation(container)
                }

                includeLoginGuide.clLoginGuide.visibility = View.GONE
            }
        }
    }

    fun showLoginGuideLayout(alertEntity: ShowLoginAlertEntity) {
        binding?.apply {
            // Does anything only when is_alert is 1. It fills in the coin amount, wires close and
            // login taps, shows the card and enables the scroll-driven show and hide.
            if (alertEntity.is_alert == 1) {
                needUpdateLoginGuide = true
                includeLoginGuide.tvContent.text =
                    getString(2131952042, alertEntity.prize_coin.toString())

                includeLoginGuide.ivClose.setOnClickListener {
                    onLoginGuideCloseClick(this, it)
                }
                includeLoginGuide.clLoginGuide.setOnClickListener {
                    onLoginGuideLoginClick(it)
                }
                includeLoginGuide.clLoginGuide.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 懸浮視圖顯示方法
     */
    private fun showFloatingView() {
        // Nothing happens unless a login alert is active. The slide-in runs only when the card is
        // GONE, and isShowingFloatingView blocks further starts until the scroll listener resets
        // it on idle or drag.
        if (needUpdateLoginGuide) {
            binding?.apply {
                // 如果懸浮窗當前不可見，則開始顯示動畫
                if (includeLoginGuide.clLoginGuide.visibility == View.GONE) {
                    isShowingFloatingView = true

                    // 計算從螢幕底部移動到當前y座標所需的距離
                    // 這個距離等於懸浮窗的高度加上底部邊距
                    val translateValue =
                        includeLoginGuide.clLoginGuide.height.toFloat() + ((includeLoginGuide.clLoginGuide.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)

                    // 創建從底部滑動到當前位置的動畫
                    // 參數說明：
                    // - 0f, 0f: x軸起始和結束位置不變
                    // - translateValue, 0f: y軸從底部移動到目標位置
                    val transAppear =
                        TranslateAnimation(
                            0f,
                            0f,
                            translateValue,
                            0f
                        )
                    transAppear.duration = 500

                    // 使用減速插值器，開始時快結束時慢
                    transAppear.interpolator = DecelerateInterpolator()
                    transAppear.startOffset = 0

                    // 設定動畫監聽器
                    transAppear.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}
                        override fun onAnimationRepeat(animation: Animation) {}
                        override fun onAnimationEnd(animation: Animation) {}
                    })
                    // 啟動動畫效果
                    includeLoginGuide.clLoginGuide.startAnimation(transAppear)
                }

                // 無論是否播放動畫，都要確保視圖狀態正確
                // 這裡設為 VISIBLE 確保懸浮窗最終可見
                includeLoginGuide.clLoginGuide.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each time the fragment becomes visible again, both lists reload from page one.
     */
    override fun runOnHiddenChanged(currentFragmentIsShowing: Boolean) {
        super.runOnHiddenChanged(currentFragmentIsShowing)
        if (currentFragmentIsShowing) {
            currentPageIndex = 1
            requestData()
        }
    }

    /**
     * Two coroutines run while the fragment is resumed. State snapshots are deduplicated, and any
     * snapshot whose is_load_finish is not true (null included) is skipped. Finished snapshots set
     * the page view to CONTENT and then apply sign, history, followed and login alert data in that
     * order, each only when present.
     */
    override fun collectState() {
        lifecycleScope.launchWhenResumed {
            // 監聽頁面狀態
            viewModel?.state
                ?.flowWithLifecycle(lifecycle)
                ?.distinctUntilChanged()
                ?.collect {

                    if (it.is_load_finish != true) {
                        return@collect
                    }

                    binding?.apply {
                        handleStateView(multiStateView, MultiStateView.ViewState.CONTENT)
                    }

                    it.signListEntity?.run {
                        setSignState(this)
                    }

                    it.recentlyWatchedListEntity?.run {
                        setRecentlyListData(this)
                    }

                    it.watchingListEntity?.run {
                        setWatchingListData(this)
                    }

                    it.show_login_alert?.run {
                        showLoginGuideLayout(this)
                    }
                }
        }
        // Errors, the sign dialog and subscribe results come as events.
        lifecycleScope.launchWhenResumed {
            viewModel?.events?.collect(WatchingStateObserver<WatchingState>(this@WatchingFragment))
        }
    }

    override fun onResume() {
        super.onResume()
        // Marks this fragment as showing every time it resumes.
        setCurrentFragmentIsShowing(true)
    }

    override fun initData() {
        super.initData()

        binding?.apply {
            // 设置状态栏高度
            val statusBarParams = viewStatus.layoutParams
            // Sizes the spacer view to the status bar height so the content starts below it.
            statusBarParams.height = ImmersionBar.getStatusBarHeight(requireActivity() as Context)
            viewStatus.layoutParams = statusBarParams
            // Adapters are attached before any request, so the first responses land in lists that
            // are already bound.
            rcvRecentlyWatched.adapter = recentlyWatchedAdapter

            rcvMyWatching.adapter = watchingListAdapter
        }

        // 获取登录签到数据
        viewModel?.dispatchIntent(WatchingIntent.GetSignList(false))
        // 初始化首页数据
        requestData()
        viewModel?.dispatchIntent(WatchingIntent.GetLoginAlert)
    }

    override fun initListener() {
        super.initListener()
        // region UI 监听
        binding?.apply {
            // Each retry button is looked up by id inside its state view; if the view or the
            // button is missing, the safe calls skip wiring it.
            multiStateView.getView(MultiStateView.ViewState.ERROR)?.apply {
                this.findViewById<TextView>(R.id.tv_retry)?.setOnClickListener {
                    onErrorRetryClick(it)
                }
            }
            multiStateView.getView(MultiStateView.ViewState.EMPTY)?.apply {
                this.findViewById<TextView>(R.id.tv_retry)?.setOnClickListener {
                    onEmptyRetryClick(it)
                }
            }
            multiStateViewWatching.getView(MultiStateView.ViewState.EMPTY)?.apply {
                this.findViewById<TextView>(R.id.tv_retry)?.setOnClickListener {
                    onWatchingListenerClick(it)
                }
            }
            multiStateViewWatching.getView(MultiStateView.ViewState.ERROR)?.apply {
                this.findViewById<TextView>(R.id.tv_retry)?.setOnClickListener {
                    onRefreshDataClick(it)
                }
            }
            // The same error view also has a tv_watching button, which leads to feedback instead
            // of retrying.
            multiStateViewWatching.getView(MultiStateView.ViewState.ERROR)?.apply {
                this.findViewById<TextView>(R.id.tv_watching)?.setOnClickListener {
                    onFeedbackClick(it)
                }
            }

            refreshLayout.setOnRefreshListener {
                onRefreshListener(it)
            }

            refreshLayout.setOnLoadMoreListener {
                onLoadMoreListener(it)
            }

            // 依滑動方向顯示或隱藏懸浮視圖
            rcvMyWatching.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    when (newState) {
                        // Each new drag or stop resets the counter and both animation flags, which
                        // allows one hide or show for the next gesture.
                        RecyclerView.SCROLL_STATE_IDLE, RecyclerView.SCROLL_STATE_DRAGGING -> {
                            // 空闲或拖拽时重置位移计数器和动画状态
                            scrollDistance = 0
                            isShowingFloatingView = false
                            isHidingFloatingView = false
                        }

                    }
                }

                var scrollDistance = 0
                val hideFloatingDistance = 30

                // Example: dy values of 12, 12 and 9 add up to 33, so hideFloatingView runs on the
                // third callback. A dy of 0 goes to the upward branch but adds nothing.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                    if (dy > 0) {
                        // 向下滚动时隐藏悬浮视图
                        scrollDistance += dy
                        // 当滚动距离超过设定阈值且没有正在进行隐藏动画时，执行隐藏
                        if (scrollDistance >= hideFloatingDistance && !isHidingFloatingView) {
                            hideFloatingView()
                        }

                    } else {
                        // 向上滚动时显示悬浮视图
                        scrollDistance += Math.abs(dy)
                        // 只有在滚动距离超过阈值且没有正在进行显示动画时才触发
                        if (scrollDistance >= hideFloatingDistance && !isShowingFloatingView) {
                            showFloatingView()
                        }
                    }
                }
            })
        }
        recentlyWatchedAdapter.setOnItemClickListener { adapter, view, position ->
            onHistoryItemClick(adapter, view, position)
        }

        watchingListAdapter.setOnItemClickListener { adapter, view, position ->
            onSeriesItemClick(
                adapter,
                view,
                position
            )
        }
        // The child view iv_download on a followed row opens the unfollow confirmation.
        watchingListAdapter.addOnItemChildClickListener(
            R.id.iv_download
        ) { adapter, view, position ->
            onUnsubscribeClick(adapter, view, position)
        }

        // endregion UI 监听
    }

    /**
     * Each bus key is observed with this fragment as lifecycle owner, and every payload is cast to
     * the event type expected for its key.
     */
    override fun createObserver() {
        super.createObserver()
        // 订阅剧集状态改变
        LiveEventBus
            .get<Any>("subscribeEvent")
            .observe(this) { event: Any ->
                event as UnsubscribeEvent

                // unSub set means reload page one; otherwise the matching row is removed locally
                // in the same way as the dialog callback.
                if (event.unSub) {
                    currentPageIndex = 1
                    requestData(hasHistory = false, hasFollowing = true)
                } else {
                    var index = -1
                    watchingListAdapter.items.forEachIndexed { position, item ->
                        if (item.series_id == event.seriesId) {
                            index = position
                        }
                    }

                    if (index != -1) {
                        watchingListAdapter.removeAt(index)

                        if (watchingListAdapter.items.isEmpty()) {
                            hasFollowData = false
                            checkStatusView()

                            binding?.apply {
                                multiStateViewWatching.viewState = MultiStateView.ViewState.EMPTY
                            }
                        }
                    }
                }
            }

        // 签到状态改变
        LiveEventBus
            .get<Any>("signEvent")
            .observe(this) { event: Any ->
                event as SignEvent

                // Passes the sign event's type, draw and sign flags on to updateSignState.
                updateSignState(event.type, event.isDraw, event.isSign)
            }

        // 观察登录状态改变
        LiveEventBus
            .get<Any>("loginEvent")
            .observe(this) { event: Any ->
                event as LoginStateEvent
                // After login the visible guide card is hidden, and needUpdateLoginGuide is
                // cleared so that scrolling no longer brings it back.
                if (event.isLogin) {
                    binding?.apply {
                        // 已登录时隐藏登录引导
                        if (includeLoginGuide.clLoginGuide.visibility == View.VISIBLE) {
                            needUpdateLoginGuide = false
                            includeLoginGuide.clLoginGuide.visibility = View.GONE
                        }
                    }
                }
            }
    }

    private fun updateSignState(type: Int, isDraw: Boolean, isSign: Boolean) {}

    /**
     * Lets the host react to the retry tap in the followed list's empty view.
     */
    interface WatchingListener {
        fun onWatchingClick()
    }

    fun setWatchingListener(watchingListener: WatchingListener) {
        this@WatchingFragment.watchingListener = watchingListener
    }

    /**
     * 懸浮視圖動畫狀態標記
     */
    private var isShowingFloatingView = false
    /**
     * Set when a hide animation starts, and cleared when it ends or when the scroll state changes.
     */
    private var isHidingFloatingView = false
    private fun onLoginGuideCloseClick(binding: FragmentWatchingBinding, view: View) {
        binding.apply {
            // Clearing the flag stops both scroll handlers from animating the card again after the
            // user closes it.
            needUpdateLoginGuide = false
            includeLoginGuide.clLoginGuide.visibility = View.GONE
        }
    }
    private fun onLoginGuideLoginClick(view: View) {
        requireActivity().apply {
            // 跳转登录页面
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }
    /**
     * Becomes true once a login alert is shown, and gates the animations in showFloatingView and
     * hideFloatingView.
     */
    private var needUpdateLoginGuide = false

    override fun initBinding(): FragmentWatchingBinding {
        // Inflated without a parent view group.
        return FragmentWatchingBinding.inflate(layoutInflater)
    }
}
