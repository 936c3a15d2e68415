/*
 * Process-wide holder for the open story's chapters and the last-read store. netChapters is one
 * shared mutable list, so every caller reads and changes the same instance.
 */
package com.soltedor.fenvozo.ui.reader.utils

import android.app.Activity
import android.util.Log
import com.soltedor.fenvozo.ui.reader.model.data.BookChapter
import com.soltedor.fenvozo.ui.reader.model.data.BookDao
import com.soltedor.fenvozo.util.OSUtil
import com.soltedor.fenvozo.util.utils.DebugTool

/**
 * Shared state of the short-story reader: the chapter list of the open story (index 0 is the
 * title page, index n is chapter_no n) and the local store of the last book read.
 */
object ShortStoryUtils {

    private const val TAG = "ShortStory"

    val netChapters: MutableList<BookChapter> = mutableListOf()

    /**
     * Created on first use and shared afterwards.
     */
    val bookDao: BookDao by lazy { BookDao() }

    fun log(msg: String) {
        if (DebugTool.isCanTest()) {
            Log.d(TAG, msg)
        }
    }

    fun getStatusBarHeight(activity: Activity?): Int {
        // A null activity gives 0.
        return activity?.let { OSUtil.getCompatStatusBarHeight(it) } ?: 0
    }

    /**
     * Called on logout: reading progress belongs to the account that made it.
     */
    fun deleteAllBooks() {
        bookDao.deleteAll()
    }
}
