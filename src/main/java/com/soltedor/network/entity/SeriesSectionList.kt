/*
 * Bundles a series detail with section and range lists, all defaulting to null.
 */
package com.soltedor.network.entity

data class SeriesSectionList(
    val detail: SeriesDetail?= null,
    val list: List<Section>?= null,
    val range_list: List<Range>?= null
)
