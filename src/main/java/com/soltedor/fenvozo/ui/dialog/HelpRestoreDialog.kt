/*
 * Lets the user choose between feedback and restore. Each button calls its matching
 * RestoreListener method and then dismisses the dialog.
 */
package com.soltedor.fenvozo.ui.dialog

import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.databinding.DialogHelpRestoreBinding

class HelpRestoreDialog : BaseDialog<DialogHelpRestoreBinding>() {

    override fun initViewBinding(): DialogHelpRestoreBinding {
        return DialogHelpRestoreBinding.inflate(layoutInflater)
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        // A back press can close the dialog but an outside touch cannot. This class calls no
        // listener method on the back-press path.
        super.initCancelable(true, false)
    }

    override fun initView() {
        mViewBinding?.tvFeedback?.setOnClickListener {
            // The feedback button reports onCancelDialog, so the listener cannot tell this tap
            // apart from a plain cancel.
            listener?.onCancelDialog()
            dismissAllowingStateLoss()
        }
        mViewBinding?.tvRestore?.setOnClickListener {
            listener?.onRestore()
            dismissAllowingStateLoss()
        }
    }

    private var listener: RestoreListener? = null
    fun setListener(listener: RestoreListener) {
        this.listener = listener
    }

    interface RestoreListener {
        fun onCancelDialog()
        fun onRestore()
    }
}
