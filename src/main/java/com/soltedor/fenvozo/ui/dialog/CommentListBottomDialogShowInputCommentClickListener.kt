/*
 * Handles the send action of the comment input dialog. It builds a local comment from the current
 * user's info and works out where it belongs in the adapter. It then inserts it there, scrolls to
 * it, raises the comment total and passes the parent and the new entity to onRequestSend. When
 * item is null the new entry is a main comment; otherwise it is a reply to item.
 */
package com.soltedor.fenvozo.ui.dialog

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.util.CommentUtils
import com.soltedor.network.entity.CommentItemEntity

/**
 * pos is the adapter position of item. It is used to rebind a parent that gets expanded and as the
 * anchor for inserting a reply to a main comment.
 */
class CommentListBottomDialogShowInputCommentClickListener(
    private val item: CommentItemEntity?,
    private val dialog: CommentListBottomDialog,
    private val pos: Int
) : CommentInputBottomDialog.ClickListener{

    override fun onSend(content: String) {
        val isMain = item == null
        // item type: 0 for a main comment, 1 for a reply
        val data = CommentItemEntity(if (isMain) 0 else 1)

        data.from_avatar = dialog.getMUserInfo().avatar.toString()
        // Accounts with account_type 0 show their nick wrapped in the visitor_nick format string;
        // all others show the nick as is.
        data.from_nick_name = if(dialog.getMUserInfo().account_type == 0)dialog.getStringContent(R.string.visitor_nick,dialog.getMUserInfo().nick.toString())
                else dialog.getMUserInfo().nick.toString()
        data.from_uid = dialog.getMUserInfo().uid
        data.comment_content = content
        data.comment_time = System.currentTimeMillis()
        val position = when{
            isMain  ->{
                var position1 = 0
                // A new main comment goes right after the last adapter item whose parent id
                // matches CommentUtils.mActorCommentId; with no such item it goes to the top, at
                // position 0.
                val lastOrNull = dialog.mAdapter.items.findLast {
                    dialog.getParentId(it) == CommentUtils.mActorCommentId
                }
                if (null != lastOrNull){
                    //获取在adapter中的位置
                    position1 = dialog.findItemToPos(lastOrNull.id)+1
                }
                position1
            }
            null == item -> -1
            // A reply to a reply keeps the same parent, copies the target's id and addresses the
            // target's author. It is inserted directly below the parent, ahead of the replies
            // already shown.
            item.itemType == 1      -> {
                data.parent_comment_id = item.parent_comment_id
                data.id = item.id
                data.to_nick_name = if(item.from_is_visitor == 1)dialog.getStringContent(R.string.visitor_nick,item.from_nick_name ?: "${item.from_uid}") else item.from_nick_name
                data.to_uid = item.from_uid
                dialog.findItemToPos(item.parent_comment_id)+1
            }
            else                    -> {
                data.parent_comment_id = item.id
                // A collapsed parent is expanded here, and the new reply carries the parent's
                // reply count for loading more. For example, sub_comment_num 3 gives isHasMore
                // true and more_total 3, and with the parent at pos 4 the reply goes in at 5.
                if (!item.isExp){
                    //未展开的主评论
                    data.isHasMore = (item.sub_comment_num > 0)
                    data.more_total = item.sub_comment_num
                    item.isExp = true
                    data.is_last = true
                    dialog.notifyItemChanged(pos)
                }
                pos+1
            }
        }
        if(position != -1){
            dialog.mAdapter.add(position,data)
            //自动定位跟新评论列表
            dialog.findScrollPos(position)
            dialog.setCommonTotal(isAdd = true)
            dialog.onRequestSend(item,data)
        }
    }
}
