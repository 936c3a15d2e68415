/*
 * Renders sign-in day cells. Their size, margins, icon and reward colour depend on item.ui_style,
 * the list length and each day's state. onBindViewHolder picks one of three states (signed, an
 * unsigned past day, or otherwise), then lets isSmallHandChoose override the icon and colour. The
 * three update methods set has_sign or isSmallHandChoose on matching days in place and call
 * notifyItemChanged so those rows rebind.
 */
package com.soltedor.fenvozo.ui.mine.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.util.DensityUtils
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemNewVipSignBinding
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.fenvozo.util.utils.Ltr2RtlTool
import com.soltedor.network.entity.NewVipSignItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class NewVipSignListAdapter: BaseQuickAdapter<NewVipSignItemEntity, NewVipSignListAdapter.ItemVH>() {
    class ItemVH(val viewBinding: ItemNewVipSignBinding): RecyclerView.ViewHolder(viewBinding.root)

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ItemVH, position: Int, item: NewVipSignItemEntity?) {
        if (item == null) return
        val params1 = holder.viewBinding.ivSignBg.layoutParams
        val params2 = holder.viewBinding.clTop.layoutParams
        /**
         * clTop must carry margin-capable layout params, otherwise this cast throws.
         */
        val params3: ViewGroup.MarginLayoutParams = params2 as ViewGroup.MarginLayoutParams
        /**
         * Width scales on a 375-unit base with integer division. On a 1080px screen, style 1 gets
         * 1080*41/375 = 118 px and other styles get 1080*33/375 = 95 px.
         */
        if (item.ui_style == 1) {
            params1.width = DeviceUtils.getScreenWidth() * 41 / 375
            params3.topMargin = DensityUtils.dip2px(context, 0.5f)
        } else {
            params1.width = DeviceUtils.getScreenWidth() * 33 / 375
            params3.topMargin = DensityUtils.dip2px(context, 6.5f)
        }

        /**
         * Height copies the width so the background image stays square.
         */
        params1.height = params1.width
        holder.viewBinding.ivSignBg.layoutParams = params1
        holder.viewBinding.clTop.layoutParams = params3

        /**
         * itemCount is the size of the whole list. Once there are more than 7 days, every cell
         * uses the tighter tvDay top margin (7 or 9 dp); with 7 or fewer it uses 24 or 29.5 dp.
         */
        if (itemCount > 7) {
            val params4 = holder.viewBinding.tvDay.layoutParams
            val params5 = params4 as ViewGroup.MarginLayoutParams
            if (item.ui_style == 1) {
                params5.topMargin = DensityUtils.dip2px(context, 7f)
            } else {
                params5.topMargin = DensityUtils.dip2px(context, 9f)
            }
            holder.viewBinding.tvDay.layoutParams = params5
        } else {
            val params4 = holder.viewBinding.tvDay.layoutParams
            val params5 = params4 as ViewGroup.MarginLayoutParams
            if (item.ui_style == 1) {
                params5.topMargin = DensityUtils.dip2px(context, 24f)
            } else {
                params5.topMargin = DensityUtils.dip2px(context, 29.5f)
            }
            holder.viewBinding.tvDay.layoutParams = params5
        }

        holder.viewBinding.tvDay.text = context.getString(R.string.common_day_formator , item.day.toString())
        /**
         * The bonus passes through Ltr2RtlTool.formatUnicode, and "+" is prepended outside that
         * call.
         */
        holder.viewBinding.tvReward.text = "+" + Ltr2RtlTool.formatUnicode(item.bonus.toString())
        val styleFlag = item.ui_style == 1
        /**
         * A day before now_day_today counts as past. has_sign is checked first, so a signed past
         * day still shows the signed image.
         */
        val isPastDay = item.day < item.now_day_today

        if (item.has_sign == 1) {
            if (styleFlag) {
                holder.viewBinding.ivSignBg.setImageResource(R.mipmap.ic_new_vip_gift_get_41x41)
            }else {
                holder.viewBinding.ivSignBg.setImageResource(R.mipmap.ic_bonus_get_31x31)
            }

            holder.viewBinding.tvReward.setTextColor(ContextCompat.getColor(context, R.color.C_100FF8A0D))
        } else if (isPastDay) {
            if (styleFlag) {
                holder.viewBinding.ivSignBg.setImageResource(R.mipmap.ic_new_vip_gift_expired_41x41)
            }else {
                holder.viewBinding.ivSignBg.setImageResource(R.mipmap.ic_bonus_expired_31x31)
            }

            holder.viewBinding.tvReward.setTextColor(ContextCompat.getColor(context, R.color.C_100C5C5CB))

        } else {
            if (styleFlag) {
                holder.viewBinding.ivSignBg.setImageResource(R.mipmap.ic_new_vip_gift_41x41)
            }else {
                holder.viewBinding.ivSignBg.setImageResource(R.mipmap.ic_bonus)
            }

            holder.viewBinding.tvReward.setTextColor(ContextCompat.getColor(context, R.color.C_100FF8A0D))
        }

        /**
         * This check runs last, so it overrides any earlier state with the unsigned image and the
         * same reward colour as the unsigned case, even on a signed or past day.
         */
        if (item.isSmallHandChoose) {
            if (styleFlag) {
                holder.viewBinding.ivSignBg.setImageResource(R.mipmap.ic_new_vip_gift_41x41)
            }else {
                holder.viewBinding.ivSignBg.setImageResource(R.mipmap.ic_bonus)
            }

            holder.viewBinding.tvReward.setTextColor(ContextCompat.getColor(context, R.color.C_100FF8A0D))
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH(ItemNewVipSignBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    /**
     * 更新签到项
     */
    fun updateItemHasSign(day: Int) {
        // Every item with that day is updated, not only the first match.
        items.forEachIndexed { index, item ->
            if (item.day == day) {
                item.has_sign = 1
                // Clearing the flag here keeps the override at the end of onBindViewHolder from
                // replacing the signed image.
                item.isSmallHandChoose = false
                notifyItemChanged(index)
            }
        }
    }

    /**
     * 更新连续签到手牌状态
     */
    fun updateItemSmallHandChoose(day: Int) {
        items.forEachIndexed { index, item ->
            if (item.day == day){
                item.isSmallHandChoose = true
                notifyItemChanged(index)
            }

            /**
             * 清除前后小手状态
             */
            if (item.day == day + 1 || item.day == day - 1) {
                // Only the two neighbouring days are cleared. For day 3, days 2 and 4 lose the
                // flag, while days 1 and 5 keep whatever they had.
                item.isSmallHandChoose = false
                notifyItemChanged(index)
            }
        }
    }

    /**
     * 取消连续签到手牌状态
     */
    fun updateItemSmallHandUnChoose(day: Int) {
        // Same loop as updateItemSmallHandChoose, but the given day is cleared too, so days day-1
        // through day+1 all end up false.
        items.forEachIndexed { index, item ->
            if (item.day == day){
                item.isSmallHandChoose = false
                notifyItemChanged(index)
            }

            /**
             * 清除前后小手状态
             */
            if (item.day == day + 1 || item.day == day - 1) {
                item.isSmallHandChoose = false
                notifyItemChanged(index)
            }
        }
    }

}
