/*
 * Shows the result of a lucky draw, with an optional bonus label, in one of two modes read from
 * the arguments. TYPE_NORMAL shows an okay button. Any other type shows an ad-play icon and a
 * watch-for-double label. Confirm hands the type back to the listener, so the caller decides what
 * happens next, such as playing an ad. The close button and onDismiss both notify the listener
 * through onDialogDismiss.
 */
package com.soltedor.fenvozo.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogLuckyDrawSuccessBinding
import com.soltedor.fenvozo.util.utils.Ltr2RtlTool

class LuckyDrawSuccessDialog : BaseDialog<DialogLuckyDrawSuccessBinding>() {
    private var dialogType: String = TYPE_NORMAL
    private var bonus: Int = 0
    private var listener: DrawClickListener? = null

    companion object {
        private const val KEY_DIALOG_TYPE = "key_dialog_type"
        const val TYPE_NORMAL = "type_normal"
        const val TYPE_AD = "type_ad"
        private const val KEY_BONUS = "bonus"

        fun newInstance(type: String, bonus: Int): LuckyDrawSuccessDialog {
            val fragment = LuckyDrawSuccessDialog()
            val args = Bundle()
            args.putString(KEY_DIALOG_TYPE, type)
            args.putInt(KEY_BONUS, bonus)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initViewBinding(): DialogLuckyDrawSuccessBinding {
        return DialogLuckyDrawSuccessBinding.inflate(layoutInflater)
    }

    override fun initCancelable(canceledOnBack: Boolean, canceledOnTouchOutside: Boolean) {
        super.initCancelable(true, false)
    }

    override fun initView() {
        arguments?.let {
            // A missing bonus reads as 0, which hides the bonus label below.
            bonus = it.getInt(KEY_BONUS)
            // Only a missing type falls back to normal. Any other string, not just TYPE_AD, takes
            // the ad branch.
            dialogType = it.getString(KEY_DIALOG_TYPE) ?: TYPE_NORMAL
        }
        mViewBinding?.let { binding ->
            if (dialogType == TYPE_NORMAL) {
                binding.ivAdPlay.visibility = View.GONE
                binding.tvConfirm.text = getString(R.string.okay)
            } else {
                binding.ivAdPlay.visibility = View.VISIBLE
                binding.tvConfirm.text = getString(R.string.watch_get_double_button)
            }
            binding.ivClose.setOnClickListener {
                dismissAllowingStateLoss()
                listener?.onDialogDismiss()
            }
            binding.clConfirm.setOnClickListener {
                dismissAllowingStateLoss()
                // Dismissal happens first. onDismiss therefore fires onDialogDismiss as well as
                // this onConfirm call.
                listener?.onConfirm(dialogType)
            }
            if (bonus > 0) {
                binding.tvBonusValue.visibility = View.VISIBLE
                // Example: bonus 50 is turned into text, formatted by Ltr2RtlTool.formatUnicode,
                // and prefixed with "+".
                binding.tvBonusValue.text = "+" + Ltr2RtlTool.formatUnicode(bonus.toString())
            } else {
                binding.tvBonusValue.visibility = View.GONE
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDialogDismiss()
    }

    //****************click listener********************
    interface DrawClickListener {
        fun onConfirm(dialogType: String)
        fun onDialogDismiss()
    }

    fun setListener(listener: DrawClickListener) {
        this.listener = listener
    }
}
