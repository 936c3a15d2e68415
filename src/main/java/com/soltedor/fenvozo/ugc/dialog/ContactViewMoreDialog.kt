/*
 * Bottom-sheet dialog that shows a prompt with the site address and a close button; tapping the
 * info area copies that address to the clipboard, shows a copy-success toast and closes the
 * dialog.
 */
package com.soltedor.fenvozo.ugc.dialog

import android.os.Bundle
import android.view.Gravity
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogContactViewMoreBinding
import com.soltedor.fenvozo.util.ClipboardUtil
import com.soltedor.fenvozo.util.ToastUtils

class ContactViewMoreDialog: BaseDialog<DialogContactViewMoreBinding>(){

    companion object {
        fun newInstance() = ContactViewMoreDialog().also {
            it.arguments = Bundle()
        }
    }

    override fun initViewBinding(): DialogContactViewMoreBinding {
        return DialogContactViewMoreBinding.inflate(layoutInflater)
    }

    override fun initGravity(gravity: Int) {
        // The requested gravity is ignored; the dialog is always anchored at the bottom.
        super.initGravity(Gravity.BOTTOM)
    }

    override fun initView() {
        mViewBinding?.apply {
            tvInfo.text = "${getString(R.string.for_more_information_please_visit)}：https://www.videoapp.example"
            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
            infoArea.setOnClickListener {
                // The toast and the dismissal still run when context is null, in which case
                // nothing is copied.
                context?.let { ClipboardUtil.setInfo2Clipboard(it, "https://www.videoapp.example") }
                ToastUtils.show(getStringContent(R.string.copy_success))
                dismissAllowingStateLoss()
            }
        }
    }
}
