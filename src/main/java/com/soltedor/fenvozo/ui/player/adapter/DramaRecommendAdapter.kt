/*
 * Fills a grid of recommended Series, each cell showing the series name under a cover image that
 * GlideUtils loads with rounded corners and a default cover placeholder.
 */
package com.soltedor.fenvozo.ui.player.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemDramaPopularGridThreeBinding
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.network.entity.Series
import com.chad.library.adapter.base.BaseQuickAdapter

class DramaRecommendAdapter :
    BaseQuickAdapter<Series, DramaRecommendAdapter.ItemVH>() {

    class ItemVH(val viewBinding: ItemDramaPopularGridThreeBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: Series?) {
        if (item == null) return
        val cover = item.cover
        /**
         * radio = 8 is the corner rounding passed to loadRoundImg, and the placeholder keeps the
         * cell filled while the cover loads.
         */
        GlideUtils.loadRoundImg(
            cover, holder.viewBinding.rivCover, radio = 8,
            placeholder = R.drawable.layer_default_home_list_c8_95x131_cover
        )
        holder.viewBinding.tvName.text = item.series_name
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemVH {
        // Inflating against the parent without attaching gives the cell the layout params declared
        // in its XML and leaves attaching it to the RecyclerView.
        val binding = ItemDramaPopularGridThreeBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return ItemVH(binding)
    }
}
