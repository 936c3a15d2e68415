/*
 * Asks the user to confirm a removal, showing a title and message taken from the fragment
 * arguments. Cancel only dismisses; Remove calls the listener registered through setListener and
 * then dismisses. The listener is cleared in onDestroyView.
 */
package com.soltedor.fenvozo.ugc.dialog

import android.os.Bundle
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.databinding.DialogDeleteBinding

class DeleteDialog: BaseDialog<DialogDeleteBinding>() {

    fun interface DeleteConfirmListener {
        fun onDelete()
    }

    private var deleteConfirmListener: DeleteConfirmListener? = null

    companion object {
        /**
         * Both texts are stored under the "title" and "content" keys that initView reads back.
         */
        fun newInstance(title: String, content: String): DeleteDialog {
            val fragment = DeleteDialog().apply {
                val args = Bundle()
                args.putString("title", title)
                args.putString("content", content)
                arguments = args
            }
            return fragment
        }
    }

    override fun initViewBinding(): DialogDeleteBinding {
        return DialogDeleteBinding.inflate(layoutInflater)
    }

    /**
     * Ignores the flags handed in and always passes false for both.
     */
    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        super.initCancelable(false, false)
    }

    override fun initView() {
        mViewBinding?.apply {
            tvTitle.text = arguments?.getString("title") ?: ""
            tvContent.text = arguments?.getString("content") ?: ""
            tvCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }

            tvRemove.setOnClickListener {
                // If no listener has been set, Remove simply closes the dialog.
                deleteConfirmListener?.onDelete()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so a destroyed view keeps no reference to the caller.
        deleteConfirmListener = null
    }

    fun setListener(listener: DeleteConfirmListener) {
        deleteConfirmListener = listener
    }
}
