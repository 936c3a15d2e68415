package com.soltedor.fenvozo.util

import com.soltedor.base.ext.getDp

fun Int.coverActual(): Int {
    val dpValue = getDp(this)
    // Device level "1" scales by 1.5 and "2" by 2.5, capped at the dp value: 100 at level 1 gives
    // min(150, getDp(100)).
    val targetValue = when (AppUtil.getDeviceLevel()) {
        "1" -> Math.min((this * 1.5).toInt(), dpValue)
        "2" -> Math.min((this * 2.5).toInt(), dpValue)
        else -> this
    }
    return targetValue
}
