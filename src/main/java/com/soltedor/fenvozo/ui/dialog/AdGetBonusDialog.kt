/*
 * A dialog that lets the user unlock paid content with bonus earned from rewarded ads, showing the
 * cover, the price, the user's coin and bonus balance, the reward per ad and how many ads have
 * been watched today. initView reads the setup from the arguments, and initData seeds the bonus
 * from the stored user info. The ad-unlock and more-rewards buttons only notify the listener; the
 * host is expected to call updateData after each rewarded ad. updateData adds the reward locally
 * and then either hands over to auto-unlock once the bonus covers the price or closes the dialog
 * when no further ads can help.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogAdGetBonusBinding
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.UserUtil

class AdGetBonusDialog : BaseDialog<DialogAdGetBonusBinding>() {

    private var maxAdUnlockNum = 0
    /**
     * Ads already watched today; updateData raises it by one per call.
     */
    private var hasAdUnlockNum = 0
    private var needPrice = 0
    private var coverUrl: String = ""
    private var adReward = 0
    /**
     * Starts from the stored user bonus and is then only raised locally, never read back from
     * UserUtil.
     */
    private var mCurrBonus = 0
    private var adListener: AdGetBonusListener? = null

    override fun initViewBinding(): DialogAdGetBonusBinding {
        return DialogAdGetBonusBinding.inflate(layoutInflater)
    }

    private fun initData() {
        mViewBinding?.apply {
            GlideUtils.loadImg(coverUrl, ivCover)
            tvPrice.text = getString(R.string.price) + "："
            tvPriceValue.text = needPrice.toString()
            tvBalance.text = getString(R.string.balance) + "："
            val userInfo = UserUtil.getUserInfo()
            tvCoinValue.text = userInfo.coin.toString()
            mCurrBonus = userInfo.bonus
            tvBonusValue.text = mCurrBonus.toString()
            tvWatchAdUnlock.text = getString(R.string.player_reward_ad, adReward.toString())
            // With hasAdUnlockNum 2 and maxAdUnlockNum 5 the suffix reads " (2/5)".
            tvTodayWatchNum.text =
                getString(R.string.player_reward_reset) + " ($hasAdUnlockNum/$maxAdUnlockNum)"
        }
    }

    private fun initListener() {
        mViewBinding?.apply {
            // Only the close button dismisses; the other two keep the dialog open so updateData
            // can refresh it afterwards.
            ivClose.setOnClickListener { adListener?.onCloseClick();dismissAllowingStateLoss() }
            clAdUnLock.setOnClickListener { adListener?.onAdUnlockClick() }
            llMoreRewards.setOnClickListener { adListener?.onMoreRewardClick() }
        }
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        // Passes false for both flags regardless of the request, so the dialog is set up as
        // neither cancelable nor closed by an outside touch.
        super.initCancelable(false, false)
    }

    override fun initView() {
        arguments?.apply {
            maxAdUnlockNum = getInt(MAX_AD_NUM)
            hasAdUnlockNum = getInt(HAS_AD_NUM)
            needPrice = getInt(UNLOCK_SECTION_NEED_PRICE)
            // A missing cover URL becomes an empty string.
            coverUrl = getString(COVER_URL) ?: ""
            adReward = getInt(AD_REWARD)
            initData()
        }
        initListener()
    }


    fun setListener(listener: AdGetBonusListener) {
        adListener = listener
    }

    /**
     * Does nothing, not even count the bonus, when the binding is null. Example: needPrice 30,
     * bonus at 20, reward 10 gives 30, which meets the price, so onAutoUnlock fires; with reward 5
     * the bonus is 25, and if the watch count then reaches the limit, as with 4 going to 5 of 5,
     * the close path runs.
     */
    fun updateData(bonus: Int, nextReward: Int) {
        mViewBinding?.apply {
            mCurrBonus += bonus
            hasAdUnlockNum += 1
            tvBonusValue.text = mCurrBonus.toString()
            tvWatchAdUnlock.text = getString(R.string.player_reward_ad, nextReward.toString())
            tvTodayWatchNum.text =
                getString(R.string.player_reward_reset) + " ($hasAdUnlockNum/$maxAdUnlockNum)"
            // The auto-unlock preference defaults to true when the key has never been written.
            val isAutoUnlock = MMKVUtil.decodeBoolean("flex_auto_unlock", true)
            if (mCurrBonus >= needPrice) {
                // Dismissal comes before the callback, so the host reacts with this dialog already
                // closing.
                dismissAllowingStateLoss()
                adListener?.onAutoUnlock(isAutoUnlock)
            } else {
                // No more ads available today or no further reward: close the dialog
                if (hasAdUnlockNum >= maxAdUnlockNum || nextReward == 0) {
                    dismissAllowingStateLoss()
                    adListener?.onCloseClick()
                }
            }
        }
    }

    companion object {
        private const val MAX_AD_NUM = "max_ad_num"
        private const val HAS_AD_NUM = "has_ad_num"
        private const val UNLOCK_SECTION_NEED_PRICE = "unlock_section_need_price"
        private const val COVER_URL = "cover_url"
        private const val AD_REWARD = "ad_reward"
        /**
         * Values go into the arguments Bundle so they are restored if the dialog is recreated.
         */
        fun newInstance(
            maxAdUnlockNum: Int,
            hasAdUnlockNum: Int,
            needPrice: Int,
            coverUrl: String,
            adReward: Int,
        ): AdGetBonusDialog {
            return AdGetBonusDialog().apply {
                arguments = Bundle().apply {
                    putInt(MAX_AD_NUM, maxAdUnlockNum)
                    putInt(HAS_AD_NUM, hasAdUnlockNum)
                    putInt(UNLOCK_SECTION_NEED_PRICE, needPrice)
                    putString(COVER_URL, coverUrl)
                    putInt(AD_REWARD, adReward)
                }
            }
        }
    }

    interface AdGetBonusListener {
        fun onCloseClick()
        fun onAdUnlockClick()
        fun onMoreRewardClick()
        fun onAutoUnlock(isAutoUnlock: Boolean)
    }
}
