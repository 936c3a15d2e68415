/*
 * Lists History items as rows showing series_name, progress and a rounded cover image. The
 * constructor registers a single view type: its listener inflates ItemHistoryListBinding for new
 * holders and fills the three views on bind. The type selector maps every position to that type,
 * so every row uses this binding.
 */
package com.soltedor.fenvozo.ui.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemHistoryListBinding
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.network.entity.History
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

class HistoryListAdapter :
    BaseMultiItemQuickAdapter<History> {

    companion object  { private const val ITEM_TYPE_DATA = 0 }

    constructor(data: MutableList<History>) : super(data) {
        addItemType(ITEM_TYPE_DATA, ItemVH::class.java, object : OnMultiItemAdapterListener<History, ItemVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
                val binding = ItemHistoryListBinding.inflate(LayoutInflater.from(context), parent, false)
                return ItemVH(binding)
            }

            override fun onBind(holder: ItemVH, position: Int, item: History) {
                holder.viewBinding.apply {
                    tvTitle.text = item.series_name
                    tvUpdateInfo.text = item.progress
                    // GlideUtils receives the cover, the target view, 7 and a default drawable
                    // resource.
                    GlideUtils.loadRoundImg(item.cover, ivCover, 7, R.drawable.layer_default_watching_list_cover)
                }
            }

        }).onItemViewType { _, _ ->  ITEM_TYPE_DATA}
    }

    /**
     * The holder keeps the binding so onBind reaches the row's views directly.
     */
    class ItemVH(val viewBinding: ItemHistoryListBinding) : RecyclerView.ViewHolder(viewBinding.root)

}
