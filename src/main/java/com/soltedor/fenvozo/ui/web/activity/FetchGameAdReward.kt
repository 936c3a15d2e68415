/*
 * Sends a game ad reward claim to the backend, putting the token and game parameters into a string
 * map that is passed to gameAdReward.
 */
package com.soltedor.fenvozo.ui.web.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.EmptyEntity

internal suspend fun fetchGameAdReward(
    token: String,
    gameParams: String
): ResponseResult<EmptyEntity> {
    val request = mapOf(
        "token" to token,
        "game_params" to gameParams,
    )
    return RetrofitClient.service.gameAdReward(request)
}
