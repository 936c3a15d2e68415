/*
 * Inclusive list positions running from the manga tag row to the last manga row.
 */
package com.soltedor.fenvozo.ui.home.fragment

data class StickyMangaRange(
    val tagPosition: Int,
    val mangaEndPosition: Int
)
