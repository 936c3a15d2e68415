/*
 * Keeps the app's CountDownTimers in one singleton: one persisted retain-offer countdown, plus
 * offer countdowns and button countdowns each keyed by tag. Starting in an occupied slot cancels
 * the earlier timer first. Every tick is formatted by split into zero-padded hours, minutes and
 * seconds. The maps are plain HashMaps that the timers' own onFinish also changes, so calls must
 * stay on the thread the timers tick on.
 */
package com.soltedor.fenvozo.util

import android.os.CountDownTimer
import android.text.format.DateUtils
import com.soltedor.base.util.MMKVUtil
import java.util.Calendar
import java.util.Locale

/**
 * Countdowns shown by the offer dialogs, price rows and task buttons, ticking once a second on
 * the main thread.
 */
object CountDownTimerUtil {

    /**
     * getInstance and instance both return the object itself, for callers written against a
     * singleton accessor.
     */
    fun getInstance(): CountDownTimerUtil = this

    @get:JvmName("instanceValue")
    val instance: CountDownTimerUtil
        get() = this

    /** The one countdown of the retain offer (startCountDown / stopCountDown). */
    private var countDown: CountDownTimer? = null

    /** Offer countdowns by tag. */
    private val offTimers = HashMap<String, CountDownTimer>()

    /** Text countdowns of buttons by tag. */
    private val uiTimers = HashMap<String, CountDownTimer>()

    /**
     * Counts down to the time stored under [key] plus [duration]; the start time is stored the
     * first time, so the countdown goes on across screens. Ticks give hours, minutes and seconds
     * as two-digit strings; [onFinish] runs at the end.
     */
    fun startCountDown(
        onTick: (String, String, String) -> Unit,
        onFinish: () -> Unit,
        key: String,
        duration: Long = DateUtils.DAY_IN_MILLIS
    ) {
        // Only one retain countdown runs; a new start cancels the running one without calling its
        // onFinish.
        stopCountDown()
        val now = System.currentTimeMillis()
        var openTime = MMKVUtil.decodeLong(key)
        // A missing or expired stored start restarts the window from now. With a one-day duration,
        // opened yesterday at 10:00 and called today at 11:00, a new day starts at 11:00.
        if (openTime <= 0L || openTime + duration <= now) {
            openTime = now
            MMKVUtil.encode(key, openTime)
        }
        // left is always positive and at most duration.
        val left = openTime + duration - now
        countDown = object : CountDownTimer(left, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val (h, m, s) = split(millisUntilFinished)
                onTick(h, m, s)
            }

            override fun onFinish() {
                // The field is cleared before the callback, so the callback may start a new
                // countdown.
                countDown = null
                onFinish()
            }
        }.start()
    }

    fun stopCountDown() {
        countDown?.cancel()
        countDown = null
    }

    /**
     * Counts [millis] down under [tag], replacing a running countdown of the same tag. The last
     * tick gives empty strings, which callers take as the end.
     */
    fun startOffCountDown(
        onTick: (String, String, String) -> Unit,
        millis: Long,
        tag: String
    ) {
        stopOffCountDown(tag)
        // Zero or negative millis ends at once with the empty-string tick and registers no timer.
        if (millis <= 0L) {
            onTick("", "", "")
            return
        }
        offTimers[tag] = object : CountDownTimer(millis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val (h, m, s) = split(millisUntilFinished)
                onTick(h, m, s)
            }

            override fun onFinish() {
                // The entry is removed before the final tick so a callback that restarts the same
                // tag isn't removed afterwards.
                offTimers.remove(tag)
                onTick("", "", "")
            }
        }.start()
    }

    fun stopOffCountDown(tag: String) {
        offTimers.remove(tag)?.cancel()
    }

    /**
     * Counts [millis] down under [tag]; ticks give the millis left and "HH:mm:ss".
     */
    fun startUiTimer(
        tag: String,
        millis: Long,
        onTick: (Long, String) -> Unit,
        onFinish: () -> Unit
    ) {
        cancelUiTimer(tag)
        // Negative millis become 0, so the timer finishes almost at once and still delivers
        // onFinish.
        uiTimers[tag] = object : CountDownTimer(millis.coerceAtLeast(0L), 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val (h, m, s) = split(millisUntilFinished)
                onTick(millisUntilFinished, "$h:$m:$s")
            }

            override fun onFinish() {
                uiTimers.remove(tag)
                onFinish()
            }
        }.start()
    }

    fun cancelUiTimer(tag: String) {
        uiTimers.remove(tag)?.cancel()
    }

    /**
     * Millis from now to the next local midnight.
     */
    fun getMillisUntilMidnight(): Long {
        val now = Calendar.getInstance()
        val midnight = (now.clone() as Calendar).apply {
            // Adding a day and then zeroing the time handles month and year rollovers; at 23:30:00
            // the result is 1,800,000.
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return midnight.timeInMillis - now.timeInMillis
    }

    @get:JvmName("millisUntilMidnightValue")
    val millisUntilMidnight: Long
        get() = getMillisUntilMidnight()

    /**
     * Cancelled timers call no onFinish or final empty tick.
     */
    fun cancelAll() {
        stopCountDown()
        offTimers.values.forEach { it.cancel() }
        offTimers.clear()
        uiTimers.values.forEach { it.cancel() }
        uiTimers.clear()
    }

    private fun split(millis: Long): Triple<String, String, String> {
        // Rounds up to whole seconds: 1,001 ms shows "00:00:02" and 1 ms "00:00:01". Hours are not
        // capped at 24, so 90,000,000 ms shows "25:00:00".
        val total = (millis + 999L) / 1000L
        return Triple(
            String.format(Locale.US, "%02d", total / 3600),
            String.format(Locale.US, "%02d", total % 3600 / 60),
            String.format(Locale.US, "%02d", total % 60)
        )
    }
}
