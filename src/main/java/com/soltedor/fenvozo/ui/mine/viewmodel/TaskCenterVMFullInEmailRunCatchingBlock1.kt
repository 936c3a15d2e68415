/*
 * Puts the email into a single-entry map and sends it through the shared Retrofit service's
 * fullInEmail call.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.EmptyEntity

internal suspend fun requestFullInEmail(email: String): ResponseResult<EmptyEntity> {
    val params = HashMap<String, String>()
    params["email"] = email
    return RetrofitClient.service.fullInEmail(params)
}
