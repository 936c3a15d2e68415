/*
 * Binds a horizontal list of VIP subscription plans, one card per plan, and can temporarily swap
 * in a time-limited offer for a plan. onBind fills each card's price, struck-through original
 * price, plan title and unit, corner tag, countdown and renewal subtitle. It also runs a looping
 * scan animation on the card whose is_selected is 1. replaceItem records the first replaced plan
 * and its slot, and both reset and the end of the offer countdown write that plan back into the
 * same slot. Each ViewHolder owns one pulsing scale animator for the corner tag, which is stopped
 * on detach and on recycle.
 */
package com.soltedor.fenvozo.ui.mine.adapter

import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.util.LanguageUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemVipListHorizontalBinding
import com.soltedor.fenvozo.util.CommonUtils
import com.soltedor.fenvozo.util.CountDownTimerUtil
import com.soltedor.fenvozo.util.LottieHelper
import com.soltedor.fenvozo.util.RechargeOffUtils
import com.soltedor.network.entity.ChargeItemEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

/**
 * Every row uses the single ITEM_TYPE_VIP layout, so the multi-item base is used with exactly one
 * registered type.
 */
class VipListHorizontalAdapter(data: List<ChargeItemEntity>) :
    BaseMultiItemQuickAdapter<ChargeItemEntity>(data) {

    companion object {
        private const val ITEM_TYPE_VIP = 1
    }
    /**
     * Slot of the first plan swapped out by replaceItem; it stays -1 until a replacement finds a
     * position.
     */
    private var mOriginalItemPos: Int = -1
    /**
     * Plan that was in mOriginalItemPos before the first replacement; it is restored by reset and
     * by the countdown-finished callback, and is never cleared here.
     */
    private var mOriginalChargeItem: ChargeItemEntity? = null

    init {
        addItemType(
            ITEM_TYPE_VIP,
            ItemVipVH::class.java,
            object : OnMultiItemAdapterListener<ChargeItemEntity, ItemVipVH> {
                // Every visible field is rewritten on each bind, apart from the title and unit for
                // unknown package types, so stale values from a recycled card do not show.
                @SuppressLint("SetTextI18n")
                override fun onBind(holder: ItemVipVH, position: Int, item: ChargeItemEntity) {
                    val viewBinding = holder.viewBinding
                    // 设置价格信息
                    viewBinding.vipCard.tvPriceValue.setText(item.productPrice)

                    // 显示原价并添加删除线
                    viewBinding.vipCard.tvOriginalPrice.visibility =
                        if (item.is_discount == 1) View.VISIBLE else View.GONE
                    // A struck-through original price is shown only for discounted plans, and the
                    // countdown branch below can override it.
                    if (item.is_discount == 1) {
                        viewBinding.vipCard.tvOriginalPrice.paint.flags =
                            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                        // The Google price is preferred when present and is formatted by
                        // CommonUtils with the symbol and the coefficient; otherwise the raw
                        // product_price is prefixed with the symbol.
                        if (!item.googleProductPrice.isNullOrEmpty()) {
                            viewBinding.vipCard.tvOriginalPrice.text =
                                CommonUtils.formatOriginalPrice(
                                    item.googleProductPrice,
                                    item.symbol,
                                    item.original_price_coefficient
                                )
                        } else {
                            viewBinding.vipCard.tvOriginalPrice.text =
                                item.symbol.plus(item.product_price)
                        }
                    }

                    // The four resource ids are title, per-cycle unit, single-period discount text
                    // and multi-cycle discount text, destructured from a List. A 0 means that text
                    // does not exist for this plan.
                    val (titleResId, priceUnitResId, discountResId, cyclesDiscountResId) = when (item.package_type) {
                        // Types are grouped in pairs by period, so for example both 5 and 10
                        // resolve to the monthly strings.
                        4, 9 -> listOf(
                            R.string.weekly_vip,
                            R.string.per_week_cycle,
                            R.string.first_week_discount,
                            R.string.first_weeks_discount
                        )

                        5, 10 -> listOf(
                            R.string.monthly_vip,
                            R.string.per_month_cycle,
                            R.string.first_month_discount,
                            R.string.first_months_discount
                        )

                        // Quarterly and three-day plans have no discount strings, so the subtitle
                        // code below always takes the plain auto-renew branch for them.
                        6, 11 -> listOf(
                            R.string.quarterly_vip,
                            R.string.per_quarterly_cycle,
                            0,
                            0
                        )

                        // Annual plans have no multi-cycle string, so they always use the
                        // single-period discount text even when billingCycleCount is above 0.
                        7, 12 -> listOf(
                            R.string.annual_vip,
                            R.string.per_year_cycle,
                            R.string.first_year_discount,
                            0
                        )

                        8 -> listOf(
                            R.string.sub_vip_card_threedays_name,
                            R.string.per_3days_cycle,
                            0,
                            0
                        )

                        else -> listOf(0, 0, 0, 0)
                    }
                    // 未知套餐类型时保留原有标题和周期
                    if (titleResId != 0) {
                        viewBinding.vipCard.tvVipTitle.text = context.getString(titleResId)
                        val priceUnit = context.getString(priceUnitResId)
                        viewBinding.vipCard.tvPriceUnit.text = priceUnit
                    }
                    // The tag shows only when it has text. During an offer countdown, the text is
                    // reformatted through price_off instead of being shown as is.
                    if (!item.page_corner_mark_text.isNullOrEmpty()) {
                        viewBinding.vipCard.tvNewTag.text =
                            if (item.retention_countdown > 0) context.getString(
                                R.string.price_off, RechargeOffUtils.formatOffStr(
                                    item.page_corner_mark_text
                                )
                            ) else item.page_corner_mark_text
                        // Mark types 1 to 3 pick a gradient background for the tag container; any
                        // other type hides the tag even when it has text.
                        when (item.page_corner_mark_type) {
                            1 -> {
                                viewBinding.vipCard.llTag.visibility = View.VISIBLE
                                viewBinding.vipCard.llTag.setBackgroundResource(R.drawable.shape_r50_ff877a_ff1c53)
                                viewBinding.vipCard.tvNewTag.setBackgroundResource(R.color.translucent)
                            }

                            2 -> {
                                viewBinding.vipCard.llTag.visibility = View.VISIBLE
                                viewBinding.vipCard.llTag.setBackgroundResource(R.drawable.shape_r50_ffd9a8_f7b257)
                                viewBinding.vipCard.tvNewTag.setBackgroundResource(R.color.translucent)
                            }

                            3 -> {
                                viewBinding.vipCard.llTag.visibility = View.VISIBLE
                                viewBinding.vipCard.llTag.setBackgroundResource(R.drawable.shape_r10_ffbc81_ff3969)
                                viewBinding.vipCard.tvNewTag.setBackgroundResource(R.color.translucent)
                            }

                            else -> {
                                viewBinding.vipCard.llTag.visibility = View.GONE
                            }
                        }
                    } else {
                        viewBinding.vipCard.llTag.visibility = View.GONE
                    }
                    // 显示倒计时
                    viewBinding.vipCard.ivTimeIcon.visibility =
                        if (item.retention_countdown > 0) View.VISIBLE else View.GONE
                    viewBinding.vipCard.tvTimeContent.visibility =
                        if (item.retention_countdown > 0) View.VISIBLE else View.GONE
                    // A positive retention_countdown marks a time-limited offer. It replaces the
                    // tag styling, forces the struck-through price to productPriceStr and starts a
                    // countdown in seconds, so 90 becomes 90000 ms.
                    if (item.retention_countdown > 0) {
                        viewBinding.vipCard.llTag.setBackgroundResource(R.color.translucent)
                        viewBinding.vipCard.tvNewTag.setBackgroundResource(R.mipmap.ic_off_item_bg)
                        viewBinding.vipCard.tvOriginalPrice.visibility = View.VISIBLE
                        viewBinding.vipCard.tvOriginalPrice.paint.flags =
                            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                        viewBinding.vipCard.tvOriginalPrice.text = item.productPriceStr
                        viewBinding.vipCard.tvPriceValue.text = item.productPrice
                        CountDownTimerUtil.getInstance().startOffCountDown(
                            { h, m, s ->
                                if (s.isNotEmpty()) {
                                    viewBinding.vipCard.tvTimeContent.text = h + ":" + m + ":" + s
                                } else {
                                    // An empty seconds string is treated as the end of the
                                    // countdown. The plan stored by replaceItem is put back in its
                                    // slot, and the whole list is redrawn.
                                    mOriginalChargeItem?.apply {
                                        set(mOriginalItemPos, this)
                                        notifyDataSetChanged()
                                    }
                                }
                            },
                            item.retention_countdown * 1000L,
                            "vipListHorizontalAdapter"
                        )
                        // The tag pulses only while an offer is counting down; the else branch
                        // stops it so a recycled card does not keep pulsing.
                        holder.startScaleAnimation(viewBinding.vipCard.llTag)
                    } else {
                        holder.stopScaleAnimation(viewBinding.vipCard.llTag)
                    }
                    // The promo subtitle is used only when a promo price exists and the plan type
                    // has a discount string; otherwise the server subtitle and a fixed auto-renew
                    // line are shown.
                    if (item.promoProductPrice.isNullOrEmpty() || discountResId <= 0) {
                        viewBinding.vipCard.tvAutoRenew.text = item.subtitle
                        viewBinding.vipCard.tvVipSubTitle.text =
                            context.getString(R.string.auto_renew) + " " + "\u00B7" + " " +
                                    context.getString(R.string.cancel_anytime)
                    } else {
                        viewBinding.vipCard.tvAutoRenew.text =
                            context.getString(R.string.auto_renew) + " " + "\u00B7" + " " +
                                    context.getString(R.string.cancel_anytime)
                        // The unit text was set above from priceUnitResId. This branch is only
                        // reached when discountResId is above 0, which means the title was known
                        // and the unit was written in this bind.
                        val priceUnitCN = viewBinding.vipCard.tvPriceUnit.text.toString()
                        // For example, a monthly plan with billingCycleCount 3 formats
                        // first_months_discount with price+unit, "3" and productPriceStr+unit;
                        // with a count of 0, it falls back to first_month_discount.
                        if (item.billingCycleCount > 0 && cyclesDiscountResId > 0) {

                            viewBinding.vipCard.tvVipSubTitle.text = context.getString(
                                cyclesDiscountResId,
                                item.productPrice + priceUnitCN,
                                item.billingCycleCount.toString(),
                                item.productPriceStr + priceUnitCN
                            )
                        } else {
                            viewBinding.vipCard.tvVipSubTitle.text = context.getString(
                                discountResId,
                                item.productPrice + priceUnitCN,
                                item.productPriceStr + priceUnitCN
                            )
                        }

                    }
                    // The scan animation is mirrored for right-to-left layouts; scaleX is never
                    // set back to 1 here.
                    if (LanguageUtil.isRtlLayout()) {
                        viewBinding.scanAnimation.scaleX = -1f
                    }
                    // 控制扫描动画显示与否
                    viewBinding.scanAnimation.visibility =
                        if (item.is_selected == 1) View.VISIBLE else View.GONE
                    // The Lottie scan loops only on the selected card; other cards cancel it, so a
                    // recycled holder stops a running scan.
                    if (viewBinding.scanAnimation.visibility == View.VISIBLE) {
                        LottieHelper.play(
                            viewBinding.scanAnimation.context, viewBinding.scanAnimation,
                            "lottie/vip_card_scan.json", loop = true
                        )
                    } else {
                        viewBinding.scanAnimation.cancelAnimation()
                    }
                }

                // Each holder inflates its own binding without attaching it; RecyclerView attaches
                // the view.
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemVipVH {
                    val binding = ItemVipListHorizontalBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                    return ItemVipVH(binding)
                }
            })

        onItemViewType { _, _ ->
            ITEM_TYPE_VIP
        }
        mOriginalItemPos = -1
    }

    /**
     * Recycling stops the tag pulse and resets its scale before the holder is reused for another
     * plan.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ItemVipVH) {
            holder.stopScaleAnimation(holder.viewBinding.vipCard.llTag)
        }
    }

    /**
     * The plan to replace is matched by package_type and platform, and only the first match in
     * items is used.
     */
    fun replaceItem(item: ChargeItemEntity) {
        val oldItem = items.firstOrNull {
            it.package_type == item.package_type && it.platform == item.platform
        }
        oldItem?.let {
            val position = getItemPosition(it)
            if (position >= 0) {
                // The slot and the plan are captured only on the first replacement. Later calls
                // write into that first slot, not into the newly found position.
                if (mOriginalChargeItem == null) {
                    mOriginalItemPos = position
                }
                set(mOriginalItemPos, item)
            }
            // The plan is stored even when getItemPosition returned a negative value, and in that
            // case the slot stays -1.
            if (mOriginalChargeItem == null) {
                mOriginalChargeItem = it
            }
        }
    }

    /**
     * Puts the first swapped-out plan back into its recorded slot; the stored plan and slot are
     * kept afterwards.
     */
    fun reset() {
        // The slot must be within the current list size before set is called.
        if (items.isNotEmpty() && mOriginalItemPos < items.size) {
            mOriginalChargeItem?.apply {
                set(mOriginalItemPos, mOriginalChargeItem!!)
            }
        }
    }

    /**
     * The holder keeps its binding, because onBind and onViewRecycled both reach the card views
     * through it.
     */
    class ItemVipVH(val viewBinding: ItemVipListHorizontalBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * Created lazily on the first start and then reused. It stays bound to the view passed on
         * that first call.
         */
        private var scaleAnimator: ObjectAnimator? = null
        // View 脱离窗口时的监听器（自动清理动画）
        private val attachStateChangeListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // 不处理
            }

            // If the tag leaves the window, the infinite animation is cancelled and its scale
            // reset, so it does not keep running off-screen.
            override fun onViewDetachedFromWindow(v: View) {
                stopScaleAnimation(v) // 清理动画资源
            }
        }
        /**
         * Pulses the view between scale 1.0 and 1.08 every 400 ms, reversing forever with an
         * overshoot.
         */
        fun startScaleAnimation(targetView: View) {
            if (scaleAnimator == null) {
                scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(
                    targetView,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.08f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.08f)
                ).apply {
                    duration = 400
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.REVERSE
                    interpolator = OvershootInterpolator()
                }
            }
            // Removing the listener before adding it keeps one registration however many times
            // this method is called.
            targetView.removeOnAttachStateChangeListener(attachStateChangeListener) // 避免重复注册
            targetView.addOnAttachStateChangeListener(attachStateChangeListener) // 监听窗口状态
            // This check keeps a rebind from restarting an animation that is already running.
            if (scaleAnimator?.isRunning == false) scaleAnimator?.start()
        }

        /**
         * Cancels the pulse, puts the view back to normal scale and drops the detach listener; the
         * animator is kept for the next start.
         */
        fun stopScaleAnimation(targetView: View) {
            scaleAnimator?.cancel()
            targetView.scaleX = 1.0f
            targetView.scaleY = 1.0f
            targetView.removeOnAttachStateChangeListener(attachStateChangeListener)
        }
    }
}
