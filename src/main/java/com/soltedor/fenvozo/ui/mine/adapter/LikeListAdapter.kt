/*
 * Shows LikeEntity rows with a single view type: every position maps to ITEM_TYPE_DATA.
 * LikeListItemBinder creates and fills the holders, and ItemVH only carries the row binding
 * between them.
 */
package com.soltedor.fenvozo.ui.mine.adapter

import androidx.recyclerview.widget.RecyclerView

import com.soltedor.fenvozo.databinding.ItemLikeListBinding
import com.soltedor.network.entity.LikeEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

class LikeListAdapter(data: MutableList<LikeEntity>) :
    BaseMultiItemQuickAdapter<LikeEntity>(data) {

    companion object {
        private const val ITEM_TYPE_DATA = 0
    }

    init {
        addItemType(
            ITEM_TYPE_DATA,
            ItemVH::class.java,
            LikeListItemBinder()
        ).onItemViewType { position, list ->
            ITEM_TYPE_DATA
        }
    }

    /**
     * Shared with LikeListItemBinder, which both constructs and binds it.
     */
    class ItemVH(val viewBinding: ItemLikeListBinding) : RecyclerView.ViewHolder(viewBinding.root)

}
