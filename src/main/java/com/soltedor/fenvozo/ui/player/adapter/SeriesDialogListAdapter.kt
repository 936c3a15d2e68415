/*
 * Binds Section entries into cells that highlight the selected one and show a lock on charged
 * entries that are unpaid. It inflates the same item binding as SeriesDataListAdapter but uses
 * different backgrounds. It has no vip icon case and never starts or cancels the playing
 * animation.
 */
package com.soltedor.fenvozo.ui.player.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemSeriesDialogDataBinding
import com.soltedor.network.entity.Section
import com.chad.library.adapter.base.BaseQuickAdapter

class SeriesDialogListAdapter :
    BaseQuickAdapter<Section, SeriesDialogListAdapter.ItemVH>() {

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: Section?) {
        if (item == null) return
        if (item.isSelect) {
            // Only the visibility of the animation view is toggled here, and its playback is left
            // as it is.
            holder.viewBinding.lavPlaying.visibility = View.VISIBLE
            holder.viewBinding.tvSeriesNo.visibility = View.GONE
            holder.viewBinding.clBg.setBackgroundResource(R.drawable.shape_r10_100_ffebef)
        } else {
            holder.viewBinding.lavPlaying.visibility = View.GONE
            holder.viewBinding.tvSeriesNo.visibility = View.VISIBLE
            holder.viewBinding.tvSeriesNo.text = item.series_no.toString()
            holder.viewBinding.clBg.setBackgroundResource(R.drawable.shape_r10_100_f9f9fc)
        }

        // The lock shows only when is_charge is 1 and has_pay is not 1. For example, is_charge 1
        // with has_pay 0 shows it, and is_charge 0 hides it whatever has_pay holds.
        if (item.is_charge == 1) {
            if (item.has_pay == 1) {
                holder.viewBinding.ivLock.visibility = View.GONE
            } else {
                holder.viewBinding.ivLock.visibility = View.VISIBLE
            }
        } else {
            holder.viewBinding.ivLock.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemVH {
        val view = ItemSeriesDialogDataBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(view)
    }

    class ItemVH(val viewBinding: ItemSeriesDialogDataBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

}
