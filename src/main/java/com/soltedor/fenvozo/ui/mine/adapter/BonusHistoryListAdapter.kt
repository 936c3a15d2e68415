/*
 * Binds bonus history records to list rows, each showing the flow name, the creation time, a
 * signed bonus amount with a unit label, the amount used and the expiry state. onBindViewHolder
 * splits the sign off the bonus string so that only the digits pass through
 * Ltr2RtlTool.formatUnicode, then puts the sign back in front.
 */
package com.soltedor.fenvozo.ui.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.util.DateUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemBonusHistoryBinding
import com.soltedor.fenvozo.util.utils.Ltr2RtlTool
import com.soltedor.network.entity.BonusHistory
import com.chad.library.adapter.base.BaseQuickAdapter

class BonusHistoryListAdapter:BaseQuickAdapter<BonusHistory,BonusHistoryListAdapter.ItemVH>() {
    override fun onBindViewHolder(holder: ItemVH, position: Int, item: BonusHistory?) {
        if (item == null) return
        holder.viewBinding.tvTitle.text = item.flow_type_name ?: ""
        // created_at is multiplied by 1000 before formatting as year.month.day hour:minute.
        holder.viewBinding.tvDesc.text = DateUtil.formatDate(item.created_at * 1000,"yyyy.MM.dd HH:mm")
        var symbol: String
        var bonus = context.getString(R.string.bonus)
        // A null bonus becomes "+0", so it is shown as "+0" followed by the bonus label.
        var temBonus = item.bonus ?: "+0"
        // The plus sign is tested first, and replace removes every occurrence: "-15" gives symbol
        // "-" and digits "15", shown as "-15 <bonus>", while "+-3" is treated as positive with
        // digits "-3".
        if (temBonus.contains("+")) {
            temBonus = temBonus.replace("+", "")
            symbol = "+"
        } else if (temBonus.contains("-")) {
            temBonus = temBonus.replace("-", "")
            symbol = "-"
        } else {
            symbol=""
        }
        holder.viewBinding.tvCoin.text =("$symbol${Ltr2RtlTool.formatUnicode(temBonus)} $bonus")
        // A null used_bonus is passed to the format string as an empty value, not hidden.
        val usedBonus = item.used_bonus?: ""
        val usedBonusNText = context.getString(R.string.bonus_used_n,usedBonus)
        holder.viewBinding.tvUsed.text = "($usedBonusNText)"
        // Only is_expired == 1 shows the expired label in C_100707070; any other value shows the
        // expiry date in C_100FF6C90.
        if(item.is_expired == 1){
            holder.viewBinding.tvExpired.setTextColor(ContextCompat.getColor(context, R.color.C_100707070))
            holder.viewBinding.tvExpired.text = context.getString(R.string.expired)
        }else{
            holder.viewBinding.tvExpired.setTextColor(ContextCompat.getColor(context, R.color.C_100FF6C90))
            val expiredText = context.getString(R.string.bonus_expire_n, DateUtil.formatDate(item.expired_at * 1000,"yyyy.MM.dd"))
            holder.viewBinding.tvExpired.text = expiredText
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        val viewBinding = ItemBonusHistoryBinding.inflate(LayoutInflater.from(context),parent,false)
        return ItemVH(viewBinding)
    }
    class ItemVH(val viewBinding:ItemBonusHistoryBinding):RecyclerView.ViewHolder(viewBinding.root)
}
