/*
 * Passes e to BaseConstant.fetchCode only when it is non-null.
 */
package com.soltedor.fenvozo.ugc.dialog

import com.soltedor.base.constant.BaseConstant

fun handleVideoTypeError(e: Exception?, t: Throwable) {
    e?.let { BaseConstant.fetchCode(it) }
    t.message
}
