/*
 * Collects an email address in exchange for a bonus. initView reads the reward value and mode from
 * the arguments, builds a tip with the amount highlighted and an icon at its end, and wires the
 * buttons. Save validates the input. In callback mode it passes the email to the registered
 * listener. Otherwise fullInEmail posts it to the server behind a loading overlay. On success the
 * dialog closes and a reward dialog opens. On a server rejection only the loading is hidden and
 * the server's message is toasted. If the request throws, the dialog closes. The dialog cannot be
 * cancelled by back or an outside touch.
 */
package com.soltedor.fenvozo.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogSalesEmailRewardBinding
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.fenvozo.util.SalesSchemeUtils
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.VerificationUtil
import java.util.Locale
import kotlinx.coroutines.launch

class SalesEmailRewardDialog : BaseDialog<DialogSalesEmailRewardBinding>() {

    companion object {
        /**
         * isSubmitCallback decides whether Save hands the email to the listener instead of sending
         * it to the server.
         */
        fun newInstance(rewardValue: Int, isSubmitCallback: Boolean = false): SalesEmailRewardDialog {
            val dialog = SalesEmailRewardDialog()
            val bundle = Bundle()
            bundle.putInt("rewardValue", rewardValue)
            bundle.putBoolean("isSubmitCallback", isSubmitCallback)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun initViewBinding(): DialogSalesEmailRewardBinding {
        return DialogSalesEmailRewardBinding.inflate(layoutInflater)
    }

    private var mOnSalesEmailListener: OnSalesEmailListener? = null
    /**
     * Holds the text form of the integer reward from the arguments, for example "50". It is reused
     * for the success dialog's content.
     */
    private var mRewardValue: String = ""
    private var isSubmitCallback = false

    private fun fullInEmail(email: String) {
        // The overlay is shown before the request starts and is hidden again through onClose.
        mViewBinding?.loading?.root?.visibility = View.VISIBLE
        // lifecycleScope belongs to the fragment, so the request is cancelled if the fragment is
        // destroyed first.
        lifecycleScope.launch {
            runCatching { RetrofitClient.service.fullInEmail(mapOf("email" to email)) }
                .onSuccess {
                    it.apply {
                        // A response is ignored once the fragment is detached or its activity is
                        // finishing, so the views and the fragment manager below are not touched
                        // then.
                        if (isRespond()) {
                            // Only code 0 together with non-null data counts as success. Any other
                            // reply is treated as a rejection.
                            if (code == 0 && data != null) {
                                onClose()
                                // With a reward of 50, the content reads "50" plus the localized
                                // bonus word.
                                RewardCommonDialog()
                                    .withUiStyle(7)
                                    .withContent("$mRewardValue ${getString(R.string.bonus)}")
                                    .show(parentFragmentManager)

                                SalesSchemeUtils.updateTaskStatus("1000001")
                                SalesSchemeUtils.fbEvent("ppu_email_reward_save")
                            } else {
                                // onClose(true) keeps the dialog open so the user can correct the
                                // address. Only the loading overlay is removed.
                                onClose(true)
                                ToastUtils.showByCustomView(msg, false)
                            }
                        }
                    }
                }
                .onFailure {
                    // Any exception thrown by the request closes the dialog without a message.
                    onClose()
                }
        }
    }

    private fun initListener() {
        mViewBinding?.apply {
            ivClose.setOnClickListener {
                // The listener is told before the dialog dismisses. The analytics click is logged
                // only when the server flow is used.
                mOnSalesEmailListener?.onClose()
                etInput.clearFocus()
                dismissAllowingStateLoss()
                if (!isSubmitCallback) {
                    SalesSchemeUtils.scenePromotionalPopupClick(
                        "promotional_popup_email_rewards",
                        clickTarget = "cancel",
                        clickTargetType = "button"
                    )
                }
            }
            tvSave.setOnClickListener {
                // Null text becomes "", which the empty check below rejects.
                val userInput = etInput.text?.toString() ?: ""
                if (TextUtils.isEmpty(userInput)) {
                    ToastUtils.showByCustomView(getString(R.string.mine_feedback_contacts_placeholder), false)
                    return@setOnClickListener
                }
                if (!VerificationUtil().isEmail(userInput)) {
                    ToastUtils.showByCustomView(getString(R.string.format_error), false)
                    return@setOnClickListener
                }
                // In callback mode this dialog neither shows loading nor dismisses itself; it only
                // forwards the validated address.
                if (isSubmitCallback) {
                    mOnSalesEmailListener?.onSubmit(userInput)
                } else {
                    fullInEmail(userInput)
                    SalesSchemeUtils.scenePromotionalPopupClick(
                        "promotional_popup_email_rewards",
                        clickTarget = "save",
                        clickTargetType = "button"
                    )
                }
            }
        }
    }

    private fun isRespond(): Boolean {
        // The activity null check short-circuits before requireActivity, so that call cannot throw
        // here.
        return !(context == null || activity == null || requireActivity().isFinishing || !isAdded)
    }

    /**
     * @param isDismissLoading 是否只dismiss掉loading动画但不关闭弹窗
     * */
    private fun onClose(isDismissLoading: Boolean = false) {
        // A full close dismisses first. If the fragment is no longer usable afterwards, the view
        // cleanup below is skipped.
        if (!isDismissLoading) {
            dismissAllowingStateLoss()
            if (!isRespond()) {
                return
            }
        }
        mViewBinding?.loading?.lottie?.cancelAnimation()
        mViewBinding?.loading?.root?.visibility = View.GONE
        mViewBinding?.etInput?.clearFocus()
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        // Only the close button or onClose can dismiss the dialog.
        super.initCancelable(false, false)
    }

    override fun initView() {
        mViewBinding?.apply {
            arguments?.let { data ->
                val rewardValue = data.getInt("rewardValue")
                mRewardValue = rewardValue.toString()
                isSubmitCallback = data.getBoolean("isSubmitCallback")

                // The trailing space is deliberate: for 50 the text is "50 <bonus> ", so the tip
                // ends in that space, and the ImageSpan below replaces it with the icon.
                val text = mRewardValue + " " + getString(R.string.bonus) + " "
                val tips = String.format(
                    Locale.getDefault(),
                    "${getString(R.string.tip_verify_email_rewards)} %s", text
                )

                etInput.hint = "Example@email.com"
                try {
                    val spannableText = SpannableString(tips)
                    // If the text is not found, indexOf gives -1 and setSpan throws, which the
                    // catch handles by showing the plain tip.
                    val start = tips.indexOf(text)
                    spannableText.setSpan(
                        ForegroundColorSpan(Color.parseColor("#FFDF78")),
                        start,
                        start + text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    val drawable = ContextCompat.getDrawable(
                        tvTips.context, R.mipmap.ic_bonus
                    )
                    if (drawable != null) {
                        // The left bound of 10 px pads the icon away from the text. The icon is
                        // 14dp wide and 14dp high.
                        drawable.setBounds(10, 0, DeviceUtils.dpToPx(14) + 10, DeviceUtils.dpToPx(14))
                        spannableText.setSpan(
                            ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM),
                            spannableText.length - 1,
                            spannableText.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        tvTips.text = spannableText
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    tvTips.text = tips
                }
            }

            // Logged on every initView, with or without arguments.
            SalesSchemeUtils.fbEvent("ppu_email_reward_show")
        }

        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        SalesSchemeUtils.saveData()
        // Clearing the listener drops the reference to the caller once the view is gone.
        mOnSalesEmailListener = null
    }

    fun setOnSalesEmailListener(onSalesEmailListener: OnSalesEmailListener) {
        mOnSalesEmailListener = onSalesEmailListener
    }

    /**
     * onClose fires from the close button. onSubmit fires only in callback mode, after the address
     * passes validation.
     */
    interface OnSalesEmailListener {
        fun onClose()
        fun onSubmit(email: String)
    }
}
