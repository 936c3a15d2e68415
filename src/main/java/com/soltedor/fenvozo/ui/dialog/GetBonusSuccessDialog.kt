/*
 * A dialog fragment that reports a granted coin amount and, when it is positive, an extra bonus
 * amount. newInstance packs both integers into the fragment arguments under the keys that initView
 * later reads, so a dialog created without those arguments shows 0 coins and no bonus line. The
 * confirm button dismisses with state loss allowed.
 */
package com.soltedor.fenvozo.ui.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.base.util.AppUtils
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogGetBonusSuccessBinding

class GetBonusSuccessDialog : BaseDialog<DialogGetBonusSuccessBinding>() {
    private var listener: GetBonusSuccessListener? = null
    private var coins = 0
    private var bonus = 0
    private var mRoteAnimator: ObjectAnimator? = null

    override fun initViewBinding(): DialogGetBonusSuccessBinding {
        return DialogGetBonusSuccessBinding.inflate(layoutInflater)
    }

    /**
     * 旋转动画
     */
    private fun roteAnimator(view: ImageView) {
        // One full turn every 3000 ms at constant speed, repeating until the animator is cancelled
        // in onDestroy.
        mRoteAnimator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f)
        mRoteAnimator?.duration = 3000
        mRoteAnimator?.interpolator = LinearInterpolator()
        mRoteAnimator?.repeatCount = ValueAnimator.INFINITE
        mRoteAnimator?.start()
    }

    override fun initCancelable(cancelable: Boolean, outsideCancelable: Boolean) {
        // Passes true and false whatever the caller asks, so the dialog is cancelable but not by a
        // touch outside it.
        super.initCancelable(true, false)
    }

    override fun initView() {
        arguments?.let {
            // These literals match KEY_COINS and KEY_BONUS used by newInstance; getInt yields 0
            // for a missing key.
            coins = it.getInt("coins")
            bonus = it.getInt("bonus")
        }
        mViewBinding?.let {
            it.tvConfirm.setOnClickListener { dismissAllowingStateLoss() }
            it.tvCoinValue.text = getString(R.string.get_bonus_coin_value, coins.toString())
            // A zero or negative bonus hides the line; a bonus of 50 shows "+50" after toRtlText,
            // followed by the coins label.
            if (bonus > 0){
                it.tvBonusValue.visibility = View.VISIBLE
                val bonusStr = AppUtils.toRtlText(bonus.toString())
                it.tvBonusValue.text = "+$bonusStr ${getString(R.string.video_flex_coins)}"
            } else {
                it.tvBonusValue.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Needed because the repeat count is INFINITE, so a started rotation would otherwise keep
        // running.
        mRoteAnimator?.cancel()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

    }

    fun setListener(listener: GetBonusSuccessListener) {
    }

    interface GetBonusSuccessListener

    companion object {

        private const val KEY_COINS = "coins"
        private const val KEY_BONUS = "bonus"

        fun newInstance(coins: Int, bonus:Int): GetBonusSuccessDialog {
            val fragment = GetBonusSuccessDialog()
            val bundle = Bundle()
            bundle.putInt(KEY_COINS, coins)
            bundle.putInt(KEY_BONUS, bonus)
            fragment.arguments = bundle
            return fragment
        }
    }
}
