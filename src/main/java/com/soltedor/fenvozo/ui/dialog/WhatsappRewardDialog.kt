/*
 * Shows a popup, closable only by its buttons, with a reward amount. Close notifies an optional
 * listener and confirm calls WhatsappTool.jumpBrowser. Both dismiss the dialog and log a click
 * through SalesSchemeUtils under the whatsapp_popup screen.
 */
package com.soltedor.fenvozo.ui.dialog

import android.widget.TextView
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.databinding.DialogWhatsappRewardBinding
import com.soltedor.fenvozo.util.SalesSchemeUtils
import com.soltedor.fenvozo.util.utils.Ltr2RtlTool
import com.soltedor.fenvozo.util.utils.WhatsappTool

class WhatsappRewardDialog : BaseDialog<DialogWhatsappRewardBinding>() {

    /**
     * Set only through setOnWhatsappListener and cleared in onDestroyView, so a close tap before
     * it is set notifies nobody.
     */
    private var mOnWhatsappListener: OnWhatsappListener? = null

    override fun initViewBinding(): DialogWhatsappRewardBinding {
        return DialogWhatsappRewardBinding.inflate(layoutInflater)
    }

    private fun initListener() {
        mViewBinding?.apply {
            ivClose.setOnClickListener {
                // Only the close path notifies the listener, and it does so before dismissing; the
                // confirm path gives no callback.
                mOnWhatsappListener?.onClose()
                dismissAllowingStateLoss()
                SalesSchemeUtils.scenePromotionalPopupClick(
                    viewScreen = "whatsapp_popup",
                    clickTarget = "cancel",
                    clickTargetType = "button"
                )
            }

            tvOk.setOnClickListener {
                dismissAllowingStateLoss()
                WhatsappTool.jumpBrowser(requireContext(), 3)
                SalesSchemeUtils.scenePromotionalPopupClick(
                    viewScreen = "whatsapp_popup",
                    clickTarget = "get",
                    clickTargetType = "button"
                )
            }
        }
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        // Ignores the requested flags and always passes false, false, so back presses and outside
        // taps never close the dialog.
        super.initCancelable(false, false)
    }

    override fun initView() {
        mViewBinding?.tvReward?.text =
            "+" + Ltr2RtlTool.formatUnicode(WhatsappTool.getReward(1))
        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Saving runs whenever the view is destroyed, whichever button closed the dialog.
        SalesSchemeUtils.saveData()
        mOnWhatsappListener = null
    }

    fun setOnWhatsappListener(onWhatsappListener: OnWhatsappListener) {
        this.mOnWhatsappListener = onWhatsappListener
    }

    interface OnWhatsappListener {
        fun onClose()
    }
}
