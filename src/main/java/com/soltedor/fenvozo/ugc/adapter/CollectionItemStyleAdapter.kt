/*
 * Shows a collection as a RecyclerView list: the row at position 0 is a large info header with a
 * cover and the collection title, and every later row is a compact entry with a cover, title, play
 * count and like count. The init block registers two view types. Each has a listener that inflates
 * its binding in onCreate and fills it from a ProductEntity in onBind. A position rule then picks
 * the type for each row. New data enters through invokeSubmitList, which hands mDataList and the
 * incoming list to submitListSafely, using item_id as the identity key.
 */
package com.soltedor.fenvozo.ugc.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.ext.submitListSafely
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemCollectionInfoBinding
import com.soltedor.fenvozo.databinding.ItemCollectionListBinding
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.network.entity.ProductEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

@Suppress("SpellCheckingInspection")
class CollectionItemStyleAdapter :
    BaseMultiItemQuickAdapter<ProductEntity>() {

    companion object {
        /**
         * These keys link each addItemType registration to the value returned by onItemViewType,
         * so the two must stay distinct.
         */
        private const val ITEM_TYPE_INFO = 0
        private const val ITEM_TYPE_LIST = 1
    }

    /**
     * Given to submitListSafely as the old list; nothing in this adapter adds to it or clears it
     * directly.
     */
    private val mDataList: MutableList<ProductEntity> = mutableListOf()
    init {
        // In the compact row the cover is requested at coverActual(61) by coverActual(86). The
        // header requests 109 by 152, so the two layouts load differently sized images from the
        // same cover_url.
        addItemType(
            ITEM_TYPE_LIST, ItemListVH::class.java,
            object : OnMultiItemAdapterListener<ProductEntity, ItemListVH> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemListVH {
                    return ItemListVH(
                        ItemCollectionListBinding.inflate(
                            LayoutInflater.from(context),
                            parent, false
                        )
                    )
                }

                override fun onBind(
                    holder: ItemListVH,
                    position: Int,
                    item: ProductEntity
                ) {
                    holder.viewBinding.apply {
                        GlideUtils.loadImg(
                            item.cover_url, rivCover, R.drawable.layer_default_home_list_c8_150x207_cover,
                            width = coverActual(61), height = coverActual(86)
                        )
                        tvName.text = item.title
                        // If stats is null, the safe call yields null and orEmpty turns it into an
                        // empty string, so both counter labels go blank.
                        tvPlayValue.text = item.stats?.watch_count_str.orEmpty()
                        tvLikeValue.text = item.stats?.like_count_str.orEmpty()
                    }
                }
            }
        ).addItemType(
            ITEM_TYPE_INFO, ItemInfoVH::class.java,
            object : OnMultiItemAdapterListener<ProductEntity, ItemInfoVH> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemInfoVH {
                    return ItemInfoVH(
                        ItemCollectionInfoBinding.inflate(
                            LayoutInflater.from(context),
                            parent, false
                        )
                    )
                }

                override fun onBind(
                    holder: ItemInfoVH,
                    position: Int,
                    item: ProductEntity
                ) {
                    holder.viewBinding.apply {
                        GlideUtils.loadImg(
                            item.cover_url, rivCover, R.drawable.layer_default_home_list_c8_150x207_cover,
                            width = coverActual(109), height = coverActual(152)
                        )
                        tvCollectionName.text = item.title
                    }
                }
            }
        ).onItemViewType { position, list ->
            when (position) {
                0 -> ITEM_TYPE_INFO
                else -> ITEM_TYPE_LIST
            }
        }
    }

    /**
     * newList is passed on unchanged, null or not, together with the adapter's own submitList as
     * the submit callback. Two products count as the same item when their item_id values are
     * equal.
     */
    fun invokeSubmitList(newList: List<ProductEntity>?) {
        submitListSafely(
            oldList = mDataList,
            newList = newList,
            areSubmitList = { submitList(it) },
            areItemsTheSame = { old, new -> old.item_id == new.item_id }
        )
    }

    /**
     * The holder keeps the generated binding so that onBind can reach the row's views directly.
     */
    class ItemListVH(val viewBinding: ItemCollectionListBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemInfoVH(val viewBinding: ItemCollectionInfoBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
