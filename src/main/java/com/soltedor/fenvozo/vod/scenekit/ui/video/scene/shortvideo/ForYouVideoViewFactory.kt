/*
 * Builds the VideoView for the For You feed. The view fills its parent and gets a layer host with
 * a fixed set of layers. Its display settings come from VideoSettings.
 */
package com.soltedor.fenvozo.vod.scenekit.ui.video.scene.shortvideo

import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import com.soltedor.fenvozo.vod.scenekit.VideoSettings
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouLoadingLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.LogLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.LongPressLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.NativeAdLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PauseLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayErrorLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.TouchLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.TrackingProgressDialogLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.VideoViewFactory
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.shortvideo.layer.ShortVideoCoverLayer
import com.bytedance.playerkit.player.playback.VideoLayerHost
import com.bytedance.playerkit.player.playback.VideoView

class ForYouVideoViewFactory : VideoViewFactory {

    override fun createVideoView(parent: ViewGroup?, args: Any?): VideoView {
        // The parent must not be null; the !! throws before any view is created.
        val videoView = VideoView(parent!!.context)
        parent.addView(videoView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val layerHost = VideoLayerHost(parent.context)
        // Layers are added in this fixed order. The TouchLayer added here is the one BaseLayer
        // subclasses rely on for shared drag state.
        layerHost.addLayer(TouchLayer())
        layerHost.addLayer(ShortVideoCoverLayer())
        layerHost.addLayer(PauseLayer())
        layerHost.addLayer(ForYouPageLayer())
        layerHost.addLayer(ForYouLoadingLayer())
        layerHost.addLayer(TrackingProgressDialogLayer())
        layerHost.addLayer(PlayErrorLayer())
        layerHost.addLayer(NativeAdLayer())
        layerHost.addLayer(LongPressLayer())
        // The log layer is added only when this debug setting is true.
        if (VideoSettings.booleanValue("debug_enable_log_layer")) {
            layerHost.addLayer(LogLayer())
        }
        // Runs only after every layer, including the optional log layer, has been added.
        layerHost.attachToVideoView(videoView)
        videoView.setBackgroundColor(Color.BLACK)
        videoView.setDisplayMode(3)

        // A render view type of 0 selects display view 0; any other value selects 1.
        if (VideoSettings.intValue("common_render_view_type") == 0) {
            videoView.selectDisplayView(0)
        } else {
            videoView.selectDisplayView(1)
        }

        videoView.setPlayScene(1)
        return videoView
    }
}
