/*
 * Shows and hides a dialog-style layer, and blocks user input on the underlying surface while it
 * is showing. showDialog and dismissDialog must be called as a pair, because only dismissDialog
 * turns input back on. The bottom slide-in and slide-out animations are each loaded once and then
 * reused; the slide-out one dismisses the dialog when it finishes.
 */
package com.soltedor.fenvozo.vod.scenekit.ui.video.layer

import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.util.getMainHandler
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.base.BaseLayer

abstract class BaseDialogLayer : BaseLayer() {
    val mH: Handler = getMainHandler()

    private var mBottomInAnim: Animation? = null
    private var mBottomOutAnim: Animation? = null

    /**
     * Input is turned off after show(), so the surface stays locked until dismissDialog runs.
     */
    fun showDialog() {
        show()
        setUserInputEnabled(false)
    }

    fun dismissDialog(view: View?, isAnimation: Boolean = true) {
        setUserInputEnabled(true)
        dismiss()
    }

    /**
     * Loads the animation once and returns null while context() is null. The listener captures the
     * view from the first successful load, and later calls reuse that cached animation and
     * listener. When the animation ends, the dialog is dismissed with isAnimation = false.
     */
    private fun getBottomOutAnimation(view: View?): Animation? {
        val context = context()
        if (context != null && mBottomOutAnim == null) {
            mBottomOutAnim = AnimationUtils.loadAnimation(context, R.anim.layer_dialog_bottom_out)
            if (mBottomOutAnim != null) {
                mBottomOutAnim!!.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        dismissDialog(view, false)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
            }
        }
        return mBottomOutAnim
    }

    fun getBottomInAnimation(): Animation? {
        val context = context()
        // The animation is loaded lazily and cached, so it is loaded at most once per layer while
        // a context exists.
        if (context != null && mBottomInAnim == null) {
            mBottomInAnim = AnimationUtils.loadAnimation(context, R.anim.layer_dialog_bottom_in)
        }
        return mBottomInAnim
    }
}
