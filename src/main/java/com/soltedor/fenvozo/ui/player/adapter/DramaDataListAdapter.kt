/*
 * Draws a grid of episode cells from VideoItem entries, where each cell shows two separate things:
 * whether it is the current selection and which access badge it carries. Selection swaps the
 * episode number for the playing view and changes the background shape. The badge is chosen from
 * the item's VIP, charge and payment flags.
 */
package com.soltedor.fenvozo.ui.player.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemDramaRangeDataBinding
import com.soltedor.network.entity.VideoItem
import com.chad.library.adapter.base.BaseQuickAdapter

class DramaDataListAdapter :
    BaseQuickAdapter<VideoItem, DramaDataListAdapter.ItemVH>() {

    class ItemVH(val viewBinding: ItemDramaRangeDataBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: VideoItem?) {
        if (item == null) return
        /**
         * A selected cell hides its number, so the number text is only written in the other
         * branch.
         */
        if (item.isSelect) {
            holder.viewBinding.lavPlaying.visibility = View.VISIBLE
            holder.viewBinding.tvSeriesNo.visibility = View.GONE
            holder.viewBinding.clBg.setBackgroundResource(R.drawable.shape_r6_100_white)
        } else {
            holder.viewBinding.lavPlaying.visibility = View.GONE
            holder.viewBinding.tvSeriesNo.visibility = View.VISIBLE
            holder.viewBinding.tvSeriesNo.text = item.series_no.toString()
            holder.viewBinding.clBg.setBackgroundResource(R.drawable.shape_r6_010_white)
        }
        
        /**
         * VIP-free takes precedence over charging, so is_vip_free 1 with is_charge 1 shows the VIP
         * badge. With is_charge 1, has_pay 0 shows the lock and has_pay 1 shows no badge;
         * is_charge 0 shows no badge.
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
        val binding = ItemDramaRangeDataBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return ItemVH(binding)
    }
}
