/*
 * Displays LogEntity items as rows of time, title and content text. The constructor registers one
 * view type: its listener inflates ItemLogBinding for each new holder and copies the three fields
 * in onBind. The type selector returns that type for every position, so this single registration
 * covers the whole list.
 */
package com.soltedor.fenvozo.ui.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.databinding.ItemLogBinding
import com.soltedor.fenvozo.ui.mine.entity.LogEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

class LogsAdapter :
    BaseMultiItemQuickAdapter<LogEntity> {

    companion object  { private const val ITEM_TYPE_LOGS = 0 }

    constructor(data: MutableList<LogEntity>) : super(data) {
        addItemType(ITEM_TYPE_LOGS, ItemVH::class.java, object : OnMultiItemAdapterListener<LogEntity, ItemVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
                val binding = ItemLogBinding.inflate(LayoutInflater.from(context), parent, false)
                return ItemVH(binding)
            }

            override fun onBind(holder: ItemVH, position: Int, item: LogEntity) {
                holder.viewBinding.apply {
                    tvTime.text = item.time
                    tvTitle.text = item.title
                    tvContent.text = item.content
                }
            }

        }).onItemViewType { _, _ ->  ITEM_TYPE_LOGS}
    }

    /**
     * The holder keeps the binding so onBind writes directly to the row's text views.
     */
    class ItemVH(val viewBinding: ItemLogBinding) : RecyclerView.ViewHolder(viewBinding.root)

}
