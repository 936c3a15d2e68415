/*
 * Supplies the scroll used to jump back to the manga section: whether to reset, which list
 * position to target and what top offset to use.
 */
package com.soltedor.fenvozo.ui.home.fragment

object SeriesListMangaTagScrollPolicy {
    fun shouldResetToMangaTop(
        isStickyMangaTagVisible: Boolean,
        isExternalOnlyMangaTagMode: Boolean
    ): Boolean {
        return isStickyMangaTagVisible || isExternalOnlyMangaTagMode
    }

    fun resolveTargetOffset(
        stickyOverlayHeight: Int,
        isExternalOnlyMangaTagMode: Boolean
    ): Int {
        return if (isExternalOnlyMangaTagMode) {
            // External-only mode scrolls flush to the top and ignores the sticky overlay height.
            0
        } else {
            stickyOverlayHeight
        }
    }

    fun resolveTargetPosition(range: StickyMangaRange): Int {
        // Targets the row after the tag but never past the range end, so tagPosition 4 with
        // mangaEndPosition 4 yields 4.
        return (range.tagPosition + 1).coerceAtMost(range.mangaEndPosition)
    }
}
