/*
 * Builds one reader page from an inflated layout. It hides the parts it does not use and rewires
 * the rest with a ConstraintSet: the book name is pinned top-left and the chapter title and page
 * counter to the bottom corners, all inset by ChapterProvider's paddings. The text view fills the
 * space between them over a full-size background. setContent fills these views from a TextPage and
 * passes the page to ContentTextView, and upStyle recolours everything for the day or night theme,
 * so it must be called again when the theme changes.
 */
package com.soltedor.fenvozo.ui.reader.page

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ViewBookPageBinding
import com.soltedor.fenvozo.ui.reader.config.ReadSPConfig
import com.soltedor.fenvozo.ui.reader.model.ReadBook
import com.soltedor.fenvozo.ui.reader.page.entities.TextPage
import com.soltedor.fenvozo.ui.reader.page.provider.ChapterProvider

/**
 * One reader page: the book name above, the page text, and the chapter and page number below.
 */
class PageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated without attaching (false), so init can add it with explicit match-parent params.
     */
    private val binding = ViewBookPageBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * The bottom edge of the header text, which is 0 until the view has been laid out.
     */
    val headerHeight: Int
        get() = binding.tvHeaderLeft.bottom

    init {
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        binding.apply {
            // Hidden with GONE so they take no room, leaving the constraints below to decide the
            // layout alone.
            listOf(ivHeaderBack, llHeader, llFooter, tvHeaderMiddle, tvHeaderRight, tvFooterMiddle,
                vwTopDivider, vwBottomDivider, vwStatusBar).forEach { it.visibility = View.GONE }
            listOf(tvHeaderLeft, tvFooterLeft, tvFooterRight).forEach {
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            }
            val h = ChapterProvider.paddingHorizontal
            val v = ChapterProvider.paddingVertical
            val parent = ConstraintSet.PARENT_ID
            // Cloning first keeps every other constraint from the layout; only the connections
            // listed here are replaced.
            ConstraintSet().apply {
                clone(vwRoot)
                constrainWidth(vwBg.id, ConstraintSet.MATCH_CONSTRAINT)
                constrainHeight(vwBg.id, ConstraintSet.MATCH_CONSTRAINT)
                connect(vwBg.id, ConstraintSet.TOP, parent, ConstraintSet.TOP)
                connect(vwBg.id, ConstraintSet.BOTTOM, parent, ConstraintSet.BOTTOM)
                connect(vwBg.id, ConstraintSet.START, parent, ConstraintSet.START)
                connect(vwBg.id, ConstraintSet.END, parent, ConstraintSet.END)
                connect(tvHeaderLeft.id, ConstraintSet.TOP, parent, ConstraintSet.TOP, v)
                connect(tvHeaderLeft.id, ConstraintSet.START, parent, ConstraintSet.START, h)
                connect(tvFooterLeft.id, ConstraintSet.BOTTOM, parent, ConstraintSet.BOTTOM, v)
                connect(tvFooterLeft.id, ConstraintSet.START, parent, ConstraintSet.START, h)
                connect(tvFooterRight.id, ConstraintSet.BOTTOM, parent, ConstraintSet.BOTTOM, v)
                connect(tvFooterRight.id, ConstraintSet.END, parent, ConstraintSet.END, h)
                constrainWidth(contentTextView.id, ConstraintSet.MATCH_CONSTRAINT)
                constrainHeight(contentTextView.id, ConstraintSet.MATCH_CONSTRAINT)
                // Placed between header and footer with MATCH_CONSTRAINT, so ContentTextView's
                // measured size, and with it ChapterProvider's text area, is the space left after
                // header and footer.
                connect(contentTextView.id, ConstraintSet.TOP, tvHeaderLeft.id, ConstraintSet.BOTTOM)
                connect(contentTextView.id, ConstraintSet.BOTTOM, tvFooterLeft.id, ConstraintSet.TOP)
                connect(contentTextView.id, ConstraintSet.START, parent, ConstraintSet.START)
                connect(contentTextView.id, ConstraintSet.END, parent, ConstraintSet.END)
                applyTo(vwRoot)
            }
        }
        upStyle()
    }

    fun upStyle() {
        val night = ReadSPConfig.isNightTheme
        binding.vwBg.setBackgroundColor(
            ContextCompat.getColor(context, if (night) R.color.black else R.color.white)
        )
        // The tip colour follows the same theme flag as the background.
        val tipColor = if (night) Color.parseColor("#707070") else Color.parseColor("#ADADAD")
        listOf(binding.tvHeaderLeft, binding.tvFooterLeft, binding.tvFooterRight).forEach {
            it.setTextColor(tipColor)
        }
        // The text view redraws too, so it picks up any paints that ChapterProvider.upStyle has
        // changed.
        binding.contentTextView.invalidate()
    }

    fun setContent(page: TextPage) {
        binding.tvHeaderLeft.text = ReadBook.book?.name.orEmpty()
        // The title page (chapterIndex 0) and message pages show no chapter title.
        binding.tvFooterLeft.text = if (page.msg == null && page.chapterIndex > 0) page.title else ""
        // Message pages show no counter; otherwise page index 2 of 12 reads 3/12.
        binding.tvFooterRight.text = if (page.msg == null) page.readProgress else ""
        binding.contentTextView.setContent(page)
    }

    val textPage: TextPage
        get() = binding.contentTextView.textPage

    /**
     * The chapter on this page was just bought: its text is loaded again once the chapter list
     * has been fetched anew.
     */
    fun resetBlockDataAfterUnlockSuccess() {
        // This only raises the flag on ReadBook; nothing is redrawn here.
        ReadBook.reloadAfterUnlock = true
    }
}
