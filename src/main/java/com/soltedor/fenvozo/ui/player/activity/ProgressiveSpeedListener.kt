/*
 * Picks a progressive stream once a network speed test names a definition, switches the activity
 * to that stream and logs the choice as sr_auto.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.fenvozo.ui.player.utils.PlayerOptionUtils
import com.soltedor.network.entity.VideoItem

internal class ProgressiveSpeedListener(
    private val videoItem: VideoItem,
    private val activity: BasePlayPageActivity<*, *>,
    private val title: String) : PlayerOptionUtils.NetSpeedListener {
    override fun measureSpeedFinish(definition: String) {
        var videoDefinition: String = definition
        // Falls back from the measured definition to 540P, then to 720P. For example, a measured
        // 1080P with only 720P available selects 720P. If none match, nothing is switched or
        // logged.
        var progressive = videoItem.progressive.firstOrNull { it.title == videoDefinition }
        if (progressive == null) {
            videoDefinition = "540P"
            progressive = videoItem.progressive.firstOrNull { it.title == videoDefinition }
            if (progressive == null) {
                videoDefinition = "720P"
                progressive = videoItem.progressive.firstOrNull { it.title == videoDefinition }
            }
        }
        if (progressive != null) {
            activity.choiceProgressives(title, progressive.video_url ?: "", videoDefinition)
            activity.fbProgressivesEvent("sr_auto", videoDefinition)
        }
    }
}
