/*
 * Shows a reward popup whose fields are filled by chained with* setters before show(manager) is
 * called. When the view is created, initView reads those fields once, falls back to default text
 * for empty ones, and uses uiStyle to choose the confirm button, the ad-task row or a self-closing
 * toast. onStart sets the window to full screen width and centred on each start, and applies the
 * cancel flags. Every close path calls its listener, if one is set, and then dismisses.
 * onDestroyView stops the Lottie animations started in initView.
 */
package com.soltedor.fenvozo.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.fenvozo.util.LottieHelper
import com.soltedor.fenvozo.util.utils.Ltr2RtlTool

class RewardCommonDialog : DialogFragment() {

    /**
     * An empty title falls back to the congratulations string. Like every other field, it is read
     * only in initView, so it must be set before the view is created.
     */
    private var title: String = ""

    private var subTitle: String = ""

    /**
     * This is the coin amount shown in both the dialog and the toast layout. A null or empty value
     * shows as "+0". Otherwise it shows as "+" followed by the Ltr2RtlTool-formatted value, so
     * "50" becomes "+" plus formatUnicode("50").
     */
    private var content: String? = null

    private var bonusExpiredTime = 0L

    private var buttonContent: String = ""

    private var adTaskDesc: String = ""

    /**
     * This text goes into earn_extra_bonus in the AD and H5_AD styles. A null or empty value puts
     * "0" into the string instead.
     */
    private var adRewardBonusText: String? = null

    /**
     * setWindow applies this flag and canCancel to the dialog on each onStart, not when they are
     * set.
     */
    private var cancelOutside = false

    private var canCancel = false

    /**
     * Kept as fields so that onDestroyView can stop the animations that initView starts or
     * prepares.
     */
    private var lavRotateSun: LottieAnimationView? = null

    private var lavBonus: LottieAnimationView? = null

    /**
     * The values 4 and 5 have no branch in initView, so they fall into else and show the common
     * confirm layout.
     */
    private var uiStyle = UI_STYLE_COMMON

    /**
     * Each listener is invoked before dismiss on its own click path. If a listener is null, the
     * click only dismisses.
     */
    private var confirmListener: (() -> Unit)? = null

    private var closeListener: (() -> Unit)? = null

    private var adShowListener: (() -> Unit)? = null

    @SuppressLint("SetTextI18n")
    private fun initView(root: View) {
        val ivClose: ImageView = root.findViewById(R.id.ivClose)
        ivClose.setOnClickListener {
            closeListener?.invoke()
            dismiss()
        }
        val tvCoin: TextView = root.findViewById(R.id.tvCoin)
        if (content.isNullOrEmpty().not()) {
            tvCoin.text = "+${Ltr2RtlTool.formatUnicode(content ?: "")}"
        } else {
            tvCoin.text = "+${Ltr2RtlTool.formatUnicode("0")}"
        }

        val tvExpire: TextView = root.findViewById(R.id.tvExpire)
        // The expiry text is hidden in every style. INVISIBLE keeps its space in the layout.
        tvExpire.visibility = View.INVISIBLE

        val tvTitle: TextView = root.findViewById(R.id.tvTitle)
        if (title.isNotEmpty()) {
            tvTitle.text = title
        } else {
            tvTitle.text = getStringContent(R.string.congratulations)
        }

        val tvSubTitle: TextView = root.findViewById(R.id.tvSubTitle)
        if (subTitle.isNotEmpty()) {
            tvSubTitle.text = subTitle
            tvSubTitle.visibility = View.VISIBLE
        } else {
            tvSubTitle.visibility = View.GONE
        }

        val tvConfirm: TextView = root.findViewById(R.id.tvConfirm)
        if (buttonContent.isNotEmpty()) {
            tvConfirm.text = buttonContent
        } else {
            tvConfirm.text = getStringContent(R.string.common_confirm_title)
        }
        tvConfirm.setOnClickListener {
            confirmListener?.invoke()
            dismiss()
        }

        val clAdTask: ConstraintLayout = root.findViewById(R.id.clAdTask)
        val tvAdTaskDesc: TextView = root.findViewById(R.id.tvAdTaskDesc)
        val tvAdTask: TextView = root.findViewById(R.id.tvAdTask)
        lavRotateSun = root.findViewById(R.id.lavRotateSun)
        // The sun animation starts right away. The bonus animation is only prepared.
        LottieHelper.play(
            context = context,
            lav = lavRotateSun,
            assetName = "lottie/rotate_sun.json"
        )
        lavBonus = root.findViewById(R.id.lavBonus)
        LottieHelper.prepare(
            context = context,
            lav = lavBonus,
            assetName = "lottie/reward_bonus.json"
        )
        // Each branch sets which of tvConfirm and clAdTask is visible. INVISIBLE on tvConfirm
        // keeps its space while the ad row is shown instead.
        when (uiStyle) {
            UI_STYLE_AD -> {
                tvConfirm.visibility = View.INVISIBLE
                clAdTask.visibility = View.VISIBLE
                tvAdTaskDesc.visibility = View.GONE
                if (adRewardBonusText.isNullOrEmpty().not()) {
                    tvAdTask.text = getStringContent(R.string.earn_extra_bonus, adRewardBonusText ?: "")
                } else {
                    tvAdTask.text = getStringContent(R.string.earn_extra_bonus, "0")
                }
                clAdTask.setOnClickListener {
                    adShowListener?.invoke()
                    dismiss()
                }
            }

            UI_STYLE_SIGN -> {
                tvConfirm.visibility = View.VISIBLE
                clAdTask.visibility = View.GONE
            }

            UI_STYLE_AD_GUIDE -> {
                tvConfirm.visibility = View.INVISIBLE
                clAdTask.visibility = View.VISIBLE
                tvAdTaskDesc.visibility = View.GONE
                tvAdTask.text = getStringContent(R.string.claim_reward)
                clAdTask.setOnClickListener {
                    adShowListener?.invoke()
                    dismiss()
                }
            }

            // This differs from UI_STYLE_AD only in showing tvAdTaskDesc when adTaskDesc is not
            // empty.
            UI_STYLE_H5_AD -> {
                tvConfirm.visibility = View.INVISIBLE
                clAdTask.visibility = View.VISIBLE
                if (adRewardBonusText.isNullOrEmpty().not()) {
                    tvAdTask.text = getStringContent(R.string.earn_extra_bonus, adRewardBonusText ?: "")
                } else {
                    tvAdTask.text = getStringContent(R.string.earn_extra_bonus, "0")
                }

                if (adTaskDesc.isEmpty().not()) {
                    tvAdTaskDesc.text = adTaskDesc
                    tvAdTaskDesc.visibility = View.VISIBLE
                } else {
                    tvAdTaskDesc.visibility = View.GONE
                }
                clAdTask.setOnClickListener {
                    adShowListener?.invoke()
                    dismiss()
                }
            }

            // The dialog group is replaced by the toast group, and tvConfirm and clAdTask keep the
            // settings made above. The toast closes itself after 1500 ms through clDialog's
            // postDelayed.
            UI_STYLE_TOAST -> {
                val clDialog: ConstraintLayout = root.findViewById(R.id.clDialogGroup)
                clDialog.visibility = View.GONE
                val clToast: ConstraintLayout = root.findViewById(R.id.clToastGroup)
                clToast.visibility = View.VISIBLE
                val tvToast: TextView = root.findViewById(R.id.tvToast)
                if (content.isNullOrEmpty().not()) {
                    tvToast.text = "+${Ltr2RtlTool.formatUnicode(content ?: "")}"
                } else {
                    tvToast.text = "+${Ltr2RtlTool.formatUnicode("0")}"
                }
                // Auto-close the toast after a short delay
                clDialog.postDelayed({
                    // The toast's auto-close reports through closeListener, the same as the close
                    // icon.
                    closeListener?.invoke()
                    dismiss()
                }, 1500L)
            }

            else -> {
                // This branch covers UI_STYLE_COMMON and any style value with no branch of its
                // own.
                tvConfirm.visibility = View.VISIBLE
                clAdTask.visibility = View.GONE
            }
        }
    }

    /**
     * The receiver runs with the context only while the fragment is added, not detached, not being
     * removed and has a context. Otherwise onFalse runs, and by default it does nothing.
     */
    fun checkIfFragmentAttached(operation: Context.() -> Unit, onFalse: () -> Unit = {}) {
        if (isAdded && isDetached.not() && isRemoving.not() && context != null) {
            requireContext().operation()
        } else {
            onFalse()
        }
    }

    /**
     * dismissAllowingStateLoss avoids the state-loss exception that dismiss throws after
     * onSaveInstanceState. Any other exception is printed instead of being thrown.
     */
    override fun dismiss() {
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This uses the same attachment check as checkIfFragmentAttached and returns "" when the
     * fragment is not attached. formatArgs is always passed, and String.format ignores it for
     * strings that have no placeholder.
     */
    fun getStringContent(@StringRes resId: Int, formatArgs: String = ""): String {
        return if (isAdded && isDetached.not() && isRemoving.not() && context != null) {
            requireContext().getString(resId, formatArgs)
        } else {
            ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.dialog_reward_ad_tips, container, false)
        initView(root)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the play and prepare calls in initView.
        LottieHelper.stop(lavRotateSun)
        LottieHelper.stop(lavBonus)
    }

    override fun onStart() {
        super.onStart()
        setWindow()
    }

    private fun checkTimeValid(bonusExpiredTime: Long): Boolean {
        if (bonusExpiredTime <= 0) return false
        return bonusExpiredTime - System.currentTimeMillis() > 0
    }

    private fun setWindow() {
        // 设置弹窗的属性
        val window = dialog?.window
        val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        // The width is the full screen width, and the height wraps the content.
        val width: Int = (DeviceUtils.getScreenWidth() * 1f).toInt()
        window?.apply {
            val attributes = attributes
            attributes.height = height
            attributes.width = width
            this.attributes = attributes
            setGravity(Gravity.CENTER)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        dialog?.setCancelable(canCancel)
        dialog?.setCanceledOnTouchOutside(cancelOutside)
    }

    /**
     * The method returns silently when an attached activity is finishing or destroyed, or when the
     * manager is destroyed. activity is null before the fragment is attached, so the first check
     * is skipped for a new instance.
     */
    fun show(manager: FragmentManager) {
        activity?.let {
            if (it.isFinishing || it.isDestroyed) return@show
        }
        if (manager.isDestroyed) return
        try {
            // A removal of this fragment is committed before DialogFragment.show adds it under
            // TAG. Any exception from either transaction is printed and not thrown.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, TAG)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each with* setter returns this so calls can be chained before show. Values set after the
     * view is built do not appear.
     */
    fun withAdRewardBonusText(txt: String): RewardCommonDialog {
        adRewardBonusText = txt
        return this
    }

    fun withAdShowListener(action: () -> Unit): RewardCommonDialog {
        adShowListener = action
        return this
    }

    fun withAdTaskDesc(taskDesc: String): RewardCommonDialog {
        this.adTaskDesc = taskDesc
        return this
    }

    fun withButtonContent(buttonContent: String): RewardCommonDialog {
        this.buttonContent = buttonContent
        return this
    }

    fun withCancelOnBack(cancel: Boolean): RewardCommonDialog {
        this.canCancel = cancel
        return this
    }

    fun withCancelOutside(cancelOutside: Boolean): RewardCommonDialog {
        this.cancelOutside = cancelOutside
        return this
    }

    fun withCloseListener(action: () -> Unit): RewardCommonDialog {
        closeListener = action
        return this
    }

    fun withConfirmListener(action: () -> Unit): RewardCommonDialog {
        confirmListener = action
        return this
    }

    fun withContent(content: String): RewardCommonDialog {
        this.content = content
        return this
    }

    fun withExpiredTime(timeCon: Long): RewardCommonDialog {
        this.bonusExpiredTime = timeCon
        return this
    }

    fun withSubTitle(subTitle: String): RewardCommonDialog {
        this.subTitle = subTitle
        return this
    }

    fun withTitle(title: String): RewardCommonDialog {
        this.title = title
        return this
    }

    fun withUiStyle(ui: Int): RewardCommonDialog {
        uiStyle = ui
        return this
    }

    companion object {
        private const val TAG = "DecisionDialog"

        const val UI_STYLE_COMMON = 0

        // 广告奖励提示：您观看广告即可金币奖励
        const val UI_STYLE_AD = 1

        const val UI_STYLE_SIGN = 2

        // 去看剧引导、领取奖励
        const val UI_STYLE_AD_GUIDE = 3

        const val UI_STYLE_H5_AD_AFTER_SIGN = 4

        const val UI_STYLE_REWARD_AD_AFTER_SIGN = 5

        const val UI_STYLE_H5_AD = 6

        // Toast
        const val UI_STYLE_TOAST = 7
    }
}
