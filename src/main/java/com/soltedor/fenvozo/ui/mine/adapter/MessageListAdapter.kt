/*
 * Binds inbox entries to message-list rows. onCreateViewHolder inflates one ItemMessageListBinding
 * per ItemVH, and onBindViewHolder fills the name, message text, avatar, cover image and read
 * state from a single InboxItemEntity.
 */
package com.soltedor.fenvozo.ui.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemMessageListBinding
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.network.entity.InboxItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class MessageListAdapter: BaseQuickAdapter<InboxItemEntity, MessageListAdapter.ItemVH>() {
    class ItemVH(val viewBinding: ItemMessageListBinding): RecyclerView.ViewHolder(viewBinding.root)

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: InboxItemEntity?) {
        /**
         * A null item returns before any view is touched, so the recycled row keeps whatever it
         * showed last.
         */
        if (item == null) return
        holder.viewBinding.apply {
            tvUserName.text=item.nick
            tvComment.text=item.message_content
            // ivIsRead and vUnReadBg test different values: 1 hides ivIsRead and 0 shows
            // vUnReadBg. Any other value, e.g. 2, shows ivIsRead and hides vUnReadBg.
            ivIsRead.visibility = if (item.is_read == 1) View.GONE else View.VISIBLE
            vUnReadBg.visibility = if (item.is_read == 0) View.VISIBLE else View.GONE
            GlideUtils.loadImg(item.avatar, cIvAvatar, R.mipmap.ic_default_avatar)
            GlideUtils.loadImg(item.image, rivCover, R.drawable.layer_default_home_list_c8_150x207_cover)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH(ItemMessageListBinding.inflate(LayoutInflater.from(context), parent, false))
    }
}
