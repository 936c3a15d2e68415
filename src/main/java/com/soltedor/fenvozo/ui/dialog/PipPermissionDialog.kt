/*
 * Asks the user to enable picture-in-picture and can only be closed through its two buttons. Each
 * button dismisses the dialog, notifies the optional PipClickListener, then logs a CommonEvent
 * click code, and building the view logs a show event.
 */
package com.soltedor.fenvozo.ui.dialog

import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.databinding.DialogPipPermissionBinding
import com.soltedor.fenvozo.event.appevent.CommonEvent
import com.gyf.immersionbar.ImmersionBar

class PipPermissionDialog : BaseDialog<DialogPipPermissionBinding>() {

    private var mPipClickListener: PipClickListener? = null

    override fun initViewBinding(): DialogPipPermissionBinding {
        return DialogPipPermissionBinding.inflate(layoutInflater)
    }

    /**
     * Passes fixed values so that neither back press nor an outside touch cancels, which leaves
     * the user to pick a button.
     */
    override fun initCancelable(isCancelable: Boolean, isCanceledOutside: Boolean) {
        super.initCancelable(false, false)
    }

    override fun initView() {
        // The immersion bar set up here is released by ImmersionBar.destroy in onDestroy.
        ImmersionBar.with(this).init()
        mViewBinding?.apply {
            tvCancel.setOnClickListener {
                dismissAllowingStateLoss()
                mPipClickListener?.onLater()
                // Code 1 marks the later button, and tvOK logs 2.
                CommonEvent.pipEventClick(1)
            }
            tvOK.setOnClickListener {
                dismissAllowingStateLoss()
                mPipClickListener?.onOpen()
                CommonEvent.pipEventClick(2)
            }
        }
        CommonEvent.pipEventShow()
    }

    override fun onDestroy() {
        super.onDestroy()
        ImmersionBar.destroy(this)
    }

    fun setPipClickListener(listener: PipClickListener) {
        this.mPipClickListener = listener
    }

    interface PipClickListener {

        fun onLater()

        fun onOpen()
    }

    companion object {
        fun newInstance(): PipPermissionDialog {
            return PipPermissionDialog()
        }
    }
}
