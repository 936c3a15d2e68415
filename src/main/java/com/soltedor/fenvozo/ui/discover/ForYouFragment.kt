/*
 * Shows a vertically paged short-video feed and keeps it filled from the view model, a one-shot
 * cached page, and a reshuffled copy of already loaded items once the server has no more. Pages
 * are requested through refreshData, which sends a RefreshIntent. State comes back through a
 * ForYouStateCollector that is given this fragment, and setData turns each list into VideoItem
 * models, each with a VideoDetailInfo ext. Playback events and local broadcasts from the page
 * layers drive analytics, follow toggling and the move to the player page. Before opening the
 * player, the fragment stores the current item in the companion fields. onResume reconciles that
 * item with the feed and then clears both fields. Refresh and load-more share mCurPageNo and the
 * mRequestingData guard.
 */
package com.soltedor.fenvozo.ui.discover

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.base.util.AppUtils
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.NativeAdListener
import com.soltedor.fenvozo.ad.NativeAdManager
import com.soltedor.fenvozo.ad.NativeAdManager.LoadingState
import com.soltedor.fenvozo.databinding.FragmentForYouDiscoverBinding
import com.soltedor.fenvozo.event.appevent.AppEventContext
import com.soltedor.fenvozo.event.appevent.AppEventSender
import com.soltedor.fenvozo.ui.discover.viewmodel.DiscoverVM
import com.soltedor.fenvozo.ui.home.activity.SearchActivity
import com.soltedor.fenvozo.ui.main.MainActivity
import com.soltedor.fenvozo.ui.mine.activity.FeedbackActivity
import com.soltedor.fenvozo.ui.player.utils.PlayerEventUtils
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer.AreaClickType
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.shortvideo.ShortVideoPageView
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.shortvideo.ShortVideoSceneView
import com.soltedor.network.entity.AppConfigEntity
import com.soltedor.network.entity.DiscoverListEntity
import com.soltedor.network.entity.OtherExt
import com.soltedor.network.entity.VideoDetailInfo
import com.soltedor.network.entity.VideoItem
import com.bytedance.playerkit.player.Player
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.kennyc.view.MultiStateView

import kotlinx.coroutines.launch

import com.soltedor.fenvozo.event.MyListFollowDeleteEvent as CollectEvent
import com.soltedor.fenvozo.event.SignStateEvent as SignEvent

import com.soltedor.fenvozo.ui.discover.action.DiscoverViewIntent.EventTrack as ExploreIntent
import com.soltedor.fenvozo.ui.discover.action.DiscoverViewIntent.ChangeFollow as FollowIntent
import com.soltedor.fenvozo.ui.discover.action.DiscoverViewIntent.Companion.RefreshPage as RefreshIntent

import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.navigation.EventBus

class ForYouFragment: BaseVMFragment<FragmentForYouDiscoverBinding, DiscoverVM>() {

    /**
     * Static fields other screens can read as plain Java statics. onToPlayPageByAction sets
     * isForYouPage and forYouVideoItem just before opening the player, and every pass through
     * onResume resets both.
     */
    companion object {
        /**
         * True from the hand-off to the player page until the next onResume.
         */
        @JvmField
        var isForYouPage = false
        /**
         * Set by runOnHiddenChanged and by onResume when content is visible. The playback listener
         * drops every event while this is false.
         */
        @JvmField
        var isForYouForeground = false
        /**
         * The item handed to the player page. On return, onResume compares it with the feed's
         * current item to decide whether to replace or re-source it.
         */
        @JvmField
        var forYouVideoItem: VideoItem? = null
    }

    /**
     * Copied from is_default on each response and sent back with every RefreshIntent. It stays -1
     * until the first page is applied.
     */
    private var isDefault = -1
    /**
     * Millisecond timestamp taken when the playing event starts a session. restorePlayerHeartbeat
     * does nothing while it is still 0.
     */
    private var mSessionId = 0L
    /**
     * Created and registered once by registerBroadcast. It is set back to null in onDestroyView,
     * so a new view can register again.
     */
    private var mBroadcastReceiver: BroadcastReceiver? = null
    /**
     * Built in initAdConfig and passed to preloadAd after every list that replaces the feed.
     */
    private var adListenerAdapter: NativeAdListener? = null

    /**
     * 上一条是广告时删除它
     */
    private fun deletePreNativeAdItem() {
        // Looks one position behind the current page. On the first page the index is -1, so the
        // method returns.
        val prePos = mCurrentPos.minus(1)
        if (prePos < 0) return
        val item = mPageView?.getItem(prePos)
        // An item counts as an ad only when it has a non-empty placementId. Ordinary feed items
        // built in setData never set one.
        if (item?.placementId?.isNotEmpty() == true) {
            mPageView?.deleteItem(prePos)
            val adManager = NativeAdManager.instance
            // A load already in flight is left alone. Otherwise the old ad reference is dropped
            // and a fresh preload starts, using the activity and listener stored on the manager.
            // If the manager has no activity, nothing is preloaded.
            if (adManager.loadingState != LoadingState.LOADING) {
                adManager.loadingState = LoadingState.DEFAULT
                adManager.adReference?.clear()
                adManager.activity?.let {
                    adManager.preloadAd(
                        it,
                        adManager.listener
                    )
                }
            }
        }
    }

    /**
     * Guard for refreshData. While true, further refresh or load-more requests are dropped instead
     * of queued.
     */
    internal var mRequestingData: Boolean = false
    /**
     * Starts at 1. Refresh and retry set it to 1, load-more increments it, and setData overwrites
     * it with the page number the server reports.
     */
    internal var mCurPageNo = 1
    /**
     * Snapshot of loaded items that is reused once the server returns an empty page. It is cleared
     * whenever page 1 is applied, so a full refresh re-enables real paging.
     */
    private val mFinalMoreData: MutableList<VideoItem> = mutableListOf()

    /**
     * The getters below read through binding on every access. They yield null after the view is
     * gone, and mCurrentPos falls back to 0.
     */
    private val mCurrentItem: VideoItem?
        get() = mPageView?.currentItemModel
    private val mDetail: VideoDetailInfo?
        get() = VideoItem.getExt(mCurrentItem)?.detail
    internal val mCurrentPos: Int
        get() = mPageView?.currentItem ?: 0
    internal val mPageView: ShortVideoPageView?
        get() = binding?.svSceneView?.pageView()
    internal val mSceneView: ShortVideoSceneView?
        get() = binding?.svSceneView

    /**
     * Changed only by runOnHiddenChanged. It starts false, so onResume does not resume playback
     * until the fragment has been reported as shown at least once.
     */
    private var isFragmentIsShowing = false

    /**
     * Keep-screen-on and FLAG_SECURE are always set or cleared together. FLAG_SECURE blocks
     * screenshots and display on non-secure screens while the feed is visible. Without a binding,
     * nothing changes.
     */
    private fun handleWindow(isStart: Boolean = false) {
        binding ?: return
        if (isStart) {
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    override fun initBinding() : FragmentForYouDiscoverBinding {
        return FragmentForYouDiscoverBinding.inflate(layoutInflater)
    }

    override fun collectState() {
        // lifecycleScope follows the fragment, not its view, so collection can outlive a destroyed
        // view. Handlers therefore go through the nullable binding.
        lifecycleScope.launch {
            viewModel?.run {
                state.collect(ForYouStateCollector(this@ForYouFragment))
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Keeps the reward entry in the top bar in step with sign-in changes made elsewhere.
        EventBus.get("sign_state_event", SignEvent::class.java).observe(this) { event: SignEvent ->
            setSignData(event.isSign, event.rewardValue)
        }
        // For each series removed from the user's list, only the first loaded item with that
        // series_id is updated. Series not currently in the feed are ignored.
        EventBus.get("my_list_follow_delete_event", CollectEvent::class.java).observe(this) { event: CollectEvent ->
            event.results.forEach { entity ->
                mPageView?.items?.find { item ->
                    item.series_id == entity.series_id
                }?.let { item ->
                    VideoItem.getExt(item)?.detail?.let { detail ->
                        detail.collect_num_str = entity.collect_num_str
                        // Forced to 0 rather than copied, because this event only reports
                        // removals. updateCollect then redraws the follow state.
                        detail.is_collect = 0
                        mPageView?.updateCollect()
                    }
                }
            }
        }
    }

    private fun initAdConfig() {
        AppUtils.getString("app_config", "")
        // The listener holds a reference to this fragment, so it should not be kept past the
        // fragment's lifetime.
        adListenerAdapter = ForYouAdListener(this@ForYouFragment)
    }

    /**
     * Uses requireActivity, so it must only run while the fragment is attached.
     */
    private fun loadAdAfterListData() {
        NativeAdManager.instance.preloadAd(
            requireActivity(),
            adListenerAdapter
        )
    }

    override fun initData() {
        super.initData()
        val context: Context = requireActivity()
        // Sizes the spacer view to the status bar height so the top bar sits below it in immersive
        // layout.
        val statusBarHeight = ImmersionBar.getStatusBarHeight(context)
        binding?.run {
            val layoutParams: ViewGroup.LayoutParams = viewStatus.layoutParams
            layoutParams.height = statusBarHeight
            viewStatus.layoutParams = layoutParams
            svSceneView.setRefreshEnabled(true)
            svSceneView.setLoadMoreEnabled(true)
            initAdConfig()
            // A cached first page, if any, is shown without a network call. The cache is then
            // overwritten with an empty string, so it is used only once. In that case refreshData
            // is not called, and new data waits for a user refresh.
            val cache = AppUtils.getString("for_you_data_cache", "")
            if (cache.isNotEmpty()) {
                val entity: DiscoverListEntity? = Gson().fromJson(cache, DiscoverListEntity::class.java)
                if (entity != null) {
                    // Content state is set before setData so the feed is visible while items are
                    // bound.
                    handleStateView(multiStateView, MultiStateView.ViewState.CONTENT)
                    setData(entity, false)
                } else {
                    handleStateView(multiStateView, MultiStateView.ViewState.EMPTY)
                }
                AppUtils.put("", "for_you_data_cache")
            } else {
                refreshData()
            }
        }
        // Hands the page view the fragment lifecycle so it can react to lifecycle changes itself.
        mPageView?.setLifeCycle(lifecycle)
        registerBroadcast()
        AppUtils.put(true, "not_first_launch_app")
        val hostActivity = activity
        // Only a MainActivity host provides the initial sign state. Any other host leaves the
        // reward views as laid out until a sign_state_event arrives.
        if (hostActivity is MainActivity) {
            setSignData(hostActivity.getTodayIsSign(), hostActivity.getTodayRewardValue())
        }
        val adManager = NativeAdManager.instance
        // Restores the app config from stored JSON only when the shared manager has none yet, so a
        // config already loaded elsewhere is not overwritten.
        if (adManager.appConfig == null) {
            val config = AppUtils.getString("app_other_config", "")
            if (config.isNotEmpty()) {
                adManager.appConfig = Gson().fromJson(config, AppConfigEntity::class.java)
            }
        }
        // Falls back to 3 when the config, its for_you_ad_config or its interval is missing.
        adPositionInterval = adManager.appConfig?.for_you_ad_config?.video_interval ?: 3
    }

    override fun initListener() {
        super.initListener()
        binding?.run {
            // Reports a click for the current series when there is one, then opens search with
            // empty keyword extras tagged as coming from this feed.
            ivSearch.setOnClickListener {
                mCurrentItem?.let { item ->
                    AppEventContext.trackClick(
                        "10120",
                        item.series_id.toString(),
                        "search",
                        "icon"
                    )
                }
                val activity = requireActivity()
                val intent = Intent(activity, SearchActivity::class.java)
                intent.putExtra("key_hot_word_list", "")
                intent.putExtra("key_cur_recommend_key_word", "")
                intent.putExtra("key_from_page", "for_you")
                activity.startActivity(intent)
            }
            // This image and the animated view below do the same work: a click event, a sign-in
            // event with a Unix time in seconds, then MainActivity opened on the rewards page with
            // nav_index -1.
            ivTaskReward.setOnClickListener {
                mCurrentItem?.let { item ->
                    AppEventContext.trackClick(
                        "10121",
                        item.series_id.toString(),
                        "rewards",
                        "icon"
                    )
                }
                viewModel?.dispatchIntent(ExploreIntent(
                    "home_page_sign_v2",
                    "click",
                    (System.currentTimeMillis() / 1000).toString(),
                    ""
                ))
                val activity = requireActivity()
                val intent = Intent(activity, MainActivity::class.java)
                intent.putExtra("which_page", "page_rewards")
                intent.putExtra("nav_index", -1)
                activity.startActivity(intent)
            }
            lavTaskReward.setOnClickListener {
                mCurrentItem?.let { item ->
                    AppEventContext.trackClick(
                        "10121",
                        item.series_id.toString(),
                        "rewards",
                        "icon"
                    )
                }
                viewModel?.dispatchIntent(ExploreIntent(
                    "home_page_sign_v2",
                    "click",
                    (System.currentTimeMillis() / 1000).toString(),
                    ""
                ))
                val activity = requireActivity()
                val intent = Intent(activity, MainActivity::class.java)
                intent.putExtra("which_page", "page_rewards")
                intent.putExtra("nav_index", -1)
                activity.startActivity(intent)
            }
            // The retry buttons in the error and empty states both restart paging from page 1.
            // Each is wired only if that state view exists and contains the button.
            multiStateView.getView(MultiStateView.ViewState.ERROR)?.let {
                it.findViewById<TextView>(R.id.tv_error_retry)?.let { retry ->
                    retry.setOnClickListener {
                        mCurPageNo = 1
                        refreshData()
                    }
                }
            }
            multiStateView.getView(MultiStateView.ViewState.EMPTY)?.let {
                it.findViewById<TextView>(R.id.tv_error_retry)?.let { retry ->
                    retry.setOnClickListener {
                        mCurPageNo = 1
                        refreshData()
                    }
                }
            }

            // The error state's feedback link opens the feedback screen without the restore help
            // section.
            multiStateView.getView(MultiStateView.ViewState.ERROR)?.let {
                it.findViewById<TextView>(R.id.tv_feedback)?.let { tip ->
                    tip.setOnClickListener {
                        val activity = requireActivity()
                        val intent = Intent(activity, FeedbackActivity::class.java)
                        intent.putExtra("show_restore_help", false)
                        activity.startActivity(intent)
                    }
                }
            }

            // Pull-to-refresh always starts again from page 1.
            mSceneView?.setOnRefreshListener {
                mCurPageNo = 1
                refreshData()
            }
            // Once the server has run out, the recycled snapshot is non-empty, and later load-more
            // calls append reshuffled items without any request. Example: page 4 comes back empty,
            // setData calls insetNoMoreData to fill the snapshot, and every load-more after that
            // skips refreshData.
            mSceneView?.setOnLoadMoreListener {
                if (mFinalMoreData.isNotEmpty()) {
                    insetNoMoreData()
                } else {
                    mCurPageNo++
                    refreshData()
                }
            }
            // Every branch is ignored unless the feed is in the foreground, so playback reported
            // while the player page is open is not counted here.
            mPageView?.addPlaybackListener { event ->
                if (!isForYouForeground) return@addPlaybackListener
                when (event.code()) {
                    2004 -> {
                        viewModel?.dispatchIntent(ExploreIntent(
                            "explore_page",
                            "play",
                            (System.currentTimeMillis() / 1000).toString(),
                            ""
                        ))
                        // Restarts the heartbeat for the current item under the session saved by
                        // the playing branch.
                        restorePlayerHeartbeat(mCurrentItem)
                    }
                    2005 -> {
                        PlayerEventUtils.setActTpe(3)
                    }
                    2008 -> {
                        // Treated as an automatic jump, so onToPlayPageByAction advances to the
                        // next episode when the video type allows it.
                        onToPlayPageByAction(true)
                    }
                    3004 -> {
                        // Acts only while the owning player is actually playing.
                        if (!event.owner(Player::class.java).isPlaying) {
                            return@addPlaybackListener
                        }
                        if (!isFragmentIsShowing) {
                            // Playback that starts while the fragment is hidden is paused at once.
                            // The session is still recorded below.
                            mPageView?.pause()
                        }
                        var seriesId = ""
                        mCurrentItem?.let { item ->
                            seriesId = item.series_id.toString()
                            // Each qualifying event starts a new session. The same id later lets
                            // restorePlayerHeartbeat resume that session.
                            mSessionId = System.currentTimeMillis()
                            PlayerEventUtils.setActTpe(1, item.series_id, item.series_no, item.video_duration, mSessionId)
                        }

                        // Sent with an empty series id when no item is current.
                        AppEventSender.sendElementEvent(
                            AppEventContext.buildElementEvent("10060", seriesId, null),
                            false
                        )
                    }
                    20001 -> {
                        // Hides the refresh spinner, then removes an ad left on the page just
                        // before the current one.
                        mSceneView?.dismissRefreshing()
                        deletePreNativeAdItem()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches registration in initData, so a new view can register its own receiver.
        unregisterBroadcast()
    }

    override fun onPause() {
        super.onPause()
        // Clears keep-screen-on and FLAG_SECURE whenever the host pauses, even if the fragment is
        // hidden.
        handleWindow(false)
    }

    override fun onResume() {
        super.onResume()
        // Playback and window flags are restored only when content is visible and the fragment is
        // shown. Otherwise the method goes straight to clearing the hand-off state.
        if (binding?.multiStateView?.viewState == MultiStateView.ViewState.CONTENT) {
            if (isFragmentIsShowing) {
                handleWindow(true)
                isForYouForeground = true
                if (forYouVideoItem != null && mCurrentItem != null) {
                    val mPendingItem = forYouVideoItem as VideoItem
                    val mCurrent = mCurrentItem as VideoItem
                    // 更新收藏信息
                    VideoItem.getExt(mPendingItem)?.detail?.let {
                        mDetail?.run {
                            collect_num_str = it.collect_num_str
                            is_collect = it.is_collect
                        }
                        mPageView?.updateCollect()
                    }
                    if (mCurrent.series_id == mPendingItem.series_id) { //同一部剧
                        // If either item has no URL, there is nothing to re-source. The hand-off
                        // is cleared and the method returns early.
                        if (mCurrent.video_url.isNullOrEmpty() || mPendingItem.video_url.isNullOrEmpty()) { //无url
                            isForYouPage = false
                            forYouVideoItem?.clear()
                            forYouVideoItem = null
                            return
                        }
                        // The same episode with the same URL only needs the item re-bound. A
                        // different episode takes the returned item and keeps the feed's
                        // section_num.
                        if (mCurrent.id == mPendingItem.id && mCurrent.video_url == mPendingItem.video_url) {
                            mPageView?.replaceItem(mCurrentPos, mCurrent)
                        } else {
                            mPendingItem.section_num = mCurrent.section_num
                            mPageView?.resetItemToMediaSource(mCurrentPos, mPendingItem)
                        }
                        // Resets playback speed to 1.0 half a second later, after the item has
                        // been re-bound.
                        mPageView?.postDelayed({ mPageView?.setSpeed(1.0f) }, 500)
                    }
                } else mPageView?.resumeDelay()
            }
        }
        // Runs on every resume that reaches here, so a stale hand-off item is never applied twice.
        isForYouPage = false
        forYouVideoItem?.clear()
        forYouVideoItem = null
    }

    private fun onToPlayPageByAction(isAutoPlay: Boolean, isAreaClick: Boolean = false, areaClickType: String = AreaClickType.NONE.value) {
        // The action name tells automatic jumps apart from user clicks. User clicks also send a
        // separate player click event.
        viewModel?.dispatchIntent(
            ExploreIntent(
                "explore_page",
                if (isAutoPlay) "auto_play_series" else "play_series",
                (System.currentTimeMillis() / 1000).toString(),
                ""
            )
        )
        if (!isAutoPlay) viewModel?.dispatchIntent(ExploreIntent(
            "explore_page_player",
            "click",
            (System.currentTimeMillis() / 1000).toString(),
            "4"
        ))
        mCurrentItem?.let { item ->
            val videoType = mDetail?.video_type.run {
                val type = this ?: 1
                if (type == 0) 1 else type
            }
            var position: Long = mPageView?.getCurrentProgress() ?: 0
            var sectionNo: Int = item.series_no
            var domainThemeId = 0
            var is_first_play = false
            // The from code depends on is_first, auto or manual, and area or title click. Example:
            // is_first 1, a manual area click with type TITLE gives "37"; the same with is_first 0
            // gives "38".
            val from = if (item.is_first == 1) {
                if (isAutoPlay) "17"
                else {
                    if (isAreaClick) {
                        if (areaClickType == AreaClickType.TITLE.value) "37"
                        else "50"
                    } else {
                        is_first_play = true
                        "18"
                    }
                }
            } else {
                if (isAutoPlay) "20"
                else {
                    if (isAreaClick) {
                        if (areaClickType == AreaClickType.TITLE.value) "38"
                        else "51"
                    } else {
                        is_first_play = true
                        "21"
                    }
                }
            }
            // Both branches produce the same value: automatic_jump for auto-play, progress_bar for
            // area clicks, list otherwise.
            val from_id = if (item.is_first == 1) {
                if (isAutoPlay) "automatic_jump"
                else {
                    if (isAreaClick) "progress_bar"
                    else "list"
                }
            } else {
                if (isAutoPlay) "automatic_jump"
                else {
                    if (isAreaClick) "progress_bar"
                    else "list"
                }
            }
            if (isAutoPlay && videoType == 1) {
                item.is_auto_play_next = true
                sectionNo = item.series_no.plus(1)
                // Auto-play advances to the next episode, unless the current one is the last,
                // counted by section_num. Then it reopens the same episode. For example, with
                // series_no 10 and section_num 10, 11 > 10, so 10 is kept.
                if (sectionNo > item.section_num) {
                    sectionNo = item.series_no
                }
                position = 0 //自动跳下一集时进度为0
            } else {
                item.is_auto_play_next = false
            }
            if (isAutoPlay) PlayerEventUtils.setActTpe(9)
            AppEventContext.mFromScene = "for_you"
            AppEventContext.mFrom = if (item.is_first == 1) "first_recommended_drama" else "recommended_drama"
            AppEventContext.mFromId = from_id
            isForYouPage = true
            // The page view releases its player before the player page opens. forYouVideoItem is
            // stored so onResume can reconcile on return.
            mPageView?.unbindPlayer()
            forYouVideoItem = item
            NavigationHelper.openPlayPage(
                requireActivity(),
                item.series_id,
                sectionNo,
                isJumpByLink = false,
                curProgress = position,
                fromPage = from
            )
        }
    }

    override fun runOnHiddenChanged(isShowed: Boolean) {
        super.runOnHiddenChanged(isShowed)
        // Visibility is mirrored into the instance field and the static foreground flag before
        // playback is switched.
        this.isFragmentIsShowing = isShowed
        isForYouForeground = isShowed
        if (isShowed) {
            handleWindow(true)
            mPageView?.play()
        } else {
            handleWindow(false)
            mPageView?.pause()
            // Hiding records the same player action type as the playback listener's pause branch.
            PlayerEventUtils.setActTpe(3)
        }
    }

    private fun refreshData() {
        // Nothing is sent while a request is in flight. type is true only past page 1, for example
        // true for page 3, which marks the request as an append.
        if (!mRequestingData) {
            mRequestingData = true
            viewModel?.dispatchIntent(RefreshIntent(mCurPageNo, isDefault, type = (mCurPageNo > 1)))
        }
    }

    private fun registerBroadcast() {
        // Registration is idempotent, so only one receiver exists at a time.
        if (mBroadcastReceiver != null) return
        mBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                val extras = intent.extras
                // Intents without an action are ignored before dispatch.
                if (TextUtils.isEmpty(action)) {
                    return
                }
                when (action) {
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/video_view_release" -> {
                        PlayerEventUtils.setActTpe(9)
                    }
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/follow_click" -> {
                        mCurrentItem?.let {
                            AppEventContext.trackClick(
                                "10122",
                                it.series_id.toString(),
                                "follow",
                                "icon"
                            )
                        }
                        // Toggles the follow state: an is_collect of 1 gives 1 xor 1 = 0
                        // (unfollow), and any other value, including a missing detail, gives 1
                        // (follow).
                        onFollowClickAction((if (mDetail?.is_collect == 1) 1 else 0) xor 1)
                    }
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/list_click" -> {
                        // Area clicks and plain list clicks are reported as different elements,
                        // but both then open the player page.
                        if (extras?.getBoolean("is_area_click") == true) {
                            val item = mCurrentItem
                            item?.let {
                                AppEventContext.trackClick(
                                    "10124",
                                    it.series_id.toString(),
                                    "schedule",
                                    "button"
                                )
                            }
                        } else {
                            val item = mCurrentItem

                            item?.let {
                                AppEventContext.trackClick(
                                    "10123",
                                    it.series_id.toString(),
                                    "list",
                                    "icon"
                                )
                            }
                        }
                        // When the extra is absent the click counts as a plain list click, and a
                        // missing type falls back to NONE.
                        val isAreaClick = extras?.getBoolean("is_area_click") ?: false
                        val areaCLickType = extras?.getString("area_click_type") ?: AreaClickType.NONE.value
                        onToPlayPageByAction(false, isAreaClick, areaCLickType)
                    }
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.NativeAdLayer/action_native_ad_show" -> binding?.clForYouNav?.visibility = View.GONE
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.NativeAdLayer/action_native_ad_un_dismiss" -> binding?.clForYouNav?.visibility = View.VISIBLE
                }
            }
        }
        // The filter lists the same five actions the receiver handles.
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/follow_click")
        intentFilter.addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/list_click")
        intentFilter.addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/video_view_release")
        intentFilter.addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.NativeAdLayer/action_native_ad_show")
        intentFilter.addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.NativeAdLayer/action_native_ad_un_dismiss")
        if (mBroadcastReceiver != null) {
            // Registered with LocalBroadcastManager, so only broadcasts sent inside this app
            // process reach it.
            LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(mBroadcastReceiver!!, intentFilter)
        }
    }

    private fun unregisterBroadcast() {
        // Safe to call more than once. After the first call the receiver is null and later calls
        // return.
        if (mBroadcastReceiver == null) {
            return
        }
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(mBroadcastReceiver!!)
        mBroadcastReceiver = null
    }

    private fun restorePlayerHeartbeat(item: VideoItem?) {
        item ?: return
        val seriesId = item.series_id
        val seriesNo = item.series_no
        val videoDuration = item.video_duration
        val sessionId = mSessionId
        // No session has been started yet, so there is nothing to restore.
        if (sessionId == 0L) return
        // 心跳仍在运行时只更新类型, 否则恢复状态并重新开始
        PlayerEventUtils.restorePlayerHeartbeat(2, seriesId, seriesNo, videoDuration, sessionId)
    }

    private fun onFollowClickAction(isCollect: Int) {
        // The click event is sent only when the series is not already followed, meaning only for
        // follow actions, never for unfollows.
        if (mDetail?.is_collect != 1) {
            viewModel?.dispatchIntent(ExploreIntent(
                "explore_page_player",
                "click",
                (System.currentTimeMillis() / 1000).toString(),
                "2"
            ))
        }
        // Without a loaded detail, the request carries series id 0.
        viewModel?.dispatchIntent(FollowIntent(mDetail?.series_id ?: 0, isCollect))
    }

    internal fun setData(entity: DiscoverListEntity, typeToMore: Boolean) {
        // The server's page number wins over the one requested. A page-1 response clears the
        // recycled snapshot.
        mCurPageNo = entity.paging.page_no
        if (mCurPageNo == 1) {
            mFinalMoreData.clear()
        }
        isDefault = entity.is_default
        binding?.run {
            val list = entity.list
            if (list != null) {
                val dataList = ArrayList<VideoItem>()
                for (i in list.indices) {
                    val element = list[i]
                    val model = VideoItem()
                    // vid joins the two ids as strings. Example: series 12 and section 345 give
                    // "12345".
                    model.vid = "" + element.series_id + element.section_id
                    model.series_id = element.series_id
                    model.cover = element.cover
                    model.id = element.section_id
                    model.series_no = element.series_no
                    model.video_url = element.video_url
                    model.is_like = element.is_like
                    model.like_num = element.like_num
                    model.like_num_str = element.like_num_str
                    model.whichPage = element.whichPage
                    model.is_first = element.is_first
                    model.section_num = element.section_num
                    model.series_name = element.series_name
                    model.startPlay = false
                    model.requestGetPlayInfo = true
                    model.video_duration = element.video_duration
                    model.syncProgress = true

                    val otherExt = OtherExt()
                    otherExt.showPlayPageLayer = true
                    // Every item gets an ext with showPlayPageLayer on and its own detail copy,
                    // which the follow, collect and resume logic read through VideoItem.getExt.
                    VideoDetailInfo().apply {
                        series_id = element.series_id
                        series_name = element.series_name
                        description = element.description
                        video_type = element.video_type
                        is_collect = element.is_collect
                        collect_num = element.collect_num
                        collect_num_str = element.collect_num_str
                        series_cover = element.series_cover
                    }.let {
                        VideoItem.setExt(it, otherExt, model)
                    }
                    dataList.add(model)
                }
                // Appends add the new items. An empty appended page switches load-more to
                // recycling loaded items.
                if (typeToMore) {
                    if (list.isNotEmpty()) {
                        svSceneView.pageView().appendItems(dataList)
                    } else {
                        insetNoMoreData()
                    }
                } else {
                    if (list.size > 0) {
                        svSceneView.pageView().setItems(dataList)
                        // Half a second after replacing the list, the spinner is hidden and the
                        // first item is selected without animation.
                        svSceneView.pageView().postDelayed({
                            svSceneView.dismissRefreshing()
                            svSceneView.pageView().setCurrentItem(0, false)
                        }, 500)
                        handleStateView(multiStateView, MultiStateView.ViewState.CONTENT)
                    } else {
                        svSceneView.dismissRefreshing()
                        handleStateView(multiStateView, MultiStateView.ViewState.EMPTY)
                    }
                    // Ads are preloaded after every list that replaces the feed, including an
                    // empty one. Appends never trigger a preload.
                    loadAdAfterListData()
                }
            } else {
                // A null list shows the empty state even for an append, and the loaded items are
                // left in place.
                handleStateView(multiStateView, MultiStateView.ViewState.EMPTY)
            }
        }
    }

    private fun setSignData(isSign: Boolean, value: String?) {
        binding?.run {
            // When signed in, the static icon shows and the animated view and reward text hide.
            // When not signed in, the animation shows, and the text appears only for a non-empty
            // value; otherwise it keeps its previous visibility.
            if (isSign) {
                tvTaskRewardValue.visibility = View.GONE
                lavTaskReward.visibility = View.GONE
                ivTaskReward.visibility = View.VISIBLE
            } else {
                lavTaskReward.visibility = View.VISIBLE
                ivTaskReward.visibility = View.INVISIBLE
                if (!TextUtils.isEmpty(value)) {
                    tvTaskRewardValue.visibility = View.VISIBLE
                    tvTaskRewardValue.text = value
                }
            }
        }
    }

    /**
     * Default spacing of 3, overwritten in initData from the ad config.
     */
    private var adPositionInterval = 3

    private fun insetNoMoreData() {
        val items = mPageView?.items ?: return
        if (items.isEmpty()) return
        // The snapshot is taken once, from the items loaded at that moment. Later calls reshuffle
        // that same snapshot, so each call appends its size again. Example: with 20 items loaded,
        // every load-more after that adds 20 more in a new order.
        if (mFinalMoreData.isEmpty()) {
            mFinalMoreData.addAll(items)
        }
        mFinalMoreData.shuffle()
        mPageView?.appendItems(mFinalMoreData)
    }
}
