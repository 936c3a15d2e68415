/*
 * Renders the inbox with two row types: message rows, and a "no more data" row used when an item's
 * itemType equals ITEM_TYPE_NO_MORE. Binding a message row also drives paging. checkPreload asks
 * the listener for the next page when the row three places before the end is bound while
 * scrolling, using the state recorded by the scroll listener added in onAttachedToRecyclerView.
 * Tapping a message that has a jump type marks it read and hands the listener an FcmMsgEntity
 * built from the item. Without a listener set through setOnInboxListener, preloads and taps do
 * nothing.
 */
package com.soltedor.fenvozo.ui.mine.adapter

import android.content.Context
import android.text.TextUtils
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.ext.clickNoRepeat
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemInboxBinding
import com.soltedor.fenvozo.databinding.ItemInboxNoMoreDataBinding
import com.soltedor.fenvozo.util.DateUtil
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.network.entity.FcmMsgEntity
import com.soltedor.network.entity.InboxItemEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import kotlin.math.max

class InboxListAdapter : BaseMultiItemQuickAdapter<InboxItemEntity>{

    companion object {
        private const val ITEM_TYPE_DEFAULT = 0
        private const val ITEM_TYPE_NO_MORE = 1
    }

    /**
     * Distance from the last position at which a preload fires; it is set to 3 in the constructor.
     */
    private val mPreloadItemCount: Int
    /**
     * Created once in the constructor and passed, together with the position, to every
     * tvContent.setText call.
     */
    private var mCollapsedArray: SparseBooleanArray?= null
    private var mOnInboxListener: OnInboxListener? = null
    /**
     * Starts idle, so rows bound before the first scroll never request a preload.
     */
    private var mScrollState : Int = RecyclerView.SCROLL_STATE_IDLE

    constructor(data: MutableList<InboxItemEntity>) : super(data) {
        mPreloadItemCount = 3
        mCollapsedArray = SparseBooleanArray()
        addItemType(ITEM_TYPE_DEFAULT, ItemInboxVH::class.java, object : OnMultiItemAdapterListener<InboxItemEntity, ItemInboxVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemInboxVH {
                val binding = ItemInboxBinding.inflate(LayoutInflater.from(context), parent, false)
                return ItemInboxVH(binding)
            }
            override fun onBind(holder: ItemInboxVH, position: Int, item: InboxItemEntity) {
                bindData(holder.viewBinding, item, position)
                checkPreload(position)
            }
        }).addItemType(ITEM_TYPE_NO_MORE, ItemInboxNoMoreDataVH::class.java, object : OnMultiItemAdapterListener<InboxItemEntity, ItemInboxNoMoreDataVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemInboxNoMoreDataVH {
                val binding = ItemInboxNoMoreDataBinding.inflate(LayoutInflater.from(context), parent, false)
                return ItemInboxNoMoreDataVH(binding)
            }

            override fun onBind(
                holder: ItemInboxNoMoreDataVH,
                position: Int,
                item: InboxItemEntity
            ) {

            }

        }).onItemViewType { position, list ->  if(list[position].itemType != ITEM_TYPE_NO_MORE) ITEM_TYPE_DEFAULT else ITEM_TYPE_NO_MORE
         }
    }

    private fun checkPreload(position: Int) {
        //预加载下一页
        val maxPreloadPosition = max(itemCount - 1 - mPreloadItemCount, 0)
        // Only an exact match with a non-idle state fires. The first layout pass therefore
        // requests nothing, and every later bind of that position while scrolling calls onPreload
        // again.
        if(position == maxPreloadPosition && mScrollState != RecyclerView.SCROLL_STATE_IDLE) {
            mOnInboxListener?.onPreload()
        }
    }

    fun bindData(viewBinding : ItemInboxBinding, item: InboxItemEntity, position: Int) {
        viewBinding.apply {
            tvTitle.text = item.message_title
            // The dot shows only when is_read is 0; INVISIBLE keeps its space in the layout.
            vRedPoint.visibility = if (item.is_read == 0) View.VISIBLE else View.INVISIBLE

            val hasContent = !TextUtils.isEmpty(item.message_content)
            tvContent.visibility = if(hasContent) View.VISIBLE else View.GONE
            if (hasContent) { tvContent.setText(item.message_content, position, mCollapsedArray) }
            val hasBanner = !TextUtils.isEmpty(item.image)
            ivBanner.visibility = if (hasBanner) View.VISIBLE else View.GONE
            if (hasBanner) {
                GlideUtils.loadRoundImg(item.image, ivBanner, 10, R.drawable.layer_default_home_discover_banner)
            }
            val hasTime = item.created_at > 0
            tvTimeTitle.visibility = if (hasTime) View.VISIBLE else View.GONE
            // vBtPadding shows on position itemCount-2 (position 8 of 10 items) or on any item
            // without a time.
            val btPadding = !(itemCount-2 == position)
            vBtPadding.visibility = if (!btPadding || !hasTime) View.VISIBLE else View.GONE
            if (hasTime) { tvTimeTitle.text = DateUtil.formatDate(item.created_at * 1000, "yyyy-MM-dd") }
            val hasDetail = !TextUtils.isEmpty(item.jump_type)

            tvViewMore.visibility = if (hasDetail) View.VISIBLE else View.GONE
            ivViewMore.visibility = if (hasDetail) View.VISIBLE else View.GONE
            vLine.visibility = if (hasDetail) View.VISIBLE else View.INVISIBLE
            // The listener is reattached on every bind and captures this item. Rows without a jump
            // type ignore taps.
            vBg.clickNoRepeat {
                if (!hasDetail) return@clickNoRepeat

                val fcmMsg = FcmMsgEntity()
                // Hides the dot immediately in the view and marks the item as read so a rebind
                // keeps the dot hidden.
                vRedPoint.visibility = View.INVISIBLE
                item.is_read = 1

                // The jump type "sign" becomes the action "sign_activity"; other values pass
                // through, and null becomes empty.
                fcmMsg.action = if (item.jump_type == "sign") "sign_activity" else item.jump_type ?: ""
                fcmMsg.url = item.url ?: ""
                fcmMsg.seriesId = "${item.series_id}"
                fcmMsg.seriesNo = "-1"
                fcmMsg.activeType = item.active_type ?: ""
                fcmMsg.storyId = item.story_id ?: ""
                fcmMsg.chapterNo = item.chapter_no ?: ""

                mOnInboxListener?.onViewMore(item, fcmMsg)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Each attach adds a listener whose only job is to record the state that checkPreload
        // checks.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                mScrollState = newState
            }
        })
    }

    fun setOnInboxListener(onInboxListener: OnInboxListener) {
        mOnInboxListener = onInboxListener
    }

    interface OnInboxListener {

        fun onPreload()
        fun onViewMore(inboxItem: InboxItemEntity ,msg: FcmMsgEntity)
    }

    class ItemInboxVH(val viewBinding: ItemInboxBinding) : RecyclerView.ViewHolder(viewBinding.root)

    class ItemInboxNoMoreDataVH(val viewBinding: ItemInboxNoMoreDataBinding) : RecyclerView.ViewHolder(viewBinding.root)

}
