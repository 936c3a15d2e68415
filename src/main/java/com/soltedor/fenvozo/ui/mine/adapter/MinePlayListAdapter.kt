/*
 * Shows history entries as a rounded cover plus progress text. The adapter keeps its own dataList:
 * the constructor list only seeds it and is not handed to the base adapter. invokeSubmitList diffs
 * dataList against a new list with HistoryDiffCallback, refills dataList, dispatches the diff and
 * then passes dataList to submitList.
 */
package com.soltedor.fenvozo.ui.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemMinePlayListBinding
import com.soltedor.fenvozo.ui.watching.adapter.diffutil.HistoryDiffCallback
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.network.entity.History
import com.chad.library.adapter.base.BaseQuickAdapter

class MinePlayListAdapter(data: List<History>) :
    BaseQuickAdapter<History, MinePlayListAdapter.ItemVH>() {

    class ItemVH(val viewBinding: ItemMinePlayListBinding) : RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Holds the last submitted list and serves as the old side of the next diff.
     */
    private var dataList: MutableList<History> = mutableListOf()

    init {
        dataList.clear()
        dataList.addAll(data)
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: History?) {
        if (item == null) return
        holder.viewBinding.apply {
            GlideUtils.loadRoundImg(
                item.cover,
                rivCover,
                7,
                R.drawable.layer_default_search_list_c7_cover
            )

            // watch_process is shown exactly as received, with no formatting.
            tvPlayPercent.text = item.watch_process
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH(
            ItemMinePlayListBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    fun invokeSubmitList(newList: List<History>?) {
        // A null list is ignored and leaves the current rows as they are.
        if (null == newList) {
            return
        }

        // The diff is calculated before dataList is cleared, because dataList is the old side of
        // the comparison; the new side gets its own copy.
        val diffCallback = HistoryDiffCallback(dataList, newList.toMutableList())
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        dataList.clear()
        dataList.addAll(newList)
        diffResult.dispatchUpdatesTo(this)

        submitList(dataList)
    }
}
