/*
 * Binds each ChargeItemEntity to a VIP purchase row with an optional corner tag, a title chosen by
 * package_type, a subtitle, a selected or unselected frame, the price string and a struck-through
 * original price. RecyclerView reuses holders, so every branch sets visibility, background or text
 * explicitly and nothing from a previous item survives.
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
import com.soltedor.fenvozo.databinding.ItemVipBuyBinding
import com.soltedor.network.entity.ChargeItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.soltedor.fenvozo.util.CommonUtils

class BuyVipListAdapter : BaseQuickAdapter<ChargeItemEntity, BuyVipListAdapter.ItemVH>() {
    class ItemVH(val viewBinding: ItemVipBuyBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH(
            ItemVipBuyBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: ChargeItemEntity?) {
        // A null item returns early, leaving the holder as it was last bound.
        if (item == null) return
        // The tag shows only when corner_mark_text is non-empty and corner_mark_type is 1, 2 or 3,
        // each type with its own background and text colour; any other type hides the tag even
        // though its text was already set.
        if (!item.corner_mark_text.isNullOrEmpty()) {
            holder.viewBinding.tvNewTag.text = item.corner_mark_text
            when (item.corner_mark_type) {
                1 -> {
                    holder.viewBinding.tvNewTag.visibility = View.VISIBLE
                    holder.viewBinding.tvNewTag.setBackgroundResource(R.drawable.shape_subscribe_get_coin_bg)
                    holder.viewBinding.tvNewTag.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
                2 -> {
                    holder.viewBinding.tvNewTag.visibility = View.VISIBLE
                    holder.viewBinding.tvNewTag.setBackgroundResource(R.drawable.shape_purchase_gift_coins_bg)
                    holder.viewBinding.tvNewTag.setTextColor(ContextCompat.getColor(context, R.color.color_FF8A00))
                }
                3 -> {
                    holder.viewBinding.tvNewTag.visibility = View.VISIBLE
                    holder.viewBinding.tvNewTag.setBackgroundResource(R.drawable.shape_lift_off)
                    holder.viewBinding.tvNewTag.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
                else -> {
                    holder.viewBinding.tvNewTag.visibility = View.GONE
                }
            }
        } else {
            holder.viewBinding.tvNewTag.visibility = View.GONE
        }

        holder.viewBinding.tvVipSubTitle.text = item.subtitle

        // Two package_type codes share each title (4 and 9 both give buy_vip_month); 8 alone gives
        // buy_vip_forever, and any other value clears the title.
        when(item.package_type) {
            4, 9 -> {
                holder.viewBinding.tvVipTitle.text = context.getString(R.string.buy_vip_month)
            }
            5, 10 -> {
                holder.viewBinding.tvVipTitle.text = context.getString(R.string.buy_vip_quarter)
            }
            6, 11 -> {
                holder.viewBinding.tvVipTitle.text = context.getString(R.string.buy_vip_half_year)
            }
            7, 12 -> {
                holder.viewBinding.tvVipTitle.text = context.getString(R.string.buy_vip_year)
            }
            8 -> {
                holder.viewBinding.tvVipTitle.text = context.getString(R.string.buy_vip_forever)
            }
            else -> {
                holder.viewBinding.tvVipTitle.text = ""
            }
        }

        // Only an is_selected of 1 counts as selected; 0 or any other value gets the unselected
        // frame.
        if (item.is_selected == 1) {
            holder.viewBinding.clParent.setBackgroundResource(R.drawable.shape_vip_item_radius_bg_selected)
        } else {
            holder.viewBinding.clParent.setBackgroundResource(R.drawable.shape_vip_item_radius_bg_unselected)
        }

        holder.viewBinding.tvPriceValue.text = item.productPriceStr
        // Assigning flags replaces all of the paint's flags with strike-through plus
        // anti-aliasing, so any other flag already set on it is cleared.
        holder.viewBinding.tvPerDay.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        // The original-price text comes from CommonUtils.formatOriginalPrice, given
        // googleProductPrice, symbol and original_price_coefficient.
        holder.viewBinding.tvPerDay.text = CommonUtils.formatOriginalPrice(item.googleProductPrice, item.symbol, item.original_price_coefficient)

    }

}
