/*
 * Shows subscription charge items as a vertical list of cards in one of two layouts, picked once
 * at construction from the recharge_display_style value. Both layouts bind through the shared
 * bindHolder, which fills the title, the price unit, a struck-through original price, a corner
 * tag, the subtitle lines and a Lottie scan effect on the selected card. An item with a positive
 * retention_countdown gets a pulsing tag and a ticking countdown. replaceItem swaps in a retention
 * offer and remembers the first replaced item and its position, so the countdown's end callback
 * can put that item back through set. invokeSubmitList diffs the private copy mDataList against a
 * new list before handing that list to the base adapter.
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
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.databinding.ItemVipListVerticalBinding
import com.soltedor.fenvozo.databinding.ItemVipListVerticalNewBinding
import com.soltedor.fenvozo.ui.mine.adapter.diffutil.RechargeCallback
import com.soltedor.fenvozo.util.CommonUtils
import com.soltedor.fenvozo.util.CountDownTimerUtil
import com.soltedor.fenvozo.util.LottieHelper
import com.soltedor.fenvozo.util.RechargeOffUtils
import com.soltedor.network.entity.ChargeItemEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

/**
 * Multi-type adapter whose view type depends only on isUseNewStyle, so every row in one adapter
 * uses the same card layout.
 */
class VipListVerticalAdapter(data: MutableList<ChargeItemEntity>) :
    BaseMultiItemQuickAdapter<ChargeItemEntity>(data) {

    companion object {
        /**
         * View-type keys registered in init and returned by onItemViewType, which maps them from
         * isUseNewStyle and not from the item.
         */
        private const val ITEM_TYPE_VIP = 1
        private const val ITEM_TYPE_VIP_NEW = 2
    }

    /**
     * Set only by the first replaceItem call that finds a match and never cleared, so later
     * replacements keep the very first original; the countdown end callback restores it.
     */
    private var mOriginalChargeItem: ChargeItemEntity? = null

    /**
     * Copy of the constructor data, used as the old side of the diff in invokeSubmitList and
     * searched by replaceItem.
     */
    private var mDataList: MutableList<ChargeItemEntity> = mutableListOf()

    /**
     * Read once in init, so a later config change does not affect an existing adapter.
     */
    private var isUseNewStyle = false

    init {
        mDataList.clear()
        mDataList.addAll(data)
        // Style values above 1 pick the new layout; for example 2 gives the new cards, and 0 or 1
        // gives the classic ones.
        isUseNewStyle = FlexConfig.get().recharge_display_style > 1
        // Classic layout: shared binding, then the tag pulse that only retention offers get.
        addItemType(ITEM_TYPE_VIP, ItemVipVH::class.java, object :
            OnMultiItemAdapterListener<ChargeItemEntity, ItemVipVH> {
            override fun onBind(holder: ItemVipVH, position: Int, item: ChargeItemEntity) {
                holder.viewBinding.apply {
                    bindHolder(
                        item, vipCard.tvVipTitle, vipCard.tvVipSubTitle, vipCard.tvPriceValue,
                        vipCard.tvOriginalPrice, vipCard.tvPriceUnit, vipCard.llTag,
                        vipCard.tvNewTag, vipCard.ivTimeIcon, vipCard.tvTimeContent,
                        vipCard.tvAutoRenew, scanAnimation
                    )
                    // The stop branch matters for recycled holders: a holder that pulsed for an
                    // earlier countdown item must be reset to scale 1 before it shows a plain
                    // item.
                    if (item.retention_countdown > 0){
                        holder.startScaleAnimation(vipCard.llTag)
                    } else {
                        holder.stopScaleAnimation(vipCard.llTag)
                    }
                }
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): ItemVipVH {
                return ItemVipVH(
                    ItemVipListVerticalBinding.inflate(
                        LayoutInflater.from(context), parent, false
                    )
                )
            }
        }).addItemType(
            ITEM_TYPE_VIP_NEW,
            ItemVipNewVH::class.java,
            object : OnMultiItemAdapterListener<ChargeItemEntity, ItemVipNewVH> {
                // New layout: same shared binding, plus a selection-dependent card background.
                override fun onBind(holder: ItemVipNewVH, position: Int, item: ChargeItemEntity) {
                    holder.viewBinding.apply {
                        bindHolder(
                            item, vipCard.tvVipTitle, vipCard.tvVipSubTitle, vipCard.tvPriceValue,
                            vipCard.tvOriginalPrice, vipCard.tvPriceUnit, vipCard.llTag,
                            vipCard.tvNewTag, vipCard.ivTimeIcon, vipCard.tvTimeContent,
                            vipCard.tvAutoRenew, scanAnimation
                        )
                        // A selected card gets the stroked shape and any other card the plain
                        // shape, so a rebind after a selection change redraws the outline.
                        vipCard.clContent.background = ContextCompat.getDrawable(
                            context,
                            if (item.is_selected == 1) {
                                R.drawable.shape_r10_stroke_100_4b3e39
                            } else {
                                R.drawable.shape_r10_100_4b3e39
                            }
                        )
                        if (item.retention_countdown > 0) {
                            holder.startScaleAnimation(vipCard.llTag)
                        } else {
                            holder.stopScaleAnimation(vipCard.llTag)
                        }
                    }
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemVipNewVH {
                    return ItemVipNewVH(
                        ItemVipListVerticalNewBinding.inflate(
                            LayoutInflater.from(context), parent,
                            false
                        )
                    )
                }
            }).onItemViewType { _, _ ->
            if (!isUseNewStyle) {
                // Position and item are ignored, so the same type comes back for every row.
                ITEM_TYPE_VIP
            } else {
                ITEM_TYPE_VIP_NEW
            }
        }
    }

    /**
     * Takes the individual views instead of a binding because the two layouts have different
     * binding classes. The order matters: price and discount first, then texts by package type,
     * then the tag and countdown (which can override the original price), then the scan effect,
     * and last the subtitles, which read back the unit text set earlier. When package_type matches
     * no branch, the title and unit keep whatever a recycled view last showed.
     */
    private fun bindHolder(
        item: ChargeItemEntity, tvVipTitle: TextView,
        tvVipSubTitle: TextView, tvPriceValue: TextView, tvOriginalPrice: TextView,
        tvPriceUnit: TextView, llTag: ConstraintLayout, tvNewTag: TextView,
        ivTimeIcon: ImageView, tvTimeContent: TextView,
        tvAutoRenew: TextView, scanAnimation: LottieAnimationView
    ) {
        tvPriceValue.text = item.productPrice
        // Visibility follows is_discount here, but the countdown branch below can force the
        // original price visible anyway.
        tvOriginalPrice.isVisible = item.is_discount == 1
        if (item.is_discount == 1) {
            // Assigning flags replaces every existing paint flag, leaving only strike-through and
            // anti-aliasing.
            tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            // A non-empty store price is formatted together with the symbol and
            // original_price_coefficient; otherwise the symbol is joined directly to
            // product_price.
            tvOriginalPrice.text = if (item.googleProductPrice != null && item.googleProductPrice!!.isNotEmpty())
                CommonUtils.formatOriginalPrice(
                    item.googleProductPrice,
                    item.symbol,
                    item.original_price_coefficient
                ) else item.symbol + item.product_price
        }
        // String resource ids for the promo subtitle; 0 means none. Quarterly and 3-day plans set
        // neither, and annual plans set only firstTrialText, so only weekly and monthly can use
        // the multi-cycle wording.
        var firstTrialText = 0
        var discountText = 0
        // Each plan length is reached by two package_type values that share one set of texts.
        when (item.package_type) {
            4, 9 -> { // 周会员
                tvVipTitle.text = context.getString(R.string.weekly_vip)
                tvPriceUnit.text = context.getString(R.string.per_week_cycle)
                firstTrialText = R.string.first_week_discount
                discountText = R.string.first_weeks_discount
            }

            5, 10 -> { // 月会员
                tvVipTitle.text = context.getString(R.string.monthly_vip)
                tvPriceUnit.text = context.getString(R.string.per_month_cycle)
                firstTrialText = R.string.first_month_discount
                discountText = R.string.first_months_discount
            }

            6, 11 -> { // 季会员
                tvVipTitle.text = context.getString(R.string.quarterly_vip)
                tvPriceUnit.text = context.getString(R.string.per_quarterly_cycle)
            }

            7, 12 -> { // 年会员
                tvVipTitle.text = context.getString(R.string.annual_vip)
                tvPriceUnit.text = context.getString(R.string.per_year_cycle)
                firstTrialText = R.string.first_year_discount
            }

            8 -> { // 3天会员
                tvVipTitle.text = context.getString(R.string.sub_vip_card_threedays_name)
                tvPriceUnit.text = context.getString(R.string.per_3days_cycle)
            }
        }
        // An empty or null corner text hides the tag and skips the countdown entirely, even when
        // retention_countdown is positive.
        if (!item.page_corner_mark_text.isNullOrEmpty()) {
            // During a countdown the corner text is reformatted into the price_off string;
            // otherwise it is shown as given.
            tvNewTag.text =
                if (item.retention_countdown > 0) context.getString(
                    R.string.price_off,
                    RechargeOffUtils.formatOffStr(
                        item.page_corner_mark_text
                    )
                ) else item.page_corner_mark_text
            // Types 1 to 3 pick a background for the tag container; any other type hides the
            // container, although its text was already set above.
            when (item.page_corner_mark_type) {
                1 -> {
                    llTag.isVisible = true
                    llTag.setBackgroundResource(R.drawable.shape_r50_ff877a_ff1c53)
                    tvNewTag.setBackgroundResource(R.color.translucent)
                }

                2 -> {
                    llTag.isVisible = true
                    llTag.setBackgroundResource(R.drawable.shape_r50_ffd9a8_f7b257)
                    tvNewTag.setBackgroundResource(R.color.translucent)
                }

                3 -> {
                    llTag.isVisible = true
                    llTag.setBackgroundResource(R.drawable.shape_r10_ffbc81_ff3969)
                    tvNewTag.setBackgroundResource(R.color.translucent)
                }

                else -> {
                    llTag.isVisible = false
                }
            }
            // The clock icon and time text appear only for countdown items; for others they are
            // hidden again so recycled views don't keep them.
            ivTimeIcon.isVisible = item.retention_countdown > 0
            tvTimeContent.isVisible = item.retention_countdown > 0
            // Countdown items override the tag look with the off-image background and always show
            // productPriceStr struck through as the original price.
            if (item.retention_countdown > 0) {
                llTag.setBackgroundResource(R.color.translucent)
                tvNewTag.setBackgroundResource(R.mipmap.ic_off_item_bg)
                tvOriginalPrice.isVisible = true
                tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                tvOriginalPrice.text = item.productPriceStr
                tvPriceValue.text = item.productPrice
                // retention_countdown is in seconds and is passed as milliseconds, for example 90
                // becomes 90000. Each tick writes hours:minutes:seconds. An empty seconds value is
                // treated as the end, and the original item is written back at mOriginalItemPos,
                // which rebinds that row.
                CountDownTimerUtil.getInstance()
                    .startOffCountDown(
                        { hours, minutes, seconds ->
                            if (seconds.isNotEmpty()) {
                                tvTimeContent.text = "$hours:$minutes:$seconds"
                            } else {
                                // Nothing is restored when replaceItem never recorded an original
                                // item.
                                mOriginalChargeItem?.let {
                                    set(mOriginalItemPos, it)
                                }
                            }
                        }, item.retention_countdown * 1000L, "vipListVerticalAdapter"
                    )
            }
        } else {
            llTag.isVisible = false
        }
        // Any animation left over from an earlier bind of this view is cancelled before the
        // selection decides whether to play again.
        scanAnimation.cancelAnimation()
        scanAnimation.isVisible = item.is_selected == 1
        if (scanAnimation.isVisible) {
            if (!scanAnimation.isAnimating) {
                // The classic layout loops its scan effect; the new layout plays its asset once.
                LottieHelper.play(
                    scanAnimation.context, scanAnimation,
                    if (!isUseNewStyle) {
                        "lottie/vip_card_scan.json"
                    } else {
                        "lottie/vip_card_scan_new.json"
                    },
                    loop = !isUseNewStyle
                )
            }
        } else {
            scanAnimation.cancelAnimation()
        }
        // The promo wording needs both a promo price and a plan that defines firstTrialText; every
        // other case falls through to the plain subtitle.
        if (!item.promoProductPrice.isNullOrEmpty() && firstTrialText > 0) {
            tvAutoRenew.text =
                context.getString(R.string.auto_renew) + " · " + context.getString(R.string.cancel_anytime)
            // The suffix is read back from the unit text set by the package_type branch, so that
            // branch must run before this one.
            val priceSuffix = tvPriceUnit.text.toString()
            // For a monthly item with billingCycleCount 3, the arguments are productPrice plus the
            // unit, "3", and productPriceStr plus the unit.
            if (item.billingCycleCount > 0 && discountText > 0) {
                tvVipSubTitle.text = context.getString(
                    discountText, item.productPrice + priceSuffix,
                    item.billingCycleCount.toString(), item.productPriceStr + priceSuffix
                )
            } else {
                tvVipSubTitle.text = context.getString(
                    firstTrialText, item.productPrice + priceSuffix,
                    item.productPriceStr + priceSuffix,
                )
            }
        } else {
            // Without a promo, the two lines trade roles: tvAutoRenew shows the item's subtitle
            // and tvVipSubTitle the auto-renew text.
            tvAutoRenew.text = item.subtitle
            tvVipSubTitle.text =
                context.getString(R.string.auto_renew) + " · " + context.getString(R.string.cancel_anytime)
        }
    }

    /**
     * A null list is ignored. The diff is computed while mDataList still holds the old items, and
     * only then is the copy refilled, so the callback compares old against new.
     */
    fun invokeSubmitList(newList: MutableList<ChargeItemEntity>?) {
        newList?.let {
            val callback = RechargeCallback(mDataList, newList)
            val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(callback)
            mDataList.clear()
            mDataList.addAll(it)
            diffResult.dispatchUpdatesTo(this)
            submitList(mDataList)
        }
    }

    /**
     * Stays -1 until replaceItem finds a matching item at a valid adapter position; the countdown
     * end callback writes to this position.
     */
    private var mOriginalItemPos = -1

    /**
     * Holder for the classic layout; it owns one pulse animator that is created lazily and reused
     * across binds.
     */
    class ItemVipVH(val viewBinding: ItemVipListVerticalBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * Created for the first target view only; later calls reuse it even if a different view is
         * passed.
         */
        private var scaleAnimator: ObjectAnimator? = null

        fun startScaleAnimation(targetView: View) {
            // 创建动画
            if (scaleAnimator == null) {
                // Scales the view from 1.0 to 1.08 and back, 400 ms each way, with no end and an
                // overshoot at each peak.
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

            // Removing before adding keeps repeated binds from stacking duplicate detach
            // listeners.
            targetView.removeOnAttachStateChangeListener(attachStateChangeListener)
            targetView.addOnAttachStateChangeListener(attachStateChangeListener)

            // A pulse that is already running is not restarted, so rebinding the same countdown
            // item does not make it jump.
            if (scaleAnimator?.isRunning != true) {
                scaleAnimator?.start()
            }
        }

        /**
         * Called from bind, from recycling and on detach; cancel leaves the view at its current
         * scale, so the scale is reset to 1 by hand.
         */
        fun stopScaleAnimation(targetView: View) {
            // 1. 停止动画
            scaleAnimator?.cancel()
            // 2. 重置视图状态（重要！）
            targetView.scaleX = 1f
            targetView.scaleY = 1f

            // 3. 清理监听器
            targetView.removeOnAttachStateChangeListener(attachStateChangeListener)
        }

        /**
         * Stops the pulse when the tag leaves the window; attaching does nothing, so the pulse
         * resumes only on the next bind.
         */
        private val attachStateChangeListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // 不做处理
            }

            override fun onViewDetachedFromWindow(v: View) {
                stopScaleAnimation(v)
            }
        }
    }

    /**
     * Stops the pulse for both holder types so a recycled view starts at normal scale without a
     * pending listener.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        when (holder) {
            is ItemVipVH -> {
                holder.stopScaleAnimation(holder.viewBinding.vipCard.llTag)
            }

            is ItemVipNewVH -> {
                holder.stopScaleAnimation(holder.viewBinding.vipCard.llTag)
            }
        }
    }

    /**
     * Matches the first copy entry with the same package_type and platform. The first successful
     * call fixes the position; later calls write to that same position whatever they match. For
     * example, a first match at index 2 sets the position to 2, and a later match at index 0 still
     * replaces index 2.
     */
    fun replaceItem(item: ChargeItemEntity) {
        var orignChargeItem =
            mDataList.find { it.package_type == item.package_type && it.platform == item.platform }
        orignChargeItem?.let {
            // The position is looked up in the adapter's own items. When it is negative nothing is
            // replaced, but the original item is still recorded below.
            val index = getItemPosition(it)
            if (index >= 0) {
                mOriginalItemPos = if (mOriginalChargeItem == null) {
                    index
                } else {
                    mOriginalItemPos
                }
                set(mOriginalItemPos, item)
            }
            if (mOriginalChargeItem == null) {
                mOriginalChargeItem = it
            }
        }
    }


    /**
     * Holder for the new layout, with the same pulse logic as ItemVipVH but for the other binding
     * class.
     */
    class ItemVipNewVH(val viewBinding: ItemVipListVerticalNewBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * Lazily created and bound to the first view passed in.
         */
        private var scaleAnimator: ObjectAnimator? = null

        /**
         * Same 1.0 to 1.08 reversing pulse; it is started only when not already running.
         */
        fun startScaleAnimation(targetView: View) {
            // 创建动画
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

            // Re-registering keeps exactly one detach listener on the tag.
            targetView.removeOnAttachStateChangeListener(attachStateChangeListener)
            targetView.addOnAttachStateChangeListener(attachStateChangeListener)

            if (scaleAnimator?.isRunning != true) {
                scaleAnimator?.start()
            }
        }

        /**
         * Cancels the pulse, resets the scale and drops the listener so a reused view shows no
         * leftover scale.
         */
        fun stopScaleAnimation(targetView: View) {
            // 1. 停止动画
            scaleAnimator?.cancel()
            // 2. 重置视图状态（重要！）
            targetView.scaleX = 1f
            targetView.scaleY = 1f

            // 3. 清理监听器
            targetView.removeOnAttachStateChangeListener(attachStateChangeListener)
        }

        /**
         * Only detaching acts: it stops the pulse and clears the listener.
         */
        private val attachStateChangeListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // 不做处理
            }

            override fun onViewDetachedFromWindow(v: View) {
                stopScaleAnimation(v)
            }
        }
    }

}
