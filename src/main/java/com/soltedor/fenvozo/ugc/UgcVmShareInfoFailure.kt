/*
 * Only a non-null e is passed to fetchCode, and no state is set.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.constant.BaseConstant

/**
 * 处理获取短剧分享信息失败结果
 */
fun handleShareInfoFailure(e: Exception?, throwable: Throwable) {
    if (e != null) {
        BaseConstant.fetchCode(e)
    }
}
