/*
 * Shows a non-cancelable prompt whose tip text ends with a coloured bonus amount and an icon. The
 * amount comes from the rewardValue argument stored by newInstance. Confirm reports onGetNow to an
 * optional listener before dismissing, while close only dismisses.
 */
package com.soltedor.fenvozo.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogWhatsappTaskBinding
import com.soltedor.fenvozo.util.DeviceUtils
import java.util.Locale

class WhatsappTaskDialog : BaseDialog<DialogWhatsappTaskBinding>() {

    private var mOnWhatsappTaskListener: OnWhatsappTaskListener? = null

    override fun initViewBinding(): DialogWhatsappTaskBinding {
        return DialogWhatsappTaskBinding.inflate(layoutInflater)
    }

    private fun initListener() {
        mViewBinding?.apply {
            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }

            tvOk.setOnClickListener {
                // Skips both the callback and the dismissal when the fragment has no context, so a
                // tap after detach does nothing.
                if (context == null) return@setOnClickListener
                mOnWhatsappTaskListener?.onGetNow()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        super.initCancelable(false, false)
    }

    override fun initView() {
        mViewBinding?.apply {
            // Without arguments the tip text stays unset, but initListener below still runs.
            if (arguments != null) {
                // getInt returns 0 when the key is missing.
                val rewardValue = requireArguments().getInt("rewardValue")
                // The trailing space matters. With rewardValue 50, bonus is "50 ", then the bonus
                // string, then a space. Since format puts it last, that space is the final
                // character the icon later replaces.
                val bonus = rewardValue.toString() + " " + getString(R.string.bonus) + " "
                val objInfo = String.format(
                    Locale.getDefault(),
                    getString(R.string.tip_follow_whatsapp_channel) + " %s",
                    bonus
                )
                // Plain text goes in first so it stays shown if the drawable is missing or span
                // building throws.
                tvTips.text = objInfo

                try {
                    val span = SpannableString(objInfo)
                    // indexOf takes the first occurrence, so the colour lands on the inserted
                    // bonus unless the tip text contains the same sequence earlier.
                    var start = span.indexOf(bonus)
                    var end = start + bonus.length
                    val colorSpan =
                        ForegroundColorSpan(Color.parseColor("#FFDF78"))
                    span.setSpan(
                        colorSpan,
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    val drawable = ContextCompat.getDrawable(
                        tvTips!!.context,
                        R.mipmap.ic_bonus
                    )
                    if (drawable != null) {
                        // Right minus left gives a width of DeviceUtils.dpToPx(14), matching the
                        // height, with the left edge shifted by 10 pixels.
                        drawable.setBounds(10, 0, 10 + DeviceUtils.dpToPx(14), DeviceUtils.dpToPx(14))
                        //只替换一个字符，从后往前替换
                        start = span.length - 1
                        end = span.length
                        // Covering only the last character, the trailing space from bonus, puts
                        // the icon right after the amount without hiding any text.
                        val imageSpan = ImageSpan(drawable)
                        span.setSpan(
                            imageSpan,
                            start,
                            end,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        // Colour and icon are applied together here, so a null drawable leaves the
                        // text uncoloured.
                        tvTips!!.text = span
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            initListener()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mOnWhatsappTaskListener = null
    }

    companion object {
        fun newInstance(rewardValue: Int): WhatsappTaskDialog {
            val dialog = WhatsappTaskDialog()
            val args = Bundle()
            args.putInt("rewardValue", rewardValue)
            dialog.arguments = args
            return dialog
        }
    }

    fun setOnWhatsappTaskListener(onWhatsappTaskListener: OnWhatsappTaskListener) {
        this.mOnWhatsappTaskListener = onWhatsappTaskListener
    }

    interface OnWhatsappTaskListener {
        fun onGetNow()
    }
}
