/*
 * Shows a confirmation dialog pinned to the bottom of the screen. Back presses and outside touches
 * cannot close it, so the tvISee button is the only exit. That button dismisses the dialog and
 * then notifies the listener set through setListener.
 */
package com.soltedor.fenvozo.ui.dialog

import android.view.Gravity
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.databinding.DialogFeedbackSuccessBinding

class FeedbackSuccessDialog : BaseDialog<DialogFeedbackSuccessBinding>() {
    override fun initViewBinding(): DialogFeedbackSuccessBinding {
        return DialogFeedbackSuccessBinding.inflate(layoutInflater)
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        // The passed-in flags are ignored and both are forced to false.
        super.initCancelable(false, false)
    }

    override fun initGravity(gravity: Int) {
        super.initGravity(Gravity.BOTTOM)
    }

    override fun initView() {
        mViewBinding?.tvISee?.setOnClickListener {
            // The dialog is dismissed before onSuccess runs. If no listener was set, the tap only
            // dismisses.
            dismissAllowingStateLoss()
            clickListener?.onSuccess()
        }
    }

    private var clickListener: ClickListener? = null

    fun setListener(listener: ClickListener) {
        clickListener = listener
    }

    interface ClickListener {
        fun onSuccess()
    }
}
