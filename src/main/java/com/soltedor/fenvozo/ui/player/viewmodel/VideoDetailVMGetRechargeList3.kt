package com.soltedor.fenvozo.ui.player.viewmodel

import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.legacyService
import com.fenvozo.baselibrary.entity.ResponseResult
import com.fenvozo.networklibrary.entity.ChargeListEntity

/** Request that loads the recharge list. */
internal fun getRechargeListRequest(
        activate: Int
    ): suspend () -> ResponseResult<ChargeListEntity> = {
        val params = mapOf("is_activate" to activate.toString())
        RetrofitClient.legacyService.getRechargeList(params.toMutableMap())
    }
