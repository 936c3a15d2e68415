/*
 * Shows a list of recharge history records in two row layouts, chosen per item. Records whose
 * jump_type is "play" use a row with only the title and time. All other records also show a signed
 * amount with a unit. The init block registers each view type with a listener that inflates and
 * binds its row. onItemViewType then maps each position to one of those types.
 */
package com.soltedor.fenvozo.ui.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.util.DateUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemRechargeHistoryBinding
import com.soltedor.fenvozo.databinding.ItemRechargeHistoryPlayBinding
import com.soltedor.fenvozo.util.utils.Ltr2RtlTool
import com.soltedor.network.entity.RechargeHistory
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

class RechargeHistoryListAdapter(data: List<RechargeHistory>) :
    BaseMultiItemQuickAdapter<RechargeHistory>(data) {

    /**
     * These keys link each addItemType registration to the value that onItemViewType returns.
     */
    companion object {
        private const val ITEM_TYPE_NORMAL = 0
        private const val ITEM_TYPE_PLAY = 1
    }

    init {
        addItemType(ITEM_TYPE_NORMAL, ItemVH::class.java,
            object : OnMultiItemAdapterListener<RechargeHistory, ItemVH> {
                override fun onBind(holder: ItemVH, position: Int, item: RechargeHistory) {
                    holder.viewBinding.tvTitle.text = item.flow_type_name
                    // created_at is multiplied by 1000 before formatting, so it is treated as
                    // seconds.
                    holder.viewBinding.tvDesc.text =
                        DateUtil.formatDate(item.created_at * 1000, "yyyy.MM.dd HH:mm")
                    val str: String
                    // A topup_type of 2 selects both the gems field and the gems unit string. Any
                    // other value uses the coin field and the coins unit.
                    val unit = context.getString(if (item.topup_type == 2) R.string.game_gems else R.string.coins)
                    // A missing amount falls back to "+0", so the row reads "+0" followed by the
                    // unit.
                    var coins = if (item.topup_type == 2) item.gems ?: "+0" else item.coin ?: "+0"
                    // The sign is removed before formatUnicode and put back in front, so it stays
                    // leading. For example, "-120" gives str "-" and coins "120", and the text
                    // becomes "-", the formatted "120", a space and the unit. A string with no
                    // sign gets no prefix.
                    if (coins.contains("+")) {
                        coins = coins.replace("+", "")
                        str = "+"
                    } else if (coins.contains("-")) {
                        coins = coins.replace("-", "")
                        str = "-"
                    } else {
                        str = ""
                    }
                    holder.viewBinding.tvCoin.text = "${str}${Ltr2RtlTool.formatUnicode(coins)} $unit"
                }

                override fun onCreate(
                    context: Context, parent: ViewGroup, viewType: Int
                ): ItemVH {
                    val viewBinding = ItemRechargeHistoryBinding.inflate(
                        LayoutInflater.from(context), parent, false
                    )
                    return ItemVH(viewBinding)
                }

            }).addItemType(ITEM_TYPE_PLAY, PlayItemVH::class.java,
            object : OnMultiItemAdapterListener<RechargeHistory, PlayItemVH> {
                override fun onBind(holder: PlayItemVH, position: Int, item: RechargeHistory) {
                    holder.viewBinding.tvTitle.text = item.flow_type_name
                    holder.viewBinding.tvDesc.text =
                        DateUtil.formatDate(item.created_at * 1000, "yyyy.MM.dd HH:mm")
                }

                override fun onCreate(
                    context: Context, parent: ViewGroup, viewType: Int
                ): PlayItemVH {
                    val viewBinding = ItemRechargeHistoryPlayBinding.inflate(
                        LayoutInflater.from(context), parent, false
                    )
                    return PlayItemVH(viewBinding)
                }

            }).onItemViewType { position, list ->
            if (list[position].jump_type == "play") {
                // Only an exact "play" selects the play layout. Any other jump_type value gives
                // the normal layout.
                ITEM_TYPE_PLAY
            } else {
                ITEM_TYPE_NORMAL
            }
        }
    }

    /**
     * Holds the binding for the normal row, which has title, time and amount views.
     */
    class ItemVH(val viewBinding: ItemRechargeHistoryBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Holds the binding for the play row, which has only title and time views.
     */
    class PlayItemVH(val viewBinding: ItemRechargeHistoryPlayBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

}
