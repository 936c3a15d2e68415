/*
 * Binds a list of Series to one home-list row layout, setting the title, description, progress and
 * watch-count text and loading cover and icon images. The init block registers a single item type
 * and maps every position to it, so each row is built by onCreate and filled by onBind. Both image
 * views are resized on every bind from the current screen width before their images are requested.
 */
package com.soltedor.fenvozo.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemHomeListBinding
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.fenvozo.util.GlideUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.soltedor.network.entity.Series
import androidx.recyclerview.widget.RecyclerView

class HomeListAdapter(data: MutableList<Series>) : BaseMultiItemQuickAdapter<Series>(data) {

    companion object {
        private const val ITEM_TYPE = 0
    }

    init {
        // onCreate inflates the row without attaching it to the parent, and wraps it in ItemVH;
        // onBind then reads only that holder's binding, so any view added to the layout must be
        // set here on each bind to avoid showing recycled values.
        addItemType(ITEM_TYPE, ItemVH::class.java, object : OnMultiItemAdapterListener<Series, ItemVH> {
            override fun onBind(holder: ItemVH, position: Int, item: Series) {
                holder.viewBinding.tvTitle.text = item.series_name

                val layoutParams = holder.viewBinding.ivCover.layoutParams
                // Width scales with a 375-unit design width and height keeps a 98:130 ratio, using
                // integer division; on a 1080 px screen the width is 1080*98/375 = 282 and the
                // height is 282*130/98 = 374.
                layoutParams.width = DeviceUtils.getScreenWidth() * 98 / 375
                layoutParams.height = layoutParams.width * 130 / 98
                holder.viewBinding.ivCover.layoutParams = layoutParams
                GlideUtils.loadImg(item.cover, holder.viewBinding.ivCover, R.drawable.layer_default_home_list_cover)

                val layoutParams1 = holder.viewBinding.ivIcon.layoutParams
                // The icon follows the same scaling at a 40:18 ratio; on a 1080 px screen the
                // width is 1080*40/375 = 115 and the height is 115*18/40 = 51.
                layoutParams1.width = DeviceUtils.getScreenWidth() * 40 / 375
                layoutParams1.height = layoutParams1.width * 18 / 40
                holder.viewBinding.ivIcon.layoutParams = layoutParams1
                GlideUtils.loadImg(item.icon, holder.viewBinding.ivIcon, 0)

                holder.viewBinding.tvIntroduce.text = item.description
                holder.viewBinding.tvNumber.text = item.progress
                holder.viewBinding.tvPlayCount.text = item.watch_num
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
                val binding = ItemHomeListBinding.inflate(LayoutInflater.from(context), parent, false)

                return ItemVH(binding)
            }
        }).onItemViewType { _, _ ->
            ITEM_TYPE
        }
    }

    class ItemVH(val viewBinding: ItemHomeListBinding) : RecyclerView.ViewHolder(viewBinding.root)

}
