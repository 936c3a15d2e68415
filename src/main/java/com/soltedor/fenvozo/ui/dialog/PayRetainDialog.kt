/*
 * Shows a retention offer for a charge item that cannot be cancelled, with its coin total, prices
 * and a countdown to an expiry time given in epoch seconds. newInstance packs the activity state,
 * the expiry and the item JSON into arguments, and initView reads them back, fills the texts and
 * starts the countdown. handleLimitedTime redraws the remaining time and reschedules itself
 * through innerHandler every second. Each handler tick calls it back with delay = true, so the
 * dialog closes itself once the offer runs out.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogPayRetainBinding
import com.soltedor.fenvozo.util.formatMinutes
import com.soltedor.fenvozo.util.formatSeconds
import com.soltedor.fenvozo.util.toBean
import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.fenvozo.util.TextUtil
import java.lang.ref.WeakReference

class PayRetainDialog : BaseDialog<DialogPayRetainBinding>() {

    companion object {
        private const val KEY_CAN_JOIN_ACTIVITY = "can_join_activity"
        private const val KEY_EXPIRE_TIME = "expire_time"
        private const val KEY_RETAIN_DATA = "retain_data"

        fun newInstance(discountState: Int, discountTime: Long, chargeItemString: String): PayRetainDialog {
            return PayRetainDialog().apply {
                arguments = Bundle().apply {
                    putInt(KEY_CAN_JOIN_ACTIVITY, discountState)
                    putLong(KEY_EXPIRE_TIME, discountTime)
                    putString(KEY_RETAIN_DATA, chargeItemString)
                }
            }
        }
    }

    interface Listener {
        fun onConfirm(chargeItem: ChargeItemEntity)
    }

    /**
     * A main-looper handler that reaches the dialog only through a WeakReference, so a queued tick
     * does not keep the dialog reachable. If the dialog has been collected, the tick is simply
     * dropped.
     */
    private class PayRetainInnerHandler(dialog: PayRetainDialog) : Handler(Looper.getMainLooper()) {
        private val dialogWeakReference = WeakReference(dialog)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 4102) {
                dialogWeakReference.get()?.handleLimitedTime(delay = true)
            }
        }
    }

    private var canJoinActivity = 0
    private var expireTime = 0L
    private var chargeItemEntity: ChargeItemEntity? = null
    private var payListener: Listener? = null

    override fun initViewBinding(): DialogPayRetainBinding =
        DialogPayRetainBinding.inflate(layoutInflater)

    /**
     * Passes false for both flags whatever was requested, so closing is left to ivClose,
     * tvClaimNow and the expiring countdown.
     */
    override fun initCancelable(cancel: Boolean, cancelOutSide: Boolean) {
        super.initCancelable(false, false)
    }

    override fun initView() {
        arguments?.let {
            canJoinActivity = it.getInt(KEY_CAN_JOIN_ACTIVITY)
            expireTime = it.getLong(KEY_EXPIRE_TIME)
            chargeItemEntity =
                it.getString(KEY_RETAIN_DATA).toBean(ChargeItemEntity::class.java)
        }
        // Without a parsed charge item the texts keep their inflated values, but handleLimitedTime
        // is still called below.
        chargeItemEntity?.let {
            mViewBinding?.run {
                // The coin figure is coin + free_coin; for example, 100 + 20 gives "120". It is
                // passed both into the string resource and as the substring to color #FFF566.
                TextUtil.handleTextColor(
                    tvCoins,
                    requireActivity().getString(
                        R.string.you_ll_get_coins,
                        (it.coin + it.free_coin).toString()
                    ), (it.coin + it.free_coin).toString(), "#FFF566"
                )
                tvPayValue.text = " ${it.productPriceStr}"
                val showSpecialPrice = it.show_productPriceStr
                // Uses show_productPriceStr when it is non-empty and otherwise falls back to
                // productPriceStr, the same value tvPayValue shows.
                val price = if (showSpecialPrice.isNullOrEmpty()) it.productPriceStr else showSpecialPrice
                tvGetAnotherValue.text = " $price"
            }
        }
        // forceHandle skips the isAdded/isVisible check, which may not pass yet while the view is
        // being set up.
        handleLimitedTime(forceHandle = true)
        initListener()
    }

    private fun initListener() {
        mViewBinding?.run {
            tvClaimNow.setOnClickListener {
                // Closes only when a charge item was parsed; without one, the tap does nothing.
                chargeItemEntity?.let {
                    dismissAllowingStateLoss()
                }
            }
            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    fun setListener(listener: Listener) {
        payListener = listener
    }

    private val innerHandler = PayRetainInnerHandler(this)

    internal fun handleLimitedTime(delay: Boolean = false, forceHandle: Boolean = false) {
        // 4102 is the countdown tick message handled by innerHandler
        innerHandler.removeMessages(4102)
        // Because the pending tick was removed first, at most one is ever queued. Returning here
        // when the dialog is detached or hidden therefore ends the loop, since nothing is
        // rescheduled.
        if (!forceHandle && (!isAdded || !isVisible)) {
            return
        }
        mViewBinding?.run {
            val currentTime = System.currentTimeMillis() / 1000
            // The offer is live only when canJoinActivity is 1 and expireTime is positive and
            // still in the future. For example, expireTime = now + 125 passes a difference of 125
            // seconds to the minute and second formatters and queues the next tick 1 s later.
            if (canJoinActivity == 1 && expireTime > 0 && expireTime > currentTime) {
                tvClaimNow.visibility = View.VISIBLE
                val difference = expireTime - currentTime
                val remainingMinutes = formatMinutes(difference)
                val remainingSeconds = formatSeconds(difference)
                tvTime.text = "$remainingMinutes:$remainingSeconds"
                innerHandler.sendEmptyMessageDelayed(4102, 1000L)
                return
            }
            // When the offer is expired or ineligible, the time shows 00:00 and the claim button
            // is hidden. Only a handler tick (delay = true) closes the dialog, so an offer that is
            // already over when opened stays on screen.
            tvTime.text = "00:00"
            tvClaimNow.visibility = View.GONE
            if (delay) {
                dismissAllowingStateLoss()
            }
        }
    }
}
