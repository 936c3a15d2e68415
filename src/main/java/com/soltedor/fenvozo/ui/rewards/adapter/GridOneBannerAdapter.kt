/*
 * Shows each BannerInfo as one banner image. BaseQuickAdapter holds the list, builds holders
 * through onCreateViewHolder and passes each item to onBindViewHolder, which hands the item's
 * image URL to GlideUtils to load into the cover view.
 */
package com.soltedor.fenvozo.ui.rewards.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soltedor.fenvozo.databinding.ItemSpecialGridBannerBinding
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.network.entity.BannerInfo
import com.chad.library.adapter.base.BaseQuickAdapter

class GridOneBannerAdapter : BaseQuickAdapter<BannerInfo, GridOneBannerAdapter.ItemVH>() {

    /**
     * Keeps the inflated binding so binding can reach rivCover directly.
     */
    class ItemVH(val viewBinding: ItemSpecialGridBannerBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        val viewBinding = ItemSpecialGridBannerBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(viewBinding)
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: BannerInfo?) {
        // A null item binds nothing, so the holder is left as it was.
        if (item == null) return
        // Reads image, not the small_image used by the other two banner adapters. 343 and 61 pass
        // through coverActual before reaching GlideUtils as the target size.
        GlideUtils.loadImg(item.image, holder.viewBinding.rivCover, width = coverActual(343), height = coverActual(61))
    }

}
