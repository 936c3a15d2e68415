/*
 * Converts between dp or sp and pixels using the system display metrics, rounding to whole
 * numbers.
 */
package com.soltedor.base.ext

import android.content.res.Resources
import kotlin.math.roundToInt

val Int.dp: Int
    get() {
        val metrics = Resources.getSystem().displayMetrics
        // The value is offset by 0.5 and then rounded. For example, 10 at density 2.75 gives 27.5
        // + 0.5 = 28.0, which rounds to 28.
        return (this * metrics.density + 0.5).roundToInt()
    }


val Int.px2dp: Int
    get() {
        val metrics = Resources.getSystem().displayMetrics
        return (this / metrics.density + 0.5).roundToInt()
    }

val Int.px2sp: Int
    get() {
        val metrics = Resources.getSystem().displayMetrics
        return (this / metrics.scaledDensity + 0.5).roundToInt()
    }

val Int.sp: Int
    get() {
        val metrics = Resources.getSystem().displayMetrics
        return (this * metrics.scaledDensity + 0.5).roundToInt()
    }
