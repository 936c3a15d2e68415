package com.soltedor.fenvozo.event

/**
 * Data class holding one position Int that defaults to zero.
 */
data class RefreshSeriesPositionEvent(
    val position: Int = 0
)
