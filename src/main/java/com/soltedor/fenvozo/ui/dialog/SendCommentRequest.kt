package com.soltedor.fenvozo.ui.dialog

import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.util.CommentUtils
import com.soltedor.network.entity.CommentItemEntity
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

/**
 * Send a comment request.
 *
 * @param insetItem Inserted comment item
 * @param rawItem Original item shown while sending
 */
suspend fun CommentListBottomDialog.requestSend(
    insetItem: CommentItemEntity,
    rawItem: CommentItemEntity?
) {
    // Request data: comment content
    val result = runCatching {
        val req = mutableMapOf(
            "parent_comment_id" to insetItem.parent_comment_id.toString(),
            "sub_comment_id" to insetItem.id.toString(),
            "comment_content" to (insetItem.comment_content ?: "")
        )
        if (mVideoType.isUgcVideo()) {
            req["obj_id"] = mSeriesId.toString()
            req["obj_type"] = "5"
            UgcRetrofitClient.service.writeComment(req)
        } else {
            req["series_id"] = mSeriesId.toString()
            req["series_no"] = mSeriesNo.toString()
            req["video_type"] = mVideoType.toString()
            RetrofitClient.service.writeComment(req)
        }
    }
    // isRespond is checked before touching the list so a closed dialog is left alone.
    result.onSuccess { responseResult ->
        if (isRespond()) {
            // Send succeeded; update the inserted placeholder comment.
            if (responseResult.code == 0 && responseResult.data != null) {
                responseResult.data!!.detail?.let {
                    // A missing detail or an id of zero or less counts as failure and falls
                    // through to the rollback below.
                    if (it.id > 0) {
                        // Update the placeholder with the server data.
                        insetItem.copyWith(it)
                        // Remember this reply as the latest one under its parent when it has more.
                        if (insetItem.isHasMore) {
                            // The map keeps only the newest reply per parent; a later send for the
                            // same parent overwrites it.
                            CommentUtils.mLastCommentMap[insetItem.parent_comment_id] = insetItem
                        }
                        notifyItemChanged(insetItem)
                        // Send succeeded; cache the comment list.
                        CommentUtils.cacheCommentList(mAdapter.items.toMutableList())
                        // Returning here skips the rollback, which runs for every other success
                        // path.
                        return@onSuccess
                    }
                }
            }
            // rawItem is restored before the placeholder is removed, in both the rejected and the
            // failed case.
            notifyRawItem(rawItem)
            // Send failed; remove the inserted comment.
            removeItem(insetItem)
        }
    }
    // Exceptions from either service land here and get the same rollback as a rejected response.
    result.onFailure {
        if (isRespond()) {
            notifyRawItem(rawItem)
            // Send failed; remove the inserted comment.
            removeItem(insetItem)
        }
    }
}
