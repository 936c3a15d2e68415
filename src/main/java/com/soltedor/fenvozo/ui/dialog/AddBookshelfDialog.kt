/*
 * A confirmation dialog with OK and Cancel buttons. Each button reports its choice to an optional
 * AddBookshelfBindingListener and then dismisses the dialog.
 */
package com.soltedor.fenvozo.ui.dialog

import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.databinding.DialogAddBookshelfBinding

class AddBookshelfDialog : BaseDialog<DialogAddBookshelfBinding>() {
    private var listener: AddBookshelfBindingListener? = null

    override fun initViewBinding(): DialogAddBookshelfBinding {
        return DialogAddBookshelfBinding.inflate(layoutInflater)
    }

    /**
     * Both flags are false, so neither the back key nor a tap outside closes the dialog; the user
     * closes it through the buttons.
     */
    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        super.initCancelable(false, false)
    }

    private fun initListener() {
        mViewBinding?.run {
            // The listener is called before dismissal; with no listener set, the click just closes
            // the dialog.
            tvCancel.setOnClickListener {
                listener?.onCancel()
                dismissAllowingStateLoss()
            }
            tvOK.setOnClickListener {
                listener?.onOK()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun initView() {
        initListener()
    }

    interface AddBookshelfBindingListener {
        fun onOK()

        fun onCancel()
    }

    /**
     * 监听器
     */
    fun setListener(listener: AddBookshelfBindingListener) {
        this.listener = listener
    }

    companion object {
        fun newInstance(): AddBookshelfDialog {
            return AddBookshelfDialog()
        }
    }
}
