/*
 * Takes a successful VIP list response, stores its user info on the bloc, flattens the groups
 * without payment type 2 into the bloc's subscription list, and hands the updated recharge data
 * back to the bloc.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.NewVipListItem
import com.soltedor.network.entity.RechargeListEntity

suspend fun applyVipList(response: ResponseResult<List<NewVipListItem>>, bloc: RechargeBloc) {
    // A non-zero code or null data is ignored, and the bloc state stays unchanged.
    if(response.code == 0 && response.data != null) {
        val vipList = response.data!!
        val info = response.info
        bloc.mInfoData = info
        bloc.log("===VIP充值面板-用户分层数据===：${bloc.mInfoData}")
        if(bloc.mRechargeData == null)
            bloc.mRechargeData = RechargeListEntity()
        // Items with payment type 2 are left out of the subscription list
        val filterList = vipList.filter{ it.product_payment != 2 }
        // Groups with null data add nothing; for example, groups of 2 and 3 items give a list of
        // 5.
        val listData = filterList.flatMap{ it.data ?: arrayListOf() }
        bloc.mRechargeData!!.subscribeVipList = listData.toMutableList()
        bloc.mRechargeData!!.isVipRequest = true
        // The isVipRequest flag is set just before this call.
        bloc.fetchData(bloc.mRechargeData!!)
    }
}
