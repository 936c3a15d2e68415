/*
 * Shows a row of manga tag chips. setList hands the old and new lists to updateListSafely, with
 * items matched by tag_id and compared by equality. Each chip is styled by its is_selected flag
 * and by classifyType. Tapping a chip marks it as the only selected tag in the backing list,
 * rebinds just the rows whose flag changed, and then calls the listener set through setOnClick.
 */
package com.soltedor.fenvozo.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.ext.updateListSafely
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemHomeDiscoverMangaTagBinding
import com.soltedor.network.entity.MangaTag

class HomeDiscoverMangaTagAdapter : RecyclerView.Adapter<HomeDiscoverMangaTagAdapter.ItemVH>() {

    private val data: MutableList<MangaTag> = mutableListOf()
    private var floorId = 0
    private var classifyType = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
        val viewBinding = ItemHomeDiscoverMangaTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemVH(
            viewBinding
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        val item = data[position]
        with(holder.viewBinding) {
            tvTagName.text = item.tag_name
            val ctx = tvTagName.context
            tvTagName.setTextColor(
                ContextCompat.getColor(
                    ctx,
                    if (item.is_selected == 1) R.color.white else if (classifyType == "comic") R.color.C_100FB3867 else R.color.white
                )
            )
            tvTagName.background = ContextCompat.getDrawable(
                ctx,
                if (item.is_selected == 1) R.drawable.shape_r4_100_fb3867 else if (classifyType == "comic") R.drawable.shape_r4_010_fb3867 else R.drawable.shape_r4_010_ffffff
            )
            tvTagName.setOnClickListener {
                // Mutates the tags in place. Example: if A is selected and B is tapped, indexes 0
                // and 1 change and only those two rows are notified.
                updateSelectedMangaTags(tags = data, selectedTagId = item.tag_id).forEach {
                    notifyItemChanged(it)
                }
                onClick?.invoke(item)
            }
        }
    }

    class ItemVH(val viewBinding: ItemHomeDiscoverMangaTagBinding) :
        RecyclerView.ViewHolder(viewBinding.root)


    /**
     * Returns the adapter's own backing list rather than a snapshot, so it reflects later setList
     * calls and selection changes.
     */
    fun getItems(): List<MangaTag> {
        return data
    }

    private var onClick: ((MangaTag) -> Unit)? = null

    fun setOnClick(listener: ((MangaTag) -> Unit)?) {
        onClick = listener
    }

    fun setList(
        data: List<MangaTag>?,
        floorId: Int = 0,
        classifyType: String?
    ) {
        // A null list leaves the items, floorId and classifyType unchanged.
        if (data == null) return
        this.floorId = floorId
        this.classifyType = classifyType ?: ""
        updateListSafely(
            oldList = this.data,
            newList = data,
            areItemsTheSame = { oldItem, newItem -> oldItem.tag_id == newItem.tag_id },
            areContentsTheSame = { oldItem, newItem -> oldItem == newItem },
        )
    }
}
