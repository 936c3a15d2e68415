/*
 * Shows each BannerInfo as a banner tile loaded from small_image. BaseQuickAdapter owns the list
 * and calls onCreateViewHolder to inflate ItemSpecialGridTwoBannerBinding. It then calls
 * onBindViewHolder to pass the image to GlideUtils. Apart from that layout, the code matches
 * HorScrollBannerAdapter.
 */
package com.soltedor.fenvozo.ui.rewards.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soltedor.fenvozo.databinding.ItemSpecialGridTwoBannerBinding
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.network.entity.BannerInfo
import com.chad.library.adapter.base.BaseQuickAdapter

class GridTwoBannerAdapter : BaseQuickAdapter<BannerInfo, GridTwoBannerAdapter.ItemVH>() {
    /**
     * Keeps the binding so binding reaches rivCover without a view lookup.
     */
    class ItemVH(val viewBinding: ItemSpecialGridTwoBannerBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        val viewBinding = ItemSpecialGridTwoBannerBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(viewBinding)
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: BannerInfo?) {
        // A null item binds nothing and leaves the holder as it was.
        if (item == null) return
        // The target size is 165 by 61, each passed through coverActual before GlideUtils loads
        // small_image.
        GlideUtils.loadImg(item.small_image, holder.viewBinding.rivCover, width = coverActual(165), height = coverActual(61))
    }

}
