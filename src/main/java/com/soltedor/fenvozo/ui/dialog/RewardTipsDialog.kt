/*
 * Shows a reward notice with a "+"-prefixed coin amount and a bonus-expiry reminder. newInstance
 * stores both values as strings in the arguments Bundle, initView reads them back, and initData
 * fills the texts and makes both the confirm and the close button dismiss the dialog.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.base.ext.clickNoRepeat
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogRewardTipsBinding
import com.soltedor.fenvozo.util.utils.Ltr2RtlTool

class RewardTipsDialog : BaseDialog<DialogRewardTipsBinding>() {

    companion object {
        private const val KEY_UPDATE_DATA = "update_data"
        private const val KEY_AD_DATA = "ad_data"

        /**
         * The defaults "0" and "5" apply only when an argument is omitted; an explicit null is
         * stored as is and replaced later by the fallbacks in initData.
         */
        fun newInstance(coinData: String? = "0", adData: String? = "5"): RewardTipsDialog {
            val dialog = RewardTipsDialog()
            val bundle = Bundle()
            bundle.putString(KEY_UPDATE_DATA, coinData)
            bundle.putString(KEY_AD_DATA, adData)
            dialog.arguments = bundle
            return dialog
        }

    }

    override fun initViewBinding(): DialogRewardTipsBinding {
        return DialogRewardTipsBinding.inflate(layoutInflater)
    }

    private fun initData(updateData: String?, adData: String?) {
        mViewBinding?.apply {
            tvConfirm.clickNoRepeat {
                dismissAllowingStateLoss()
            }
            ivClose.clickNoRepeat {
                dismissAllowingStateLoss()
            }
            // A null or empty amount falls back to "0", so an empty string shows as "+" followed
            // by the formatted "0" instead of a bare "+".
            if (updateData.isNullOrEmpty()) {
                tvCoin.text = "+" + Ltr2RtlTool.formatUnicode("0")
            }else{
                tvCoin.text = "+" + Ltr2RtlTool.formatUnicode(updateData)
            }

            // A null or empty value falls back to "5", the same value as the newInstance default,
            // before it fills the reminder resource's placeholder.
            if (adData.isNullOrEmpty()) {
                tvExpire.text =
                    context?.getString(R.string.bonus_expiration_time_reminder, "5")
            } else {
                tvExpire.text =
                    context?.getString(R.string.bonus_expiration_time_reminder, adData)
            }
        }
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        // The flags passed in are ignored: back can cancel the dialog, but a touch outside cannot.
        super.initCancelable(true, false)
    }

    override fun initView() {
        // Without arguments, initData never runs, so no click handlers are attached and the texts
        // stay as the layout defines them.
        arguments?.let { data ->
            initData(data.getString(KEY_UPDATE_DATA), data.getString(KEY_AD_DATA))
        }
    }

}
