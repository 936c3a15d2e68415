/*
 * Takes a payment-list response and, when the code is 0 and data is present, caches its info and
 * list in ThirdPayUtils, broadcasts the list with originate and passes it to onSetData. Any other
 * response sends an empty list both ways, so the payment box hides.
 */
package com.soltedor.fenvozo.util

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.event.appevent.CommonEvent
import com.soltedor.network.entity.ThirdPayEntity

suspend fun applyThirdPartyPayments(
    response: ResponseResult<MutableList<ThirdPayEntity>>,
    update: Boolean,
    originate: Int,
    onSetData: (productList: List<ThirdPayEntity>, isShow: Boolean) -> Unit,
) {
    // 保存三方支付用户分层数据
    if (response.code == 0 && response.data != null) {
        val data = response.data!!
        val info = response.info

        // 保存info数据 保存data列表
        ThirdPayUtils.mInfoData = info
        ThirdPayUtils.log("===三方支付== 用户分层数据：${ThirdPayUtils.mInfoData}")
        // Clearing before addAll replaces the cached list, so entries from an earlier response
        // don't linger.
        ThirdPayUtils.thirdPays.apply {
            this.clear()
            this.addAll(data)
        }

        // 告诉三方支付view有支付大盒子显示
        CommonEvent.thirdPartyPaymentShow(data, originate)

        onSetData(data, false)

        if (update) {
            ThirdPayUtils.preLoadThirdPayIcon()
        }
    } else {
        val emptyList = ArrayList<ThirdPayEntity>()

        // 告诉三方支付view有支付大盒子消失
        CommonEvent.thirdPartyPaymentShow(emptyList, originate)

        onSetData(emptyList, false)
    }
}
