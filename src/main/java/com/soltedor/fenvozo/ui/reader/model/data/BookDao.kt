/*
 * Stores one book at a time under a single MMKV key as Gson JSON; insert overwrites it and
 * deleteAll blanks it.
 */
package com.soltedor.fenvozo.ui.reader.model.data

import com.soltedor.base.util.MMKVUtil
import com.soltedor.network.utils.GsonUtils

/**
 * Local record of the last book read (its chapter and position), kept in MMKV as JSON. Progress
 * of other books comes from the server (last_chapter_no of the chapter list).
 */
class BookDao {

    private val key = "short_story_last_read_book"

    val lastReadBook: Book?
        get() {
            val json = MMKVUtil.decodeString(key)
            // An empty string, as written by deleteAll, means no book is stored.
            if (json.isEmpty()) return null
            // Unparsable JSON yields null instead of throwing.
            return runCatching { GsonUtils.ins.gson.fromJson(json, Book::class.java) }.getOrNull()
        }

    /**
     * Null when nothing is stored; otherwise whether the stored book has this url.
     */
    fun has(bookUrl: String): Boolean? = lastReadBook?.let { it.bookUrl == bookUrl }

    fun insert(book: Book) {
        MMKVUtil.encode(key, GsonUtils.ins.gson.toJson(book))
    }

    fun deleteAll() {
        MMKVUtil.encode(key, "")
    }
}
