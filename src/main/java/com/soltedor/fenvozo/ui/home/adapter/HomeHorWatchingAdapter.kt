/*
 * Displays home-feed FloorItem rows as watching-progress cards: one delegate inflates the item
 * layout into an ItemVH, and each bind fills the series name, a progress bar and episode labels,
 * scales the cover to the screen width and loads the cover image. Every position maps to the same
 * view type, so this delegate handles all rows.
 */
package com.soltedor.fenvozo.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemHomeHorWatchingBinding
import com.soltedor.fenvozo.util.ImageLoader
import com.soltedor.network.entity.FloorItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.soltedor.fenvozo.util.DeviceUtils

class HomeHorWatchingAdapter(
    data: MutableList<FloorItem>
) : BaseMultiItemQuickAdapter<FloorItem>(data) {
    companion object {
        /**
         * Sole view type here; the onItemViewType lambda returns it for every position and ignores
         * the list.
         */
        private const val ITEM_TYPE_HOR_WATCHING = 2
    }

    init {
        addItemType(ITEM_TYPE_HOR_WATCHING, ItemVH::class.java, HomeHorWatchingItemDelegate())
            .onItemViewType { position, list ->
                ITEM_TYPE_HOR_WATCHING
            }
    }

    class HomeHorWatchingItemDelegate : BaseMultiItemQuickAdapter.OnMultiItemAdapterListener<FloorItem, ItemVH> {
        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): ItemVH {
            val viewBinding = ItemHomeHorWatchingBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            return ItemVH(viewBinding)
        }

        override fun onBind(
            holder: ItemVH,
            position: Int,
            item: FloorItem
        ) {
            bindItem(holder, position, item)
        }

        private fun bindItem(holder: ItemVH, position: Int, item: FloorItem) {
            holder.viewBinding.tvName.text = item.series_name
            // The bar runs from 0 to the last episode number, with the watched episode as its
            // position; for example, watched 3 of last 12 fills a quarter of the bar.
            holder.viewBinding.progressBar.max = item.last_series_no
            holder.viewBinding.progressBar.progress = item.watch_series_no
            holder.viewBinding.tvCurSeriesNo.text = holder.viewBinding.tvCurSeriesNo.context.getString(
                R.string.unlock_no, item.watch_series_no.toString()
            ) + " "
            holder.viewBinding.tvTotalSeriesCount.text = holder.viewBinding.tvTotalSeriesCount.context.getString(
                R.string.home_fmt_total_episode, item.last_series_no.toString()
            )

            // 按 375 宽度的设计稿等比计算封面尺寸
            val lp = holder.viewBinding.rivCover.layoutParams
            // Multiplying before the integer division keeps precision: with a screen width of
            // 1080, width is 158*1080/375 = 455 and height 210*455/158 = 604, keeping the 158:210
            // ratio.
            val coverWidth = 158 * DeviceUtils.getScreenWidth() / 375
            val coverHeight = 210 * coverWidth / 158
            lp.width = coverWidth
            lp.height = coverHeight
            holder.viewBinding.rivCover.layoutParams = lp

            val cover = item.cover
            ImageLoader.loadImage(cover, holder.viewBinding.rivCover, 10, R.drawable.ic_default_cover_hor)
        }

    }

    /**
     * Holds the generated binding, so the delegate reaches the views directly through it.
     */
    class ItemVH(val viewBinding : ItemHomeHorWatchingBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
