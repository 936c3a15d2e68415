/*
 * Connects GameDurationTracker.Reporter to the game web screen by passing each reported start time
 * and enter time to the activity's recordGameDuration.
 */
package com.soltedor.fenvozo.ui.web.activity

import com.soltedor.fenvozo.ui.web.tracking.GameDurationTracker

class GameDurationReporter(private val activity: GameWebActivity) : GameDurationTracker.Reporter {
    override fun report(appStartTime: Int, enterTime: Long) {
        activity.recordGameDuration(appStartTime, enterTime)
    }
}
