/*
 * A dialog that offers an extra bonus for watching a set number of ads, reading both numbers from
 * the arguments Bundle that newInstance builds. initView copies those numbers into fields, fills
 * the texts, then wires the two buttons. Each button calls the optional listener first and then
 * dismisses the dialog. The listener is cleared in onDestroyView, so the host has to set it again
 * for each new view.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogAdH5RewardBinding

class AdExtraRewardDialog : BaseDialog<DialogAdH5RewardBinding>() {

    /**
     * How many ads the button text asks for; stays 0 when the dialog has no arguments.
     */
    private var mNeedFinishNum = 0

    private var mRewardBonus = 0

    private var mOnAdExtraRewardListener: OnAdExtraRewardListener? = null

    override fun initViewBinding(): DialogAdH5RewardBinding {
        return DialogAdH5RewardBinding.inflate(layoutInflater)
    }

    private fun initListener() {
        mViewBinding?.apply {
            ivClose.setOnClickListener {
                mOnAdExtraRewardListener?.onClose()
                // dismissAllowingStateLoss lets the dialog close even after the host has saved its
                // instance state.
                dismissAllowingStateLoss()
            }

            llGo.setOnClickListener {
                mOnAdExtraRewardListener?.onClickGo()
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Both counts are formatted as plain strings, so mNeedFinishNum 3 puts "3" into the
     * claim-button text; returns null without touching any view when the binding is not set.
     */
    private fun notifyButton(): DialogAdH5RewardBinding? {
        return mViewBinding?.apply {
            tvReward.text = getStringContent(R.string.extra_bonus, mRewardBonus.toString())

            tvTips.text = getStringContent(R.string.watch_ad_get_bonus)

            tvButton.text = getStringContent(R.string.watch_ads_to_claim, mNeedFinishNum.toString())
        }
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        // Passes false for both flags whatever the caller asks, so the dialog is set up as neither
        // cancelable nor closed by an outside touch.
        super.initCancelable(false, false)
    }

    override fun initView() {
        // Without arguments the counts stay 0 and the texts are left unfilled, but the click
        // listeners below are still attached.
        arguments?.apply {
            mNeedFinishNum = getInt(KEY_NEED_FINISH_NUM)

            mRewardBonus = getInt(KEY_REWARD_BONUS)

            notifyButton()
        }

        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        mOnAdExtraRewardListener = null
    }

    fun setOnAdExtraRewardListener(onAdH5RewardListener: OnAdExtraRewardListener){
        mOnAdExtraRewardListener = onAdH5RewardListener
    }

    companion object {
        private const val KEY_NEED_FINISH_NUM = "key_need_finish_num"

        private const val KEY_REWARD_BONUS = "key_reward_bonus"

        /**
         * Because the counts travel in the fragment arguments, they are restored when the system
         * recreates the dialog.
         */
        fun newInstance(
            finishNum: Int,
            rewardBonus: Int,
        ): AdExtraRewardDialog {
            return AdExtraRewardDialog().apply {
                arguments = Bundle().apply {
                    putInt(KEY_NEED_FINISH_NUM, finishNum)
                    putInt(KEY_REWARD_BONUS, rewardBonus)
                }
            }
        }
    }

    interface OnAdExtraRewardListener{

        fun onClickGo()

        fun onClose()

    }
}
