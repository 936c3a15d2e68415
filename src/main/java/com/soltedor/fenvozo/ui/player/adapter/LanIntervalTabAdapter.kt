/*
 * Draws range tabs from Range items using a separate tab layout. The selected tab's text is white
 * and the others use C_60_white, with no indicator line and no text formatting step.
 */
package com.soltedor.fenvozo.ui.player.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemSeriesDialogLanTabBinding
import com.soltedor.network.entity.Range
import com.chad.library.adapter.base.BaseQuickAdapter

class LanIntervalTabAdapter :
    BaseQuickAdapter<Range, LanIntervalTabAdapter.ItemVH>() {

    class ItemVH(val viewBinding: ItemSeriesDialogLanTabBinding) :
        RecyclerView.ViewHolder(viewBinding.root)


    override fun onBindViewHolder(holder: ItemVH, position: Int, item: Range?) {
        if (item == null) return
        /**
         * The range goes straight to the TextView, without the null fallback and formatUnicode
         * pass used by IntervalTabAdapter.
         */
        holder.viewBinding.tvTab.text = item.range
        /**
         * Both branches set a color, so a recycled tab does not keep the previous tab's selected
         * look.
         */
        if (item.isSelect) {
            holder.viewBinding.tvTab.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
        } else {
            holder.viewBinding.tvTab.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.C_60_white
                )
            )
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemVH {
        val binding = ItemSeriesDialogLanTabBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return ItemVH(binding)
    }
}
