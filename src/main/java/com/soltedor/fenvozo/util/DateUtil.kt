/*
 * Converts second counts, epoch-millisecond timestamps and calendar boundaries into padded
 * strings, day checks and millisecond bounds. Every conversion uses the device's default time zone
 * and locale. Nothing is cached, so each call reads the clock and zone again. The second-count
 * helpers split one duration into parts. The month helpers return the first and last millisecond
 * of a calendar month.
 */
package com.soltedor.fenvozo.util

import android.annotation.SuppressLint
import com.soltedor.base.util.LanguageUtil
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Year
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object DateUtil {
    /**
     * Pattern letters are case-sensitive: "mm" is minutes, "MM" months, "HH" the 24-hour clock.
     */
    const val DATE_FORMAT_1 = "mm:ss"
    const val DATE_FORMAT_2 = "dd/MM/yyyy HH:mm:ss"
    const val DATE_FORMAT_3 = "HH:mm:ss"
    const val DATE_FORMAT_4 = "HH:mm"
    const val DATE_FORMAT_5 = "yyyy-MM-dd HH:mm:ss"

    const val DATE_FORMAT_6 = "yyyy.MM.dd"
    const val DATA_FORMAT_7 = "dd.MM"
    const val DATA_FORMAT_8 = "yyyy-MM-dd"
    const val DATA_FORMAT_9 = "MM-dd"
    const val DATA_FORMAT_10 = "HH"
    const val DATA_FORMAT_11 = "dd"

    const val DATE_FORMAT_12 = "yyyy-MM-dd HH:mm"

    const val DATA_FORMAT_13 = "yyyy.MM.dd"

    /**
     * 根据秒数获取时间，时
     */
    fun getHourFromSecondCount(count: Long): String {
        // Hours do not wrap at 24, so 90000 seconds gives "25".
        val hour = (count / 3600).toInt()
        return if (hour < 10) "0$hour" else hour.toString()
    }

    /**
     * 根据秒数获取时间，分
     */
    fun getMinFromSecondCount(count: Long): String {
        // Whole hours are removed first: 3725 seconds leaves 125, giving minute 2, shown as "02".
        val min = (count % 3600 / 60).toInt()
        return if (min < 10) "0$min" else min.toString()
    }

    /**
     * 根据秒数获取时间，秒
     */
    fun getSecFromSecondCount(count: Long): String {
        // For 3725 seconds this leaves 5, shown as "05".
        val second = (count % 3600 % 60).toInt()
        return if (second < 10) "0$second" else second.toString()
    }

    /**
     * 未达到1分钟，展示剩余秒数
     */
    fun getSecStrFromSecondCount(second: Int): String {
        // For 7 this gives "00:07" and for 42 it gives "00:42"; the second minute digit is never
        // filled in.
        return if (second < 10) "00:0$second" else "00:$second"
    }

    /**
     * 将秒数格式化为 "分 : 秒"，RTL 布局下顺序颠倒
     */
    fun getTimeStrBySecond(seconds: Int): String {
        // For example 125 gives minutes 2 and seconds 5, shown as "02 : 05".
        val min = seconds / 60
        val sec = seconds % 60
        val minStr: String
        val secStr: String

        // Minutes are not capped, so 6000 seconds gives "100 : 00".
        minStr = if (min < 10) {
            "0$min"
        } else {
            min.toString()
        }
        secStr = if (sec < 10) {
            "0$sec"
        } else {
            sec.toString()
        }
        return if (LanguageUtil.isRtlLayout()) {
            "$secStr : $minStr"
        } else {
            "$minStr : $secStr"
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun getYmd(millis: Long): String {
        // A new formatter is built on every call, so no SimpleDateFormat instance is shared
        // between threads.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        return dateFormat.format(Date(millis))
    }

    fun isToday(lastTime: Long): Boolean {
        // The comparison is by calendar-day string in the default zone, so 23:59 yesterday and
        // 00:01 today differ.
        val lastDate = getYmd(lastTime)
        val cal = Calendar.getInstance()
        val today = getYmd(cal.timeInMillis)
        return lastDate == today
    }

    /**
     * 判断给定的时间戳（毫秒）是否在最近一周内
     *
     * @param timestamp 待判断的时间戳（毫秒）
     */
    fun isWithinOneWeek(timestamp: Long): Boolean {
        // Turning the instant into a LocalDate drops the time of day, so only calendar days are
        // compared.
        val timeToCheck = Instant.ofEpochMilli(timestamp).atZone(ZoneId.systemDefault()).toLocalDate()
        val currentDate = LocalDate.now()
        // If today is the 15th, the 9th through the 15th pass; later dates fail.
        val oneWeekAgo = currentDate.minusWeeks(1)

        // 判断 timeToCheck 是否在 (oneWeekAgo, currentDate] 范围内
        return timeToCheck.isAfter(oneWeekAgo) && timeToCheck.isBefore(currentDate.plusDays(1))
    }

    fun isWithinCurrentYear(timestamp: Long): Boolean {
        val timeToCheck = Instant.ofEpochMilli(timestamp).atZone(ZoneId.systemDefault()).toLocalDate()
        // Year.now reads the default zone, the same zone used for timeToCheck.
        val currentYear = Year.now().value  // 获取当前年份
        return timeToCheck.year == currentYear
    }

    fun getYesterdayTimestamp(): Long {
        // The same wall-clock time one day earlier; across a daylight-saving change, this can be
        // 23 or 25 real hours back.
        return LocalDateTime.now()
            .minus(1, ChronoUnit.DAYS)
            .atZone(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()
    }

    fun getTimeZoneID(): String? {
        return TimeZone.getDefault().id
    }
    /**
     * Renames the JVM getter so it does not clash with the explicit getTimeZoneID() function.
     */
    @get:JvmName("timeZoneIDValue")
    val timeZoneID: String?
        get() = getTimeZoneID()

    /**
     * Renames the JVM getter so it does not clash with getTimeZoneRawOffset().
     */
    @get:JvmName("timeZoneRawOffsetValue")
    val timeZoneRawOffset: Int
        get() = getTimeZoneRawOffset()

    fun getTimeZoneRawOffset(): Int {
        // The raw offset is in milliseconds and excludes daylight saving. Integer division
        // truncates it, so +5:30 (19800000 ms) returns 5.
        return TimeZone.getTimeZone(TimeZone.getDefault().id).rawOffset / 60 / 60 / 1000
    }

    fun currentMonthFirstDay(): Long {
        val localDate = LocalDate.now()
        val firstDayOfMonth = localDate.withDayOfMonth(1)
        val millis = firstDayOfMonth.atStartOfDay(ZoneId.systemDefault())
            .toInstant().toEpochMilli()
        return millis
    }

    fun currentMonthLastDay(): Long {
        val localDate = LocalDate.now()
        val lastDayOfMonth = localDate.with(TemporalAdjusters.lastDayOfMonth())
        // The last millisecond of the month gives an inclusive upper bound for range queries.
        val millis = lastDayOfMonth.atTime(23, 59, 59, 999_000_000).atZone(ZoneId.systemDefault())
            .toInstant().toEpochMilli()
        return millis
    }

    fun lastMonthFirstDay(): Long {
        val localDate = LocalDate.now()
        // minusMonths clamps the day of the month, but the next line resets it to the 1st anyway.
        val lastMonth = localDate.minusMonths(1)
        val firstDayOfMonth = lastMonth.withDayOfMonth(1)

        val millis = firstDayOfMonth.atStartOfDay(ZoneId.systemDefault())
            .toInstant().toEpochMilli()
        return millis
    }

    fun lastMonthLastDay(): Long {
        val localDate = LocalDate.now()
        val lastMonth = localDate.minusMonths(1)
        val lastDayOfMonth = lastMonth.with(TemporalAdjusters.lastDayOfMonth())

        val millis = lastDayOfMonth.atTime(23, 59, 59, 999_000_000).atZone(ZoneId.systemDefault())
            .toInstant().toEpochMilli()
        return millis
    }

    @SuppressLint("SimpleDateFormat")
    fun formatDate(millis: Long, format: String): String {
        // Zero or negative millis fall back to the current time, so the epoch itself is never
        // formatted.
        val date = if (millis > 0) {
            Date(millis)
        } else {
            Date()
        }
        val sdf = SimpleDateFormat(format)
        return sdf.format(date)
    }

    fun formatFromISO(
        isoString: String?,
        targetPattern: String = DATE_FORMAT_6,
        timeZone: TimeZone = TimeZone.getDefault()
    ): String? {
        // Null, empty or whitespace-only input returns null before parsing.
        if (isoString.isNullOrBlank()) return null

        return try {
            val instant = Instant.parse(isoString)
            val zonedDateTime = instant.atZone(timeZone.toZoneId())

            // A bad targetPattern makes ofPattern throw IllegalArgumentException, which this catch
            // does not handle.
            zonedDateTime.format(DateTimeFormatter.ofPattern(targetPattern))
        } catch (e: DateTimeParseException) {
            null
        }
    }
}
