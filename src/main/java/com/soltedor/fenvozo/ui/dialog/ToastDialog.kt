/*
 * Shows a message in a toast-like dialog that does not dim the screen and closes on back press or
 * an outside touch. newInstance stores the message and the display options in the arguments, and
 * initView reads them back and sets the message text.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import android.view.Gravity
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.databinding.ViewSnackToastBinding

class ToastDialog : BaseDialog<ViewSnackToastBinding>() {

    companion object {
        /**
         * Defaults are a success style, a shown icon and bottom gravity, and all four values go
         * into the bundle under plain string keys.
         */
        fun newInstance(
            message: String,
            isSuccess: Boolean = true,
            needShowIcon: Boolean = true,
            gravity: Int = Gravity.BOTTOM
        ): ToastDialog {
            return ToastDialog().apply {
                arguments = Bundle().apply {
                    putString("message", message)
                    putBoolean("isSuccess", isSuccess)
                    putBoolean("needShowIcon", needShowIcon)
                    putInt("gravity", gravity)
                }
            }
        }
    }

    override fun initViewBinding(): ViewSnackToastBinding {
        return ViewSnackToastBinding.inflate(layoutInflater)
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        // Always cancelable both ways, whatever the caller passes.
        super.initCancelable(true, true)
    }

    override fun initDimAmount(dimAmount: Float) {
        // A dim amount of zero leaves the screen behind fully visible.
        super.initDimAmount(0f)
    }

    override fun initView() {
        mViewBinding?.let { binding ->
            arguments?.let { bundle ->
                val message = bundle.getString("message")
                val isSuccess = bundle.getBoolean("isSuccess")
                val needShowIcon = bundle.getBoolean("needShowIcon")
                val gravity = bundle.getInt("gravity")
                // If the key is missing, message is null and the text shows empty.
                binding.tvMessage.text = message
            }
        }
    }
}
