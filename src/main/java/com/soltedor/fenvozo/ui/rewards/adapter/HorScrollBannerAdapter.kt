/*
 * Shows each BannerInfo's small_image in an ItemSpecialScrollBannerBinding row. BaseQuickAdapter
 * owns the list and drives onCreateViewHolder and onBindViewHolder. Binding is a single GlideUtils
 * load, using the same 165 by 61 sizing as GridTwoBannerAdapter.
 */
package com.soltedor.fenvozo.ui.rewards.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soltedor.fenvozo.databinding.ItemSpecialScrollBannerBinding
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.network.entity.BannerInfo
import com.chad.library.adapter.base.BaseQuickAdapter

class HorScrollBannerAdapter : BaseQuickAdapter<BannerInfo, HorScrollBannerAdapter.ItemVH>() {

    /**
     * Keeps the binding so binding reaches rivCover directly.
     */
    class ItemVH(val viewBinding: ItemSpecialScrollBannerBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        val viewBinding = ItemSpecialScrollBannerBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(viewBinding)
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: BannerInfo?) {
        // A null item binds nothing and leaves the holder as it was.
        if (item == null) return
        GlideUtils.loadImg(item.small_image, holder.viewBinding.rivCover, width = coverActual(165), height = coverActual(61))
    }

}
