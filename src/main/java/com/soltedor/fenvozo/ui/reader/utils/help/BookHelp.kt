/*
 * Reads, writes and wipes chapter texts as files at cacheDir/book_cache/<bookUrl>/<chapterId>.txt.
 * The folder is resolved on every access and created only by saveContent, so getContent returns
 * null until a chapter has been saved.
 */
package com.soltedor.fenvozo.ui.reader.utils.help

import com.soltedor.base.BaseApp
import java.io.File

/**
 * Disk cache of downloaded chapter texts, one file per story and chapter under the app's cache
 * directory.
 */
object BookHelp {

    private val cacheDir: File
        get() = File(BaseApp.context.cacheDir, "book_cache")

    private fun chapterFile(bookUrl: String, chapterId: Int): File =
        File(File(cacheDir, bookUrl), "$chapterId.txt")

    fun getContent(bookUrl: String, chapterId: Int): String? {
        val file = chapterFile(bookUrl, chapterId)
        return if (file.isFile) file.readText() else null
    }

    fun saveContent(bookUrl: String, chapterId: Int, content: String) {
        val file = chapterFile(bookUrl, chapterId)
        // mkdirs creates the story folder on the first save, and writeText replaces any earlier
        // text of the chapter.
        file.parentFile?.mkdirs()
        file.writeText(content)
    }

    fun clearCache() {
        cacheDir.deleteRecursively()
    }
}
