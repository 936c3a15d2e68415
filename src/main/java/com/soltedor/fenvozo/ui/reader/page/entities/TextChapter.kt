/*
 * Wraps a chapter's laid-out pages and answers page lookups by index or by character offset. pay
 * tracks whether a charged chapter may be shown.
 */
package com.soltedor.fenvozo.ui.reader.page.entities

import com.soltedor.fenvozo.ui.reader.model.data.BookChapter

/**
 * A chapter laid out into pages for the current view size and text settings. pay is false while
 * the chapter is charged and not bought: it then holds only its title page.
 */
class TextChapter(
    val chapter: BookChapter,
    val position: Int,
    val title: String,
    val pages: List<TextPage>,
    val chaptersSize: Int
) {
    /**
     * Starts from the chapter's lock state but can be changed afterwards, and isLocked then
     * follows this field.
     */
    var pay: Boolean = !chapter.isLocked

    val isLocked: Boolean
        get() = chapter.isCharge && !pay

    val pageSize: Int
        get() = pages.size

    val lastIndex: Int
        get() = pages.lastIndex

    fun getPage(index: Int): TextPage? = pages.getOrNull(index)

    fun getPageIndexByCharIndex(charIndex: Int): Int {
        // Finds the last page starting at or before the offset: with starts 0, 500 and 1000,
        // offset 700 gives page 1. Offsets before every page map to 0.
        val i = pages.indexOfLast { it.charStart <= charIndex }
        return if (i < 0) 0 else i
    }

    /**
     * Out-of-range pages count as 0 characters read.
     */
    fun getReadLength(pageIndex: Int): Int = pages.getOrNull(pageIndex)?.charStart ?: 0
}
