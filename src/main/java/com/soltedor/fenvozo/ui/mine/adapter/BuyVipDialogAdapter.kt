/*
 * Binds subscription charge items into dialog rows, each with a title and price unit picked from
 * package_type, an optional struck-through price, a corner tag and a retention countdown. When
 * retention_countdown is positive, binding starts a countdown timer tagged
 * "buyVipListDialogAdapter" and a looping scale animation on the tag. The holder's detach listener
 * and onViewRecycled stop that animation once the row leaves the window or is recycled.
 * replaceItem swaps in an item matching package_type and platform and remembers the first item it
 * replaced and that item's position. The countdown callback writes that saved item back when the
 * timer reports empty seconds.
 */
package com.soltedor.fenvozo.ui.mine.adapter

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator

import androidx.recyclerview.widget.RecyclerView

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemVipDialogBinding
import com.soltedor.fenvozo.util.CommonUtils
import com.soltedor.fenvozo.util.CountDownTimerUtil
import com.soltedor.fenvozo.util.RechargeOffUtils
import com.soltedor.network.entity.ChargeItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class BuyVipDialogAdapter : BaseQuickAdapter<ChargeItemEntity, BuyVipDialogAdapter.ItemVH>() {

    class ItemVH(val viewBinding: ItemVipDialogBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Built lazily on the first startScaleAnimation call and reused for this holder, so it
         * stays bound to the view passed on that first call.
         */
        private var scaleAnimator: ObjectAnimator? = null

        /**
         * Stops the infinite animator once the tag leaves the window, so it does not keep running
         * for a view nobody sees.
         */
        private val attachStateChangeListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                stopScaleAnimation(v)
            }
        }

        fun startScaleAnimation(targetView: View) {
            if (scaleAnimator == null) {
                // Scales from 1 to 1.08 and back, 400 ms each way, repeating until cancelled.
                val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.08f)
                val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.08f)
                scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(targetView, scaleX, scaleY).apply {
                    duration = 400
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.REVERSE
                    interpolator = OvershootInterpolator()
                }
            }
            // Removing before adding keeps repeated binds of the same holder from stacking
            // duplicate listeners.
            targetView.removeOnAttachStateChangeListener(attachStateChangeListener)
            targetView.addOnAttachStateChangeListener(attachStateChangeListener)
            // Starts only when idle, so a rebind during a running cycle does not restart it.
            if (scaleAnimator?.isRunning == false) {
                scaleAnimator?.start()
            }
        }

        fun stopScaleAnimation(targetView: View) {
            // Cancel leaves the view at whatever scale it had reached, so the scale is reset to 1
            // by hand.
            scaleAnimator?.cancel()
            targetView.scaleX = 1f
            targetView.scaleY = 1f
            targetView.removeOnAttachStateChangeListener(attachStateChangeListener)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        val viewBinding = ItemVipDialogBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(viewBinding)
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: ChargeItemEntity?) {
        // Null items bind nothing and leave the recycled row as it was.
        if (item == null) return
        val context = context
        val viewBinding = holder.viewBinding
        viewBinding.tvPerDay
            .setVisibility(if (item.is_discount == 1) View.VISIBLE else View.GONE)
        if (item.is_discount == 1) {
            // Assigning flags replaces all paint flags, leaving only strike-through and
            // anti-aliasing.
            viewBinding.tvPerDay.paint.flags =
                Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            // Without a store price string, the price is built from symbol plus product_price.
            viewBinding.tvPerDay.text =
                if (item.googleProductPrice.isNullOrEmpty())
                    item.symbol + item.product_price
                else
                    CommonUtils.formatOriginalPrice(
                        item.googleProductPrice,
                        item.symbol,
                        item.original_price_coefficient
                    )
        }

        viewBinding.tvAutoRenew.text =
            context.getString(R.string.auto_renew) + " · " + context.getString(R.string.cancel_anytime)
        viewBinding.tvPriceValue.text = item.productPrice

        // Both branches set a background, because holders are reused and would otherwise keep the
        // previous row's state.
        if (item.is_selected == 1) {
            viewBinding.clContent.setBackgroundResource(R.drawable.shape_r10_item_vip_dialog_selected)
        } else {
            viewBinding.clContent.setBackgroundResource(R.drawable.shape_r10_item_vip_page)
        }

        //标题文字
        var strId = 0
        var strId2 = 0
        when (item.package_type) {
            4, 9 -> {
                viewBinding.tvVipTitle.text = context.getString(R.string.weekly_vip)
                viewBinding.tvPriceUnit.text = context.getString(R.string.per_week_cycle)
                strId = R.string.first_week_discount
                strId2 = R.string.first_weeks_discount
            }

            5, 10 -> {
                viewBinding.tvVipTitle.text = context.getString(R.string.monthly_vip)
                viewBinding.tvPriceUnit.text = context.getString(R.string.per_month_cycle)
                strId = R.string.first_month_discount
                strId2 = R.string.first_months_discount
            }

            6, 11 -> {
                viewBinding.tvVipTitle.text = context.getString(R.string.quarterly_vip)
                viewBinding.tvPriceUnit.text = context.getString(R.string.per_quarterly_cycle)
            }

            7, 12 -> {
                viewBinding.tvVipTitle.text = context.getString(R.string.annual_vip)
                viewBinding.tvPriceUnit.text = context.getString(R.string.per_year_cycle)
                strId = R.string.first_year_discount
            }

            8 -> {
                viewBinding.tvVipTitle.text = context.getString(R.string.sub_vip_card_threedays_name)
                viewBinding.tvPriceUnit.text = ""
            }
        }

        //角标
        if (!item.corner_mark_text.isNullOrEmpty()) {
            viewBinding.tvNewTag.text = item.corner_mark_text
            // Types 1 to 3 apply identical backgrounds, and any other type hides the tag.
            when (item.corner_mark_type) {
                1 -> {
                    viewBinding.llTag.visibility = View.VISIBLE
                    viewBinding.llTag
                        .setBackgroundResource(R.drawable.shape_r10_ffbc81_ff3969)
                    viewBinding.tvNewTag.setBackgroundResource(R.color.translucent)
                }
                2 -> {
                    viewBinding.llTag.visibility = View.VISIBLE
                    viewBinding.llTag
                        .setBackgroundResource(R.drawable.shape_r10_ffbc81_ff3969)
                    viewBinding.tvNewTag.setBackgroundResource(R.color.translucent)
                }
                3 -> {
                    viewBinding.llTag.visibility = View.VISIBLE
                    viewBinding.llTag
                        .setBackgroundResource(R.drawable.shape_r10_ffbc81_ff3969)
                    viewBinding.tvNewTag.setBackgroundResource(R.color.translucent)

                }

                else -> viewBinding.llTag.visibility = View.GONE
            }
        } else {
            viewBinding.llTag.visibility = View.GONE
        }

        //倒计时
        viewBinding.ivTimeIcon
            .setVisibility(if (item.retention_countdown > 0) View.VISIBLE else View.GONE)
        viewBinding.tvTimeContent
            .setVisibility(if (item.retention_countdown > 0) View.VISIBLE else View.GONE)
        // An active countdown overrides the corner mark set above with a percent-off label, and it
        // shows the struck price from productPriceStr whether or not is_discount is 1.
        if (item.retention_countdown > 0) {
            viewBinding.llTag.visibility = View.VISIBLE
            viewBinding.tvNewTag.setBackgroundResource(R.mipmap.ic_off_item_bg)
            viewBinding.tvNewTag.text = context.getString(
                R.string.price_off,
                RechargeOffUtils.formatOffStr(item.page_corner_mark_text)
            )

            viewBinding.tvPerDay.visibility = View.VISIBLE
            viewBinding.tvPerDay.paint.flags =
                Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            viewBinding.tvPerDay.text = item.productPriceStr
            viewBinding.tvPriceValue.text = item.productPrice

            // retention_countdown is in seconds and is turned into milliseconds here, for example
            // 90 gives 90000. An empty seconds string from the callback is treated as the end of
            // the countdown.
            CountDownTimerUtil.getInstance().startOffCountDown(
                { hour, min, seconds ->
                    if (seconds.isNotEmpty()) {
                        val countDownStr = "$hour:$min:$seconds"
                        viewBinding.tvTimeContent.text = countDownStr
                    } else {
                        // countdown finished: put the original item back
                        mOriginalChargeItem?.let { originalChargeItem ->
                            set(mOriginalItemPos, originalChargeItem)
                        }
                    }
                }, item.retention_countdown * 1000L, "buyVipListDialogAdapter"
            )

            // The tag pulses only while a countdown is active. Otherwise stopping it also resets
            // any scale left over from an earlier bind of this holder.
            holder.startScaleAnimation(viewBinding.llTag)
        } else {
            holder.stopScaleAnimation(viewBinding.llTag)
        }

        // This runs after the when block because it reads tvPriceUnit's text, which that block
        // sets.
        if (!item.promoProductPrice.isNullOrEmpty() && strId > 0) {
            val vipPriceUnitType = viewBinding.tvPriceUnit.text.toString()
            viewBinding.tvVipSubTitle.visibility = View.VISIBLE
            // With a cycle count and a plural string, the message takes three arguments:
            // productPrice with unit, the count, and productPriceStr with unit.
            if (item.billingCycleCount > 0 && strId2 > 0) {
                val billingCycleCount = item.billingCycleCount.toString()
                viewBinding.tvVipSubTitle.text =
                    context.getString(strId2,
                        "${item.productPrice}$vipPriceUnitType",
                        billingCycleCount,
                        "${item.productPriceStr}$vipPriceUnitType")
            } else {
                viewBinding.tvVipSubTitle.text = context.getString(strId,
                    "${item.productPrice}$vipPriceUnitType",
                    "${item.productPriceStr}$vipPriceUnitType")
            }
        } else {
            viewBinding.tvVipSubTitle.visibility = View.GONE
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // The parameter is typed as a plain ViewHolder, so the cast check is needed before
        // stopping the animation.
        if (holder is ItemVH) holder.stopScaleAnimation(holder.viewBinding.llTag)
    }

    /**
     * Stays null, with the position at -1, until the first replaceItem call finds a match.
     */
    private var mOriginalChargeItem: ChargeItemEntity? = null
    private var mOriginalItemPos: Int = -1

    // Remembers the first replaced item and its position so it can be restored later
    fun replaceItem(item: ChargeItemEntity) {
        // Matches the first item with the same package_type and platform. With no match, nothing
        // changes.
        items.find {
            it.package_type == item.package_type && it.platform == item.platform
        }?.apply {
            getItemPosition(this).takeIf { it >= 0 }?.let { pos ->
                if (mOriginalChargeItem == null) {
                    mOriginalItemPos = pos
                }
                set(mOriginalItemPos, item)
            }
            // Keeps only the first replaced item, so the countdown restores the row as it was
            // before any replacement.
            if (mOriginalChargeItem == null) {
                mOriginalChargeItem = this
            }
        }
    }
}
