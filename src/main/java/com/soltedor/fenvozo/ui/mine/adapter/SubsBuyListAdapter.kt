/*
 * Binds subscription plan cards. A sub_vip_type of 1 gets the weekly colours, background and
 * per-week price. Any other type gets the monthly versions. Fields shared by both types are set
 * after the branch. Price texts prefer the preformatted string from the item and fall back to "$"
 * plus the raw number. TextUtil.handleTextSize runs only after the price text is set.
 */
package com.soltedor.fenvozo.ui.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemSubscritionBinding
import com.soltedor.fenvozo.util.TextUtil
import com.soltedor.fenvozo.util.utils.Ltr2RtlTool
import com.soltedor.network.entity.SubsCardEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class SubsBuyListAdapter : BaseQuickAdapter<SubsCardEntity, SubsBuyListAdapter.ItemVH>() {
    /**
     * Holds the binding of one subscription card.
     */
    class ItemVH(val viewBinding: ItemSubscritionBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: SubsCardEntity?) {
        if (item == null) return
        /**
         * Only 1 selects weekly. Every other value, including 0, is styled and labelled as
         * monthly.
         */
        if (item.sub_vip_type == 1) {
            //weekly
            holder.viewBinding.clParent.setBackgroundResource(R.drawable.shape_r15_100_fffcf5_stroke_f3bd75)
            holder.viewBinding.tvPlanName.setBackgroundResource(R.drawable.shape_r7_100_ffeed6)
            holder.viewBinding.tvPlanName.setTextColor(
                ContextCompat.getColor(context, R.color.C_100FF8A0D)
            )
            holder.viewBinding.tvTotalValue.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.C_100FF8A0D
                )
            )
            holder.viewBinding.tvPrice.setBackgroundResource(R.drawable.shape_r23_100_ffb937_ff9728)
            holder.viewBinding.tvTotalDesc.text = context.getString(R.string.total_per_week)
            // When productPriceStr is empty, the text becomes "$", then product_price, "/" and the
            // week label. For example, 4.99 gives "$4.99/" followed by the week string. In the
            // template, the first "$" is a literal because the next character is "$".
            val priceStr = if (item.productPriceStr.isEmpty()) {
                "$${item.product_price}/${context.getString(R.string.week)}"
            } else {
                "${item.productPriceStr}/${context.getString(R.string.week)}"
            }
            holder.viewBinding.tvPrice.text = priceStr
            // Gets the full price text, the productPriceStr part (which may be empty) and 20. The
            // monthly branch makes the same call.
            TextUtil.handleTextSize(holder.viewBinding.tvPrice, priceStr, item.productPriceStr, 20)
        } else {
            //month
            holder.viewBinding.clParent.setBackgroundResource(R.drawable.shape_r15_100_f2edff_stroke_ada4f2)
            holder.viewBinding.tvPlanName.setBackgroundResource(R.drawable.shape_r7_100_e9dbff)
            holder.viewBinding.tvPlanName.setTextColor(
                ContextCompat.getColor(context, R.color.C_1009157F9)
            )
            holder.viewBinding.tvTotalValue.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.C_1009157F9
                )
            )
            holder.viewBinding.tvPrice.setBackgroundResource(R.drawable.shape_r23_100_bd7fff_a775ff)
            holder.viewBinding.tvTotalDesc.text = context.getString(R.string.total_per_month)
            // This is the same fallback as in the weekly branch, but with the month label after
            // "/".
            val priceStr = if (item.productPriceStr.isEmpty()) {
                "$${item.product_price}/${context.getString(R.string.month)}"
            } else {
                "${item.productPriceStr}/${context.getString(R.string.month)}"
            }
            holder.viewBinding.tvPrice.text = priceStr
            TextUtil.handleTextSize(holder.viewBinding.tvPrice, priceStr, item.productPriceStr, 20)
        }
        /**
         * Set for both plan types. Numeric fields are turned into plain text with toString.
         */
        holder.viewBinding.tvPlanName.text = item.sub_vip_name
        holder.viewBinding.tvTotalValue.text = item.total_prize.toString()
        holder.viewBinding.tvCoinsValue.text = item.coin.toString()
        holder.viewBinding.tvBonusValue.text = item.total_bonus.toString()
        /**
         * bonus_percent is passed through formatUnicode before it is put into the
         * extra_percent_mine_recharge format.
         */
        holder.viewBinding.tvPercent.text =
            context.getString(
                R.string.extra_percent_mine_recharge,
                Ltr2RtlTool.formatUnicode(item.bonus_percent)
            )
        /**
         * An empty perDayCostStr falls back to "$" plus per_day_cost, which is then put into the
         * price_per_day format.
         */
        val priceStr = item.perDayCostStr.ifEmpty { "$${item.per_day_cost}" }
        holder.viewBinding.tvPerDay.text =
            context.getString(R.string.price_per_day, priceStr)
        /**
         * Builds the bonus label, then the daily_login label in parentheses, with no space between
         * them.
         */
        holder.viewBinding.tvBonus.text =
            context.getString(R.string.bonus) + "(" + context.getString(R.string.daily_login) + ")"
    }


    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): ItemVH {
        val viewBinding = ItemSubscritionBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(viewBinding)
    }

}
