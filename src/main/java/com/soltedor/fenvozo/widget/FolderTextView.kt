/*
 * Keeps the caller's text in fullText and shows one of three forms: a folded prefix with a tail,
 * the full text with an unfold tail, or the plain full text. A setText from outside stores the
 * text, shows it in full and marks it pending, so the next onLayout can call show once line ends
 * are known. show writes through super.setText with inner set, so its own rendering passes through
 * the override and does not replace fullText. Keywords are coloured in every form.
 */
package com.soltedor.fenvozo.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.soltedor.fenvozo.R

/**
 * Text folded to [foldLine] lines with [foldText] at the tail; a tap unfolds it, and when
 * [canFoldAgain] is set the unfolded text ends with [unFoldText] and folds back on the next tap.
 * [mKeyword] and [mKeyword2] are shown in the tail colour.
 */
class FolderTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var canFoldAgain = false
    var foldLine = 2
    var foldText: String = ""
    var unFoldText: String = ""
    var mKeyword: String? = null
    var mKeyword2: String? = null
    var tailTextColor = Color.WHITE

    /**
     * Always the text the caller gave, never the shortened form on screen.
     */
    private var fullText: CharSequence = ""
    private var folded = true
    /**
     * True only while show writes its own rendering.
     */
    private var inner = false
    /**
     * Set last in init; until then setText passes text straight through.
     */
    private var ready = false
    private var pending = false

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.FolderTextView)
        canFoldAgain = a.getBoolean(R.styleable.FolderTextView_canFoldAgain, false)
        foldLine = a.getInt(R.styleable.FolderTextView_foldLine, 2)
        foldText = a.getString(R.styleable.FolderTextView_foldText) ?: ""
        mKeyword = a.getString(R.styleable.FolderTextView_mKeyword)
        mKeyword2 = a.getString(R.styleable.FolderTextView_mKeyword2)
        tailTextColor = a.getColor(R.styleable.FolderTextView_tailTextColor, Color.WHITE)
        unFoldText = a.getString(R.styleable.FolderTextView_unFoldText) ?: ""
        a.recycle()
        // Text set from XML arrived while ready was false, so it is picked up here and folded on
        // the first layout.
        fullText = text ?: ""
        pending = true
        ready = true
        setOnClickListener {
            // Folded text always unfolds on a tap; unfolded text folds back only when canFoldAgain
            // is set.
            if (folded || canFoldAgain) {
                folded = !folded
                show()
            }
        }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // The TextView constructor calls this before the fields above are set up.
        if (!ready || inner) {
            super.setText(text, type)
            return
        }
        fullText = text ?: ""
        // New text always starts folded.
        folded = true
        // The full coloured text is shown first so the layout measures all its lines; pending then
        // makes the next onLayout replace it with the folded form.
        super.setText(colored(fullText), type)
        pending = true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Folding needs the laid-out lines of the full text.
        if (pending) {
            pending = false
            show()
        }
    }

    private fun show() {
        val textLayout = layout
        // Folds only when the current layout has more lines than foldLine; with no layout yet, the
        // full text is shown.
        val shown: CharSequence = if (folded && textLayout != null && textLayout.lineCount > foldLine) {
            val tail = "… $foldText"
            var end = textLayout.getLineEnd(foldLine - 1) - tail.length
            // When the tail is longer than the text up to that point, the cut clamps to 0 and only
            // the tail is shown.
            if (end < 0) end = 0
            // Only the prefix is searched for keywords, so a keyword cut in half at the fold is
            // left uncoloured.
            SpannableStringBuilder(colored(fullText.subSequence(0, end))).append(tail(tail))
        } else if (!folded && canFoldAgain && unFoldText.isNotEmpty()) {
            SpannableStringBuilder(colored(fullText)).append(tail(" $unFoldText"))
        } else {
            colored(fullText)
        }
        // The inner flag covers only this call, so setText calls made from outside after it go
        // back to storing new text.
        inner = true
        super.setText(shown, BufferType.SPANNABLE)
        inner = false
    }

    /**
     * Colours the whole tail string in tailTextColor.
     */
    private fun tail(s: String): CharSequence = SpannableStringBuilder(s).apply {
        setSpan(ForegroundColorSpan(tailTextColor), 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun colored(s: CharSequence): CharSequence {
        val sb = SpannableStringBuilder(s)
        for (key in listOf(mKeyword, mKeyword2)) {
            if (key.isNullOrEmpty()) continue
            // Matches are searched without overlap, starting after each match: "aa" in "aaaa"
            // colours 0–2 and 2–4. Positions found in s fit sb because sb is built from s.
            var i = s.indexOf(key)
            while (i >= 0) {
                sb.setSpan(ForegroundColorSpan(tailTextColor), i, i + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                i = s.indexOf(key, i + key.length)
            }
        }
        return sb
    }
}
