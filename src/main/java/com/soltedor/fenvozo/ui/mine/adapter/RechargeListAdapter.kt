/*
 * Binds each ChargeItemEntity to a coin recharge row with the coin count and price, an optional
 * bonus line, an optional extra-rate badge and a hot or normal highlight. The language preference
 * is read on every bind, and for "ar" the numbers are wrapped in right-to-left marks. Each
 * optional view has its visibility set in both branches, so recycled holders show no leftover
 * state.
 */
package com.soltedor.fenvozo.ui.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemRechargeListBinding
import com.soltedor.network.entity.ChargeItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.soltedor.fenvozo.util.AppUtil

class RechargeListAdapter : BaseQuickAdapter<ChargeItemEntity, RechargeListAdapter.ItemVH>() {
    class ItemVH(val viewBinding: ItemRechargeListBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH(ItemRechargeListBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: ChargeItemEntity?) {
        // A null item returns early, leaving the holder as it was last bound.
        if (item == null) return
        holder.viewBinding.tvCoinValue.text = item.coin.toString()
        holder.viewBinding.tvPrice.text = item.productPriceStr
        // A free_coin of 50 yields "+50 " followed by the gift_coins string, while 0 hides the
        // line.
        if (item.free_coin == 0) {
            holder.viewBinding.tvBonusValue.visibility = View.GONE
        } else {
            holder.viewBinding.tvBonusValue.visibility = View.VISIBLE

            val coinStr = item.free_coin.toString()

            // Arabic: wrap the number in right-to-left marks
            val bonusStr = if (AppUtil.getStringPreference("key_language", "en") == "ar") {
                "+\u200F" + coinStr + "\u200F " + context.getString(R.string.gift_coins)
            } else {
                "+$coinStr " + context.getString(R.string.gift_coins)
            }

            holder.viewBinding.tvBonusValue.text = bonusStr
        }

        // The badge background is chosen before the empty check below, so it is set even when the
        // badge ends up hidden.
        if (item.is_activity == 1) {
            holder.viewBinding.tvDiscountRate.setBackgroundResource(R.drawable.shape_pay_discount_bg)
        } else {
            holder.viewBinding.tvDiscountRate.setBackgroundResource(R.drawable.shape_pay_get_more_bg)
        }

        // Null and empty extra_rate both hide the badge; otherwise the badge reads "+" and the
        // rate text as given, so "20%" becomes "+20%".
        if (item.extra_rate.isNullOrEmpty()) {
            holder.viewBinding.tvDiscountRate.visibility = View.GONE
        } else {
            holder.viewBinding.tvDiscountRate.visibility = View.VISIBLE
            val rateStr = if (AppUtil.getStringPreference("key_language", "en") == "ar") {
                "+\u200F" + item.extra_rate + "\u200F"
            } else {
                "+" + item.extra_rate
            }
            holder.viewBinding.tvDiscountRate.text = rateStr
        }

        // An is_hot of 1 gives the selected frame, the selected price background and white price
        // text; any other value restores the plain frame and background with color_F44336 text.
        if (item.is_hot == 1) {
            holder.viewBinding.viewSelectStatus.setBackgroundResource(R.drawable.shape_pay_item_select)
            holder.viewBinding.tvPrice.setBackgroundResource(R.drawable.shape_pay_price_bg_select)
            holder.viewBinding.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            holder.viewBinding.viewSelectStatus.setBackgroundResource(R.drawable.shape_pay_item_unselected)
            holder.viewBinding.tvPrice.setBackgroundResource(R.drawable.shape_pay_price_bg)
            holder.viewBinding.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.color_F44336))
        }
    }
}

/** The row's selection frame: item_recharge_list draws it as the content's background. */
private val ItemRechargeListBinding.viewSelectStatus get() = clContent
