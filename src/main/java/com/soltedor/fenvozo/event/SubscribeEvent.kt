package com.soltedor.fenvozo.event

/**
 * Data class, so two events with identical fields compare equal; followNumStr is kept separately
 * from followNum.
 */
data class SubscribeEvent(
    val seriesId: Int,
    val isFollow: Boolean = false,
    val isAuto:Boolean = false,
    val followNum: Int = 0,
    val followNumStr: String = "0"
)
