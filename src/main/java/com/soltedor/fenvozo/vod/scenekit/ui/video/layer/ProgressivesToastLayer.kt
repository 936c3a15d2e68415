/*
 * Animated toast with a main text and an optional highlighted part, which can sit on its own line
 * and be tapped. setContent stores the three values. If no toast is showing, it sets the dismiss
 * delay to 10 s when isBr is true and 1 s otherwise, then starts a 500 ms slide-in from the
 * bottom. show() renders the stored values, so a call made while the toast is showing only updates
 * the fields until the next show().
 */
package com.soltedor.fenvozo.vod.scenekit.ui.video.layer

import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ViewToastActionBinding
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.base.AnimateLayer

class ProgressivesToastLayer : AnimateLayer() {
    private var content: String = ""
    private var mBinding: ViewToastActionBinding? = null
    private var heightLight: String = ""
    private var isBr: Boolean = false

    companion object {
        const val ACTION_CHANGE_PROGRESSIVES =
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ProgressivesToastLayer/change_click"
    }

    override fun createView(parent: ViewGroup): View? {
        val inflate =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_toast_action, parent, false)
        mBinding = ViewToastActionBinding.bind(inflate)
        return mBinding?.root
    }

    override fun tag(): String {
        return "progressives_toast"
    }

    /**
     * Stores the fields before starting the animation, so show() reads the new values during the
     * animated show.
     */
    fun setContent(content: String, heightLight: String, isBr: Boolean) {
        this.content = content
        this.heightLight = heightLight
        this.isBr = isBr
        if (!isShowing) {
            setDismissDelay(if (isBr) 10 * 1000L else 1000L)
            animateShow(0, 500, fromBottom = true, animateListener = null)
        }
    }

    override fun show() {
        super.show()
        mBinding?.tvToastContent?.let {
            // An empty highlight gives plain text with no HTML parsing, so any markup in content
            // stays literal.
            if (heightLight.isEmpty()) {
                it.text = content
            } else {
                // For example, content "A", heightLight "B" and isBr true give "A <font
                // color='#FF8A0D'><br>B</font>", which puts B on a new line in orange. With isBr
                // false it gives "A <font color='#FF8A0D'>B</font>".
                val htmlString = "$content <font color='#FF8A0D'>${if (isBr) "<br>" else ""}$heightLight</font>"
                it.text = Html.fromHtml(
                    htmlString,
                    Html.FROM_HTML_MODE_COMPACT
                )
                // The text becomes clickable only in the line-break form; a tap with no context
                // sends nothing.
                if (isBr) {
                    it.setOnClickListener {
                        val context = context()
                        context?.let { ctx ->
                            val intent = Intent()
                            intent.action =
                                ACTION_CHANGE_PROGRESSIVES
                            LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent)
                        }
                    }
                }
            }
        }
    }
}
