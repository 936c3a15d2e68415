/*
 * Sends a like flag for a comment, routed like the delete request: UGC videos use the UGC client
 * with obj_id and obj_type, and others use the main client with series_id and video_type.
 */
package com.soltedor.fenvozo.ui.dialog

import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

/**
 * Send a like-comment request.
 *
 * @param id Comment ID
 * @param isLike Like flag
 */
suspend fun CommentListBottomDialog.requestLike(id: Int, isLike: Int) {
    // Any failure is caught and dropped, and nothing is returned to the caller.
    runCatching {
        val req = mutableMapOf(
            "comment_id" to id.toString(),
            "is_like" to isLike.toString()
        )
        if (mVideoType.isUgcVideo()) {
            req["obj_id"] = mSeriesId.toString()
            req["obj_type"] = "5"
            UgcRetrofitClient.service.likeComment(req)
        } else {
            req["series_id"] = mSeriesId.toString()
            req["video_type"] = mVideoType.toString()
            RetrofitClient.service.likeComment(req)
        }
    }
}
