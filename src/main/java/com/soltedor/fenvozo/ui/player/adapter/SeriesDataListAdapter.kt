/*
 * Binds VideoItem entries into cells that mark the selected entry and its access state.
 * onBindViewHolder switches between a playing animation and the series number based on isSelect.
 * It then picks a vip icon, a lock icon or no icon from is_vip_free, is_charge and has_pay.
 * updateSeriesLockState changes matching items in place and binds them again, so a paid entry
 * drops its lock without the list being reloaded.
 */
package com.soltedor.fenvozo.ui.player.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemSeriesDialogDataBinding
import com.soltedor.network.entity.VideoItem
import com.chad.library.adapter.base.BaseQuickAdapter

class SeriesDataListAdapter :
    BaseQuickAdapter<VideoItem, SeriesDataListAdapter.ItemVH>() {

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: VideoItem?) {
        if (item == null) return
        if (item.isSelect) {
            holder.viewBinding.lavPlaying.visibility = View.VISIBLE
            // The animation starts only for the selected cell and is cancelled for the others, so
            // a recycled cell that loses selection stops animating.
            holder.viewBinding.lavPlaying.playAnimation()
            holder.viewBinding.tvSeriesNo.visibility = View.GONE
            holder.viewBinding.clBg.setBackgroundResource(R.drawable.shape_white_stroke_fb3867)
        } else {
            holder.viewBinding.lavPlaying.visibility = View.GONE
            holder.viewBinding.lavPlaying.cancelAnimation()
            holder.viewBinding.tvSeriesNo.visibility = View.VISIBLE
            holder.viewBinding.tvSeriesNo.text = item.series_no.toString()
            holder.viewBinding.clBg.setBackgroundResource(R.drawable.shape_r6_05_white)
        }

        // The vip icon takes priority over the charge check. An item with is_vip_free 1 shows it
        // even when is_charge is 1 and has_pay is 1.
        if (item.is_vip_free == 1) {
            holder.viewBinding.ivLock.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.vip))
            holder.viewBinding.ivLock.visibility = View.VISIBLE
        } else if (item.is_charge == 1) {
            // A charged item shows the lock icon only until has_pay becomes 1.
            if (item.has_pay == 1) {
                holder.viewBinding.ivLock.visibility = View.GONE
            } else {
                holder.viewBinding.ivLock.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.lock))
                holder.viewBinding.ivLock.visibility = View.VISIBLE
            }
        } else {
            holder.viewBinding.ivLock.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        val view = ItemSeriesDialogDataBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(view)
    }

    /**
     * Sets has_pay to 1 on every item whose id equals sectionId and notifies each changed
     * position. When nothing matches, no item is changed and nothing is notified.
     */
    fun updateSeriesLockState(sectionId: Int) {
        items.forEachIndexed { index, item ->
            if (item.id == sectionId) {
                item.has_pay = 1
                notifyItemChanged(index)
            }
        }
    }

    class ItemVH(val viewBinding: ItemSeriesDialogDataBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
