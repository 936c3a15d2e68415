/*
 * Shows a series' episodes as full-height pages in a vertical RecyclerView that snaps one page at
 * a time. It plays the page in view with a single AliPlayer drawn onto that page's TextureView.
 * selectPage stops the old episode and asks the listener for the link of an unlocked page, which
 * comes back through setVideoUrl. An episode that ends scrolls to the next page. The layout
 * manager's lockPosition bars swipes past the first unpaid episode, and the background, user-pause
 * and network flags decide when playback may start.
 */
package com.soltedor.fenvozo.ui.player.aliyunlistplayer.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.source.UrlSource
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.LayoutNewListPlayerViewBinding
import com.soltedor.fenvozo.vod.entity.VideoOrientation
import com.soltedor.network.entity.VideoDetailEntity
import com.soltedor.network.entity.VideoDetailInfo
import com.soltedor.network.entity.VideoItem

/**
 * The old play page's episode list: one full-screen page per episode (layout_new_list_player_view),
 * paged vertically, with one player rendering onto the page in view. The page tells its
 * [PlayerEventListener] when an episode comes into view, starts, progresses and ends; the page
 * loads the play link and hands it back through [setVideoUrl].
 */
class VideoListPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val recyclerView: RecyclerView = RecyclerView(context)
    val pagerLayoutManager = PagerLayoutManager(context)
    val listAdapter = VideoListAdapter()
    val adapter: VideoListAdapter get() = listAdapter

    /**
     * Created on the first startPlay and reused for every later episode. Until then, pause and
     * start calls are skipped.
     */
    var aliPlayer: AliPlayer? = null
        private set
    val player: AliPlayer? get() = aliPlayer

    var playerEventListener: PlayerEventListener? = null
        private set

    @get:JvmName("sourceDataValue")
    var sourceData: VideoDetailEntity? = null
        private set
    val videoDetailEntity: VideoDetailEntity? get() = sourceData
    val detailEntity: VideoDetailEntity? get() = sourceData

    @get:JvmName("curVideoDetailInfoValue")
    val curVideoDetailInfo: VideoDetailInfo? get() = sourceData?.detail

    @get:JvmName("curSectionValue")
    val curSection: VideoItem? get() = sourceData?.list?.getOrNull(currentIndex)

    /**
     * Starts at -1 and changes only in selectPage.
     */
    var currentIndex = -1
        private set
    val curPosition: Int get() = currentIndex

    var orientation: VideoOrientation = VideoOrientation.PORTRAIT
        private set
    val curOrientation: VideoOrientation get() = orientation

    var portraitAnimBlocked = false
    var landscapeAnimBlocked = false

    /**
     * Set by the play/pause tap and cleared by on4GToWifi. While it is set, neither preparing,
     * returning from the background nor reconnecting starts playback.
     */
    var isUserPaused = false
    var curIsPreviewVideo = false
    var currentLanguage = ""
    var subTitleUrl = ""

    private var definition = ""
    val curDefinition: String get() = definition

    private var curVideoUrl = ""
    private var isOnBackground = false
    /**
     * True only between the prepared callback and the next stop, so start is sent only to a
     * prepared player.
     */
    private var isPrepared = false
    private var surface: Surface? = null
    /**
     * surfaceOwner is the texture that surface wraps, so a destroyed callback for any other
     * texture leaves the player's surface alone.
     */
    private var surfaceOwner: SurfaceTexture? = null

    /**
     * Stored so pages bound later can redraw the discount entry, and so the discount tap can pass
     * promotionType.
     */
    private var canJoinActivity = 0
    private var expireAt = 0L
    private var promotionType = 0

    private val curHolder: VideoListAdapter.ItemHolder?
        get() = recyclerView.findViewHolderForAdapterPosition(currentIndex) as? VideoListAdapter.ItemHolder
    private val curItem: LayoutNewListPlayerViewBinding? get() = curHolder?.binding

    val followCountPortrait: TextView? get() = curItem?.layoutPortrait?.tvFollowPor
    val followCountLandscape: TextView? get() = curItem?.layoutLandscape?.tvFollowLan
    val followIconPortrait: ImageView? get() = curItem?.layoutPortrait?.ivFollowPor
    val followIconLandscape: ImageView? get() = curItem?.layoutLandscape?.ivFollowLan
    val followAnimPortrait: LottieAnimationView? get() = curItem?.layoutPortrait?.lavFollowPor
    val followAnimLandscape: LottieAnimationView? get() = curItem?.layoutLandscape?.lavFollowLan

    // The episode page carries no separate like icon, count or animation views; these stay empty.
    val likeCountPortrait: TextView? = null
    val likeCountLandscape: TextView? = null
    val likeIconPortrait: ImageView? = null
    val likeIconLandscape: ImageView? = null
    val likeAnimPortrait: LottieAnimationView? = null
    val likeAnimLandscape: LottieAnimationView? = null

    val notificationTip: View? get() = curItem?.layoutPortrait?.viewNotificationTurnOn?.root
    val mobileNetTipView: View? get() = curItem?.clNotWiFi
    val mobileNetCoverView: View? get() = curItem?.tvContinuePlay
    val ivSubtitle: View? get() = curItem?.ivSubTitlePor
    val ivSubtitleSwitch: View? get() = curItem?.layoutLandscape?.ivSubTitleLan

    init {
        recyclerView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        recyclerView.layoutManager = pagerLayoutManager
        recyclerView.adapter = listAdapter
        // The snap helper makes every fling settle on exactly one page.
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                // The listener acts only when a scroll settles, so pages passed through during a
                // fling are never selected.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val position = pagerLayoutManager.findFirstCompletelyVisibleItemPosition()
                if (position == RecyclerView.NO_POSITION) return
                // Pages past the lock are not reachable until the locked episode is paid for.
                val lock = pagerLayoutManager.lockPosition
                // Example: with lock 3, a swipe that lands on page 4 scrolls back to page 3. Page
                // 3 can be shown, but selectPage does not ask for its link.
                if (lock >= 0 && position > lock) {
                    rv.smoothScrollToPosition(lock)
                    return
                }
                // Settling on the page that is already current does nothing, so playback is not
                // restarted.
                if (position != currentIndex) selectPage(position)
            }
        })
        addView(recyclerView)
        // The starting orientation comes from the current configuration, so the first bind shows
        // the matching control layer.
        orientation = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            VideoOrientation.LANDSCAPE
        } else {
            VideoOrientation.PORTRAIT
        }
    }

    fun setPlayerCtrlListener(listener: PlayerEventListener) {
        playerEventListener = listener
    }

    fun getSourceData(): VideoDetailEntity? = sourceData

    fun getCurVideoDetailInfo(): VideoDetailInfo? = curVideoDetailInfo

    fun getCurSection(): VideoItem? = curSection

    /**
     * Fills the pages with the series' episodes and moves to seriesNo (1-based; 0 or less is the
     * first episode). initProgress is where the first episode starts, in seconds.
     */
    fun setVideoData(entity: VideoDetailEntity, seriesNo: Int, isJumpByLink: Boolean, initProgress: Int) {
        sourceData = entity
        // Seconds become milliseconds, so 90 becomes 90000. The value is applied on the next
        // prepare and then cleared, so only the first load after this call starts there.
        pendingSeekMs = initProgress * 1000L
        listAdapter.setData(entity.list)
        // A seriesNo with no match falls back to page 0, for example seriesNo 7 in a list of five
        // episodes.
        val index = entity.list.indexOfFirst { it.series_no == seriesNo }.let { if (it < 0) 0 else it }
        // The lock is recomputed for the new list before any scroll, so the settle check sees the
        // right limit.
        pagerLayoutManager.lockPosition = lockIndexFor(entity)
        // An empty list stops here: the adapter is cleared, the lock is -1, and currentIndex keeps
        // its old value.
        if (entity.list.isEmpty()) return
        recyclerView.scrollToPosition(index)
        // Posted to the view's message queue, so selectPage runs after this call returns, not
        // during it.
        post { selectPage(index) }
    }

    /**
     * Start offset in milliseconds for the next prepared load; 0 means play from the beginning.
     */
    private var pendingSeekMs = 0L

    /** The last index reachable without paying: the first locked episode, or no lock (-1). */
    private fun lockIndexFor(entity: VideoDetailEntity): Int {
        // Returns -1 when nothing is locked, which the pager reads as no lock. Example: episodes
        // at indexes 0–2 free and index 3 unpaid gives 3.
        val firstLocked = entity.list.indexOfFirst { isLocked(it) }
        return firstLocked
    }

    /**
     * Example: is_vip_free 0, is_charge 1 and has_pay 0 is locked. Setting has_pay to 1 or
     * is_vip_free to 1 unlocks the episode.
     */
    private fun isLocked(item: VideoItem): Boolean =
        item.is_vip_free != 1 && item.is_charge == 1 && item.has_pay == 0

    private fun selectPage(position: Int) {
        // Positions outside the list are ignored.
        val section = sourceData?.list?.getOrNull(position) ?: return
        // The old episode is stopped before the index moves, so it does not keep playing under the
        // new page.
        stopPlayback()
        currentIndex = position
        pagerLayoutManager.setCurPosition(position)
        listAdapter.selectedPosition = position
        playerEventListener?.onSeriesPageSelected(section.series_no, section.unit_price)
        // Only an unlocked page asks the listener for its link. A locked page stays without
        // playback until it is paid for.
        if (!isLocked(section)) {
            playerEventListener?.onItemClicked(position)
        }
    }

    /**
     * Returns false when no episode is in view.
     */
    fun isCurSectionLocked(): Boolean = curSection?.let { isLocked(it) } ?: false

    /** Unlocking needs both the series data and an episode in view. */
    fun isUnlockParamValid(): Boolean = sourceData != null && curSection != null

    /** The ad unlock area only shows over a locked episode in portrait. */
    fun canShowAdLayout(): Boolean = orientation == VideoOrientation.PORTRAIT && isCurSectionLocked()

    fun resetSeriesSelection() {
        // Jumps back to the current page without animation. Nothing happens before the first page
        // has been selected.
        if (currentIndex >= 0) recyclerView.scrollToPosition(currentIndex)
    }

    fun setVideoUrl(videoUrl: String?, videoName: String) {
        // A null link becomes empty, and startPlay ignores empty links.
        startPlay(videoUrl ?: "", videoName)
    }

    /**
     * Plays videoUrl on the page in view; videoName names this load (a new one per load).
     */
    fun startPlay(videoUrl: String, videoName: String) {
        // An empty link leaves whatever is playing untouched.
        if (videoUrl.isEmpty()) return
        curVideoUrl = videoUrl
        // The single player is created on first use, and its listeners are attached once in
        // createPlayer.
        val p = aliPlayer ?: createPlayer().also { aliPlayer = it }
        // Stopping first and clearing isPrepared means a resume or tap before the prepared
        // callback cannot start the old source.
        p.stop()
        isPrepared = false
        p.setDataSource(UrlSource().apply { uri = videoUrl })
        // Binds the current page's TextureView before prepare. If that page has no holder yet, no
        // surface is set here.
        attachSurface()
        // The subtitle track is added on every load while subTitleUrl is set.
        if (subTitleUrl.isNotEmpty()) p.addExtSubtitle(subTitleUrl)
        curItem?.loadingView?.visibility = View.VISIBLE
        p.prepare()
    }

    private fun createPlayer(): AliPlayer {
        val p = AliPlayerFactory.createAliPlayer(context)
        // Runs once per prepare. It hides the loading view, applies the pending seek once, and
        // starts only if the view is in the foreground and not paused by the user; otherwise
        // setOnBackground or the play tap starts it later.
        p.setOnPreparedListener {
            isPrepared = true
            curItem?.loadingView?.visibility = View.GONE
            if (pendingSeekMs > 0) {
                p.seekTo(pendingSeekMs)
                pendingSeekMs = 0
            }
            if (!isOnBackground && !isUserPaused) p.start()
        }
        p.setOnRenderingStartListener {
            // Reports the episode in view when the first frame renders; it is skipped if no
            // episode is current.
            val section = curSection ?: return@setOnRenderingStartListener
            playerEventListener?.onPlayStarted(section.series_id, section.series_no)
        }
        p.setOnInfoListener { info ->
            if (info.code == InfoCode.CurrentPosition) {
                // extraValue carries the play time in milliseconds, passed on together with the
                // page index and the total duration.
                playerEventListener?.onPlayProgress(currentIndex, info.extraValue, p.duration)
                // The bar is scaled to its max: 30000 ms of 120000 ms on a max of 100 gives 25.
                // The product is a Long, and a duration of 0 leaves the bar alone.
                curItem?.seekBarPor?.let { bar ->
                    if (p.duration > 0) bar.progress = (info.extraValue * bar.max / p.duration).toInt()
                }
            }
        }
        p.setOnCompletionListener {
            val section = curSection ?: return@setOnCompletionListener
            playerEventListener?.onPlayEnded(currentIndex, section.series_no)
            // The next episode comes into view on its own; a lock stops it there.
            val next = currentIndex + 1
            // On the last page nothing scrolls.
            if (next < listAdapter.itemCount) recyclerView.smoothScrollToPosition(next)
        }
        // Errors are only forwarded; the player is left as it is.
        p.setOnErrorListener { error -> playerEventListener?.onError(error) }
        return p
    }

    private fun attachSurface() {
        // Does nothing when the current page has no holder.
        val texture = curItem?.playerTextureView ?: return
        // An existing texture is used at once, and the listener below covers a texture that
        // becomes available later or is recreated.
        texture.surfaceTexture?.let { setSurface(it) }
        texture.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(st: SurfaceTexture, width: Int, height: Int) = setSurface(st)
            override fun onSurfaceTextureSizeChanged(st: SurfaceTexture, width: Int, height: Int) {
                aliPlayer?.surfaceChanged()
            }
            override fun onSurfaceTextureDestroyed(st: SurfaceTexture): Boolean {
                // Only the texture behind the current Surface releases it. Returning true lets the
                // TextureView release its SurfaceTexture.
                if (st !== surfaceOwner) return true
                surfaceOwner = null
                aliPlayer?.setSurface(null)
                surface?.release()
                surface = null
                return true
            }
            override fun onSurfaceTextureUpdated(st: SurfaceTexture) {}
        }
    }

    private fun setSurface(st: SurfaceTexture) {
        // The previous Surface is released before the new texture is wrapped, so only one Surface
        // stays live.
        surface?.release()
        surface = Surface(st)
        surfaceOwner = st
        aliPlayer?.setSurface(surface)
    }

    /**
     * Leaves the player, the surface and pendingSeekMs as they are; a later startPlay prepares
     * again.
     */
    fun stopPlayback() {
        aliPlayer?.stop()
        isPrepared = false
    }

    fun setCurDefinition(definition: String) {
        // Stored so the definition-dialog tap can pass it; the labels are written only on the page
        // in view.
        this.definition = definition
        curItem?.layoutPortrait?.tvProgressive?.text = definition
        curItem?.layoutLandscape?.tvResolutionLan?.text = definition
    }

    /** Switches the current episode's subtitle to another language's track, as it plays on. */
    fun switchLanguage(language: String, videoUrl: String) {
        currentLanguage = language
        // An empty videoUrl re-adds the last subtitle track.
        if (videoUrl.isNotEmpty()) subTitleUrl = videoUrl
        aliPlayer?.addExtSubtitle(subTitleUrl)
    }

    /**
     * Going to the background always pauses. Coming back resumes only a prepared player that the
     * user has not paused. A load that prepares while in the background stays unstarted until this
     * call resumes it.
     */
    fun setOnBackground(isBackground: Boolean) {
        isOnBackground = isBackground
        if (isBackground) {
            aliPlayer?.pause()
        } else if (isPrepared && !isUserPaused) {
            aliPlayer?.start()
        }
    }

    /**
     * Also bound to the continue-play cover. It hides the mobile-data tip and cover and lifts a
     * user pause, so a prepared, foreground player resumes.
     */
    fun on4GToWifi() {
        mobileNetTipView?.visibility = View.GONE
        mobileNetCoverView?.visibility = View.GONE
        if (isUserPaused) {
            isUserPaused = false
            if (isPrepared && !isOnBackground) aliPlayer?.start()
        }
    }

    /**
     * A reconnect resumes only a prepared, unpaused, foreground player. A disconnect pauses in
     * every case.
     */
    fun onNetDisconnected(isDisconnected: Boolean) {
        if (isDisconnected) {
            aliPlayer?.pause()
        } else if (isPrepared && !isUserPaused && !isOnBackground) {
            aliPlayer?.start()
        }
    }

    /**
     * A purchase or replay at pos (the episode's series_no) marks that episode paid.
     */
    fun changeSubscriptionState(pos: String) {
        // Text that is not a number is ignored; "5" matches series_no 5.
        val seriesNo = pos.toIntOrNull() ?: return
        val index = sourceData?.list?.indexOfFirst { it.series_no == seriesNo } ?: -1
        if (index < 0) return
        sourceData?.list?.get(index)?.has_pay = 1
        // The lock is recomputed, so paying for the first locked episode moves the lock to the
        // next unpaid one, or to -1 if none remain. Example: lock 3, index 3 paid and the next
        // unpaid at index 6 gives lock 6.
        sourceData?.let { pagerLayoutManager.lockPosition = lockIndexFor(it) }
        listAdapter.notifyItemChanged(index)
    }

    /**
     * Stores the activity for later binds and redraws the discount entry on the page in view.
     * updatePromotion and updateDiscountInfo do exactly the same.
     */
    fun setPromotion(canJoinActivity: Int, expireAt: Long, promotionType: Int) {
        this.canJoinActivity = canJoinActivity
        this.expireAt = expireAt
        this.promotionType = promotionType
        showDiscount()
    }

    fun updatePromotion(canJoinActivity: Int, expireAt: Long, promotionType: Int) =
        setPromotion(canJoinActivity, expireAt, promotionType)

    fun updateDiscountInfo(canJoinActivity: Int, expireAt: Long, promotionType: Int) =
        setPromotion(canJoinActivity, expireAt, promotionType)

    /** The discount entry shows while an activity can be joined and has not expired (expireAt in seconds). */
    private fun showDiscount() {
        // Example: canJoinActivity 1 with expireAt an hour ahead shows the entry. canJoinActivity
        // 0, or an expireAt already past, hides it.
        val active = canJoinActivity == 1 && expireAt > System.currentTimeMillis() / 1000
        curItem?.layoutPortrait?.clDiscountPor?.visibility = if (active) View.VISIBLE else View.GONE
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val newOrientation = if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            VideoOrientation.LANDSCAPE
        } else {
            VideoOrientation.PORTRAIT
        }
        // A change to the same orientation is ignored. Otherwise the current page is rebound to
        // swap its portrait and landscape layers, and the listener is told with
        // isUpdateFollowState false.
        if (newOrientation == orientation) return
        orientation = newOrientation
        listAdapter.notifyItemChanged(currentIndex)
        playerEventListener?.onOrientationChanged(orientation, false)
    }

    /**
     * Vertical pager layout: one page per episode; lockPosition is the last page that can be
     * reached (-1 for none).
     */
    class PagerLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {
        /**
         * The JvmName keeps the property setter from clashing on the JVM with setLockPosition,
         * which assigns the same field.
         */
        @set:JvmName("assignLockPosition")
        var lockPosition = -1
        /**
         * Mirrors the view's currentIndex and is written in selectPage.
         */
        var curPosition = 0
            private set

        fun setLockPosition(position: Int) {
            lockPosition = position
        }

        fun setCurPosition(position: Int) {
            curPosition = position
        }
    }

    /**
     * The adapter is an inner class, so binds read the view's sourceData, orientation and flags at
     * bind time. A change to those shows on a page only after that page is rebound.
     */
    inner class VideoListAdapter : RecyclerView.Adapter<VideoListAdapter.ItemHolder>() {
        private var items: List<VideoItem> = emptyList()
        var selectedPosition = -1

        inner class ItemHolder(val binding: LayoutNewListPlayerViewBinding) : RecyclerView.ViewHolder(binding.root)

        fun setData(list: List<VideoItem>) {
            /**
             * Keeps the caller's list rather than a copy, and notifyDataSetChanged rebinds every
             * page.
             */
            items = list
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
            ItemHolder(LayoutNewListPlayerViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            val item = items[position]
            // The series detail's title and id win over the episode's own values, so every page
            // shows the series title and follow count.
            val detail = sourceData?.detail
            holder.binding.apply {
                tvBottomTitlePor.text = detail?.series_name ?: item.series_name
                layoutLandscape.tvTitleLan.text = detail?.series_name ?: item.series_name
                val followNum = detail?.collect_num_str ?: ""
                layoutPortrait.tvFollowPor.text = followNum
                layoutLandscape.tvFollowLan.text = followNum
                val followIcon = if (detail?.is_collect == 1) R.drawable.icon_follow else R.drawable.icon_no_follow
                layoutPortrait.ivFollowPor.setImageResource(followIcon)
                layoutLandscape.ivFollowLan.setImageResource(followIcon)
                layoutPortrait.root.visibility = if (orientation == VideoOrientation.PORTRAIT) View.VISIBLE else View.GONE
                layoutLandscape.root.visibility = if (orientation == VideoOrientation.LANDSCAPE) View.VISIBLE else View.GONE
                // Recycled holders may still show tips from another page, so the mobile-data tip,
                // the continue cover and the loading view are reset on every bind.
                clNotWiFi.visibility = View.GONE
                tvContinuePlay.visibility = View.GONE
                loadingView.visibility = View.GONE
                val seriesId = detail?.series_id ?: item.series_id
                val onFollow = View.OnClickListener {
                    // is_collect is read at tap time, so a follow result written into sourceData
                    // before the tap is respected.
                    playerEventListener?.onItemFocusChanged(seriesId, sourceData?.detail?.is_collect != 1)
                }
                layoutPortrait.ivFollowPor.setOnClickListener(onFollow)
                layoutLandscape.ivFollowLan.setOnClickListener(onFollow)
                layoutLandscape.ivShareLan.setOnClickListener { playerEventListener?.onShareClicked(seriesId, orientation) }
                layoutLandscape.ivBackLan.setOnClickListener { playerEventListener?.onBackPressed() }
                layoutPortrait.ivListPor.setOnClickListener { playerEventListener?.onSwitchSection(orientation) }
                ivSerial.setOnClickListener { playerEventListener?.onSwitchSection(orientation) }
                layoutLandscape.ivSerial.setOnClickListener { playerEventListener?.onSwitchSection(orientation) }
                layoutPortrait.tvProgressive.setOnClickListener { playerEventListener?.onShowDefinitionDialog(curDefinition) }
                llChange2Lan.setOnClickListener { playerEventListener?.onLanguageClicked(currentLanguage, orientation) }
                layoutPortrait.clDiscountPor.setOnClickListener { playerEventListener?.onDiscountRechargeSelected(promotionType) }
                tvContinuePlay.setOnClickListener { on4GToWifi() }
                layoutPortrait.ivPlayStatePor.setOnClickListener {
                    // Taps on a page that is not current are dropped. Unpausing a player that is
                    // not yet prepared only clears the flag, and the prepared callback then starts
                    // it.
                    if (holder.bindingAdapterPosition != currentIndex) return@setOnClickListener
                    isUserPaused = !isUserPaused
                    if (isUserPaused) aliPlayer?.pause() else if (isPrepared) aliPlayer?.start()
                    playerEventListener?.onPlay()
                }
            }
            // Only the current page gets its discount entry drawn from the stored promotion.
            if (position == currentIndex) showDiscount()
        }

        /**
         * Copies a like result onto the episode with sectionId and redraws its page.
         */
        fun updateItemLikeState(sectionId: Int, isLike: Int, likeNumStr: String?) {
            // Matches by id, not series_no, and an unknown id does nothing. The item is changed in
            // place, so sourceData's list sees the new like state too.
            val index = items.indexOfFirst { it.id == sectionId }
            if (index < 0) return
            items[index].is_like = isLike
            items[index].like_num_str = likeNumStr
            notifyItemChanged(index)
        }
    }
}
