/*
 * Loading dialog on BaseDialog using the default loading layout. Its overrides ignore the values
 * they receive and force both cancel flags to true and the dim amount to 0. It adds no view logic.
 */
package com.soltedor.fenvozo.ui.dialog

import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.databinding.DialogDefaultLoadingBinding

class DefaultCanCancelLoadingDialog : BaseDialog<DialogDefaultLoadingBinding>() {
    override fun initViewBinding(): DialogDefaultLoadingBinding {
        return DialogDefaultLoadingBinding.inflate(layoutInflater)
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        super.initCancelable(true, true)
    }

    override fun initDimAmount(dimAmount: Float) {
        super.initDimAmount(0F)
    }

    override fun initView() {

    }
}
