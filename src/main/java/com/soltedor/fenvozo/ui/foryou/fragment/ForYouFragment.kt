/*
 * Runs one vertically paged short-video feed, either a navigation tab such as For You or Follow,
 * or an author feed when a uid is passed in. Feed requests go to the view model as
 * ForYouViewIntent.GetList with a cursor, and returned pages come back through collectForYouState
 * into setData, which replaces, prepends or appends items. Player events reach mPlaybackListener,
 * which drives analytics, interstitial timing, native ad insertion and the automatic jump to the
 * full play page. Overlay layers talk to the fragment through local broadcasts whose action names
 * end in mNavId, and the receiver turns them into dialogs, like, collect and follow intents, or
 * navigation. Visibility comes from the feed_video_change_page bus event and the fragment
 * lifecycle, and it is shared with other screens through static flags on FeedVideoFragment.
 */
package com.soltedor.fenvozo.ui.foryou.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.ext.isGameVideo
import com.soltedor.base.ext.removeAnimate
import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.AdManager
import com.soltedor.fenvozo.ad.FeedNativeAdManager
import com.soltedor.fenvozo.ad.InterstitialAdManager
import com.soltedor.fenvozo.ad.RewardedAdManager
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.databinding.FragmentForYouBinding
import com.soltedor.fenvozo.databinding.LayoutFeedVideoFollowBinding
import com.soltedor.fenvozo.event.FeedVideoChangeEvent
import com.soltedor.fenvozo.event.ForYouActionEvent
import com.soltedor.fenvozo.event.LoginToRefreshData
import com.soltedor.fenvozo.event.MyListFollowDeleteEvent
import com.soltedor.fenvozo.event.MyListLikeDeleteEvent
import com.soltedor.fenvozo.event.RestoreDataEvent
import com.soltedor.fenvozo.event.SetCommentTotalEvent
import com.soltedor.fenvozo.event.UpdateFollowState
import com.soltedor.fenvozo.event.appevent.CommonEvent
import com.soltedor.fenvozo.event.appevent.ForYouEvent
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ugc.UgcApi
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ugc.dialog.AuthorInfoBottomDialog
import com.soltedor.fenvozo.ugc.dialog.AuthorMoreActionDialog
import com.soltedor.fenvozo.ugc.dialog.BuyCollectionDialog
import com.soltedor.fenvozo.ui.dialog.CommentListBottomDialog
import com.soltedor.fenvozo.ui.dialog.ShareDialog
import com.soltedor.fenvozo.ui.foryou.action.ForYouViewIntent
import com.soltedor.fenvozo.ui.foryou.activity.FeedVideoActivity
import com.soltedor.fenvozo.ui.foryou.adapter.CreatorRecommendAdapter
import com.soltedor.fenvozo.ui.foryou.viewmodel.ForYouVM
import com.soltedor.fenvozo.ui.player.utils.PlayerEventUtils
import com.soltedor.fenvozo.ui.player.utils.PromotionDataExt
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.NotificationSetUtil
import com.soltedor.fenvozo.util.PlayMillisChecker
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.shortvideo.ShortVideoPageView
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.shortvideo.ShortVideoSceneView
import com.soltedor.fenvozo.vod.scenekit.ui.widgets.load.LoadMoreAble
import com.soltedor.network.entity.CreatorRecommendItem
import com.soltedor.network.entity.DrawInfoConfigs
import com.soltedor.network.entity.FeedRecommendEntity
import com.soltedor.network.entity.MidInsertConfigs
import com.soltedor.network.entity.VideoDetailInfo
import com.soltedor.network.entity.VideoItem
import com.soltedor.network.utils.getDefaultCoroutineScope
import com.bytedance.playerkit.player.Player
import com.bytedance.playerkit.player.event.InfoProgressUpdate
import com.bytedance.playerkit.utils.event.Dispatcher
import com.google.android.gms.ads.nativead.NativeAd
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.launch
import java.util.HashSet
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

/**
 * One instance serves one nav id, fixed in initData, so several instances can live side by side
 * and each one reacts only to broadcasts and bus events tagged with its own id.
 */
class ForYouFragment : BaseVMFragment<FragmentForYouBinding, ForYouVM>() {

    /**
     * Stays true until the first frame-render branch runs. While it is true, the 2004 branch skips
     * onVideoStart, and the listener's onVideoRenderingStart fires only on that first render.
     */
    private var isFirstRenderStart: Boolean = true
    /**
     * Blocks a second share dialog while one is open. The dialog's onDialogDismiss callback clears
     * it again.
     */
    private var isGetSeriesShareInfo: Boolean = false
    /**
     * Index in the page list where the next native ad goes. A value of -1 means no index has been
     * chosen yet, and insertNativeAdItem then starts from adPositionInterval.
     */
    private var mNextAdInsertPos = -1
    /**
     * Indices that already hold an inserted ad, so the same index is never filled twice.
     * onDestroyView clears the set.
     */
    private val mNativeAdLoadedPos = HashSet<Int>()
    /**
     * Once the preload branch in insertNativeAdItem has run, this stays false, and nothing in this
     * class sets it back to true.
     */
    private var isFirstFindPos = true // 标记当前位置是否是首次寻找，增强日志
    /**
     * Bound when the followPage stub is inflated in initFollowPage, and set to null again in
     * onDestroyView.
     */
    internal var followBinding: LayoutFeedVideoFollowBinding? = null
    /**
     * Attached to rvFollow so the creator cards snap one at a time. findSnapView on it also picks
     * which card's cover becomes the background.
     */
    private val followSnapHelper by lazy { PagerSnapHelper() }
    internal val createRecommendAdapter = CreatorRecommendAdapter()
    /**
     * Used as the first ad index, and returned by getInterval when the config gives no positive
     * max_interval. initAdConfig overwrites it with a random value from the config.
     */
    internal var adPositionInterval = 3

    override fun initBinding(): FragmentForYouBinding = FragmentForYouBinding.inflate(layoutInflater)

    /**
     * Makes setTriggerSeconds do its work only once per video. The render branch of the playback
     * listener resets it for each new video.
     */
    var isGetTriggerSeconds: Boolean = false
    /**
     * Set in onPause and cleared in onResume. While it is true, setData asks the page view not to
     * autoplay, and the long-press broadcast is ignored.
     */
    private var isOnPause: Boolean = false
    /**
     * Set by pull-to-refresh in the author feed so the next request goes BACKWARD. setData clears
     * it when that response arrives.
     */
    private var isUpLoad: Boolean = false
    /**
     * Set by setData when the last page held a single item, and recomputed on each render from
     * mLastProductId. onLoadMoreAgain reads it.
     */
    private var isLast: Boolean = false
    /**
     * Copied from the latest response. It gates onLoadMore, and in the author feed it decides
     * whether pull-to-refresh may go backward.
     */
    private var isLoadMore: Boolean = false
    /**
     * An empty cursor means the next response is treated as a first screen, which replaces the
     * list. A non-empty cursor means that response is paginated data.
     */
    internal var mCursor: String = ""
    private var mBroadcastReceiver: BroadcastReceiver? = null
    private var mOnForYouStateListener: OnForYouStateListener? = null
    /**
     * Timestamp in milliseconds taken at each render. It is passed to setActTpe and to the
     * heartbeat restore so both report the same session.
     */
    private var mSessionId: Long = 0L
    /**
     * Comes from the nav_id argument, or from the uid when that argument is 0. It is the suffix of
     * every broadcast action and is compared with bus events.
     */
    internal var mNavId: Int = 0
    /**
     * When greater than 0, the feed belongs to an author page. That turns on pull-to-refresh,
     * triggers the first load directly in initData, and makes an avatar click finish the page.
     */
    private var mUid: Int = 0
    /**
     * Id of the item to land on after the first page loads. setData resets it to 0 once the jump
     * has been scheduled.
     */
    private var mProductId: Int = 0
    /**
     * series_id of the last item of the final page. The render branch compares against it to set
     * isLast.
     */
    private var mLastProductId: Int = 0
    /**
     * Set when a follow is toggled on the creator-recommend page, so the next time the Follow tab
     * is shown the feed is refreshed. refreshData clears it.
     */
    private var isClickFollowAuthor: Boolean = false
    /**
     * Read when the Follow tab becomes visible to keep the recommend page in place. refreshData
     * clears it.
     */
    internal var isShowFollowPage: Boolean = false

    /**
     * Set by the login bus event and consumed the next time the fragment becomes visible, which
     * then resets the cursor and reloads.
     */
    private var isLoginToRefreshData: Boolean = false

    /**
     * Makes the first onResume only mark the page as showing, without any resume or sync logic.
     */
    private var isFirstIntoPage: Boolean = true
    /**
     * Set inside the delayed callbacks of invokeRunOnHiddenChanged, so each tab's first request is
     * sent once, and only after it has actually stayed visible.
     */
    private var isFirstRequest: Boolean = false // 是否是第一次请求

    // 是否处于“可见且可播放”状态（考虑宿主 activity 生命周期）
    private var isFragmentIsShowing: Boolean = false

    /**
     * Shared instance taken from InterstitialAdManager.ins in initAdConfig. It receives progress
     * ticks and trigger seconds, and is destroyed in onDestroyView.
     */
    var mInterstitialAdManager: InterstitialAdManager? = null
    /**
     * Created only when the native ad config has a non-empty ad_space_id. While it is null,
     * insertNativeAdItem does nothing.
     */
    internal var mFeedNativeAdManager: FeedNativeAdManager? = null
    var mMidInsertConfigs: List<MidInsertConfigs>? = null
    /**
     * First entry of mMidInsertConfigs. setTriggerSeconds falls back to it when no config is long
     * enough for the video.
     */
    var mDefaultConfig: MidInsertConfigs? = null
    /**
     * Native ad config entry chosen by scene id in initAdConfig. Its min_interval and max_interval
     * feed getInterval.
     */
    internal var mNativeInfo: DrawInfoConfigs? = null
    /**
     * Holds change2LanBottomMargin from the item handed to the play page, so onResume can write it
     * back onto the matching feed items.
     */
    private var bottomMargin: Int = 0

    // 是否请求中
    internal var mRequestingData: Boolean = false

    companion object {
        const val FORWARD = "forward"
        const val BACKWARD = "backward"

        /**
         * Static, so it outlives this instance. It is set before opening a game page, and the next
         * onResume clears it and restarts playback.
         */
        var isGameJump: Boolean = false
        var isShowLayerBottomPadding: Boolean = false
        /**
         * Packs the three ids into arguments for initData to read. Leaving navId at 0 and passing
         * a uid creates an author feed whose nav id becomes the uid.
         */
        fun newInstance(navId: Int, uid: Int = 0, productId: Int = 0): ForYouFragment {
            val args = Bundle()
            args.putInt("nav_id", navId)
            args.putInt("uid", uid)
            args.putInt("product_id", productId)
            val fragment = ForYouFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /** 删除指定位置的广告Item */
    private fun deleteNativeAdItem(deletePosition: Int) {
        mPageView?.run {
            val item = getItem(deletePosition)
            if (item != null && item.isNativeAd) {
                deleteItem(deletePosition)
            }
        }
    }

    /**
     * Handles every player event from the page view, but only while
     * FeedVideoFragment.isForYouForeground is true. Registered in initListener and removed in
     * onDestroyView.
     */
    private val mPlaybackListener = Dispatcher.EventListener { event ->
        if (!FeedVideoFragment.isForYouForeground) return@EventListener
        when (event.code()) {
            2004 -> {
                val mDetail = mCurrentItem
                // 播放开始时立即恢复首帧心跳
                restorePlayerHeartbeat(mDetail)
                // On the very first start the render branch has not run yet, so onVideoStart is
                // held back until isFirstRenderStart has turned false.
                if (!isFirstRenderStart) {
                    mDetail?.apply {
                        // UGC videos are reported by collection and video id, other videos by
                        // series id and episode number.
                        val mCurrentId = if (video_type.isUgcVideo()) {
                            collection_id
                        } else series_id
                        val mCurrentEpisode = if (video_type.isUgcVideo()) {
                            id
                        } else series_no
                        mOnForYouStateListener?.onVideoStart(mCurrentId, mCurrentEpisode)
                    }
                }
                // 重置任务互斥状态
                if (FeedVideoFragment.isWatchTaskPlayerBackToForYou) {
                    FeedVideoFragment.isWatchTaskPlayerBackToForYou = false
                }
                if (FeedVideoFragment.isWatchTaskTabBack) {
                    FeedVideoFragment.isWatchTaskTabBack = false
                }
            }

            // 播放进度更新
            3012 -> {
                val progressEvent = event.cast(InfoProgressUpdate::class.java)
                // The checker decides when to call back. setTriggerSeconds runs at most once per
                // video, but the interstitial manager gets every reported second.
                PlayMillisChecker.onFeedVideoProgress(progressEvent.currentPosition) { currentProgressSec ->
                    setTriggerSeconds()
                    mInterstitialAdManager?.onVideoProgress(currentProgressSec)
                }
            }

            3004 -> {
                val player = event.owner(Player::class.java)
                // Events from a player that is not playing are ignored.
                if (!player.isPlaying) return@EventListener
                // 页面不可见时直接暂停
                if (!isFragmentIsShowing) {
                    // Keeps audio from starting on a tab the user has already left.
                    mPageView?.pause()
                }
                isGetTriggerSeconds = false
                val mDetail = mCurrentItem ?: return@EventListener
                val label = mDetail.series_id.toString()
                // Example: if the last page ended with series 42 and this video is series 42,
                // isLast becomes true, so onLoadMoreAgain will show the bottom notice.
                isLast = (mLastProductId == mDetail.series_id)
                mSessionId = System.currentTimeMillis()
                // 记录播放开始事件
                PlayerEventUtils.setActTpe(
                    1,
                    if (mDetail.video_type.isUgcVideo()) mDetail.collection_id else mDetail.series_id,
                    if (mDetail.video_type.isUgcVideo()) mDetail.id else mDetail.series_no,
                    mDetail.video_duration,
                    mSessionId, videoType = mDetail.video_type
                )
                mDetail.run {
                    // Only the first render in the fragment's life fires onVideoRenderingStart and
                    // clears the watch-task tab flag. onEveryVideoRenderingStart below fires on
                    // every render.
                    if (isFirstRenderStart) {
                        isFirstRenderStart = false
                        FeedVideoFragment.isWatchTaskTabBack = false

                        mOnForYouStateListener?.onVideoRenderingStart(
                            series_id, series_no
                        )
                    }
                    mOnForYouStateListener?.onEveryVideoRenderingStart(
                        series_id, series_no, video_type
                    )
                    // 记录 ForYou 播放事件
                    ForYouEvent.forYouPlayerShow(label, collection_id, video_type)
                    // 记录历史
                    UgcApi.ins.recordHistory(id, 1, videoType = video_type)
                }
                // Game videos additionally send a ReportPlayDuration intent to the view model.
                if (mDetail.video_type.isGameVideo()) {
                    viewModel?.dispatchIntent(ForYouViewIntent.ReportPlayDuration(mDetail.series_id, mDetail.video_type))
                }
            }

            // 播放结束，自动跳转下一集
            2008 -> {
                // When the video ends, the same path as a tap is used, so episode selection,
                // dialog checks, UGC looping and game jumps all apply.
                onToPlayPageByAction(autoPlayNextEpisode = true)
            }

            2005 -> {
                // Reports the pause and tells the listener.
                PlayerEventUtils.setActTpe(3)
                mOnForYouStateListener?.onVideoPaused()
            }

            20001 -> {
                // 隐藏刷新并尝试插入信息流广告
                mSceneView?.dismissRefreshing()
                // Each time this event arrives, the list is checked again for a due ad slot.
                insertNativeAdItem()
            }
        }
    }

    /**
     * The Follow tab never shows the empty view. It shows loading and fetches creator
     * recommendations instead. Every other tab shows the empty state.
     */
    private fun emptyLayout() {
        binding?.apply {
            svSceneView.dismissRefreshing() // 数据不存在时 若数据在加载中是需要隐藏加载布局的
            if (mNavId == R.id.tabFollow) {
                handleStateView(multiStateView, MultiStateView.ViewState.LOADING)
                followRecommendPage()
            } else {
                handleStateView(multiStateView, MultiStateView.ViewState.EMPTY)
            }
        }
    }

    /**
     * Each state layout is set only once, because a view already present makes the function return
     * at once. The retry and contact buttons are wired when the layout is first set.
     */
    private fun MultiStateView.ensureStateView(viewState: MultiStateView.ViewState) {
        if (getView(viewState) != null) return

        when (viewState) {
            MultiStateView.ViewState.LOADING -> {
                setViewForState(
                    R.layout.layout_loading_black_view,
                    MultiStateView.ViewState.LOADING,
                    false
                )
            }

            MultiStateView.ViewState.EMPTY -> {
                setViewForState(
                    R.layout.layout_empty_black_view,
                    MultiStateView.ViewState.EMPTY,
                    false
                )
                // Retry resets the cursor and reloads from the first page.
                getView(MultiStateView.ViewState.EMPTY)?.let { view ->
                    view.findViewById<TextView>(R.id.tvRetry)?.setOnClickListener {
                        retryFeedFromState(this)
                    }
                }
            }

            MultiStateView.ViewState.ERROR -> {
                setViewForState(
                    R.layout.layout_error_black_view,
                    MultiStateView.ViewState.ERROR,
                    false
                )
                getView(MultiStateView.ViewState.ERROR)?.let { view ->
                    view.findViewById<TextView>(R.id.tvRetry)?.setOnClickListener {
                        retryFeedFromState(this)
                    }

                    view.findViewById<TextView>(R.id.tvContactUs)?.setOnClickListener {
                        NavigationHelper.openFeedback(requireActivity())
                    }
                }
            }

            MultiStateView.ViewState.CONTENT -> Unit
        }
    }

    /**
     * The fetch runs on the default coroutine scope and gets the binding, so creatorRecommend can
     * fill the follow page once it returns.
     */
    private fun followRecommendPage() {
        binding?.apply {
            // 获取推荐达人列表
            UgcApi.ins
            getDefaultCoroutineScope().launch {
                this@ForYouFragment.creatorRecommend(this@apply)
            }
        }
    }

    /**
     * The keep-screen-on and secure-window flags are added only when isAddFlag is true and
     * AppUtil.isLimitScreen() holds. In every other case both flags are cleared.
     */
    private fun handleWindow(isAddFlag: Boolean = false) {
        binding?.apply {
            val mWindow = if (AppUtil.isLimitScreen()) requireActivity().window else null
            if (mWindow != null) {
                if (isAddFlag) {
                    mWindow.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    mWindow.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                } else {
                    mWindow.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    mWindow.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
            } else {
                requireActivity().window.run {
                    clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
            }
        }
    }

    /**
     * Builds both ad managers from the cached UGC ad config. When that config is not cached yet,
     * loadUgcAdsConfig is launched instead. Nothing happens while UGC is turned off.
     */
    private fun initAdConfig() {
        if (!FlexConfig.isOpenUgc()) return
        // 加载广告配置信息
        val ins = UgcApi.ins
        if (ins.mUgcAdsConfig != null) {
            val mUgcAdsConfig = ins.mUgcAdsConfig!!
            val interstitialAdData = AdManager.instance.getInterstitialAdData()
            // 初始化插屏广告配置信息
            mMidInsertConfigs = mUgcAdsConfig?.mid_insert_configs
            mDefaultConfig = mMidInsertConfigs?.firstOrNull()
            // A missing default config gives an ad id of 0, which then looks for an interstitial
            // entry whose scene id is 0.
            val adId = mDefaultConfig?.ad_id ?: 0
            val interstitialInfo = interstitialAdData?.firstOrNull { it.ad_scene_id == adId }
            val adSpaceId = interstitialInfo?.ad_space_id
            // The interstitial manager is set up only when a matching entry exists and its
            // ad_space_id is non-empty.
            if (interstitialInfo != null && !adSpaceId.isNullOrEmpty()) {
                val adPlatformType = interstitialInfo.ad_platform_type
                val testName = interstitialInfo.test_name ?: ""
                context?.let { context ->
                    mInterstitialAdManager = InterstitialAdManager.ins
                    mInterstitialAdManager?.init(context, adSpaceId)
                    mInterstitialAdManager?.onAdLoad =
                        AdLoadCensusCallback(this@ForYouFragment, adPlatformType, adId, adSpaceId, testName)
                    mInterstitialAdManager?.onAdDisplayed =
                        AdDisplayCensusCallback(this@ForYouFragment, adPlatformType, adId, adSpaceId)
                }
            }
            val nativeAdData = AdManager.instance.getNativeAdData()
            // Follow maps to scene 2, For You to scene 1, and any other nav id, such as an author
            // feed, to scene 5.
            val sceneId =
                if (mNavId == R.id.tabFollow) 2 else if (mNavId == R.id.tabForYou) 1 else 5
            mNativeInfo =
                mUgcAdsConfig?.draw_info_configs?.firstOrNull { it.scene == sceneId }
            val advertInfo =
                nativeAdData?.filter { it.ad_scene_id == mNativeInfo?.ad_id }?.firstOrNull()
            if (advertInfo != null) {
                // The first ad index becomes random within the configured range, which replaces
                // the default of 3.
                adPositionInterval = getInterval()
                val advertId = advertInfo.ad_space_id
                if (!advertId.isNullOrEmpty()) {
                    context?.let { context ->
                        val adPlatformType = advertInfo.ad_platform_type
                        val adSceneId = advertInfo.ad_scene_id
                        mFeedNativeAdManager = FeedNativeAdManager(context, advertId).apply {
                            onAdLoad = NativeAdLoadCensusCallback(adPlatformType, adSceneId, advertId)
                            onAdDisplayed = NativeAdDisplayCensusCallback(adPlatformType, adSceneId, advertId)
                        }
                    }
                }
            }
        } else {
            getDefaultCoroutineScope().launch {
                loadUgcAdsConfig()
            }
        }
    }

    /**
     * A ViewStub has a parent only until it is inflated, so the follow layout is inflated and
     * bound only once. Later calls reuse followBinding.
     */
    private fun initFollowPage() {
        binding?.apply {
            if (followPage.parent != null) {
                followBinding = LayoutFeedVideoFollowBinding.bind(followPage.inflate())
            }
            followBinding?.apply {
                // The recommend page starts hidden, and refreshData hides it again after a follow
                // toggle.
                followPage.rootView.visibility = View.GONE
                rvFollow.adapter = createRecommendAdapter
                rvFollow.removeAnimate()
                followSnapHelper.attachToRecyclerView(rvFollow)

                // 监听滚动，滚动完成后再更新背景图
                rvFollow.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int
                    ) {
                        // The cover is loaded only once scrolling settles. Posting waits for
                        // layout, so findSnapView sees the final card.
                        super.onScrollStateChanged(recyclerView, newState)
                        // RecyclerView 停止滚动时才触发
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // 利用 View.post 延迟到布局完成后
                            recyclerView.post {
                                // 获取当前视图
                                val snapView =
                                    followSnapHelper.findSnapView(rvFollow.layoutManager)
                                        ?: return@post
                                // 获取正确的 position
                                val currTab =
                                    rvFollow.getChildAdapterPosition(snapView)
                                // No card is snapped yet, so the background stays as it is.
                                if (currTab == RecyclerView.NO_POSITION || currTab < 0) {
                                    return@post
                                }
                                // 获取当前 item 数据
                                val item = createRecommendAdapter
                                    .getItem(currTab) as CreatorRecommendItem
                                // The snapped creator's cover is drawn behind the cards, with a
                                // black placeholder while it loads.
                                GlideUtils.loadImg(
                                    any = item.cover,
                                    iv = ivScreenCover,
                                    placeholder = R.color.black,
                                    width = coverActual(118 + 100), // 图片真实宽度
                                    height = coverActual(155 + 150) // 图片真实高度
                                )
                            }
                        }
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                    }
                })

                // Flips the card's selected state and sends the matching follow or unfollow.
                // isClickFollowAuthor makes the Follow tab refresh the next time it is shown.
                createRecommendAdapter.addOnItemChildClickListener(R.id.tvFollow) { adapter, _, position ->
                    context?.let {
                        val item = adapter.getItem(position) as CreatorRecommendItem
                        // 点击 follow，更改状态
                        isClickFollowAuthor = true // 是否关注了作者
                        item.isSelect = !item.isSelect
                        adapter.notifyItemChanged(position)
                        // 更新 Follow 状态
                        onFollowAuthorAction(item.uid, item.isSelect)
                        // 关注时上报埋点
                        if (item.isSelect) {
                            ForYouEvent.followEventClick(0, 0, "following_creator_recommend")
                        }
                    }
                }

                // Opens the author's page and logs the visit with a source that depends on the
                // tab.
                createRecommendAdapter.addOnItemChildClickListener(R.id.ivAvatar) { adapter, _, position ->
                    context?.let { context ->
                        val item = adapter.getItem(position) as CreatorRecommendItem
                        UgcHelper.openAuthorDetail(context, item.uid)
                        // 进入 Author Home 曝光
                        CommonEvent.authorHomeEventShow(
                            item.uid,
                            if (mNavId == R.id.tabFollow) {
                                "following_feed"
                            } else {
                                "foryou_feed"
                            }
                        )
                    }
                }
            }
        }
    }


    /**
     * 获取下一个插入间隔（固定或随机）
     */
    internal fun getInterval(): Int {
        // Example: min_interval 5 and max_interval 2 give the range 2..5 and a random value from
        // it. When both are 0, or no native config exists, the current adPositionInterval is
        // returned.
        val min = mNativeInfo?.min_interval ?: 0
        val max = mNativeInfo?.max_interval ?: 0
        val minVal = Math.min(min, max)
        val maxVal = Math.max(min, max)
        return if (maxVal > 0) {
            IntRange(minVal, maxVal).random()
        } else {
            adPositionInterval
        }
    }

    /** 插入信息流广告 */
    private fun insertNativeAdItem() {
        if (!UserUtil.isInfoAdVisible()) return
        if (!FlexConfig.isOpenUgc()) return
        val mPageView = mPageView ?: return
        val items = mPageView.getItems() ?: return
        // Needs a non-empty list, a feed ad manager, the user setting that allows feed ads, and
        // UGC turned on.
        if (items.isEmpty()) return
        // 广告管理器不存在时不处理
        if (mFeedNativeAdManager == null) {
            return
        }
        // 边缘场景处理：当mNextAdInsertPos < 0时（首次插入），直接赋值
        if (mNextAdInsertPos < 0) {
            mNextAdInsertPos = adPositionInterval
            mFeedNativeAdManager?.log("第一次插入的广告下标：${mNextAdInsertPos}")
        }
        // When the next index is beyond the list, nothing happens until later pages have made the
        // list long enough.
        if (mNextAdInsertPos < items.size) {
            // 核心插入逻辑：仅在精准位置插入广告
            if (!mNativeAdLoadedPos.contains(mNextAdInsertPos)) {
                // The force unwrap holds because the manager was checked for null above on this
                // same thread.
                if (mFeedNativeAdManager!!.hasAvailable()) {
                    val insertPos = mNextAdInsertPos
                    val nativeAdItem = VideoItem().also { it.isNativeAd = true }
                    mPageView.addItem(nativeAdItem, insertPos)
                    mFeedNativeAdManager!!.log("已经添加广告到第${insertPos}个")
                    mNativeAdLoadedPos.add(insertPos)
                    mNextAdInsertPos += getInterval()
                } else if (isFirstFindPos && mCurrentPos == mNextAdInsertPos) {
                    isFirstFindPos = false
                    mFeedNativeAdManager?.log("广告未初始化，预加载广告")
                    mFeedNativeAdManager?.preload()
                    mFeedNativeAdManager?.let { manager ->
                        val insertPos = mNextAdInsertPos + getInterval()
                        manager.log("预先设置广告到第${insertPos}个")
                        mNextAdInsertPos = insertPos
                    }
                }
            }
        }
    }

    /** 表示当前 Fragment 是否应处于“可播放”（导航层 + 宿主 activity 状态）*/
    private fun invokeRunOnHiddenChanged(currentFragmentIsShowing: Boolean) {
        // Called from the page-change bus event. Besides the local flag, it sets the shared
        // foreground flag that the playback listener checks. Showing loads data the first time,
        // reapplies window flags and resumes playback. Hiding pauses and clears the flags.
        isFragmentIsShowing = currentFragmentIsShowing
        FeedVideoFragment.isForYouForeground = currentFragmentIsShowing
        if (isFragmentIsShowing) {
            // 首次切换 Tab，请求数据
            if (!isFirstRequest) {
                if (FlexConfig.isOpenUgc()) {
                    binding?.root?.postDelayed({
                        // Checked again after the delay so a quick tab switch away sends no
                        // request.
                        if (!isFragmentIsShowing) return@postDelayed
                        // With UGC on, only the Follow and For You tabs load here. For other nav
                        // ids isFirstRequest stays false, so this branch is tried again the next
                        // time the page is shown.
                        when (mNavId) {
                            // 加载关注页面数据
                            R.id.tabFollow -> {
                                isFirstRequest = true
                                refreshData()
                            }
                            // 加载推荐页面数据
                            R.id.tabForYou -> {
                                isFirstRequest = true
                                refreshData()
                            }
                        }
                    }, 500)
                } else {
                    binding?.root?.postDelayed({
                        isFirstRequest = true
                        refreshData()
                    }, 300)
                }
                // Checked only until the first request flag is set, so the notification prompt
                // comes with the first visits.
                NotificationSetUtil.checkNotifyEnable(context, parentFragmentManager, 2)
            }
            handleWindow(true)

            // A login while the tab was hidden reloads from the first page and skips the normal
            // resume below.
            if (isLoginToRefreshData) {
                isLoginToRefreshData = false
                mCursor = ""
                refreshData()
                return
            }

            // While the recommend page is showing on the Follow tab, the video is not resumed. A
            // refresh is sent only if a follow was toggled there.
            if (isShowFollowPage && mNavId == R.id.tabFollow) {
                if (isClickFollowAuthor) {
                    // 如果切换过关注，需要刷新数据
                    refreshData()
                }
                return
            }

            // Playback restarts after 500 ms, and only if the page is still visible by then.
            mPageView?.run {
                postDelayed({
                    if (isFragmentIsShowing) {
                        FeedVideoFragment.isWatchTaskTabBack = true
                        play()
                    }
                }, 500)
            }
            ForYouEvent.feedPageShow(mNavId)
        } else {
            // Called without an argument, so both window flags are cleared.
            handleWindow()

            mPageView?.pause()
            mPageView?.dismissPauseLayer()
            PlayerEventUtils.setActTpe(3)
            mOnForYouStateListener?.onVideoPaused()
        }
    }

    /**
     * Shows the share dialog, logs the click, and then asks the view model for the series share
     * info. Any exception is swallowed.
     */
    private fun onActionShare() {
        // 分享
        if (isGetSeriesShareInfo) return
        try {
            if (context == null || !isAdded || isDetached) return
            isGetSeriesShareInfo = true
            // The tag for_you_share is one of those that onToPlayPageByAction checks to stay on
            // the feed.
            ShareDialog.newInstance("").apply {
                setListener(object : ShareDialog.ShareClickListener {
                    override fun onDialogDismiss() {
                        isGetSeriesShareInfo = false
                    }

                    override fun onHandleTrackEvent(itemId: String) {
                    }
                })
                show(this@ForYouFragment.parentFragmentManager, "for_you_share")
                mCurrentItem?.let {
                    ForYouEvent.forYouPageClick(
                        eventId = "10328",
                        contentId = "${it.collection_id}",
                        clickTarget = "${it.id}",
                        clickTargetType = "",
                        videoType = it.video_type,
                        from = if (mNavId == R.id.tabFollow) {
                            "following_feed"
                        } else {
                            "foryou_feed"
                        }
                    )
                }
            }
            // The request is sent after the dialog is already shown, with isAutoShow set.
            mCurrentItem?.let { mItem ->
                viewModel?.dispatchIntent(
                    ForYouViewIntent.GetSeriesShareInfo(
                        seriesId = mItem.series_id,
                        isAutoShow = true,
                        objType = mItem.video_type
                    )
                )
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Does nothing when the current item has no detail.
     */
    private fun onCollectClickAction() {
        mDetail?.run {
            // is_collect is read for the toast: 0 shows removed and anything else shows added.
            // The same value chooses the option sent to the view model.
            val toastId = if (is_collect == 0) {
                R.string.toast_removed_from_my_list
            } else {
                R.string.toast_added_to_my_list
            }
            ToastUtils.show(getStringContent(toastId))
            viewModel?.dispatchIntent(
                ForYouViewIntent.Collect(
                    video_type,
                    series_id, isCollect = is_collect == 1
                )
            )
        }
    }

    /**
     * Missing detail or item gives 0 for the video type or id. The follow id is cached whether it
     * is a follow or an unfollow, but the success toast shows only for a follow.
     */
    private fun onFollowAuthorAction(uid: Int, isForceFollow: Boolean) {
        val videoType = mDetail?.video_type ?: 0
        val videoId = mCurrentItem?.id ?: 0
        viewModel?.dispatchIntent(ForYouViewIntent.FollowAuthor(uid, videoType, videoId, isForceFollow))
        if (isForceFollow) {
            ToastUtils.show(getStringContent(R.string.follow_success))
        }
        PromotionDataExt.cacheFollowAuthorId(uid, isForceFollow)
    }

    /**
     * The Like intent carries isLike taken from is_liked as stored when the broadcast arrives, and
     * the like toast shows only when that value is 1.
     */
    private fun onLikeClickAction() {
        mDetail?.run {
            // 这个是 ForYou 上报的数据
            val mCurrentItem = mCurrentItem
            if (mCurrentItem != null) {
                ForYouEvent.forYouPageClick(
                    eventId = "10326",
                    contentId = "${mCurrentItem.collection_id}",
                    clickTarget = "${mCurrentItem.id}",
                    clickTargetType = "",
                    videoType = mCurrentItem.video_type,
                    from = if (mNavId == R.id.tabFollow) {
                        "following_feed"
                    } else {
                        "foryou_feed"
                    }
                )
            }

            // 喜欢剧集接口
            viewModel?.dispatchIntent(
                ForYouViewIntent.Like(
                    video_type,
                    series_id, isLike = is_liked == 1
                )
            )
            if (is_liked == 1) {
                ToastUtils.show(getString(R.string.like_done))
            }
        }
    }

    /**
     * Read from the page view on every access, so these getters give null or 0 once the binding is
     * gone.
     */
    internal val mCurrentItem: VideoItem?
        get() = mPageView?.currentItemModel
    internal val mCurrentPos: Int
        get() = mPageView?.currentItem ?: 0
    /**
     * The detail lives in the item's ext data, so it is null when no ext has been attached.
     */
    private val mDetail: VideoDetailInfo?
        get() = VideoItem.getExt(mCurrentItem)?.detail
    internal val mPageView: ShortVideoPageView?
        get() = binding?.svSceneView?.pageView()
    internal val mSceneView: ShortVideoSceneView?
        get() = binding?.svSceneView

    /**
     * Leaves the feed for the full play page. The function returns early when a dialog is open,
     * when an auto-played UGC video is on its last episode, or when an auto-played game video
     * ends. Otherwise it works out the episode, start position and analytics tags, hands the item
     * over through FeedVideoFragment, and opens the page.
     */
    private fun onToPlayPageByAction(
        autoPlayNextEpisode: Boolean,
        isAreaClick: Boolean = false,
        areaClickType: String = ForYouPageLayer.AreaClickType.NONE.value,
        isScreenChange: Boolean = false
    ) {
        if (context == null || !isAdded || isDetached) return
        val findFragmentByTag = parentFragmentManager.findFragmentByTag("author_info")
        val findFragmentByTag1 = parentFragmentManager.findFragmentByTag("buy_collection")
        val findFragmentByTag2 = parentFragmentManager.findFragmentByTag("feed_comment")
        val findFragmentByTag3 = parentFragmentManager.findFragmentByTag("for_you_share")
        val findFragmentByTag4 = parentFragmentManager.findFragmentByTag("more_action")
        // If any of these five dialogs is open, the current video restarts from 0 after 500 ms
        // instead of navigating.
        if (findFragmentByTag != null || findFragmentByTag1 != null || findFragmentByTag2 != null || findFragmentByTag3 != null || findFragmentByTag4 != null) {
            // 有弹窗展示时不跳转，从头继续播放
            mPageView?.run {
                postDelayed({
                    seekTo(0L)
                    resumeDelay()
                }, 500)
            }
            return
        }
        var position: Long = 0
        val mCurrentItem = mCurrentItem ?: return
        val videoType = mDetail?.video_type ?: 1
        val isUGC = videoType.isUgcVideo()
        if (isUGC && autoPlayNextEpisode) {
            val mPageView = mPageView
            // An auto-played UGC video that is on its last episode loops from the start.
            if (mPageView != null && mCurrentItem.series_no == mCurrentItem.section_num) {
                mPageView.postDelayed({
                    mPageView.seekTo(0L)
                    mPageView.resumeDelay()
                }, 500)
                return
            }
        }
        //跳转游戏
        if (videoType.isGameVideo() && autoPlayNextEpisode) {
            mPageView?.run {
                postDelayed({
                    seekTo(0L)
                }, 300)
                isGameJump = true
                NavigationHelper.openGameWeb(
                    context,
                    mCurrentItem.game?.game_id,
                    mCurrentItem.game?.game_url,
                    "for_you"
                )
            }
            return
        }

        val isNext = areaClickType == ForYouPageLayer.AreaClickType.NEXT.value
        val isAutoPlayNextEpi = autoPlayNextEpisode || isNext
        val episode: Int
        if (isAutoPlayNextEpi) {
            mCurrentItem.is_auto_play_next = true
            val nextEpisode = mCurrentItem.series_no + 1
            // Example: episode 4 of 10 moves to 5, while episode 10 of 10 stays at 10. A plain tap
            // keeps the current episode and passes on the current progress.
            episode = if (nextEpisode > mCurrentItem.section_num) mCurrentItem.series_no else nextEpisode
        } else {
            position = mPageView?.currentProgress ?: 0L
            mCurrentItem.is_auto_play_next = false
            episode = mCurrentItem.series_no
        }

        // 首次启动
        val isStart = MMKVUtil.decodeInt("launch_count") == 1
        // The first matching rule wins, in the order auto or NEXT, then a non-area click, then a
        // title tap, then anything else.
        val events = if (isStart) {
            when {
                isAutoPlayNextEpi -> {
                    "17"
                }

                isAreaClick.not() -> {
                    "18"
                }

                areaClickType == ForYouPageLayer.AreaClickType.TITLE.value -> {
                    "37"
                }

                else -> {
                    "50"
                }
            }
        } else {
            when {
                isAutoPlayNextEpi -> {
                    "20"
                }

                isAreaClick.not() -> {
                    "21"
                }

                areaClickType == ForYouPageLayer.AreaClickType.TITLE.value -> {
                    "38"
                }

                else -> {
                    "51"
                }
            }
        }
        // Both branches map the same way, so isList depends only on the click flags and not on
        // isStart.
        val isList = if (isStart) {
            when {
                isAutoPlayNextEpi -> {
                    "automatic_jump"
                }

                isAreaClick.not() -> {
                    "list"
                }

                else -> {
                    "progress_bar"
                }
            }
        } else {
            when {
                isAutoPlayNextEpi -> {
                    "automatic_jump"
                }

                isAreaClick.not() -> {
                    "list"
                }

                else -> {
                    "progress_bar"
                }
            }
        }

        if (isAutoPlayNextEpi) {
            PlayerEventUtils.setActTpe(9)
            PlayerEventUtils.clearData()
        }
        VodPlayerEvent.eventSource(
            "for_you",
            if (isStart) "first_recommended_drama" else "recommended_drama",
            isList, "", videoType
        )
        // 标记为首页进入播放页
        FeedVideoFragment.isForYouPage = true
        // The player is unbound before the item goes to the play page, and the shared item is read
        // back in onResume.
        mPageView?.unbindPlayer()
        FeedVideoFragment.forYouVideoItem = mCurrentItem
        // change2Lan恢复没使用，重置为0
        bottomMargin = FeedVideoFragment.forYouVideoItem?.change2LanBottomMargin ?: 0
        FeedVideoFragment.forYouVideoItem?.change2LanBottomMargin = 0
        // For UGC every entry except an orientation change sets isScreen. Other videos set it only
        // for a plain tap, meaning no auto-play, no area click and no orientation change.
        val isScreen = if (isUGC) {
            isScreenChange.not()
        } else {
            isAutoPlayNextEpi.not() && isAreaClick.not() && isScreenChange.not()
        }
        NavigationHelper.openPlayPage(
            requireActivity(),
            mCurrentItem.series_id, episode, 0, false, 0,
            position, events, 0, isScreen, 0, 0, 0, videoType,
            mCurrentItem.collection_id, isScreenChange
        )
    }

    /**
     * While mRequestingData is set, every later call returns without sending, so a
     * pull-to-refresh, a load-more and a tab switch cannot stack up requests. The direction is
     * BACKWARD only after an author-feed pull-to-refresh.
     */
    internal fun refreshData() {
        if (mRequestingData) {
            // 如果正在请求数据，直接返回
            return
        }
        mRequestingData = true
        viewModel?.run {
            dispatchIntent(
                ForYouViewIntent.GetList(
                    mCursor,
                    mNavId,
                    true,
                    mProductId,
                    if (isUpLoad) {
                        BACKWARD
                    } else {
                        FORWARD
                    }
                )
            )
        }
        // After a follow toggle on the recommend page, this request replaces it, so the page is
        // hidden and its flags are cleared.
        if (isClickFollowAuthor) {
            isClickFollowAuthor = false
            isShowFollowPage = false
            binding?.followPage?.rootView?.visibility = View.GONE
        }
    }

    /**
     * Returns at once if a receiver already exists. Each action ends in mNavId, so only this
     * instance's layers reach it, and the when branches read mNavId when a broadcast arrives.
     */
    private fun registerBroadcast() {
        if (mBroadcastReceiver != null) {
            return
        }
        mBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                val extras = intent.extras
                // Broadcasts without an action are dropped.
                if (TextUtils.isEmpty(action)) {
                    return
                }
                when (action) {
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/collect_click_$mNavId" -> {
                        // 对应埋点 10122
                        mCurrentItem?.let { mItem ->
                            ForYouEvent.forYouPageClick(
                                eventId = "10122",
                                contentId = "${mItem.series_id}",
                                clickTarget = "follow",
                                clickTargetType = "icon",
                                videoType = mItem.video_type,
                                from = if (mNavId == R.id.tabFollow) {
                                    "following_feed"
                                } else {
                                    "foryou_feed"
                                }
                            )
                        }
                        onCollectClickAction()
                    }

                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/list_click_$mNavId" -> {
                        // An area click logs 10124 and a list tap logs 10123. Both then go to the
                        // play page with the click type from the extras.
                        if (extras?.getBoolean("is_area_click") == true) {
                            // 对应埋点 10124
                            mCurrentItem?.let { mItem ->
                                ForYouEvent.forYouPageClick(
                                    eventId = "10124",
                                    contentId = "${mItem.series_id}",
                                    clickTarget = "schedule",
                                    clickTargetType = "button",
                                    videoType = mItem.video_type,
                                    from = if (mNavId == R.id.tabFollow) {
                                        "following_feed"
                                    } else {
                                        "foryou_feed"
                                    }
                                )
                            }
                        } else {
                            // 对应埋点 10123
                            mCurrentItem?.let { mItem ->
                                ForYouEvent.forYouPageClick(
                                    eventId = "10123",
                                    contentId = "${mItem.series_id}",
                                    clickTarget = "list",
                                    clickTargetType = "icon",
                                    videoType = mItem.video_type,
                                    from = if (mNavId == R.id.tabFollow) {
                                        "following_feed"
                                    } else {
                                        "foryou_feed"
                                    }
                                )
                            }
                        }
                        val isAreaClick = extras?.getBoolean("is_area_click") ?: false
                        val areaClickType =
                            extras?.getString("area_click_type") ?: ForYouPageLayer.AreaClickType.NONE.value
                        onToPlayPageByAction(
                            autoPlayNextEpisode = false,
                            isAreaClick = isAreaClick,
                            areaClickType = areaClickType
                        )
                    }

                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/comment_click_$mNavId" -> {
                        // 对应埋点 10327
                        mCurrentItem?.let { mItem ->
                            ForYouEvent.forYouPageClick(
                                eventId = "10327",
                                contentId = "${mItem.collection_id}",
                                clickTarget = "${mItem.id}",
                                clickTargetType = "",
                                videoType = mItem.video_type,
                                from = if (mNavId == R.id.tabFollow) {
                                    "following_feed"
                                } else {
                                    "foryou_feed"
                                }
                            )
                        }
                        // The comment sheet uses the tag feed_comment, which onToPlayPageByAction
                        // checks.
                        mCurrentItem?.run {
                            val bottomSheet = CommentListBottomDialog.newInstance(series_id, series_no, videoType = video_type)
                            bottomSheet.show(parentFragmentManager, "feed_comment")
                        }
                    }

                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/like_click_$mNavId" -> {
                        onLikeClickAction()
                    }

                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/follow_author_click_$mNavId" -> {
                        // The author's uid, or 0, is forwarded together with the follow state
                        // stored on the item.
                        mCurrentItem?.let { mItem ->
                            // 更新 Follow 状态
                            onFollowAuthorAction(
                                mItem.author?.uid ?: 0,
                                mItem.user_actions?.is_following_author == 1
                            )
                            // The follow event is logged only when is_following_author reads 1.
                            if (mItem.user_actions?.is_following_author == 1) {
                                ForYouEvent.followEventClick(
                                    mCurrentItem?.collection_id ?: 0,
                                    mCurrentItem?.id ?: 0,
                                    if (mNavId == R.id.tabFollow) {
                                        "following_feed"
                                    } else {
                                        "foryou_feed"
                                    }
                                )
                            }
                        }
                    }

                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/share_click_$mNavId" -> {
                        // 分享按钮点击
                        onActionShare()
                    }

                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/video_view_release_$mNavId" -> {
                        // Bundle getters return 0 for missing keys, so a history record is always
                        // sent, with zeros in place of any missing extra.
                        extras?.run {
                            UgcApi.ins.recordHistory(
                                getInt("release_series_id"),
                                getLong("release_position"),
                                getLong("release_duration"),
                                videoType = getInt("release_video_type")
                            )
                            PlayerEventUtils.setActTpe(9)
                        }
                    }

                    // 广告展示
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.NativeAdLayer/action_native_ad_show_$mNavId" -> {
                        // Only when the current page is an ad item is the ad for this index taken
                        // from the manager and rendered into the page view's native container.
                        mPageView?.nativeGroup?.run {
                            if (mCurrentItem?.isNativeAd == true) {
                                val ad: NativeAd? =
                                    mFeedNativeAdManager?.consume(mCurrentPos)
                                mFeedNativeAdManager?.safeRender(this, ad, mCurrentPos)
                            }
                        }
                    }

                    // 广告取消不感兴趣
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.NativeAdLayer/action_native_ad_un_dismiss_$mNavId" -> {
                    }

                    // 广告释放
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.NativeAdLayer/action_native_ad_release_$mNavId" -> {
                        mFeedNativeAdManager?.unbindPosition(mCurrentPos - 2)
                    }

                    // 长按
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.TouchLayer/long_press_$mNavId" -> {
                        // Ignored while the page is hidden or paused.
                        if (!isFragmentIsShowing || isOnPause) return
                        extras?.run {
                            val isLongPress = getBoolean("long_press_state")
                            mPageView?.handleOnLongPress(isLongPress)
                        }
                    }

                    // 购买 collection
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/buy_collection_click_$mNavId" -> {
                        if (!isFragmentIsShowing) { // 如果页面已经不可见了，直接结束
                            mPageView?.showUnlockBuy()
                            return
                        }
                        mCurrentItem?.let { mItem ->
                            BuyCollectionDialog.newInstance(
                                cover = mItem.cover ?: "",
                                name = mItem.series_name ?: "",
                                sold = "12.1K"
                            ).apply {
                                // The dialog uses the tag buy_collection, so a video that finishes
                                // while it is open restarts instead of navigating.
                                setOnBuyCollectionListener(BuyCollectionCallback(this@ForYouFragment))
                                show(this@ForYouFragment.parentFragmentManager, "buy_collection")
                            }
                        }
                    }

                    // 点击头像
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/avatar_click_$mNavId" -> {
                        // In an author feed the page was opened from that author's home, so
                        // closing it returns there instead of opening the author page again.
                        if (mUid > 0) {
                            finishPage() // 个人主页
                        } else {
                            mCurrentItem?.let { mItem ->
                                FeedVideoFragment.isJumpAuthorDetail = true
                                UgcHelper.openAuthorDetail(this@ForYouFragment.context, mItem.author?.uid)
                            }
                        }
                    }

                    // more_info_click
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/more_info_click_$mNavId" -> {
                        // Example: tags named drama and love become "#drama #love", and rank 3
                        // becomes "· No.3". A rank of 0 or less leaves the activity rank empty.
                        mCurrentItem?.let { mItem ->
                            val tags = mItem.tags?.joinToString(" ") {
                                "#${it.name ?: ""}"
                            } ?: ""
                            val rank = mItem.campaign_info?.rank ?: 0
                            AuthorInfoBottomDialog.newInstance(
                                name = mItem.title,
                                content = tags,
                                playNum = mItem.watchStr,
                                likeNum = mItem.likeStr,
                                published = mItem.published_at,
                                activityTitle = mItem.campaign_info?.campaign_name,
                                activityRank = if (rank > 0) {
                                    "· No.$rank"
                                } else {
                                    ""
                                }
                            ).show(parentFragmentManager, "author_info")
                        }
                    }

                    // report_long_click
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/report_long_click_$mNavId" -> {
                        // The more-actions dialog opens only for UGC videos, and uses the tag
                        // more_action.
                        mCurrentItem?.let { mItem ->
                            if (mItem.video_type.isUgcVideo()) {
                                AuthorMoreActionDialog.newInstance(AuthorMoreActionDialog.FEED_PAGE).apply {
                                    setOnMoreActionListener(MoreActionCallback(this@ForYouFragment, this))
                                    show(this@ForYouFragment.parentFragmentManager, "more_action")
                                }
                            }
                        }

                    }

                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/change_orientation_click_$mNavId" -> {
                        // An orientation change opens the play page at the current episode and
                        // progress.
                        onToPlayPageByAction(autoPlayNextEpisode = false, isScreenChange = true)
                    }
                }
            }
        }
        // The filter holds mNavId from the moment of registration, which is why initData registers
        // again after reading the arguments.
        val intentFilter = IntentFilter().apply {
            addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/collect_click_$mNavId")
            addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/list_click_$mNavId")
            addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/share_click_$mNavId")
            addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/video_view_release_$mNavId")
            // 广告
            addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.NativeAdLayer/action_native_ad_show_$mNavId")
            addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.NativeAdLayer/action_native_ad_un_dismiss_$mNavId")
            // 长按
            addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.TouchLayer/long_press_$mNavId")
            // 评论
            addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/comment_click_$mNavId")
            // 点赞
            addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/like_click_$mNavId")
            // 关注
            addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/follow_author_click_$mNavId")
            // 购买 collection
            addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/buy_collection_click_$mNavId")
            // 点击头像
            addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/avatar_click_$mNavId")
            // more_info_click
            addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/more_info_click_$mNavId")
            // report_long_click
            addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/report_long_click_$mNavId")
            addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/change_orientation_click_$mNavId")
            // 广告释放
            addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.NativeAdLayer/action_native_ad_release_$mNavId")
        }
        // Registered with the host activity's LocalBroadcastManager, and removed in onStop or
        // onDestroyView.
        mBroadcastReceiver?.let {
            LocalBroadcastManager.getInstance(requireActivity())
                .registerReceiver(it, intentFilter)
        }
    }

    /** 恢复当前项的播放心跳 */
    private fun restorePlayerHeartbeat(item: VideoItem?) {
        // Uses the session id of the latest render, so it matches the play-start record for the
        // same video.
        item ?: return
        PlayerEventUtils.restorePlayerHeartbeat(2, item.series_id, item.series_no, item.video_duration, mSessionId)
    }

    /**
     * Clears the cursor, shows loading, and waits for the view's next pre-draw before the retry
     * runnable sends the first-page request.
     */
    private fun retryFeedFromState(multiStateView: MultiStateView) {
        mCursor = ""
        handleStateView(multiStateView, MultiStateView.ViewState.LOADING)
        multiStateView.doOnPreDraw {
            RetryFeedPreDrawRunnable(it, this).run()
        }
    }

    /**
     * Handles one response. An empty cursor replaces the list, a pending upward load prepends, and
     * anything else appends. Pagination state is updated afterwards. Null items, or an empty first
     * page, fall back to emptyLayout.
     */
    internal fun setData(data: FeedRecommendEntity) {
        binding?.apply {
            data.items?.let {
                // 1. 转换数据
                val mFeedRecommendItems = it.map { item -> PromotionDataExt.setData2VideoInfo(item) }

                if (mCursor.isEmpty()) {
                    // 2. 首屏数据处理
                    if (mFeedRecommendItems.isNotEmpty()) {
                        // Autoplay is asked for only when the fragment is not paused.
                        svSceneView.pageView().setForYouItems(mFeedRecommendItems, !isOnPause)
                        // Example: items with ids 7, 9 and 12 and mProductId 9 jump to position 1
                        // after 300 ms. An id that is not found gives -1, which is clamped to 0.
                        if (mProductId > 0) {
                            svSceneView.pageView().postDelayed({
                                // The delayed callback can run after the fragment is detached, so
                                // it stops there.
                                if (context == null || !isAdded || isDetached) {
                                    return@postDelayed
                                }
                                svSceneView.dismissRefreshing()
                                val pathPosition = if (mProductId > 0) {
                                    mFeedRecommendItems.indexOfFirst { it.id == mProductId }
                                } else {
                                    0
                                }
                                handleStateView(multiStateView, MultiStateView.ViewState.CONTENT)
                                svSceneView.pageView().setCurrentItem(
                                    if (pathPosition < 0) {
                                        0
                                    } else {
                                        pathPosition
                                    }, false
                                )
                                mProductId = 0
                            }, 300)
                        } else {
                            handleStateView(multiStateView, MultiStateView.ViewState.CONTENT)
                        }
                    } else {
                        emptyLayout()
                    }
                } else {
                    // 3. 分页数据处理（上拉/加载更多）
                    if (isUpLoad) {
                        isUpLoad = false
                        // No older data: the top notice is shown, and the return skips the
                        // pagination update below.
                        if (!data.isLoadMore()) {
                            lifecycleScope.launch {
                                ForYouReachTopDelay(this@apply, this@ForYouFragment)
                            }
                            return
                        }
                        svSceneView.pageView().prependItems(mFeedRecommendItems)
                        svSceneView.pageView().postDelayed({
                            svSceneView.dismissRefreshing()
                            // After prepending, the view moves to the item just before the current
                            // position, with animation, 300 ms later.
                            val currentPos: Int = mCurrentPos - 1
                            svSceneView.pageView().setCurrentItem(currentPos, true)
                        }, 300)
                    } else if (it.isNotEmpty()) {
                        svSceneView.pageView().appendItems(mFeedRecommendItems)
                    }
                }

                // 4. 更新分页状态
                isLoadMore = data.isLoadMore()
                if (isLoadMore) {
                    mCursor = data.cursor ?: ""
                } else {
                    if (mFeedRecommendItems.size == 1) {
                        isLast = true
                    } else {
                        mLastProductId = mFeedRecommendItems.lastOrNull()?.series_id ?: 0
                    }
                }
            } ?: run {
                // 5. 空数据处理
                emptyLayout()
            }
        }
    }

    private fun unregisterBroadcast() {
        if (mBroadcastReceiver == null) {
            return
        }
        // The force unwrap holds because of the null check above, and clearing the field lets
        // registerBroadcast run again.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(mBroadcastReceiver!!)
        mBroadcastReceiver = null
    }

    override fun collectState() {
        lifecycleScope.launch {
            // Collection stops when the fragment goes below STARTED and starts again on the next
            // start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectForYouState(this@ForYouFragment, this@launch)
            }
        }
    }

    /**
     * Every observer is tied to this fragment's lifecycle and updates items already in the page
     * view. Most return early when detached and swallow any exception.
     */
    override fun createObserver() {
        super.createObserver()
        LiveEventBus.get("my_list_follow_delete_event", MyListFollowDeleteEvent::class.java)
            .observe(this) { event ->
                try {
                    if (context == null || !isAdded || isDetached) {
                        return@observe
                    }
                    // A deleted id matches an item by either series_id or id. The collect count
                    // string comes from the event and the collect state becomes 0.
                    event.deleteIds.forEach { delId ->
                        val deleteItem = mPageView?.getItems()?.firstOrNull { item ->
                            item.series_id == delId.getSeriesId() || item.id == delId.getSeriesId()
                        }
                        deleteItem?.run {
                            VideoItem.getExt(this)?.detail?.run {
                                collect_num_str = delId.collect_num_str
                                is_collect = 0
                                mPageView?.updateCollect()
                            }
                        }
                    }
                } catch (_: Exception) {
                }
            }

        LiveEventBus.get("for_you_action_event", ForYouActionEvent::class.java)
            .observe(this) { event ->
                try {
                    if (context == null || !isAdded || isDetached) {
                        return@observe
                    }
                    val mUpdateFollow = mPageView?.getItems()?.firstOrNull { item ->
                        item.series_id == event.id
                    } ?: return@observe
                    val detail = VideoItem.getExt(mUpdateFollow)?.detail ?: return@observe
                    // Action type 1 updates collect and type 2 updates like. An empty actionValue2
                    // keeps the existing count text.
                    if (event.actionType == 1) {
                        if (event.actionValue2.isNotEmpty()) {
                            detail.collect_num_str = event.actionValue2
                        }
                        detail.is_collect = event.actionValue1
                        mPageView?.updateCollect() // 刷新收藏图标/状态
                    } else if (event.actionType == 2) {
                        if (event.actionValue2.isNotEmpty()) {
                            detail.likes_str = event.actionValue2
                        }
                        detail.is_liked = event.actionValue1
                        mPageView?.updateLike() // 刷新点赞图标/状态
                    }
                } catch (_: Exception) {
                }
            }

        LiveEventBus.get("my_list_like_delete_event", MyListLikeDeleteEvent::class.java)
            .observe(this) { event ->
                try {
                    if (context == null || !isAdded || isDetached) {
                        return@observe
                    }
                    // Same matching as the follow-delete observer, but the like count and state
                    // are reset instead.
                    event.deleteIds.forEach { delId ->
                        val deleteItem = mPageView?.getItems()?.firstOrNull { item ->
                            item.series_id == delId.getSeriesId() || item.id == delId.getSeriesId()
                        }
                        deleteItem?.run {
                            VideoItem.getExt(this)?.detail?.run {
                                likes_str = delId.like_num_str
                                is_liked = 0
                                mPageView?.updateLike()
                            }
                        }
                    }
                } catch (_: Exception) {
                }
            }

        LiveEventBus.get("restore_data_event", RestoreDataEvent::class.java)
            .observe(this) {
                try {
                    if (context == null || !isAdded || isDetached) {
                        return@observe
                    }
                    mCursor = "" // 重置分页状态
                    refreshData()
                } catch (_: Exception) {
                }
            }

        // Only a flag is set here. The reload happens in invokeRunOnHiddenChanged when this page
        // next becomes visible.
        LiveEventBus.get("login_to_refresh_data", LoginToRefreshData::class.java)
            .observe(this) {
                // 先标记状态，切换到当前页时触发刷新
                isLoginToRefreshData = true
            }

        LiveEventBus.get("feed_video_change_page", FeedVideoChangeEvent::class.java)
            .observe(this) { event ->
                try {
                    if (context == null || !isAdded || isDetached) {
                        return@observe
                    }
                    // Events or pages with nav id 0 are ignored. Example: with this page on
                    // Follow, an event for Follow with isShow true shows it, and an event for For
                    // You hides it.
                    if (event.navId == 0 || mNavId == 0) {
                        return@observe
                    }
                    if (event.navId == mNavId) {
                        invokeRunOnHiddenChanged(event.isShow)
                    } else {
                        invokeRunOnHiddenChanged(false)
                    }
                } catch (e: Exception) {
                }
            }
        LiveEventBus.get("set_comment_total_event", SetCommentTotalEvent::class.java)
            .observe(this) { event ->
                mPageView ?: return@observe
                try {
                    if (context == null || !isAdded || isDetached) {
                        return@observe
                    }

                    // 更新本地缓存数据
                    mDetail?.total_comment_num = event.total
                    mDetail?.total_comment_num_str = event.total.toString()
                    mCurrentItem?.stats?.comment_count = event.total.toInt()
                    mCurrentItem?.stats?.comment_count_str = event.total.toString()

                    // 触发UI更新
                    mPageView?.updateForYouComment()
                } catch (e: Exception) {
                }
            }

        LiveEventBus.get("update_follow_state", UpdateFollowState::class.java)
            .observe(this) { event ->
                mPageView ?: return@observe
                try {
                    if (context == null || !isAdded || isDetached) {
                        return@observe
                    }
                    // 更新本地缓存数据
                    PromotionDataExt.cacheFollowAuthorId(event.uid, event.isFollow)
                    if (mCurrentItem?.author?.uid != event.uid) {
                        return@observe
                    }
                    mCurrentItem?.user_actions?.run {
                        is_following_author = if (event.isFollow) 1 else 0
                    }

                    // 触发UI更新
                    mPageView?.updateFollowState()
                } catch (e: Exception) {
                }
            }
    }

    /**
     * Only author feeds, where mUid is not 0, hosted in FeedVideoActivity close their activity.
     */
    fun finishPage() {
        if (mUid == 0) return
        val activity = activity
        if (activity != null && activity is FeedVideoActivity) {
            activity.finishPage()
        }
    }

    override fun handleStateView(
        multiStateView: MultiStateView,
        viewState: MultiStateView.ViewState
    ) {
        // The state's layout must exist before the base class switches to it.
        multiStateView.ensureStateView(viewState)
        super.handleStateView(multiStateView, viewState)
    }

    override fun initData() {
        super.initData()
        binding?.apply {
            // A nav id of 0 means an author feed. The uid then serves as nav id, and
            // FeedVideoFragment.mCurrNavId is set to it.
            mNavId = arguments?.getInt("nav_id") ?: 0
            mUid = arguments?.getInt("uid") ?: 0
            if (mNavId == 0) {
                mNavId = mUid
                FeedVideoFragment.mCurrNavId = mNavId
            }
            mProductId = arguments?.getInt("product_id") ?: 0
            // Pull-to-refresh is enabled only in author feeds, while load-more is always enabled.
            svSceneView.setRefreshEnabled(mUid > 0)
            svSceneView.setLoadMoreEnabled(true)
        }
        // onStart registered the receiver before this first initData set mNavId, so under nav id 0.
        unregisterBroadcast()
        registerBroadcast()
        mPageView?.setLifeCycle(lifecycle)
        // 初始化广告配置
        initAdConfig()
        binding?.apply {
            multiStateView.setSaveFromParentEnabled(false)
            // Starts in the loading state. Tabs load when first shown, while an author feed loads
            // here at once.
            handleStateView(multiStateView, MultiStateView.ViewState.LOADING)
            if (mUid > 0) {
                refreshData()
            }
            initFollowPage()
        }
        ForYouEvent.feedPageShow(mNavId)
    }

    override fun initListener() {
        super.initListener()
        binding?.apply {
            mSceneView?.run {
                // In an author feed a pull asks for older items with the current cursor, or shows
                // the top notice when there are none. A tab clears the cursor and reloads from the
                // start.
                setOnRefreshListener {
                    if (mUid > 0) {
                        if (isLoadMore.not()) {
                            lifecycleScope.launch {
                                ReachTopNotifier(this@ForYouFragment).run()
                            }
                            return@setOnRefreshListener
                        }
                        isUpLoad = true
                    } else {
                        mCursor = ""
                    }
                    refreshData()
                }
            }
            mSceneView?.run {
                setOnLoadMoreListener(object : LoadMoreAble.OnLoadMoreListener {
                    override fun onLoadMore() {
                        if (isLoadMore) {
                            refreshData()
                        }
                    }

                    // Called when the user pulls again at the end. The bottom notice shows only
                    // when no more pages exist and the last item has been reached.
                    override fun onLoadMoreAgain() {
                        if (isLoadMore.not() && isLast) {
                            lifecycleScope.launch {
                                ReachBottomNotifier(this@ForYouFragment).run()
                            }
                        }
                    }
                })
            }
            mPageView?.addPlaybackListener(mPlaybackListener)
        }
    }

    /**
     * Undoes the listeners, the receiver and the ad state built in initListener, initData and
     * initAdConfig. The recommend list's fling and scroll listeners are removed before
     * followBinding is dropped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mPageView?.removePlaybackListener(mPlaybackListener)
        unregisterBroadcast()
        RewardedAdManager.getInstance().clearCache()
        mOnForYouStateListener = null
        mInterstitialAdManager?.destroy()
        mInterstitialAdManager = null
        mMidInsertConfigs = null
        mDefaultConfig = null
        mFeedNativeAdManager?.handleDestroy()
        mFeedNativeAdManager = null
        mNativeAdLoadedPos.clear()
        followBinding?.let {
            it.rvFollow.onFlingListener = null
            it.rvFollow.clearOnScrollListeners()
        }
        followBinding = null
    }

    override fun onPause() {
        super.onPause()
        mOnForYouStateListener?.onVideoPaused()
        isOnPause = true
        // Called without an argument, so the window flags are cleared while paused.
        handleWindow()
    }

    /**
     * Restarts playback and copies back what changed on the play page. The first resume only marks
     * the page as showing. Returning from a game restarts playback and returns before the sync.
     * Otherwise, when content is visible, items of the returned series are updated and their
     * sources reset.
     */
    override fun onResume() {
        super.onResume()
        if (isFirstIntoPage) {
            isFirstIntoPage = false
            isFragmentIsShowing = true
            FeedVideoFragment.isForYouForeground = true
            return
        }

        val mPageView: ShortVideoPageView? = mPageView
        // Once isPlayToForYou is false, it is set to true and playback restarts after 300 ms.
        if (mPageView != null && !mPageView.isPlayToForYou) {
            mPageView.isPlayToForYou = true
            mPageView.postDelayed({
                mPageView.play()
            }, 300)
        }
        if (mPageView != null && isGameJump) {
            isGameJump = false
            mPageView.postDelayed({
                mPageView.play()
            }, 300)
            return
        }
        isOnPause = false

        binding?.run {
            // The sync runs only when content is visible and the page is showing.
            if (multiStateView.viewState == MultiStateView.ViewState.CONTENT && isFragmentIsShowing) {
                handleWindow(true)
                FeedVideoFragment.isForYouForeground = true

                mPageView?.run {
                    // Without a shared item from the play page, or without a current item, the
                    // video simply resumes.
                    if (FeedVideoFragment.forYouVideoItem == null || mCurrentItem == null) {
                        resumeDelay()
                        return
                    }
                    FeedVideoFragment.isWatchTaskPlayerBackToForYou = true
                    FeedVideoFragment.forYouVideoItem?.run {
                        mCurrentItem?.let {
                            // Every feed item of the returned series takes the episode, URL,
                            // collect, like and comment values from the play page. Example: if
                            // episode 6 was watched there, each matching item now points at
                            // episode 6.
                            this@ForYouFragment.mPageView?.getItems()?.filter { pageItem ->
                                pageItem.series_id == series_id
                            }?.forEach { item ->
                                item.change2LanBottomMargin = bottomMargin
                                item.series_no = series_no
                                item.video_url = video_url
                                // UGC values come from the item's own fields, others from its
                                // detail.
                                val isUgcVideo = video_type.isUgcVideo()
                                val detail = VideoItem.getExt(this)?.detail
                                val isCollect = if (isUgcVideo) this.user_actions?.is_collect else detail?.is_collect
                                val collectCount = if (isUgcVideo) this.stats?.collect_count else detail?.collect_num
                                val collectCountStr = if (isUgcVideo) this.collectStr else detail?.collect_num_str
                                val isLiked = if (isUgcVideo) this.user_actions?.is_like else detail?.is_liked
                                val likeCount = if (isUgcVideo) this.stats?.like_count else detail?.likes
                                val likeCountStr = if (isUgcVideo) this.likeStr else detail?.likes_str
                                val commentStr = if (isUgcVideo) this.commentStr else detail?.total_comment_num_str
                                VideoItem.getExt(item)?.detail?.apply {
                                    is_collect = isCollect ?: 0
                                    collect_num = collectCount ?: 0
                                    collect_num_str = collectCountStr ?: ""
                                    is_liked = isLiked ?: 0
                                    likes = likeCount ?: 0
                                    likes_str = likeCountStr ?: ""
                                    total_comment_num_str = commentStr ?: ""
                                }
                                mPageView.updateCollect()
                                mPageView.updateLike()

                                this@ForYouFragment.mPageView?.getItems()?.let { pageItems ->
                                    resetItemToMediaSource(pageItems.indexOf(item), item)
                                }
                            }
                            bottomMargin = 0
                            if (it.series_id == series_id) {
                                // A missing URL on either side resumes and clears the shared item
                                // at once.
                                if (it.video_url.isNullOrEmpty() || video_url.isNullOrEmpty()) {
                                    resumeDelay()
                                    FeedVideoFragment.isForYouPage = false
                                    FeedVideoFragment.forYouVideoItem?.clear()
                                    FeedVideoFragment.forYouVideoItem = null
                                    return
                                }
                                // The same video and URL just resume. Otherwise the episode count
                                // is copied and the current page's source is reset after 300 ms.
                                if (it.id == id && it.video_url == video_url) {
                                    resumeDelay()
                                } else {
                                    // 同步总集数并重置播放源
                                    this.section_num = it.section_num
                                    postDelayed({
                                        resetItemToMediaSource(mCurrentPos, it)
                                    }, 300)
                                }
                                //重置初始播放速率
                                postDelayed({
                                    speed = 1.0f
                                }, 300)
                            } else {
                                //切换新视频
                                resumeDelay()
                            }
                        }
                    }
                }
            }
        }
        // The shared hand-off item is cleared at the end, so an older item is never applied twice.
        FeedVideoFragment.isForYouPage = false
        FeedVideoFragment.forYouVideoItem?.clear()
        FeedVideoFragment.forYouVideoItem = null
    }

    override fun onStart() {
        super.onStart()
        // The receiver is active only between onStart and onStop.
        registerBroadcast()
    }

    override fun onStop() {
        super.onStop()
        unregisterBroadcast()
    }

    fun setOnForYouPlayStateListener(onForYouStateListener: OnForYouStateListener?) {
        mOnForYouStateListener = onForYouStateListener
    }

    /**
     * Runs once per video. For UGC videos with monetization_type 2, it picks the mid-insert config
     * with the smallest video_duration that is at least the video's length. Example: configs of
     * 60, 120 and 300 give 120 for a 90-second video, and a 400-second video falls back to
     * mDefaultConfig. Other videos close the interstitial.
     */
    fun setTriggerSeconds() {
        if (isGetTriggerSeconds) return
        isGetTriggerSeconds = true
        val item = mCurrentItem ?: return
        if (item.video_type.isUgcVideo() && item.monetization_type == 2) {
            if (mMidInsertConfigs != null) {
                mInterstitialAdManager?.reset()
                // Holds the item's total duration, not the current position.
                val currProgress = item.video_duration
                var matchConfig = mMidInsertConfigs?.filter { it.video_duration >= currProgress }
                    ?.minByOrNull { it.video_duration }
                if (matchConfig == null) {
                    matchConfig = mDefaultConfig
                }
                // A config whose ad_id is 0 sets no trigger.
                if (matchConfig?.ad_id != 0) {
                    mInterstitialAdManager?.setTriggerSeconds(currProgress, matchConfig)
                }
            }
        } else {
            mInterstitialAdManager?.setClose(true)
        }
    }

    /**
     * onVideoRenderingStart fires on this instance's first render only, and
     * onEveryVideoRenderingStart on each render. onVideoStart fires on starts after the first
     * render. onVideoPaused comes from pause events, onPause and hiding the page.
     */
    interface OnForYouStateListener {
        fun onVideoRenderingStart(seriesId: Int, seriesNo: Int)
        fun onVideoStart(seriesId: Int, seriesNo: Int)
        fun onEveryVideoRenderingStart(seriesId: Int, seriesNo: Int, videoType: Int)
        fun onVideoPaused()
    }
}
