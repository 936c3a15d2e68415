/*
 * Styles the first occurrence of given substrings inside a TextView's text: it colours them,
 * underlines them, resizes them or makes them clickable. Each method wraps the text in a
 * SpannableString and finds the target with indexOf. It then sets spans over the range from index
 * to index plus length and assigns the result to the view. The clickable variants also install
 * LinkMovementMethod, without which ClickableSpans do not react to taps. Colours are hex strings
 * read by Color.parseColor, which throws IllegalArgumentException on an unparseable value. Taps
 * reach callers through the two nested listener interfaces.
 */
package com.soltedor.fenvozo.util

import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.soltedor.base.util.DensityUtils
import com.soltedor.fenvozo.R

class TextUtil {
    companion object {
        /**
         * Empty text or urlText1 leaves the view untouched, and a missing urlText1 sets the plain
         * text. For example, text "Read terms" with urlText1 "terms" finds index 5 and styles the
         * range 5 to 10.
         */
        fun setUnderLine(
            tv: TextView,
            text: String,
            urlText1: String,
            color: String?
        ) {
            if (TextUtils.isEmpty(text) || TextUtils.isEmpty(urlText1)) {
                return
            }

            val ss = SpannableString(text)
            val index1 = text.indexOf(urlText1)
            if (index1 < 0) {
                tv.text = ss
                return
            }

            // A null or empty colour skips the colour span, so the match keeps the view's own text
            // colour.
            if (!TextUtils.isEmpty(color)) {
                ss.setSpan(
                    ForegroundColorSpan(Color.parseColor(color)),
                    index1,
                    index1 + urlText1.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            ss.setSpan(
                UnderlineSpan(),
                index1,
                index1 + urlText1.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            tv.text = ss
        }

        /**
         * Works like setUnderLine, but also makes the matched text tappable and routes taps to
         * clickListener.onTextClick.
         */
        fun createLink(
            tv: TextView,
            text: String,
            urlText1: String,
            color: String?,
            clickListener: TextClickListener?
        ) {
            if (TextUtils.isEmpty(text) || TextUtils.isEmpty(urlText1))
                return
            val ss = SpannableString(text)
            val index1 = text.indexOf(urlText1)
            if (index1 < 0) {
                tv.text = ss
                return
            }

            ss.setSpan(object :
                ClickableSpan() {
                override fun onClick(widget: View) {
                    clickListener?.onTextClick()
                }

                // Overriding without calling super drops ClickableSpan's default underline and
                // link colour; the ForegroundColorSpan and UnderlineSpan below supply the look
                // instead.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }

            }, index1,index1 + urlText1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            if (!TextUtils.isEmpty(color)) {
                ss.setSpan(
                    ForegroundColorSpan(Color.parseColor(color)),
                    index1,
                    index1 + urlText1.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            ss.setSpan(
                UnderlineSpan(),
                index1,
                index1 + urlText1.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tv.text = ss
            // Needed for the ClickableSpan to receive touch events.
            tv.movementMethod = LinkMovementMethod.getInstance()
        }

        /**
         * Unlike the single-target methods, it does not return early when a target is not found;
         * that target is simply left unstyled. The colour is parsed as soon as either target is
         * found, so color must then hold a parseable value.
         */
        fun createLink(
            tv: TextView,
            text: String,
            urlText1: String,
            urlText2: String,
            color: String?,
            clickListener: DoubleTextClickListener?,
            drawable: Int = 0,
            isUnderline: Boolean = true
        ) {
            if (TextUtils.isEmpty(text) || TextUtils.isEmpty(urlText1) || TextUtils.isEmpty(
                    urlText2
                )
            ) {
                return
            }

            // Three spaces are appended as room for the optional icon. Indices found in the
            // original text stay valid because the padding comes after it. For example, text "abc"
            // gives a length of 6, and the icon area covers 3 to 6.
            val ss = SpannableString(text + "   ")
            val index1 = text.indexOf(urlText1)
            val index2 = text.indexOf(urlText2)
            if (index1 >= 0) {
                ss.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        clickListener?.onFirstTextClick()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                }, index1, index1 + urlText1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                ss.setSpan(
                    ForegroundColorSpan(Color.parseColor(color)),
                    index1,
                    index1 + urlText1.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                if (isUnderline) {
                    ss.setSpan(
                        UnderlineSpan(),
                        index1,
                        index1 + urlText1.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            if (index2 >= 0) {
                ss.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        clickListener?.onSecondTextClick()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                }, index2, index2 + urlText2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.setSpan(
                    ForegroundColorSpan(Color.parseColor(color)),
                    index2,
                    index2 + urlText2.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                if (isUnderline) {
                    ss.setSpan(
                        UnderlineSpan(),
                        index2,
                        index2 + urlText2.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            // drawable is a resource id, and the default 0 adds no icon. The three padding spaces
            // are tinted with R.color.translucent.
            if (drawable > 0) {
                ss.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            tv.context,
                            R.color.translucent
                        )
                    ), ss.length - 3, ss.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                val icon = ContextCompat.getDrawable(tv.context, drawable)
                icon?.let {
                    // Bounds are shifted 8 pixels down: top 8 and bottom intrinsicHeight + 8.
                    icon.setBounds(
                        0, 8, icon.intrinsicWidth, icon.intrinsicHeight + 8
                    )
                    // The image replaces only the last padding space. ALIGN_CENTER exists from API
                    // 29 (Q), so older devices fall back to baseline alignment.
                    ss.setSpan(
                        ImageSpan(
                            icon,
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                                DynamicDrawableSpan.ALIGN_CENTER else DynamicDrawableSpan.ALIGN_BASELINE
                        ), ss.length - 1, ss.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // Tapping the padded tail, icon included, shows a toast and copies only
                    // urlText2 to the clipboard.
                    ss.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            ToastUtils.show(tv.context.getString(R.string.copy_success))
                            ClipboardUtil.setInfo2Clipboard(tv.context, urlText2)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = false
                        }
                    }, ss.length - 3, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            tv.text = ss
            tv.movementMethod = LinkMovementMethod.getInstance()
        }

        /**
         * Underlines the whole text; an empty text gives a zero-length span.
         */
        fun addUnderLine(tv: TextView, text: String) {
            val ss = SpannableString(text)
            ss.setSpan(
                UnderlineSpan(),
                0,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tv.text = ss
        }

        /**
         * Matching ignores case, unlike the other methods. An empty highLineColor falls back to
         * "#FB3867". INCLUSIVE_INCLUSIVE would also colour text inserted at either edge of the
         * span.
         */
        fun handleTextColor(
            tv: TextView,
            text: String?,
            highLineText: String?,
            highLineColor: String
        ) {
            if (TextUtils.isEmpty(text) || TextUtils.isEmpty(highLineText)) {
                return
            }

            val ss = SpannableString(text)
            val index = text!!.indexOf(highLineText!!, ignoreCase = true)
            if (index >= 0) {
                ss.setSpan(
                    ForegroundColorSpan(
                        Color.parseColor(
                            if (TextUtils.isEmpty(highLineColor)) "#FB3867" else highLineColor
                        )
                    ), index, index + highLineText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

            tv.text = ss
        }

        /**
         * A changeText that is not found resets index to 0, so the first changeText.length
         * characters are resized. For example, text "abc" with "xy" resizes "ab". If changeText is
         * longer than text and not found, the span end passes the text length and setSpan throws.
         */
        fun handleTextSize(tv: TextView, text: String, changeText: String, changeSize: Int) {
            if (TextUtils.isEmpty(text) || TextUtils.isEmpty(changeText))
                return

            val ss = SpannableString(text)
            var index = text.indexOf(changeText)
            if (index < 0)
                index = 0
            // DensityUtils.sp2px turns changeSize from sp into pixels, the unit AbsoluteSizeSpan's
            // one-argument constructor takes.
            ss.setSpan(AbsoluteSizeSpan(DensityUtils.sp2px(tv.context, changeSize)), index,
                index + changeText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            tv.text = ss
        }

    }

    /**
     * Callback for the single-target createLink.
     */
    interface TextClickListener {
        fun onTextClick()
    }

    /**
     * onFirstTextClick fires for urlText1 and onSecondTextClick for urlText2.
     */
    interface DoubleTextClickListener {
        fun onFirstTextClick()
        fun onSecondTextClick()
    }

}
