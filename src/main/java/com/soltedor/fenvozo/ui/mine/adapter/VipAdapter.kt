/*
 * Binds charge items into VIP plan cards. Each card's title and price unit come from its package
 * type, and the card can show a selected background, a struck-through original price, an optional
 * corner tag and, for retention offers, a ticking countdown with a pulsing tag. replaceItem swaps
 * a plan for an offer with the same package type and platform, and keeps the first item it
 * displaced along with that item's position. The countdown callback writes that item back when the
 * offer runs out. Each ItemVH owns its scale animator, which is stopped when the view is recycled,
 * detached or rebound without a countdown.
 */
package com.soltedor.fenvozo.ui.mine.adapter

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemVipRetainDialogBinding
import com.soltedor.fenvozo.util.CommonUtils
import com.soltedor.fenvozo.util.CountDownTimerUtil
import com.soltedor.fenvozo.util.RechargeOffUtils
import com.soltedor.network.entity.ChargeItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class VipAdapter : BaseQuickAdapter<ChargeItemEntity, VipAdapter.ItemVH>() {

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: ChargeItemEntity?) {
        if (item == null) return
        holder.viewBinding.apply {
            // Each plan period has two package type codes that share one title and unit; type 8 is
            // a three-day card and gets an empty unit.
            when (item.package_type) {
                4, 9 -> {
                    tvVipTitle.text = context.getString(R.string.weekly_vip)
                    tvPriceUnit.text = context.getString(R.string.per_week_cycle)
                }

                5, 10 -> {
                    tvVipTitle.text = context.getString(R.string.monthly_vip)
                    tvPriceUnit.text = context.getString(R.string.per_month_cycle)
                }

                6, 11 -> {
                    tvVipTitle.text = context.getString(R.string.quarterly_vip)
                    tvPriceUnit.text = context.getString(R.string.per_quarterly_cycle)
                }

                7, 12 -> {
                    tvVipTitle.text = context.getString(R.string.annual_vip)
                    tvPriceUnit.text = context.getString(R.string.per_year_cycle)
                }

                8 -> {
                    tvVipTitle.text = context.getString(R.string.sub_vip_card_threedays_name)
                    tvPriceUnit.text = ""
                }
            }

            if (item.is_selected == 1) {
                clParent.setBackgroundResource(R.drawable.shape_r10_item_vip_selected)
            } else {
                clParent.setBackgroundResource(R.drawable.shape_r10_item_vip)
            }
            tvVipSubTitle.text = item.subtitle
            tvPriceValue.text = item.productPrice

            tvPerDay.visibility = if (item.is_discount == 1) View.VISIBLE else View.GONE
            // With no Google price, the original price is built from the symbol and product_price;
            // otherwise the helper formats googleProductPrice with original_price_coefficient.
            if (item.is_discount == 1) {
                tvPerDay.visibility = View.VISIBLE
                tvPerDay.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                if (item.googleProductPrice.isNullOrEmpty()) {
                    tvPerDay.text = item.symbol + item.product_price
                } else {
                    tvPerDay.text = CommonUtils.formatOriginalPrice(item.googleProductPrice, item.symbol, item.original_price_coefficient)
                }
            }

            if (!item.corner_mark_text.isNullOrEmpty()) {
                tvNewTag.text = item.corner_mark_text
                // A non-empty tag text is shown only for corner mark types 1, 2 and 3; any other
                // type hides both the tag and its padding view.
                when (item.corner_mark_type) {
                    1, 2, 3 -> {
                        tvNewTag.visibility = View.VISIBLE
                        vNewTagPadding.visibility = View.VISIBLE
                    }
                    else -> {
                        tvNewTag.visibility = View.GONE
                        vNewTagPadding.visibility = View.GONE
                    }
                }
            } else {
                tvNewTag.visibility = View.GONE
                vNewTagPadding.visibility = View.GONE
            }

            llTag.visibility = if (item.retention_countdown > 0) View.VISIBLE else View.GONE
            ivTimeIcon.visibility = if (item.retention_countdown > 0) View.VISIBLE else View.GONE
            tvTimeContent.visibility = if (item.retention_countdown > 0) View.VISIBLE else View.GONE
            // A retention offer overrides the discount branch above: the corner tag is hidden but
            // its padding stays, and the struck-through line always shows productPriceStr, even
            // when is_discount is 0.
            if (item.retention_countdown > 0) {
                tvTag.text = context.getString(R.string.price_off, RechargeOffUtils.formatOffStr(item.page_corner_mark_text))
                tvNewTag.visibility = View.GONE
                vNewTagPadding.visibility = View.VISIBLE
                tvPerDay.visibility = View.VISIBLE
                tvPerDay.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                tvPerDay.text = item.productPriceStr
                tvPriceValue.text = item.productPrice
                // An empty seconds value means the countdown has finished: restore the original item
                CountDownTimerUtil.getInstance().startOffCountDown({ h, m, s ->
                    if (s.isNotEmpty()) {
                        tvTimeContent.text = "$h:$m:$s"
                    } else {
                        // Restores the item displaced by the first replaceItem call, at the
                        // position it held then.
                        if (mOriginalChargeItem != null) {
                            set(mOriginalItemPos, mOriginalChargeItem!!)
                        }
                    }
                }, item.retention_countdown * 1000L, "vipAdapter")
                // Called on every bind that has a countdown; ItemVH does not restart an animator
                // that is already running.
                holder.startScaleAnimation(llTag)
            } else {
                holder.stopScaleAnimation(llTag)
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemVH {
        return ItemVH(ItemVipRetainDialogBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    /**
     * Recycled holders stop the infinite scale animation and reset the tag's scale, so a reused
     * view does not start out pulsing or scaled.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ItemVH) {
            holder.stopScaleAnimation(holder.viewBinding.llTag)
        }
    }

    /**
     * Set only by the first replaceItem call; later replacements keep this first original and its
     * position.
     */
    private var mOriginalChargeItem: ChargeItemEntity? = null
    private var mOriginalItemPos = -1
    fun replaceItem(item: ChargeItemEntity) {
        // Example: with items [A type 5, B type 6], replaceItem(C type 6) matches B at index 1,
        // records position 1 and original B, then writes C there; a later replaceItem(D type 6) on
        // the same platform matches C and writes D to position 1, while B stays the item to
        // restore.
        val originalItem = items.firstOrNull { it.package_type == item.package_type && it.platform == item.platform }
        originalItem?.let {
            val index = getItemPosition(it)
            if (index >= 0) {
                if (mOriginalChargeItem == null) {
                    mOriginalItemPos = index
                }
                set(mOriginalItemPos, item)
            }
            if (mOriginalChargeItem == null) {
                mOriginalChargeItem = it
            }
        }
    }

    class ItemVH(val viewBinding: ItemVipRetainDialogBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * Created once per holder on the first start and reused on later binds.
         */
        private var scaleAnimator: ObjectAnimator? = null

        fun startScaleAnimation(targetView: View) {
            if (scaleAnimator == null) {
                scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(
                    targetView,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.08f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.08f)
                ).apply {
                    // 400 ms each way with reverse repeat gives one pulse from 1.0 to 1.08 and
                    // back every 800 ms; the overshoot interpolator briefly carries the scale past
                    // 1.08.
                    duration = 400
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                    interpolator = OvershootInterpolator()
                }
            }
            // Removing the listener first keeps a rebind from registering it twice.
            targetView.removeOnAttachStateChangeListener(attachStateChangeListener)
            targetView.addOnAttachStateChangeListener(attachStateChangeListener)
            if (scaleAnimator?.isRunning == false) {
                scaleAnimator?.start()
            }
        }

        fun stopScaleAnimation(targetView: View) {
            // cancel leaves the view at its current scale, so both axes are reset to 1.0
            // explicitly.
            scaleAnimator?.cancel()
            targetView.scaleX = 1.0f
            targetView.scaleY = 1.0f
            targetView.removeOnAttachStateChangeListener(attachStateChangeListener)
        }

        private val attachStateChangeListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            // Detaching stops the pulse and unregisters this listener, so reattaching does not
            // resume it until the next bind starts it again.
            override fun onViewDetachedFromWindow(v: View) {
                stopScaleAnimation(v)
            }
        }
    }
}
