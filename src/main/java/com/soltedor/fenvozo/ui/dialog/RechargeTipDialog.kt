/*
 * Shows a tip dialog with one of two texts, picked by the "type" argument, and a confirm button
 * that dismisses it. The window is dimmed to 0.8 and closes with back but not with an outside
 * touch. Its width is the screen width minus 84dp, and its height wraps the content.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import android.view.ViewGroup
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.base.util.DensityUtils
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogRechargeTipBinding
import com.soltedor.fenvozo.util.DeviceUtils

class RechargeTipDialog : BaseDialog<DialogRechargeTipBinding>() {

    companion object {

        /**
         * Type 1, the default, shows the three-part coins bonus tip; any other value shows the
         * multiplied tip.
         */
        fun newInstance(type: Int = 1): RechargeTipDialog {
            val dialog = RechargeTipDialog()
            val args = Bundle()
            args.putInt("type", type)
            dialog.arguments = args
            return dialog
        }

    }

    override fun initViewBinding(): DialogRechargeTipBinding {
        return DialogRechargeTipBinding.inflate(layoutInflater)
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        super.initCancelable(true, false)
    }

    override fun initDimAmount(dimAmount: Float) {
        super.initDimAmount(0.8f)
    }

    override fun initView() {
        mViewBinding?.let { _binding ->
            _binding.tvConfirm.setOnClickListener {
                dismissAllowingStateLoss()
            }
            // getInt yields 0 when the key is missing, which selects the other text; the fallback
            // 1 applies only when arguments is null.
            val type = arguments?.getInt("type") ?: 1
            if (type == 1) {
                val multipliedTitle = getString(R.string.coins_bonus_tips_cont_1)
                val multipliedTitleTwo = getString(R.string.coins_bonus_tips_cont_2)
                val multipliedTitleThree = getString(R.string.coins_bonus_tips_cont_3)
                // Joins the three strings on separate lines, with a space before each line break.
                _binding.tvTip.text = "${multipliedTitle} \n${multipliedTitleTwo} \n${multipliedTitleThree}"
            } else {
                _binding.tvTip.text = getString(R.string.coins_multiplied_10_tips)
            }
        }
    }

    override fun initWindowParams(width: Int, height: Int) {
        // The passed sizes are ignored. For example, on a 1080 px screen where 84 dp comes to 252
        // px, the width is 828 px.
        val width = DeviceUtils.getScreenWidth() - DensityUtils.dpToPx(84, context)
        super.initWindowParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

}
