/*
 * Formats timestamps, counts the days between a time and now, and reports time zone information,
 * using the device's default zone and locale. The unit constants are in seconds, with MONTH fixed
 * at 30 days and YEAR at 365 days.
 */
package com.soltedor.base.util

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.math.ceil

object DateUtil {
    const val DATE_FORMAT_1 = "mm:ss"

    const val DATE_FORMAT_2 = "dd/MM/yyyy HH:mm:ss"

    const val DATE_FORMAT_3 = "HH:mm:ss"

    const val DATE_FORMAT_4 = "yyyy.MM.dd HH:mm"

    const val DATE_FORMAT_5 = "yyyy.MM.dd"


    /*----时间单位（秒）----*/
    //分钟
    const val MINUTE = 60 * 1

    //小时
    const val HOUR = 60 * MINUTE

    //天
    const val DAY = 24 * HOUR

    //月
    const val MONTH = 30 * DAY

    //年
    const val YEAR = 365 * DAY

    // 把时间戳format成时间格式，时间戳非正数时取当前时间
    @SuppressLint("SimpleDateFormat")
    fun formatDate(timeMillis: Long, format: String): String {
        val d = if (timeMillis > 0) Date(timeMillis) else Date()
        // A new formatter is created on each call, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared between threads.
        return SimpleDateFormat(format).format(d)
    }

    // 与当前时间相差的天数，向上取整，不足一天按 1 天
    fun getDesDayTime(timestamp: Long): Int {
        // The absolute value makes past and future timestamps count the same.
        val timer = Math.abs(timestamp - System.currentTimeMillis())
        val time = timer.toDouble() / 1000
        // Example: two times 36 hours apart are 129600 s apart, which is above DAY (86400), so
        // ceil(1.5) gives 2; any gap up to exactly one day gives 1.
        return if (time > DAY) ceil((timer.toDouble() / 1000) / DAY).toInt() else 1
    }

    /*------------------------------------------------------统一的-时区-------------------------------------------*/
    //    return: Asia/Shanghai
    fun getTimeZoneID(): String? {
        return TimeZone.getDefault().id
    }


    /**
     * 格式：getTimeZone GMT+8:00
     * return: 8
     */
    fun getTimeZoneRawOffset() = TimeZone.getTimeZone(
        TimeZone.getDefault().id
    ).rawOffset / (60 * 60 * 1000)


    /**
     * 返回 yyyy-MM-dd 格式的日期
     */
    @SuppressLint("SimpleDateFormat")
    fun getYmd(timeMillis: Long): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val date = Date(timeMillis)
        return sdf.format(date)
    }


    /**
     * 按 yyyy-MM-dd 比较是否为今天
     */
    fun isToday(timeMillis: Long) =
        DateUtil.getYmd(timeMillis) == Calendar.getInstance().timeInMillis.let(DateUtil::getYmd)
}
