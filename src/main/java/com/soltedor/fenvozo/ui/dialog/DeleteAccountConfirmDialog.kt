/*
 * Confirmation step for account deletion, with both cancel flags forced to false whatever is
 * passed in. The cancel button only dismisses. The remove button notifies the listener given to
 * setListener and then dismisses.
 */
package com.soltedor.fenvozo.ui.dialog

import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.databinding.DialogDeleteAccountConfirmBinding

class DeleteAccountConfirmDialog : BaseDialog<DialogDeleteAccountConfirmBinding>() {
    /**
     * Optional; if setListener is never called, the remove button only dismisses.
     */
    private var deleteConfirmListener: DeleteAccountConfirmListener? = null
    override fun initViewBinding(): DialogDeleteAccountConfirmBinding {
        return DialogDeleteAccountConfirmBinding.inflate(layoutInflater)
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        super.initCancelable(false, false)
    }

    override fun initView() {
        initListener()
    }

    private fun initListener() {
        // mViewBinding is nullable, so the click handlers are attached only when a binding exists.
        mViewBinding?.apply {
            tvCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }

            tvRemove.setOnClickListener {
                deleteConfirmListener?.onDelete()
                dismissAllowingStateLoss()
            }
        }
    }

    fun setListener(listener: DeleteAccountConfirmListener) {
        deleteConfirmListener = listener
    }

    interface DeleteAccountConfirmListener {
        fun onDelete()

        fun onCancel()
    }
}
