/*
 * Binds video items into list rows that show a cover, a title, a play count and a like count. A
 * row's background marks whether the item is selected. Selection is read only from each item's
 * isSelect flag, which this adapter never changes, so callers must set the flag and then notify
 * the adapter. Unlike the other adapters here, it keeps the default item animation and has no
 * submit helper.
 */
package com.soltedor.fenvozo.ugc.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemCollectionListBinding
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.network.entity.VideoItem
import com.chad.library.adapter.base.BaseQuickAdapter

class UgcChoiceListAdapter : BaseQuickAdapter<VideoItem, UgcChoiceListAdapter.ItemVH>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): ItemVH {
        return ItemVH(
            ItemCollectionListBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    /**
     * Null items are skipped. Each missing text field falls back to an empty string, so a recycled
     * row never shows the previous item's values.
     */
    override fun onBindViewHolder(holder: ItemVH, position: Int, item: VideoItem?) {
        if (item == null) return
        item.let {
            // The cover is requested at coverActual(61) by coverActual(86), a smaller size than
            // the product grid's 123 by 172.
            GlideUtils.loadImg(
                it.cover, holder.viewBinding.rivCover,
                R.drawable.layer_default_home_list_c8_150x207_cover, 0, false,
                coverActual(61), coverActual(86)
            )
            holder.viewBinding.tvName.text = it.title ?: ""
            holder.viewBinding.tvPlayValue.text = it.stats?.watch_count_str ?: ""
            holder.viewBinding.tvLikeValue.text = item.stats?.like_count_str ?: ""
            // A selected item gets the rounded white shape and any other item gets the translucent
            // color resource, so the highlight is cleared when a row is reused.
            holder.viewBinding.clGroup.background = ContextCompat.getDrawable(context,
                if (it.isSelect) R.drawable.shape_r4_010_white else R.color.translucent
            )
        }
    }

    class ItemVH(val viewBinding: ItemCollectionListBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

}
