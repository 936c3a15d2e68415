/*
 * Shows a notice that cannot be cancelled, with a close button and an OK button. initView wires
 * both buttons, and each one notifies the listener and then dismisses the dialog. Back presses and
 * outside touches are turned off.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.databinding.DialogTvLoginFailedBinding

class TvLoginFailedDialog : BaseDialog<DialogTvLoginFailedBinding>() {

    companion object {
        fun newInstance(): TvLoginFailedDialog {
            return TvLoginFailedDialog().apply {
                arguments = Bundle()
            }
        }
    }

    private var tvLoginListener: TvLoginListener? = null

    override fun initViewBinding(): DialogTvLoginFailedBinding {
        return DialogTvLoginFailedBinding.inflate(layoutInflater)
    }

    private fun initData() {}

    private fun initListener() {
        mViewBinding?.apply {
            // The listener is called first and the dialog dismissed after, so with no listener set
            // a click only closes it.
            ivClose.setOnClickListener {
                tvLoginListener?.onCloseClick()
                dismissAllowingStateLoss()
            }

            tvOk.setOnClickListener {
                tvLoginListener?.onOkClick()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        // Forces both kinds of cancel off, whatever the caller passes.
        super.initCancelable(false, false)
    }

    override fun initView() {
        if (arguments != null) {
            initData()
        }
        initListener()
    }

    fun setListener(listener: TvLoginListener) {
        tvLoginListener = listener
    }

    interface TvLoginListener {
        fun onCloseClick()
        fun onOkClick()
    }
}
