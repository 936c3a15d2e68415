/*
 * Fetches the full VIP plan list on the IO dispatcher. It calls onSuccess on the main dispatcher
 * only when the response code is 0 and data is non-null. With no network, a server failure or an
 * error, the caller gets no callback.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.entity.InfoData
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.NewVipListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 拉取完整 VIP 套餐列表。
 *
 * 成功（code 为 0 且有数据）时通过 [onSuccess] 回调返回列表与 `info`；
 * 无网络、服务端失败或请求异常时不回调，异常仅交给 [BaseConstant.fetchCode] 处理。
 */
internal suspend fun fetchFullVipList(
    rechargeLocation: String,
    onSuccess: (vipData: List<NewVipListItem>, info: InfoData?) -> Unit
) {
    try {
        // With no network it returns silently, unlike createOrderH5, which reports code -2.
        if (!NetworkMonitor.hasNet) return
        val result = withContext(Dispatchers.IO) {
            RetrofitClient.service.getVipListV2(mapOf("recharge_location" to rechargeLocation))
        }
        withContext(Dispatchers.Main) {
            if (result.code == 0 && result.data != null) {
                onSuccess(result.data!!, result.info)
            }
        }
    } catch (t: Throwable) {
        val e = t as? Exception
        withContext(Dispatchers.Main) {
            // A Throwable that is not an Exception is dropped here and never reaches fetchCode.
            e?.let { BaseConstant.fetchCode(it) }
        }
    }
}
