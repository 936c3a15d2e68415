/*
 * Fetches the VIP ten-times sign data through the shared Retrofit service and returns its wrapped
 * response unchanged.
 */
package com.soltedor.fenvozo.util

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.SubscribeVip10TimesSignEntity

internal suspend fun fetchSubscribeVip10TimesSign(): ResponseResult<SubscribeVip10TimesSignEntity> {
    return RetrofitClient.service.subscribeVip10TimesSign()
}
