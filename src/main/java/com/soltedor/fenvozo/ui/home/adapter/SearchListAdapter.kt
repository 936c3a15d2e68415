package com.soltedor.fenvozo.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemSearchRecommendBinding
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.network.entity.HotSeriesEntity
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Binds hot search series rows: cover, name, tags joined with a middle dot, collect count and a
 * 1-based position badge whose background marks the first three rows.
 */
class SearchListAdapter : BaseQuickAdapter<HotSeriesEntity, SearchListAdapter.ItemVH>() {

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: HotSeriesEntity?) {
        // A null item leaves the recycled row as it was.
        if (item == null) return
        holder.viewBinding.apply {
            val cover = item.cover
            GlideUtils.loadImg(
                cover,
                rivCover,
                R.drawable.layer_default_search_list_c7_cover,
                0,
                false,
                56.coverActual(),
                78.coverActual()
            )
            tvName.text = item.series_name
            flTag.text = item.tags.joinToString(separator = " · ")
            // Shows the collect count string, not a watch count.
            tvWatchNum.text = "${item.collect_num_str}"
            tvPos.text = (position + 1).toString()
            // Positions 0 to 2, shown as 1 to 3, get the highlighted badge; from position 3 on,
            // the plain one.
            val drawable = if (position > 2) R.drawable.shape_r4_70_black
            else R.drawable.shape_r4_100_87142d_21050b
            tvPos.background = ContextCompat.getDrawable(context, drawable)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemVH {
        val viewBinding = ItemSearchRecommendBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ItemVH(viewBinding)
    }

    class ItemVH(val viewBinding: ItemSearchRecommendBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
