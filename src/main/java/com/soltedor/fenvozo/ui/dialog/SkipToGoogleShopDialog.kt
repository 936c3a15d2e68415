/*
 * Shows a non-cancelable prompt that sends the user to the store. Opening it logs nsg_popup_show
 * and sets DialogPriorityUtils.isShowEvaluateDialog to true until its view is destroyed. The OK
 * button calls the listener, logs nsg_click_to_store and dismisses; the close icon only dismisses.
 */
package com.soltedor.fenvozo.ui.dialog

import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.databinding.DialogSkipToGoogleShopBinding
import com.soltedor.fenvozo.util.DialogPriorityUtils
import com.soltedor.fenvozo.util.utils.FireBaseAnalyticsTool

class SkipToGoogleShopDialog : BaseDialog<DialogSkipToGoogleShopBinding>() {

    override fun initViewBinding(): DialogSkipToGoogleShopBinding {
        return DialogSkipToGoogleShopBinding.inflate(layoutInflater)
    }

    private var dialogClickListener: DialogClickListener? = null

    private fun initListener() {
        mViewBinding?.apply {
            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
            tvOk.setOnClickListener {
                dialogClickListener?.onSkip2GoogleShop()
                FireBaseAnalyticsTool.logEvent("nsg_click_to_store")
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Forwards false for both flags, whatever values the caller passes in.
     */
    override fun initCancelable(
        isCancelable: Boolean,
        isCanceledOnTouchOutside: Boolean,
    ) {
        super.initCancelable(false, false)
    }

    override fun initView() {
        initListener()
        FireBaseAnalyticsTool.logEvent("nsg_popup_show")
        // This flag lives in the shared DialogPriorityUtils and is reset in onDestroyView, so it
        // is true only while this dialog's view exists.
        DialogPriorityUtils.isShowEvaluateDialog = true

    }

    override fun onDestroyView() {
        super.onDestroyView()
        DialogPriorityUtils.isShowEvaluateDialog = false
    }

    fun setListener(listener: DialogClickListener) {
        dialogClickListener = listener
    }

    interface DialogClickListener {
        fun onSkip2GoogleShop()
    }
}
