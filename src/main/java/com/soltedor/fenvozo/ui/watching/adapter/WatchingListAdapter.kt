/*
 * Binds each Series to an ItemWatchingListBinding cell: the cover through Glide with rounded
 * corners and a placeholder, the series name, and the progress text.
 */
package com.soltedor.fenvozo.ui.watching.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemWatchingListBinding
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.network.entity.Series
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Followed series of the old watching tab: cover, title and the last watched progress.
 */
class WatchingListAdapter(data: List<Series>) :
    BaseQuickAdapter<Series, WatchingListAdapter.ItemVH>(data) {

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: Series?) {
        // A null item leaves the recycled holder showing whatever it had before.
        if (item == null) return
        GlideUtils.loadRoundImg(
            item.cover,
            holder.viewBinding.ivCover,
            7,
            placeholder = R.drawable.layer_default_watching_list_cover
        )
        (holder.viewBinding.tvTitle as? TextView)?.text = item.series_name
        // progress goes into tvUpdateInfo as it comes, without any formatting.
        holder.viewBinding.tvUpdateInfo.text = item.progress
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        // Inflated against the parent without attaching, so that RecyclerView adds the row itself.
        val binding = ItemWatchingListBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(binding)
    }

    class ItemVH(val viewBinding: ItemWatchingListBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
