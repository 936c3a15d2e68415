/*
 * Lists ChargeItemEntity entries as VIP offers under one view type, 1, which onItemViewType
 * returns for every position. The rows are created and bound by RechargeVipItemProvider, which
 * receives this adapter.
 */
package com.soltedor.fenvozo.ui.mine.adapter

import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.databinding.ItemVipDialogV300Binding
import com.soltedor.network.entity.ChargeItemEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

class RechargeVipAdapter(data: MutableList<ChargeItemEntity>) :
    BaseMultiItemQuickAdapter<ChargeItemEntity>(data) {
    companion object {
        private const val ITEM_TYPE_VIP = 1
    }

    class ItemVipVH(val viewBinding: ItemVipDialogV300Binding) :
        RecyclerView.ViewHolder(viewBinding.root)

    init {
        addItemType(
            ITEM_TYPE_VIP,
            ItemVipVH::class.java,
            RechargeVipItemProvider(this)
        ).onItemViewType { _, _ ->
            ITEM_TYPE_VIP
        }
    }

}
