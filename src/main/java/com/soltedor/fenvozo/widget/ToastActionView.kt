/*
 * Shows a short message strip inside this layout that fades in over one second and hides itself
 * three seconds after show is called. show ignores calls while the strip is visible, schedules the
 * hide, fills the text through setContent and starts an alpha animator that is built on first use
 * and reused afterwards. The text stays plain unless a highlight string is given, in which case it
 * is built as HTML.
 */
package com.soltedor.fenvozo.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.soltedor.fenvozo.R

class ToastActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var mLayout: LinearLayout? = null
    private var mTv: TextView? = null
    private var mAlphaAnimator: ObjectAnimator? = null

    init {
        val inflate = LayoutInflater.from(context).inflate(R.layout.view_toast_action, this)
        mLayout = inflate.findViewById(R.id.ll_toast)
        mTv = inflate.findViewById(R.id.tv_toast_content)
    }

    /**
     * With a highlight, the text is the content followed by the highlight in orange. isBr moves
     * the highlight onto its own line, and only in that case is the tap handler attached to the
     * text.
     */
    private fun setContent(content: String, heightLight: String, isBr: Boolean, onClick: () -> Unit) {
        if (heightLight.isEmpty()) {
            mTv?.text = content
        } else {
            var text = "$content <font color='#FF8A0D'>" + (if (isBr) "<br>" else "") + "$heightLight</font>"
            mTv?.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
            if (isBr) {
                mTv?.setOnClickListener { onClick() }
            }
        }
    }

    fun hide() {
        mLayout?.visibility = View.GONE
    }

    fun show(content: String, heightLight: String = "", isBr: Boolean = false, onClick: () -> Unit = {}) {
        // A show that arrives while the strip is still visible is dropped entirely, including its
        // text and tap handler.
        if (mLayout?.visibility == View.VISIBLE) return

        // The hide timer starts with the call, not after the fade, so the strip is fully opaque at
        // 1000 ms and gone at 3000 ms.
        mLayout?.postDelayed({ hide() }, 3_000)

        mLayout?.let {
            it.visibility = View.VISIBLE
            // Alpha is reset to zero before the animator starts, so the strip does not flash at
            // full opacity on reuse.
            it.alpha = 0f
            setContent(content, heightLight, isBr, onClick)
            if (mAlphaAnimator == null) {
                mAlphaAnimator = ObjectAnimator.ofFloat(it, ALPHA, 0f, 1f)
            }
            mAlphaAnimator?.duration = 1_000L
            mAlphaAnimator?.interpolator = LinearInterpolator()
            mAlphaAnimator?.start()
            mAlphaAnimator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    mAlphaAnimator?.cancel()
                }
            })
        }
    }
}
