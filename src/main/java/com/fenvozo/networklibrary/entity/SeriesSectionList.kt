/*
 * Bundles a SeriesDetail with its Section and Range lists, all empty by default, and compares by
 * value.
 */
package com.fenvozo.networklibrary.entity

data class SeriesSectionList(
    val detail: SeriesDetail = SeriesDetail(),
    val list: List<Section> = ArrayList(),
    val range_list: List<Range> = ArrayList()
)
