/*
 * Multi-type adapter with a single registered type. Every FloorItem is rendered by
 * HorNormalItemBinder into ItemHomeHorNormalBinding cells.
 */
package com.soltedor.fenvozo.ui.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.databinding.ItemHomeHorNormalBinding
import com.soltedor.network.entity.FloorItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

class HomeHorNormalAdapter(data: List<FloorItem>) : BaseMultiItemQuickAdapter<FloorItem>(data) {

    companion object {
        private const val ITEM_TYPE_HOR_NORMAL = 1
    }

    init {
        // The type lambda always returns 1 whatever the position or item. All rows therefore use
        // HorNormalItemBinder.
        addItemType(ITEM_TYPE_HOR_NORMAL, ItemVH::class.java, HorNormalItemBinder()).onItemViewType { _, _ ->
            ITEM_TYPE_HOR_NORMAL
        }
    }

    class ItemVH(val viewBinding: ItemHomeHorNormalBinding) : RecyclerView.ViewHolder(viewBinding.root)

}
