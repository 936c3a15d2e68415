/*
 * Forwards to DensityUtils.dpToPx with the arguments swapped, so it rounds the same way.
 */
package com.soltedor.base.util

import android.content.Context

object DensityUtil {
    fun dp(dp: Int, context: Context): Int = DensityUtils.dpToPx(dp, context)
}
