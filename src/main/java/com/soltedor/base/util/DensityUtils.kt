/*
 * Two kinds of rounding are used here. dpToPx calls roundToInt and falls back to the system
 * resources for a null context; the others add 0.5 and truncate toward zero. Both agree on
 * positive values but not on negative ones: -3 dp at density 2.75 gives -8 from dpToPx and -7 from
 * dip2px.
 */
package com.soltedor.base.util

import android.content.Context
import kotlin.math.roundToInt

/**
 * dp/sp to pixel conversions against the given context's display metrics.
 */
object DensityUtils {
    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(dp: Int, context: Context?): Int {
        val metrics = (context?.resources ?: android.content.res.Resources.getSystem()).displayMetrics
        return (dp * metrics.density).roundToInt()
    }

    @JvmStatic
    fun px2dip(context: Context, pxValue: Int): Int =
        (pxValue / context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun sp2px(context: Context, spValue: Int): Int =
        (spValue * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
}
