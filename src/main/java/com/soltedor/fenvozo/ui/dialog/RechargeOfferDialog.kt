/*
 * Shows a full-screen, undimmed dialog that cannot be cancelled and offers one discounted
 * subscription item with a retention countdown. newInstance returns null unless RechargeOffUtils
 * allows showing; otherwise initView reads the originate code, marks the offer as shown, fetches
 * the item, reports an event, builds language-specific discount text and prices, and starts the
 * countdown. Countdown ticks fill the hour, minute and second views; the finish tick only sets
 * isTimerFinish, and the next onResume dismisses the dialog. RechargeOffUtils.isOffDialogShow is
 * set in initView and cleared on close, on the post-timer dismissal and in onDestroyView. The
 * countdown is stopped through the tag "rechargeOfferDialog" it was started with.
 */
package com.soltedor.fenvozo.ui.dialog

import android.graphics.Paint
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isGone
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.base.ext.sp
import com.soltedor.base.util.LanguageUtil
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogRechargeOffBinding
import com.soltedor.fenvozo.event.appevent.ProfileEvent
import com.soltedor.fenvozo.util.CountDownTimerUtil
import com.soltedor.fenvozo.util.LottieHelper
import com.soltedor.fenvozo.util.RechargeOffUtils
import com.soltedor.fenvozo.util.utils.Ltr2RtlTool
import com.soltedor.network.entity.ChargeItemEntity
import com.gyf.immersionbar.ImmersionBar

class RechargeOfferDialog : BaseDialog<DialogRechargeOffBinding>() {

    /**
     * Read from the "originate" argument in initView. It picks the onShow callback or the profile
     * event in event(), and is passed back unchanged through onBuy.
     */
    private var mOriginate: Int = 0
    /**
     * Set only by the countdown's finish tick, and never reset to false.
     */
    private var isTimerFinish: Boolean = false//倒计时结束后，在onResume时关闭弹窗

    /**
     * Cleared in onDestroyView, so callbacks fired after the view is destroyed reach no listener.
     */
    private var mOnRechargeOffListener: OnRechargeOffListener? = null

    companion object {

        /**
         * In this class only 20, 22, 24, 26 and 28 change behaviour, all in event(). Every other
         * code only travels through to onBuy.
         */
        const val RECHARGE_ORIGINATE_20 = 20
        const val RECHARGE_ORIGINATE_21 = 21
        const val RECHARGE_ORIGINATE_22 = 22
        const val RECHARGE_ORIGINATE_23 = 23
        const val RECHARGE_ORIGINATE_24 = 24
        const val RECHARGE_ORIGINATE_25 = 25
        const val RECHARGE_ORIGINATE_26 = 26
        const val RECHARGE_ORIGINATE_27 = 27
        const val RECHARGE_ORIGINATE_28 = 28
        const val RECHARGE_ORIGINATE_29 = 29
        const val RECHARGE_ORIGINATE_31 = 31
        const val RECHARGE_ORIGINATE_32 = 32

        fun isCanShow(): Boolean {
            return RechargeOffUtils.isShowRechargeOffDialog()
        }

        /**
         * Callers must handle null, which is returned when the offer may not be shown. The code is
         * stored under "originate", the key initView reads.
         */
        fun newInstance(originate: Int): RechargeOfferDialog? {
            if (isCanShow().not()) {
                return null
            }
            return RechargeOfferDialog().apply {
                val bundle = Bundle()
                bundle.putInt("originate", originate)
                arguments = bundle
            }
        }
    }


    override fun initViewBinding(): DialogRechargeOffBinding {
        return DialogRechargeOffBinding.inflate(layoutInflater)
    }

    /**
     * Originate 20 or 22 calls the listener's onShow. Originate 24, 26 or 28 maps to an event ID
     * that is reported with the item's price, package type and RechargeOffUtils.infoData; for
     * example, 26 reports "10308". Any other originate reports nothing.
     */
    private fun event(item: ChargeItemEntity) {
        when (mOriginate) {
            RECHARGE_ORIGINATE_20,
            RECHARGE_ORIGINATE_22 -> {
                mOnRechargeOffListener?.onShow(item)
            }

            else -> {
                val event = when (mOriginate) {
                    RECHARGE_ORIGINATE_24 -> {
                        "10309"
                    }

                    RECHARGE_ORIGINATE_26 -> {
                        "10308"
                    }

                    RECHARGE_ORIGINATE_28 -> {
                        "10310"
                    }

                    else -> {
                        ""
                    }
                }
                // Originates without a mapped ID stop here and report nothing.
                if (event.isEmpty()) return
                ProfileEvent.profileRetain(
                    event,
                    item.product_price.toString(),
                    item.package_type.toString(),
                    RechargeOffUtils.infoData
                )
            }
        }
    }

    private fun getChargeItem(): ChargeItemEntity? {
        return RechargeOffUtils.getRechargeOffItem()
    }

    /**
     * timeLeft is in seconds and is turned into milliseconds, so 90 becomes 90000. A callback with
     * a non-empty second value is a tick; an empty second value means the countdown has finished.
     */
    private fun startCountDown(timeLeft: Int) {//单位秒
        mViewBinding?.let { _binding ->
            CountDownTimerUtil.instance.startOffCountDown(
                { hour, min, sec ->
                    if (sec.isNotEmpty()) {
                        try {
                            // Ticks that arrive after the fragment is detached or removed skip the
                            // view updates.
                            if (context != null && isAdded && !isDetached && !isRemoving) {
                                _binding.tvHour.text = hour
                                _binding.tvMin.text = min
                                _binding.tvSec.text = sec
                            }
                        } catch (e: Exception) {
                        }
                    } else if (isAdded) {
                        // The dialog stays open here and is dismissed only at the next onResume,
                        // for example when the user returns from another screen.
                        isTimerFinish = true
                        mOnRechargeOffListener?.onTimerFinish()
                    }
                },
                timeLeft * 1000L,
                "rechargeOfferDialog"
            )
        }
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        // The passed flags are ignored: neither back nor an outside touch closes the dialog, so
        // only the close button or the timer path dismisses it.
        super.initCancelable(false, false)
    }

    override fun initDimAmount(dimAmount: Float) {
        // The background is never dimmed, whatever value is passed.
        super.initDimAmount(0f)
    }

    override fun initView() {
        mViewBinding?.let { _binding ->
            RechargeOffUtils.isOffDialogShow = true
            ImmersionBar.with(this).init()
            // getInt yields 0 when the key is missing; the fallback applies only when arguments is
            // null.
            mOriginate = arguments?.getInt("originate") ?: mOriginate
            MMKVUtil.encode("is_show_recharge_retain_dialog", true)
            // With no item this block is skipped, so no texts, countdown or click handlers are
            // set; only the Lottie animation below runs.
            getChargeItem()?.let { item ->
                event(item)
                val off = RechargeOffUtils.getOff(item.googleProductPrice, item.promoGoogleProductPrice)
                // Italian and Portuguese use 23sp with a line break after the percent. Turkish
                // puts "%" before the number and breaks the line after "’e". All other languages
                // use 32sp.
                when (LanguageUtil.getAppLanguage()) {
                    "it", "pt" -> {
                        _binding.tvRechargeOff.paint.textSize = 23.sp.toFloat()
                        _binding.tvRechargeOff.text = getStringContent(R.string.price_off, "$off%\n")
                    }

                    "tr" -> {
                        _binding.tvRechargeOff.paint.textSize = 23.sp.toFloat()
                        _binding.tvRechargeOff.text =
                            getStringContent(R.string.price_off, "%" + off).replace("’e", "’e\n")

                    }

                    else -> {
                        _binding.tvRechargeOff.paint.textSize = 32.sp.toFloat()
                        _binding.tvRechargeOff.text = getStringContent(R.string.price_off, "$off%")
                        if (LanguageUtil.getAppLanguage() == "ar") {
                            // For Arabic the formatted percent is cut out of the localized string
                            // and then re-appended through Ltr2RtlTool. The timer icon and buy
                            // button are also mirrored horizontally.
                            val offFData = getStringContent(R.string.price_off, "$off%")
                                .replace("$off%", "")
                                .trim()
                                .toString()
                            _binding.tvRechargeOff
                                .text = offFData + " " + Ltr2RtlTool.formatUnicode("$off%")
                            _binding.ivRechargeOffTime.scaleX = -1f
                            _binding.lottieBuy.scaleX = -1f
                        }
                    }

                }

                // Each pair of package types shares one title, and type 8 gets the three-day card
                // name. Any other type leaves the title empty inside the coupon text.
                val title = when (item.package_type) {
                    4, 9 -> {
                        getStringContent(R.string.weekly_vip)
                    }

                    5, 10 -> {
                        getStringContent(R.string.monthly_vip)
                    }

                    6, 11 -> {
                        getStringContent(R.string.quarterly_vip)
                    }

                    7, 12 -> {
                        getStringContent(R.string.annual_vip)
                    }

                    8 -> {
                        getStringContent(R.string.sub_vip_card_threedays_name)
                    }

                    else -> {
                        ""
                    }
                }
                _binding.tvInfo.text = getStringContent(R.string.coupon_for_subscribe, title)
                _binding.tvRechargeOffPriceOr.paintFlags =
                    Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                // The price falls back in order: the promo string, then the product string, then
                // the numeric product_price.
                _binding.tvRechargeOffPrice.text = if (item.promoProductPriceStr.isNullOrEmpty()) {
                    if (item.productPriceStr.isNullOrEmpty()) {
                        item.product_price.toString()
                    } else {
                        item.productPriceStr
                    }
                } else {
                    item.promoProductPriceStr
                }
                // The struck-through original price is visible only when a promo price exists.
                _binding.tvRechargeOffPriceOr.isGone = item.promoProductPriceStr.isNullOrEmpty()
                _binding.tvRechargeOffPriceOr.text = item.productPriceStr
                startCountDown(item.retention_countdown)
                // The countdown must be stopped by the same tag used in startCountDown.
                _binding.ivClose.setOnClickListener {
                    RechargeOffUtils.isOffDialogShow = false
                    CountDownTimerUtil.instance.stopOffCountDown("rechargeOfferDialog")
                    mOnRechargeOffListener?.onClickClose()
                    dismissAllowingStateLoss()
                }
                // The dialog stays open after a buy tap; what happens next is up to the listener.
                _binding.lottieBuy.setOnClickListener {
                    mOnRechargeOffListener?.onBuy(item, mOriginate)
                }
            }
            // Runs whether or not an item was found, and plays once without looping.
            LottieHelper.play(context, mViewBinding?.lottieBuy, "lottie/recharge_off_btn.json", loop = false)
        }
    }

    override fun initWindowParams(width: Int, height: Int) {
        // The window always fills the screen, whatever size is passed.
        super.initWindowParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the animation and releases the ImmersionBar set up in initView.
        LottieHelper.stop(mViewBinding?.lottieBuy)
        ImmersionBar.destroy(this)
        mOnRechargeOffListener = null
        RechargeOffUtils.isOffDialogShow = false
    }

    override fun onResume() {
        super.onResume()
        if (isTimerFinish) { //倒计时结束了，返回时再关闭
            // The dismissal is posted 300 ms later on the buy button's view, and is skipped if the
            // binding is null.
            mViewBinding?.lottieBuy?.postDelayed({
                RechargeOffUtils.isOffDialogShow = false
                mOnRechargeOffListener?.onDismissClose()
                dismissAllowingStateLoss()
            }, 300)
        }
    }

    /**
     * Set this before the dialog is shown: onShow fires from initView, so a listener set later
     * never receives it.
     */
    fun setOnRechargeOffListener(onRechargeOffListener: OnRechargeOffListener) {
        this.mOnRechargeOffListener = onRechargeOffListener
    }

    /**
     * onTimerFinish fires when the countdown ends while the dialog is added. onDismissClose fires
     * on the dismissal after the timer. onClickClose fires on the close button.
     */
    interface OnRechargeOffListener {
        fun onShow(chargeItem: ChargeItemEntity)
        fun onBuy(chargeItem: ChargeItemEntity, originate: Int)
        fun onTimerFinish()
        fun onClickClose()
        fun onDismissClose()
    }
}
