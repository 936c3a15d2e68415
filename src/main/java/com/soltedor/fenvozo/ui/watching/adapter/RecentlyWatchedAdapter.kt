/*
 * Shows History entries as two kinds of item, chosen per position by isMoreItem: data items with a
 * title, and a "more" item that shows only a cover. Both kinds size their cover from the screen
 * width and load it with rounded corners and a placeholder. Padding depends on position, so the
 * first item has no start padding and the last has no end padding, while items in between have 4dp
 * on both sides.
 */
package com.soltedor.fenvozo.ui.watching.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemRecentlyWatchedBinding
import com.soltedor.fenvozo.databinding.ItemRecentlyWatchedMoreBinding
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.network.entity.History
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

/**
 * The list passed in becomes the adapter's starting data and is also captured by the binding code
 * in the init block.
 */
class RecentlyWatchedAdapter(data: List<History>) : BaseMultiItemQuickAdapter<History>(data) {

    init {
        addItemType(ITEM_TYPE_DATA,
            ItemVH::class.java,
            object : OnMultiItemAdapterListener<History, ItemVH> {
                override fun onBind(holder: ItemVH, position: Int, item: History) {
                    // setPadding takes left, top, right and bottom. Position 0 gets only right
                    // padding, so it sits flush with the left edge, and neighbouring items end up
                    // 8dp apart (4dp + 4dp).
                    if(position == 0){
                        holder.viewBinding.clParent.setPadding(0,0,DeviceUtils.dpToPx(4f),0)
                    }else{
                        holder.viewBinding.clParent.setPadding(DeviceUtils.dpToPx(4f),0,DeviceUtils.dpToPx(4f), 0)
                    }
                    holder.viewBinding.tvTitle.text = item.series_name
                    // Cover width scales with the screen (78 of 375), height keeps a 78:104 ratio
                    val params = holder.viewBinding.ivCover.layoutParams
                    // Integer math with a worked case: on a 1080px screen the width is 1080*78/375
                    // = 224 (truncated from 224.64), and the height is 224*104/78 = 298.
                    params.width = DeviceUtils.getScreenWidth() *78 / 375
                    params.height = ((params.width * 104 )/78)
                    holder.viewBinding.ivCover.layoutParams = params
                    // run passes the cover as `this`, together with the corner value 7 and the
                    // placeholder drawable.
                    item.cover.run {
                        GlideUtils.loadRoundImg(
                            this,
                            holder.viewBinding.ivCover,
                            7,
                            placeholder = R.drawable.layer_default_watching_list_cover
                        )
                    }
                }

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
                    return ItemVH(
                        ItemRecentlyWatchedBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                    )
                }
            })

        addItemType(ITEM_TYPE_MORE,
            ItemMoreVH::class.java,
            object : OnMultiItemAdapterListener<History, ItemMoreVH> {
                override fun onBind(holder: ItemMoreVH, position: Int, item: History) {
                    // Here `data` is the constructor argument, so "last" means last in the list
                    // given at construction. Only that position drops its right padding.
                    if(position == data.size -1){
                        holder.viewBinding.clParent.setPadding(DeviceUtils.dpToPx(4f),0,0, 0)
                    }else{
                        holder.viewBinding.clParent.setPadding(DeviceUtils.dpToPx(4f),0,DeviceUtils.dpToPx(4f), 0)
                    }

                    // The sizing is repeated here so the "more" tile's cover matches the data
                    // covers exactly.
                    val params = holder.viewBinding.ivCover.layoutParams
                    params.width = DeviceUtils.getScreenWidth() *78 / 375
                    params.height = ((params.width * 104 )/78)
                    holder.viewBinding.ivCover.layoutParams = params

                    // The "more" item still shows the entry's cover, but no title is set.
                    item.cover.run {
                        GlideUtils.loadRoundImg(
                            this,
                            holder.viewBinding.ivCover,
                            7,
                            placeholder = R.drawable.layer_default_watching_list_cover
                        )
                    }
                }

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemMoreVH {
                    return ItemMoreVH(
                        ItemRecentlyWatchedMoreBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                    )
                }
            })
            .onItemViewType { position, list ->
            if(list[position].isMoreItem) ITEM_TYPE_MORE else ITEM_TYPE_DATA
        }
    }

    /**
     * Both holders expose their generated binding so onBind can reach the views directly.
     */
    class ItemVH(val viewBinding: ItemRecentlyWatchedBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemMoreVH(val viewBinding: ItemRecentlyWatchedMoreBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    companion object {
        /**
         * A position is ITEM_TYPE_MORE only when its entry has isMoreItem set. Every other entry
         * is ITEM_TYPE_DATA.
         */
        private const val ITEM_TYPE_DATA = 0
        private const val ITEM_TYPE_MORE = 1
    }
}
