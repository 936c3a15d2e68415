/*
 * Shows TestItemModel entries as rows with one text view bound to the item's name, and loadMore
 * appends a batch through addAll, leaving existing rows in place.
 */
package com.soltedor.fenvozo.ui.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.databinding.ItemTestBinding
import com.chad.library.adapter.base.BaseQuickAdapter

class TestAdapter : BaseQuickAdapter<TestItemModel, TestAdapter.ItemVH>() {
    class ItemVH(val viewBinding: ItemTestBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH(
            ItemTestBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: TestItemModel?) {
        // A null item returns early, so the row keeps whatever name it showed before.
        if (item == null) return
        holder.viewBinding.name.text = item.name
    }

    fun loadMore(loadModels: MutableList<TestItemModel>) {
        addAll(loadModels)
    }
}
