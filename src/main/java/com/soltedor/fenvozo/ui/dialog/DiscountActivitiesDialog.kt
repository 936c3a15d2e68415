/*
 * Promotion dialog with a recharge button and a close icon, each forwarding to the
 * DiscountListener. Neither click dismisses the dialog, so the listener must close it. The cancel
 * override passes true for cancelable and false for outside touch.
 */
package com.soltedor.fenvozo.ui.dialog

import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.databinding.DialogDiscountActivitiesBinding

class DiscountActivitiesDialog : BaseDialog<DialogDiscountActivitiesBinding>() {
    private var discountListener: DiscountListener? = null
    override fun initViewBinding(): DialogDiscountActivitiesBinding {
        return DialogDiscountActivitiesBinding.inflate(layoutInflater)
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        super.initCancelable(true, false)
    }

    override fun initView() {
        initListener()
    }

    private fun initListener() {
        mViewBinding?.apply {
            tvRechargeNow.setOnClickListener {
                discountListener?.onRechargeNow()
            }

            // The close icon does not dismiss the dialog itself; with no listener set, tapping it
            // does nothing.
            ivClose.setOnClickListener {
                discountListener?.onDismissDiscount()
            }
        }
    }

    fun setListener(listener: DiscountListener) {
        discountListener = listener
    }

    interface DiscountListener {
        fun onRechargeNow()

        fun onDismissDiscount()
    }
}
