/*
 * Shows inbox notifications in a RecyclerView with two row kinds, ordinary messages and a closing
 * no-more-data row, picked per item by its itemType. Ordinary rows are filled by bindData, which
 * also wires a tap that marks the message read and hands a built FcmMsgEntity to the registered
 * OnNotificationListener. Each ordinary bind then calls checkPreload. It compares the position
 * with the end of the list and reads the scroll state recorded by the listener added in
 * onAttachedToRecyclerView. While no listener is set, taps and preload requests go nowhere.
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
import com.soltedor.fenvozo.databinding.ItemInboxNoMoreDataBinding
import com.soltedor.fenvozo.databinding.ItemNotificationBinding
import com.soltedor.fenvozo.util.DateUtil
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.network.entity.FcmMsgEntity
import com.soltedor.network.entity.InboxItemEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

import kotlin.math.max

class NotificationListAdapter(data: MutableList<InboxItemEntity>) :
    BaseMultiItemQuickAdapter<InboxItemEntity>(data) {

    /**
     * Number of rows before the last one at which checkPreload fires.
     */
    private val mPreloadItemCount = 3
    /**
     * One array instance is passed, with each row's position, to every content view, so it is
     * shared across rows and outlives holder recycling.
     */
    private var mCollapsedArray: SparseBooleanArray? = SparseBooleanArray()
    private var mOnNotificationListener: OnNotificationListener ?= null

    init {
        addItemType(
            ITEM_TYPE_DEFAULT, ItemInboxVH::class.java,
            object : BaseMultiItemQuickAdapter.OnMultiItemAdapterListener<InboxItemEntity, ItemInboxVH> {

                override fun onBind(holder: ItemInboxVH, position: Int, item: InboxItemEntity) {
                    bindData(holder.viewBinding, item, position)
                    checkPreload(position)
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemInboxVH {
                    val viewBinding =
                        ItemNotificationBinding.inflate(LayoutInflater.from(context), parent, false)
                    return ItemInboxVH(viewBinding)
                }
            }
        ).addItemType(
            ITEM_TYPE_NO_MORE, ItemInboxNoMoreDataVH::class.java,
            object : BaseMultiItemQuickAdapter.OnMultiItemAdapterListener<InboxItemEntity, ItemInboxNoMoreDataVH> {

                override fun onBind(
                    holder: ItemInboxNoMoreDataVH,
                    position: Int,
                    item: InboxItemEntity
                ) {
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemInboxNoMoreDataVH {
                    val viewBinding = ItemInboxNoMoreDataBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                    return ItemInboxNoMoreDataVH(viewBinding)
                }
            }
        ).onItemViewType { position, list ->
            if (list[position].itemType != 1) {
                ITEM_TYPE_DEFAULT
            } else {
                ITEM_TYPE_NO_MORE
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // The listener only records the latest state, so binds while the list is idle, as on first
        // layout, never trigger a preload.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                mScrollState = newState
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    fun bindData(
        viewBinding: ItemNotificationBinding,
        item: InboxItemEntity,
        position: Int
    ) {
        viewBinding.tvTitle.text = item.message_title
        // An is_read of 0 shows the unread dot; INVISIBLE rather than GONE keeps the dot's space
        // when it is hidden.
        viewBinding.vRedPoint.visibility = if (item.is_read == 0) View.VISIBLE else View.INVISIBLE

        // Null or empty content hides the text view and skips the setText call.
        val isEmpty = TextUtils.isEmpty(item.message_content)
        viewBinding.tvContent.visibility = if (!isEmpty) View.VISIBLE else View.GONE
        if (!isEmpty) {
            viewBinding.tvContent.setText(item.message_content, position, mCollapsedArray)
        }

        val imageEmpty = TextUtils.isEmpty(item.image)
        viewBinding.ivBanner.visibility = if (!imageEmpty) View.VISIBLE else View.GONE
        if (!imageEmpty) {
            val banner = item.image
            GlideUtils.loadRoundImg(
                banner,
                viewBinding.ivBanner,
                10,
                R.drawable.layer_default_home_discover_banner
            )
        }

        // created_at is multiplied by 1000 before formatting, so it is treated as seconds: 90
        // becomes 90000.
        viewBinding.tvTimeTitle.text = DateUtil.formatDate(item.created_at * 1000, "yyyy-MM-dd HH:mm")

        val isActionEmpty = TextUtils.isEmpty(item.jump_type)
        // The click lambda below captures canJump, so a tap follows the item this view was last
        // bound with.
        val canJump = !isActionEmpty
        viewBinding.tvViewMore.visibility = if (!isActionEmpty) View.VISIBLE else View.GONE
        viewBinding.ivViewMore.visibility = if (!isActionEmpty) View.VISIBLE else View.GONE
        // The divider turns INVISIBLE rather than GONE, so it keeps its space when there is no
        // action.
        viewBinding.vLine.visibility = if (!isActionEmpty) View.VISIBLE else View.INVISIBLE

        viewBinding.vBg.clickNoRepeat {
            // Items without a jump_type take the tap but do nothing, not even mark themselves
            // read.
            if (!canJump) {
                return@clickNoRepeat
            }
            val fcmMsgEntity = FcmMsgEntity()
            // The dot is hidden at once and is_read is set on the list item itself, so later
            // rebinds of this position keep it hidden without a reload.
            viewBinding.vRedPoint.visibility = View.INVISIBLE
            item.is_read = 1
            // The inbox value "sign" becomes the action "sign_activity"; any other value passes
            // through unchanged, and null becomes an empty string.
            val jumpType = if (item.jump_type == "sign") {
                "sign_activity"
            } else {
                item.jump_type ?: ""
            }
            fcmMsgEntity.action = jumpType
            fcmMsgEntity.url = item.url ?: ""
            fcmMsgEntity.seriesId = item.series_id.toString()
            // The series number is always "-1" here; the nullable string fields below fall back to
            // empty strings.
            fcmMsgEntity.seriesNo = "-1"
            fcmMsgEntity.activeType = item.active_type ?: ""
            fcmMsgEntity.storyId = item.story_id ?: ""
            fcmMsgEntity.chapterNo = item.chapter_no ?: ""
            // With no listener set, the tap still marks the item read but goes no further.
            mOnNotificationListener?.onViewMore(item, fcmMsgEntity)
        }
    }

    /**
     * Holds one listener only; a later call replaces the earlier one.
     */
    fun setOnNotificationListener(onNotificationListener: OnNotificationListener) {
        mOnNotificationListener = onNotificationListener
    }


    // Asks for the next page once the item a few positions before the end is bound while scrolling.
    private fun checkPreload(position: Int) {
        // With 20 items the trigger is position 16; with 3 items max clamps it to 0. itemCount
        // counts any no-more row, and a state of 0, RecyclerView's idle state, blocks the call.
        if (position == max(itemCount - 1 - mPreloadItemCount, 0) && mScrollState != 0) {
            mOnNotificationListener?.onPreload()
        }
    }

    /**
     * Starts at 0, the idle state, until the scroll listener reports a change.
     */
    private var mScrollState = 0

    interface OnNotificationListener {

        fun onViewMore(
            inboxItem: InboxItemEntity,
            msg: FcmMsgEntity
        )

        /**
         * Called when a row at the preload position is bound while the list is not idle.
         */
        fun onPreload()
    }

    class ItemInboxVH(val viewBinding: ItemNotificationBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemInboxNoMoreDataVH(val viewBinding: ItemInboxNoMoreDataBinding) :
        RecyclerView.ViewHolder(viewBinding.root)


    companion object {
        private const val ITEM_TYPE_DEFAULT = 0
        /**
         * Must equal the literal 1 that onItemViewType compares itemType against.
         */
        private const val ITEM_TYPE_NO_MORE = 1
    }
}
