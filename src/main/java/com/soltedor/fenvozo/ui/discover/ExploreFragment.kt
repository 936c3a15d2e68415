/*
 * Runs a paged short-video feed in `videoListView`. At startup it shows, once, a first page cached
 * in MMKV under "for_you_data_cache", then clears that entry; with no cache it asks `DiscoverVM`
 * for page 1. ViewModel state reaches the fragment through `StateCollector`, and list callbacks go
 * through `DiscoverLoadDataListener` and `ExplorePlayerListener`, all built around this fragment.
 * Loaded pages end in `setData`, which turns `PromotionEntity` rows into `VideoInfo` and either
 * replaces or extends the list. LiveEventBus events update follow and like marks, open the play
 * page, or reload the first page. The lifecycle callbacks move the player in and out of background
 * and toggle window flags.
 */
package com.soltedor.fenvozo.ui.discover

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.FragmentExploreBinding
import com.soltedor.fenvozo.ui.discover.viewmodel.DiscoverVM
import com.soltedor.fenvozo.ui.mine.activity.FeedbackActivity
import com.soltedor.network.entity.CollectResultEntity
import com.soltedor.network.entity.DiscoverListEntity
import com.soltedor.network.entity.PromotionEntity
import com.soltedor.network.entity.VideoDetailEntity
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.kennyc.view.MultiStateView

import com.soltedor.fenvozo.event.DramaRecommendClickEvent
import com.soltedor.fenvozo.event.DramaSectionClickEvent
import com.soltedor.fenvozo.event.FollowAllEvent
import com.soltedor.fenvozo.event.SubscribeEvent as FollowEvent
import com.soltedor.fenvozo.event.LikeEvent
import com.soltedor.fenvozo.event.RefreshHomeDataEvent as LoginEvent
import com.soltedor.fenvozo.event.ExplorePlayAbleEvent as PlayAbleStateEvent
import com.soltedor.fenvozo.event.LoginEvent as RefreshHomeEvent
import com.soltedor.fenvozo.event.SubscribeEvent
import com.soltedor.fenvozo.event.UpgradeShowingEvent
import com.soltedor.fenvozo.ui.discover.action.DiscoverViewIntent as DiscoverIntent
import com.soltedor.fenvozo.ui.player.aliyun.bean.VideoInfo

class ExploreFragment : BaseVMFragment<FragmentExploreBinding, DiscoverVM>() {

    companion object

    /**
     * Set to true just before a `LoadPage` dispatch, so a retry tap or bus event is ignored while
     * it is true. It is `internal`, so other classes in the module, such as the ones given this
     * fragment, can read and reset it.
     */
    internal var requestingData = false
    /**
     * Starts at 1 and is reset to 1 by each first-page trigger. `setData` overwrites it with the
     * server's `paging.page_no`.
     */
    internal var curPageNo = 1
    /**
     * Used only to hide the pull-to-refresh indicator when a first page arrives in `setData`.
     */
    private var itemSelectListener: ItemSelectListener? = null
    private var curSeriesInfo: VideoDetailEntity? = null
    private var isGetSeriesShareInfo = false

    override fun initBinding(): FragmentExploreBinding {
        return FragmentExploreBinding.inflate(layoutInflater)
    }
    override fun initData() {
        super.initData()
        // Sizes the `viewStatus` spacer to the status bar height, so the feed starts below the
        // status bar.
        val statusBarHeight = ImmersionBar.getStatusBarHeight(requireActivity() as Context)
        binding?.viewStatus?.layoutParams =
            binding?.viewStatus?.layoutParams?.apply { height = statusBarHeight }

        /* ForYou缓存数据 */
        val infoStr = MMKVUtil.decodeString("for_you_data_cache", "")
        // An empty string is the decode default, meaning nothing was cached. A non-empty value is
        // parsed as a whole `DiscoverListEntity` and treated as an already finished first-page
        // load.
        if (infoStr.isNotEmpty()) {
            val entity = Gson().fromJson(
                infoStr,
                DiscoverListEntity::class.java
            )
            // No request was made on this path, so the flag is left clear for the next trigger.
            requestingData = false
            // A non-empty cached list is passed with `isLoadMore` false, so it replaces the list
            // contents. An empty or null list shows the EMPTY layout instead.
            if (entity.list != null && entity.list.size > 0) {
                handleStateView(binding!!.multiStateView, MultiStateView.ViewState.CONTENT)
                setData(entity, false)
            } else {
                handleStateView(binding!!.multiStateView, MultiStateView.ViewState.EMPTY)
            }
            //清空上次保存的数据
            MMKVUtil.encode("for_you_data_cache", "")
        } else {
            //未在请求中时拉取第一页数据
            if (!requestingData) {
                // Raised before dispatching, so an event arriving while page 1 loads does not send
                // a second request.
                requestingData = true
                viewModel?.dispatchIntent(
                    DiscoverIntent.LoadPage(curPageNo)
                )
            }
        }

        binding?.videoListView?.openLoopPlay(false)

        // Marked on every `initData` call, not only the first one.
        MMKVUtil.encode("not_first_launch_app", true)
    }

    override fun initListener() {
        super.initListener()
        binding?.apply {
            // The ERROR and EMPTY layouts each hold their own `refresh_try` button. `getView` or
            // `findViewById` may give null, so a missing view simply gets no listener.
            multiStateView.getView(MultiStateView.ViewState.ERROR)?.findViewById<TextView>(R.id.refresh_try)
                ?.setOnClickListener { onErrorRetryClick(it) }
            multiStateView.getView(MultiStateView.ViewState.EMPTY)?.findViewById<TextView>(R.id.refresh_try)
                ?.setOnClickListener { onEmptyRetryClick(it) }
            multiStateView.getView(MultiStateView.ViewState.ERROR)
                ?.findViewById<TextView>(R.id.customer_service)
                ?.setOnClickListener { onFeedbackClick(it) }
            // A new `DiscoverLoadDataListener` is created for each of the three roles: load-data,
            // page and server-request listener.
            videoListView.setOnLoadDataListener(DiscoverLoadDataListener(this@ExploreFragment))
            videoListView.setOnPageListener(DiscoverLoadDataListener(this@ExploreFragment))
            videoListView.setOnServerRequestListener(DiscoverLoadDataListener(this@ExploreFragment))
            videoListView.setOnPlayerListener(ExplorePlayerListener(this@ExploreFragment))
        }
    }

    /**
     * signEvent 事件监听，刷新推荐数据
     */
    private fun onSubscribeEvent(event: SubscribeEvent) {
        // Unlike the `LoadPage` paths, this dispatch ignores `requestingData` and leaves
        // `curPageNo` unchanged.
        viewModel?.dispatchIntent(
            DiscoverIntent.Refresh
        )
    }

    /**
     * 是否允许播放
     *
     */
    private fun onPlayAbleStateChanged(event: PlayAbleStateEvent) {
        // The play-able flag is applied only while the content layout is showing. In the loading,
        // empty or error state the event is dropped, not stored.
        if (binding?.multiStateView?.viewState == MultiStateView.ViewState.CONTENT) {
            binding?.videoListView?.setPlayAble(event.playAble)
        }
    }

    /**
     * 升级弹窗显示状态
     *
     */
    private fun onUpgradeShowingChanged(event: UpgradeShowingEvent) {
        if (event.isShowing) {
            binding?.videoListView?.setUpgradeShowing(true)
        } else {
            binding?.videoListView?.setUpgradeShowing(false)
        }
    }

    /**
     * 首页刷新数据事件，type 为 1 时重新拉取第一页
     *
     */
    private fun onLoginEvent(event: LoginEvent) {
        // Receives the `RefreshHomeDataEvent` type through its alias. Only `type` 1 triggers a
        // reload; any other value is ignored.
        if (event.type == 1) {
            curPageNo = 1
            if (!requestingData) {
                requestingData = true
                viewModel?.dispatchIntent(
                    DiscoverIntent.LoadPage(curPageNo)
                )
            }
        }
    }

    /**
     * 登录事件，重新拉取第一页
     *
     */
    private fun onRefreshHomeEvent(event: RefreshHomeEvent) {
        // Receives the `LoginEvent` type through its alias, and always restarts from page 1.
        curPageNo = 1
        if (!requestingData) {
            requestingData = true
            viewModel?.dispatchIntent(
                DiscoverIntent.LoadPage(curPageNo)
            )
        }
    }

    /**
     * 剧集点击事件
     */
    private fun onDramaSectionClick(event: DramaSectionClickEvent) {
        handleDramaSectionClick(event)
    }

    /**
     * 横版剧集点击事件
     */
    private fun onDramaRecommendClick(event: DramaRecommendClickEvent) {
        handleDramaRecommendClick(event)
    }

    /**
     * 列表删除收藏后批量更新收藏状态
     */
    private fun onAllFollowStateChanged(event: FollowAllEvent) {
        binding?.videoListView?.updateAllFollowState(event.list, 1, false)
    }

    /**
     * 订阅/取消订阅后更新收藏状态
     */
    private fun onFollowStateChanged(event: FollowEvent) {
        // Wraps the single series in a one-element list so the list-wide update method can be
        // reused. A cancel is passed as 0 and a follow as 1.
        binding?.videoListView?.updateFollowState(
            mutableListOf(CollectResultEntity(event.seriesId, event.resultState)),
            if (event.isCancel) 0 else 1, false
        )
    }

    /**
     * 点赞后更新状态
     */
    private fun onLikeStateChanged(event: LikeEvent) {
        // The like flag is passed as 1 or 0, together with the server-formatted count string.
        binding?.videoListView?.updateLikeState(
            event.sectionId, event.likeNumStr, if (event.isLike) 1 else 0, false
        )
    }

    fun setItemSelectListener(listener: ItemSelectListener) {
        this.itemSelectListener = listener
    }

    /**
     * for_you反馈点击
     */
    private fun onFeedbackClick(view: View) {
        val activity: FragmentActivity = requireActivity()
        val intent = Intent(activity, FeedbackActivity::class.java)
        intent.putExtra("show_restore_help", false)
        activity.startActivity(intent)
    }

    /**
     * for_you空数据刷新
     */
    private fun onEmptyRetryClick(view: View) {
        // `curPageNo` is set to 1 even when a load is already running and the dispatch below is
        // skipped.
        curPageNo = 1
        /* 拉取推荐数据 */
        if (!requestingData) {
            requestingData = true
            viewModel?.dispatchIntent(
                DiscoverIntent.LoadPage(curPageNo)
            )
        }
    }

    /**
     * for_you加载异常刷新
     */
    private fun onErrorRetryClick(view: View) {
        curPageNo = 1
        /* 拉取推荐数据 */
        if (!requestingData) {
            requestingData = true
            viewModel?.dispatchIntent(
                DiscoverIntent.LoadPage(curPageNo)
            )
        }
    }

    /**
     * 横版剧点击处理
     *
     */
    private fun handleDramaRecommendClick(event: DramaRecommendClickEvent) {
        // Only events with source "for_you" are handled; all others are ignored. `isClicked`
        // selects between the two `fromPage` codes passed to the play page.
        if (event.source == "for_you") {
            if (event.isClicked) {
                NavigationHelper.openPlayPage(requireActivity(), event.seriesId, fromPage = "42")
            } else {
                NavigationHelper.openPlayPage(requireActivity(), event.seriesId, fromPage = "44")
            }
        }
    }

    /**
     * 剧集点击处理
     *
     */
    private fun handleDramaSectionClick(event: DramaSectionClickEvent) {
        // "play_page" is an explicit no-op. Any other source not listed here also does nothing.
        when (event.source) {
            /* do nothing */
            "play_page" -> {}

            "for_you" -> {
                if (event.isClicked) {
                    NavigationHelper.openPlayPage(requireActivity(), event.seriesId, event.seriesNo, fromPage = "41")
                } else {
                    NavigationHelper.openPlayPage(requireActivity(), event.seriesId, event.seriesNo, fromPage = "43")
                }
            }
        }
    }

    /**
     * 拉取数据后多状态页面展示
     *
     */
    override fun handleStateView(view: MultiStateView, state: MultiStateView.ViewState) {
        // Each of the four known states maps to the same state on the view. Any other state leaves
        // the view unchanged.
        when (state) {
            MultiStateView.ViewState.LOADING -> {
                view.setViewState(MultiStateView.ViewState.LOADING)
            }

            MultiStateView.ViewState.CONTENT -> {
                view.setViewState(MultiStateView.ViewState.CONTENT)
            }

            MultiStateView.ViewState.EMPTY -> {
                view.setViewState(MultiStateView.ViewState.EMPTY)
            }

            MultiStateView.ViewState.ERROR -> {
                view.setViewState(MultiStateView.ViewState.ERROR)
            }

            else -> {}
        }
    }

    internal fun setData(data: DiscoverListEntity, isLoadMore: Boolean) {
        // Taken from the response, so a load-more response moves `curPageNo` forward for the next
        // page request.
        curPageNo = data.paging.page_no
        binding?.let {
            val videoInfoList = mutableListOf<VideoInfo>()
            // This iterates data.list before the null check below, and a null list is skipped here
            // so that branch is still reached.
            data.list?.forEach { d -> videoInfoList.add(setData2VideoInfo(d)) }
            // For a load-more, an empty page only marks the end of the list. A short page is still
            // appended but also marks the end. For example, with `page_size` 10 and 7 items, all 7
            // are added and `setNoMoreData(true)` is called.
            if (isLoadMore) {
                if (data.list.isNullOrEmpty()) {
                    binding!!.videoListView.setNoMoreData(true)
                } else {
                    if (data.list.size < data.paging.page_size) {
                        binding!!.videoListView.setNoMoreData(true)
                    }
                    binding!!.videoListView.addSources(videoInfoList)
                }
            } else {
                // A first-page result always clears the refresh indicator, whether it brings rows
                // or not. It then replaces the list contents, or shows EMPTY when there are none.
                itemSelectListener?.hideRefreshLoading()
                if (!data.list.isNullOrEmpty()) {
                    binding!!.videoListView.loadSources(videoInfoList)
                    binding?.apply {
                        multiStateView.let { handleStateView(it, MultiStateView.ViewState.CONTENT) }
                    }
                } else {
                    binding?.apply {
                        multiStateView.let { handleStateView(it, MultiStateView.ViewState.EMPTY) }
                    }
                }
            }
        }
    }

    /**
     * Copies the display, playback, like and collect fields of one promotion row into a fresh
     * `VideoInfo` for `videoListView`.
     */
    private fun setData2VideoInfo(data: PromotionEntity): VideoInfo {
        val temp = VideoInfo()
        temp.seriesId = data.series_id
        temp.seriesName = data.series_name
        temp.cover = data.cover
        temp.description = data.description
        temp.sectionId = data.section_id
        temp.seriesNo = data.series_no
        temp.videoUrl = data.video_url
        temp.videoType = data.video_type
        temp.isLike = data.is_like
        temp.isCollect = data.is_collect
        temp.likeNum = data.like_num
        temp.likeNumStr = data.like_num_str
        val collectNum = data.collect_num
        temp.collectNumStr = data.collect_num_str
        val progress = data.progress
        val uuid = data.UUID
        temp.whichPage = data.whichPage
        temp.isFirst = data.is_first
        val seriesCover = data.series_cover
        return temp
    }

    override fun collectState() {
        // Collection runs in the fragment's `lifecycleScope`, so it stops when that scope is
        // cancelled. Each emitted state is handed to `StateCollector`.
        lifecycleScope.launch {
            viewModel?.state?.collect(StateCollector(this@ExploreFragment))
        }
    }

    override fun createObserver() {
        super.createObserver()

        //订阅/取关事件
        LiveEventBus.get("subscribeEvent", FollowEvent::class.java).observe(this, ::onFollowStateChanged)

        //点赞/取消点赞事件
        LiveEventBus.get("likeEvent", LikeEvent::class.java).observe(this, ::onLikeStateChanged)

        // Uses the same event class as the follow subscription above, but on the "signEvent" key,
        // where it refreshes the feed instead of updating follow state.
        LiveEventBus.get("signEvent", SubscribeEvent::class.java).observe(this, ::onSubscribeEvent)

        //是否允许播放
        LiveEventBus.get("explore_change_play_able_state", PlayAbleStateEvent::class.java).observe(this, ::onPlayAbleStateChanged)

        //升级弹窗显示状态
        LiveEventBus.get("upgrade_is_showing", UpgradeShowingEvent::class.java).observe(this, ::onUpgradeShowingChanged)

        //接收首页刷新数据事件
        LiveEventBus.get("refresh_home_data", LoginEvent::class.java).observe(this, ::onLoginEvent)

        //接收登录广播
        LiveEventBus.get("loginEvent", RefreshHomeEvent::class.java).observe(this, ::onRefreshHomeEvent)

        //剧集点击事件
        LiveEventBus.get("drama_section_click", DramaSectionClickEvent::class.java).observe(this, ::onDramaSectionClick)

        //横版剧点击事件
        LiveEventBus.get("drama_recommend_click", DramaRecommendClickEvent::class.java).observe(this, ::onDramaRecommendClick)

        //接收列表删除收藏事件
        LiveEventBus.get("my_list_follow_delete_event", FollowAllEvent::class.java).observe(this, ::onAllFollowStateChanged)
    }

    override fun onPause() {
        super.onPause()
        binding?.apply {
            // Pauses playback, then drops keep-screen-on and the secure-window flag, so other
            // screens of the activity do not inherit them.
            videoListView.setOnBackground(true)
            requireActivity().window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            requireActivity().window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    override fun onResume() {
        super.onResume()
        // Playback resumes and the player view is rebound only while content is shown and no
        // fragment tagged "shareDialog" is present in `parentFragmentManager`.
        if (binding?.multiStateView?.viewState == MultiStateView.ViewState.CONTENT) {
            if (parentFragmentManager.findFragmentByTag("shareDialog") == null) {
                binding?.videoListView?.setOnBackground(false)
                binding?.videoListView?.reBindPlayerViewAfterResume()
            }
        }
        // Re-added on every resume, whatever the feed state: keep the screen on during playback,
        // and mark the window secure so its content is kept out of screenshots and non-secure
        // displays.
        requireActivity().window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        requireActivity().window.addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE)
        checkNotificationOpen()
    }

    override fun onStop() {
        super.onStop()
        // Marks the player as backgrounded again at stop, in addition to the call in `onPause`.
        binding?.videoListView?.setOnBackground(true)
    }

    private fun checkNotificationOpen() {
        if (NotificationManagerCompat.from(requireActivity()).areNotificationsEnabled()) {
            binding?.apply {

            }
        }
    }
}
