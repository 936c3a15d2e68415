/*
 * Shows a list of Tag entries as labels. It inflates one ItemSeriesLanTagBinding per row through
 * ItemVH and writes each tag's tag_name into tvSeriesTag. A row bound with a null item returns
 * early and keeps whatever text it showed before.
 */
package com.soltedor.fenvozo.ui.player.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soltedor.fenvozo.databinding.ItemSeriesLanTagBinding
import com.soltedor.network.entity.Tag
import com.chad.library.adapter.base.BaseQuickAdapter

class LanSeriesLabelAdapter
    : BaseQuickAdapter<Tag, LanSeriesLabelAdapter.ItemVH>() {

    class ItemVH(val viewBinding: ItemSeriesLanTagBinding)
        : RecyclerView.ViewHolder(viewBinding.root)

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: Tag?) {
        if (item == null) return
        holder.viewBinding.tvSeriesTag.text = item.tag_name
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemVH {
        return ItemVH(
            ItemSeriesLanTagBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }
}
