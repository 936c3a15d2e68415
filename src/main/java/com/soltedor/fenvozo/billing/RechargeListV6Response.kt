/*
 * Applies a successful recharge-list response to RechargeBloc state, then hands the merged data to
 * fetchData.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.RechargeListEntity

internal fun RechargeBloc.handleRechargeList(
    response: ResponseResult<RechargeListEntity>,
    isPreLoad: Boolean
) {
    val rechargeData = response.data
    if (response.code == 0 && rechargeData != null) {
        mInfoData = response.info
        log("===充值面板-用户分层数据===：$mInfoData")
        // The first response is stored whole. Later responses replace only the banner list, the
        // normal list and retain_way.
        if (mRechargeData == null) {
            mRechargeData = rechargeData
        } else {
            mRechargeData!!.bannerLevelList = rechargeData.bannerLevelList
            mRechargeData!!.normalLevelList = rechargeData.normalLevelList
            mRechargeData!!.retain_way = rechargeData.retain_way
        }
        // Drops VIP groups whose product_payment is 2 and flattens the rest, so groups of 2 and 3
        // entries give 5; a null vipList leaves newVipList null.
        val newVipList = rechargeData.vipList
            ?.filter { it.product_payment != 2 }
            ?.flatMap { it.data ?: listOf() }
            ?.toMutableList()
        mRechargeData!!.newVipList = newVipList
        mRechargeData!!.isVipRequest = false
        fetchData(mRechargeData!!, isPreLoad)
    } else {
        response.code
        response.msg.length
    }
}
