/*
 * Reports how long a game session lasts: entering sends a start report and schedules repeating
 * heartbeats carrying elapsed whole seconds, and exiting sends one exit report and cancels the
 * heartbeats. The time source and scheduler can be injected, and by default heartbeats run on the
 * main looper.
 */
package com.soltedor.fenvozo.ui.web.tracking

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

class GameDurationTracker(
    private val reporter: Reporter,
    private val heartbeatIntervalMillis: Long = HEARTBEAT_INTERVAL_MILLIS,
    private val timeProvider: () -> Long = SystemClock::elapsedRealtime,
    private val scheduler: Scheduler = MainThreadScheduler()
) {
    private var startTimeMillis = INVALID_START_TIME
    private var isTracking = false
    /**
     * Keeps onGameExit from reporting twice; it is cleared only by the next onGameEnter.
     */
    private var hasReportedExit = false

    /**
     * Reschedules itself after each report, so heartbeats repeat until stop removes it; the
     * isTracking check drops a run that was already due.
     */
    private val heartbeatRunnable = object : Runnable {
        override fun run() {
            if (!isTracking) return
            reporter.report(ACT_TYPE_HEARTBEAT, getAccumulatedDurationSeconds())
            scheduler.postDelayed(this, heartbeatIntervalMillis)
        }
    }

    fun interface Reporter {
        fun report(actType: Int, totalDurationSeconds: Long)
    }

    interface Scheduler {
        fun postDelayed(runnable: Runnable, delayMillis: Long)
        fun removeCallbacks(runnable: Runnable)
    }

    fun onGameEnter() {
        // A repeated enter while tracking is ignored, so there is no second start report and no
        // duplicate heartbeat chain.
        if (isTracking) return
        isTracking = true
        hasReportedExit = false
        startTimeMillis = timeProvider()
        reporter.report(ACT_TYPE_START, 0L)
        scheduler.postDelayed(heartbeatRunnable, heartbeatIntervalMillis)
    }

    fun onGameExit() {
        if (hasReportedExit) return
        hasReportedExit = true
        // If stop was called first, the exit is still marked as reported, but no exit report is
        // sent.
        if (isTracking) {
            reporter.report(ACT_TYPE_EXIT, getAccumulatedDurationSeconds())
        }
        stop()
    }

    fun stop() {
        isTracking = false
        scheduler.removeCallbacks(heartbeatRunnable)
    }

    private fun getAccumulatedDurationSeconds(): Long {
        if (startTimeMillis == INVALID_START_TIME) return 0L
        // Clamped at zero in case the time provider goes backward; for example, 25,900 ms elapsed
        // reports 25 seconds.
        val elapsedMillis = (timeProvider() - startTimeMillis).coerceAtLeast(0L)
        return elapsedMillis / 1000L
    }

    class MainThreadScheduler : Scheduler {
        private val mainHandler = Handler(Looper.getMainLooper())

        override fun postDelayed(runnable: Runnable, delayMillis: Long) {
            mainHandler.postDelayed(runnable, delayMillis)
        }

        override fun removeCallbacks(runnable: Runnable) {
            mainHandler.removeCallbacks(runnable)
        }
    }

    companion object {
        const val ACT_TYPE_START = 1
        const val ACT_TYPE_HEARTBEAT = 2
        const val ACT_TYPE_EXIT = 3

        private const val HEARTBEAT_INTERVAL_MILLIS = 10_000L
        private const val INVALID_START_TIME = -1L
    }
}
