package com.soltedor.fenvozo.ui.dialog

import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.util.CommentUtils
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.network.entity.CommentItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Handle bottom sheet click callbacks (delete / report).
 *
 * @param item    Comment item
 * @param adapter Comment list adapter
 * @param dialog  Parent dialog
 */
class CommentHandleClickListener(
    private val item: CommentItemEntity,
    private val adapter: BaseQuickAdapter<CommentItemEntity, *>,
    private val dialog: CommentListBottomDialog
) :
    CommentHandleBottomDialog.ClickListener {

    override fun onReport() {
        ToastUtils.show(dialog.getStringContent(R.string.toast_reported_successfully))
    }

    override fun onDelete() {
        // Remove from the UI immediately, then call the API.
        val commentId: Int
        var needRequestCommentCount: Int
        // itemType 0 is a root comment: it and every loaded reply whose parent id matches are
        // removed together.
        if (item.itemType == 0) {
            val toRemove: List<CommentItemEntity> =
                adapter.items.filter { entity -> dialog.getParentId(entity) == item.id }
            commentId = item.id
            // The filtered list is submitted as a new copy so the adapter can diff it against the
            // old items.
            val originList: MutableList<CommentItemEntity> = ArrayList<CommentItemEntity>()
            originList.addAll(adapter.items)
            originList.removeAll(toRemove)
            dialog.mAdapter.submitList(originList)
            // When sub_comment_num is zero the count falls back to the rows removed here, e.g. a
            // root with no loaded replies gives 1.
            needRequestCommentCount = if (item.sub_comment_num > 0)
                item.sub_comment_num + 1 // Include the root comment itself.
            else
                toRemove.size
        } else {
            dialog.mAdapter.remove(item)
            commentId = item.id
            val relate_items: List<CommentItemEntity> =
                adapter.items.filter { dialog.getParentId(it) == item.parent_comment_id }
            // Only one row shares the deleted reply's parent, so it is treated as the root left
            // without replies.
            if (relate_items.size == 1) {
                // (1) It was the only reply: exit the reply-view state and refresh the root comment.
                relate_items[0].apply {
                    sub_comment_num = 0
                    isExp = false
                    dialog.notifyItemChanged(this)
                }
            } else {
                // (2) Multiple replies remain: make sure the last one is marked is_last.
                val lastComment =
                    relate_items.get(relate_items.lastIndex)
                val isLast = lastComment.is_last
                if (!isLast) {
                    lastComment.is_last = true
                    dialog.notifyItemChanged(lastComment)
                }
            }

            // A reply deletes only itself; its own replies are not counted.
            needRequestCommentCount = 1
        }
        // The total is adjusted before the request is sent, so the UI does not wait on the server
        // result.
        dialog.setCommonTotal(
            deleteNum = needRequestCommentCount
        )
        dialog.onRequestDelete(
            postId = commentId
        )
        ToastUtils.show(dialog.getStringContent(R.string.success_delete))
        // The cache is written from the adapter after removal, so it holds the list as shown.
        CommentUtils.cacheCommentList(
            dialog.mAdapter.items.toMutableList()
        )
    }
}
