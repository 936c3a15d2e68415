/*
 * Bottom sheet with one action button and a cancel button, where the handle type given to
 * newInstance chooses the action. Type 0 means delete and any other value means report, and the
 * same type picks both the button label and the ClickListener callback.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import android.view.Gravity
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogCommentHandleBinding

class CommentHandleBottomDialog() : BaseDialog<DialogCommentHandleBinding>() {
    private var mClickListener: ClickListener? = null

    private var mHandleType: Int = 0

    override fun initViewBinding(): DialogCommentHandleBinding {
        return DialogCommentHandleBinding.inflate(layoutInflater)
    }

    override fun initGravity(gravity: Int) {
        super.initGravity(Gravity.BOTTOM)
    }

    override fun initView() {
        arguments?.let {
            // getInt gives 0 when the key is absent, so a missing type falls back to delete.
            mHandleType = it.getInt(HANDLE_TYPE)
        }
        mViewBinding?.run {
            tvHandle.text =
                getStringContent(if (mHandleType == 0) R.string.delete_button else R.string.button_report)
            tvHandle.setOnClickListener {
                // The dismiss is requested before the callback runs; with no listener set, a tap
                // only closes the sheet.
                dismissAllowingStateLoss()
                if (mHandleType == 0) {
                    mClickListener?.onDelete()
                } else {
                    mClickListener?.onReport()
                }
            }
            tvCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    interface ClickListener {
        fun onDelete()
        fun onReport()
    }

    fun setListener(listener: ClickListener) {
        this.mClickListener = listener
    }

    companion object {
        private const val HANDLE_TYPE = "HANDLE_TYPE"

        fun newInstance(
            handleType: Int,
        ) = CommentHandleBottomDialog().apply {
            arguments = Bundle().apply {
                putInt(HANDLE_TYPE, handleType)
            }
        }
    }
}
