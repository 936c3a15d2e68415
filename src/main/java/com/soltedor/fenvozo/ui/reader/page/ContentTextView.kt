/*
 * Custom view that paints a TextPage's prepared lines, or a centred message instead when the page
 * carries one. setContent swaps the page and requests a redraw. Size changes are fed to
 * ChapterProvider, so the text area and the layout of the open chapter follow the view. Positions
 * come from ChapterProvider's paddings and each line's baseline, so the view does no text
 * measuring beyond centring the message.
 */
package com.soltedor.fenvozo.ui.reader.page

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.soltedor.fenvozo.ui.reader.model.ReadBook
import com.soltedor.fenvozo.ui.reader.page.delegate.PageDelegate
import com.soltedor.fenvozo.ui.reader.page.entities.TextPage
import com.soltedor.fenvozo.ui.reader.page.provider.ChapterProvider
import com.soltedor.fenvozo.ui.reader.page.provider.TextPageFactory

/**
 * Draws the lines of one page with ChapterProvider's paints, inside its paddings.
 */
class ContentTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    interface CallBack {
        val headerHeight: Int
        val pageFactory: TextPageFactory?
        val pageDelegate: PageDelegate?
        val isScroll: Boolean
        var isSelectingSearchResult: Boolean
        fun upSelectedStart(x: Float, y: Float, top: Float)
        fun upSelectedEnd(x: Float, y: Float)
        fun onImageLongPress(x: Float, y: Float, src: String)
        fun onCancelSelect()
    }

    var textPage: TextPage = TextPage()
        private set

    /**
     * Always redraws, even when the same page is set again.
     */
    fun setContent(page: TextPage) {
        textPage = page
        invalidate()
    }

    /**
     * Takes all the room its parent offers, so the page area decides the text area.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) suggestedMinimumWidth else width,
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) suggestedMinimumHeight else height
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A new text area lays the chapters out again for it.
        if (ChapterProvider.upViewSize(w, h) && ReadBook.curTextChapter != null) {
            // Skipped when the size is zero or unchanged (upViewSize returns false), or when no
            // chapter is open yet.
            ReadBook.loadContent(false)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = ChapterProvider.paddingHorizontal.toFloat()
        val top = ChapterProvider.paddingVertical.toFloat()
        val msg = textPage.msg
        // A non-null msg replaces the lines entirely; an empty msg gives a blank page.
        if (msg != null) {
            if (msg.isNotEmpty()) {
                val paint = ChapterProvider.contentPaint
                // Centred horizontally by the measured width, with its baseline at mid-height, so
                // the glyphs sit just above the true centre.
                canvas.drawText(msg, (width - paint.measureText(msg)) / 2f, height / 2f, paint)
            }
            return
        }
        textPage.lines.forEach { line ->
            val paint = if (line.isTitle) ChapterProvider.titlePaint else ChapterProvider.contentPaint
            // Baselines are relative to the text area, so the vertical padding is added here: a
            // baseline of 40 with 12dp padding at density 2 draws at y 64.
            canvas.drawText(line.text, left, top + line.baseline, paint)
        }
    }
}
