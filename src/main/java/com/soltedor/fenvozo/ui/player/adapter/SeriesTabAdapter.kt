/*
 * Shows a list of Range items as text tabs and colours each tab by its isSelect flag.
 * BaseQuickAdapter inflates holders through onCreateViewHolder and fills them in onBindViewHolder.
 * The colour is read only at bind time, so toggling isSelect needs a rebind.
 */
package com.soltedor.fenvozo.ui.player.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemSeriesDialogTabBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvozo.networklibrary.entity.Range

class SeriesTabAdapter :
    BaseQuickAdapter<Range, SeriesTabAdapter.ItemVH>() {

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: Range?) {
        // A null item leaves the holder showing whatever it last displayed.
        if (item == null) return
        holder.viewBinding.tvTab.text = item.range
        // Both branches set a colour, so a recycled holder never keeps the previous item's
        // highlight.
        if (item.isSelect) {
            holder.viewBinding.tvTab.setTextColor(
                ContextCompat.getColor(context, R.color.C_100212223)
            )
        } else {
            holder.viewBinding.tvTab.setTextColor(
                ContextCompat.getColor(context, R.color.C_100656667)
            )
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        // False here, because RecyclerView attaches the row view itself.
        val binding = ItemSeriesDialogTabBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(binding)
    }

    class ItemVH(val viewBinding: ItemSeriesDialogTabBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
