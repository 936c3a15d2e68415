package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.TaskRewardEntity

/**
 * No network check or catch here; failures propagate to the caller.
 */
suspend fun receiveTaskRewardRequest(map: Map<String, Any>?): ResponseResult<TaskRewardEntity> =
    RetrofitClient.service.receiveTaskReward(map)
