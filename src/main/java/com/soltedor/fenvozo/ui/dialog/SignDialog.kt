/*
 * Shows a bottom-anchored seven-day sign-in dialog built from a serialized sign list passed in the
 * fragment arguments. newInstance stores the string, and initView parses it into a SignListEntity
 * and hands it to updateData. updateData sets the sign row state and the day count, then styles
 * one of seven day cells per list item through updateSignUI. A "signEvent" bus message mutates the
 * same cached entity in place and re-renders it.
 */
package com.soltedor.fenvozo.ui.dialog

import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.databinding.DialogSignBinding
import com.soltedor.network.entity.SignItemEntity
import com.soltedor.network.entity.SignListEntity
import com.soltedor.fenvozo.R
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.soltedor.fenvozo.event.SignEvent
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.toBean

class SignDialog: BaseDialog<DialogSignBinding>() {
    /**
     * Set once in initView and later mutated by the event observer; while it is null nothing is
     * rendered and sign events are ignored.
     */
    private var signListEntity: SignListEntity? = null
    private var signClickListener: SignClickListener? = null
    override fun initViewBinding(): DialogSignBinding {
        return DialogSignBinding.inflate(layoutInflater)
    }

    /**
     * Ignores the requested gravity and always passes Gravity.BOTTOM to the base.
     */
    override fun initGravity(gravity: Int) {
        super.initGravity(Gravity.BOTTOM)
    }

    private fun updateData(signListEntity: SignListEntity) {
        mViewBinding?.run {
            // Only today_is_sign == 1 disables the sign row and shows the signed text; any other
            // value enables it.
            if (signListEntity.today_is_sign == 1) {
                clSign.isEnabled = false
                ivDate.isEnabled = false
                tvSign.isEnabled = false
                val text = getString(R.string.bank_points1)
                tvSign.setText(text)
            } else {
                clSign.isEnabled = true
                ivDate.isEnabled = true
                tvSign.isEnabled = true
                val text = getString(R.string.bank_pointsddo)
                tvSign.setText(text)
            }
            tvSignDayCount.setText(getString(R.string.check_days, "${signListEntity.days}"))
            // Items are matched to cells by their day field, not list position; days outside 1..7
            // are skipped, and with duplicate days the later item wins.
            for (signItemEntity in signListEntity.list.orEmpty()) {
                when (signItemEntity.day) {
                    1 -> updateSignUI(tvFirstTitle, ivFirstCoin, tvFirstGift, clSignDayOne, signItemEntity)

                    2 -> updateSignUI(tvSecondTitle, ivSecondCoin, tvSecondGift, clSignDayTwo, signItemEntity)

                    3 -> updateSignUI(tvThirdTitle, ivThirdCoin, tvThirdGift, clSignDayThree, signItemEntity)

                    4 -> updateSignUI(tvFourthTitle, ivFourthCoin, tvFourthGift, clSignDayFourth, signItemEntity)

                    5 -> updateSignUI(tvFifthTitle, ivFifthCoin, tvFifthGift, clSignDayFifth, signItemEntity)

                    6 -> updateSignUI(tvSixthTitle, ivSixthCoin, tvSixthGift, clSignDaySixth, signItemEntity)

                    // The seventh cell passes its gift image as ivCoin with isLast = true, so its
                    // prize text is shown unformatted and the image is never swapped.
                    7 -> updateSignUI(tvSeventhTitle, ivSeventhGift, tvSeventhGift, clSignDaySeventh, signItemEntity, true)
                }
            }
        }
    }

    private fun updateSignUI(tvSignDate: TextView, ivCoin: ImageView, tvPoint: TextView, clSign: ConstraintLayout, signItemEntity: SignItemEntity, isLast: Boolean = false) {
        // Days 1–6 go through the point_value format; for the stored language "ar" the prize is
        // wrapped in U+200F right-to-left marks so the number reads correctly in RTL text.
        val point = if (!isLast) {
            // 阿拉伯语 点数显示
            val prize = if (AppUtil.getStringPreference("key_language", "en") == "ar") {
                "\u200F${signItemEntity.prize}\u200F"
            } else {
                "${signItemEntity.prize}"
            }
            getString(R.string.point_value, prize)
        } else {
            signItemEntity.prize
        }
        tvPoint.text = point
        tvSignDate.text = getString(R.string.signed_day, "${signItemEntity.day}")
        // is_sign == 1 gives white text on the gradient background; any other value uses the dark
        // title and orange point colors.
        if (signItemEntity.is_sign == 1) {
            tvSignDate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            tvPoint.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        } else {
            tvSignDate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_333333))
            tvPoint.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_ff7a00))
        }
        if (isLast) {
            if (signItemEntity.is_sign == 1) {
                clSign.setBackgroundResource(R.drawable.shape_sign_last_gradient)
            } else {
                clSign.setBackgroundResource(R.drawable.bg_sign_last_prize)
            }
        } else {
            if (signItemEntity.is_sign == 1) {
                ivCoin.setImageResource(R.drawable.bg_sign_coin_selected)
                clSign.setBackgroundResource(R.drawable.shape_sign_last_gradient)
            } else {
                ivCoin.setImageResource(R.drawable.bg_sign_white_coin)
                clSign.setBackgroundResource(R.drawable.bg_sign_item_prize)
            }
        }
    }

    fun setSignClickListener(listener: SignClickListener) {
    }

    override fun initView() {
        arguments?.let {
            // The nullable cast means a null parse result leaves the entity unset instead of
            // throwing.
            signListEntity = it.getString(KEY_SIGN_DATA).toBean(SignListEntity::class.java) as SignListEntity?
            signListEntity?.let { entity ->
                updateData(entity)
            }
        }
        mViewBinding?.run {
            // 点击无额外操作
            clSign.setOnClickListener { }
            clSignDayOne.setOnClickListener { }
            clSignDayTwo.setOnClickListener { }
            clSignDayThree.setOnClickListener { }
            clSignDayFourth.setOnClickListener { }
            clSignDayFifth.setOnClickListener { }
            clSignDaySixth.setOnClickListener { }
            clSignDaySeventh.setOnClickListener { }
        }
        // EventBus事件监听
        LiveEventBus.get("signEvent", SignEvent::class.java).observe(this, Observer<SignEvent> {
            signListEntity?.let { entity ->
                entity.today_is_sign = 1
                // Advances the streak. For example, days 3 becomes 4, capped at the list size; at
                // 7 or more it wraps to 1.
                if (entity.days < 7) {
                    entity.days = entity.days + 1
                    if (entity.days > entity.list!!.size) {
                        entity.days = entity.list!!.size
                    }
                } else {
                    entity.days = 1
                }
                // Flags the first `days` entries by list position, not by day field. Earlier flags
                // are never cleared, so after a wrap from 7 to 1 every item stays signed.
                for (i in 0 until entity.days) {
                    entity.list!![i].is_sign = 1
                }
                updateData(entity)
            }
        })
    }

    companion object {
        private const val KEY_SIGN_DATA = "sign_data"

        /**
         * The string is stored under KEY_SIGN_DATA and parsed back in initView.
         */
        fun newInstance(signData: String): SignDialog {
            return SignDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_SIGN_DATA, signData)
                }
            }
        }
    }

    interface SignClickListener {
        fun onSignClick()
        fun onTodayIsSign(isSign: Boolean)
    }
}
