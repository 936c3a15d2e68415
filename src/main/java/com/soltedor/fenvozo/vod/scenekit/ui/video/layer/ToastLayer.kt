/*
 * Animated one-line toast. setContent stores the text and, if no toast is showing, sets a 1000 ms
 * dismiss delay and slides it in from the bottom over 500 ms. show() writes the stored text, so
 * text set while the toast is visible appears only on the next show().
 */
package com.soltedor.fenvozo.vod.scenekit.ui.video.layer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ViewToastActionBinding
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.base.AnimateLayer

class ToastLayer: AnimateLayer() {
    private var content: String = ""
    private var mBinding: ViewToastActionBinding? = null
    
    override fun createView(parent: ViewGroup): View? {
        val inflate =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_toast_action, parent, false)
        mBinding = ViewToastActionBinding.bind(inflate)
        return mBinding?.root
    }

    override fun tag(): String {
        return "common_toast"
    }

    /**
     * When binding is null, only the base show runs and no text is set.
     */
    override fun show() {
        super.show()
        mBinding?.tvToastContent?.let {
            it.text = content
        }
    }

    fun setContent(content: String) {
        this.content = content
        if (!isShowing) {
            setDismissDelay(1000)
            animateShow(0, 500, fromBottom = true, animateListener = null)
        }
    }
}
