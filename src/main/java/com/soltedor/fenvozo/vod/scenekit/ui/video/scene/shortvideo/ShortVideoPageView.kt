/*
 * A full-screen vertical pager of VideoViews that keeps one shared controller bound to the visible
 * page. mItems backs the adapter, and every list change is followed by a notify call.
 * mCurrentPosition tracks the last page handled, so inserts and deletes before it shift it. A page
 * change stops the old playback and posts syncCurrentPage, which binds the visible view and starts
 * it unless a deliberate pause is pending. Lifecycle events pause or tear down the controller, and
 * load-more fires near the end.
 */
package com.soltedor.fenvozo.vod.scenekit.ui.video.scene.shortvideo

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.soltedor.fenvozo.ui.player.utils.PlayerDataExt
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ChoiceProgressivesDialogLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ChoiceSpeedDialogLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.LongPressLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.NativeAdLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PauseLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayEndLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayErrorLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageLanLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ProgressivesToastLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.SubtitleLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.VideoViewFactory
import com.soltedor.fenvozo.vod.scenekit.ui.widgets.load.LoadMoreAble
import com.soltedor.network.entity.RecommendEntity
import com.soltedor.network.entity.VideoItem
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.player.playback.PlayerPool
import com.bytedance.playerkit.player.playback.VideoLayer
import com.bytedance.playerkit.player.playback.VideoView
import com.bytedance.playerkit.utils.event.Dispatcher

/**
 * A vertical pager of videos (its ViewPager2 is its direct child). One PlaybackController plays
 * the page on screen: a swipe lets the last page's player go and starts the new page.
 */
class ShortVideoPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LoadMoreAble, LifecycleEventObserver {

    /**
     * Added as this view's only child in init. videoViewAt and forEachForYouPageLayer rely on the
     * ViewPager2's own first child being a RecyclerView and find nothing when it isn't.
     */
    private val mViewPager = ViewPager2(context)
    internal val mAdapter = Adapter()
    /**
     * Shared by all pages; it is bound to at most one VideoView at a time.
     */
    private val mController = PlaybackController()
    private val mItems = ArrayList<VideoItem>()
    /**
     * Read once per holder in onCreateViewHolder, so holders made before a change keep views from
     * the old factory.
     */
    private var mVideoViewFactory: VideoViewFactory? = ForYouVideoViewFactory()
    private var mLifecycle: Lifecycle? = null
    /**
     * Set by pause() and cleared by play() or a user swipe; while it is true, syncCurrentPage
     * binds the page without starting it.
     */
    private var mInterceptStartPlaybackOnResume = false
    private var mLoadMoreEnabled = false
    private var mOnLoadMoreListener: LoadMoreAble.OnLoadMoreListener? = null
    /**
     * -1 means no page has been handled yet, so the first selection after replaceAll always counts
     * as a change.
     */
    private var mCurrentPosition = -1
    /**
     * While true, play() does nothing; setLimit19(true) also pauses.
     */
    private var mLimit19 = false
    private var mUserDragging = false
    /**
     * True while a drag that began on the last item is going on; cleared when the pager scrolls
     * onto an earlier page or goes idle.
     */
    private var mDragAtEnd = false
    /**
     * Counts play() calls in a row that found no view; reset to 0 when one finds it.
     */
    private var mPlayRetries = 0
    /**
     * One runnable serves resumeDelay and the retries; play, pause, stop and unbindPlayer remove
     * it first, so at most one is pending.
     */
    private val mResumeRunnable = Runnable { play() }

    /** False while the player was handed to another page (unbindPlayer) and not played here since. */
    var isPlayToForYou = true

    init {
        mViewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        mViewPager.adapter = mAdapter
        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // Only a finger drag passes through DRAGGING; setCurrentItem never does, so
                // mUserDragging marks user swipes.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    mUserDragging = true
                    // Example: with 10 items and current item 9, mDragAtEnd becomes true.
                    mDragAtEnd = mItems.isNotEmpty() && mViewPager.currentItem == mItems.size - 1
                } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    mUserDragging = false
                    // A drag on the last page that went nowhere asks past the end again.
                    if (mDragAtEnd && mLoadMoreEnabled && mViewPager.currentItem == mItems.size - 1) {
                        mOnLoadMoreListener?.onLoadMoreAgain()
                    }
                    mDragAtEnd = false
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Dragged back towards the page before: not a pull past the end.
                if (position < mItems.size - 1) mDragAtEnd = false
            }

            override fun onPageSelected(position: Int) {
                onPageChanged(position)
            }
        })
        addView(mViewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun viewPager(): ViewPager2 = mViewPager

    fun playerFactory(): VideoViewFactory? = mVideoViewFactory

    /** The play pages make their pages with their own factory (before any item is set). */
    fun setPlayerFactory(factory: VideoViewFactory?) {
        mVideoViewFactory = factory
    }

    fun setLifeCycle(lifecycle: Lifecycle?) {
        // The old lifecycle is unobserved first, so switching owners never leaves two observers;
        // null just detaches.
        mLifecycle?.removeObserver(this)
        mLifecycle = lifecycle
        lifecycle?.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Unlike pause(), a lifecycle pause leaves mInterceptStartPlaybackOnResume as it is.
            Lifecycle.Event.ON_PAUSE -> mController.pausePlayback()
            // The pending resume is dropped and the controller stopped and unbound; the observer
            // is removed so no lifecycle stays referenced.
            Lifecycle.Event.ON_DESTROY -> {
                removeCallbacks(mResumeRunnable)
                mController.stopPlayback()
                mController.unbind()
                mLifecycle?.removeObserver(this)
                mLifecycle = null
            }

            else -> {}
        }
    }

    // ---- items ----

    @get:JvmName("itemList")
    @set:JvmName("itemList")
    var items: MutableList<VideoItem>
        get() = mItems
        set(value) = setItems(value)

    /**
     * Returns the live backing list, not a copy. The property above uses the JVM name itemList so
     * it doesn't clash with getItems and setItems.
     */
    fun getItems(): MutableList<VideoItem> = mItems

    /**
     * Replaces the items and plays the current one when the host is resumed.
     */
    fun setItems(items: List<VideoItem?>?) {
        replaceAll(items)
        // Without a lifecycle the host counts as resumed. play is posted to run after the data
        // change is handled, and it retries if the view is still missing.
        if (isHostResumed()) post { play() }
    }

    /**
     * Replaces the feed's items from the first one, which plays when [autoPlay].
     */
    fun setForYouItems(items: List<VideoItem?>?, autoPlay: Boolean) {
        replaceAll(items)
        // Ignores the lifecycle state, unlike setItems.
        if (autoPlay) post { play() }
    }

    /**
     * Puts a changed list in place; the page on screen keeps its position.
     */
    fun updateAllSource(items: List<VideoItem?>?) {
        // Read before the list changes; if it is out of range for the new list, the pager stays
        // where the adapter leaves it.
        val position = currentItem
        val newItems = items?.filterNotNull().orEmpty()
        mItems.clear()
        mItems.addAll(newItems)
        mAdapter.notifyDataSetChanged()
        if (position in mItems.indices) mViewPager.setCurrentItem(position, false)
        // syncCurrentPage returns early when the controller already holds the visible view with a
        // player, so an unchanged page keeps playing.
        post { syncCurrentPage() }
    }

    private fun replaceAll(items: List<VideoItem?>?) {
        // Stops first so the old page's player doesn't keep running after its item is gone.
        mController.stopPlayback()
        val newItems = items?.filterNotNull().orEmpty()
        mItems.clear()
        mItems.addAll(newItems)
        // Reset so the next onPageSelected counts as a change, even when it is position 0 again.
        mCurrentPosition = -1
        mAdapter.notifyDataSetChanged()
        mViewPager.setCurrentItem(0, false)
    }

    fun appendItems(items: List<VideoItem?>?) {
        // Null or empty input does nothing; null entries inside are dropped.
        val added = items?.filterNotNull() ?: return
        if (added.isEmpty()) return
        val start = mItems.size
        mItems.addAll(added)
        // A range insert leaves existing holders bound, so the page on screen keeps playing.
        mAdapter.notifyItemRangeInserted(start, added.size)
    }

    fun prependItems(items: List<VideoItem?>?) {
        val added = items?.filterNotNull() ?: return
        if (added.isEmpty()) return
        mItems.addAll(0, added)
        // Keeps mCurrentPosition on the same item: with current item 4 and 3 items prepended it
        // becomes 7, so the selection of 7 that follows isn't taken as a new page.
        mCurrentPosition += added.size
        mAdapter.notifyItemRangeInserted(0, added.size)
    }

    fun addItem(item: VideoItem, position: Int) {
        // Clamped: -2 inserts at 0, and any index past the end appends.
        val index = position.coerceIn(0, mItems.size)
        mItems.add(index, item)
        // An insert at or before the current item moves it one place on.
        if (index <= mCurrentPosition) mCurrentPosition++
        mAdapter.notifyItemInserted(index)
    }

    fun deleteItem(position: Int) {
        if (position !in mItems.indices) return
        mItems.removeAt(position)
        if (position < mCurrentPosition) mCurrentPosition--
        mAdapter.notifyItemRemoved(position)
        // When the current item is deleted, mCurrentPosition now points at the item that slid into
        // its place, and the posted sync binds that page's view.
        if (position == mCurrentPosition) post { syncCurrentPage() }
    }

    fun replaceItem(position: Int, item: VideoItem) {
        if (position !in mItems.indices) return
        mItems[position] = item
        mAdapter.notifyItemChanged(position)
    }

    fun getItem(position: Int): VideoItem? = mItems.getOrNull(position)

    fun getItemPos(item: VideoItem?): Int = mItems.indexOf(item)

    val itemCount: Int
        get() = mItems.size

    @get:JvmName("currentItemIndex")
    val currentItem: Int
        get() = mViewPager.currentItem

    fun getCurrentItem(): Int = mViewPager.currentItem

    @get:JvmName("currentItemModelValue")
    val currentItemModel: VideoItem?
        get() = getCurrentItemModel()

    fun getCurrentItemModel(): VideoItem? = mItems.getOrNull(mViewPager.currentItem)

    fun setCurrentItem(position: Int, smoothScroll: Boolean) {
        if (position !in mItems.indices) return
        mViewPager.setCurrentItem(position, smoothScroll)
    }

    /**
     * Makes the item's media source afresh (new url or episode) and plays it when it is the page
     * on screen.
     */
    fun resetItemToMediaSource(position: Int, item: VideoItem?) {
        if (item == null || position !in mItems.indices) return
        mItems[position] = item
        // The player the pool gives for the old source is released before the new source is built.
        item.mediaSource?.let { old -> PlayerPool.DEFAULT.get(old)?.release() }
        // Always builds a new MediaSource, even when item.mediaSource is set.
        val source = VideoItem.toMediaSource(item)
        val videoView = videoViewAt(position)
        // No holder is laid out for this position, so notifyItemChanged lets onBindViewHolder bind
        // it when it shows.
        if (videoView == null) {
            mAdapter.notifyItemChanged(position)
            return
        }
        videoView.bindDataSource(source)
        // Only the page on screen is bound to the shared controller and started.
        if (position == currentItem) {
            mController.bind(videoView)
            mController.startPlayback()
        }
    }

    // ---- playback ----

    fun addPlaybackListener(listener: Dispatcher.EventListener) {
        mController.addPlaybackListener(listener)
    }

    fun removePlaybackListener(listener: Dispatcher.EventListener) {
        mController.removePlaybackListener(listener)
    }

    fun play() {
        removeCallbacks(mResumeRunnable)
        // mLimit19 blocks every start, retries included.
        if (mLimit19) return
        val videoView = currentItemVideoView
        if (videoView == null) {
            // The page is not laid out yet: try again shortly.
            if (mItems.isNotEmpty() && mPlayRetries++ < PLAY_RETRIES) postDelayed(mResumeRunnable, RESUME_DELAY)
            return
        }
        // The counter is reset only here. Ten misses in a row, about 2 s at 200 ms each, use up
        // the retries, and later misses post none until a play finds its view.
        mPlayRetries = 0
        mInterceptStartPlaybackOnResume = false
        isPlayToForYou = true
        if (mController.videoView() != videoView) mController.bind(videoView)
        mController.startPlayback()
    }

    fun pause() {
        removeCallbacks(mResumeRunnable)
        // Marks the pause as deliberate, so a page sync won't start playback until play() or a
        // user swipe clears it.
        mInterceptStartPlaybackOnResume = true
        mController.pausePlayback()
    }

    fun resumeVideo() {
        play()
    }

    fun resumeDelay() {
        removeCallbacks(mResumeRunnable)
        // Replaces any pending resume, so repeated calls push it back to 200 ms after the last
        // one.
        postDelayed(mResumeRunnable, RESUME_DELAY)
    }

    fun stop() {
        removeCallbacks(mResumeRunnable)
        mController.stopPlayback()
    }

    /**
     * Lets the player go without releasing it, so a page with the same source plays on from here.
     */
    fun unbindPlayer() {
        removeCallbacks(mResumeRunnable)
        mController.unbind()
        isPlayToForYou = false
    }

    fun seekTo(position: Long) {
        mController.seekTo(position)
    }

    @get:JvmName("speedValue")
    @set:JvmName("speedValue")
    var speed: Float
        get() = mController.getSpeed()
        set(value) = mController.setSpeed(value)

    fun setSpeed(speed: Float) {
        mController.setSpeed(speed)
    }

    @get:JvmName("currentProgressValue")
    val currentProgress: Long
        get() = getCurrentProgress()

    /**
     * 0 while no player is bound.
     */
    fun getCurrentProgress(): Long = mController.player()?.currentPosition ?: 0L

    fun getDuration(): Long = mController.player()?.duration ?: 0L

    @get:JvmName("isPauseValue")
    val isPause: Boolean
        get() = isPause()

    /**
     * False with no player bound, not only while playing.
     */
    fun isPause(): Boolean = mController.player()?.isPaused == true

    @get:JvmName("isInterceptStartPlaybackOnResumeValue")
    val isInterceptStartPlaybackOnResume: Boolean
        get() = isInterceptStartPlaybackOnResume()

    /**
     * True while playback was paused on purpose (pause()) and not played since.
     */
    fun isInterceptStartPlaybackOnResume(): Boolean = mInterceptStartPlaybackOnResume

    fun setLimit19(limit: Boolean) {
        mLimit19 = limit
        // Lifting the limit doesn't resume; a later play() is needed.
        if (limit) mController.pausePlayback()
    }

    fun setViewPagerUserInputEnabled(enabled: Boolean) {
        mViewPager.isUserInputEnabled = enabled
    }

    /**
     * Null when the index is out of range or the current page's holder isn't laid out.
     */
    val currentItemVideoView: VideoView?
        get() = videoViewAt(currentItem)

    // ---- layers of the page on screen ----

    fun dismissPauseLayer() {
        currentItemVideoView?.layerHost()?.findLayer(PauseLayer::class.java)?.dismiss()
    }

    fun showErrorLayer(message: String?) {
        currentItemVideoView?.layerHost()?.findLayer(PlayErrorLayer::class.java)?.showError(message)
    }

    fun handleOnLongPress(isLongPress: Boolean) {
        currentItemVideoView?.layerHost()?.findLayer(LongPressLayer::class.java)
            ?.longPressToSpeed(isLongPress)
    }

    fun showUnlockBuy() {
        currentItemVideoView?.layerHost()?.findLayer(ForYouPageLayer::class.java)?.showUnlockBuy(true)
    }

    val nativeGroup: ViewGroup?
        get() = currentItemVideoView?.layerHost()?.findLayer(NativeAdLayer::class.java)?.nativeGroup

    fun updateCollect() {
        forEachForYouPageLayer { it.updateCollect() }
    }

    fun updateLike() {
        forEachForYouPageLayer { it.updateLike() }
    }

    fun updateForYouComment() {
        forEachForYouPageLayer { it.updateComment() }
    }

    fun updateFollowState() {
        forEachForYouPageLayer { it.updateFollowState() }
    }

    /**
     * Visits every attached holder, meaning the visible page and any neighbours the RecyclerView
     * keeps, so pages next to the current one show the new state when swiped to.
     */
    private fun forEachForYouPageLayer(action: (ForYouPageLayer) -> Unit) {
        val recyclerView = mViewPager.getChildAt(0) as? RecyclerView ?: return
        for (i in 0 until recyclerView.childCount) {
            // Children that aren't this adapter's Holder are skipped.
            val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as? Holder ?: continue
            holder.videoView?.layerHost()?.findLayer(ForYouPageLayer::class.java)?.let(action)
        }
    }

    // ---- play page layers of the page on screen ----

    fun showPorPlayPageLayer() {
        currentLayer(PlayPageLayer::class.java)?.show()
    }

    fun dismissPlayPageLayer() {
        currentLayer(PlayPageLayer::class.java)?.dismiss()
    }

    fun dismissPlayPageLanLayer() {
        currentLayer(PlayPageLanLayer::class.java)?.dismiss()
    }

    fun syncData() {
        currentLayer(PlayPageLayer::class.java)?.syncData()
    }

    fun updateComment() {
        currentLayer(PlayPageLayer::class.java)?.updateComment()
    }

    fun showChoiceSpeedLayer() {
        currentLayer(ChoiceSpeedDialogLayer::class.java)?.showLayer()
    }

    fun showChoiceProgressivesLayer() {
        currentLayer(ChoiceProgressivesDialogLayer::class.java)?.showLayer()
    }

    fun showPlayEndRecommend(recommendEntity: RecommendEntity) {
        currentLayer(PlayEndLayer::class.java)?.showLayer(recommendEntity)
    }

    fun showProgressivesTips(content: String, heightLight: String, isBr: Boolean) {
        currentLayer(ProgressivesToastLayer::class.java)?.setContent(content, heightLight, isBr)
    }

    fun resetSubtitleParams(isLan: Boolean) {
        currentLayer(SubtitleLayer::class.java)?.resetParams(isLan)
    }

    /**
     * Shows (or hides) the unlock panel of the episode on screen.
     */
    fun toggleUnlockLayout(show: Boolean) {
        val layer = currentLayer(PlayPageUnlockLayer::class.java) ?: return
        if (show) layer.show() else layer.dismiss()
    }

    /**
     * The series was followed (collected) without a tap: the collect button of the page on screen
     * shows it.
     */
    fun autoFollow(item: VideoItem?) {
        // The collect toggle turns this back to 1, shows the collected icon and counts one up. While
        // the layer has no views yet, it counts on the item alone; the layer draws that when it shows.
        VideoItem.getExt(item)?.detail?.is_collect = 0
        if (currentLayer(PlayPageLayer::class.java)?.getCollectTextview() == null) PlayerDataExt.getCollectNumStr(item)
        focus(animatable = false)
    }

    fun focus(animatable: Boolean) {
        // Needs the layer and both collect views; if any is missing, nothing happens.
        val layer = currentLayer(PlayPageLayer::class.java) ?: return
        val tvCollect = layer.getCollectTextview() ?: return
        val ivCollect = layer.getCollectImageview() ?: return
        layer.onAutoCollect(tvCollect, ivCollect)
    }

    /**
     * Plays the episode on screen from another url (another quality) where it stood.
     */
    fun updateProgressive(title: String?, videoUrl: String) {
        val item = currentItemModel ?: return
        // Read before the source is replaced, then sought to on the new one: at 42,000 ms the new
        // url plays on from 42,000 ms.
        val position = currentProgress
        item.video_url = videoUrl
        resetItemToMediaSource(currentItem, item)
        seekTo(position)
    }

    /**
     * Back on the page from the floating player: the episode it stood at plays on from there.
     */
    fun restoreMainVideo(
        sessionKey: String?,
        playList: List<VideoItem>?,
        currValidIndex: Int,
        nextPositions: List<Int>?,
        showUiPlayer: Boolean,
        nextPosition: Int,
        seekPosition: Long
    ) {
        // An out-of-range position, or the page already on screen, leaves the pager where it is.
        if (nextPosition in mItems.indices && nextPosition != currentItem) {
            mViewPager.setCurrentItem(nextPosition, false)
        }
        // Posted so play looks up the view after the jump; a seekPosition of 0 or less plays from
        // wherever the player stands.
        post {
            play()
            if (seekPosition > 0) seekTo(seekPosition)
        }
    }

    /** Closes the control layer on top of the page on screen (its back handling). */
    val playerLayerController: ShortVideoPageView
        get() = this

    /**
     * Landscape controls are checked before portrait ones, one per press; true means the back
     * press was handled here.
     */
    fun onBackPressed(): Boolean {
        currentLayer(PlayPageLanLayer::class.java)?.takeIf { it.isShowing }?.let {
            it.dismiss()
            return true
        }
        currentLayer(PlayPageLayer::class.java)?.takeIf { it.isShowing }?.let {
            it.dismiss()
            return true
        }
        return false
    }

    /**
     * The subtitle language chosen: an empty one hides the subtitles.
     */
    fun setSubtitle(lang: String?) {
        val layer = currentLayer(SubtitleLayer::class.java) ?: return
        // Null and empty both hide the layer.
        if (lang.isNullOrEmpty()) layer.dismiss() else layer.show()
    }

    /**
     * A url source has one quality only, so there is no track to switch to.
     */
    fun selectTrack(definition: String?): Boolean = false

    /**
     * Null when the page on screen has no view or no layer of that class; each forwarding method
     * then does nothing.
     */
    private fun <T : VideoLayer> currentLayer(clazz: Class<T>): T? =
        currentItemVideoView?.layerHost()?.findLayer(clazz)

    // ---- load more ----

    override fun setLoadMoreEnabled(enabled: Boolean) {
        mLoadMoreEnabled = enabled
    }

    override fun isLoadMoreEnabled(): Boolean = mLoadMoreEnabled

    override fun setOnLoadMoreListener(listener: LoadMoreAble.OnLoadMoreListener?) {
        mOnLoadMoreListener = listener
    }

    // ---- paging ----

    private fun onPageChanged(position: Int) {
        // Reselecting the page already handled, for example through setCurrentItem to the same
        // index, changes nothing.
        if (position == mCurrentPosition) return
        mCurrentPosition = position
        // A swipe by the user plays the new page even after a pause.
        if (mUserDragging) mInterceptStartPlaybackOnResume = false
        // The last page's player is let go (its layers report the release), then this page plays.
        mController.stopPlayback()
        post { syncCurrentPage() }
        if (mLoadMoreEnabled && mItems.isNotEmpty()) {
            val listener = mOnLoadMoreListener
            if (position >= mItems.size - LOAD_MORE_AHEAD) listener?.onLoadMore()
        }
    }

    private fun syncCurrentPage() {
        val videoView = currentItemVideoView ?: return
        // Already bound to this view with a player: left alone, so a repeated sync doesn't restart
        // playback.
        if (mController.videoView() == videoView && mController.player() != null) return
        mController.bind(videoView)
        if (!mInterceptStartPlaybackOnResume) mController.startPlayback()
    }

    /**
     * With no lifecycle set, the host counts as resumed.
     */
    private fun isHostResumed(): Boolean =
        mLifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) ?: true

    private fun videoViewAt(position: Int): VideoView? {
        if (position !in mItems.indices) return null
        val recyclerView = mViewPager.getChildAt(0) as? RecyclerView ?: return null
        // findViewHolderForAdapterPosition gives null for pages not laid out, so positions beyond
        // the kept neighbours have no view.
        val holder = recyclerView.findViewHolderForAdapterPosition(position) as? Holder ?: return null
        return holder.videoView
    }

    /**
     * videoView is made once per holder and reused for whatever position the holder is bound to.
     */
    internal class Holder(val frame: FrameLayout) : RecyclerView.ViewHolder(frame) {
        var videoView: VideoView? = null
    }

    internal inner class Adapter : RecyclerView.Adapter<Holder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val frame = FrameLayout(parent.context)
            frame.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            val holder = Holder(frame)
            // A null factory leaves the holder without a video view, and onBindViewHolder then
            // skips it.
            holder.videoView = mVideoViewFactory?.createVideoView(frame, null)
            return holder
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = mItems[position]
            val videoView = holder.videoView ?: return
            // Uses the item's stored source when it has one; otherwise a new one is built on every
            // bind.
            val source = item.mediaSource ?: VideoItem.toMediaSource(item)
            // Identity compare: the same source isn't bound again, so a holder rebound to the same
            // item keeps its player state.
            if (videoView.dataSource !== source) {
                // The controller lets go first when it holds this view, so it is never left on a
                // view whose source was just swapped.
                if (mController.videoView() == videoView) mController.unbind()
                videoView.bindDataSource(source)
            }
        }

        override fun getItemCount(): Int = mItems.size

        /**
         * The episode was unlocked (by ad or coins): it is marked paid and its source made
         * afresh, so it plays when it is on screen.
         */
        fun finishVideoItemUnlock(sectionId: Int, position: Int) {
            // Tries the given position first. If that item's id differs, the list is searched by
            // sectionId, and an id that isn't found gives -1 and returns.
            val index = if (mItems.getOrNull(position)?.id == sectionId) position
            else mItems.indexOfFirst { it.id == sectionId }
            val item = mItems.getOrNull(index) ?: return
            item.has_pay = 1
            item.unlock = true
            resetItemToMediaSource(index, item)
        }
    }

    /**
     * RESUME_DELAY is the ms between resume tries, LOAD_MORE_AHEAD the number of last pages that
     * trigger onLoadMore, and PLAY_RETRIES how often play re-posts itself.
     */
    companion object {
        private const val RESUME_DELAY = 200L
        private const val LOAD_MORE_AHEAD = 3
        private const val PLAY_RETRIES = 10
    }
}
