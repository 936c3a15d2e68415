/*
 * Shows each Tag's tag_name as a label in a list, inflating one ItemSeriesTagBinding per holder.
 */
package com.soltedor.fenvozo.ui.player.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soltedor.fenvozo.databinding.ItemSeriesTagBinding
import com.soltedor.network.entity.Tag
import com.chad.library.adapter.base.BaseQuickAdapter

class SeriesTagListAdapter :
    BaseQuickAdapter<Tag, SeriesTagListAdapter.ItemVH>() {

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: Tag?) {
        if (item == null) return
        // Only the label text is set per bind, so every other view property comes from the
        // inflated layout.
        holder.viewBinding.tvSeriesTag.text = item.tag_name
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        val view = ItemSeriesTagBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(view)
    }

    class ItemVH(val viewBinding: ItemSeriesTagBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
