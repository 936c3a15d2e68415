/*
 * Shows a non-cancelable tip with two buttons: cancel just dismisses, while continue calls the
 * listener's onContinue and then dismisses. initView wires both buttons, and the listener must be
 * set before a tap to receive the call.
 */
package com.soltedor.fenvozo.ui.dialog

import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.databinding.DialogSubVipCancelTipBinding

class SubVipCancelTipDialog : BaseDialog<DialogSubVipCancelTipBinding>() {

    override fun initViewBinding(): DialogSubVipCancelTipBinding {
        return DialogSubVipCancelTipBinding.inflate(layoutInflater)
    }

    private var listener: ClickListener? = null

    private fun initListener() {
        mViewBinding?.apply {
            tvCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }
            tvContinue.setOnClickListener {
                listener?.onContinue()
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Forwards false for both flags, regardless of the arguments passed in.
     */
    override fun initCancelable(
        isCancelable: Boolean,
        isCanceledOnTouchOutside: Boolean,
    ) {
        super.initCancelable(false, false)
    }

    override fun initView() {
        initListener()
    }

    fun setListener(listener: ClickListener) {
        this.listener = listener
    }

    interface ClickListener {
        fun onCancel()

        fun onContinue()
    }
}
