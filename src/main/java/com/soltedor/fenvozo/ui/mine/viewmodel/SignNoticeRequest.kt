/*
 * Builds the sign-notice form and suspends on the service call, returning the raw response
 * unchecked.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.EmptyEntity

class SignNoticeRequest(private val isSignNotice: Int) {

    suspend fun load(): ResponseResult<EmptyEntity> {
        // The Int flag is sent as its decimal text, so 1 becomes "1".
        val map = mapOf("is_sign_notice" to isSignNotice.toString())
        return RetrofitClient.service.signNotice(map)
    }
}
