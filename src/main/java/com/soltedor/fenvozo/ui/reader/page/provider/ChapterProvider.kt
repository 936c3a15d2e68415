/*
 * Keeps the text metrics and text area shared by all pages, and turns a chapter's title and
 * content into TextPages. upStyle sets paints and spacing from the config and then calls upLayout
 * to recompute the area. upViewSize feeds in the real view size once it is known. The area must be
 * up to date before getTextChapter runs, since StaticLayout breaks lines at visibleWidth and pages
 * break at visibleHeight. Until a view reports its size, the screen size is used.
 */
package com.soltedor.fenvozo.ui.reader.page.provider

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import com.soltedor.fenvozo.ui.reader.config.ReadBookConfig
import com.soltedor.fenvozo.ui.reader.config.ReadSPConfig
import com.soltedor.fenvozo.ui.reader.model.data.BookChapter
import com.soltedor.fenvozo.ui.reader.page.entities.TextChapter
import com.soltedor.fenvozo.ui.reader.page.entities.TextLine
import com.soltedor.fenvozo.ui.reader.page.entities.TextPage

/**
 * Lays chapter text out into pages: the text area is the content view's size less the paddings,
 * lines are broken with StaticLayout in the configured text size, and a page takes lines until
 * the next would pass the bottom of the area.
 */
object ChapterProvider {

    /**
     * Read fresh on each use, so dp and sp follow the current system display metrics.
     */
    private val metrics get() = Resources.getSystem().displayMetrics

    /**
     * Holds the screen size until upViewSize supplies the real view size.
     */
    var viewWidth = metrics.widthPixels
        private set
    var viewHeight = metrics.heightPixels
        private set

    /**
     * At density 2.0 this is 40 px, so upLayout takes 80 px off the width.
     */
    val paddingHorizontal get() = dp(20f).toInt()
    val paddingVertical get() = dp(12f).toInt()

    var visibleWidth = 0
        private set
    var visibleHeight = 0
        private set

    val contentPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
    val titlePaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)

    private var lineSpacingExtra = 0f
    private var titleBottomSpacing = 0f

    init {
        upStyle()
    }

    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics)

    private fun sp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, metrics)

    /**
     * Text size, colours and spacing from the reading config.
     */
    fun upStyle() {
        val textSize = sp(ReadBookConfig.textSize.toFloat())
        val textColor = if (ReadSPConfig.isNightTheme) Color.parseColor("#8A8A8A") else Color.parseColor("#262626")
        contentPaint.textSize = textSize
        contentPaint.color = textColor
        titlePaint.textSize = textSize * 1.3f
        titlePaint.color = textColor
        titlePaint.typeface = Typeface.DEFAULT_BOLD
        // Line spacing adds 0.6 of the text size: 20 px text gives 12 px between lines and a 30 px
        // gap below the title.
        lineSpacingExtra = textSize * 0.6f
        titleBottomSpacing = textSize * 1.5f
        upLayout()
    }

    /**
     * The text area from the view size; returns true when it changed.
     */
    fun upLayout(): Boolean {
        // Clamped to at least 1, so StaticLayout never gets a zero or negative width on tiny
        // views.
        val width = (viewWidth - paddingHorizontal * 2).coerceAtLeast(1)
        val height = (viewHeight - paddingVertical * 2).coerceAtLeast(1)
        val changed = width != visibleWidth || height != visibleHeight
        visibleWidth = width
        visibleHeight = height
        return changed
    }

    fun upViewSize(width: Int, height: Int): Boolean {
        // Zero sizes from a view not yet laid out are ignored and reported as unchanged.
        if (width <= 0 || height <= 0) return false
        viewWidth = width
        viewHeight = height
        return upLayout()
    }

    /**
     * Lines use the extra spacing with multiplier 1 and no font padding, so page height is
     * measured only by line tops and bottoms.
     */
    private fun layout(text: String, paint: TextPaint): StaticLayout =
        StaticLayout.Builder.obtain(text, 0, text.length, paint, visibleWidth)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(lineSpacingExtra, 1f)
            .setIncludePad(false)
            .build()

    /**
     * Pages of one chapter. A locked chapter gets its title page only; the unlock panel covers
     * the rest of the screen.
     */
    fun getTextChapter(
        chapter: BookChapter,
        title: String,
        content: String,
        chaptersSize: Int
    ): TextChapter {
        // pages and starts grow in step: starts[i] is the offset in text where page i begins, and
        // lines always points at the last page being filled.
        val pages = mutableListOf<MutableList<TextLine>>()
        val starts = mutableListOf<Int>()
        var lines = mutableListOf<TextLine>()
        pages.add(lines)
        starts.add(0)
        var y = 0f
        if (title.isNotEmpty()) {
            val titleLayout = layout(title, titlePaint)
            for (i in 0 until titleLayout.lineCount) {
                lines.add(TextLine(title.substring(titleLayout.getLineStart(i), titleLayout.getLineEnd(i)).trimEnd(),
                    titleLayout.getLineBaseline(i).toFloat(), true))
            }
            // Content begins below the title block plus the title gap.
            y = titleLayout.height + titleBottomSpacing
        }
        // Lines are trimmed and blank ones dropped, so charStart offsets refer to this cleaned
        // text, not to content.
        val text = content.lineSequence().map { it.trim() }.filter { it.isNotEmpty() }.joinToString("\n")
        // A locked chapter keeps only its title lines, giving a single page.
        if (text.isNotEmpty() && !chapter.isLocked) {
            val textLayout = layout(text, contentPaint)
            // pageTop is the layout y that maps to the top of the current page; starting at -y
            // pushes first-page lines down by the title height.
            var pageTop = -y
            for (i in 0 until textLayout.lineCount) {
                val bottom = textLayout.getLineBottom(i) - pageTop
                // With visibleHeight 1000 and pageTop 0, a line whose bottom is 1020 starts page 2
                // and becomes its y 0. The lines check keeps at least one line on every page, even
                // when a line is taller than the area.
                if (bottom > visibleHeight && lines.isNotEmpty()) {
                    pageTop = textLayout.getLineTop(i).toFloat()
                    lines = mutableListOf()
                    pages.add(lines)
                    starts.add(textLayout.getLineStart(i))
                }
                // A StaticLayout line end includes the newline that closed its paragraph; it is
                // removed so it is not drawn.
                val lineText = text.substring(textLayout.getLineStart(i), textLayout.getLineEnd(i)).trimEnd('\n')
                lines.add(TextLine(lineText, textLayout.getLineBaseline(i) - pageTop))
            }
        }
        // Each page's charEnd is the next page's start, and the last page ends at the text's
        // length.
        val textPages = pages.mapIndexed { index, pageLines ->
            TextPage(
                index = index,
                lines = pageLines,
                charStart = starts[index],
                charEnd = starts.getOrNull(index + 1) ?: text.length,
                title = title,
                chapterIndex = chapter.index,
                pageSize = pages.size
            )
        }
        return TextChapter(chapter, chapter.index, title, textPages, chaptersSize)
    }
}
