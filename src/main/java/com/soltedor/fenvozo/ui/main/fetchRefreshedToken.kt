/*
 * Sends the old token and the account type, as a string, to the refresh endpoint and returns the
 * response unchecked.
 */
package com.soltedor.fenvozo.ui.main

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.RefreshTokenEntity

internal suspend fun fetchRefreshedToken(
    oldToken: String,
    accountType: Int
): ResponseResult<RefreshTokenEntity> {
    val requestMap = mapOf(
        "old_token" to oldToken,
        "account_type" to accountType.toString()
    )
    return RetrofitClient.service.refreshToken(requestMap)
}
