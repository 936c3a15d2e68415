/*
 * Text helpers for wrapping strings for bidirectional display. They also map audit, publish and
 * upload status codes to string and color resources, and format second-based timestamps as
 * relative times or dates.
 */
package com.soltedor.base.ext

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.text.BidiFormatter
import androidx.core.text.TextDirectionHeuristicsCompat
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.util.DateUtil
import java.util.Locale
import kotlin.ranges.coerceAtLeast

fun String.biDiFormat(): String {
    val bidiFormatter: BidiFormatter = BidiFormatter.getInstance(Locale.getDefault())
    return bidiFormatter.unicodeWrap(this, TextDirectionHeuristicsCompat.LOCALE)
}


/**
 * The audit status is checked before the publish status. For example, audit 0 always gives under
 * review, and audit 1 with publish 0 gives unpublished.
 */
fun getCollectionStatus(
    context: Context,
    auditStatus: Int,
    publishStatus: Int
): Pair<String, Int> {
    return when {
        auditStatus == 0 -> Pair(context.getString(R.string.under_review), R.color.C_FF12A5E9)
        auditStatus < 0 -> Pair(context.getString(R.string.review_failed), R.color.C_FFE91215)
        publishStatus <= 0 -> Pair(context.getString(R.string.unpublished), R.color.C_100F0F0F0)
        else -> Pair(context.getString(R.string.published), R.color.C_FF12E935)
    }
}

/**
 * The receiver is in seconds and is multiplied by 1000 to get milliseconds. Non-positive or future
 * times give "". For example, 30 s ago gives 0 minutes, which is coerced up to 1. Five hours ago
 * gives "5" with the hours text, and 24 hours or more gives a yyyy.MM.dd date.
 */
fun Long.toFriendlyTime(context: Context): String {
    if (this <= 0) return ""
    val now = System.currentTimeMillis()
    val timestamp = this * 1000
    val diff = now - timestamp

    if (diff < 0) return ""

    val oneHour = 60 * 60 * 1000L
    val oneDay = 24 * oneHour
    return when {
        diff < oneHour -> {
            val minutes = (diff / (1000 * 60)).coerceAtLeast(1)
            "$minutes ${context.getString(R.string.minutes_ago)}"
        }

        diff < oneDay -> {
            val hours = (diff / oneHour).toInt()
            "$hours ${context.getString(R.string.hours_ago)}"
        }

        else -> {
            DateUtil.formatDate(timestamp, "yyyy.MM.dd")
        }
    }
}

/**
 * Codes 1 and 3 share a color, as do 2 and 4. Unknown codes fall back to the neutral color.
 */
@ColorRes
fun Int.toStatusColor(): Int {
    return when (this) {
        1 -> R.color.C_FF12A5E9
        2, 4 -> R.color.C_FFE91215
        3 -> R.color.C_FF12A5E9
        5 -> R.color.C_FF12E935
        else -> R.color.C_100F0F0F0
    }
}

/**
 * Unknown codes fall back to the failed text.
 */
fun Int.toStatusText(context: Context): String {
    return when (this) {
        1 -> context.getString(R.string.uploading)
        2 -> context.getString(R.string.failed)
        3 -> context.getString(R.string.under_review)
        4 -> context.getString(R.string.review_failed)
        5 -> context.getString(R.string.published)
        6, 7 -> context.getString(R.string.unpublished)
        else -> context.getString(R.string.failed)
    }
}
