/*
 * Applies the result of an automatic network-speed measurement to one video. The measured
 * definition is looked up among the item's progressive streams, the match is switched to through
 * the activity, and the choice is reported as an sr_auto event. The title given at construction is
 * passed unchanged to choiceProgressives.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.fenvozo.ui.player.utils.PlayerOptionUtils
import com.soltedor.network.entity.VideoItem

class UgcProgressiveSpeedListener(
    private val item: VideoItem,
    private val activity: BaseUgcPlayPageActivity<*, *>,
    private val title: String
) : PlayerOptionUtils.NetSpeedListener {

    /**
     * Prefers an exact title match; only 480P and 540P may fall back to 720P.
     */
    override fun measureSpeedFinish(definition: String) {
        var resolvedDefinition = definition
        // Fall back to 720P when a low definition is not available
        val matchedProgressive = item.progressive.find {
            // Example: a measured 1080P with no 1080P stream gives null, because only 480P and
            // 540P fall back.
            it.title == definition
        } ?: if (definition == "480P" || definition == "540P") {
            item.progressive.find {
                it.title == "720P"
            }?.also {
                // The reported definition follows the fallback so the event names what was
                // actually chosen.
                resolvedDefinition = "720P"
            }
        } else {
            null
        }

        // No match, including a failed fallback, leaves the current stream and sends no event.
        matchedProgressive?.let {
            // A stream with a null video_url is passed as an empty string.
            activity.choiceProgressives(title, it.video_url ?: "")
            activity.fbProgressivesEvent("sr_auto", resolvedDefinition)
        }
    }
}
