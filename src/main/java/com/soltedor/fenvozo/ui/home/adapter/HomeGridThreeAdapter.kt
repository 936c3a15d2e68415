/*
 * Shows FloorItem entries in one layout: the single view type 5 is registered with
 * HomeGridThreeProvider and ItemVH, and onItemViewType returns that type for every position,
 * whatever the item holds.
 */
package com.soltedor.fenvozo.ui.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.databinding.ItemHomeGridThreeBinding
import com.soltedor.network.entity.FloorItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

class HomeGridThreeAdapter(data: MutableList<FloorItem>) :
    BaseMultiItemQuickAdapter<FloorItem>(data) {
    companion object {
        private const val ITEM_TYPE_GRID_THREE = 5
    }

    class ItemVH(val viewBinding: ItemHomeGridThreeBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    init {
        addItemType(
            ITEM_TYPE_GRID_THREE,
            ItemVH::class.java,
            HomeGridThreeProvider()
        ).onItemViewType { _, _ ->
            ITEM_TYPE_GRID_THREE
        }
    }
}
