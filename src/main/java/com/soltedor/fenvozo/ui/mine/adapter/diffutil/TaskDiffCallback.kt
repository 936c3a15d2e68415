/*
 * Lets DiffUtil compare old and new task lists, matching rows by task_id and checking content with
 * the entities' equals.
 */
package com.soltedor.fenvozo.ui.mine.adapter.diffutil

import androidx.recyclerview.widget.DiffUtil
import com.soltedor.network.entity.TaskEntity

/**
 * Both lists are read by index while the diff runs, so neither should change until it finishes.
 */
class TaskDiffCallback(private val oldList: MutableList<TaskEntity>, private val newList: MutableList<TaskEntity>): DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].task_id == newList[newItemPosition].task_id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

}
