/*
 * Binds one cell of HomeGridThreeAdapter: onCreate inflates the cell layout into the adapter's
 * holder, and onBind loads the cover and sets the series name.
 */
package com.soltedor.fenvozo.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter.OnMultiItemAdapterListener
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemHomeGridThreeBinding
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.network.entity.FloorItem

/**
 * The grid cell of HomeGridThreeAdapter: the series cover and name (as the My List grid shows a
 * series).
 */
class HomeGridThreeProvider : OnMultiItemAdapterListener<FloorItem, HomeGridThreeAdapter.ItemVH> {

    /**
     * Inflates without attaching to the parent; the list attaches the cell itself.
     */
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): HomeGridThreeAdapter.ItemVH =
        HomeGridThreeAdapter.ItemVH(ItemHomeGridThreeBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBind(holder: HomeGridThreeAdapter.ItemVH, position: Int, item: FloorItem) {
        // The cover is requested at coverActual(109) by coverActual(151), the cell's cover size
        // passed through coverActual, with the grid placeholder as the default image.
        GlideUtils.loadImg(
            item.cover,
            holder.viewBinding.rivCover,
            R.drawable.layer_default_home_list_c8_150x207_cover,
            width = coverActual(109),
            height = coverActual(151)
        )
        holder.viewBinding.tvName.text = item.series_name
    }
}
