/*
 * Shows the dialog for an order that could not be verified, in one of three variants chosen by a
 * type string passed through newInstance. initViewBinding reads that type to fill in the
 * description and the button labels. initView reads it again to decide what each button reports to
 * the ClickListener. Every button tap ends by dismissing the dialog.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import android.view.View
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogReconsumeBinding
import com.soltedor.fenvozo.navigation.NavigationHelper

class ReConsumeDialog : BaseDialog<DialogReconsumeBinding>() {

    companion object {

        /**
         * Only these three type strings select a variant. Any other string leaves the layout's own
         * texts in place.
         */
        const val KEY_DIALOG_TYPE = "dialog_type"
        const val KEY_TYPE_RE_CONSUME_OR_TRY_LATER = "type_re_consume_or_try_later"
        const val KEY_TYPE_CONTACT_US = "type_contact_us"
        const val KEY_TYPE_RE_CONSUME = "type_re_consume"

        fun newInstance(type: String): ReConsumeDialog {
            val dialog = ReConsumeDialog()
            val args = Bundle()
            args.putString(KEY_DIALOG_TYPE, type)
            dialog.arguments = args
            return dialog
        }
    }

    private var listener: ClickListener? = null

    interface ClickListener {
        fun onReConsume()
        fun onCancel()
    }

    fun setListener(listener: ClickListener) {
        this.listener = listener
    }

    /**
     * This is used when the arguments are missing or carry no type.
     */
    private var dialogType = KEY_TYPE_RE_CONSUME

    override fun initViewBinding(): DialogReconsumeBinding {
        val viewBinding = DialogReconsumeBinding.inflate(layoutInflater)
        arguments?.let {
            // Bundle.getString returns the default when the key is absent or mapped to null.
            dialogType = it.getString(KEY_DIALOG_TYPE, KEY_TYPE_RE_CONSUME)
        }

        // A string that matches no branch changes nothing, so the layout's defaults stay visible.
        if (dialogType.isNotEmpty()) {
            when (dialogType) {
                // This variant shows two buttons, and both first-button variants call onReConsume.
                KEY_TYPE_RE_CONSUME_OR_TRY_LATER -> {
                    viewBinding.apply {
                        tvDesc.text = getString(R.string.ont_dialog_cont_2, "Google Pay")
                        tvFirst.text = getString(R.string.keep_waiting)
                        tvSecond.text = getString(R.string.try_again_later)
                        tvSecond.visibility = View.VISIBLE
                    }
                }

                // Here the first button only calls onCancel, and the second opens feedback.
                KEY_TYPE_CONTACT_US -> {
                    viewBinding.apply {
                        tvDesc.text = getString(R.string.ont_dialog_cont_3, "Google Pay")
                        tvFirst.text = getString(R.string.okay)
                        tvSecond.text = getString(R.string.contact_us)
                        tvSecond.visibility = View.VISIBLE
                    }
                }

                // A single-button variant: tvSecond is hidden, so only tvFirst can be tapped.
                KEY_TYPE_RE_CONSUME -> {
                    viewBinding.apply {
                        tvDesc.text = getString(R.string.ont_dialog_cont_1, "Google Pay")
                        tvFirst.text = getString(R.string.keep_waiting)
                        tvSecond.visibility = View.GONE
                    }
                }
            }
        }

        viewBinding.tvTitle.invalidate()
        viewBinding.tvDesc.invalidate()
        return viewBinding
    }

    override fun initCancelable(cancelable: Boolean, canceledOnTouchOutside: Boolean) {
        // Back can cancel the dialog but an outside touch cannot. Cancelling with back calls
        // neither listener method.
        super.initCancelable(true, false)
    }

    override fun initView() {
        arguments?.let {
            // Read again here so the click handlers below branch on the value from the arguments,
            // with the same default.
            dialogType = it.getString(KEY_DIALOG_TYPE, KEY_TYPE_RE_CONSUME)
        }
        mViewBinding?.apply {
            tvTitle.text = getString(R.string.order_not_verified)
            tvFirst.setOnClickListener {
                // The contact-us variant's first button reports onCancel instead of onReConsume.
                if (dialogType == KEY_TYPE_RE_CONSUME || dialogType == KEY_TYPE_RE_CONSUME_OR_TRY_LATER) {
                    listener?.onReConsume()
                } else {
                    listener?.onCancel()
                }
                dismissAllowingStateLoss()
            }
            tvSecond.setOnClickListener {
                // Only the contact-us variant opens feedback, but every variant calls onCancel
                // after it.
                if (dialogType == KEY_TYPE_CONTACT_US) NavigationHelper.openFeedback(requireActivity())
                listener?.onCancel()
                dismissAllowingStateLoss()
            }
        }
    }
}
