/*
 * Shows a list of recharge offers (ChargeItemEntity) as coin, VIP or ad-unlock rows, each in an
 * older or a newer layout picked once from FlexConfig's recharge_display_style. onItemViewType
 * maps each entity's product_type to one of six view types. Each type's listener inflates its
 * binding and passes the views to one of three shared bind helpers, so the old and new layouts run
 * the same bind logic. replaceItem and reset share mOriginalItem and mOriginalItemPos to swap a
 * row out and later put back the first entity replaced. The VIP countdown also uses them to
 * restore that row when the countdown runs out.
 */
package com.soltedor.fenvozo.ui.mine.adapter

import android.animation.Animator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.soltedor.base.util.LanguageUtil
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.databinding.ItemRechargeAdBinding
import com.soltedor.fenvozo.databinding.ItemRechargeAdNewBinding
import com.soltedor.fenvozo.databinding.ItemRechargeListBinding
import com.soltedor.fenvozo.databinding.ItemRechargeListNewBinding
import com.soltedor.fenvozo.databinding.ItemRechargeVipBinding
import com.soltedor.fenvozo.databinding.ItemRechargeVipNewBinding
import com.soltedor.fenvozo.util.CountDownTimerUtil
import com.soltedor.fenvozo.util.LottieHelper
import com.soltedor.fenvozo.util.ThirdPayUtils
import com.soltedor.fenvozo.util.utils.Ltr2RtlTool
import com.soltedor.network.entity.ChargeItemEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

/**
 * needGuide gates the finger animation in showGuideFinger. The three ad counts come from the
 * constructor, not from the entities, so every ad row shows the same title and progress.
 */
class RechargeAdapter(
    data: List<ChargeItemEntity>,
    private val needGuide: Boolean = false,
    private val hasAdUnlockNum: Int = 0,
    private val maxAdUnlockNum: Int = 0,
    private val unlockNeedAdCount: Int = 0
) : BaseMultiItemQuickAdapter<ChargeItemEntity>(data) {

    /**
     * The entity that the first successful replaceItem call removed from the list. No shown code
     * clears it, so reset and the countdown can restore it more than once.
     */
    private var mOriginalItem: ChargeItemEntity? = null
    /**
     * The slot recorded by the first replaceItem call, -1 until then. Later replaceItem calls
     * write to this slot too, not to the slot of their own match.
     */
    private var mOriginalItemPos: Int = -1

    /**
     * View type ids returned by onItemViewType; the _NEW ids are only used when isUseNewStyle is
     * true.
     */
    companion object {
        private const val ITEM_TYPE_NORMAL = 0
        private const val ITEM_TYPE_VIP = 1
        private const val ITEM_TYPE_AD = 2
        private const val ITEM_TYPE_NORMAL_NEW = 3
        private const val ITEM_TYPE_VIP_NEW = 4
        private const val ITEM_TYPE_AD_NEW = 5
    }
    //是否使用新的充值页面样式（recharge_display_style 大于 1 时使用）
    private var isUseNewStyle: Boolean = FlexConfig.get().recharge_display_style > 1
    /**
     * Each addItemType pairs a view type id with a listener that inflates the matching binding and
     * binds it. onItemViewType below decides which listener serves a position.
     */
    init {
        addItemType(ITEM_TYPE_VIP, object : OnMultiItemAdapterListener<ChargeItemEntity, ItemVipVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVipVH {
                val binding = ItemRechargeVipBinding.inflate(LayoutInflater.from(context), parent, false)
                return ItemVipVH(binding)
            }

            override fun onBind(holder: ItemVipVH, position: Int, item: ChargeItemEntity) {
                val viewBinding = holder.viewBinding
                // The VIP binding passes all nine views, including the countdown tag views that
                // onBindVipUI shows or hides.
                onBindVipUI(
                    item,
                    viewBinding.tvVipTips,
                    viewBinding.tvVipPrice,
                    viewBinding.tvVipName,
                    viewBinding.viewSelectPoint,
                    viewBinding.lavGuide,
                    viewBinding.llTag,
                    viewBinding.ivTimeIcon,
                    viewBinding.tvTimeContent
                )
            }
        }).addItemType(ITEM_TYPE_NORMAL, object :
            OnMultiItemAdapterListener<ChargeItemEntity, ItemNorVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemNorVH {
                val binding = ItemRechargeListBinding.inflate(LayoutInflater.from(context), parent, false)
                return ItemNorVH(binding)
            }

            override fun onBind(holder: ItemNorVH, position: Int, item: ChargeItemEntity) {
                val viewBinding = holder.viewBinding
                // The old coin layout passes its bonus unit view, so onBindNormalUI hides or shows
                // it together with the bonus value.
                onBindNormalUI(
                    item,
                    viewBinding.tvCoinValue,
                    viewBinding.tvPrice,
                    viewBinding.tvBonusValue,
                    viewBinding.tvBonusUnit,
                    viewBinding.tvDiscountRate,
                    viewBinding.viewSelectPoint,
                    viewBinding.lavGuide
                )
            }
        }).addItemType(ITEM_TYPE_AD, object :
            OnMultiItemAdapterListener<ChargeItemEntity, ItemAdVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemAdVH {
                val binding = ItemRechargeAdBinding.inflate(LayoutInflater.from(context), parent, false)
                return ItemAdVH(binding)
            }

            override fun onBind(holder: ItemAdVH, position: Int, item: ChargeItemEntity) {
                val viewBinding = holder.viewBinding
                // Old and new ad layouts bind the same three views, so they differ only in their
                // inflated layout.
                onBindAdUI(item, viewBinding.tvTitle, viewBinding.tvAdUnlockCount, viewBinding.viewSelectPoint)
            }
        }).addItemType(ITEM_TYPE_NORMAL_NEW, object :
            OnMultiItemAdapterListener<ChargeItemEntity, ItemNorNewVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemNorNewVH {
                val binding = ItemRechargeListNewBinding.inflate(LayoutInflater.from(context), parent, false)
                return ItemNorNewVH(binding)
            }

            override fun onBind(holder: ItemNorNewVH, position: Int, item: ChargeItemEntity) {
                val viewBinding = holder.viewBinding
                // The unit view is passed as null here, so only the bonus value itself is shown or
                // hidden for the new coin layout.
                onBindNormalUI(
                    item,
                    viewBinding.tvCoinValue,
                    viewBinding.tvPrice,
                    viewBinding.tvBonusValue,
                    null,
                    viewBinding.tvDiscountRate,
                    viewBinding.viewSelectPoint,
                    viewBinding.lavGuide
                )
            }
        }).addItemType(ITEM_TYPE_VIP_NEW, object :
            OnMultiItemAdapterListener<ChargeItemEntity, ItemVipNewVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVipNewVH {
                val binding = ItemRechargeVipNewBinding.inflate(LayoutInflater.from(context), parent, false)
                return ItemVipNewVH(binding)
            }

            override fun onBind(holder: ItemVipNewVH, position: Int, item: ChargeItemEntity) {
                val viewBinding = holder.viewBinding
                onBindVipUI(
                    item,
                    viewBinding.tvVipTips,
                    viewBinding.tvVipPrice,
                    viewBinding.tvVipName,
                    viewBinding.viewSelectPoint,
                    viewBinding.lavGuide,
                    viewBinding.llTag,
                    viewBinding.ivTimeIcon,
                    viewBinding.tvTimeContent
                )

            }
        }).addItemType(ITEM_TYPE_AD_NEW, object :
            OnMultiItemAdapterListener<ChargeItemEntity, ItemAdNewVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemAdNewVH {
                val binding = ItemRechargeAdNewBinding.inflate(LayoutInflater.from(context), parent, false)
                return ItemAdNewVH(binding)
            }

            override fun onBind(holder: ItemAdNewVH, position: Int, item: ChargeItemEntity) {
                val viewBinding = holder.viewBinding
                onBindAdUI(item, viewBinding.tvTitle, viewBinding.tvAdUnlockCount, viewBinding.viewSelectPoint)
            }
        }).onItemViewType { position, list ->
            val entity = list[position]
            // product_type 1 gives a coin row, 2 and 3 give a VIP row, and 5 gives an ad row. Any
            // other value, for example 4, falls through to the coin row in the current style.
            when (entity.product_type) {
                1 -> {
                    if(!isUseNewStyle) {
                        ITEM_TYPE_NORMAL
                    } else {
                        ITEM_TYPE_NORMAL_NEW
                    }
                }
                2 -> {
                    if (!isUseNewStyle) {
                        ITEM_TYPE_VIP
                    } else {
                        ITEM_TYPE_VIP_NEW
                    }
                }
                3 -> {
                    if(!isUseNewStyle) {
                        ITEM_TYPE_VIP
                    } else {
                        ITEM_TYPE_VIP_NEW
                    }
                }
                5 -> {
                    if (!isUseNewStyle) {
                        ITEM_TYPE_AD
                    } else {
                        ITEM_TYPE_AD_NEW
                    }
                }

                else -> {
                    if(!isUseNewStyle) {
                        ITEM_TYPE_NORMAL
                    } else {
                        ITEM_TYPE_NORMAL_NEW
                    }
                }
            }
        }
    }

    /**
     * Finds the first list item with the same package_type and platform as the new entity. If
     * nothing matches, nothing changes. For example, a promo entity with package_type 5 on a given
     * platform replaces the listed package_type 5 entry on that platform.
     */
    fun replaceItem(item: ChargeItemEntity) {
        val itemToReplace = items.firstOrNull {
            it.package_type == item.package_type && it.platform == item.platform
        }
        itemToReplace?.let {
            val position = getItemPosition(it)
            // On the first match the found position is stored. set then always writes to the
            // stored slot.
            if (position >= 0) {
                if (mOriginalItem == null) {
                    mOriginalItemPos = position
                }
                set(mOriginalItemPos, item)
            }
            // Stored after set, so it holds the entity that was in the list before this first
            // replacement, not the new one.
            if (mOriginalItem == null) {
                mOriginalItem = it
            }
        }
    }

    /**
     * Does nothing until replaceItem has matched once. Because mOriginalItem stays set, calling
     * reset again rewrites the same entity into the same slot.
     */
    fun reset() {
        mOriginalItem?.let {
            set(mOriginalItemPos, it)
        }
    }

    private fun onBindNormalUI(
        item: ChargeItemEntity,
        tvCoinValue: TextView,
        tvPrice: TextView,
        tvBonusValue: TextView,
        tvBonusUnit: TextView?,
        tvDiscountRate: TextView,
        viewSelectPoint: View,
        lavGuide: LottieAnimationView
    ) {
        tvCoinValue.text = item.coin.toString()
        tvPrice.text = item.productPriceStr
        // Typed Any so it can hold whatever element the third-party override returns. By default
        // it is free_coin as text, e.g. 0 becomes "0".
        var tempFreeCoin: Any = item.free_coin.toString()
        var tempFreeRatio: String? = item.free_ratio
        // A non-null result replaces both values: element 0 becomes the bonus coins and element 1
        // becomes the ratio.
        ThirdPayUtils.getThirdPartFreeCoinOrRatio(item.third_party)?.let {
            tempFreeCoin = it[0]
            tempFreeRatio = it[1]
        }
        // Only a value equal to the String "0" hides the bonus. Any other value is shown, for
        // example "50" becomes "+50" after RTL formatting.
        if (tempFreeCoin == "0") {
            tvBonusValue.visibility = View.GONE
            tvBonusUnit?.visibility = View.GONE
        } else {
            tvBonusValue.visibility = View.VISIBLE
            tvBonusUnit?.visibility = View.VISIBLE
            tvBonusValue.text = "+${Ltr2RtlTool.formatUnicode(tempFreeCoin.toString())}"
        }
        // A null or empty ratio hides the discount label. Otherwise it is shown with a leading
        // "+".
        if (tempFreeRatio.isNullOrEmpty()) {
            tvDiscountRate.visibility = View.GONE
        } else {
            tvDiscountRate.visibility = View.VISIBLE
            tvDiscountRate.text = "+${Ltr2RtlTool.formatUnicode(tempFreeRatio ?: "")}"
        }
        // Both branches set visibility because views are recycled. Only is_selected == 1 shows the
        // selection dot.
        if (item.is_selected == 1) {
            viewSelectPoint.visibility = View.VISIBLE
        } else {
            viewSelectPoint.visibility = View.GONE
        }
        showGuideFinger(item, lavGuide)
    }

    private fun onBindAdUI(
        item: ChargeItemEntity,
        tvTitle: TextView,
        tvAdUnlockCount: TextView,
        viewSelectPoint: View
    ) {
        // unlockNeedAdCount fills the title's placeholder, for example 3 becomes the string for
        // watching 3 ads.
        tvTitle.text =
            context.getString(R.string.watch_number_ads_unlock, unlockNeedAdCount.toString())
        // Appends progress as has/max, so hasAdUnlockNum 1 and maxAdUnlockNum 5 give the subtitle
        // followed by " 1/5".
        tvAdUnlockCount.text =
            context.getString(R.string.ad_unlock_subtitle) + " ${hasAdUnlockNum}/${maxAdUnlockNum}"
        if (item.is_selected == 1) {
            viewSelectPoint.visibility = View.VISIBLE
        } else {
            viewSelectPoint.visibility = View.GONE
        }
    }

    private fun onBindVipUI(
        item: ChargeItemEntity,
        tvVipTips: TextView,
        tvVipPrice: TextView,
        tvVipName: TextView,
        viewSelectPoint: View,
        lavGuide: LottieAnimationView,
        llTag: LinearLayout,
        ivTimeIcon: ImageView,
        tvTimeContent: TextView) {
        tvVipTips.text = item.subtitle
        tvVipPrice.text = item.productPriceStr
        // package_type 4 and 9 are weekly, 5 and 10 monthly, 6 and 11 quarterly, 7 and 12 annual,
        // and 8 three-day. Any other value leaves tvVipName with whatever text the view already
        // held.
        when (item.package_type) {
            4, 9 -> tvVipName.text = context.getString(R.string.weekly_vip)
            5, 10 -> tvVipName.text = context.getString(R.string.monthly_vip)
            6, 11 -> tvVipName.text = context.getString(R.string.quarterly_vip)
            7, 12 -> tvVipName.text = context.getString(R.string.annual_vip)
            8 -> tvVipName.text = context.getString(R.string.sub_vip_card_threedays_name)
        }
        if (item.is_selected == 1) {
            viewSelectPoint.visibility = View.VISIBLE
        } else {
            viewSelectPoint.visibility = View.GONE
        }
        showGuideFinger(item, lavGuide)

        // The tag, icon and time text share one rule: visible only while retention_countdown is
        // positive.
        llTag.visibility = if (item.retention_countdown > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        ivTimeIcon.visibility = if (item.retention_countdown > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        tvTimeContent.visibility = if (item.retention_countdown > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // A positive countdown swaps in the promo price and starts a countdown of
        // retention_countdown seconds, e.g. 90 becomes 90000 ms. Every VIP row passes the same
        // "rechargeAdapter" tag.
        if (item.retention_countdown > 0) {
            tvVipPrice.text = item.promoProductPriceStr
            CountDownTimerUtil.getInstance().startOffCountDown(
                { hours, minutes, seconds ->
                    if (seconds.isNotEmpty()) {
                        tvTimeContent.text = "${hours}${":"}${minutes}${":"}${seconds}"
                    } else {
                        mOriginalItem?.let {
                            set(mOriginalItemPos, it)
                        }
                    }
                },
                item.retention_countdown * 1000L,
                "rechargeAdapter"
            )
        }

    }

    /**
     * The finger plays only for rows with is_guide == 1, and only while needGuide is true and the
     * persisted flag is still false. In RTL layouts the view is mirrored horizontally.
     */
    fun showGuideFinger(item: ChargeItemEntity, lavGuide: LottieAnimationView) {
        if (item.is_guide == 1) {
            if (LanguageUtil.isRtlLayout()) {
                lavGuide.scaleX = -1f
            }
            if(!MMKVUtil.decodeBoolean("recharge_dialog_guide_is_showed", false) && needGuide){
                lavGuide.visibility = View.VISIBLE
                LottieHelper.play(context, lavGuide, "lottie/finger.json")
                lavGuide.addAnimatorListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        // Hiding the view and persisting the flag at the end of the animation
                        // makes later binds take the hide-and-stop branch.
                        override fun onAnimationEnd(animation: Animator) {
                            lavGuide.visibility = View.GONE
                            MMKVUtil.encode("recharge_dialog_guide_is_showed", true)
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }

                    })
            } else {
                // Hiding and stopping here keeps a recycled view from continuing an animation
                // started for another row.
                lavGuide.visibility = View.GONE
                LottieHelper.stop(lavGuide)
            }
        } else {
            lavGuide.visibility = View.GONE
            LottieHelper.stop(lavGuide)
        }
    }

    /**
     * Each holder only exposes its binding so the matching listener's onBind can reach the views.
     */
    class ItemNorVH(val viewBinding: ItemRechargeListBinding) : RecyclerView.ViewHolder(viewBinding.root)

    class ItemVipVH(val viewBinding: ItemRechargeVipBinding) : RecyclerView.ViewHolder(viewBinding.root)

    class ItemAdVH(val viewBinding: ItemRechargeAdBinding) : RecyclerView.ViewHolder(viewBinding.root)
    class ItemNorNewVH(val viewBinding: ItemRechargeListNewBinding) : RecyclerView.ViewHolder(viewBinding.root)

    class ItemVipNewVH(val viewBinding: ItemRechargeVipNewBinding) : RecyclerView.ViewHolder(viewBinding.root)

    class ItemAdNewVH(val viewBinding: ItemRechargeAdNewBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
