package com.soltedor.fenvozo.ui.reader.model.data

/**
 * A reading position (chapter index and character offset) of a book.
 */
data class BookProgress(
    val bookUrl: String = "",
    val durChapterIndex: Int = 0,
    val durChapterPos: Int = 0
)
