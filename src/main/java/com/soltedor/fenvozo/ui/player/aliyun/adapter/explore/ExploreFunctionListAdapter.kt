/*
 * Drives the explore video feed on top of ExploreListAdapter. Each row's holder attaches the
 * TextureView of a PlayerRenderView, which PlayerRenderManager keeps per video id, so a video's
 * player can outlive the row that shows it. Playback control (start, pause, seek, scale mode) goes
 * through that render view and its aliPlayer. The adapter also rewrites the collect and like state
 * of a VideoInfo in place and redraws only that row.
 */
package com.soltedor.fenvozo.ui.player.aliyun.adapter.explore

import android.view.TextureView
import androidx.recyclerview.widget.RecyclerView

import com.aliyun.player.IPlayer
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemExploreListBinding
import com.soltedor.fenvozo.ui.player.aliyun.widget.PlayerRenderManager
import com.soltedor.fenvozo.ui.player.aliyun.widget.PlayerRenderView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget

import com.soltedor.fenvozo.ui.player.aliyun.bean.VideoInfo

open class ExploreFunctionListAdapter : ExploreListAdapter() {

    override fun customCreateViewHolder(binding: ItemExploreListBinding): ExploreItemViewHolder {
        return ExploreFunctionListViewHolder(binding)
    }

    /**
     * Cancels any pending or finished Glide load on the cover, so a reused holder cannot show, or
     * later receive, the previous video's image.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ExploreItemViewHolder) {
            val btnCover = holder.coverView
            val imageViewTarget = DrawableImageViewTarget(btnCover)
            Glide.with(btnCover.context).clear(imageViewTarget)
        }
    }

    /**
     * Scans rows in order and updates only the first VideoInfo whose id matches, then stops.
     * isFollow 1 stores isCollect 0, and any other value stores 1. For example, (42, "1.2k", 1)
     * sets row 42's count text to "1.2k" and isCollect to 0. If no id matches, nothing changes.
     */
    fun updateListFollowState(videoId: Int, newNum: String, isFollow: Int) {
        for (i in 0..<itemCount) {
            val itemData = this.getItem(i) as VideoInfo
            if (itemData.id == videoId) {
                itemData.collectNumStr = newNum
                if (isFollow == 1) {
                    itemData.isCollect = 0
                } else {
                    itemData.isCollect = 1
                }
                notifyItemChanged(i)
                break
            }
        }
    }

    /**
     * Same scan as updateListFollowState, but it matches on likeKey rather than id and writes
     * likeNumStr and isLike.
     */
    fun updateListLikeState(videoId: Int, newNum: String, isFollow: Int) {
        for (i in 0..<itemCount) {
            val itemData = this.getItem(i) as VideoInfo
            if (itemData.likeKey == videoId) {
                itemData.likeNumStr = newNum
                if (isFollow == 1) {
                    itemData.isLike = 0
                } else {
                    itemData.isLike = 1
                }
                notifyItemChanged(i)
                break
            }
        }
    }

    /**
     * Gives each row its own reference to the shared render view for its video, set only in
     * bindPlayerLayout.
     */
    open class ExploreFunctionListViewHolder(binding: ItemExploreListBinding) :
        ExploreItemViewHolder(binding) {

        override fun getPlayerRenderView(): PlayerRenderView {
            return playerRenderView!!
        }

        /**
         * Stays null until bindPlayerLayout runs, so getPlayerRenderView throws if it is called
         * before the first bind. The other methods check for null or use safe calls instead.
         */
        private var playerRenderView: PlayerRenderView? = null

        override fun bindPlayerLayout(
            position: Int,
            videoId: String,
            coverUrl: String,
            isHandleSlidePlayerSurface: Boolean
        ) {
            // First sighting of this video: a render view is created and tagged
            // "init_from_explore", its listener is attached, and its texture is put into the row.
            // Then the URL and cover are prepared for playback.
            if (!PlayerRenderManager.hasRenderView(videoId)) {
                playerRenderView = PlayerRenderManager.createRenderView(1000, videoId, "init_from_explore")
                playerRenderView!!.setOnPlayerListener(PlayerStateListener(this))
                showLoadingView()
                val root = playerRenderView!!.initTextureView()
                root.id = R.id.texture_view
                // Runs before addView so that rootView never holds two views with the texture_view
                // id. hasInitTextureView and unbindPlayerLayout find the texture by that id.
                this.unbindPlayerLayout()
                rootView.addView(root)
                playerRenderView!!.bindUrlAndPrepare(videoId, coverUrl)
            } else {
                // The video already has a render view, but this row has no texture (for example, a
                // freshly reused holder). The existing texture is reattached, and the bind
                // listener gets the current duration so it can start tracking progress again.
                if (!hasInitTextureView()) {
                    playerRenderView = PlayerRenderManager.getRenderView(videoId)
                    val root = playerRenderView!!.initTextureView()
                    this.unbindPlayerLayout()
                    root.id = R.id.texture_view
                    rootView.addView(root)
                    showLoadingView()
                    // 重新显示时重新触发进度监听
                    ExploreListAdapter.mOnBindListener?.onReBindPlayer(position, videoId, playerRenderView!!.aliPlayer.duration)
                } else {
                    // The row already holds a texture. If another page has claimed the render view
                    // (fromPage changed), it is tagged back and its texture reattached. Otherwise
                    // it is reattached only when the caller asks through
                    // isHandleSlidePlayerSurface. In every case here the loading view is shown and
                    // the rebind callback fires.
                    playerRenderView = PlayerRenderManager.getRenderView(videoId)
                    if (playerRenderView!!.fromPage != "init_from_explore") {
                        playerRenderView!!.fromPage = "init_from_explore"
                        val root = playerRenderView!!.initTextureView()
                        this.unbindPlayerLayout()
                        root.id = R.id.texture_view
                        rootView.addView(root)
                    } else {
                        if (isHandleSlidePlayerSurface) {
                            val root = playerRenderView!!.initTextureView()
                            this.unbindPlayerLayout()
                            root.id = R.id.texture_view
                            rootView.addView(root)
                        }
                    }
                    showLoadingView()
                    // 重新显示时重新触发进度监听
                    ExploreListAdapter.mOnBindListener?.onReBindPlayer(position, videoId, playerRenderView!!.aliPlayer.duration)
                }
            }
        }

        /**
         * Negative positions are ignored. Accurate mode seeks to the exact position rather than
         * the nearest keyframe.
         */
        fun seekTo(position: Long) {
            if (playerRenderView != null && playerRenderView!!.aliPlayer != null && position >= 0) {
                playerRenderView!!.aliPlayer.seekTo(position, IPlayer.SeekMode.Accurate)
            }
        }

        /**
         * Replaces the listener set in bindPlayerLayout with PlayerReBindListener for this holder.
         * Does nothing before the first bind.
         */
        fun reBindPlayerListener() {
            if (playerRenderView != null) {
                playerRenderView!!.setOnPlayerListener(PlayerReBindListener(this))
            }
        }

        fun startPlay() {
            playerRenderView?.start()
        }

        /**
         * true pauses and shows the play icon; false resumes and hides it.
         */
        fun playOnBackground(playOnBackground: Boolean) {
            if (playerRenderView != null) {
                if (playOnBackground) {
                    playerRenderView!!.pause()
                    this.showPlayIcon(true)
                } else {
                    playerRenderView!!.start()
                    this.showPlayIcon(false)
                }
            }
        }

        /**
         * Portrait video fills the view, and landscape or square video fits inside it. For
         * example, 720x1280 has height > width and gets SCALE_ASPECT_FILL, while 1280x720 or
         * 720x720 gets SCALE_ASPECT_FIT.
         */
        fun setPlayerScaleMode() {
            if (playerRenderView != null && playerRenderView!!.aliPlayer != null) {
                if (playerRenderView!!.aliPlayer.videoHeight > playerRenderView!!.aliPlayer.videoWidth) {
                    playerRenderView!!.aliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL)
                } else {
                    playerRenderView!!.aliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT)
                }
            }
        }

        /**
         * Toggles playback and keeps the play icon in step with it: shown when paused, hidden
         * while playing.
         */
        override fun changePlayState() {
            super.changePlayState()
            if (playerRenderView != null) {
                if (playerRenderView!!.isPlaying()) {
                    playerRenderView!!.pause()
                    this.showPlayIcon(true)
                } else {
                    playerRenderView!!.start()
                    this.showPlayIcon(false)
                }
            }
        }

        fun isPlaying(): Boolean {
            return playerRenderView?.isPlaying() ?: false
        }

        fun pause() {
            playerRenderView?.pause()
        }

        /**
         * Removes only the view with the texture_view id. Calling it on a row with no texture
         * leaves the row unchanged.
         */
        override fun unbindPlayerLayout() {
            val child = rootView.findViewById<TextureView>(R.id.texture_view)
            if (child != null) {
                rootView.removeView(child)
            }
        }

    }

}
