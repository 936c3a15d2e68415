/*
 * Confirms a recharge by showing the coins gained, an optional bonus line and an endlessly
 * rotating sun image. The amounts come from the fragment arguments written by newInstance. The
 * close and confirm buttons both call onConfirm and then dismiss. onDismiss calls onDialogDismiss
 * on every dismissal, so a button tap produces onConfirm followed by onDialogDismiss, while a back
 * press produces only onDialogDismiss.
 */
package com.soltedor.fenvozo.ui.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogRechargeSuccessBinding
import com.soltedor.fenvozo.util.utils.Ltr2RtlTool

class RechargeSuccessDialog : BaseDialog<DialogRechargeSuccessBinding>() {

    private var listener: RechargeListener? = null
    private var coins: Int = 0
    private var bonus: Int = 0
    /**
     * Created in roteAnimator and cancelled in onDestroy; it repeats forever, so it runs until
     * that cancel.
     */
    private var mRoteAnimator: ObjectAnimator? = null

    companion object {
        private const val KEY_COINS = "coins"
        private const val KEY_BONUS = "bonus"

        /**
         * The amounts are read back in initView; a missing key reads as 0.
         */
        fun newInstance(coins: Int, bonus: Int): RechargeSuccessDialog {
            return RechargeSuccessDialog().apply {
                arguments = Bundle().apply {
                    putInt(KEY_COINS, coins)
                    putInt(KEY_BONUS, bonus)
                }
            }
        }
    }

    override fun initViewBinding(): DialogRechargeSuccessBinding {
        return DialogRechargeSuccessBinding.inflate(layoutInflater)
    }

    /**
     * Makes one full turn every 3000 ms at constant speed, repeating forever.
     */
    private fun roteAnimator(iv: ImageView) {
        mRoteAnimator =
            ObjectAnimator.ofFloat(iv, View.ROTATION, 0f, 360f)
        mRoteAnimator?.duration = 3000
        mRoteAnimator?.interpolator = LinearInterpolator()
        mRoteAnimator?.repeatCount = ValueAnimator.INFINITE
        mRoteAnimator?.start()
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        // Back closes the dialog, but a touch outside it does not.
        super.initCancelable(true, false)
    }

    override fun initView() {
        arguments?.let {
            coins = it.getInt(KEY_COINS)
            bonus = it.getInt(KEY_BONUS)
        }
        mViewBinding?.let { _binding ->
            val mIvSun = _binding.ivSun
            roteAnimator(mIvSun)
            _binding.ivClose.setOnClickListener {
                listener?.onConfirm()
                dismissAllowingStateLoss()
            }
            _binding.tvConfirm.setOnClickListener {
                listener?.onConfirm()
                dismissAllowingStateLoss()
            }
            // For example, 500 coins give "+", the formatted "500", a space and the localized
            // coins label.
            _binding.tvCoinValue.text = "+" + Ltr2RtlTool.formatUnicode(coins.toString()) + " " + getStringContent(R.string.coins)
            // A bonus of zero or less hides the bonus line.
            if (bonus > 0) {
                _binding.tvBonusValue.isVisible = true
                _binding.tvBonusValue.text = "+" + Ltr2RtlTool.formatUnicode(bonus.toString()) + " " + getStringContent(R.string.bonus)
            } else {
                _binding.tvBonusValue.isGone = true
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        mRoteAnimator?.cancel()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Fires for every dismissal, including those caused by the buttons after onConfirm.
        listener?.onDialogDismiss()
    }

    fun setListener(listener: RechargeListener) {
        this.listener = listener
    }

    interface RechargeListener {
        fun onConfirm()
        fun onDialogDismiss()
    }
}
