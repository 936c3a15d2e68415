/*
 * Merges a successful UGC recharge-list response into the bloc's mRechargeData, creating it on
 * first load, then clears its VIP-request flag and hands it to fetchData with the preload flag.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.RechargeListEntity

fun RechargeBloc.applyUgcRechargeResponse(response: ResponseResult<RechargeListEntity>, isPreLoad: Boolean) {
    val data = response.data
    // Success needs both code 0 and non-null data; any other response leaves mRechargeData
    // untouched and fetchData is not called.
    if (response.code == 0 && data != null) {
        // Keep the existing recharge data and only replace its normal level list
        if (mRechargeData == null) {
            mRechargeData = data
        } else {
            mRechargeData!!.normalLevelList = data.normalLevelList
        }
        mRechargeData!!.isVipRequest = false
        fetchData(mRechargeData!!, isPreLoad)
    } else {
        val message = response.msg
        if (message.isEmpty()) {
        }
    }
}
