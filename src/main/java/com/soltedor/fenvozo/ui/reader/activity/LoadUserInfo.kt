/*
 * Requests the current user's info from the service and returns its wrapped response.
 */
package com.soltedor.fenvozo.ui.reader.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.UserInfo

internal suspend fun loadUserInfo(): ResponseResult<UserInfo> = RetrofitClient.service.getUserInfo()
