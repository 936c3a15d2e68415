/*
 * Builds string parameters for a token refresh and calls the service's refreshToken, returning its
 * response unchanged.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.RefreshTokenEntity

internal class RefreshTokenFetch(
    private val oldToken: String,
    private val accountType: Int,
) {
    suspend fun fetch(): ResponseResult<RefreshTokenEntity> {
        // account_type is sent as the decimal string of accountType.
        val params = mapOf(
            "old_token" to oldToken,
            "account_type" to "$accountType",
        )
        return RetrofitClient.service.refreshToken(params)
    }
}
