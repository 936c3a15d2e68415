/*
 * Shows feedback entries in a RecyclerView, with each row pairing the user's question and its time
 * with the reply and its time. The constructor registers one view type with the multi-type adapter
 * base. Its listener inflates the row binding in onCreate and fills the four text views in onBind.
 * The type selector returns that one type for every position.
 */
package com.soltedor.fenvozo.ui.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemFeedbackReplyBinding
import com.soltedor.fenvozo.util.DateUtil
import com.soltedor.fenvozo.util.TextUtil
import com.soltedor.network.entity.FeedbackEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

class FeedbackReplyAdapter : BaseMultiItemQuickAdapter<FeedbackEntity> {

    companion object  { private const val ITEM_TYPE_DATA = 0 }

    constructor(data: MutableList<FeedbackEntity>) : super(data) {
        addItemType(ITEM_TYPE_DATA, ItemVH::class.java, object : OnMultiItemAdapterListener<FeedbackEntity, ItemVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
                val binding = ItemFeedbackReplyBinding.inflate(LayoutInflater.from(context), parent, false)
                return ItemVH(binding)
            }

            override fun onBind(holder: ItemVH, position: Int, item: FeedbackEntity) {
                holder.viewBinding.apply {
                    tvReplyContent.text = item.reply_content
                    // Both timestamps are multiplied by 1000 before formatting, so a value of
                    // 1700000000 reaches DateUtil as 1700000000000.
                    tvReplyTime.text = DateUtil.formatDate(item.reply_time * 1000L, "yyyy-MM-dd HH:mm:ss")
                    val title = context.getString(R.string.mine_feedback_cs_title_user_reply)
                    // The full text is the title string followed by the content, and only the
                    // content part is recolored; a null content is passed as an empty string for
                    // that part.
                    TextUtil.handleTextColor(tvQuestionContent, title + item.content, item.content ?: "", "#656667")
                    tvQuestionTime.text = DateUtil.formatDate(item.created_at * 1000L, "yyyy-MM-dd HH:mm:ss")
                }
            }

        }).onItemViewType { _, _ ->  ITEM_TYPE_DATA}
    }

    class ItemVH(val viewBinding: ItemFeedbackReplyBinding) : RecyclerView.ViewHolder(viewBinding.root)

}
