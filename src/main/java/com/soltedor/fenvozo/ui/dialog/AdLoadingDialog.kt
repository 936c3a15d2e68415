/*
 * Shows a loading dialog that cannot be cancelled, has no dimming, and closes itself after a delay
 * posted on its animation view.
 */
package com.soltedor.fenvozo.ui.dialog

import androidx.lifecycle.lifecycleScope
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.databinding.DialogAdLoadingBinding

class AdLoadingDialog : BaseDialog<DialogAdLoadingBinding>() {


    override fun initViewBinding(): DialogAdLoadingBinding {
        return DialogAdLoadingBinding.inflate(layoutInflater)
    }

    override fun initCancelable(cancelable: Boolean, canceledOnTouchOutside: Boolean) {
        // The passed values are ignored and false is always forwarded for both settings.
        super.initCancelable(false, false)
    }

    override fun initDimAmount(dimAmount: Float) {
        super.initDimAmount(0.0f)
    }

    override fun initView() {
        // Dismiss the loading dialog automatically after 7 seconds
        mViewBinding?.lottieAnimationView?.postDelayed({
            // Dismissal waits until the lifecycle is at least resumed, so a paused dialog closes
            // only after it resumes.
            lifecycleScope.launchWhenResumed {
                dismiss()
            }
        }, 7000L)
    }

}
