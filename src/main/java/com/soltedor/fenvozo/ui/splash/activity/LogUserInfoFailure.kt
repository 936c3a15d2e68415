/*
 * Only Exception failures reach BaseConstant.fetchCode; other throwables are dropped.
 */
package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.base.constant.BaseConstant

internal suspend fun logUserInfoFailure(e: Exception?, throwable: Throwable) {
    if (e != null) {
        BaseConstant.fetchCode(e)
    }
}
