/*
 * Creates and fills the rows of LikeListAdapter. onCreate inflates an ItemLikeListBinding into a
 * LikeListAdapter.ItemVH, and onBind writes the series name and progress text before asking
 * ImageLoader for the cover, with a default cover drawable as its fallback resource.
 */
package com.soltedor.fenvozo.ui.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemLikeListBinding
import com.soltedor.fenvozo.util.ImageLoader
import com.soltedor.network.entity.LikeEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

class LikeListItemBinder : BaseMultiItemQuickAdapter.OnMultiItemAdapterListener<LikeEntity, LikeListAdapter.ItemVH> {

    override fun onBind(holder: LikeListAdapter.ItemVH, position: Int, item: LikeEntity) {
        holder.viewBinding.apply {
            tvTitle.text = item.series_name
            tvUpdateInfo.text = item.progress
        }
        // Issues a new cover request on every bind, so a recycled row is pointed at this item's
        // cover rather than the last one's.
        ImageLoader.loadImage(
            item.cover, holder.viewBinding.ivCover, 7, R.drawable.ic_default_cover
        )
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): LikeListAdapter.ItemVH {
        val viewBinding =
            ItemLikeListBinding.inflate(LayoutInflater.from(context), parent, false)
        return LikeListAdapter.ItemVH(viewBinding)
    }
}
