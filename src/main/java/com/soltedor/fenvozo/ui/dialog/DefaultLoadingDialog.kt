/*
 * Uses the same loading layout and zero dim amount as DefaultCanCancelLoadingDialog. Its override
 * passes false for both cancel flags whatever the caller supplies, so closing it is left to code
 * that dismisses it.
 */
package com.soltedor.fenvozo.ui.dialog

import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.databinding.DialogDefaultLoadingBinding

class DefaultLoadingDialog : BaseDialog<DialogDefaultLoadingBinding>() {
    override fun initViewBinding(): DialogDefaultLoadingBinding {
        return DialogDefaultLoadingBinding.inflate(layoutInflater)
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        super.initCancelable(false, false)
    }

    override fun initDimAmount(dimAmount: Float) {
        super.initDimAmount(0F)
    }

    override fun initView() {

    }
}
