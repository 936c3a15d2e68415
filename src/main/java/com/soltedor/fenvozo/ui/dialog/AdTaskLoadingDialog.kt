/*
 * Shows a non-cancelable loading dialog with two Lottie animations. The top animation pauses at a
 * random point between 50% and 80% until resumeAnimation lets it play on. The dialog dismisses
 * itself when the top animation reaches its end, or after 7 seconds, which is reported through
 * AdLoadListener. Titles are set in onCreateView, and the update listener is removed and the
 * animation stopped in onDestroyView.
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

/**
 * 进入广告加载动画页
 */
class AdTaskLoadingDialog : BaseDialog<DialogAdUnlockBinding>() {

    private var animatorUpdateListener: ValueAnimator.AnimatorUpdateListener? = null
    private var listener: AdLoadListener? = null
    /**
     * While true, the update listener pauses the top animation once it passes stopRatio.
     * resumeAnimation clears it so the animation can reach its end.
     */
    private var isNeedStopAnim = true

    /**
     * Called only on the 7-second timeout, not when the animation finishes.
     */
    interface AdLoadListener {
        fun onDismissByTimeOut()
    }

    companion object {
        fun newInstance(): AdTaskLoadingDialog {
            return AdTaskLoadingDialog()
        }
    }

    override fun initViewBinding(): DialogAdUnlockBinding {
        return DialogAdUnlockBinding.inflate(layoutInflater)
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        super.initCancelable(false, false)
    }

    override fun initView() {
        initData()
    }

    private fun initData() {
        mViewBinding?.apply {

            LottieHelper.play(
                context, lottieAnimationViewBottom, "lottie/ad_load_bottom.json"
            )

            // If random(50, 80) returns 65, stopRatio is 0.65.
            val stopRatio = NumberTool.random(50, 80).toDouble() / 100

            LottieHelper.play(
                context, lottieAnimationView, "lottie/ad_load_top.json", 0, false
            )

            val dialog = this@AdTaskLoadingDialog

            // Runs on each frame of the top animation. It pauses past stopRatio and dismisses at
            // fraction 1, and fraction 1 is reached only after the pause has been lifted.
            animatorUpdateListener = ValueAnimator.AnimatorUpdateListener {
                if (it.animatedFraction >= stopRatio) {
                    // 顶部动画停在50%~80%位置
                    if (dialog.isNeedStopAnim)
                       lottieAnimationView.pauseAnimation()
                }

                if (it.animatedFraction >= 1f) {
                    // 播一次后关闭Dialog
                    isNeedStopAnim = true
                    dialog.dismissAllowingStateLoss()
                }
            }
            lottieAnimationView.addAnimatorUpdateListener(animatorUpdateListener)

            // 7s后关闭
            lottieAnimationView.postDelayed(
                {
                    // lifecycleScope is cancelled when the dialog is destroyed, so a late timeout
                    // does nothing. The isVisible check also skips a dialog that is already
                    // hidden.
                    dialog.lifecycleScope.launch {
                        if (dialog.isVisible) {
                            isNeedStopAnim = true
                            listener?.onDismissByTimeOut()
                            dialog.dismissAllowingStateLoss()
                        }
                    }

                }, 7_000
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Titles are set on the view built by the base class, before it is returned.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val tvTitle = view?.findViewById<TextView>(R.id.tvTitle)
        val tvDesc = view?.findViewById<TextView>(R.id.tvDesc)
        tvTitle?.text = getString(R.string.common_data_loading_title)
        tvDesc?.text = getString(R.string.ad_loading_tips)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Listener is dropped so a destroyed dialog keeps no reference to the caller.
        listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()

        mViewBinding?.apply {
            animatorUpdateListener?.let {
                // Removing the update listener keeps frames that arrive after destruction from
                // calling dismiss.
                lottieAnimationView.removeUpdateListener(it)
            }
            LottieHelper.stop(lottieAnimationView)
            animatorUpdateListener = null
        }
    }

    /**
     * Continues a paused top animation. Clearing isNeedStopAnim keeps it from pausing again, so it
     * plays to the end and the dialog closes.
     */
    fun resumeAnimation() {
        mViewBinding?.apply {
            lottieAnimationView.resumeAnimation()
            isNeedStopAnim = false
        }

    }

    fun setListener(listener: AdLoadListener) {
        this.listener = listener
    }

}
