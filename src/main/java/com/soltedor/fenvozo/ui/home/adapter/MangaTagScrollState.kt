/*
 * Snapshot of a manga tag row's horizontal scroll, all zero by default.
 */
package com.soltedor.fenvozo.ui.home.adapter

data class MangaTagScrollState(
    val firstVisiblePosition: Int = 0,
    val firstVisibleOffset: Int = 0,
    val absoluteScrollOffset: Int = 0
)
