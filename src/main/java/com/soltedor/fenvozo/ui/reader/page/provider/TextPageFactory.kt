/*
 * Decides whether a page turn is possible and, if so, asks ReadBook to move; curPage builds what
 * the page view should show now.
 */
package com.soltedor.fenvozo.ui.reader.page.provider

import com.soltedor.fenvozo.ui.reader.model.ReadBook
import com.soltedor.fenvozo.ui.reader.page.entities.TextPage

/**
 * Pages around the reading position, and page turns, over ReadBook's three laid-out chapters.
 */
class TextPageFactory(private val dataSource: ReadBook) {

    fun hasPrev(): Boolean = with(dataSource) {
        durPageIndex > 0 || prevTextChapter != null
    }

    fun hasNext(): Boolean = with(dataSource) {
        val cur = curTextChapter ?: return false
        // A locked chapter blocks moving into the next chapter but still allows paging within
        // itself.
        durPageIndex < cur.lastIndex || (!cur.isLocked && nextTextChapter != null)
    }

    fun moveToNext(): Boolean = hasNext() && dataSource.moveToNextPage()

    fun moveToPrev(): Boolean = hasPrev() && dataSource.moveToPrevPage()

    val curPage: TextPage
        get() {
            // With no chapter yet, this shows ReadBook's message, or a blank page if there is
            // none.
            val cur = dataSource.curTextChapter ?: return TextPage(msg = dataSource.msg.orEmpty())
            // An index past the chapter's pages gives an empty message page.
            return cur.getPage(dataSource.durPageIndex) ?: TextPage(msg = "")
        }
}
