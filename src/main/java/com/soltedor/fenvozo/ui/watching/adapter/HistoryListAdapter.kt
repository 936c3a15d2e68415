/*
 * Binds watch-history entries to ItemMylistHasResultBinding rows and supports an edit mode for
 * picking entries. Each History carries its own isEditing and isSelect flags, so changing mode or
 * selection means updating those fields and rebinding. onBindViewHolder reads the flags to swap
 * the follow icon for a select circle and to shade selected covers. The constructor list seeds
 * dataList, which invokeSubmitList passes to submitListSafely along with a series_id identity
 * check.
 */
package com.soltedor.fenvozo.ui.watching.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.ext.submitListSafely
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemMylistHasResultBinding
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.network.entity.History
import com.chad.library.adapter.base.BaseQuickAdapter
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

class HistoryListAdapter(data: List<History>) :
    BaseQuickAdapter<History, HistoryListAdapter.ItemVH>() {

    private var dataList: MutableList<History> = arrayListOf()

    init {
        // Copies the constructor data into dataList instead of keeping the caller's reference.
        // This block does not itself put any rows on screen.
        dataList.clear()
        dataList.addAll(data)
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: History?) {
        if (item == null) return
        GlideUtils.loadImg(
            any = item.cover,
            iv = holder.viewBinding.rivCover,
            placeholder = R.drawable.layer_default_home_list_c8_150x207_cover,
            width = coverActual(90),
            height = coverActual(127)
        )
        holder.viewBinding.tvTitle.text = item.series_name

        // Fills ep_progress with series_no and then section_num, both converted to strings first,
        // e.g. 3 and 12 become "3" and "12".
        holder.viewBinding.tvProgress.text =
            context.getString(
                R.string.ep_progress,
                item.series_no.toString(),
                item.section_num.toString()
            )

        holder.viewBinding.tvPlayPercent.text = item.watch_process

        // This visibility is provisional: the isUgcVideo checks at the end of this method run last
        // and set the final state of both views.
        if (item.video_type != 3) {
            holder.viewBinding.tvProgress.visibility = View.VISIBLE
            holder.viewBinding.clPlayPercent.visibility = View.VISIBLE
        } else {
            holder.viewBinding.tvProgress.visibility = View.GONE
            holder.viewBinding.clPlayPercent.visibility = View.GONE
        }

        // An is_collect of 1 means collected; any other value, including 0, shows the uncollected
        // icon.
        if (item.is_collect == 1) {
            holder.viewBinding.ivFollow.setImageResource(R.mipmap.ic_collect)
        } else {
            holder.viewBinding.ivFollow.setImageResource(R.mipmap.ic_un_collect)
        }
        if (item.isSelect) {
            holder.viewBinding.ivSelect.setImageResource(R.drawable.ic_svg_select_circle_red)
            holder.viewBinding.rivCoverShadow.visibility = View.VISIBLE
        } else {
            holder.viewBinding.ivSelect.setImageResource(R.drawable.ic_svg_un_select_circle_gray)
            holder.viewBinding.rivCoverShadow.visibility = View.GONE
        }
        // Editing hides the follow icon with INVISIBLE, so it keeps its space. Outside editing the
        // shadow is forced off, so a cover is shaded only while editing and selected.
        if (item.isEditing) {
            holder.viewBinding.ivSelect.visibility = View.VISIBLE
            holder.viewBinding.ivFollow.visibility = View.INVISIBLE
        } else {
            holder.viewBinding.ivSelect.visibility = View.GONE
            holder.viewBinding.ivFollow.visibility = View.VISIBLE
            holder.viewBinding.rivCoverShadow.visibility = View.GONE
        }

        // A null tags list becomes empty, so a recycled row does not keep the previous entry's
        // tags.
        holder.viewBinding.flTag.setTextList(item.tags ?: emptyList())

        holder.viewBinding.clPlayPercent.visibility = if (item.video_type.isUgcVideo()) View.GONE else View.VISIBLE
        holder.viewBinding.tvProgress.visibility = if (item.video_type.isUgcVideo()) View.GONE else View.VISIBLE
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        val binding = ItemMylistHasResultBinding
            .inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(binding)
    }

    fun invokeSubmitList(newList: List<History>?) {
        submitListSafely(dataList, newList, {
            submitList(it)
        }, { oldItem, newItem -> oldItem.series_id == newItem.series_id })
    }

    class ItemVH(val viewBinding: ItemMylistHasResultBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
