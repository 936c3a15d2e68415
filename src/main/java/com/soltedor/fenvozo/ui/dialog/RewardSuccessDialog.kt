/*
 * Shows a reward-success dialog whose data arrives only through the arguments Bundle written by
 * newInstance. initView reads the four values and passes them to initData, which binds the coin
 * text, the action text and the click handlers. The isAd and isEnd flags choose both the action
 * label and which OnWatchAdListener method the action button calls. The close icon only dismisses.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import android.view.View
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.base.ext.clickNoRepeat
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogRewardSuccessBinding
import com.soltedor.fenvozo.util.utils.Ltr2RtlTool

class RewardSuccessDialog : BaseDialog<DialogRewardSuccessBinding>() {

    /**
     * This is the only target of action clicks. If it is not set, the action button just
     * dismisses.
     */
    private var mOnWatchAdListener: OnWatchAdListener? = null

    interface OnWatchAdListener {
        fun onWatchAd()

        fun onKeepWatching()
    }

    override fun initViewBinding(): DialogRewardSuccessBinding =
        DialogRewardSuccessBinding.inflate(layoutInflater)

    /**
     * The flags passed in are ignored. The back button always cancels, and a touch outside never
     * does.
     */
    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        super.initCancelable(true, false)
    }

    override fun initView() {
        // Without arguments, initData never runs, so the texts and click handlers are left
        // unbound.
        arguments?.let {
            val updateData = it.getString(KEY_UPDATE_DATA) ?: ""
            val adData = it.getString(KEY_AD_DATA) ?: ""
            val isAd = it.getBoolean(KEY_IS_AD)
            val isEnd = it.getBoolean(KEY_IS_END)
            initData(updateData, adData, isAd, isEnd)
        }
    }

    private fun initData(updateData: String, adData: String, isAd: Boolean, isEnd: Boolean) {
        mViewBinding?.apply {
            // The dialog dismisses before the callback runs. isAd takes precedence, and when isEnd
            // is true without isAd no callback runs.
            llAction.clickNoRepeat {
                dismissAllowingStateLoss()
                if (isAd) {
                    mOnWatchAdListener?.onWatchAd()
                } else if (!isEnd) {
                    mOnWatchAdListener?.onKeepWatching()
                }
            }
            ivClose.clickNoRepeat {
                dismissAllowingStateLoss()
            }
            tvCoin.text = "+${Ltr2RtlTool.formatUnicode(updateData)}"
            // For example, isAd with adData "20" shows "+" plus formatUnicode("20"), then a space
            // and the bonus string. Otherwise the logo is hidden and adData fills either the
            // tomorrow message or the watch-more message.
            if (isAd) {
                tvAction.text = "+${Ltr2RtlTool.formatUnicode(adData)} ${getStringContent(R.string.bonus)}"
            } else if (isEnd) {
                ivActionLogo.visibility = View.GONE
                tvAction.text = getStringContent(R.string.watch_tomorrow_get_bonus, adData)
            } else {
                ivActionLogo.visibility = View.GONE
                tvAction.text = getStringContent(R.string.watch_more_get_bonus, adData)
            }
        }
    }

    fun setOnWatchAdListener(onWatchAdListener: OnWatchAdListener) {
        mOnWatchAdListener = onWatchAdListener
    }

    companion object {
        private const val KEY_UPDATE_DATA = "update_data"
        private const val KEY_AD_DATA = "ad_data"
        private const val KEY_IS_AD = "is_ad"
        private const val KEY_IS_END = "is_end"

        /**
         * A null value is stored as null, and initView reads it back as "".
         */
        fun newInstance(
            value: String? = "",
            adValue: String? = "",
            isAd: Boolean = false,
            isEnd: Boolean = false
        ): RewardSuccessDialog {
            val fragment = RewardSuccessDialog()
            val args = Bundle().apply {
                putString(KEY_UPDATE_DATA, value)
                putString(KEY_AD_DATA, adValue)
                putBoolean(KEY_IS_AD, isAd)
                putBoolean(KEY_IS_END, isEnd)
            }
            fragment.arguments = args
            return fragment
        }
    }

}
