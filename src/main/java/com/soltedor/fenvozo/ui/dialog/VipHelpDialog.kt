/*
 * Shows a help dialog whose two buttons both close it, and it can be cancelled by back press but
 * not by an outside touch.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.databinding.DialogVipHelpBinding

class VipHelpDialog: BaseDialog<DialogVipHelpBinding>() {

    companion object {
        fun newInstance(): VipHelpDialog {
            return VipHelpDialog().apply {
                arguments = Bundle()
            }
        }
    }

    override fun initViewBinding(): DialogVipHelpBinding {
        return DialogVipHelpBinding.inflate(layoutInflater)
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        // Overrides the caller: back press may cancel, but outside touches never do.
        super.initCancelable(true, false)
    }

    override fun initView() {
        // There is no listener, so both clicks only dismiss the dialog.
        mViewBinding?.apply {
            tvGotIt.setOnClickListener {
                dismissAllowingStateLoss()
            }

            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }
}
