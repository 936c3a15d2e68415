/*
 * Builds the guest-registration request from the device id and stored email values, adds fixed
 * brand, account type and package fields, then sends it through the shared Retrofit service.
 */
package com.soltedor.fenvozo.ui.main

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.BuildConfig
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.RegisterEntity
import com.soltedor.fenvozo.util.DeviceIdUtil
import com.soltedor.base.util.MMKVUtil

internal suspend fun fetchGuestRegister(): ResponseResult<RegisterEntity> {
    val dId = DeviceIdUtil.getAndroidId()
    val email = MMKVUtil.decodeString("d_email")
    val bindEmail = MMKVUtil.decodeString("bind_email")
    // Email fields are sent only when a stored email exists; an empty one leaves just the device
    // id.
    val requestMap: MutableMap<String, Any> = if (email.isEmpty()) {
        mutableMapOf("device_id" to dId)
    } else {
        mutableMapOf(
            "device_id" to dId,
            "email" to email,
            "bind_email" to bindEmail
        )
    }
    requestMap["brand"] = "ce"
    requestMap["account_type"] = BuildConfig.FT_ACCOUNT_TYPE.toString()
    requestMap["package_id"] = BuildConfig.BASE_PACKAGE

    return RetrofitClient.service.guestRegister(requestMap)
}
