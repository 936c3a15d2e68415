/*
 * Binds inbox messages to rows of a list adapter, which supplies the items, the context and the
 * position. onCreateViewHolder inflates one layout per row and wraps its binding in ItemVH.
 * onBindViewHolder then fills the title, body and a friendly timestamp, and toggles the read
 * markers from is_read.
 */
package com.soltedor.fenvozo.ui.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.ext.toFriendlyTime
import com.soltedor.fenvozo.databinding.ItemAuthorMessageListBinding
import com.soltedor.network.entity.InboxItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class AuthorMessageListAdapter:BaseQuickAdapter<InboxItemEntity,AuthorMessageListAdapter.ItemVH>(){
    override fun onBindViewHolder(holder: ItemVH, position: Int, item: InboxItemEntity?) {
        // Null items leave the recycled row showing whatever it held before.
        if (item == null) return
        holder.viewBinding.tvTitle.text = item.message_title
        holder.viewBinding.tvContent.text = item.message_content
        holder.viewBinding.tvDate.text = item.created_at.toFriendlyTime(context)
        // Only is_read == 1 hides the marker, and INVISIBLE keeps its space so the row layout does
        // not shift; any other value, not just 0, shows it.
        holder.viewBinding.ivIsRead.visibility = if(item.is_read == 1) View.INVISIBLE else View.VISIBLE
        // Only is_read == 0 shows the unread background, so a value such as 2 shows the marker but
        // no background.
        holder.viewBinding.vUnReadBg.visibility = if(item.is_read == 0) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        val viewBinding = ItemAuthorMessageListBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(viewBinding)
    }
    class ItemVH(val viewBinding:ItemAuthorMessageListBinding):RecyclerView.ViewHolder(viewBinding.root)
}
