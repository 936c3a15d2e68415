/*
 * Offers a retry after a failed task. Back presses and outside touches do not close it. The cancel
 * and close buttons only dismiss it, and OK calls onTryAgain on the registered listener before
 * dismissing.
 */
package com.soltedor.fenvozo.ui.dialog

import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.databinding.DialogH5AdTaskFailedBinding

class H5AdTaskFailedDialog : BaseDialog<DialogH5AdTaskFailedBinding>() {
    override fun initViewBinding(): DialogH5AdTaskFailedBinding {
        return DialogH5AdTaskFailedBinding.inflate(layoutInflater)
    }

    private fun initListener() {
        mViewBinding?.tvCancel?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        mViewBinding?.tvOK?.setOnClickListener {
            // The callback runs before dismissal. With no listener set, OK behaves the same as
            // cancel.
            listener?.onTryAgain()
            dismissAllowingStateLoss()
        }

        mViewBinding?.ivClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        // The passed-in flags are ignored, and the dialog is always non-cancelable.
        super.initCancelable(false, false)
    }

    override fun initView() {
        initListener()
    }

    private var listener: H5AdTaskFailedListener? = null

    fun setListener(listener: H5AdTaskFailedListener) {
        this.listener = listener
    }

    interface H5AdTaskFailedListener {
        fun onTryAgain()
    }

    companion object {
        fun newInstance(): H5AdTaskFailedDialog {
            // No arguments are attached, so callers configure it only through setListener.
            return H5AdTaskFailedDialog()
        }
    }
}
