/*
 * Bottom dialog that shows one string passed through newInstance and lets the user copy it.
 * initView reads the string once into mUrl and shows it in tvInfo. Tapping infoArea puts it on the
 * clipboard through ClipboardUtil and shows a copy-success toast.
 */
package com.soltedor.fenvozo.ugc.dialog

import android.os.Bundle
import android.view.Gravity
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogAuthorFeedbackBinding
import com.soltedor.fenvozo.util.ClipboardUtil
import com.soltedor.fenvozo.util.ToastUtils

class AuthorFeedbackDialog : BaseDialog<DialogAuthorFeedbackBinding>() {

    /**
     * Stays empty when no value was passed, which turns the copy tap into a no-op.
     */
    private var mUrl: String = ""

    override fun initViewBinding(): DialogAuthorFeedbackBinding {
        return DialogAuthorFeedbackBinding.inflate(layoutInflater)
    }

    override fun initGravity(gravity: Int) {
        super.initGravity(Gravity.BOTTOM)
    }

    override fun initView() {
        val binding = mViewBinding ?: return
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        arguments?.let {
            // A null value stored by newInstance reads back as null and becomes an empty string
            // here.
            mUrl = it.getString(VALUE1) ?: ""
            binding.tvInfo.text = mUrl
        }

        binding.infoArea.setOnClickListener {
            if (mUrl.isEmpty()) {
                return@setOnClickListener
            }
            context?.let { ctx ->
                ClipboardUtil.setInfo2Clipboard(
                    ctx,
                    mUrl
                )
            }
            ToastUtils.show(getStringContent(R.string.copy_success))
        }
    }

    companion object {
        private const val VALUE1 = "value1"
        fun newInstance(
            value1: String?,
        ): AuthorFeedbackDialog {
            val args = Bundle()
            args.putString(VALUE1, value1)
            val fragment = AuthorFeedbackDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
