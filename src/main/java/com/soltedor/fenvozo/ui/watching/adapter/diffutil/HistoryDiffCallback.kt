/*
 * Tells DiffUtil how two History lists differ: entries count as the same item when their series_id
 * values match, and as unchanged when the two entries are equal under ==.
 */
package com.soltedor.fenvozo.ui.watching.adapter.diffutil

import androidx.recyclerview.widget.DiffUtil

import com.soltedor.network.entity.History

/**
 * Positions passed to the callbacks index these lists directly, so each list must keep the size it
 * reported for the whole diff.
 */
class HistoryDiffCallback(
    private val oldList: MutableList<History>,
    private val newList: MutableList<History>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // 如果您的item有唯一的id，可以在这里比较
        return oldList[oldItemPosition].series_id == newList[newItemPosition].series_id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // 仅当 areItemsTheSame() 返回 true 时才会调用
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

}
