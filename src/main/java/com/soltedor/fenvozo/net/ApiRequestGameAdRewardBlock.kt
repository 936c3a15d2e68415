/*
 * Builds a map keyed "token" and "game_params" and returns gameAdReward's response unchanged; any
 * exception from the call reaches the caller.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.EmptyEntity

class ApiRequestGameAdRewardBlock(
    private val token: String,
    private val gameParams: String,
) {
    suspend fun run(): ResponseResult<EmptyEntity> {
        val requestMap = mapOf(
            "token" to token,
            "game_params" to gameParams
        )
        return RetrofitClient.service.gameAdReward(requestMap)
    }
}
