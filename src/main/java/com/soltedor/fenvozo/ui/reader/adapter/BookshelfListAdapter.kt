/*
 * Binds each Story to a bookshelf row built from ItemBookshelfBinding, showing a rounded cover,
 * title, author, tags and the collect icon. How a row looks depends only on the Story's own flags
 * (is_collect, isSelect, isEditing). A screen therefore changes modes by setting those flags and
 * rebinding; the adapter holds no selection state of its own.
 */
package com.soltedor.fenvozo.ui.reader.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemBookshelfBinding
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.network.entity.Story
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Rows of the bookshelf (library tab, or viewed tab when isViewed): cover, name, author, tags
 * and the collect toggle; in editing mode a select mark takes the toggle's place.
 */
class BookshelfListAdapter(val isViewed: Boolean) :
    BaseQuickAdapter<Story, BookshelfListAdapter.ItemVH>() {

    /**
     * The item parameter is nullable; for a null item the row keeps whatever it showed before.
     */
    override fun onBindViewHolder(holder: ItemVH, position: Int, item: Story?) {
        if (item == null) return
        val binding = holder.viewBinding
        // Corner radius is 8, and the cover is requested at the size coverActual gives for 90 by
        // 127, with a placeholder of the same proportions.
        GlideUtils.loadRoundImg(
            item.cover, binding.rivCover, 8,
            R.drawable.layer_default_home_list_c8_150x207_cover,
            width = coverActual(90), height = coverActual(127)
        )
        binding.tvTitle.text = item.story_name
        binding.tvAuthor.text = item.author
        // A null tag list is bound as an empty list.
        binding.flTag.setTextList(item.tags.orEmpty())
        // Only is_collect == 1 shows as collected; any other value shows the un-collected icon.
        binding.ivFollow.setImageResource(if (item.is_collect == 1) R.mipmap.ic_collect else R.mipmap.ic_un_collect)
        binding.ivSelect.setImageResource(
            if (item.isSelect) R.drawable.ic_svg_select_circle_red else R.drawable.ic_svg_un_select_circle_gray
        )
        // Both branches set both views, because a recycled row still carries the previous item's
        // visibility. INVISIBLE keeps the follow icon's space in the layout while the select mark
        // is shown.
        if (item.isEditing) {
            binding.ivSelect.visibility = View.VISIBLE
            binding.ivFollow.visibility = View.INVISIBLE
        } else {
            binding.ivSelect.visibility = View.GONE
            binding.ivFollow.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return ItemVH(ItemBookshelfBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    class ItemVH(val viewBinding: ItemBookshelfBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
