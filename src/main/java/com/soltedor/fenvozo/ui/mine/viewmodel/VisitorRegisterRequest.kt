/*
 * Sends the visitor-registration call with first_app_source from FlavorUtils as its only parameter
 * and returns the response unchanged for the caller to handle.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.util.FlavorUtils
import com.soltedor.network.entity.RegisterEntity

internal suspend fun requestVisitorRegister(): ResponseResult<RegisterEntity> {
    val params = mutableMapOf(
        "first_app_source" to FlavorUtils.getFirstAppSource()
    )
   return RetrofitClient.service.visitorRegister(params)
}
