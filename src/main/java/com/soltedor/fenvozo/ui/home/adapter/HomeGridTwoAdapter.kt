/*
 * Multi-type adapter that registers only one view type. Every FloorItem is rendered by
 * GridTwoItemBinder into ItemHomeGridTwoBinding cells.
 */
package com.soltedor.fenvozo.ui.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.databinding.ItemHomeGridTwoBinding
import com.soltedor.network.entity.FloorItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

class HomeGridTwoAdapter(data: List<FloorItem>) : BaseMultiItemQuickAdapter<FloorItem>(data) {

    companion object {
        private const val ITEM_TYPE_VER_INTRODUCE = 3
    }

    init {
        // The type lambda ignores its arguments and always returns 3. Every row therefore goes to
        // GridTwoItemBinder.
        addItemType(ITEM_TYPE_VER_INTRODUCE, ItemVH::class.java, GridTwoItemBinder()).onItemViewType { _, _ ->
            ITEM_TYPE_VER_INTRODUCE
        }
    }

    class ItemVH(val viewBinding: ItemHomeGridTwoBinding) : RecyclerView.ViewHolder(viewBinding.root)

}
