/*
 * Shows plain-text subtitles for items whose subtitle field is non-empty and places them over the
 * video. The playback listener handles two player event codes. Event 3021 writes the delivered
 * subtitle text into the TextView. Event 3019 calls resetParams with the current orientation from
 * PlayerHelper, which sets the text's bottom margin and size. Binding a data source decides
 * whether the layer is shown.
 */
package com.soltedor.fenvozo.vod.scenekit.ui.video.layer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ViewVodPlayPageSubtitleLayerBinding
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.fenvozo.vod.entity.VideoOrientation
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.base.BaseLayer
import com.soltedor.network.entity.VideoItem
import com.bytedance.playerkit.player.event.InfoSubtitleTextUpdate
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.player.source.MediaSource
import com.bytedance.playerkit.utils.event.Dispatcher

class SubtitleLayer : BaseLayer() {

    private var binding: ViewVodPlayPageSubtitleLayerBinding? = null

    override fun tag(): String {
        return "play_page_subtitle_layer"
    }

    override fun createView(parent: ViewGroup): View {
        val inflate = LayoutInflater.from(parent.context).inflate(
            R.layout.view_vod_play_page_subtitle_layer,
            parent,
            false
        )
        binding = ViewVodPlayPageSubtitleLayerBinding.bind(inflate)
        return inflate
    }

    override fun onBindPlaybackController(controller: PlaybackController) {
        controller.addPlaybackListener(mPlaybackListener)
    }

    override fun onUnbindPlaybackController(controller: PlaybackController) {
        controller.removePlaybackListener(mPlaybackListener)
    }

    /**
     * Returns early when there is no context or no item; visibility then stays as it was. Only an
     * item with an empty subtitle dismisses the layer.
     */
    override fun onVideoViewBindDataSource(dataSource: MediaSource?) {
        super.onVideoViewBindDataSource(dataSource)
        context() ?: return
        val videoItem = VideoItem.get(dataSource())
        videoItem?.let {
            if (it.subtitle.isNotEmpty()) {
                show()
                return
            }else{
                dismiss()
            }
        } ?: let {
            return
        }
    }

    /**纯文本字幕显示*/
    private val mPlaybackListener = Dispatcher.EventListener { event ->
        when (event.code()) {
            3019 -> {
                // Orientation comes from PlayerHelper.ins.mCurOrientation, not from the event.
                resetParams(PlayerHelper.ins.mCurOrientation == VideoOrientation.LANDSCAPE)
            }
            3021 -> {
                // cast() expects the event for code 3021 to be an InfoSubtitleTextUpdate.
                val infoSubtitleTextUpdate =
                    event.cast<InfoSubtitleTextUpdate>(
                        InfoSubtitleTextUpdate::class.java
                    )
                binding?.tvSubtitle?.text = infoSubtitleTextUpdate.subtitleText.text
            }
        }
    }

    /**
     * In landscape the margin is 10 dp and the text is 17 sp. In portrait, a wide or square video
     * puts the text 15 dp above the bottom of the centered picture. Example: a 1080×1920 view and
     * a 1920×1080 video give 1080×1080/1920 = 607 (integer division), so leftCount is (1920−607)/2
     * = 656 and the margin is 15 dp + 656 px. A tall video or unknown size gives 150 dp and 27 sp.
     * With no item, nothing changes.
     */
    fun resetParams(isLan: Boolean) {
        binding?.tvSubtitle?.let {
            // The cast requires the TextView to sit in a FrameLayout; any other parent type throws
            // ClassCastException.
            val mLayoutParams = it.layoutParams as FrameLayout.LayoutParams
            if (isLan) {
                mLayoutParams.bottomMargin = DeviceUtils.dpToPx(10)
                it.textSize = 17f
            } else {
                VideoItem.get(dataSource())?.let { item ->
                    var playerHeight = 0
                    var playerWidth = 0
                    // If there is no video view, both sizes stay 0, so leftCount is 0 and the
                    // margin becomes just 15 dp.
                    videoView()?.let { vv ->
                        playerHeight = vv.measuredHeight
                    }
                    videoView()?.let { vv ->
                        playerWidth = vv.measuredWidth
                    }
                    if (item.videoWidth > 0
                        && item.videoHeight > 0
                        && item.videoWidth >= item.videoHeight
                    ) {
                        val changeRealHeight =
                            minOf(playerHeight, playerWidth) * item.videoHeight / item.videoWidth
                        val leftCount = (maxOf(playerHeight, playerWidth) - changeRealHeight) / 2
                        mLayoutParams.bottomMargin = DeviceUtils.dpToPx(15) + leftCount
                        it.textSize = 17f
                    } else {
                        mLayoutParams.bottomMargin = DeviceUtils.dpToPx(150)
                        it.textSize = 27f
                    }
                }
            }
            // Assigning the params back makes the view re-layout with the new margin.
            it.layoutParams = mLayoutParams
        }
    }


}
