/*
 * Shows the item's cover image in an ImageView layer and hides it or brings it back from playback
 * events. Each time it is shown, it reads the cover again from the VideoItem attached to the
 * current data source, so binding a new item also updates the image. The event listener is added
 * when a playback controller is bound and removed when it is unbound, so a controller that is no
 * longer bound cannot toggle this layer.
 */
package com.soltedor.fenvozo.vod.scenekit.ui.video.scene.shortvideo.layer

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.base.BaseLayer
import com.soltedor.network.entity.VideoItem
import com.bytedance.playerkit.player.PlayerEvent
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.player.source.MediaSource
import com.bytedance.playerkit.utils.event.Dispatcher

/**
 * The item's cover over the video until its first frame is drawn, and again when the player is
 * let go.
 */
class ShortVideoCoverLayer(
    private val scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER
) : BaseLayer() {

    /**
     * A single listener kept in a field, so the same object that was added can be removed on
     * unbind.
     */
    private val mPlaybackListener = Dispatcher.EventListener { event ->
        when (event.code()) {
            PlayerEvent.Info.VIDEO_RENDERING_START,
            PlayerEvent.State.STARTED -> dismiss()
            PlayerEvent.State.RELEASED -> show()
        }
    }

    override fun tag(): String = "cover"

    override fun createView(parent: ViewGroup): View {
        return ImageView(parent.context).apply {
            scaleType = this@ShortVideoCoverLayer.scaleType
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun show() {
        super.show()
        // If the view is not created yet, or is not an ImageView, only the base show runs and no
        // image is loaded.
        val imageView = getView() as? ImageView ?: return
        val cover = VideoItem.get(dataSource())?.cover
        // A null or empty cover clears the drawable, so a reused layer never keeps the previous
        // item's picture.
        if (cover.isNullOrEmpty()) {
            imageView.setImageDrawable(null)
        } else {
            // isCrop is true only for CENTER_CROP; the default FIT_CENTER passes false.
            GlideUtils.loadImg(cover, imageView, isCrop = scaleType == ImageView.ScaleType.CENTER_CROP)
        }
    }

    /**
     * A new data source means a new item, so its cover is shown before that item starts playing.
     */
    override fun onVideoViewBindDataSource(dataSource: MediaSource?) {
        show()
    }

    override fun onBindPlaybackController(controller: PlaybackController) {
        controller.addPlaybackListener(mPlaybackListener)
    }

    override fun onUnbindPlaybackController(controller: PlaybackController) {
        controller.removePlaybackListener(mPlaybackListener)
    }
}
