/*
 * Lets DiffUtil compare old and new sign-in item lists, matching rows by their day value.
 */
package com.soltedor.fenvozo.ui.mine.adapter.diffutil

import androidx.recyclerview.widget.DiffUtil
import com.soltedor.network.entity.SignItemEntity

class SignDiffCallback(private val oldList: MutableList<SignItemEntity>, private val newList: MutableList<SignItemEntity>): DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].day == newList[newItemPosition].day
    }

    /**
     * DiffUtil only asks this for pairs already matched by day; a false result from the entities'
     * equals makes that row rebind.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

}
