/*
 * Binds Tag values to rows of the same ItemSeriesLanTagBinding layout that LanSeriesLabelAdapter
 * uses, and its create and bind steps match that adapter. A null item returns before the view is
 * touched, so a recycled row keeps its previous tag_name.
 */
package com.soltedor.fenvozo.ui.player.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soltedor.fenvozo.databinding.ItemSeriesLanTagBinding
import com.soltedor.network.entity.Tag
import com.chad.library.adapter.base.BaseQuickAdapter

class LanSeriesTagListAdapter
    : BaseQuickAdapter<Tag, LanSeriesTagListAdapter.ItemVH>() {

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
