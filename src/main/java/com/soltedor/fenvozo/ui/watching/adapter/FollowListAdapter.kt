/*
 * Renders one Series as a list row for a BaseMultiItemAdapter, with the same cover, title,
 * watch-progress and selection handling as the grid cell. It also shows an episode progress line
 * and an options button. onCreate inflates the row binding into ItemVH. onBind then sets every
 * view from the item, so a recycled row carries nothing over from its previous item. The option
 * icon is resized on each bind.
 */
package com.soltedor.fenvozo.ui.watching.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.util.ImageLoader
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemMylistFollowHasResultBinding
import com.soltedor.network.entity.Series
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.soltedor.fenvozo.util.DeviceUtils

/**
 * Binds one series of MyListFollowAdapter.
 */
class FollowListAdapter : BaseMultiItemAdapter.OnMultiItemAdapterListener<Series, FollowListAdapter.ItemVH> {
    override fun onBind(holder: ItemVH, position: Int, item: Series?) {
        if (item == null) return
        // The row's own context is used to resolve string resources.
        val context = holder.itemView.context
        val image = item.cover
        ImageLoader.load(image, holder.viewBinding.rivCover, placeholder = R.drawable.bg_default_corner)
        holder.viewBinding.tvTitle.text = item.series_name
        holder.viewBinding.tvProgress.text =
            context.getString(R.string.episode_play, "${item.series_no}", "${item.section_num}")
        holder.viewBinding.tvPlayPercent.text = item.watch_process
        with(holder.viewBinding.ivOption) {
            // Fixes the option icon at 12 by 13 dp, converted to pixels by DeviceUtils.dpToPx.
            // Reassigning layoutParams makes the view request a new layout with the changed size.
            val layoutParams = this.layoutParams
            layoutParams.width = DeviceUtils.dpToPx(12)
            layoutParams.height = DeviceUtils.dpToPx(13)
            this.layoutParams = layoutParams
            setImageResource(R.drawable.ic_more_circle)
        }
        holder.viewBinding.tvOption.text = context.getString(R.string.options)
        // A video_type of 3 hides both the episode line and the progress block; every other type
        // shows both.
        if (item.video_type != 3) {
            holder.viewBinding.tvProgress.visibility = View.VISIBLE
            holder.viewBinding.clPlayPercent.visibility = View.VISIBLE
        } else {
            holder.viewBinding.tvProgress.visibility = View.GONE
            holder.viewBinding.clPlayPercent.visibility = View.GONE
        }
        if (item.isSelect){
            holder.viewBinding.ivSelect.setImageResource(R.drawable.ic_select)
        } else {
            holder.viewBinding.ivSelect.setImageResource(R.drawable.ic_unselect)
        }
        // The select icon is visible only in editing mode. Both branches set it, so recycled rows
        // stay consistent.
        if (item.isEditing) {
            holder.viewBinding.ivSelect.visibility = View.VISIBLE
        } else {
            holder.viewBinding.ivSelect.visibility = View.GONE
        }
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        val binding = ItemMylistFollowHasResultBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(binding)
    }

    class ItemVH(val viewBinding: ItemMylistFollowHasResultBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

}
