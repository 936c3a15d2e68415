package com.soltedor.fenvozo.event

import com.soltedor.network.entity.Section

/**
 * Data class pairing a current series number with a list of Section items.
 */
data class RefreshSeriesListEvent(
    val currentSeriesNo: Int,
    val list: List<Section>
)
