/*
 * Binds recommended Series into rows with a rounded cover, a title, progress text and a
 * description.
 */
package com.soltedor.fenvozo.ui.player.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemSeriesRecommendListBinding
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.network.entity.Series
import com.chad.library.adapter.base.BaseQuickAdapter

class SeriesRecommendListAdapter :
    BaseQuickAdapter<Series, SeriesRecommendListAdapter.ItemVH>() {

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: Series?) {
        if (item == null) return
        // Passes rounding argument 8 and layer_default_home_list_cover as an extra drawable, an
        // argument the call in RetainImagesAdapter does not pass.
        GlideUtils.loadRoundImg(
            item.cover,
            holder.viewBinding.ivCover,
            8,
            R.drawable.layer_default_home_list_cover
        )
        // All three text fields are set on every bind, so a recycled row shows only this item's
        // text.
        holder.viewBinding.tvTitle.text = item.series_name
        holder.viewBinding.tvUpdateInfo.text = item.progress
        holder.viewBinding.tvDesc.text = item.description
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        val binding =
            ItemSeriesRecommendListBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(binding)
    }

    class ItemVH(val viewBinding: ItemSeriesRecommendListBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

}
