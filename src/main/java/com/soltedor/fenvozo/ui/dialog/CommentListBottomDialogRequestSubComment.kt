package com.soltedor.fenvozo.ui.dialog

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.network.entity.CommentEntity
import com.soltedor.network.entity.CommentItemEntity
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

/**
 * Loads one page of replies under comment pid. lastId and excludeId are read once when the request
 * is built, so later changes to them do not affect it.
 */
suspend fun CommentListBottomDialog.requestSubComment(pid: Int,lastId: Int,excludeId: Int,item: CommentItemEntity){
    runCatching {
        val pam = mutableMapOf(
            "parent_comment_id" to pid.toString(),
            "last_comment_id" to "$lastId",
            "exclude_comment_id" to "$excludeId"
        )
        // UGC videos query by obj_id with obj_type "5". Other videos query by series_id and
        // video_type. Both send the same three paging keys.
        val result = if(mVideoType.isUgcVideo()){
            pam["obj_id"] = mSeriesId.toString()
            pam["obj_type"] = "5"
            UgcRetrofitClient.service.subCommentList(pam)
        }else{
            pam["series_id"] = mSeriesId.toString()
            pam["video_type"] = "$mVideoType"
            RetrofitClient.service.subCommentList(pam)
        }
        result
    }.onSuccess { result->
        if (isRespond()){
            if (result.code == 0 && result.data != null){
                val list = result.data!!.list
                // The item is told whether more replies exist only when the page is non-empty. A
                // zero code with an empty list still inserts the page data.
                onRequestSubCommentNotifyRawItem(item,this, !list.isNullOrEmpty())
                insetSubCommentData(pid,result.data!!)
            }else{
                // A non-zero code, null data or a thrown error all report false, so the item stops
                // offering to load more.
                onRequestSubCommentNotifyRawItem(item,this, false)
            }
        }
    }.onFailure {
        if (isRespond()){
            onRequestSubCommentNotifyRawItem(item,this, false)
        }
    }
}

/**
 * The expand tap showed a loading footer and marked item before the request; rebinding item drops
 * the footer. When no replies came back, a parent is collapsed again so its expand button returns,
 * and a reply stays the last of its thread.
 */
private fun onRequestSubCommentNotifyRawItem(item: CommentItemEntity, dialog: CommentListBottomDialog, hasData: Boolean) {
    if (!hasData) {
        if (item.itemType == 0) item.isExp = false else item.is_last = true
    }
    dialog.notifyItemChanged(item)
}
