package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.UserInfo

internal class GetUserInfoRequest {

    /**
     * Returns the raw response; code checks happen in GetUserInfoResultBlock.
     */
    suspend fun run(): ResponseResult<UserInfo> {
        return RetrofitClient.service.getUserInfo()
    }
}
