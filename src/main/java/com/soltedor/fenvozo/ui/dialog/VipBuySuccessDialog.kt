/*
 * Confirms a VIP purchase by showing the date from the "key_vip_date" argument in a formatted
 * string. The dialog cannot be cancelled and closes only through its confirm button.
 */
package com.soltedor.fenvozo.ui.dialog

import android.content.DialogInterface
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogVipBuySuccessBinding

class VipBuySuccessDialog : BaseDialog<DialogVipBuySuccessBinding>() {

    companion object {
        private const val KEY_VIP_DATE = "key_vip_date"
    }

    interface Listener {
        fun onDismissed()
        fun onWatchVip()
    }

    private var vipDate = ""

    private var listener: Listener? = null

    override fun initViewBinding(): DialogVipBuySuccessBinding {
        return DialogVipBuySuccessBinding.inflate(layoutInflater)
    }

    /**
     * Forces both flags to false, so neither back presses nor outside touches close the dialog.
     */
    override fun initCancelable(cancelable: Boolean, canceledOnTouchOutside: Boolean) {
        super.initCancelable(false, false)
    }

    override fun initView() {
        arguments?.let {
            // A missing date becomes an empty string, which is passed to the formatted text.
            vipDate = it.getString(KEY_VIP_DATE) ?: ""
        }

        mViewBinding?.apply {
            tvVipDate.setText(getString(R.string.text_vip_date, vipDate))
            tvConfirm.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

    }

    // The listener is not stored.
    fun setListener(listener: Listener) {
    }
}
