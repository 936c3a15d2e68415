/*
 * Runs a looping banner of VideoItem previews, where each page has a cover image and a VideoView,
 * and one shared PlaybackController plays the page whose item has isStartPlay. setItems loads the
 * data, and the fixed item count makes positions wrap by modulo. playPosition flags one item and
 * rebinds every page. Each bind loads the cover and attaches a media source, then after one second
 * moves the controller onto the flagged page and starts muted playback.
 */
package com.soltedor.fenvozo.ui.player.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.vod.scenekit.VideoSettings
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.shortvideo.layer.ShortVideoCoverLayer
import com.soltedor.network.entity.VideoItem
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.player.playback.VideoLayerHost
import com.bytedance.playerkit.player.playback.VideoView

class PlayExitPushDramaBannerAdapter(private val controller: PlaybackController) :
    RecyclerView.Adapter<PlayExitPushDramaBannerAdapter.ViewHolder>() {

    private val mItems = ArrayList<VideoItem>()
    private var bannerClickListener: BannerClickListener? = null

    override fun getItemCount(): Int {
        return if (mItems.isEmpty()) 0 else 100 // 固定为100，以实现无限循环的效果
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions past the real size wrap: with 3 items, position 7 binds mItems[1].
        holder.bind(position, mItems[position % mItems.size], controller)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent, bannerClickListener)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Stops this page's own VideoView so a recycled holder does not keep playing under a new
        // item.
        holder.videoView?.stopPlayback()
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.videoView?.stopPlayback()
    }

    /**
     * Maps a banner position to an index in mItems by modulo, and sends negative positions to 0.
     */
    fun getRealPos(pos: Int): Int {
        if (pos < 0) {
            return 0
        }
        return pos % mItems.size
    }

    fun getItem(position: Int): VideoItem? {
        val realPos = getRealPos(position)
        if (realPos < mItems.size) {
            return mItems[realPos]
        }
        return null
    }

    // 设置数据，原始数据与循环数据分开
    fun setItems(videoItems: List<VideoItem>) {
        // 保存原始数据
        mItems.clear()
        mItems.addAll(videoItems)
        // 刷新适配器，更新数据
        notifyDataSetChanged()
    }

    fun playPosition(position: Int) {
        //设置真正播放的Item
        val realPos = getRealPos(position)
        // Clears the flag on every item first so that only the wrapped index ends up flagged.
        // notifyDataSetChanged then rebinds every page, so the delayed check in bind can start
        // that page.
        for (mediaInfo in mItems) {
            if (mediaInfo.isStartPlay) {
                mediaInfo.isStartPlay = false
            }
        }
        mItems[realPos].isStartPlay = true
        notifyDataSetChanged()
    }


    fun setBannerClickListener(listener: BannerClickListener) {
        bannerClickListener = listener
    }

    class ViewHolder(itemView: View, bannerClickListener: BannerClickListener?) :
        RecyclerView.ViewHolder(itemView) {

        companion object {
            fun create(parent: ViewGroup, bannerClickListener: BannerClickListener?): ViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_player_exit, null)
                return ViewHolder(view, bannerClickListener)
            }
        }

        var ivCover: ImageView? = null
        var tvTag: TextView? = null
        var videoView: VideoView? = null

        init {
            ivCover = itemView.findViewById(R.id.ivCover)
            tvTag = itemView.findViewById(R.id.tvTag)
            videoView = itemView.findViewById(R.id.videoView)
            // Each VideoView gets its cover layer, black background and display settings once,
            // when the holder is created. common_render_view_type set to 0 selects display view 0,
            // and any other value selects 1.
            videoView?.apply {
                setInterceptDispatchClick(true)
                val videoLayerHost = VideoLayerHost(itemView.context)
                // 封面层
                videoLayerHost.addLayer(
                    ShortVideoCoverLayer(ImageView.ScaleType.CENTER_CROP)
                )
                videoLayerHost.attachToVideoView(this)
                // 背景色
                setBackgroundColor(Color.BLACK)
                setDisplayMode(1)
                // 按配置选择渲染视图类型
                if (VideoSettings.intValue("common_render_view_type") == 0) {
                    selectDisplayView(0)
                } else {
                    selectDisplayView(1)
                }
                setPlayScene(1)
            }
            itemView.tag = this
            // The listener is captured when the holder is created, so a listener set later through
            // setBannerClickListener reaches only holders created after that call.
            videoView?.setOnClickListener {
                if (bannerClickListener != null) {
                    bannerClickListener.onBannerClick()
                }
            }
        }

        fun bind(position: Int, mediaInfo: VideoItem, mController: PlaybackController) {
            tvTag?.text = ""
            ivCover?.apply {
                GlideUtils.loadImg(
                    any = mediaInfo.cover,
                    iv = this,
                    width = coverActual(283),
                    height = coverActual(390)
                )
                // The cover is made visible only for items that are not flagged to play; the
                // delayed block below hides it for the flagged item.
                if (!mediaInfo.isStartPlay) {
                    visibility = View.VISIBLE
                }
            }

            // A new source is bound in three cases: the view has none; its mediaId differs from
            // the item's vid, where the old playback is stopped first; or the ids match but there
            // is no player. Otherwise the existing source and player are kept.
            if (videoView?.dataSource == null) {
                val mediaSource = VideoItem.toMediaSource(mediaInfo)
                videoView?.bindDataSource(mediaSource)
            } else {
                videoView?.dataSource?.mediaId.let {
                    if (!TextUtils.equals(mediaInfo.vid, it)) {
                        videoView?.stopPlayback()
                        videoView?.bindDataSource(VideoItem.toMediaSource(mediaInfo))

                    } else if (videoView?.player() == null) {
                        videoView?.bindDataSource(VideoItem.toMediaSource(mediaInfo))
                    }
                }
            }
            // After one second, a flagged item takes the shared controller. If the controller has
            // no view, it binds this one. If its view is a different one, it stops and rebinds. In
            // every case playback then starts muted.
            ivCover?.postDelayed({
                if (mediaInfo.isStartPlay) {
                    ivCover?.visibility = View.GONE
                    if (mController.videoView() == null) {
                        videoView?.let {
                            mController.bind(it)
                            mController.startPlayback()
                            it.player()?.setMuted(true)
                        }
                    } else {
                        if (videoView != null && videoView != mController.videoView()) {
                            mController.stopPlayback()
                            mController.bind(videoView)
                        }
                        mController.startPlayback()
                        videoView?.player()?.setMuted(true)
                    }
                }
            }, 1000)
        }
    }

    interface BannerClickListener {
        fun onBannerClick()
    }
}
