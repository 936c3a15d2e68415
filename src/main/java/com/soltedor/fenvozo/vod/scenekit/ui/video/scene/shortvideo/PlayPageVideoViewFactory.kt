/*
 * Builds each play-page VideoView. It adds the view to the parent at full size and adds a fixed
 * list of layers to a VideoLayerHost in order. It then attaches the host and sets the display
 * options. The log layer is added only while the debug_enable_log_layer setting is on, and
 * common_render_view_type chooses between the two display views. Every call makes a fresh view and
 * fresh layer instances, so no layer is shared between pages.
 */
package com.soltedor.fenvozo.vod.scenekit.ui.video.scene.shortvideo

import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import com.soltedor.fenvozo.vod.scenekit.VideoSettings
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ChoiceProgressivesDialogLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ChoiceSpeedDialogLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.LanAuthorInfoLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.LanMorActionLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.LogLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.LongPressLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PauseLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayEndLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayErrorLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageLanLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ProgressivesToastLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.SubtitleLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ThirdPartyPaymentLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ToastLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.TouchLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.TrackingProgressDialogLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.VideoViewFactory
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.shortvideo.layer.ShortVideoCoverLayer
import com.bytedance.playerkit.player.playback.VideoLayerHost
import com.bytedance.playerkit.player.playback.VideoView

/**
 * The play pages' video view (series and UGC): the For You view's base layers with the play page
 * controls, the landscape controls, the unlock panel, subtitles, speed and quality choices and
 * the end recommendation on top.
 */
class PlayPageVideoViewFactory : VideoViewFactory {

    override fun createVideoView(parent: ViewGroup?, args: Any?): VideoView {
        // Needs a non-null parent: the !! throws on null; args is never read.
        val videoView = VideoView(parent!!.context)
        // The view goes into the parent before its layers exist, with MATCH_PARENT in both
        // directions.
        parent.addView(videoView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val layerHost = VideoLayerHost(parent.context)
        layerHost.addLayer(TouchLayer())
        layerHost.addLayer(ShortVideoCoverLayer())
        layerHost.addLayer(SubtitleLayer())
        layerHost.addLayer(PauseLayer())
        layerHost.addLayer(PlayPageLayer())
        layerHost.addLayer(PlayPageLanLayer())
        layerHost.addLayer(TrackingProgressDialogLayer())
        layerHost.addLayer(ProgressivesToastLayer())
        layerHost.addLayer(ToastLayer())
        // This is the layer ShortVideoPageView.showErrorLayer finds on the page on screen.
        layerHost.addLayer(PlayErrorLayer())
        layerHost.addLayer(PlayPageUnlockLayer())
        layerHost.addLayer(ThirdPartyPaymentLayer())
        layerHost.addLayer(ChoiceSpeedDialogLayer())
        layerHost.addLayer(ChoiceProgressivesDialogLayer())
        layerHost.addLayer(LanAuthorInfoLayer())
        layerHost.addLayer(LanMorActionLayer())
        layerHost.addLayer(PlayEndLayer())
        layerHost.addLayer(LongPressLayer())
        // Read once per view, so changing the setting affects only views made afterwards.
        if (VideoSettings.booleanValue("debug_enable_log_layer")) {
            layerHost.addLayer(LogLayer())
        }
        // Attached after every layer is added and before the display settings are applied.
        layerHost.attachToVideoView(videoView)
        videoView.setBackgroundColor(Color.BLACK)
        videoView.setDisplayMode(3)
        // Any value other than 0, including an unset one that reads differently, selects display
        // view 1.
        if (VideoSettings.intValue("common_render_view_type") == 0) {
            videoView.selectDisplayView(0)
        } else {
            videoView.selectDisplayView(1)
        }
        videoView.setPlayScene(1)
        return videoView
    }
}
