/*
 * Gives older layout code a dpToPx under this name, passing the value straight to DeviceUtils.
 */
package com.soltedor.fenvozo.util

/**
 * Screen sizes under the name the older layout managers use; the values come from DeviceUtils.
 */
object ScreenUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Int = DeviceUtils.dpToPx(dp)
}
