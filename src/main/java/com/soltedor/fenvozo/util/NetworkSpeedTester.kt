/*
 * Runs one download test at a time on its own thread. The stream from url is read in 16 KB chunks
 * until it ends, the duration passes or the thread is interrupted. Every interval it posts that
 * window's download rate to onProgress, and at the end the whole-run average to onFinish, both
 * through mainHandler. Upload comes from TrafficStats transmit bytes for uid since the start. stop
 * interrupts and drops the thread, which suppresses onFinish but not progress posts already
 * queued.
 */
package com.soltedor.fenvozo.util

import android.net.TrafficStats
import java.net.HttpURLConnection
import java.net.URL

/**
 * Measures this app's real network speed by downloading a test file for a while and reporting
 * the speed every interval and the average at the end (on the main thread).
 */
object NetworkSpeedTester {

    /**
     * Rates use 1024-byte kilobytes; bandwidth is megabits per second.
     */
    class SpeedResult(
        val downloadKBps: Double,
        val uploadKBps: Double,
        val bandwidthMbps: Double
    )

    @Volatile
    private var running: Thread? = null

    fun stop() {
        running?.interrupt()
        running = null
    }

    fun testAppNetSpeed(
        uid: Int,
        durationMillis: Long,
        intervalMillis: Long,
        url: String,
        onProgress: (SpeedResult) -> Unit,
        onFinish: (SpeedResult) -> Unit
    ) {
        // A new test interrupts the previous one.
        stop()
        val thread = Thread {
            var connection: HttpURLConnection? = null
            val start = System.currentTimeMillis()
            val txStart = TrafficStats.getUidTxBytes(uid)
            var total = 0L
            try {
                connection = (URL(url).openConnection() as HttpURLConnection).apply {
                    connectTimeout = durationMillis.toInt()
                    readTimeout = durationMillis.toInt()
                }
                val input = connection.inputStream
                val buffer = ByteArray(16 * 1024)
                var windowStart = System.currentTimeMillis()
                var windowBytes = 0L
                // Interruption doesn't end a blocking read, so the checks run between reads and a
                // stalled read ends only at readTimeout.
                while (!Thread.currentThread().isInterrupted &&
                    System.currentTimeMillis() - start < durationMillis
                ) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    total += n
                    windowBytes += n
                    val now = System.currentTimeMillis()
                    // Example: interval 1000 ms with 512 KB read in 1,024 ms reports 500 KB/s.
                    if (now - windowStart >= intervalMillis) {
                        val result = result(windowBytes, now - windowStart, uid, txStart, now - start)
                        mainHandler.post { onProgress(result) }
                        windowStart = now
                        windowBytes = 0L
                    }
                }
                input.close()
            } catch (e: Exception) {
            } finally {
                connection?.disconnect()
            }
            // An interrupted test posts no result.
            if (Thread.currentThread().isInterrupted) return@Thread
            val elapsed = (System.currentTimeMillis() - start).coerceAtLeast(1L)
            val finish = result(total, elapsed, uid, txStart, elapsed)
            mainHandler.post { onFinish(finish) }
            // running is cleared only if it still holds this thread, so a newer test stays
            // referenced.
            if (running === Thread.currentThread()) running = null
        }
        running = thread
        thread.start()
    }

    private fun result(bytes: Long, millis: Long, uid: Int, txStart: Long, totalMillis: Long): SpeedResult {
        val down = bytes / 1024.0 / (millis.coerceAtLeast(1L) / 1000.0)
        val tx = TrafficStats.getUidTxBytes(uid)
        // A negative start value (TrafficStats unsupported) or a counter that went backwards
        // reports 0 upload.
        val up = if (txStart >= 0 && tx >= txStart) {
            (tx - txStart) / 1024.0 / (totalMillis.coerceAtLeast(1L) / 1000.0)
        } else 0.0
        // Example: 1,280 KB/s × 8 / 1024 gives 10 Mbps.
        return SpeedResult(down, up, down * 8 / 1024.0)
    }
}
