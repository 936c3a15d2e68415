/*
 * Has one method; ShortVideoPageView's adapter calls it once per new page holder, with the
 * holder's frame as the parent and null args.
 */
package com.soltedor.fenvozo.vod.scenekit.ui.video.scene

import android.view.ViewGroup
import com.bytedance.playerkit.player.playback.VideoView

/**
 * Makes the video view of one page, with its layers, inside the page's parent.
 */
interface VideoViewFactory {
    fun createVideoView(parent: ViewGroup?, args: Any?): VideoView
}
