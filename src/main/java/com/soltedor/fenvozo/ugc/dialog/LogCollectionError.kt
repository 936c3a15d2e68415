/*
 * Passes exceptions to BaseConstant.fetchCode; other Throwables are dropped.
 */
package com.soltedor.fenvozo.ugc.dialog

import com.soltedor.base.constant.BaseConstant

internal fun logCollectionError(exception: Throwable) {
    if (exception is Exception) {
        BaseConstant.fetchCode(exception)
    }
}
