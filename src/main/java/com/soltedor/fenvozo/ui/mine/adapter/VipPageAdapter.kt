/*
 * Binds subscription charge items to cards in a list, choosing title, price unit and promo strings
 * by package type and showing struck-through original prices, corner tags and a retention
 * countdown. Each view holder owns a looping scale animator for the countdown tag, which is
 * stopped when its view detaches or is recycled. replaceItem swaps a list entry for an item with
 * the same package_type and platform, and remembers the first entry it replaced and where. When
 * the countdown callback reports an empty seconds value, that remembered entry is put back, so
 * this restoration only happens if replaceItem ran first.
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
import com.soltedor.fenvozo.databinding.ItemVipPageBinding
import com.soltedor.fenvozo.util.CommonUtils
import com.soltedor.fenvozo.util.CountDownTimerUtil
import com.soltedor.fenvozo.util.RechargeOffUtils
import com.soltedor.network.entity.ChargeItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class VipPageAdapter() : BaseQuickAdapter<ChargeItemEntity, VipPageAdapter.ItemVH>() {
    /**
     * First entry replaced by replaceItem; it is only assigned while null, so later replacements
     * never overwrite it, and it is what the countdown end restores.
     */
    private var mOriginalChargeItem: ChargeItemEntity? = null
    /**
     * Stays -1 until the first replacement; after that, every replacement and the restore write to
     * this position.
     */
    private var mOriginalItemPos: Int = -1

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: ChargeItemEntity?) {
        if (item == null) return
        val viewBinding = holder.viewBinding
        // A value of 0 means no promo string; the checks further down require > 0, so the
        // quarterly and type 8 cards never get a promo subtitle.
        var promoDiffPriceStrId = 0
        var promoNumberDiffPriceStrId = 0
        // Each pair of types shares one layout, e.g. 4 and 9 are both weekly. Any other value
        // leaves the title and unit text that a recycled view already had.
        when (item.package_type) {
            4, 9 -> {
                viewBinding.tvVipTitle.text = context.getString(R.string.weekly_vip);
                viewBinding.tvPriceUnit.text = context.getString(R.string.per_week_cycle)
                promoDiffPriceStrId = R.string.first_week_discount
                promoNumberDiffPriceStrId = R.string.first_weeks_discount
            }

            5, 10 -> {
                viewBinding.tvVipTitle.text = context.getString(R.string.monthly_vip);
                viewBinding.tvPriceUnit.text = context.getString(R.string.per_month_cycle)
                promoDiffPriceStrId = R.string.first_month_discount
                promoNumberDiffPriceStrId = R.string.first_months_discount
            }

            6, 11 -> {
                viewBinding.tvVipTitle.text = context.getString(R.string.quarterly_vip);
                viewBinding.tvPriceUnit.text = context.getString(R.string.per_quarterly_cycle)
            }

            7, 12 -> {
                viewBinding.tvVipTitle.text = context.getString(R.string.annual_vip);
                viewBinding.tvPriceUnit.text = context.getString(R.string.per_year_cycle)
                promoDiffPriceStrId = R.string.first_year_discount
            }

            8 -> {
                viewBinding.tvVipTitle.text =
                    context.getString(R.string.sub_vip_card_threedays_name);
                viewBinding.tvPriceUnit.text = ""
            }
        }
        if (item.is_selected == 1) {
            viewBinding.clParent.setBackgroundResource(R.drawable.shape_r10_item_vip_page_selected)
        } else {
            viewBinding.clParent.setBackgroundResource(R.drawable.shape_r10_item_vip_page)
        }
        viewBinding.tvPriceValue.text = item.productPrice?.let { it }

        viewBinding.tvPerDay.visibility = if (item.is_discount == 1) View.VISIBLE else View.GONE
        if (item.is_discount == 1) {
            // Assigning flags replaces every other paint flag with strikethrough plus anti-alias.
            viewBinding.tvPerDay.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            // The original price is computed from googleProductPrice, symbol and coefficient when
            // a store price exists; otherwise it is symbol concatenated with product_price.
            if (!item.googleProductPrice.isNullOrEmpty()) {
                viewBinding.tvPerDay.text = CommonUtils.formatOriginalPrice(
                    item.googleProductPrice,
                    item.symbol,
                    item.original_price_coefficient
                )
            } else {
                viewBinding.tvPerDay.text = item.symbol + item.product_price
            }

        }
        if (!item.corner_mark_text.isNullOrEmpty() && item.corner_mark_text?.length!! > 0) {
            viewBinding.tvNewTag.text = item.corner_mark_text
            // Types 1, 2 and 3 behave the same, showing the tag and its padding view; any other
            // type hides both.
            when (item.corner_mark_type) {
                1 -> {
                    viewBinding.tvNewTag.visibility = View.VISIBLE
                    viewBinding.vNewTagPadding.visibility = View.VISIBLE
                }

                2 -> {
                    viewBinding.tvNewTag.visibility = View.VISIBLE
                    viewBinding.vNewTagPadding.visibility = View.VISIBLE
                }


                3 -> {
                    viewBinding.tvNewTag.visibility = View.VISIBLE
                    viewBinding.vNewTagPadding.visibility = View.VISIBLE
                }

                else -> {
                    viewBinding.tvNewTag.visibility = View.GONE
                    viewBinding.vNewTagPadding.visibility = View.GONE
                }
            }
        } else {
            viewBinding.tvNewTag.visibility = View.GONE
            viewBinding.vNewTagPadding.visibility = View.GONE
        }

        viewBinding.llTag.visibility =
            if (item.retention_countdown > 0) View.VISIBLE else View.GONE
        viewBinding.ivTimeIcon.visibility =
            if (item.retention_countdown > 0) View.VISIBLE else View.GONE
        viewBinding.tvTimeContent.visibility =
            if (item.retention_countdown > 0) View.VISIBLE else View.GONE

        // A running countdown overrides the discount display: the struck-through price shows even
        // when is_discount is not 1, and the new tag is hidden while its padding view stays
        // visible.
        if (item.retention_countdown > 0) {

            viewBinding.tvTag.text = context.getString(
                R.string.price_off,
                RechargeOffUtils.formatOffStr(item.page_corner_mark_text)
            )
            viewBinding.tvNewTag.visibility = View.GONE
            viewBinding.vNewTagPadding.visibility = View.VISIBLE
            viewBinding.tvPerDay.visibility = View.VISIBLE
            viewBinding.tvPerDay.paint.flags =
                Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            viewBinding.tvPerDay.text = item.productPriceStr
            viewBinding.tvPriceValue.text = item.productPrice?.let { it }
            // The duration is in milliseconds, e.g. retention_countdown 90 gives 90000. Each tick
            // writes h:m:s into the timer text, and an empty seconds value is treated as the end,
            // restoring the remembered entry at its recorded position; if replaceItem never ran,
            // nothing is restored.
            CountDownTimerUtil.getInstance().startOffCountDown({ h, m, s ->
                if (s.length > 0) {
                    viewBinding.tvTimeContent.text = h + ":" + m + ":" + s
                } else {
                    // Countdown finished: restore the item that was replaced
                    mOriginalChargeItem?.let { set(mOriginalItemPos, it) }
                }
            }, item.retention_countdown * 1000L, "vipAdapter")
            holder.startScaleAnimation(viewBinding.llTag);
        } else {
            holder.stopScaleAnimation(viewBinding.llTag);
        }

        // The promo subtitle only appears for weekly, monthly and annual cards whose
        // promoProductPrice is non-empty.
        if (!item.promoProductPrice.isNullOrEmpty() && promoDiffPriceStrId > 0) {
            viewBinding.tvVipSubTitle.text =
                context.getString(R.string.auto_renew) + " ${"\u00B7"} " + context.getString(R.string.cancel_anytime)
            // The unit text set by the package-type branch is reused as a suffix, so both prices
            // read like "price per week".
            val priceUnit = viewBinding.tvPriceUnit.text.toString()
            viewBinding.tvVipSubTitle.visibility = View.VISIBLE
            // With billingCycleCount 3 on a weekly card, the multi-cycle string gets
            // productPrice+unit, "3" and productPriceStr+unit. Annual cards have no multi-cycle id
            // and always use the single form.
            if (item.billingCycleCount > 0 && promoNumberDiffPriceStrId > 0) {
                viewBinding.tvVipSubTitle1.text = context.getString(
                    promoNumberDiffPriceStrId,
                    item.productPrice.plus(priceUnit),
                    item.billingCycleCount.toString(),
                    item.productPriceStr.plus(priceUnit)
                )
            } else {
                viewBinding.tvVipSubTitle1.text = context.getString(
                    promoDiffPriceStrId,
                    item.productPrice.plus(priceUnit),
                    item.productPriceStr.plus(priceUnit)
                )
            }
        } else {
            // In this branch the two subtitle views swap roles, and tvVipSubTitle keeps whatever
            // visibility it already had.
            viewBinding.tvVipSubTitle.text = item.subtitle
            viewBinding.tvVipSubTitle1.text =
                context.getString(R.string.auto_renew) + " ${"\u00B7"} " + context.getString(R.string.cancel_anytime)
        }
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup,
        viewType: Int
    ): ItemVH {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = ItemVipPageBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(binding)
    }

    class ItemVH(val viewBinding: ItemVipPageBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * One animator per holder, created for the first view passed to startScaleAnimation and
         * reused by later calls.
         */
        private var scaleAnimator: ObjectAnimator? = null
        /**
         * Detaching stops the pulse and resets the scale, so rows that scroll away do not keep
         * animating.
         */
        private val attachStateChangeListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                stopScaleAnimation(v)
            }
        }

        fun startScaleAnimation(targetView: View) {
            if (scaleAnimator == null) {
                // Scales from 1 to 1.08 over 400 ms, then reverses, repeating forever to give a
                // pulse.
                scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(
                    targetView,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.08f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.08f)
                ).apply {
                    duration = 400
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.REVERSE
                    interpolator = OvershootInterpolator()
                }
            }
            // Removing first keeps repeated binds from registering the listener more than once.
            targetView.removeOnAttachStateChangeListener(attachStateChangeListener)
            targetView.addOnAttachStateChangeListener(attachStateChangeListener)
            // Start only when not running, so a rebind does not restart the pulse mid-cycle.
            if (scaleAnimator?.isRunning == false) {
                scaleAnimator?.start()
            }
        }

        fun stopScaleAnimation(targetView: View) {
            // Cancelling leaves the view at its current scale, hence the explicit reset to 1.
            scaleAnimator?.cancel()
            targetView.scaleX = 1f; targetView.scaleY = 1f
            targetView.removeOnAttachStateChangeListener(attachStateChangeListener)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ItemVH) {
            // A recycled holder may be rebound to a card without a countdown, so its pulse is
            // stopped here.
            holder.stopScaleAnimation(holder.viewBinding.llTag)
        }
    }
    // 关键方法：替换 Item 并记录原始数据
    fun replaceItem(item: ChargeItemEntity) {
        // Matches the first entry with the same package_type and platform; when none matches, the
        // list is left unchanged.
        var originalItem = items.find {
            it.package_type == item.package_type && it.platform == item.platform
        }
        if (originalItem != null) {
            var position = getItemPosition(originalItem)
            // A negative position skips the swap, but the matched entry can still be recorded as
            // the original below.
            if(position >= 0) {
                // The position is fixed on the first replacement, so a second replacement whose
                // match sits at index 5 still writes to index 2 if the first one was at index 2.
                if(mOriginalChargeItem == null) {
                    mOriginalItemPos = position
                }
                set(mOriginalItemPos, item)
            }
            // Only the first replaced entry is kept, and nothing here resets it after the
            // countdown restores it.
            if (mOriginalChargeItem == null) {
                mOriginalChargeItem = originalItem
            }
        }
    }

}
