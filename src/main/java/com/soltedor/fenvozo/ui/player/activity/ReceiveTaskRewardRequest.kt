/*
 * Sends the given map to the reward endpoint and returns the response as is, without checking its
 * code or data.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.TaskRewardEntity

internal suspend fun receiveTaskRewardRequest(map: Map<String, String>): ResponseResult<TaskRewardEntity> =
    RetrofitClient.service.receiveTaskReward(map)
