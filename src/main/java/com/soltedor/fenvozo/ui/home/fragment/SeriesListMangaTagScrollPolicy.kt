package com.soltedor.fenvozo.ui.home.fragment

object SeriesListMangaTagScrollPolicy {
    fun shouldResetToMangaTop(
        isStickyTagVisible: Boolean,
        isExternalOnlyMode: Boolean
    ): Boolean {
        // Either condition means the tag is pinned or outside the list, so the list jumps back to
        // the first item.
        return isStickyTagVisible || isExternalOnlyMode
    }

    fun resolveTargetOffset(
        stickyHeight: Int,
        isExternalOnlyMode: Boolean
    ): Int {
        // External-only mode has no sticky header above the list, so no offset is subtracted.
        return if (isExternalOnlyMode) {
            0
        } else {
            stickyHeight
        }
    }

    fun resolveTargetPosition(range: StickyMangaRange): Int {
        // Targets the first item after the tag, capped at the range end, so a tag with no
        // following item stays on mangaEndPosition.
        return (range.tagPosition + 1).coerceAtMost(range.mangaEndPosition)
    }
}
