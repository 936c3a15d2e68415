/*
 * Shows a paged feed in which one player and one inflated set of controls, TextureView included,
 * follow the page in view. When a page settles, selectPage moves the controls into that page's
 * container, fills them from the episode, and has ListPlayer load the episode's link by UUID;
 * ListPlayer starts the episode as soon as it is prepared. Position reports from the player drive
 * the seek bar, completion scrolls to the next page, and the play icon's visibility doubles as the
 * paused state. Links are registered in setData, so the feed must be set before anything plays.
 */
package com.soltedor.fenvozo.ui.player.aliyunlistplayer.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.doOnNextLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.source.UrlSource
import com.bumptech.glide.Glide
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.LayoutDiscoverListPlayerViewBinding
import com.soltedor.fenvozo.ui.player.aliyunlistplayer.adapter.DiscoverListAdapter
import com.soltedor.fenvozo.vod.scenekit.utils.TimeUtils
import com.soltedor.network.entity.PromotionEntity

/**
 * The older discover tab's feed (DiscoverFragment): one full-screen page per episode
 * (DiscoverListAdapter), paged vertically, with one list player rendering into the page in view.
 * The player's controls (LayoutDiscoverListPlayerViewBinding: cover, series and episode, like and
 * follow counts, the seek bar with its times and the notification tip) move into that page. Seek bar
 * moves go to the [PlayerCtrlListener], which decides whether the episode may be sought there.
 */
class DiscoverListPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Seek bar moves: the final position when the finger lifts, and each move while dragging. */
    interface PlayerCtrlListener {
        /**
         * progress is on the seek bar's 0 to 100 scale, not in milliseconds.
         */
        fun onSeekBarChange(progress: Int)
        /**
         * Called only for moves made by the user.
         */
        fun onSeekBarProgressChange(progress: Int)
    }

    /**
     * The feed's player: the episodes' links are added by their UUID, and the player moves to the
     * link of the page in view.
     */
    class ListPlayer(context: Context) {
        private val aliPlayer: AliPlayer = AliPlayerFactory.createAliPlayer(context)
        /**
         * Links keyed by episode UUID; a repeated UUID keeps the latest link, and empty links are
         * never stored, which is how moveTo recognises an episode without one.
         */
        private val urls = LinkedHashMap<String, String>()

        /** UUID of the episode loaded last. */
        var currentUid: String? = null
            private set

        /** Position last reported by the player, in ms. */
        var currentPosition = 0L
            private set

        val duration: Long
            get() = aliPlayer.duration

        init {
            aliPlayer.setLoop(false)
            // Every prepare ends in start, so a call to moveTo is enough to play.
            aliPlayer.setOnPreparedListener { aliPlayer.start() }
        }

        fun addUrl(url: String?, uid: String) {
            if (url.isNullOrEmpty()) return
            urls[uid] = url
        }

        fun clear() {
            // Forgets links and the current UUID only; playback is not stopped here.
            urls.clear()
            currentUid = null
        }

        /** Loads the episode [uid] and plays it once prepared; false when it has no link. */
        fun moveTo(uid: String): Boolean {
            // An unknown UUID changes nothing, currentUid included, and returns false.
            val url = urls[uid] ?: return false
            currentUid = uid
            currentPosition = 0L
            // Stopping before the new source is set discards the previous episode.
            aliPlayer.stop()
            aliPlayer.setDataSource(UrlSource().apply { uri = url })
            aliPlayer.prepare()
            return true
        }

        fun start() = aliPlayer.start()

        fun pause() = aliPlayer.pause()

        fun stop() = aliPlayer.stop()

        fun release() = aliPlayer.release()

        fun seekTo(position: Int) {
            // Updated at once, so currentPosition reflects the seek before the next position
            // report.
            currentPosition = position.toLong()
            aliPlayer.seekTo(position.toLong())
        }

        fun setSurface(surface: Surface?) = aliPlayer.setSurface(surface)

        fun setOnRenderingStartListener(listener: IPlayer.OnRenderingStartListener?) =
            aliPlayer.setOnRenderingStartListener(listener)

        fun setOnCompletionListener(listener: IPlayer.OnCompletionListener?) =
            aliPlayer.setOnCompletionListener(listener)

        fun setOnInfoListener(listener: (position: Long) -> Unit) {
            aliPlayer.setOnInfoListener { info ->
                if (info.code == InfoCode.CurrentPosition) {
                    currentPosition = info.extraValue
                    listener(currentPosition)
                }
            }
        }
    }

    private val recyclerView = RecyclerView(context)
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    var adapter: DiscoverListAdapter? = DiscoverListAdapter(context)
        private set

    /** The episodes of the feed, in page order. */
    val videoList: MutableList<PromotionEntity> = ArrayList()

    var player: ListPlayer? = ListPlayer(context)
        private set

    /** The controls of the page in view. */
    var binding: LayoutDiscoverListPlayerViewBinding? = null
        private set

    /** No further page to load. */
    var hasNoMore = false

    /** A further page is being loaded. */
    var isLoading = false

    private var playerCtrlListener: PlayerCtrlListener? = null
    /**
     * -1 until a page has been selected after setData.
     */
    private var currentPosition = -1
    /**
     * The page to return to after the background; it stays set even when selectPage finds no link.
     */
    private var lastPlayPosition = 0
    private var isOnBackground = false
    /**
     * While the user drags, position reports do not move the seek bar.
     */
    private var isTrackingSeek = false

    val currentEntity: PromotionEntity?
        get() = videoList.getOrNull(currentPosition)

    val followIcon: ImageView?
        get() = binding?.ivCtrlFollow
    val followCount: TextView?
        get() = binding?.tvCtrlFollow
    val likeIcon: ImageView?
        get() = binding?.ivCtrlLike
    val likeCount: TextView?
        get() = binding?.tvCtrlLike

    /** The tip asking to turn notifications on. */
    val clTips: View?
        get() = binding?.viewNotificationTurnOn?.root

    init {
        recyclerView.layoutManager = layoutManager
        adapter?.setData(videoList)
        recyclerView.adapter = adapter
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                if (position != RecyclerView.NO_POSITION && position != currentPosition) {
                    selectPage(position)
                }
            }
        })
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        val controls = LayoutDiscoverListPlayerViewBinding.inflate(LayoutInflater.from(context))
        binding = controls
        // A percentage scale; updateProgress maps milliseconds onto it.
        controls.seekBar.max = 100
        controls.listPlayerTextureview.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                // The player draws into whichever page the texture currently sits in.
                player?.setSurface(Surface(surface))
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                player?.setSurface(null)
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }
        controls.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) playerCtrlListener?.onSeekBarProgressChange(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isTrackingSeek = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isTrackingSeek = false
                // This view never calls seekTo itself; seeking is left to the listener.
                playerCtrlListener?.onSeekBarChange(seekBar.progress)
            }
        })
        // A tap on the video pauses or resumes it.
        controls.listPlayerTextureview.setOnClickListener { togglePlay() }
        controls.ivPlayIcon.setOnClickListener { togglePlay() }
        controls.viewNotificationTurnOn.tvDeny.setOnClickListener {
            // Declining only hides the tip.
            controls.viewNotificationTurnOn.root.visibility = View.GONE
        }

        player?.setOnRenderingStartListener {
            // The first frame replaces the cover and the loading view.
            binding?.ivCover?.visibility = View.GONE
            binding?.loadingView?.visibility = View.GONE
        }
        player?.setOnInfoListener { position -> updateProgress(position) }
        player?.setOnCompletionListener {
            // The next episode of the feed plays on; the last one stays at its end.
            val next = currentPosition + 1
            // Scrolling is enough here, because the scroll listener selects the next page once it
            // settles.
            if (next < videoList.size) {
                recyclerView.smoothScrollToPosition(next)
            }
        }
    }

    fun setPlayerCtrlListener(listener: PlayerCtrlListener?) {
        playerCtrlListener = listener
    }

    /** A new feed: the links go to the player and the first page plays. */
    fun setData(list: List<PromotionEntity>) {
        // The previous feed's playback is stopped and its links forgotten before the new ones are
        // registered.
        player?.stop()
        player?.clear()
        videoList.clear()
        for (item in list) {
            // Episodes without a UUID get a random one so each has a key in the player; an episode
            // with an empty video_url is still listed but gets no link.
            if (item.UUID.isEmpty()) item.UUID = java.util.UUID.randomUUID().toString()
            player?.addUrl(item.video_url, item.UUID)
        }
        videoList.addAll(list)
        adapter?.setData(videoList)
        adapter?.notifyDataSetChanged()
        isLoading = false
        hasNoMore = false
        // Reset so that the first settle, even on position 0, counts as a new page.
        currentPosition = -1
        lastPlayPosition = 0
        if (videoList.isNotEmpty()) {
            recyclerView.scrollToPosition(0)
            // The first page is played once the list has laid it out.
            recyclerView.doOnNextLayout { selectPage(0) }
        }
    }

    /** The page in view stays the one to come back to; the load that was running is over. */
    fun setCurrentAsLastPlayPosition() {
        isLoading = false
        // Nothing is recorded while no page is selected.
        if (currentPosition >= 0) lastPlayPosition = currentPosition
    }

    /** Links are only given for episodes the user may watch. */
    fun isUnLockEpisode(): Boolean = !currentEntity?.video_url.isNullOrEmpty()

    /** Up to where the episode in view may be played and sought, in ms. */
    fun getUnLockTime(): Long = if (isUnLockEpisode()) player?.duration ?: 0L else 0L

    /** Pauses in the background; back in the foreground the page last played goes on. */
    fun setOnBackground(isBackground: Boolean) {
        isOnBackground = isBackground
        if (isBackground) {
            player?.pause()
            binding?.ivPlayIcon?.visibility = View.VISIBLE
        } else if (videoList.isNotEmpty()) {
            // Reselects when nothing is selected or the player holds another episode, as after a
            // selection made in the background; otherwise playback simply resumes.
            if (currentPosition < 0 || player?.currentUid != currentEntity?.UUID) {
                // Clamped in case the list has become shorter.
                selectPage(lastPlayPosition.coerceAtMost(videoList.size - 1))
            } else {
                player?.start()
                binding?.ivPlayIcon?.visibility = View.GONE
            }
        }
    }

    private fun togglePlay() {
        val controls = binding ?: return
        // A visible play icon means paused, so it decides which way the toggle goes.
        if (controls.ivPlayIcon.visibility == View.VISIBLE) {
            player?.start()
            controls.ivPlayIcon.visibility = View.GONE
        } else {
            player?.pause()
            controls.ivPlayIcon.visibility = View.VISIBLE
        }
    }

    private fun selectPage(position: Int) {
        val entity = videoList.getOrNull(position) ?: return
        // Without a laid-out holder nothing changes, not even currentPosition.
        val holder = recyclerView.findViewHolderForAdapterPosition(position) as? DiscoverListAdapter.MyViewHolder
            ?: return
        currentPosition = position
        lastPlayPosition = position
        val controls = binding ?: return
        (controls.root.parent as? ViewGroup)?.removeView(controls.root)
        holder.containerView.addView(
            controls.root,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        bindControls(controls, entity)
        // In the background the controls move but nothing loads; setOnBackground(false) then
        // reselects, because currentUid differs.
        if (isOnBackground) return
        // The loading view shows until the first frame; an episode without a link stops the player
        // and shows the play icon instead.
        if (player?.moveTo(entity.UUID) == true) {
            controls.loadingView.visibility = View.VISIBLE
            controls.ivPlayIcon.visibility = View.GONE
        } else {
            player?.stop()
            controls.ivPlayIcon.visibility = View.VISIBLE
        }
    }

    private fun bindControls(controls: LayoutDiscoverListPlayerViewBinding, entity: PromotionEntity) {
        controls.ivCover.visibility = View.VISIBLE
        // Falls back to the series cover when the episode has no cover of its own.
        Glide.with(controls.ivCover).load(entity.cover.ifEmpty { entity.series_cover }).into(controls.ivCover)
        controls.tvSeriesName.text = entity.series_name
        controls.tvEpisodeNum.text = entity.series_no.toString()
        controls.tvUpdateInfo.text = entity.description
        controls.tvCtrlLike.text = entity.like_num_str
        controls.ivCtrlLike.setImageResource(if (entity.is_like == 1) R.drawable.ic_like else R.drawable.ic_unlike)
        controls.tvCtrlFollow.text = entity.collect_num_str
        controls.ivCtrlFollow.setImageResource(if (entity.is_collect == 1) R.drawable.ic_follow else R.drawable.ic_unfollow)
        // Progress and times start from zero until the first position report.
        controls.seekBar.progress = 0
        controls.seekBar.secondaryProgress = 0
        controls.tvCurrentTime.text = TimeUtils.time2String(0L)
        controls.tvTotalTime.text = TimeUtils.time2String(0L)
    }

    private fun updateProgress(position: Long) {
        val controls = binding ?: return
        val duration = player?.duration ?: 0L
        // A report with no duration yet, or one that arrives during a drag, is ignored.
        if (duration <= 0L || isTrackingSeek) return
        // Example: 45000 ms of a 180000 ms episode gives 25.
        controls.seekBar.progress = (position * 100 / duration).toInt()
        controls.tvCurrentTime.text = TimeUtils.time2String(position)
        controls.tvTotalTime.text = TimeUtils.time2String(duration)
    }
}

/** Played time of the episode in view (layout_discover_list_player_view, tv_current_time). */
val LayoutDiscoverListPlayerViewBinding.tvCurrentTime: TextView
    get() = root.findViewById(R.id.tv_current_time)

/** Length of the episode in view (layout_discover_list_player_view, tv_total_time). */
val LayoutDiscoverListPlayerViewBinding.tvTotalTime: TextView
    get() = root.findViewById(R.id.tv_total_time)
