/*
 * Binds home-feed FloorItem rows as vertical cards with an introduction: one delegate inflates the
 * layout into an ItemVH, then each bind sets the series name, scales the cover to the screen
 * width, loads the cover image and fills the update and description texts. A single view type
 * covers every position.
 */
package com.soltedor.fenvozo.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemHomeVerWithIntroduceBinding
import com.soltedor.fenvozo.util.ImageLoader
import com.soltedor.network.entity.FloorItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.soltedor.fenvozo.util.DeviceUtils

class HomeVerIntroduceAdapter(
    data: MutableList<FloorItem>
) : BaseMultiItemQuickAdapter<FloorItem>(data) {
    companion object {
        /**
         * Returned for every position by the onItemViewType lambda, so all rows share one
         * delegate.
         */
        private const val ITEM_TYPE_VER_INTRODUCE = 3
    }

    init {
        addItemType(ITEM_TYPE_VER_INTRODUCE, ItemVH::class.java, HomeVerIntroduceItemDelegate())
            .onItemViewType { position, list ->
                ITEM_TYPE_VER_INTRODUCE
            }
    }

    class HomeVerIntroduceItemDelegate : BaseMultiItemQuickAdapter.OnMultiItemAdapterListener<FloorItem, ItemVH> {
        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): ItemVH {
            val viewBinding = ItemHomeVerWithIntroduceBinding.inflate(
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
            holder.viewBinding.tvSeriesName.text = item.series_name
            // 按 375 宽度的设计稿等比计算封面尺寸
            val lp = holder.viewBinding.rivCover.layoutParams
            // Multiplying before the integer division keeps precision: a screen width of 1080
            // gives width 138*1080/375 = 397 and height 184*397/138 = 529, keeping the 138:184
            // ratio.
            val coverWidth = 138 * DeviceUtils.getScreenWidth() / 375
            val coverHeight = 184 * coverWidth / 138
            lp.width = coverWidth
            lp.height = coverHeight
            holder.viewBinding.rivCover.layoutParams = lp

            val cover = item.cover
            ImageLoader.loadImage(cover, holder.viewBinding.rivCover, 8, R.drawable.ic_default_cover)

            // The update line shows the item's progress field as given, and the description fills
            // the introduction text.
            holder.viewBinding.tvUpdateInfo.text = item.progress
            holder.viewBinding.tvIntroduce.text = item.description
        }

    }

    class ItemVH(val viewBinding : ItemHomeVerWithIntroduceBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
