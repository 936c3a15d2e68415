/*
 * Checks a sign response and, on success, stores its data in SalesSchemeUtils unless the call is a
 * refresh.
 */
package com.soltedor.fenvozo.util

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.SubscribeVip10TimesSignEntity

internal fun handleSubscribeVip10TimesSignResponse(
    response: ResponseResult<SubscribeVip10TimesSignEntity>,
    isRefresh: Boolean
) {
    // Success needs both code 0 and non-null data; any other case goes to the else branch, which
    // stores nothing.
    if (response.code == 0 && response.data != null) {
        val data = response.data!!
        response.info
        // On a refresh the previously stored sign entity is kept.
        if (!isRefresh) {
            SalesSchemeUtils.mSignEntity = data
        }
    } else {
        response.code
        response.msg.length
    }
}
