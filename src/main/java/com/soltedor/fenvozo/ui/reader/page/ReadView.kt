/*
 * Hosts a single PageView and connects it to ReadBook. Touches go to a PageDelegate, which calls
 * fillPage to move through TextPageFactory. upContent then shows the factory's current page and
 * tells the host activity whether to show the unlock panel. The various up* methods refresh style
 * or background by restyling that one page. Only the current page is kept; neighbouring chapters
 * are read straight from ReadBook.
 */
package com.soltedor.fenvozo.ui.reader.page

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.soltedor.fenvozo.ui.reader.activity.BaseReadActivity
import com.soltedor.fenvozo.ui.reader.model.ReadBook
import com.soltedor.fenvozo.ui.reader.page.delegate.PageDelegate
import com.soltedor.fenvozo.ui.reader.page.entities.TextChapter
import com.soltedor.fenvozo.ui.reader.page.provider.ChapterProvider
import com.soltedor.fenvozo.ui.reader.page.provider.TextPageFactory
import com.soltedor.fenvozo.ui.reader.utils.extensions.getActivity

/**
 * The reading area: shows the page at ReadBook's position and turns pages on touch. While the
 * current chapter is locked the host's unlock panel is shown.
 */
class ReadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface CallBack {
        val isInitFinish: Boolean
        val isScroll: Boolean
        fun showActionMenu()
        fun screenOffTimerStart()
        fun showTextActionMenu()
        fun autoPageStop()
        fun openChapterList()
        fun addBookmark()
        fun changeReplaceRuleState()
        fun openSearchActivity(searchWord: String?)
        fun upSystemUiVisibility()
        fun onLongScreenshotTouchEvent(event: MotionEvent): Boolean
    }

    /**
     * Casts the hosting activity, which throws if there is none or it does not implement CallBack.
     */
    val callBack: CallBack
        get() = getActivity() as CallBack

    val curPage = PageView(context)
    /**
     * Reads positions and chapters directly from the ReadBook object, so every ReadView works on
     * the same reading state.
     */
    val pageFactory = TextPageFactory(ReadBook)
    var pageDelegate: PageDelegate? = null
        private set

    /** Every page animation turns whole pages here; scrolling text is not offered. */
    val isScroll: Boolean
        get() = false

    val currentChapter: TextChapter?
        get() = ReadBook.curTextChapter
    val nextChapter: TextChapter?
        get() = ReadBook.nextTextChapter
    val prevChapter: TextChapter?
        get() = ReadBook.prevTextChapter

    init {
        addView(curPage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        upPageAnim()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a delegate, the touch falls to FrameLayout's default handling.
        return pageDelegate?.onTouch(event) ?: super.onTouchEvent(event)
    }

    /**
     * Returns whether the page moved; NONE never moves. Nothing is redrawn here: the shown page
     * changes only through upContent or invalidateTextPage.
     */
    fun fillPage(direction: PageDelegate.Direction): Boolean {
        return when (direction) {
            PageDelegate.Direction.NEXT -> pageFactory.moveToNext()
            PageDelegate.Direction.PREV -> pageFactory.moveToPrev()
            PageDelegate.Direction.NONE -> false
        }
    }

    fun upContent(relativePosition: Int = 0, resetPageOffset: Boolean = true) {
        // Only the current page (0) is drawn here; requests for other relative positions are
        // ignored.
        if (relativePosition != 0) return
        curPage.setContent(pageFactory.curPage)
        // With no chapter loaded, the unlock layout is left as it is.
        val chapter = ReadBook.curTextChapter ?: return
        (getActivity() as? BaseReadActivity<*, *>)?.handleUnlockLayout(chapter.isLocked)
    }

    fun onPageChange() {
        upContent(0, false)
    }

    /**
     * Every call builds a fresh PageDelegate, which starts again from the system touch slop with
     * no gesture in progress.
     */
    fun upPageAnim(upRecorder: Boolean = false) {
        pageDelegate = PageDelegate(this)
    }

    fun upBg() {
        curPage.upStyle()
    }

    fun upStyle() {
        ChapterProvider.upStyle()
        curPage.upStyle()
    }

    fun upBgAlpha() {
        curPage.upStyle()
    }

    /**
     * Resets to the system slop from ViewConfiguration.
     */
    fun upPageSlopSquare() {
        pageDelegate?.upPageSlopSquare(ViewConfiguration.get(context).scaledTouchSlop)
    }

    /**
     * Re-reads the factory's current page without touching the unlock panel.
     */
    fun invalidateTextPage() {
        curPage.setContent(pageFactory.curPage)
    }

    fun submitRenderTask() {
        invalidateTextPage()
    }
}
