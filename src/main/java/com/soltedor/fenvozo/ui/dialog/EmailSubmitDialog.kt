/*
 * Shows a dialog that collects an email address, checks it and passes valid input to a listener
 * set by the caller. The caller creates it with newInstance, registers a listener with setListener
 * and then shows it. Tapping save reads the field and validates it with VerificationUtil. An
 * invalid address shows an error toast, and a valid one goes to onSubmit.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogSalesEmailRewardBinding
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.VerificationUtil

class EmailSubmitDialog: BaseDialog<DialogSalesEmailRewardBinding>() {

    /**
     * Stays null until setListener is called, so a valid email is dropped silently if no listener
     * is set.
     */
    private var listener:EmailListener? = null

    companion object{
        fun newInstance(): EmailSubmitDialog {
            val dialog = EmailSubmitDialog()
            val args = Bundle()
            dialog.arguments = args
            return dialog
        }
    }

    override fun initViewBinding(): DialogSalesEmailRewardBinding {
        return DialogSalesEmailRewardBinding.inflate(layoutInflater)
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        // Ignores the values passed in, so the back key can cancel the dialog but a touch outside
        // it cannot.
        super.initCancelable(true, false)
    }

    override fun initView() {
        mViewBinding?.apply {
            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }

            tvSave.setOnClickListener {
                val email = etInput.text.toString()
                if(!VerificationUtil().isEmail(email)){
                    ToastUtils.showByCustomView(getStringContent(R.string.format_error), false)
                    return@setOnClickListener
                }
                // The dialog does not close itself after a valid submit, so the listener must
                // dismiss it.
                listener?.onSubmit(email)
            }
        }
    }

    fun setListener(listener:EmailListener){
        this.listener = listener
    }

    interface EmailListener{
        //after success submit
        fun onSubmit(email: String)
    }
}
