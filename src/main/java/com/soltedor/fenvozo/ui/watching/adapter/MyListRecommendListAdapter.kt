/*
 * Shows a list of HotSeriesEntity items as two kinds of row, chosen per position by each item's
 * isHeader flag: view type 1 for header rows and view type 2 for series rows. The header row shows
 * or hides its "may like" label according to the item's isHasData flag. Series rows load a cover
 * image with a placeholder and show the series name. The header is marked full-span, so in a grid
 * it fills a whole row above the series cells.
 */
package com.soltedor.fenvozo.ui.watching.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemHomeGridThreeBinding
import com.soltedor.fenvozo.databinding.ItemMyListLikeHeaderBinding
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.network.entity.HotSeriesEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

class MyListRecommendListAdapter : BaseMultiItemQuickAdapter<HotSeriesEntity>() {

    init {
        // Turns off the base adapter's item animations, so rows appear without animating in.
        animationEnable = false
        // View type 1 is the header, 2 a series item
        addItemType(
            1,
            ItemHeaderVH::class.java,
            object : OnMultiItemAdapterListener<HotSeriesEntity, ItemHeaderVH> {
                override fun onBind(holder: ItemHeaderVH, position: Int, item: HotSeriesEntity) {
                    item.run {
                        // GONE rather than INVISIBLE, so when isHasData is false the label takes
                        // no space and the header shrinks.
                        holder.viewBinding.tvMayLike.visibility = if (isHasData) View.VISIBLE else View.GONE
                    }
                }
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemHeaderVH {
                    return ItemHeaderVH(
                        ItemMyListLikeHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
                    )
                }
                // Only the header type declares full span, so series rows each take a single grid
                // cell.
                override fun isFullSpanItem(itemType: Int): Boolean = true
            })
            .addItemType(
                2,
                ItemVH::class.java,
                object : OnMultiItemAdapterListener<HotSeriesEntity, ItemVH> {
                    override fun onBind(holder: ItemVH, position: Int, item: HotSeriesEntity) {
                        // The cover is requested at coverActual(109) by coverActual(151), and the
                        // drawable placeholder shows until the image arrives or when loading
                        // fails.
                        GlideUtils.loadImg(
                            item.cover,
                            holder.viewBinding.rivCover,
                            R.drawable.layer_default_home_list_c8_150x207_cover,
                            width = coverActual(109),
                            height = coverActual(151)
                        )
                        holder.viewBinding.tvName.text = item.series_name
                    }

                    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
                        return ItemVH(
                            ItemHomeGridThreeBinding.inflate(LayoutInflater.from(context), parent, false)
                        )
                    }
                }).onItemViewType { position, list ->
                if(list[position].isHeader) 1 else 2
            }
    }

    /**
     * Each holder keeps its generated binding, so onBind reaches the views without findViewById.
     */
    class ItemVH(val viewBinding: ItemHomeGridThreeBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemHeaderVH(val viewBinding: ItemMyListLikeHeaderBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

}
