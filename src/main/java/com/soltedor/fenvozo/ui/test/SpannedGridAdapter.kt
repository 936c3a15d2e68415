/*
 * Adapts a list of strings into a multi-type list with two row layouts, each registered with its
 * view holder class and a listener that inflates its binding. The view type callback picks the
 * special layout only for the last entry of a list with exactly seven items. isSpecialItem applies
 * the same test from outside the adapter.
 */
package com.soltedor.fenvozo.ui.test

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.databinding.ItemSubsRewardNormalBinding
import com.soltedor.fenvozo.databinding.ItemSubsRewardSpecialBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

class SpannedGridAdapter(val data: List<String>) :
    BaseMultiItemQuickAdapter<String>(data) {

    /**
     * A type id returned by the view type callback must have been registered with addItemType, or
     * no holder can be created for it.
     */
    companion object {
        private const val ITEM_TYPE_NORMAL = 0
        private const val ITEM_TYPE_SPECIAL = 1
    }

    init {
        // addItemType returns the adapter, so both registrations and the type callback chain in
        // one expression.
        addItemType(
            ITEM_TYPE_NORMAL,
            ItemNormalVH::class.java,
            object : OnMultiItemAdapterListener<String, ItemNormalVH> {
                override fun onBind(holder: ItemNormalVH, position: Int, item: String) {
                    // do nothing
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemNormalVH {
                    // attachToParent is false because the RecyclerView attaches the item view
                    // itself, while parent is still passed so the root's layout params are
                    // resolved.
                    val binding = ItemSubsRewardNormalBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                    return ItemNormalVH(binding)
                }
            }
        ).addItemType(
            ITEM_TYPE_SPECIAL,
            ItemSpecialVH::class.java,
            object : OnMultiItemAdapterListener<String, ItemSpecialVH> {
                override fun onBind(holder: ItemSpecialVH, position: Int, item: String) {
                    // do nothing
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemSpecialVH {
                    val binding = ItemSubsRewardSpecialBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                    return ItemSpecialVH(binding)
                }
            }
        ).onItemViewType { position, list ->
            if (list.size == 7 && position == 6) {
                 ITEM_TYPE_SPECIAL
            } else {
                ITEM_TYPE_NORMAL
            }
        }
    }

    fun isSpecialItem(position: Int): Boolean {
        // Same rule written as position == size - 1: with seven items only position 6 passes. It
        // reads the constructor's list, not the list the adapter holds at the time of the call.
        return data.size == 7 && position == data.size - 1
    }


    class ItemNormalVH(val viewBinding: ItemSubsRewardNormalBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemSpecialVH(val viewBinding: ItemSubsRewardSpecialBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

}
