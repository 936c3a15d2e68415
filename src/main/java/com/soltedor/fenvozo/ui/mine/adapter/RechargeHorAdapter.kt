/*
 * Renders a list of recharge packages (ChargeItemEntity) as one of four card layouts: normal,
 * retain, VIP or unlock-all-episodes. onItemViewType picks the layout for each item from its
 * card_style. Every card uses showGuideFinger for the guide animation and picks a selected or
 * unselected background from is_selected, with the palette fixed once by isUseNewStyle. Retain
 * cards run a countdown through beginCountDownTimer, and VIP cards with retention_countdown run a
 * discount countdown and a pulsing tag owned by ItemVipVH. replaceItem swaps a matching item for a
 * VIP card and remembers the first original and its position, which reset() or the end of that
 * discount countdown puts back.
 */
package com.soltedor.fenvozo.ui.mine.adapter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.soltedor.base.util.LanguageUtil
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.databinding.ItemRechargeHorNormalBinding
import com.soltedor.fenvozo.databinding.ItemRechargeHorRetainBinding
import com.soltedor.fenvozo.databinding.ItemRechargeHorUnlockAllEpisodesBinding
import com.soltedor.fenvozo.databinding.ItemRechargeHorVipBinding
import com.soltedor.fenvozo.util.CountDownTimerUtil
import com.soltedor.fenvozo.util.LottieHelper
import com.soltedor.fenvozo.util.RechargeOffUtils
import com.soltedor.fenvozo.util.ThirdPayUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.util.utils.Ltr2RtlTool
import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.network.entity.RechargeLocation
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

/**
 * needGuide is one of the two conditions for playing the guide finger. totalEpisodesCount only
 * fills the unlock-all-episodes description. rechargeLocation chooses the retain tag text; the
 * empty default makes the retain card show the item's own corner_mark_text.
 */
class RechargeHorAdapter(
    private val needGuide: Boolean = false,
    private val totalEpisodesCount: Int = 0,
    private val rechargeLocation: String = "",
    data: MutableList<ChargeItemEntity>
) : BaseMultiItemQuickAdapter<ChargeItemEntity>(data) {

    /**
     * These values are the view-type keys registered in init; onItemViewType maps card_style onto
     * them.
     */
    companion object {
        private const val ITEM_TYPE_NORMAL = 0
        private const val ITEM_TYPE_RETAIN = 1
        private const val ITEM_TYPE_VIP = 3
        private const val ITEM_TYPE_UNLOCK_ALL_EPISODES = 4
    }

    /**
     * Read once when the adapter is built, so later config changes do not restyle it. For example,
     * a recharge_display_style of 2 gives true and 1 gives false.
     */
    private var isUseNewStyle = FlexConfig.get().recharge_display_style > 1

    /**
     * Holds the first item replaced by replaceItem. Later replaceItem calls keep this first
     * original instead of overwriting it, so reset always restores the state from before any swap.
     */
    private var mOriginalItem: ChargeItemEntity? = null
    /**
     * Stays -1 until replaceItem finds the original in the list. reset and the VIP countdown write
     * mOriginalItem back at this index.
     */
    private var mOriginalItemPos: Int = -1

    init {
        // Normal cards show coins, price, an optional bonus line, an optional corner tag, the
        // guide finger and the selection background.
        addItemType(
            ITEM_TYPE_NORMAL,
            ItemNormalVH::class.java,
            object : OnMultiItemAdapterListener<ChargeItemEntity, ItemNormalVH> {
                override fun onBind(
                    holder: ItemNormalVH,
                    position: Int,
                    item: ChargeItemEntity
                ) {
                    holder.viewBinding.tvCoinValue.setText(item.coin.toString())
                    holder.viewBinding.tvPriceValue.setText(item.productPriceStr)
                    // The third-party lookup wins when it returns an array: its first element
                    // replaces free_coin as the bonus text.
                    var freeCoin = item.free_coin.toString()
                    val data = ThirdPayUtils.getThirdPartFreeCoinOrRatio(item.third_party)
                    if (data != null) {
                        freeCoin = data[0]
                    }
                    // Only the exact string "0" hides the bonus. Any other value, such as "50",
                    // shows "+50", a space, then the bonus string.
                    if (freeCoin == "0") {
                        holder.viewBinding.tvBonusValue.visibility = View.GONE
                    } else {
                        holder.viewBinding.tvBonusValue.visibility = View.VISIBLE
                        holder.viewBinding.tvBonusValue.setText(context.run {
                            "+" + Ltr2RtlTool.formatUnicode(freeCoin) + " " + context.getString(
                                R.string.bonus
                            )
                        })
                    }

                    // A null or empty corner_mark_text hides the tag, so a recycled holder does
                    // not keep a previous item's tag.
                    if (item.corner_mark_text.isNullOrEmpty()) {
                        holder.viewBinding.tvTag.visibility = View.GONE
                    } else {
                        holder.viewBinding.tvTag.visibility = View.VISIBLE
                        holder.viewBinding.tvTag.setText(
                            item.corner_mark_text
                        )
                    }

                    showGuideFinger(item, holder.viewBinding.lavGuide)
                    // Only is_selected == 1 counts as selected; any other value gets the
                    // unselected shape of the active palette.
                    val selectDrawable = if (isUseNewStyle) {
                        if (item.is_selected == 1) {
                            R.drawable.shape_r8_stroke_383838_ffbd61
                        } else {
                            R.drawable.shape_r8_383838
                        }
                    } else {
                        if (item.is_selected == 1) {
                            R.drawable.shape_r8_stroke_05fff_fb3867
                        } else {
                            R.drawable.shape_r8_05_white
                        }
                    }

                    // The background is set on every bind, so changing is_selected and rebinding
                    // the item is enough to move the highlight.
                    holder.viewBinding.clParent.background = ContextCompat.getDrawable(context, selectDrawable)
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemNormalVH {
                    return ItemNormalVH(
                        ItemRechargeHorNormalBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                    )
                }
            }
        )
        // Retain cards add a rewritten tag text, a countdown in one of two styles and a selection
        // stroke of their own.
        addItemType(
            ITEM_TYPE_RETAIN,
            ItemRetainVH::class.java,
            object : OnMultiItemAdapterListener<ChargeItemEntity, ItemRetainVH> {
                @SuppressLint("SetTextI18n")
                override fun onBind(
                    holder: ItemRetainVH,
                    position: Int,
                    item: ChargeItemEntity
                ) {
                    holder.viewBinding.tvCoinValue.setText(item.coin.toString())
                    holder.viewBinding.tvPriceValue.setText(item.productPriceStr)
                    var freeCoin = item.free_coin.toString()
                    val data = ThirdPayUtils.getThirdPartFreeCoinOrRatio(item.third_party)
                    if (data != null) {
                        freeCoin = data[0]
                    }
                    if (freeCoin == "0") {
                        holder.viewBinding.tvBonusValue.visibility = View.GONE
                    } else {
                        holder.viewBinding.tvBonusValue.visibility = View.VISIBLE
                        holder.viewBinding.tvBonusValue.setText(context.run {
                            "+" + Ltr2RtlTool.formatUnicode(freeCoin) + " " + context.getString(
                                R.string.bonus
                            )
                        })
                    }

                    // The whole tag container is hidden when there is no corner text, even if
                    // rechargeLocation would have supplied a promotion string.
                    if (item.corner_mark_text.isNullOrEmpty()) {
                        holder.viewBinding.llTag.visibility = View.GONE
                    } else {
                        holder.viewBinding.llTag.visibility = View.VISIBLE
                        // With a known promotion location, a fixed localized label replaces the
                        // server corner text. Any location not listed falls back to
                        // corner_mark_text.
                        val tag = if (rechargeLocation.isNotEmpty()) {
                            when (rechargeLocation) {
                                RechargeLocation.PROMOTION_50.value -> {
                                    context.getString(R.string.off_50percent)
                                }

                                RechargeLocation.PROMOTION_BUY_1_GIVE_AWAY_1.value -> {
                                    context.getString(R.string.buy_1_get_1_free)
                                }

                                RechargeLocation.PROMOTION_100.value -> {
                                    // For this promotion, user_group_extended 202 and 0 each get a
                                    // fixed string; any other group keeps corner_mark_text.
                                    when (UserUtil.getUserInfo().user_group_extended) {
                                        202 -> {
                                            context.getString(R.string.super_discount_100percent)
                                        }

                                        0 -> {
                                            context.getString(R.string.new_users_100percent)
                                        }

                                        else -> {
                                            item.corner_mark_text
                                        }
                                    }
                                }

                                else -> item.corner_mark_text
                            }
                        } else {
                            // When the app language code is "ar", every "+" is stripped, the rest
                            // is passed through formatUnicode, and a single "+" is put back in
                            // front. For example, "+20%" becomes "+" followed by the formatted
                            // "20%". A null corner text becomes an empty string here.
                            if (LanguageUtil.getAppLanguage() == "ar") {
                                "+" + Ltr2RtlTool.formatUnicode(item.corner_mark_text?.replace("+", "") ?: "")
                            } else {
                                item.corner_mark_text
                            }
                        }

                        holder.viewBinding.tvTag.setText(tag)
                    }

                    //倒计时显示样式
                    holder.viewBinding.llRetainCounting.isVisible = !isUseNewStyle
                    // The new style shows one combined time text with an icon, and the old style
                    // shows the three separate hour, minute and second boxes.
                    holder.viewBinding.ivTimeIcon.isVisible = isUseNewStyle
                    holder.viewBinding.tvTimeContent.isVisible = isUseNewStyle

                    // The new style clears the container background and puts the artwork on the
                    // tag text itself; the old style does the reverse. Both backgrounds are set on
                    // every bind so a reused holder never mixes the two.
                    if (isUseNewStyle) {
                        holder.viewBinding.llTag.setBackgroundResource(R.color.translucent)
                        holder.viewBinding.tvTag.setBackgroundResource(R.mipmap.ic_off_item_bg)
                        // Only the content view is passed, so ticks write a single "h:m:s" string.
                        beginCountDownTimer(null, null, null, holder.viewBinding.tvTimeContent)
                    } else {
                        holder.viewBinding.llTag.setBackgroundResource(R.drawable.shape_first_charge_tag_ffa659_ff3868)
                        holder.viewBinding.tvTag.setBackgroundResource(R.color.translucent)
                        // Only the three split views are passed, so ticks fill each box and no
                        // combined string is written.
                        beginCountDownTimer(
                            holder.viewBinding.tvHour,
                            holder.viewBinding.tvMin,
                            holder.viewBinding.tvSec
                        )
                    }

                    showGuideFinger(item, holder.viewBinding.lavGuide)
                    // The old palette uses a different stroke drawable here than the other three
                    // card types do.
                    val selectDrawable = if (isUseNewStyle) {
                        if (item.is_selected == 1) {
                            R.drawable.shape_r8_stroke_383838_ffbd61
                        } else {
                            R.drawable.shape_r8_383838
                        }
                    } else {
                        if (item.is_selected == 1) {
                            R.drawable.shape_r8_stroke_tl_bl_br_05fff_fb3867
                        } else {
                            R.drawable.shape_r8_05_white
                        }
                    }

                    holder.viewBinding.clParent.background = ContextCompat.getDrawable(context, selectDrawable)
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemRetainVH {
                    return ItemRetainVH(
                        ItemRechargeHorRetainBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                    )
                }
            }
        )
        // VIP cards show a title derived from package_type, a subtitle, and, while
        // retention_countdown is positive, a discounted price with a pulsing tag and a countdown.
        addItemType(
            ITEM_TYPE_VIP,
            ItemVipVH::class.java,
            object : OnMultiItemAdapterListener<ChargeItemEntity, ItemVipVH> {
                @SuppressLint("SetTextI18n")
                override fun onBind(
                    holder: ItemVipVH,
                    position: Int,
                    item: ChargeItemEntity
                ) {
                    holder.viewBinding.tvPriceValue.setText(item.productPriceStr)
                    // The types are paired, so 4 and 9 both give the weekly title and 8 alone
                    // gives the three-day title. Any other value leaves tvTitle unchanged.
                    when (item.package_type) {
                        4, 9 -> {
                            holder.viewBinding.tvTitle.setText(context.getString(R.string.weekly_vip))
                        }

                        5, 10 -> {
                            holder.viewBinding.tvTitle.setText(context.getString(R.string.monthly_vip))
                        }

                        6, 11 -> {
                            holder.viewBinding.tvTitle.setText(context.getString(R.string.quarterly_vip))
                        }

                        7, 12 -> {
                            holder.viewBinding.tvTitle.setText(context.getString(R.string.annual_vip))
                        }

                        8 -> {
                            holder.viewBinding.tvTitle.setText(context.getString(R.string.sub_vip_card_threedays_name))
                        }
                    }
                    holder.viewBinding.tvDesc.setText(item.subtitle)

                    showGuideFinger(item, holder.viewBinding.lavGuide)
                    val selectDrawable = if (isUseNewStyle) {
                        if (item.is_selected == 1) {
                            R.drawable.shape_r8_stroke_383838_ffbd61
                        } else {
                            R.drawable.shape_r8_383838
                        }
                    } else {
                        if (item.is_selected == 1) {
                            R.drawable.shape_r8_stroke_05fff_fb3867
                        } else {
                            R.drawable.shape_r8_05_white
                        }
                    }

                    holder.viewBinding.clParent.background = ContextCompat.getDrawable(context, selectDrawable)

                    // Visibility of all three views is set on every bind, so a recycled holder
                    // hides them again when the countdown is 0 or negative.
                    holder.viewBinding.llTag.isVisible = item.retention_countdown > 0
                    holder.viewBinding.ivTimeIcon.isVisible = item.retention_countdown > 0
                    holder.viewBinding.tvTimeContent.isVisible = item.retention_countdown > 0

                    if (item.retention_countdown > 0) {
                        // The promotional price replaces the regular price set earlier in this
                        // bind, but only while the countdown is active.
                        holder.viewBinding.tvPriceValue.text = item.promoProductPriceStr
                        holder.viewBinding.tvTag.text =
                            context.getString(
                                R.string.price_off,
                                RechargeOffUtils.formatOffStr(item.page_corner_mark_text)
                            )
                        // retention_countdown is multiplied by 1000 into a Long, so 90 becomes
                        // 90000.
                        CountDownTimerUtil.instance
                            .startOffCountDown(
                                { hour, minute, second ->
                                    if (second.isNotEmpty()) {
                                        holder.viewBinding.tvTimeContent.text =
                                            "$hour:$minute:$second"
                                    } else {
                                        // An empty second value from the util leads to the
                                        // original pre-replaceItem item being written back. set
                                        // then rebinds that position with its own card type.
                                        mOriginalItem?.let { originalItem ->
                                            set(mOriginalItemPos, originalItem)
                                        }
                                    }
                                },
                                item.retention_countdown * 1000L, "rechargeHorAdapter"
                            )
                        // The pulse is started after the tag text is set. The holder keeps one
                        // animator, so rebinding does not stack animations.
                        holder.startScaleAnimation(holder.viewBinding.llTag)
                    } else {
                        // Cancelling also resets the scale to 1, so a holder reused without a
                        // countdown does not stay enlarged.
                        holder.stopScaleAnimation(holder.viewBinding.llTag)
                    }
                }

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVipVH {
                    return ItemVipVH(
                        ItemRechargeHorVipBinding.inflate(LayoutInflater.from(context), parent, false)
                    )
                }
            }
        )
        // Unlock-all cards show only the price, a description built from totalEpisodesCount, the
        // guide and the selection background.
        addItemType(
            ITEM_TYPE_UNLOCK_ALL_EPISODES,
            ItemUnlockAllEpisodesVH::class.java,
            object : OnMultiItemAdapterListener<ChargeItemEntity, ItemUnlockAllEpisodesVH> {
                override fun onBind(
                    holder: ItemUnlockAllEpisodesVH,
                    position: Int,
                    item: ChargeItemEntity
                ) {
                    holder.viewBinding.tvPriceValue.setText(item.productPriceStr)
                    // totalEpisodesCount is formatted into the string resource, so the default of
                    // 0 shows a count of 0.
                    holder.viewBinding.tvDesc.text =
                        context.getString(
                            R.string.unlock_all_episoes_description,
                            totalEpisodesCount.toString()
                        )

                    showGuideFinger(item, holder.viewBinding.lavGuide)
                    val selectDrawable = if (isUseNewStyle) {
                        if (item.is_selected == 1) {
                            R.drawable.shape_r8_stroke_383838_ffbd61
                        } else {
                            R.drawable.shape_r8_383838
                        }
                    } else {
                        if (item.is_selected == 1) {
                            R.drawable.shape_r8_stroke_05fff_fb3867
                        } else {
                            R.drawable.shape_r8_05_white
                        }
                    }

                    holder.viewBinding.clParent.background = ContextCompat.getDrawable(context, selectDrawable)
                }

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemUnlockAllEpisodesVH {
                    return ItemUnlockAllEpisodesVH(
                        ItemRechargeHorUnlockAllEpisodesBinding.inflate(LayoutInflater.from(context), parent, false)
                    )
                }
            }
        )
        // card_style 1, 3 and 4 map to their own layouts. 2 and any other value, for example 0,
        // fall back to the normal card.
        onItemViewType { position, list ->
            return@onItemViewType when (list[position].card_style) {
                1 -> ITEM_TYPE_RETAIN
                2 -> ITEM_TYPE_NORMAL
                3 -> ITEM_TYPE_VIP
                4 -> ITEM_TYPE_UNLOCK_ALL_EPISODES
                else -> ITEM_TYPE_NORMAL
            }
        }
    }

    /**
     * Stops the VIP pulse when the holder goes back to the pool. Otherwise a view reused for
     * another VIP item could keep scaling from the old animation.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ItemVipVH) {
            holder.stopScaleAnimation(holder.viewBinding.llTag)
        }
    }

    /**
     * Finds the first item with the same package_type and platform and swaps the given item into
     * that slot as a VIP card. Nothing happens when no item matches.
     */
    fun replaceItem(item: ChargeItemEntity) {
        val found =
            this.items.firstOrNull { it.package_type == item.package_type && it.platform == item.platform }
        if (found == null) return

        // Only the first successful lookup is remembered. Repeated calls keep replacing the same
        // original slot instead of chaining replacements.
        if (null == mOriginalItem) {
            mOriginalItem = found
        }

        // The position is looked up from the stored original, not from the newly found item. So
        // after a first swap the index still points at where the original sat.
        val itemPosition = getItemPosition(mOriginalItem)
        if (itemPosition >= 0) {
            mOriginalItemPos = itemPosition
            // apply changes the passed item itself. It takes card_style 3, which onItemViewType
            // maps to the VIP layout, and copies the original's selection so the highlight stays
            // on that slot.
            val newItem = item.apply {
                card_style = ITEM_TYPE_VIP
                is_selected = mOriginalItem?.is_selected ?: 0
            }
            set(mOriginalItemPos, newItem)
        }

    }

    /**
     * Writes the remembered original back at its stored index. It does nothing if replaceItem
     * never stored one or if the list is empty.
     */
    fun reset() {
        mOriginalItem?.let { item ->
            if (items.isNotEmpty()) {
                set(mOriginalItemPos, item)
            }
        }
    }

    /**
     * Each non-null view gets its own part of every tick, so callers pick the split style, the
     * combined style or both.
     */
    fun beginCountDownTimer(
        tvHour: TextView? = null,
        tvMin: TextView? = null,
        tvSec: TextView? = null,
        content: TextView? = null
    ) {
        // The second lambda starts this method again with the same views, so whenever the util
        // invokes it the countdown continues on the same targets. The string key and a duration of
        // one day (86,400,000 ms) are handed to the util unchanged.
        CountDownTimerUtil.instance
            .startCountDown(
                { hour, min, sec ->
                    if (null != tvHour) {
                        tvHour.text = hour
                    }

                    if (null != tvMin) {
                        tvMin.text = min
                    }

                    if (null != tvSec) {
                        tvSec.text = sec
                    }

                    // The combined form joins the three values with colons, for example "05:09:30"
                    // from "05", "09" and "30".
                    if (null != content) {
                        content.text = "$hour:$min:$sec"
                    }
                },
                { beginCountDownTimer(tvHour, tvMin, tvSec, content) },
                "recharge_retain_open_time_millis",
                DateUtils.DAY_IN_MILLIS
            )
    }

    /**
     * Owns the pulsing-tag animator for one VIP card and ties its lifetime to the tag view's
     * attach state.
     */
    class ItemVipVH(val viewBinding: ItemRechargeHorVipBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * Created on the first start and reused after that, so it stays bound to the view passed
         * on that first call.
         */
        private var scaleAnimator: ObjectAnimator? = null

        /**
         * Detaching the view from the window cancels the pulse. This keeps an infinite animator
         * from running for a view that is off screen.
         */
        private val attachStateChangeListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                stopScaleAnimation(v)
            }
        }

        /**
         * Pulses the view between scale 1 and 1.08 on both axes. Each half takes 400 ms and
         * reverses forever, with an overshoot easing.
         */
        fun startScaleAnimation(targetView: View) {
            if (scaleAnimator == null) {
                scaleAnimator = ObjectAnimator
                    .ofPropertyValuesHolder(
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

            // The listener is removed before it is added again, so repeated starts leave exactly
            // one registration on the view.
            targetView.removeOnAttachStateChangeListener(attachStateChangeListener)
            targetView.addOnAttachStateChangeListener(attachStateChangeListener)

            // A start is skipped while the animator is already running, which makes repeated binds
            // restart-free.
            if (scaleAnimator?.isRunning == false) {
                scaleAnimator?.start()
            }
        }

        /**
         * Cancelling does not restore the view's scale, so both axes are reset to 1 by hand. The
         * detach listener is then dropped.
         */
        fun stopScaleAnimation(targetView: View) {
            scaleAnimator?.cancel()
            targetView.scaleX = 1f
            targetView.scaleY = 1f
            targetView.removeOnAttachStateChangeListener(attachStateChangeListener)
        }
    }

    /**
     * Shows a one-time finger animation on the item marked with is_guide == 1, provided needGuide
     * is set and the persisted flag is still false. Every other case hides the view.
     */
    fun showGuideFinger(item: ChargeItemEntity, lavGuide: LottieAnimationView) {
        if (item.is_guide == 1) {
            // In right-to-left layouts the animation is mirrored horizontally by flipping its X
            // scale.
            if (LanguageUtil.isRtlLayout()) {
                lavGuide.setScaleX(-1f)
            }
            if (!MMKVUtil.decodeBoolean("recharge_dialog_guide_is_showed", false) && needGuide) {
                lavGuide.visibility = View.VISIBLE
                LottieHelper.play(
                    context,
                    lavGuide,
                    "lottie/finger.json",
                    0L,
                    false
                )
                // When the animation ends it hides itself and stores the flag, so later binds and
                // later adapters take the hide branch.
                lavGuide.addAnimatorListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            lavGuide.visibility = View.GONE
                            MMKVUtil.encode("recharge_dialog_guide_is_showed", true)
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    })
            } else {
                // The guide is hidden when it has already been shown or needGuide is false, so
                // recycled views do not keep a stale finger.
                lavGuide.visibility = View.GONE
            }
        } else {
            lavGuide.visibility = View.GONE
        }
    }

    /**
     * Holds only the unlock-all layout binding; all its binding is done in the listener registered
     * in init.
     */
    class ItemUnlockAllEpisodesVH(val viewBinding: ItemRechargeHorUnlockAllEpisodesBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Holds only the normal card binding; all its binding is done in the listener registered in
     * init.
     */
    class ItemNormalVH(val viewBinding: ItemRechargeHorNormalBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Holds only the retain card binding; the countdown it shows is started from its onBind, not
     * from the holder.
     */
    class ItemRetainVH(val viewBinding: ItemRechargeHorRetainBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

}
