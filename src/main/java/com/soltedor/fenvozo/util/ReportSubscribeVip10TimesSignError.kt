/*
 * Handles a sign request failure: passes any non-null Exception to BaseConstant.fetchCode, then
 * reads the throwable's message.
 */
package com.soltedor.fenvozo.util

import com.soltedor.base.constant.BaseConstant

internal fun reportSubscribeVip10TimesSignError(exception: Exception?, e: Throwable) {
    if (exception != null) {
        BaseConstant.fetchCode(exception)
    }
    e.message
}
