/*
 * Holds the single reading session as a MainScope singleton. resetData or upData takes the
 * position from a Book, and loadContent lays out a window of three chapters around it. Page and
 * chapter moves then shift durChapterPos and durChapterIndex through that window. The registered
 * CallBack hears of every change through upContent with a relative position (-1, 0 or 1), and
 * every move saves the position back into the Book. A new full load cancels the previous job, and
 * unregister cancels it and drops the window.
 */
package com.soltedor.fenvozo.ui.reader.model

import com.soltedor.fenvozo.ui.reader.model.data.Book
import com.soltedor.fenvozo.ui.reader.model.data.BookApi
import com.soltedor.fenvozo.ui.reader.model.data.BookChapter
import com.soltedor.fenvozo.ui.reader.model.data.BookProgress
import com.soltedor.fenvozo.ui.reader.page.entities.TextChapter
import com.soltedor.fenvozo.ui.reader.page.provider.ChapterProvider
import com.soltedor.fenvozo.ui.reader.utils.ShortStoryUtils
import com.soltedor.fenvozo.ui.reader.utils.help.BookHelp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The book being read: its chapter index (into ShortStoryUtils.netChapters, 0 being the title
 * page), the character offset in that chapter, and the laid-out previous, current and next
 * chapters. Chapter texts come from their urls through BookApi and are cached by BookHelp.
 */
object ReadBook : CoroutineScope by MainScope() {

    interface CallBack {
        fun upMenuView()
        fun loadChapterList(book: Book)
        fun upContent(relativePosition: Int = 0, resetPageOffset: Boolean = true, success: (() -> Unit)? = null)
        suspend fun upContentAwait(relativePosition: Int = 0, resetPageOffset: Boolean = true, success: (() -> Unit)? = null)
        fun pageChanged()
        fun contentLoadFinish()
        fun upPageAnim(upRecorder: Boolean = false)
        fun notifyBookChanged()
        fun sureNewProgress(progress: BookProgress)
        fun cancelSelect()
    }

    var book: Book? = null
    /**
     * One view at a time: register replaces any earlier one without notice.
     */
    var callBack: CallBack? = null
        private set
    var inBookshelf = false
    var price = 0
    var readStartTime = 0L
    var msg: String? = null
        private set

    /** Set when the chapters were fetched again; reloads the pages that waited for an unlock. */
    var chapterSize = 0
        set(value) {
            field = value
            // Every assignment runs this check, even of the same value, so resetData and upData
            // also trigger a reload that was waiting.
            if (reloadAfterUnlock) {
                reloadAfterUnlock = false
                loadContent(false)
            }
        }
    var simulatedChapterSize = 0
    var durChapterIndex = 0
    var durChapterPos = 0
    internal var reloadAfterUnlock = false

    var prevTextChapter: TextChapter? = null
    var curTextChapter: TextChapter? = null
    var nextTextChapter: TextChapter? = null

    private var loadJob: Job? = null

    /** chapter_no of the chapter being read (netChapters index n is chapter_no n). */
    val durChapterNo: Int
        get() = durChapterIndex

    /**
     * Derived from the character offset rather than stored; it is 0 while no chapter is laid out.
     */
    val durPageIndex: Int
        get() = curTextChapter?.getPageIndexByCharIndex(durChapterPos) ?: 0

    fun register(cb: CallBack) {
        callBack = cb
    }

    fun unregister(cb: CallBack) {
        // The identity check means a late unregister from an old view does not drop a newer one.
        if (callBack === cb) {
            callBack = null
        }
        // The pending load and the window are dropped even when cb was not the registered view.
        loadJob?.cancel()
        clearTextChapter()
    }

    fun resetData(book: Book) {
        this.book = book
        durChapterIndex = book.durChapterIndex
        durChapterPos = book.durChapterPos
        // Set after the position fields, so a reload triggered by this setter starts from the
        // book's saved chapter.
        chapterSize = book.totalChapterNum
        simulatedChapterSize = book.totalChapterNum
        clearTextChapter()
        callBack?.upMenuView()
    }

    fun upData(book: Book) {
        this.book = book
        chapterSize = book.totalChapterNum
        simulatedChapterSize = book.totalChapterNum
        // The saved offset is taken only when the chapter differs, so a refresh of the same
        // chapter keeps the reader's current offset.
        if (durChapterIndex != book.durChapterIndex) {
            durChapterIndex = book.durChapterIndex
            durChapterPos = book.durChapterPos
        }
        callBack?.upMenuView()
    }

    fun clearTextChapter() {
        prevTextChapter = null
        curTextChapter = null
        nextTextChapter = null
    }

    fun upMsg(msg: String?) {
        // upContent runs only on a real change; setting the same message twice redraws once.
        if (this.msg != msg) {
            this.msg = msg
            callBack?.upContent()
        }
    }

    fun loadOrUpContent() {
        // With nothing laid out, a full load is needed; otherwise only the existing window is
        // redrawn.
        if (curTextChapter == null) {
            loadContent(false)
        } else {
            callBack?.upContent()
        }
    }

    /**
     * Lays out the current chapter, then the next and the previous one. upContent is called for
     * each position (0, 1, -1) even when there is no such chapter, so the reader knows the
     * window is complete.
     */
    fun loadContent(resetPageOffset: Boolean) {
        // Cancelling the previous job keeps it from writing an older window over this one.
        loadJob?.cancel()
        loadJob = launch {
            // Captured once at the start, so all three loads centre on the same chapter.
            val index = durChapterIndex
            curTextChapter = loadTextChapter(index)
            callBack?.upContent(0, resetPageOffset)
            nextTextChapter = loadTextChapter(index + 1)
            callBack?.upContent(1, resetPageOffset)
            // The order is current, next, previous, so the chapter shown first is ready before its
            // neighbours.
            prevTextChapter = loadTextChapter(index - 1)
            callBack?.upContent(-1, resetPageOffset)
            callBack?.contentLoadFinish()
        }
    }

    private suspend fun loadTextChapter(index: Int): TextChapter? {
        // An index outside netChapters gives null (for example -1, the previous of chapter 0), and
        // the window keeps that slot empty.
        val chapter = ShortStoryUtils.netChapters.getOrNull(index) ?: return null
        val bookUrl = book?.bookUrl.orEmpty()
        val content = when {
            // Index 0 is the title page, built from the book's author, tag and intro rather than
            // fetched.
            index == 0 -> titlePageText(chapter)
            // Locked or url-less chapters are laid out with empty text, so the chapter still holds
            // its place in the window.
            chapter.isLocked || chapter.url.isEmpty() -> ""
            else -> BookHelp.getContent(bookUrl, chapter.chapterId) ?: try {
                BookApi.getChapterContent(chapter.url).also {
                    BookHelp.saveContent(bookUrl, chapter.chapterId, it)
                }
            } catch (e: CancellationException) {
                // Rethrown so a cancelled load stops instead of laying out text.
                throw e
            } catch (e: Exception) {
                // Any other failure is logged, and its message becomes the chapter's text, so the
                // reader shows it in place of content.
                BookApi.log("「getChapterContent failed ${chapter.url}」-> ${e.message.orEmpty()}")
                e.message.orEmpty()
            }
        }
        return ChapterProvider.getTextChapter(chapter, chapter.title, content, ShortStoryUtils.netChapters.size)
    }

    private fun titlePageText(chapter: BookChapter): String =
        listOf(chapter.author, chapter.bookTag, chapter.intro).filter { it.isNotEmpty() }.joinToString("\n")

    fun moveToNextPage(): Boolean {
        val cur = curTextChapter ?: return false
        val pageIndex = durPageIndex
        // Within the chapter, the offset becomes getReadLength of the next page index. On the last
        // page, the move goes to the next chapter instead.
        if (pageIndex < cur.lastIndex) {
            durChapterPos = cur.getReadLength(pageIndex + 1)
            pageChanged()
            return true
        }
        return moveToNextChapter()
    }

    fun moveToPrevPage(): Boolean {
        val cur = curTextChapter ?: return false
        val pageIndex = durPageIndex
        if (pageIndex > 0) {
            durChapterPos = cur.getReadLength(pageIndex - 1)
            pageChanged()
            return true
        }
        return moveToPrevChapter()
    }

    /**
     * A locked chapter is the end of reading until it is unlocked.
     */
    fun moveToNextChapter(): Boolean {
        val cur = curTextChapter ?: return false
        val next = nextTextChapter ?: return false
        // A locked current chapter blocks the move even when the next chapter is already laid out.
        if (cur.isLocked) return false
        durChapterIndex++
        durChapterPos = 0
        prevTextChapter = cur
        curTextChapter = next
        // Stays empty until the load below fills it, so a fast second move returns false instead
        // of reusing a chapter from the wrong position.
        nextTextChapter = null
        pageChanged()
        // Assigned to loadJob, so a later loadContent or unregister cancels it. upContent(1) tells
        // the view the next slot is filled.
        loadJob = launch {
            nextTextChapter = loadTextChapter(durChapterIndex + 1)
            callBack?.upContent(1, false)
        }
        return true
    }

    fun moveToPrevChapter(toLast: Boolean = true): Boolean {
        val cur = curTextChapter ?: return false
        val prev = prevTextChapter ?: return false
        durChapterIndex--
        durChapterPos = if (toLast) prev.getReadLength(prev.lastIndex) else 0
        nextTextChapter = cur
        curTextChapter = prev
        prevTextChapter = null
        pageChanged()
        loadJob = launch {
            prevTextChapter = loadTextChapter(durChapterIndex - 1)
            callBack?.upContent(-1, false)
        }
        return true
    }

    private fun pageChanged() {
        callBack?.upContent(0, false)
        callBack?.pageChanged()
        // Every page move is written to the Book at once.
        saveRead()
    }

    fun saveRead() {
        book?.let {
            it.durChapterIndex = durChapterIndex
            it.durChapterPos = durChapterPos
            // Time of the save in epoch milliseconds.
            it.durChapterTime = System.currentTimeMillis()
            it.save()
        }
    }
}
