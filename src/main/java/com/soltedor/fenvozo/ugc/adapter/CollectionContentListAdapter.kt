/*
 * Shows one row per collection, with its title and an end padding view that appears only on the
 * last row. Rows are built in onCreateViewHolder and filled in onBindViewHolder. New data goes in
 * through invokeSubmitList, which passes submitListSafely the cached list and an identity check
 * based on id.
 */
package com.soltedor.fenvozo.ugc.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.ext.submitListSafely
import com.soltedor.fenvozo.databinding.ItemCollectionContentBinding
import com.soltedor.network.entity.CollectionEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class CollectionContentListAdapter :
    BaseQuickAdapter<CollectionEntity, CollectionContentListAdapter.ItemVH>(){


    /**
     * Passed as the old list to submitListSafely; nothing else in this class reads or reassigns
     * it.
     */
    private var mDataList: MutableList<CollectionEntity> = arrayListOf()

    override fun onBindViewHolder(
        holder: ItemVH,
        position: Int,
        item: CollectionEntity?
    ) {
        // A null item leaves the recycled row untouched.
        if (item == null) return
        val binding: ItemCollectionContentBinding = holder.viewBinding
        binding.tvCollectionName.text = item.title

        // With three items, lastIndex is 2, so only position 2 shows the padding.
        binding.endPadding.visibility = if(position == items.lastIndex) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemVH {
        val binding: ItemCollectionContentBinding = ItemCollectionContentBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )

        return ItemVH(binding)
    }

    class ItemVH(val viewBinding: ItemCollectionContentBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
    }

    /**
     * Two entities count as the same item when their ids match, even if their titles differ.
     */
    fun invokeSubmitList(
        newList: List<CollectionEntity>?
    ) {
        submitListSafely(
            oldList = mDataList,
            newList = newList,
            areSubmitList = { submitList(it) },
            areItemsTheSame = { old, new -> old.id == new.id }
        )
    }

}
