/*
 * Keeps a single player and a single set of overlay controls for a vertically paged episode list,
 * and moves the player's texture into whichever page settles in view. Every page change ends in
 * selectPage, which stops the old play, resets the tip, title and like state, and asks for the new
 * link and for neighbouring pages. Once playUrl prepares the link, RenderListener.onPrepared
 * starts playback unless the page is in the background, paused by the user or waiting for the
 * mobile data tip. currentPosition ties the controls, the tips and the player callbacks to one
 * adapter position. Play time is summed across episodes by pairing startPlay with countPlayTime.
 */
package com.soltedor.fenvozo.ui.player.aliyunlistplayer.view

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.soltedor.base.ext.dp
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ui.player.aliyun.listener.PlayerListener
import com.soltedor.fenvozo.ui.player.aliyun.widget.PlayerRenderView
import com.soltedor.fenvozo.ui.player.aliyunlistplayer.adapter.AliyunRecyclerViewAdapter
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.network.entity.Section
import java.util.Locale

/**
 * The oldest play page's episode list (VideoDetailActivity): one full-screen page per episode
 * (AliyunRecyclerViewAdapter), paged vertically, with one Aliyun player (PlayerRenderView)
 * rendering onto the page in view, and the page's controls above it: like, follow, episode list,
 * full screen, the discount icon with its countdown and the tips for mobile data and locked
 * episodes. The page asks its [PlayerCtrlListener] for the play link of the episode in view and
 * hands it back through [playUrl].
 */
class AliyunListPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * What the page does for the player: the episode in view, like/follow/episode-list clicks,
     * the play link, paging, full screen, play/pause, the end of the last episode and the discount
     * icon.
     */
    interface PlayerCtrlListener {
        /**
         * Called once for each settled page, with that episode's series_no and unit_price.
         */
        fun onSeriesPageSelected(currentSeriesNo: Int, currentSeriesPrice: Int)
        fun onLikeClick(sectionId: Int, isLike: Boolean)
        fun onFollowClick(follow: Boolean)
        /**
         * Receives the whichPage of the episode in view, or 0 when no page is selected.
         */
        fun onBottomDialogClick(whichPage: Int)
        fun onGetPlayInfo(sectionId: Int)
        /**
         * nexPageNo is the last item's whichPage plus one; it is asked for again only after
         * addMoreData or setSeriesData clears loadingMore.
         */
        fun onLoadMore(nexPageNo: Int)
        /**
         * prePageNo is the first item's whichPage minus one, asked for only while that whichPage
         * is above zero.
         */
        fun onLoadPre(prePageNo: Int)
        fun onFullScreen(full: Boolean)
        fun onPlay(play: Boolean)
        /**
         * Called only when the finished episode is the last item and its series_no reaches
         * totalSection.
         */
        fun onLastVideoComplete()
        fun onDiscountActivityClick(promotionType: Int)
    }

    private val recyclerView = RecyclerView(context)
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    private val listAdapter = AliyunRecyclerViewAdapter(context)
    /**
     * Handed to the adapter once in init; setSeriesData refills this same list in place.
     */
    private val sections: MutableList<Section> = ArrayList()
    /**
     * One player view is reused for every page; its texture is added to the page in view and
     * removed on stopPlay.
     */
    private val renderView = PlayerRenderView(context)
    private var playerCtrlListener: PlayerCtrlListener? = null

    private val titleView = TextView(context)
    private val optionLayout = LinearLayout(context)
    private val likeView = TextView(context)
    private val followView = TextView(context)
    private val episodesView = TextView(context)
    private val fullScreenView = TextView(context)
    private val discountView = TextView(context)
    private val tipView = TextView(context)

    /**
     * Adapter position of the selected page; -1 before the first selection and while setSeriesData
     * waits for layout, so any settled position counts as new.
     */
    private var currentPosition = -1
    private var seriesTitle = ""
    private var totalSection = 0
    /**
     * 1 means followed; any other value shows the follow label.
     */
    private var followState = 0
    private var isFullScreen = false
    private var isOnBackground = false
    /**
     * Set by a tap that pauses; keeps resumePlay and onPrepared from restarting until another page
     * is selected.
     */
    private var isUserPaused = false
    /**
     * True from playUrl until the next stopPlay; taps and resumePlay do nothing without a link.
     */
    private var hasUrl = false
    /**
     * Set by show4GTip; blocks every automatic start until the tip is tapped.
     */
    private var waitMobileNetConfirm = false
    /**
     * These two flags keep loadNearbyPages from asking for the same neighbouring page twice; they
     * are cleared when data arrives or the list is replaced.
     */
    private var loadingMore = false
    private var loadingPre = false

    /**
     * Only 1 lets the discount icon show.
     */
    private var canJoinActivity = 0
    /**
     * A time in seconds, compared with the wall clock in handleDiscountTime.
     */
    private var expireAt = 0L
    /**
     * Passed back unchanged in onDiscountActivityClick.
     */
    private var promotionType = 0

    /** Play time already counted, and when the running stretch started (-1: not playing). */
    private var playedMillis = 0L
    /**
     * Example: 30000 ms already counted plus a stretch started 5000 ms ago makes
     * totalPlayTimeMillis 35000; countPlayTime folds the stretch in and sets this back to -1.
     */
    private var playStartAt = -1L

    /** How long the episodes of this page have played, in milliseconds. */
    val totalPlayTimeMillis: Long
        get() = playedMillis + if (playStartAt >= 0) SystemClock.elapsedRealtime() - playStartAt else 0L

    init {
        recyclerView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        recyclerView.layoutManager = layoutManager
        listAdapter.setData(sections)
        recyclerView.adapter = listAdapter
        // Snaps each fling to one full page, so the first completely visible item after scrolling
        // is the page in view.
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                // Only a list at rest picks a page; positions passed during a drag or fling are
                // ignored.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                // Settling again on the same page does not restart it.
                if (position != RecyclerView.NO_POSITION && position != currentPosition) {
                    selectPage(position)
                }
            }
        })
        addView(recyclerView)

        renderView.openLoopPlay(false)
        renderView.setOnPlayerListener(RenderListener())

        titleView.setTextColor(0xFFFFFFFF.toInt())
        titleView.textSize = 15f
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.START).apply { setMargins(16.dp, 0, 16.dp, 24.dp) })

        optionLayout.orientation = LinearLayout.VERTICAL
        optionLayout.gravity = Gravity.CENTER_HORIZONTAL
        // The four side buttons share one look and stack top to bottom in this order; like and
        // follow get their text from refreshLike and refreshFollow.
        for (view in listOf(likeView, followView, episodesView, fullScreenView)) {
            view.setTextColor(0xFFFFFFFF.toInt())
            view.textSize = 12f
            view.gravity = Gravity.CENTER
            view.setPadding(8.dp, 10.dp, 8.dp, 10.dp)
            optionLayout.addView(view)
        }
        episodesView.setText(R.string.all_episodes)
        fullScreenView.setText(R.string.player_full_screen)
        addView(optionLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.END).apply { setMargins(0, 0, 8.dp, 80.dp) })

        discountView.setTextColor(0xFFFFFFFF.toInt())
        discountView.setBackgroundColor(0xCCFF5A1F.toInt())
        discountView.setPadding(8.dp, 4.dp, 8.dp, 4.dp)
        // Hidden until handleDiscountTime finds an allowed, unexpired discount.
        discountView.visibility = View.GONE
        addView(discountView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
            Gravity.END or Gravity.CENTER_VERTICAL).apply { setMargins(0, 0, 8.dp, 0) })

        tipView.setTextColor(0xFFFFFFFF.toInt())
        tipView.setBackgroundColor(0x99000000.toInt())
        tipView.gravity = Gravity.CENTER
        tipView.setPadding(16.dp, 12.dp, 16.dp, 12.dp)
        // One tip view serves both the mobile data prompt and the unlock prompt; its click
        // listener tells them apart by waitMobileNetConfirm.
        tipView.visibility = View.GONE
        addView(tipView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))

        initListener()
    }

    private fun initListener() {
        likeView.setOnClickListener {
            // Before any page is selected the tap does nothing.
            val section = curSection() ?: return@setOnClickListener
            // Asks for the opposite of the current like state; the count and look change only when
            // changeLikeState is called.
            playerCtrlListener?.onLikeClick(section.id, section.is_like != 1)
        }
        followView.setOnClickListener {
            // The request is the opposite of followState; the label changes only in
            // changeFollowState.
            playerCtrlListener?.onFollowClick(followState != 1)
        }
        episodesView.setOnClickListener {
            // Passes the whichPage of the episode in view, or 0 when there is none.
            playerCtrlListener?.onBottomDialogClick(curSection()?.whichPage ?: 0)
        }
        fullScreenView.setOnClickListener {
            isFullScreen = !isFullScreen
            // Full screen keeps only the exit button; leaving it shows every control again.
            titleView.visibility = if (isFullScreen) View.GONE else View.VISIBLE
            likeView.visibility = if (isFullScreen) View.GONE else View.VISIBLE
            followView.visibility = if (isFullScreen) View.GONE else View.VISIBLE
            episodesView.visibility = if (isFullScreen) View.GONE else View.VISIBLE
            fullScreenView.setText(
                if (isFullScreen) R.string.play_detail_exit_full_screen_title else R.string.player_full_screen
            )
            // Leaving full screen undoes any width and side padding that exitFullScreenAnimation
            // set while shrinking the button.
            if (!isFullScreen) {
                fullScreenView.layoutParams = fullScreenView.layoutParams.apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                fullScreenView.setPadding(8.dp, 10.dp, 8.dp, 10.dp)
            }
            playerCtrlListener?.onFullScreen(isFullScreen)
        }
        discountView.setOnClickListener {
            playerCtrlListener?.onDiscountActivityClick(promotionType)
        }
        tipView.setOnClickListener {
            tipView.visibility = View.GONE
            if (waitMobileNetConfirm) {
                // Playing on mobile data was confirmed.
                waitMobileNetConfirm = false
                resumePlay()
            } else {
                // A locked episode: ask for its play link again, which leads to the unlock.
                curSection()?.let { playerCtrlListener?.onGetPlayInfo(it.id) }
            }
        }
        // A tap on the video shows hidden controls, or else toggles play and pause.
        recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            // Only watches touches; returning false leaves scrolling to the RecyclerView.
            private var downY = 0f
            override fun onInterceptTouchEvent(rv: RecyclerView, e: android.view.MotionEvent): Boolean {
                when (e.actionMasked) {
                    android.view.MotionEvent.ACTION_DOWN -> downY = e.y
                    // A finger that moves less than 10 dp between down and up counts as a tap;
                    // longer moves are page swipes and are left alone.
                    android.view.MotionEvent.ACTION_UP -> if (Math.abs(e.y - downY) < 10.dp) onVideoTap()
                }
                return false
            }
        })
    }

    private fun onVideoTap() {
        if (optionLayout.visibility != View.VISIBLE) {
            optionLayout.visibility = View.VISIBLE
            // In full screen the title stays hidden, as the full-screen toggle left it.
            if (!isFullScreen) titleView.visibility = View.VISIBLE
            return
        }
        // Taps do not toggle play before a link arrives or while the mobile data tip is waiting.
        if (!hasUrl || waitMobileNetConfirm) return
        // The new state is the opposite of what the player reports, and a pause is recorded so
        // that automatic starts respect it.
        val play = !renderView.isPlaying()
        isUserPaused = !play
        if (play) startPlay() else pauseRender()
        playerCtrlListener?.onPlay(play)
    }

    fun setPlayerCtrlListener(listener: PlayerCtrlListener) {
        playerCtrlListener = listener
    }

    /** Replaces the list with [sectionList] and plays the episode at [currentPosition]. */
    fun setSeriesData(
        currentSeriesTitle: String,
        totalSection: Int,
        followState: Int,
        currentPosition: Int,
        sectionList: List<com.fenvozo.networklibrary.entity.Section>
    ) {
        seriesTitle = currentSeriesTitle
        this.totalSection = totalSection
        this.followState = followState
        loadingMore = false
        loadingPre = false
        // Stopping first counts the old episode's play time and detaches its texture before the
        // list changes.
        stopPlay()
        sections.clear()
        sections.addAll(sectionList.map { it.toListSection() })
        listAdapter.notifyDataSetChanged()
        refreshFollow()
        if (sections.isEmpty()) return
        // Keeps the wanted position inside the list; for example, 7 in a list of five items
        // becomes 4.
        val position = currentPosition.coerceIn(0, sections.size - 1)
        // Reset so the scroll listener treats the target as new and the posted selectPage runs
        // even if the position is the same as before.
        this.currentPosition = -1
        layoutManager.scrollToPositionWithOffset(position, 0)
        // The page's holder exists only after the next layout.
        recyclerView.post { selectPage(position) }
    }

    /** Puts an earlier page of episodes before the list; the episode in view stays. */
    fun addPreData(list: List<com.fenvozo.networklibrary.entity.Section>) {
        // Cleared even for an empty result, so the next approach to the start can ask again.
        loadingPre = false
        if (list.isEmpty()) return
        listAdapter.addPreData(list.map { it.toListSection() })
        // Items put in front shift the page in view: 10 added while at position 2 move it to 12,
        // and the scroll keeps that page on screen.
        if (currentPosition >= 0) {
            currentPosition += list.size
            layoutManager.scrollToPositionWithOffset(currentPosition, 0)
        }
    }

    /** Adds the next page of episodes after the list. */
    fun addMoreData(list: List<com.fenvozo.networklibrary.entity.Section>) {
        // Cleared even for an empty result, so the next approach to the end can ask again.
        loadingMore = false
        if (list.isEmpty()) return
        listAdapter.addMoreData(list.map { it.toListSection() })
    }

    private fun selectPage(position: Int) {
        // A position with no item does nothing.
        val section = listAdapter.getItem(position) ?: return
        // The previous episode stops and gives up the texture before this page takes the player.
        stopPlay()
        currentPosition = position
        // A pause made on the previous page does not carry over.
        isUserPaused = false
        tipView.visibility = View.GONE
        // For example, "Name  3/40": this episode's series_no over totalSection.
        titleView.text = String.format(Locale.US, "%s  %d/%d", seriesTitle, section.series_no, totalSection)
        refreshLike(section)
        // The player's picture goes onto the page in view, under its cover.
        val holder = recyclerView.findViewHolderForAdapterPosition(position)
                as? AliyunRecyclerViewAdapter.MyViewHolder
        // Without a laid-out holder no texture is attached this time, but the link is still asked
        // for.
        holder?.let {
            val container = it.containerView
            // Index 1 places the texture just after the container's first child.
            container.addView(renderView.initTextureView(), 1,
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            // The cover stays over the texture until onRenderingStart hides it.
            it.coverView.visibility = View.VISIBLE
        }
        playerCtrlListener?.onSeriesPageSelected(section.series_no, section.unit_price)
        playerCtrlListener?.onGetPlayInfo(section.id)
        loadNearbyPages(position)
    }

    /** Near either end of the list the neighbouring page of episodes is asked for once. */
    private fun loadNearbyPages(position: Int) {
        if (sections.isEmpty()) return
        val last = sections[sections.size - 1]
        // Triggers within the last two items (for example position 8 of 10), while the last
        // episode's series_no is still below totalSection.
        if (position >= sections.size - 2 && last.series_no < totalSection && !loadingMore) {
            loadingMore = true
            playerCtrlListener?.onLoadMore(last.whichPage + 1)
        }
        val first = sections[0]
        // Triggers within the first two items, while episodes before the first exist and its
        // whichPage leaves room for an earlier page.
        if (position <= 1 && first.series_no > 1 && first.whichPage > 0 && !loadingPre) {
            loadingPre = true
            playerCtrlListener?.onLoadPre(first.whichPage - 1)
        }
    }

    /** Plays [url] for the episode in view; [uuid] names this play. */
    fun playUrl(url: String, uuid: String) {
        // A link that arrives while no page is selected is dropped.
        val section = curSection() ?: return
        // The link and UUID are stored on the item itself, for the episode in view.
        section.UUID = uuid
        section.video_url = url
        hasUrl = true
        tipView.visibility = View.GONE
        // Only prepares; RenderListener.onPrepared does the start.
        renderView.bindUrlAndPrepare(section.id.toString(), url)
    }

    fun pausePlay() {
        // Does not set isUserPaused, so a later resumePlay may start playback again.
        pauseRender()
    }

    fun resumePlay() {
        // All four conditions must hold; for example, after setOnBackground(false) a page the user
        // paused stays paused.
        if (hasUrl && !isOnBackground && !isUserPaused && !waitMobileNetConfirm) startPlay()
    }

    fun stopPlay() {
        countPlayTime()
        // Cleared so that taps and resumePlay wait for the next playUrl.
        hasUrl = false
        renderView.stop()
        renderView.removeTextureView()
    }

    fun destroy() {
        // Play time is counted before the player is released and the adapter detached.
        countPlayTime()
        renderView.release()
        recyclerView.adapter = null
    }

    /** In the background the player pauses; back in front it goes on unless the user paused it. */
    fun setOnBackground(onBackground: Boolean) {
        isOnBackground = onBackground
        if (onBackground) pauseRender() else resumePlay()
    }

    fun changeFollowState(delete: Int, isAuto: Boolean) {
        // delete == 1 means unfollowed; any other value means followed.
        followState = if (delete == 1) 0 else 1
        refreshFollow()
    }

    fun changeLikeState(delete: Int) {
        val section = curSection() ?: return
        val like = if (delete == 1) 0 else 1
        if (section.is_like != like) {
            // The count moves only when the state flips, and never below zero: like_num 5 becomes
            // 6 when liked, and a repeated call keeps 6.
            section.like_num = (section.like_num + if (like == 1) 1 else -1).coerceAtLeast(0)
            section.like_num_str = section.like_num.toString()
        }
        section.is_like = like
        listAdapter.updateItem(section)
        refreshLike(section)
    }

    fun setDiscountTime(canJoinActivity: Int, expireAt: Long, promotionType: Int) {
        // Stores the discount and draws the icon once; later calls to handleDiscountTime redraw
        // the countdown.
        this.canJoinActivity = canJoinActivity
        this.expireAt = expireAt
        this.promotionType = promotionType
        handleDiscountTime()
    }

    /** Shows the discount icon with the time left (expireAt is in seconds) while it runs. */
    fun handleDiscountTime() {
        // Example: expireAt 1000 seconds from now shows 00:16:40; zero or less hides the icon.
        val left = expireAt - System.currentTimeMillis() / 1000
        if (canJoinActivity == 1 && left > 0) {
            discountView.text = String.format(
                Locale.US, "%02d:%02d:%02d", left / 3600, left % 3600 / 60, left % 60
            )
            discountView.visibility = View.VISIBLE
        } else {
            discountView.visibility = View.GONE
        }
    }

    /** On mobile data the player waits until the user taps the tip. */
    fun show4GTip() {
        waitMobileNetConfirm = true
        // Pausing also counts the time played so far.
        pauseRender()
        tipView.setText(R.string.alivc_operator_play)
        tipView.visibility = View.VISIBLE
    }

    /** The episode in view is locked: the tip offers the unlock. */
    fun showUnlockRetry() {
        // Leaves waitMobileNetConfirm unset, so a tap on this tip asks for the play link again.
        pauseRender()
        tipView.setText(R.string.unlock_now)
        tipView.visibility = View.VISIBLE
    }

    /** Hides the controls until the next tap on the video. */
    fun autoHideElement() {
        titleView.visibility = View.GONE
        // onVideoTap shows these again on the next tap.
        optionLayout.visibility = View.GONE
    }

    /** One step of the exit button shrinking in full screen: its width and padding in dp. */
    fun exitFullScreenAnimation(currentWidth: Float, currentPadding: Float) {
        // Both values arrive in dp and are converted here; the vertical padding is kept.
        val padding = DeviceUtils.dpToPx(currentPadding)
        fullScreenView.layoutParams = fullScreenView.layoutParams.apply { width = DeviceUtils.dpToPx(currentWidth) }
        fullScreenView.setPadding(padding, fullScreenView.paddingTop, padding, fullScreenView.paddingBottom)
    }

    /** The exit button's width in dp. */
    fun getFullScreenBtnWidth(): Float {
        // Falls back to the measured width before the view has been laid out.
        val width = if (fullScreenView.width > 0) fullScreenView.width else fullScreenView.measuredWidth
        // Divides by density so the result is in the same dp units that exitFullScreenAnimation
        // takes.
        return width / resources.displayMetrics.density
    }

    private fun startPlay() {
        renderView.start()
        // A start while a stretch is already running keeps the earlier start time, so the time is
        // not counted twice.
        if (playStartAt < 0) playStartAt = SystemClock.elapsedRealtime()
    }

    private fun pauseRender() {
        countPlayTime()
        renderView.pause()
    }

    private fun countPlayTime() {
        // Calling this when nothing is playing changes nothing.
        if (playStartAt >= 0) {
            playedMillis += SystemClock.elapsedRealtime() - playStartAt
            playStartAt = -1
        }
    }

    private fun curSection(): Section? =
        if (currentPosition >= 0) listAdapter.getItem(currentPosition) else null

    private fun refreshLike(section: Section) {
        // An empty or null like_num_str falls back to the numeric like_num.
        val count = section.like_num_str?.takeIf { it.isNotEmpty() } ?: section.like_num.toString()
        likeView.text = String.format(Locale.US, "%s\n%s", context.getString(R.string.like), count)
        // The selected state is what the like button's look depends on.
        likeView.isSelected = section.is_like == 1
    }

    private fun refreshFollow() {
        followView.setText(if (followState == 1) R.string.followed else R.string.follow)
        followView.isSelected = followState == 1
    }

    /** The player's events for the episode in view. */
    private inner class RenderListener : PlayerListener {
        override fun onRenderingStart(position: Int, renderCost: Long) {
            // Uses the page in view rather than the callback's position argument.
            val holder = recyclerView.findViewHolderForAdapterPosition(currentPosition)
                    as? AliyunRecyclerViewAdapter.MyViewHolder
            holder?.coverView?.visibility = View.GONE
        }

        override fun onPrepared(position: Int) {
            // A page left in the background, paused by the user or waiting for the mobile data
            // tip does not start by itself.
            if (!isOnBackground && !isUserPaused && !waitMobileNetConfirm) startPlay()
        }

        override fun onError(position: Int, error: ErrorInfo?) {
            // Playback has stopped, so the time played so far is counted.
            countPlayTime()
        }

        override fun onInfo(position: Int, info: InfoBean?) {
        }

        override fun onCompletion(position: Int) {
            // Counts this episode's time before moving on.
            countPlayTime()
            val next = currentPosition + 1
            if (next < sections.size) {
                // The smooth scroll normally ends with the scroll listener selecting next.
                recyclerView.smoothScrollToPosition(next)
                // If the scroll has not selected next after 500 ms, it is selected here.
                recyclerView.postDelayed({ if (currentPosition != next) selectPage(next) }, 500)
            } else if (sections.isNotEmpty() && sections[sections.size - 1].series_no >= totalSection) {
                playerCtrlListener?.onLastVideoComplete()
            }
        }

        override fun onSubtitleHide(position: Int, trackIndex: Int, subtitleID: Long) {
        }

        override fun onSubtitleShow(position: Int, trackIndex: Int, subtitleID: Long, data: String?) {
        }

        override fun onSubtitleExtAdded(position: Int, trackIndex: Int, url: String?) {
        }

        override fun onPlayStateChanged(position: Int, isPlaying: Boolean) {
        }
    }
}

/** The older API's episode as the list's Section (the same server object). */
private fun com.fenvozo.networklibrary.entity.Section.toListSection() = Section(
    firstFrameUrl, cover, has_pay, id, is_charge, series_id, series_no, video_id, like_num,
    like_num_str, watch_num, is_like, is_vip_free, isSelect, whichPage, unit_price, trailer_id,
    trailer_name, description, video_url, is_collect, UUID, isTrailer
)
