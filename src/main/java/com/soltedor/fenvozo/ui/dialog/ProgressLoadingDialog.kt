/*
 * Shows a non-cancelable, heavily dimmed loading overlay whose percent label and progress bar are
 * set through updateProgress.
 */
package com.soltedor.fenvozo.ui.dialog

import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.databinding.DialogProgressLoadingBinding

class ProgressLoadingDialog : BaseDialog<DialogProgressLoadingBinding>() {

    override fun initViewBinding(): DialogProgressLoadingBinding {
        return DialogProgressLoadingBinding.inflate(layoutInflater)
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOutside: Boolean) {
        super.initCancelable(false, false)
    }

    override fun initDimAmount(dimAmount: Float) {
        super.initDimAmount(0.8f)
    }

    override fun initView() {

    }

    /**
     * Sets both views from one value, so 42 shows "42%". When the binding is absent it does
     * nothing and returns null.
     */
    fun updateProgress(progress: Int) = mViewBinding?.apply {
        tvProgress.text = "$progress%"
        progressLoading.progress = progress
    }
}
