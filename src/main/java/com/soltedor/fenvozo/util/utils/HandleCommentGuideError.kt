/*
 * Handles failures from handleCommentGuideRequest; only an Exception, never another Throwable, is
 * passed to BaseConstant.fetchCode.
 */
package com.soltedor.fenvozo.util.utils

import com.soltedor.base.constant.BaseConstant

/**
 * 处理评论引导接口错误
 */
fun handleCommentGuideError(exception: Exception?, throwable: Throwable) {
    val errorInfo = exception?.let { ex ->
        BaseConstant.fetchCode(ex)
    }
    throwable.message
}
