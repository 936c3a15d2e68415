package com.soltedor.fenvozo.event

/**
 * Data class holding a reassignable navIndex, so reassigning it changes equality and hashCode.
 */
data class RefreshHomeDataEvent(
    var navIndex: Int
)
