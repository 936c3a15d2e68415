/*
 * Shows the episodes of a series as a grid of VideoItem rows, each held by an ItemVH around the
 * inflated item binding. Each bind picks the playing animation or the series number from isSelect,
 * then picks the lock icon from is_vip_free, is_charge and has_pay. updateSeriesLockState changes
 * has_pay on matching items and redraws only those rows, so their next bind hides the lock.
 */
package com.soltedor.fenvozo.ui.player.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemSeriesDialogDataLanBinding
import com.soltedor.network.entity.VideoItem
import com.chad.library.adapter.base.BaseQuickAdapter

class LanSeriesDataListAdapter
    : BaseQuickAdapter<VideoItem, LanSeriesDataListAdapter.ItemVH>() {

    class ItemVH(val viewBinding: ItemSeriesDialogDataLanBinding)
        : RecyclerView.ViewHolder(viewBinding.root)

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: VideoItem?) {
        if (item == null) return
        /**
         * A selected item shows the playing animation instead of its number and gets the other
         * background. Both branches set every view they touch, because recycled holders keep their
         * earlier state.
         */
        if (item.isSelect) {
            holder.viewBinding.lavPlaying.visibility = View.VISIBLE
            holder.viewBinding.tvSeriesNo.visibility = View.GONE
            holder.viewBinding.clBg.setBackgroundResource(R.drawable.shape_white_stroke_fb3867)
        } else {
            holder.viewBinding.lavPlaying.visibility = View.GONE
            holder.viewBinding.tvSeriesNo.visibility = View.VISIBLE
            holder.viewBinding.tvSeriesNo.text = item.series_no.toString()
            holder.viewBinding.clBg.setBackgroundResource(R.drawable.shape_r6_010_white)
        }
        /**
         * is_vip_free wins: an item with is_vip_free 1 shows the vip icon even when is_charge is
         * also 1. A charged item shows the lock only while has_pay is not 1.
         */
        if (item.is_vip_free == 1) {
            holder.viewBinding.ivLock.setImageResource(R.mipmap.vip)
            holder.viewBinding.ivLock.visibility = View.VISIBLE
        } else if (item.is_charge == 1) {
            if (item.has_pay == 1) {
                holder.viewBinding.ivLock.visibility = View.GONE
            } else {
                holder.viewBinding.ivLock.setImageResource(R.mipmap.lock)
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
        return ItemVH(
            ItemSeriesDialogDataLanBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    // Checks every item instead of stopping at the first match, so each item whose id equals
    // sectionId is marked paid and redrawn.
    fun updateSeriesLockState(sectionId: Int) {
        for (index in items.indices) {
            val item = items[index]
            if (item.id == sectionId) {
                item.has_pay = 1
                notifyItemChanged(index)
            }
        }
    }

}
