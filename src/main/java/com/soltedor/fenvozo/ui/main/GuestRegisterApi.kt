package com.soltedor.fenvozo.ui.main

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.api.ApiService
import com.soltedor.network.entity.RegisterEntity

/** The guest sign-up under the name fetchGuestRegister uses: the server's visitorRegister. */
suspend fun ApiService.guestRegister(map: Map<String, Any>): ResponseResult<RegisterEntity> = visitorRegister(map)
