/*
 * Turns second counts into clock text; negative counts are treated as 0.
 */
package com.soltedor.fenvozo.util

/**
 * Whole minutes of the seconds count, two digits: 90 gives "01".
 */
fun formatMinutes(seconds: Long): String = String.format("%02d", seconds.coerceAtLeast(0) / 60)

/**
 * Seconds left over after the whole minutes, two digits: 90 gives "30".
 */
fun formatSeconds(seconds: Long): String = String.format("%02d", seconds.coerceAtLeast(0) % 60)

/**
 * Seconds as "mm:ss", or "h:mm:ss" from one hour on.
 */
fun formatTime(seconds: Int): String {
    val total = seconds.coerceAtLeast(0)
    val h = total / 3600
    return if (h > 0) {
        // Example: 3725 gives h=1, then 125 / 60 = 2 minutes and 5 seconds, so "1:02:05".
        String.format("%d:%02d:%02d", h, total % 3600 / 60, total % 60)
    } else {
        // Under an hour the minutes are padded too: 75 gives "01:15".
        String.format("%02d:%02d", total / 60, total % 60)
    }
}
