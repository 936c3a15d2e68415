/*
 * Shows a text passed at creation in a bottom-anchored dialog with a close button. newInstance
 * stores the text in the arguments and initView copies it into tvContent.
 */
package com.soltedor.fenvozo.ugc.dialog

import android.os.Bundle
import android.view.Gravity
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.databinding.DialogDetailContentBinding

class DetailContentDialog : BaseDialog<DialogDetailContentBinding>() {

    companion object {
        fun newInstance(desc: String?): DetailContentDialog {
            val fragment = DetailContentDialog().apply {
                val args = Bundle()
                // A null desc is stored as an empty string.
                args.putString("desc", desc.orEmpty())
                arguments = args
            }
            return fragment
        }
    }

    override fun initViewBinding(): DialogDetailContentBinding {
        return DialogDetailContentBinding.inflate(layoutInflater)
    }

    override fun initGravity(gravity: Int) {
        // Ignores the gravity handed in and always uses Gravity.BOTTOM.
        super.initGravity(Gravity.BOTTOM)
    }

    override fun initView() {
        mViewBinding?.apply {
            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
            // orEmpty also covers a dialog created without arguments.
            tvContent.text = arguments?.getString("desc").orEmpty()
        }
    }
}
