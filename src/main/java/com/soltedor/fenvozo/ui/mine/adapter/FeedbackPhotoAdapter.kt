/*
 * Drives a feedback photo grid that mixes photo rows with an add card, picking each row's view
 * type from the item's isPhoto flag. Photo rows load photoUri as a rounded image through
 * GlideUtils, while the add row binds nothing. hasAddCard and removeAddCard both scan items for a
 * non-photo entry.
 */
package com.soltedor.fenvozo.ui.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soltedor.fenvozo.databinding.ItemFeedbackAddBinding
import com.soltedor.fenvozo.databinding.ItemFeedbackPhotoBinding
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.network.entity.FeedbackPhoto
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

class FeedbackPhotoAdapter(data: List<FeedbackPhoto>) :
    BaseMultiItemQuickAdapter<FeedbackPhoto>(data) {

    class ItemPhotoVH(val viewBinding: ItemFeedbackPhotoBinding) : RecyclerView.ViewHolder(viewBinding.root)
    class ItemAddVH(val viewBinding: ItemFeedbackAddBinding) : RecyclerView.ViewHolder(viewBinding.root)

    companion object {
        private const val ITEM_TYPE_PHOTO = 0
        private const val ITEM_TYPE_ADD = 1
    }

    init {
        // Both types are registered on one chain, and onItemViewType maps each position to
        // ITEM_TYPE_PHOTO or ITEM_TYPE_ADD by isPhoto.
        addItemType(
            ITEM_TYPE_PHOTO,
            object : BaseMultiItemQuickAdapter.OnMultiItemAdapterListener<FeedbackPhoto, ItemPhotoVH> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemPhotoVH {
                    val viewBinding = ItemFeedbackPhotoBinding
                        .inflate(LayoutInflater.from(context), parent, false)
                    return ItemPhotoVH(viewBinding)
                }

                override fun onBind(holder: ItemPhotoVH, position: Int, item: FeedbackPhoto) {
                    GlideUtils.loadRoundImg(item.photoUri, holder.viewBinding.ivPhoto, 7)
                }

            }
        ).addItemType(
            ITEM_TYPE_ADD,
            object : BaseMultiItemQuickAdapter.OnMultiItemAdapterListener<FeedbackPhoto, ItemAddVH> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemAddVH {
                    val viewBinding = ItemFeedbackAddBinding
                        .inflate(LayoutInflater.from(context), parent, false)
                    return ItemAddVH(viewBinding)
                }

                override fun onBind(holder: ItemAddVH, position: Int, item: FeedbackPhoto) {
                }

            }
        ).onItemViewType { position, list ->
            if (list[position].isPhoto) ITEM_TYPE_PHOTO else ITEM_TYPE_ADD
        }
    }

    fun hasAddCard(): Boolean {
        // The fold yields the last index of a non-photo item, or -1 if there is none. For example,
        // [photo, photo, add] gives 2, so the result is true, and an empty list gives false.
        return items.foldIndexed(-1) { index, acc, item ->
            if (!item.isPhoto) {
                index
            } else {
                acc
            }
        } != -1
    }

    fun removeAddCard() {
        items.foldIndexed(-1) { index, acc, item ->
            if (!item.isPhoto) {
                // return@foldIndexed only ends this lambda step and sets the accumulator, so the
                // fold still finishes and yields the last add card's index.
                return@foldIndexed index
            }
            acc
        }.takeIf { it != -1 }?.let {
            // Only that single last add card is removed, even when several exist.
            removeAt(it)
        }
    }
}
