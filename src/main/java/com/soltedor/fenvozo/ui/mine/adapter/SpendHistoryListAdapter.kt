/*
 * Renders spend history rows: title, time, detail text, an optional content icon and the amount
 * spent. Coins and bonus come as signed strings. Each is split into a sign prefix and a number.
 * Whether tvCoin and tvBonus show one or both values depends on the isUsed checks, which compare
 * against fixed zero spellings. A non-empty money value, applied last, overrides the whole amount
 * display.
 */
package com.soltedor.fenvozo.ui.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.util.DateUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemSpendHistoryBinding
import com.soltedor.fenvozo.util.utils.Ltr2RtlTool
import com.soltedor.network.entity.SpendHistory
import com.chad.library.adapter.base.BaseQuickAdapter

class SpendHistoryListAdapter : BaseQuickAdapter<SpendHistory, SpendHistoryListAdapter.ItemVH>() {
    class ItemVH(val viewBinding: ItemSpendHistoryBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: SpendHistory?) {
        if (item == null) return
        holder.viewBinding.tvTitle.text = item.flow_type_name
        holder.viewBinding.tvDesc.text =
            DateUtil.formatDate(item.created_at * 1000, "yyyy.MM.dd HH:mm")
        holder.viewBinding.tvTips.text = item.flow_type_detail
        /**
         * A nonzero series_id shows the icon: the book icon when content_type is nonzero, the
         * drama icon otherwise. A zero series_id hides the icon so a reused holder does not keep
         * an old one.
         */
        if (item.series_id != 0) {
            holder.viewBinding.ivPlayIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (item.content_type != 0) R.mipmap.ic_spend_history_book_icon else R.mipmap.ic_spend_history_drama_icon
                )
            )
            holder.viewBinding.ivPlayIcon.visibility = View.VISIBLE
        } else holder.viewBinding.ivPlayIcon.visibility = View.GONE
        /**
         * Null values fall back to "+0", which both isUsed checks treat as zero.
         */
        var bonus = item.bonus ?: "+0"
        var coins = item.coin ?: "+0"

        val bonusStr: String
        var bonusPrefix: String = ""
        /**
         * "-30" gives bonusPrefix "-" and bonusStr "30". A value with no sign keeps its whole text
         * and an empty prefix.
         */
        if (bonus.contains("+")) {
            bonusStr = bonus.replace("+", "")
            bonusPrefix = "+"
        } else if (bonus.contains("-")) {
            bonusStr = bonus.replace("-", "")
            bonusPrefix = "-"
        } else {
            bonusStr = bonus
        }

        val coinsStr: String
        var coinsPrefix: String = ""
        if (coins.contains("+")) {
            coinsStr = coins.replace("+", "")
            coinsPrefix = "+"
        } else if (coins.contains("-")) {
            coinsStr = coins.replace("-", "")
            coinsPrefix = "-"
        } else {
            coinsStr = coins
        }

        /**
         * When both values are nonzero, two lines are shown at 13sp, coins on tvCoin and bonus on
         * tvBonus. Otherwise a single 17sp line shows coins if they are nonzero, and bonus if not.
         * Both "+0" gives "+", the formatted "0", a space and the bonus label. Each branch sets
         * the visibility and text size again because holders are reused.
         */
        if (isUsedBonus(bonus) && isUsedCoins(coins)) {
            holder.viewBinding.tvCoin.setTextSize(13F)
            holder.viewBinding.tvCoin.visibility = View.VISIBLE
            val coin = context.getString(R.string.coins)
            holder.viewBinding.tvCoin.text =
                "${coinsPrefix}${Ltr2RtlTool.formatUnicode(coinsStr)} $coin"

            holder.viewBinding.tvBonus.visibility = View.VISIBLE
            val str = context.getString(R.string.bonus)
            holder.viewBinding.tvBonus.text =
                "${bonusPrefix}${Ltr2RtlTool.formatUnicode(bonusStr)} $str"
        } else {
            holder.viewBinding.tvCoin.visibility = View.VISIBLE
            holder.viewBinding.tvBonus.visibility = View.GONE
            holder.viewBinding.tvCoin.setTextSize(17F)
            if (isUsedCoins(coins)) {
                val coin = context.getString(R.string.coins)
                holder.viewBinding.tvCoin.text =
                    "${coinsPrefix}${Ltr2RtlTool.formatUnicode(coinsStr)} $coin"
            } else {
                val str = context.getString(R.string.bonus)
                holder.viewBinding.tvCoin.text =
                    "${bonusPrefix}${Ltr2RtlTool.formatUnicode(bonusStr)} $str"
            }
        }

        /**
         * A non-empty money value is shown raw on tvCoin with tvBonus hidden. The text size stays
         * whatever the branch above set.
         */
        if (!item.money.isNullOrEmpty()) {
            holder.viewBinding.tvCoin.visibility = View.VISIBLE
            holder.viewBinding.tvBonus.visibility = View.GONE
            holder.viewBinding.tvCoin.text = item.money
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        val viewBinding = ItemSpendHistoryBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return ItemVH(viewBinding)
    }

    /**
     * bonus 不使用
     */
    private fun isNotUsedBonus(bonus: String): Boolean {
        return bonus.isEmpty() || bonus == "-0" || bonus == "+0" || bonus == "- 0" || bonus == "0"|| bonus== "+ 0"
    }

    /**
     * bonus 在使用
     */
    private fun isUsedBonus(bonus: String): Boolean {
        // Returns false only for the five zero spellings "-0", "+0", "- 0", "0" and "+ 0". Any
        // other string, including an empty one, counts as used.
        return bonus != "-0" && bonus != "+0" && bonus != "- 0" && bonus != "0"&& bonus!= "+ 0"
    }

    /**
     * coins 在使用
     */
    private fun isUsedCoins(coins: String): Boolean {
        // Uses the same five zero spellings as isUsedBonus.
        return coins != "-0" && coins != "+0" && coins != "- 0"&& coins != "0"&& coins!= "+ 0"
    }

}
