/*
 * Shortcut extensions that convert dp to pixels through DeviceUtils.
 */
package com.soltedor.fenvozo.ui.reader.utils

import com.soltedor.fenvozo.util.DeviceUtils

fun Int.dpToPx(): Int = DeviceUtils.dpToPx(this)

fun Float.dpToPx(): Float = DeviceUtils.dpToPx(this).toFloat()
