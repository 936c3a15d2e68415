/*
 * Turns a comment-guide response into at most one dialog shown through EvaluateTool, so callers
 * run it on the main dispatcher as handleCommentGuideRequest does.
 */
package com.soltedor.fenvozo.util.utils

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.Skip2GoogleShopEntity

/**
 * 处理评论引导接口响应（主线程执行）
 */
fun handleCommentGuideResponse(
    response: ResponseResult<Skip2GoogleShopEntity>,
    context: Activity,
    manager: FragmentManager
) {
    // A dialog needs code 0, non-null data and entity.ret true; otherwise nothing is shown.
    if (response.code == 0 && response.data != null) {
        val entity = response.data
        if (entity != null && entity.ret) {
            // Type 2 opens the evaluate dialog; every other type, such as 1, opens
            // showSkipToGoogleShopDialog instead.
            if (entity.type == 2) {
                // 展示评论弹窗
                EvaluateTool.showEvaluateDialog(context, manager)
            } else {
                EvaluateTool.showSkipToGoogleShopDialog(context, manager)
            }
        }
    } else {
        // Failed responses are only inspected, not reported
        response.code
        response.msg.length
    }
}
