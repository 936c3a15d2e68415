/*
 * Logging handlers for the confirmCommentGuide call. A response counts as failed when its code is
 * not 0 or it has no data. An error is logged with the code BaseConstant finds in the exception,
 * if there is one. Neither handler changes state or shows anything.
 */
package com.soltedor.fenvozo.util.utils

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.EmptyEntity

/**
 * 处理确认评论引导接口响应（主线程执行）：成功时无需展示；失败只记录。
 */
fun handleConfirmCommentGuideResponse(response: ResponseResult<EmptyEntity>) {
    // Example: code 0 with null data is still logged as a failure.
    if (response.code != 0 || response.data == null) {
        VLog.d("CommentGuide", "confirmCommentGuide failed: code=${response.code}, msg=${response.msg}")
    }
}

/**
 * 处理确认评论引导接口错误
 */
fun handleConfirmCommentGuideError(exception: Exception?, throwable: Throwable) {
    // The error code comes only from an Exception; other throwables only have their message.
    val code = exception?.let { BaseConstant.fetchCode(it) }
    // With a null exception the code prints as null.
    VLog.d("CommentGuide", "confirmCommentGuide error: code=$code, msg=${throwable.message}")
}
