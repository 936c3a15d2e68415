package com.soltedor.fenvozo.event

/**
 * Data class with one success flag that stays false unless it is set.
 */
data class OpenVipEvent(
    val openSuccess: Boolean = false
) {
}
