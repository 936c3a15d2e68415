/*
 * Shows a non-cancelable retention offer for one charge item, read from JSON in the fragment
 * arguments, with a countdown that closes the dialog when it runs out. initView parses the item
 * and binds it, which starts the countdown, then wires the click handlers. The countdown runs on
 * the main looper: handleLimitedTime updates the label, decrements the counter and posts the next
 * tick, which SpecialRetainHandler passes back to handleLimitedTime. The auto-unlock toggle keeps
 * autoUnlock and the "flex_auto_unlock" preference in step on every change.
 */
package com.soltedor.fenvozo.ui.dialog

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogSpecialRetainChargeItemBinding
import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.formatTime
import com.soltedor.fenvozo.util.toBean
import com.soltedor.fenvozo.util.utils.FireBaseAnalyticsTool
import com.soltedor.fenvozo.util.utils.Ltr2RtlTool
import java.lang.ref.WeakReference

class SpecialRetainDialog : BaseDialog<DialogSpecialRetainChargeItemBinding>() {

    companion object {
        private const val SPECIAL_RETAIN_ITEM = "special_retain_item"
    }

    interface SpecialRetainListener

    /**
     * Holds the dialog only weakly, so a pending delayed tick does not keep a dismissed dialog
     * reachable; if it has been collected, the tick is dropped. It reacts only to the same message
     * code that handleLimitedTime posts.
     */
    private class SpecialRetainHandler(dialog: SpecialRetainDialog) : Handler(Looper.getMainLooper()) {
        private val dialogWeakReference = WeakReference(dialog)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 4097) {
                dialogWeakReference.get()?.handleLimitedTime()
            }
        }
    }

    private var specialRetainListener: SpecialRetainListener? = null
    private var specialRetainItem: ChargeItemEntity? = null
    /**
     * Seconds left in the countdown, decremented once per displayed tick.
     */
    private var countdownDefaultValue = 30
    private val innerHandler = SpecialRetainHandler(this)
    private var autoUnlock: Boolean = true


    override fun initViewBinding(): DialogSpecialRetainChargeItemBinding {
        return DialogSpecialRetainChargeItemBinding.inflate(layoutInflater)
    }

    /**
     * Ignores the requested flags, so back presses and outside touches never close the dialog;
     * only the buttons or the countdown do.
     */
    override fun initCancelable(cancelable: Boolean, canceledOnTouchOutside: Boolean) {
        super.initCancelable(false, false)
    }


    override fun initView() {
        // A missing or empty argument leaves the item null, so nothing is bound and the countdown
        // never starts; the dialog then closes only through its buttons.
        arguments?.getString(SPECIAL_RETAIN_ITEM)?.takeIf { it.isNotEmpty() }?.let {
            specialRetainItem = it.toBean(ChargeItemEntity::class.java)
            initData(specialRetainItem!!)
        }

        initListener()

        FireBaseAnalyticsTool.logEvent("tur_top_up_retention_show", "app_version", "3.9.16")
    }


    // The listener is not stored.
    fun setListener(listener: SpecialRetainListener) {
    }

    /**
     * Starting from 30, the first call shows formatTime(30), leaves 29 and posts a tick one second
     * later. After 30 displayed values, the next call finds 0 and dismisses. Clearing pending
     * ticks first keeps only one tick queued.
     */
    private fun handleLimitedTime(isFresh: Boolean = false) {
        // 4097 is the countdown tick message
        innerHandler.removeMessages(4097)
        if (countdownDefaultValue > 0) {
            // isFresh lets the first call from initData run whatever isAdded and isVisible report.
            // A later tick that arrives while the dialog is not added or not visible posts nothing
            // more, so the countdown stops there.
            if (isFresh || (isAdded && isVisible)) {
                mViewBinding?.let {
                    it.tvExpireTime.setText(getString(R.string.moreQuota,  formatTime(countdownDefaultValue)))
                }
                countdownDefaultValue--
                innerHandler.sendEmptyMessageDelayed(4097, 1000)
            }
        } else {
            dismissAllowingStateLoss()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initData(entity: ChargeItemEntity) {
        mViewBinding?.apply {
            tvPriceValue.setText(entity.productPriceStr)
            tvPercent.setText("+" + Ltr2RtlTool.formatUnicode(entity.free_ratio ?: ""))
            tvCoinValue.setText(getString(R.string.s52, entity.coin.toString()))
            tvBonusValue.setText("+" + Ltr2RtlTool.formatUnicode(entity.free_coin.toString()) + " " + getString(R.string.fcoins))

            AppUtil.putBooleanPreference(true, "flex_auto_unlock")
            ivAutoUnlock.setImageResource(R.drawable.bg_auto_unlock_on)

            handleLimitedTime(true)

            autoUnlock = true
            AppUtil.putBooleanPreference(autoUnlock, "flex_auto_unlock")
            ivAutoUnlock.setImageResource(R.drawable.bg_auto_unlock_on)
        }
    }

    private fun initListener() {
        mViewBinding?.apply {
            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
            tvPriceValue.setOnClickListener {
                FireBaseAnalyticsTool.logEvent("tur_top_up_retention_click_buy", "app_version", "3.9.16")
                dismissAllowingStateLoss()
            }

            // Each tap flips the flag, writes it to the preference at once and swaps the icon to
            // match.
            clAutoUnlock.setOnClickListener {
                if (autoUnlock) {
                    autoUnlock = false
                    AppUtil.putBooleanPreference(autoUnlock, "flex_auto_unlock")
                    ivAutoUnlock.setImageResource(R.mipmap.button_pause)
                } else {
                    autoUnlock = true
                    AppUtil.putBooleanPreference(autoUnlock, "flex_auto_unlock")
                    ivAutoUnlock.setImageResource(R.drawable.bg_auto_unlock_on)
                }
            }
        }
    }
}
