/*
 * Renders one Series as a grid cell for a BaseMultiItemAdapter: onCreate inflates the grid item
 * binding and wraps it in ItemVH, and onBind fills the cover, title and watch progress from the
 * Series. The progress block and selection icon are shown, hidden or switched from the item's own
 * fields (video_type, isSelect, isEditing). Changing selection or edit mode therefore only shows
 * after the affected rows are bound again.
 */
package com.soltedor.fenvozo.ui.watching.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.util.ImageLoader
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemFollowListGridBinding
import com.soltedor.network.entity.Series
import com.chad.library.adapter.base.BaseMultiItemAdapter

/**
 * Binds one series of MyListFollowAdapter.
 */
class FollowGridAdapter : BaseMultiItemAdapter.OnMultiItemAdapterListener<Series, FollowGridAdapter.ItemVH> {
    override fun onBind(holder: ItemVH, position: Int, item: Series?) {
        // A null item returns before any view is touched, so the holder keeps whatever it last
        // showed.
        if (item == null) return
        val image = item.cover
        ImageLoader.load(image, holder.viewBinding.rivCover, placeholder = R.drawable.bg_default_corner)
        holder.viewBinding.tvTitle.text = item.series_name
        holder.viewBinding.tvPlayPercent.text = item.watch_process
        // A video_type of 3 hides the watch-progress block; any other value shows it.
        if (item.video_type != 3) {
            holder.viewBinding.clPlayPercent.visibility = View.VISIBLE
        } else {
            holder.viewBinding.clPlayPercent.visibility =View.GONE
        }
        // Both branches set an icon, so a recycled cell never keeps the previous item's selection
        // state.
        if (item.isSelect){
            holder.viewBinding.ivSelect.setImageResource(R.drawable.ic_select)
        } else {
            // The unselected icon is R.drawable.ic_unselect, as FollowListAdapter uses for the
            // same state.
            holder.viewBinding.ivSelect.setImageResource(R.drawable.ic_unselect)
        }
        // The select icon is visible only while the item is in editing mode.
        if (item.isEditing) {
            holder.viewBinding.ivSelect.visibility = View.VISIBLE
        } else {
            holder.viewBinding.ivSelect.visibility = View.GONE
        }
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        val binding = ItemFollowListGridBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(binding)
    }

    class ItemVH(val viewBinding: ItemFollowListGridBinding): RecyclerView.ViewHolder(viewBinding.root)

}
