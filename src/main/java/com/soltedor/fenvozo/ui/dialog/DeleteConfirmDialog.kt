/*
 * Generic removal confirmation whose title comes from an optional string resource passed to the
 * constructor. Both cancel flags are forced to false. Cancel only dismisses, while remove calls
 * onConfirm on the listener and then dismisses.
 */
package com.soltedor.fenvozo.ui.dialog

import androidx.annotation.StringRes
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogDeleteConfirmBinding

class DeleteConfirmDialog(@StringRes private val titleResId: Int = 0) :
    BaseDialog<DialogDeleteConfirmBinding>() {
    private var deleteConfirmListener: DeleteConfirmListener? = null
    override fun initViewBinding(): DialogDeleteConfirmBinding {
        return DialogDeleteConfirmBinding.inflate(layoutInflater)
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        super.initCancelable(false, false)
    }

    override fun initView() {
        mViewBinding?.apply {
            // The default 0, or any non-positive id, falls back to the R.string.remove_comfirm
            // text, so DeleteConfirmDialog() with no argument shows that fallback title.
            if (titleResId > 0) {
                tvTitle.text = getString(titleResId)
            } else {
                tvTitle.text = getString(R.string.remove_comfirm)
            }
        }
        initListener()
    }

    private fun initListener() {
        mViewBinding?.apply {
            tvCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }

            // onConfirm runs before the dialog is dismissed; without a listener the button just
            // closes it.
            tvRemove.setOnClickListener {
                deleteConfirmListener?.onConfirm()
                dismissAllowingStateLoss()
            }
        }
    }

    fun setListener(listener: DeleteConfirmListener) {
        deleteConfirmListener = listener
    }

    interface DeleteConfirmListener {
        fun onConfirm()

        fun onCancel()
    }
}
