/*
 * Sends a comment deletion to one of two backends: UGC videos go to the UGC client with the series
 * ID as obj_id, and others go to the main client with series ID and video type.
 */
package com.soltedor.fenvozo.ui.dialog

import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

/**
 * Send a delete-comment request.
 *
 * @param id Comment ID
 */
suspend fun CommentListBottomDialog.requestDelete(id: Int) {
    // Exceptions are caught and the Result is not returned, so callers get no outcome.
    runCatching {
        val req = mutableMapOf(
            "comment_id" to id.toString()
        )
        if (mVideoType.isUgcVideo()) {
            req["obj_id"] = mSeriesId.toString()
            req["obj_type"] = "5"
            UgcRetrofitClient.service.deleteComment(req)
        } else {
            req["series_id"] = mSeriesId.toString()
            req["video_type"] = mVideoType.toString()
            RetrofitClient.service.deleteComment(req)
        }
    }
}
