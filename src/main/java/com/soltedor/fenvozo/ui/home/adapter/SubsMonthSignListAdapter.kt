/*
 * Binds the daily cells of a sign-in calendar, where each cell shows a day label, a reward icon
 * and a bonus value. ui_style sets the icon size and text margins. The cell's look comes from
 * has_sign first, and otherwise from comparing day with now_day_today to sort it into past, today
 * or future; isSmallHandChoose and can_replenishment then decide the highlight and the lavSignTask
 * view. Each path sets the background, both text colors, the icon and lavSignTask visibility, so a
 * recycled holder keeps nothing from its previous item.
 */
package com.soltedor.fenvozo.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.util.DensityUtils
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemSubsRewardNormalBinding
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.fenvozo.util.utils.Ltr2RtlTool
import com.soltedor.network.entity.NewVipSignItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class SubsMonthSignListAdapter : BaseQuickAdapter<NewVipSignItemEntity, SubsMonthSignListAdapter.ItemVH>() {
    override fun onBindViewHolder(holder: ItemVH, position: Int, item: NewVipSignItemEntity?) {
        if (item == null) return
        val layoutParamsReward = holder.viewBinding.ivReward.layoutParams
        val layoutParamsDay = holder.viewBinding.tvDay.layoutParams as ViewGroup.MarginLayoutParams
        val layoutParamsRewardValue =
            holder.viewBinding.tvRewardValue.layoutParams as ViewGroup.MarginLayoutParams
        // Only ui_style 1 gets the larger icon and tighter margins; every other value uses the
        // smaller layout. The width scales with the screen, so on a 1080px screen it is
        // 1080*40/375 = 115 for style 1 and 1080*31/375 = 89 otherwise.
        if (item.ui_style == 1) {
            layoutParamsReward.width = DeviceUtils.getScreenWidth() * 40 / 375
            layoutParamsDay.bottomMargin = DensityUtils.dip2px(context, 2f)
            layoutParamsRewardValue.topMargin = DensityUtils.dip2px(context, 0f)
        } else {
            layoutParamsReward.width = DeviceUtils.getScreenWidth() * 31 / 375
            layoutParamsDay.bottomMargin = DensityUtils.dip2px(context, 5.5f)
            layoutParamsRewardValue.topMargin = DensityUtils.dip2px(context, 5.5f)
        }
        // The height copies the width, so the icon stays square at either size.
        layoutParamsReward.height = layoutParamsReward.width
        holder.viewBinding.ivReward.layoutParams = layoutParamsReward
        holder.viewBinding.tvDay.layoutParams = layoutParamsDay
        holder.viewBinding.tvRewardValue.layoutParams = layoutParamsRewardValue

        // day is converted to a string before formatting, so the format resource receives it as a
        // string argument.
        holder.viewBinding.tvDay.text =
            context.getString(R.string.common_day_formator, item.day.toString())
        // Once a cell is signed, has_sign overrides the date comparison: it gets the stroke
        // background, the style-specific got icon and a hidden lavSignTask, whether the day is
        // past, today or future.
        if (item.has_sign == 1) {
            holder.viewBinding.clParent.setBackgroundResource(R.drawable.shape_r6_100_white_0p5_stroke_eaeaea)
            holder.viewBinding.tvDay.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.C_100F2990D
                )
            )
            holder.viewBinding.tvRewardValue.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.C_100FF8A0D
                )
            )
            if (item.ui_style == 1) {
                holder.viewBinding.ivReward.setImageResource(R.mipmap.ic_new_vip_gift_get_41x41)
            } else {
                holder.viewBinding.ivReward.setImageResource(R.mipmap.ic_bonus_get_31x31)
            }
            holder.viewBinding.lavSignTask.isVisible = false
        } else {
            // A day before now_day_today that was not signed is either offered for make-up or
            // shown as expired.
            if (item.day < item.now_day_today) {
                // The highlighted make-up look needs both isSmallHandChoose and can_replenishment
                // == 1. A past day with only one of the two falls into the expired branch, with
                // C_100C5C5CB value text and the expired icon.
                if (item.isSmallHandChoose && item.can_replenishment == 1) {
                    holder.viewBinding.clParent.setBackgroundResource(R.drawable.shape_r6_100_ffc55a_ff871f)
                    holder.viewBinding.tvRewardValue.setTextColor(ContextCompat.getColor(context, R.color.white))
                    holder.viewBinding.tvDay.setTextColor(ContextCompat.getColor(context, R.color.white))
                    if (item.ui_style == 1) {
                        holder.viewBinding.ivReward.setImageResource(R.mipmap.ic_new_vip_gift_41x41)
                    } else {
                        holder.viewBinding.ivReward.setImageResource(R.mipmap.ic_bonus)
                    }
                    holder.viewBinding.lavSignTask.isVisible = true
                } else {
                    holder.viewBinding.clParent.setBackgroundResource(R.drawable.shape_r6_100_white_0p5_stroke_eaeaea)
                    holder.viewBinding.tvRewardValue.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.C_100C5C5CB
                        )
                    )
                    holder.viewBinding.tvDay.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.C_100F2990D
                        )
                    )
                    if (item.ui_style == 1) {
                        holder.viewBinding.ivReward.setImageResource(R.mipmap.ic_new_vip_gift_expired_41x41)
                    } else {
                        holder.viewBinding.ivReward.setImageResource(R.mipmap.ic_bonus_expired_31x31)
                    }
                    holder.viewBinding.lavSignTask.isVisible = false
                }
            } else {
                // Today uses the same gradient background and white text as the make-up cell.
                // Future days use the fefaef stroke background with the same text colors as a
                // signed cell.
                if (item.day == item.now_day_today) {
                    holder.viewBinding.clParent.setBackgroundResource(R.drawable.shape_r6_100_ffc55a_ff871f)
                    holder.viewBinding.tvRewardValue.setTextColor(ContextCompat.getColor(context, R.color.white))
                    holder.viewBinding.tvDay.setTextColor(ContextCompat.getColor(context, R.color.white))
                } else {
                    holder.viewBinding.clParent.setBackgroundResource(R.drawable.shape_r6_100_fefaef_0p7_stroke_f2db92)
                    holder.viewBinding.tvRewardValue.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.C_100FF8A0D
                        )
                    )
                    holder.viewBinding.tvDay.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.C_100F2990D
                        )
                    )
                }
                // Today and future days share the un-collected icon for their ui_style. Only
                // signed and expired cells use a different icon.
                if (item.ui_style == 1) {
                    holder.viewBinding.ivReward.setImageResource(R.mipmap.ic_new_vip_gift_41x41)
                } else {
                    holder.viewBinding.ivReward.setImageResource(R.mipmap.ic_bonus)
                }
                // For today and future days, lavSignTask follows isSmallHandChoose alone, without
                // the can_replenishment check used for past days.
                if (item.isSmallHandChoose) {
                    holder.viewBinding.lavSignTask.isVisible = true
                } else {
                    holder.viewBinding.lavSignTask.isVisible = false
                }
            }
        }

        // The bonus is formatted with Ltr2RtlTool.formatUnicode before going into the format
        // resource. This runs on every path, so the value text is always refreshed.
        holder.viewBinding.tvRewardValue.text =
            context.getString(R.string.gift_coin_value, Ltr2RtlTool.formatUnicode(item.bonus.toString()))
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        val viewBinding =
            ItemSubsRewardNormalBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(viewBinding)
    }

    class ItemVH(val viewBinding: ItemSubsRewardNormalBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
