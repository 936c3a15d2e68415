/*
 * Lists ChargeItemEntity offers in two layouts chosen per position by package_type. Types 2 and 3
 * get a coin-package card (ItemVipCardDialogV300Binding), and every other value gets a VIP card
 * (ItemVipListHorizontalBinding). The init block first reads showOriginalPrice from FlexConfig,
 * then registers one listener per view type, whose onCreate inflates its layout and whose onBind
 * fills it, and finally installs the position-to-type mapping. The library asks onItemViewType
 * which listener a position belongs to, so that mapping and the branches inside each onBind must
 * agree on which package types each listener receives. showOriginalPrice is the only state shared
 * across binds, and only the VIP listener reads it.
 */
package com.soltedor.fenvozo.ui.mine.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemVipCardDialogV300Binding
import com.soltedor.fenvozo.databinding.ItemVipListHorizontalBinding
import com.soltedor.fenvozo.util.CommonUtils
import com.soltedor.fenvozo.util.utils.TextFormatUtils
import com.soltedor.network.entity.ChargeItemEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

import com.soltedor.fenvozo.constant.FlexConfig

class SubscriptionListAdapter(data: MutableList<ChargeItemEntity>) :
    BaseMultiItemQuickAdapter<ChargeItemEntity>(data) {
    /**
     * View type ids passed to addItemType; onItemViewType must return only these two or no
     * listener would handle the row.
     */
    companion object {
        private const val ITEM_TYPE_VIP_CARD = 0
        private const val ITEM_TYPE_VIP = 1
    }

    /**
     * Android value of subscription_promotion_price_show. It stays 0 when that entry is null, and
     * 0 hides the original price on VIP rows; coin cards ignore it.
     */
    private var showOriginalPrice = 0


    init {
        // Runs before the listeners are registered. The VIP listener reads this field at bind
        // time, so it sees the value fixed here.
        FlexConfig.getOtherConfig().subscription_promotion_price_show?.let {
            showOriginalPrice = it.android
        }
        // addItemType returns the adapter, which lets the second addItemType and onItemViewType
        // chain onto the same expression.
        addItemType(
            ITEM_TYPE_VIP_CARD,
            ItemVipCardVH::class.java,
            object : BaseMultiItemQuickAdapter.OnMultiItemAdapterListener<ChargeItemEntity, ItemVipCardVH> {

                override fun onBind(
                    holder: ItemVipCardVH,
                    position: Int,
                    item: ChargeItemEntity
                ) {
                    // Only types 2 and 3 reach this listener, and each branch restyles the whole
                    // card. Type 2 gets the black top background, dark price text and the weekly
                    // coin and price wording. Type 3 gets the other top background, orange price
                    // text, the monthly coin tag and the block price wording.
                    when (item.package_type) {
                        2 -> {
                            holder.viewBinding.apply {
                                clContent.setBackgroundResource(R.drawable.shape_top_else_black)
                                tvTotalGet.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.purple_E9EBFF
                                    )
                                )
                                tvTotalTag.text = context.getString(R.string.all_weeks_coin)
                                tvCoinValue.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.purple_E9EBFF
                                    )
                                )
                                tvBonusValue.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.purple_E9EBFF
                                    )
                                )
                                tvPrice.setTextColor(ContextCompat.getColor(context, R.color.dark))
                                tvPrice.setBackgroundResource(R.drawable.bg_corners_f7_538)
                                // productPriceStr fills the format placeholder of
                                // message_price_week; a null value is formatted by Android's
                                // string formatting as the text "null".
                                tvPrice.text = context.getString(
                                    R.string.message_price_week,
                                    item.productPriceStr
                                )
                            }
                        }

                        3 -> {
                            holder.viewBinding.apply {
                                clContent.setBackgroundResource(R.drawable.shape_top_else)
                                tvTotalGet.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.purple_E9EBFF
                                    )
                                )
                                tvTotalTag.text = context.getString(R.string.all_months_coin)
                                tvCoinValue.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.purple_E9EBFF
                                    )
                                )
                                tvBonusValue.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.purple_E9EBFF
                                    )
                                )
                                tvPrice.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.orange_FFC254
                                    )
                                )
                                tvPrice.setBackgroundResource(R.drawable.bg_corners_f7_272)
                                tvPrice.text = context.getString(
                                    R.string.message_price_block,
                                    item.productPriceStr
                                )
                            }

                        }
                    }

                    // Visibility of both obtain labels depends on the current text of
                    // tvCoinObtain, which this method never sets, so the comparison runs on
                    // whatever text the layout gave it. An exact match with the literal "{empty}"
                    // hides both labels, and anything else shows both.
                    if (holder.viewBinding.tvCoinObtain.text == "{empty}") {
                        holder.viewBinding.tvCoinObtain.visibility = View.GONE
                        holder.viewBinding.tvBonusObtain.visibility = View.GONE
                    } else {
                        holder.viewBinding.tvCoinObtain.visibility = View.VISIBLE
                        holder.viewBinding.tvBonusObtain.visibility = View.VISIBLE
                    }

                    // For numeric coin fields this is their sum; coin 500 and free_coin 100 show
                    // "600", and the two parts are then listed separately below.
                    holder.viewBinding.tvTotalGet.text = "${item.coin + item.free_coin}"

                    // Each part is a number, a space and its localized label, for example 500
                    // followed by the R.string.coins text.
                    holder.viewBinding.tvCoinValue.text =
                        "${item.coin} ${context.getString(R.string.coins)}"
                    holder.viewBinding.tvBonusValue.text =
                        "${item.free_coin} ${context.getString(R.string.free)}"

                    // The percent badge shows the result of
                    // TextFormatUtils.formatPercent(free_ratio) with a leading plus sign. A null
                    // or empty ratio hides it, so a recycled card does not keep a stale badge.
                    if (!item.free_ratio.isNullOrEmpty()) {
                        holder.viewBinding.tvPercent.visibility = View.VISIBLE
                        holder.viewBinding.tvPercent.text =
                            "+${TextFormatUtils.formatPercent(item.free_ratio)}"
                    } else {
                        holder.viewBinding.tvPercent.visibility = View.GONE
                    }
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemVipCardVH {
                    // Inflated unattached because RecyclerView adds the item view to the parent
                    // itself.
                    val viewBinding = ItemVipCardDialogV300Binding.inflate(
                        LayoutInflater.from(context), parent, false
                    )
                    return ItemVipCardVH(viewBinding)
                }
            }).addItemType(
            ITEM_TYPE_VIP,
            ItemVipVH::class.java,
            object : BaseMultiItemQuickAdapter.OnMultiItemAdapterListener<ChargeItemEntity, ItemVipVH> {
                // Handles every package_type except 2 and 3. It fills the subtitle and price, then
                // the optional original price, then the plan title and background, and finally the
                // corner tag.
                override fun onBind(holder: ItemVipVH, position: Int, item: ChargeItemEntity) {
                    holder.viewBinding.vipCard.apply {
                        tvVipSubTitle.text = item.subtitle
                        // Unlike the row in BuyVipListDialogAdapter, productPriceStr is shown with
                        // no fallback when it is empty.
                        tvPriceValue.text = item.productPriceStr
                    }
                    // Same switch as BuyVipListDialogAdapter: a nonzero value shows the result of
                    // CommonUtils.formatOriginalPrice for googleProductPrice, symbol and
                    // original_price_coefficient. The paint.flags assignment replaces every other
                    // paint flag with strike-through plus anti-aliasing.
                    if (showOriginalPrice == 0) {
                        holder.viewBinding.vipCard.tvOriginalPrice.visibility = View.GONE
                    } else {
                        holder.viewBinding.vipCard.tvOriginalPrice.visibility = View.VISIBLE
                        // Original price is shown struck through
                        holder.viewBinding.vipCard.tvOriginalPrice.paint.flags =
                            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                        holder.viewBinding.vipCard.tvOriginalPrice.text =
                            CommonUtils.formatOriginalPrice(
                                item.googleProductPrice,
                                item.symbol,
                                item.original_price_coefficient
                            )
                    }
                    // Pairs of types share a title and top background: 4/9 monthly, 5/10 yearly,
                    // 6/11 seasonal, 7/12 weekly, with seasonal and weekly using the same week
                    // background. Type 8 sets only the lifelong title and keeps the background
                    // from the previous bind. Any other value changes neither.
                    when (item.package_type) {
                        4, 9 -> {
                            holder.viewBinding.vipCard.tvVipTitle.text =
                                context.getString(R.string.month_vip)
                            holder.viewBinding.vipCard.clContent.setBackgroundResource(R.drawable.bg_dialog_top_vip_month)
                        }

                        5, 10 -> {
                            holder.viewBinding.vipCard.tvVipTitle.text =
                                context.getString(R.string.yearly_vip)
                            holder.viewBinding.vipCard.clContent.setBackgroundResource(R.drawable.bg_dialog_top_vip_year)
                        }

                        6, 11 -> {
                            holder.viewBinding.vipCard.tvVipTitle.text =
                                context.getString(R.string.season_vip)
                            holder.viewBinding.vipCard.clContent.setBackgroundResource(R.drawable.bg_dialog_top_vip_week)
                        }

                        7, 12 -> {
                            holder.viewBinding.vipCard.tvVipTitle.text =
                                context.getString(R.string.weekly_vip)
                            holder.viewBinding.vipCard.clContent.setBackgroundResource(R.drawable.bg_dialog_top_vip_week)
                        }

                        8 -> {
                            holder.viewBinding.vipCard.tvVipTitle.text =
                                context.getString(R.string.vip_title_lifelong)
                        }
                    }

                    // Reads corner_mark_text_new, not the corner_mark_text field that
                    // BuyVipListDialogAdapter uses. When text is present, types 1 and 3 use white
                    // text and type 2 dark gray, each on its own background drawable. Any other
                    // type hides the tag.
                    if (!item.corner_mark_text_new.isNullOrEmpty()) {
                        holder.viewBinding.vipCard.tvNewTag.text = item.corner_mark_text_new
                        when (item.corner_mark_type) {
                            1 -> {
                                holder.viewBinding.vipCard.tvNewTag.visibility = View.VISIBLE
                                holder.viewBinding.vipCard.tvNewTag.setBackgroundResource(R.drawable.bg_corner_top_right_white)
                                holder.viewBinding.vipCard.tvNewTag.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.white
                                    )
                                )
                            }

                            2 -> {
                                holder.viewBinding.vipCard.tvNewTag.visibility = View.VISIBLE
                                holder.viewBinding.vipCard.tvNewTag.setBackgroundResource(R.drawable.bg_meterial_corner_top_right)
                                holder.viewBinding.vipCard.tvNewTag.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.dark_gray
                                    )
                                )
                            }

                            3 -> {
                                holder.viewBinding.vipCard.tvNewTag.visibility = View.VISIBLE
                                holder.viewBinding.vipCard.tvNewTag.setBackgroundResource(R.drawable.bg_tag_orange)
                                holder.viewBinding.vipCard.tvNewTag.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.white
                                    )
                                )
                            }

                            else -> {
                                holder.viewBinding.vipCard.tvNewTag.visibility = View.GONE
                            }
                        }
                    } else {
                        holder.viewBinding.vipCard.tvNewTag.visibility = View.GONE
                    }
                }

                // Inflated unattached for the same reason as the coin card layout.
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVipVH {
                    val viewBinding = ItemVipListHorizontalBinding.inflate(
                        LayoutInflater.from(context), parent, false
                    )
                    return ItemVipVH(viewBinding)
                }

            }).onItemViewType { position, list ->
            // Coin packages (types 2 and 3) use the card layout, everything else the VIP layout
            when (list[position].package_type) {
                // Adding a new coin package type here also needs a branch in the card listener's
                // when; without one, that card keeps the colors, tag and price text of the last
                // item bound to it.
                2, 3 -> {
                    ITEM_TYPE_VIP_CARD
                }

                else -> {
                    ITEM_TYPE_VIP
                }
            }
        }
    }


    /**
     * Holder for the coin card; exposes the binding so the card listener reaches its views
     * directly.
     */
    class ItemVipCardVH(
        val viewBinding: ItemVipCardDialogV300Binding
    ) : RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Holder for VIP rows; the binding nests the card's views under vipCard.
     */
    class ItemVipVH(
        val viewBinding: ItemVipListHorizontalBinding
    ) : RecyclerView.ViewHolder(viewBinding.root)
}
