/*
 * Asks the user to confirm logging out. Confirm calls the optional listener's onConfirm and then
 * closes, while cancel only closes.
 */
package com.soltedor.fenvozo.ui.dialog

import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.databinding.DialogLogoutBinding

class LogoutDialog : BaseDialog<DialogLogoutBinding>() {
    private var listener: LogoutClickListener? = null

    override fun initViewBinding(): DialogLogoutBinding =
        DialogLogoutBinding.inflate(layoutInflater)

    override fun initCancelable(canceledOnBack: Boolean, canceledOnTouchOutside: Boolean) {
        // The back key closes the dialog, but a touch outside does not.
        super.initCancelable(true, false)
    }

    override fun initView() {
        mViewBinding?.run {
            tvConfirm.setOnClickListener {
                // The listener runs before the dismiss. With no listener set, confirm just closes
                // the dialog.
                listener?.onConfirm()
                dismissAllowingStateLoss()
            }
            tvCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    //****************click listener********************
    interface LogoutClickListener {
        fun onConfirm()
    }

    fun setClickListener(listener: LogoutClickListener) {
        this.listener = listener
    }
}
