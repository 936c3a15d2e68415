/*
 * Sends the VIP sign call with isYesterday converted to a string as the is_yesterday parameter.
 * For example, 1 becomes "1".
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.NewVipSignEntity

internal class SignRequest(private val isYesterday: Int) {
    suspend fun run(): ResponseResult<NewVipSignEntity> {
        val params = mapOf("is_yesterday" to isYesterday.toString())
        return RetrofitClient.service.subscribeVipSign(params)
    }
}
