/*
 * Drives an option list that has a single view type. The init block registers one binder under
 * ITEM_TYPE_OPTION and makes every position report that type. Each row draws its title, a point
 * indicator, an unread count and an extra icon/text area from one MineOptionEntity. The update
 * methods find a row by its entity type, change that entity in place and pass it back through
 * set(), so the row is rebound with the new fields.
 */
package com.soltedor.fenvozo.ui.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.util.DensityUtils
import com.soltedor.fenvozo.databinding.ItemMineOptionBinding
import com.soltedor.fenvozo.ui.mine.entity.MineOptionEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

class MineOptionAdapter(data: List<MineOptionEntity>):
    BaseMultiItemQuickAdapter<MineOptionEntity>(data) {

    class ItemOptionVH(val viewBinding: ItemMineOptionBinding) : RecyclerView.ViewHolder(viewBinding.root)

    companion object {
        /**
         * The only registered type; the type lambda below returns it for every position, so
         * onCreate and onBind serve every row.
         */
        private const val ITEM_TYPE_OPTION = 0
    }

    init {
        addItemType(ITEM_TYPE_OPTION, object :
            OnMultiItemAdapterListener<MineOptionEntity, ItemOptionVH> {
            override fun onBind(
                holder: ItemOptionVH,
                position: Int,
                item: MineOptionEntity
            ) {
                holder.viewBinding.apply {
                    tvTitle.text = item.title
                    // needShowPoint drives ivMsgPoint and unreadNum drives tvMsgPoint
                    // independently, so a row can show both indicators, one of them or neither.
                    ivMsgPoint.visibility = if (item.needShowPoint) View.VISIBLE else View.GONE
                    tvMsgPoint.visibility = if (item.unreadNum > 0) View.VISIBLE else View.GONE
                    // The text is written even when the count is hidden. 1000 becomes "999+", 999
                    // stays "999", and 0 or a negative count is set but stays invisible.
                    tvMsgPoint.text = if (item.unreadNum > 999) "999+" else item.unreadNum.toString()
                    // Only a TYPE_INVITE row with a value other than "0" shows the icon and text pair,
                    // with the icon forced to 18dp square. Every other row hides the pair and uses
                    // tvExtraContent, which stays hidden for an empty value or "0".
                    if (item.type == MineOptionEntity.TYPE_INVITE && item.extraTextValue != "0"){
                        ivExtra.visibility = View.VISIBLE
                        tvExtra.visibility = View.VISIBLE
                        ivExtra.setImageResource(item.extraIconResId)
                        tvExtra.text = item.extraTextValue
                        val layoutParams = ivExtra.layoutParams
                        layoutParams.height = DensityUtils.dpToPx(18, context)
                        layoutParams.width = DensityUtils.dpToPx(18, context)
                        // Assigning layoutParams back makes the view lay out again at the new 18dp
                        // size.
                        ivExtra.layoutParams = layoutParams
                    }else{
                        ivExtra.visibility = View.GONE
                        tvExtra.visibility = View.GONE
                        if (item.extraTextValue.isEmpty() || item.extraTextValue == "0"){
                            tvExtraContent.visibility = View.GONE
                        }else{
                            tvExtraContent.visibility = View.VISIBLE
                            tvExtraContent.text = item.extraTextValue
                        }
                    }
                }
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): ItemOptionVH {
                return ItemOptionVH(
                    ItemMineOptionBinding.inflate(
                        LayoutInflater.from(
                            context
                        ), parent, false
                    )
                )
            }

        })

        // position and list are ignored, so every row maps to ITEM_TYPE_OPTION.
        onItemViewType { position, list -> ITEM_TYPE_OPTION }
    }

    //更新未读数量
    fun updateMsgPoint(unreadNum: Int) {
        // Only the first row of type TYPE_MESSAGE is updated. Nothing happens if there is none. The item
        // is changed in place, and set() then rebinds that row.
        var position = -1
        var item: MineOptionEntity? = null
        for (index in items.indices) {
            if (items[index].type == MineOptionEntity.TYPE_MESSAGE) {
                item = items[index]
                position = index
                break
            }
        }
        if (item != null) {
            item.unreadNum = unreadNum
            set(position, item)
        }
    }

    //更新提醒状态
    fun updateReplyStatus(status: Int) {
        // Status 1 shows the point on the first TYPE_HELP_CENTER row. Any other status hides it.
        var position = -1
        // The loop stops at the first TYPE_HELP_CENTER row. If there is none, item stays null and
        // nothing is rebound.
        var item: MineOptionEntity? = null
        for (index in items.indices) {
            if (items[index].type == MineOptionEntity.TYPE_HELP_CENTER) {
                item = items[index]
                if (status == 1) {
                    item.needShowPoint = true
                } else {
                    item.needShowPoint = false
                }
                position = index
                break
            }
        }
        if (item != null) {
            set(position, item)
        }
    }

    //更新签到状态
    fun updateSignState(prize: String = "", iconResId: Int = 0) {
        // Unlike the other updates, this loop does not break, so the last row whose type is 4096
        // is chosen. With no such row, position stays -1 and nothing changes.
        var position = -1
        for ((index, item) in items.withIndex()) {
            if (item.type == 4096) {
                position = index
            }
        }

        if (position != -1) {
            val item = items[position]
            // The defaults "" and 0 reset the row. In onBind, a non-invite row with an empty value
            // then hides tvExtraContent.
            item.extraTextValue = prize
            item.extraIconResId = iconResId
            set(position, item)
        }
    }

}
