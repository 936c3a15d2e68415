/*
 * Shows a non-cancelable loading dialog with two Lottie animations. The top animation pauses at a
 * random point and runs to its end, which dismisses the dialog, only after resumeAnimation() is
 * called. setDesc stores text that onCreateView applies, initView wires up the animations, and
 * onDestroyView detaches the listener and cancels both animations. If the dialog is still visible
 * 7000 ms after setup, it dismisses itself and reports onDismissByTimeOut.
 */
package com.soltedor.fenvozo.ui.dialog

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogAdUnlockBinding
import com.soltedor.fenvozo.util.LottieHelper
import com.soltedor.fenvozo.util.utils.NumberTool
import kotlinx.coroutines.launch

class AdUnlockDialog : BaseDialog<DialogAdUnlockBinding>() {

    private var title = ""
    private var newDesc = ""
    private var unlockingListener: UnlockingListener? = null
    private var animatorUpdateListener: ValueAnimator.AnimatorUpdateListener? = null
    /**
     * Gates the pause in the update listener. While it is true, the top animation stops at
     * targetProgress. resumeAnimation() clears it so playback can reach the end.
     */
    private var isNeedStopAnim = true

    override fun initViewBinding(): DialogAdUnlockBinding {
        return DialogAdUnlockBinding.inflate(layoutInflater)
    }

    private fun initData() {
        mViewBinding?.run {
            LottieHelper.play(context, lottieAnimationViewBottom, "lottie/ad_load_bottom.json")
            // Sets the fraction at which the top animation pauses; for example, a random 63 gives
            // 0.63.
            val targetProgress = NumberTool.random(50, 80) / 100.0
            LottieHelper.play(context, lottieAnimationView, "lottie/ad_load_top.json", 0L, false)

            // Pause at a random point until resumeAnimation() is called, dismiss when the animation completes
            animatorUpdateListener = ValueAnimator.AnimatorUpdateListener { animation ->
                if (animation.animatedFraction >= targetProgress && isNeedStopAnim) {
                    lottieAnimationView.pauseAnimation()
                }
                // Reaching 1.0 needs a prior resumeAnimation(), because while the flag is still
                // true playback pauses at targetProgress first.
                if (animation.animatedFraction >= 1.0f) {
                    isNeedStopAnim = true
                    dismissAllowingStateLoss()
                }
            }
            lottieAnimationView.addAnimatorUpdateListener(animatorUpdateListener)

            lottieAnimationView.postDelayed({
                lifecycleScope.launch {
                    // The isVisible check stops the timeout from notifying the listener or
                    // dismissing again when the dialog has already been closed by completion.
                    if (isVisible) {
                        isNeedStopAnim = true
                        unlockingListener?.onDismissByTimeOut()
                        dismissAllowingStateLoss()
                    }
                }
            }, 7000)
        }
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        // Ignores the passed flags, so a back press or an outside touch never closes the dialog.
        super.initCancelable(false, false)
    }

    override fun initView() {
        initData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val superView = super.onCreateView(inflater, container, savedInstanceState)
        val tvTitle: TextView? = superView?.findViewById(com.soltedor.fenvozo.R.id.tvTitle)
        // Title and description are applied only when non-empty, so setDesc must run before the
        // view is created for its text to show.
        if (tvTitle != null && title.isNotEmpty()){
            tvTitle.text = title
        }
        val tvDesc: TextView? = superView?.findViewById(com.soltedor.fenvozo.R.id.tvDesc)
        if (tvDesc != null && newDesc.isNotEmpty()){
            tvDesc.text = newDesc
        }
        return superView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewBinding?.apply {
            // Removing the listener and cancelling both animations keeps any further frames from
            // pausing or dismissing after the view is gone.
            animatorUpdateListener?.let { lottieAnimationView.removeUpdateListener(it) }
            lottieAnimationView.cancelAnimation()
            lottieAnimationViewBottom.cancelAnimation()
        }
    }

    fun resumeAnimation(){
        mViewBinding?.apply {
            lottieAnimationView.resumeAnimation()
            isNeedStopAnim = false
        }

    }

    fun setDesc(newDesc: String, title: String = "") {
        this.title = title
        this.newDesc = newDesc
    }

    interface UnlockingListener {
        fun onDismissByTimeOut()
    }

    fun setListener(listener: UnlockingListener){
        unlockingListener = listener
    }

    companion object{
        fun newInstance(): AdUnlockDialog {
            return AdUnlockDialog()
        }
    }
}
