/*
 * Decides whether the sticky manga tag shows, using the visible position window and the pixel tops
 * the caller measures.
 */
package com.soltedor.fenvozo.ui.home.fragment

object SeriesListStickyPolicy {
    fun shouldShowStickyTag(
        range: StickyMangaRange?,
        firstVisiblePosition: Int,
        lastVisiblePosition: Int,
        tagTop: Int?,
        mangaBottom: Int?,
        stickyTop: Int
    ): Boolean {
        if (range == null || firstVisiblePosition < 0 || lastVisiblePosition < 0) {
            return false
        }
        // The visible window must overlap the range from tagPosition to mangaEndPosition.
        if (lastVisiblePosition < range.tagPosition) {
            return false
        }
        if (firstVisiblePosition > range.mangaEndPosition) {
            return false
        }

        // With no measured tag top, the tag counts as passed only once the first visible row lies
        // below it.
        val tagHasPassedTop = tagTop?.let { it <= stickyTop } ?: (firstVisiblePosition > range.tagPosition)
        // A missing manga bottom counts as visible, so stickyTop 100 with mangaBottom 100 hides
        // the tag.
        val mangaStillVisible = mangaBottom == null || mangaBottom > stickyTop
        return tagHasPassedTop && mangaStillVisible
    }
}
