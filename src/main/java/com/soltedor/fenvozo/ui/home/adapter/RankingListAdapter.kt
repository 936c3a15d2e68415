/*
 * Binds ranked series rows for one ranking list: cover, name, tags joined with a middle dot, watch
 * count and a 1-based position badge. setList stores rankPos, which picks one badge background for
 * every row, and passes the new items to submitListSafely with series_id as the identity for
 * matching old and new items. A null list is ignored, leaving rankPos and the rows as they were.
 */
package com.soltedor.fenvozo.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.ext.submitListSafely
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemSearchRecommendBinding
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.network.entity.FloorItem
import com.chad.library.adapter.base.BaseQuickAdapter

class RankingListAdapter : BaseQuickAdapter<FloorItem, RankingListAdapter.ItemVH>() {

    /**
     * Chosen per list, not per row: 1 and 2 select their own badge shape, and any other value the
     * default one.
     */
    private var rankPos = 0

    private val data: MutableList<FloorItem> = mutableListOf()

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: FloorItem?) {
        // A null item leaves the recycled row as it was.
        if (item == null) return
        holder.viewBinding.apply {
            val cover = item.cover
            GlideUtils.loadImg(
                cover,
                rivCover,
                R.drawable.layer_default_search_list_c7_cover,
                0,
                false,
                56.coverActual(),
                78.coverActual()
            )
            tvName.text = item.series_name
            // Null tags show an empty label.
            flTag.text = item.tag_list?.joinToString(separator = " · ") ?: ""
            tvWatchNum.text = "${item.watch_num}"
            // position is 0-based, so the first row shows 1.
            tvPos.text = (position + 1).toString()
            val drawable = when (rankPos) {
                1 -> R.drawable.shape_r4_rank2
                2 -> R.drawable.shape_r4_rank3
                else -> R.drawable.shape_r4_rank1
            }
            tvPos.background = ContextCompat.getDrawable(context, drawable)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemVH {
        val viewBinding = ItemSearchRecommendBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ItemVH(viewBinding)
    }

    fun setList(data: List<FloorItem>?, rankPos: Int) {
        if (data != null) {
            // Stored before the submit, so rows bound from the new list use the new badge.
            this.rankPos = rankPos
            submitListSafely(
                this.data,
                data,
                { submitList(it) },
                { oldItem, newItem -> oldItem.series_id == newItem.series_id }
            )
        }
    }

    class ItemVH(val viewBinding: ItemSearchRecommendBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
