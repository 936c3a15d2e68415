/*
 * Turns millisecond playback times into clock strings for display.
 */
package com.soltedor.fenvozo.vod.scenekit.utils

import java.util.Locale

object TimeUtils {
    /**
     * Playback time in ms as "mm:ss", or "h:mm:ss" from one hour on.
     */
    @JvmStatic
    fun time2String(ms: Long): String {
        // Negative input counts as 0 and fractions are dropped: 3725500 ms gives 3725 s, so h=1,
        // m=2, s=5 and the result is "1:02:05".
        val total = (ms.coerceAtLeast(0) / 1000)
        val h = total / 3600
        val m = total % 3600 / 60
        val s = total % 60
        return if (h > 0) {
            String.format(Locale.US, "%d:%02d:%02d", h, m, s)
        } else {
            String.format(Locale.US, "%02d:%02d", m, s)
        }
    }
}
