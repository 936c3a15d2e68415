/*
 * Holds a story's identity, reading position and display settings as one record, which save writes
 * as the single locally stored last-read book.
 */
package com.soltedor.fenvozo.ui.reader.model.data

import com.soltedor.fenvozo.ui.reader.utils.ShortStoryUtils

/**
 * A story being read: bookUrl holds the story id; durChapterIndex is the index in
 * ShortStoryUtils.netChapters (0 is the title page, n is chapter_no n) and durChapterPos the
 * character offset of the first line shown.
 */
data class Book(
    var bookUrl: String = "",
    var name: String = "",
    var author: String = "",
    var intro: String? = null,
    var durChapterIndex: Int = 0,
    var durChapterPos: Int = 0,
    var durChapterTime: Long = System.currentTimeMillis(),
    var totalChapterNum: Int = 0,
    var pageAnim: Int? = null
) {
    /**
     * Replaces whatever book was stored before, since BookDao keeps only one record under one key.
     */
    fun save() {
        ShortStoryUtils.bookDao.insert(this)
    }
}
