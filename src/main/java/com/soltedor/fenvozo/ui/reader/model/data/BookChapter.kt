/*
 * One chapter-list entry; isLocked holds only when the chapter is charged and not paid for.
 */
package com.soltedor.fenvozo.ui.reader.model.data

/**
 * One entry of the reader's chapter list. Index 0 is the title page built from the story
 * (intro, author, tags); the others carry the server's chapter id and the url of the text.
 */
data class BookChapter(
    val chapterId: Int = 0,
    val index: Int = 0,
    val title: String = "",
    val url: String = "",
    val intro: String = "",
    val author: String = "",
    val bookTag: String = ""
) {
    /**
     * Defaults to paid, so a chapter counts as locked only once isPay is set false while isCharge
     * is true.
     */
    var isPay: Boolean = true
    var isCharge: Boolean = false

    val isLocked: Boolean
        get() = isCharge && !isPay
}
