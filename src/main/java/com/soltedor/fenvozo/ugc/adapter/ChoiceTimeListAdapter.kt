/*
 * Shows day cells that let the user pick one day or a two-day range, where each ChoiceTimeEntity
 * carries its own isSelect and tips state. getTips updates that state for a tapped item and
 * redraws all rows, resetState clears it, and getSelectDay reads the chosen days back as a pair.
 * Data comes in through invokeSubmitList, which matches rows by day.
 */
package com.soltedor.fenvozo.ugc.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.ext.submitListSafely
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemChoiceTimeListBinding
import com.soltedor.network.entity.ChoiceTimeEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class ChoiceTimeListAdapter :
    BaseQuickAdapter<ChoiceTimeEntity, ChoiceTimeListAdapter.ItemVH>() {

    private var mDataList: MutableList<ChoiceTimeEntity> = mutableListOf()

    init {
        //取消加载列表动画
        this.animationEnable = false

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH(
            ItemChoiceTimeListBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }


    override fun onBindViewHolder(holder: ItemVH, position: Int, item: ChoiceTimeEntity?) {
        if (item == null) return
        holder.viewBinding.apply {
            // The first position is made INVISIBLE rather than GONE, so its cell still takes up
            // space while showing nothing.
            tvContent.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
            tvContent.text = item.day.toString()
            tvContent.background =
                ContextCompat.getDrawable(
                    context,
                    if (item.isSelect) R.drawable.shape_r4_100_fb3867 else R.color.translucent
                )
            tvTips.text = item.tips
        }
    }

    class ItemVH(val viewBinding: ItemChoiceTimeListBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    fun invokeSubmitList(newList: List<ChoiceTimeEntity>?) {
        this.submitListSafely(
            mDataList,
            newList,
            areSubmitList = {
                this.submitList(it)
            },
            areItemsTheSame = { oldItem, changeItem ->
                oldItem.day == changeItem.day
            },
        )
    }

    /**
     * Works as a two-tap range picker. With none or two days selected, the old pair is cleared and
     * the tapped item becomes the only selection; with one selected, the tapped item joins it. For
     * example, with days 3 and 7 selected, tapping 5 leaves only 5, and tapping 9 next selects
     * both 5 and 9.
     */
    fun getTips(item: ChoiceTimeEntity) {
        val selectList = items.filter {
            it.isSelect
        }
        when (selectList.size) {
            0, 2 -> {
                if (selectList.size == 2) {
                    selectList[0].isSelect = false
                    selectList[1].isSelect = false
                    selectList[0].tips = ""
                    selectList[1].tips = ""
                }
                item.isSelect = true
            }

            1 -> {
                val day2 = item.day
                val day1 = selectList[0].day
                item.tips = ""
                selectList[0].tips = ""
                item.isSelect = true
            }

            else -> item.isSelect = true
        }
        // Several rows can change in one tap, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetState() {
        items.forEach {
            it.isSelect = false
            it.tips = ""
        }
        this.notifyDataSetChanged()
    }

    /**
     * Returns null when nothing is selected and the same day twice for a single pick. Otherwise it
     * returns the first two selected days in list order, not in tap order.
     */
    fun getSelectDay(): Pair<Int, Int>? {
        val selectList = items.filter {
            it.isSelect
        }
        return if (selectList.isEmpty()) {
            null
        } else if (selectList.size == 1) {
            Pair(selectList[0].day, selectList[0].day)
        } else {
            Pair(selectList[0].day, selectList[1].day)
        }
    }
}
