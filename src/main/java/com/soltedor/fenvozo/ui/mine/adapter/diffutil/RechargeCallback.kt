/*
 * Lets DiffUtil compare an old and a new list of recharge items so an adapter updates only the
 * rows that changed.
 */
package com.soltedor.fenvozo.ui.mine.adapter.diffutil

import androidx.recyclerview.widget.DiffUtil
import com.soltedor.network.entity.ChargeItemEntity

class RechargeCallback(private val oldList: MutableList<ChargeItemEntity>, private val newList: MutableList<ChargeItemEntity>): DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * Rows with equal recharge_id count as one item, so DiffUtil can report them as moved or
     * changed rather than removed and re-added.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].recharge_id == newList[newItemPosition].recharge_id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

}
