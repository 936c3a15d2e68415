/*
 * Shows a confirmation dialog that closes only through its close or OK button. Both buttons
 * dismiss it with state loss allowed.
 */
package com.soltedor.fenvozo.ui.dialog

import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.databinding.DialogEvaluateSuccessBinding

/**
 * Evaluate Success Dialog
 */
class EvaluateSuccessDialog : BaseDialog<DialogEvaluateSuccessBinding>() {

    override fun initViewBinding(): DialogEvaluateSuccessBinding {
        return DialogEvaluateSuccessBinding.inflate(layoutInflater)
    }

    /**
     * Always passes false, whatever the caller asked for, so back presses and outside touches
     * never dismiss it.
     */
    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        super.initCancelable(false, false)
    }

    override fun initView() {
        initListener()
    }

    private fun initListener() {
        mViewBinding?.let {
            it.ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
            it.tvOk.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }
}
