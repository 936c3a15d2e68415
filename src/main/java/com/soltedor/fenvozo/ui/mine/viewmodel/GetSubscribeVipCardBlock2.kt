/*
 * Publishes the card list as CardsLoaded when the server answers with code 0 and data; any other
 * response goes through the base view model's error handling and becomes an Error state.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.network.entity.SubsCardEntity
import com.soltedor.fenvozo.ui.mine.state.SubscriptionViewState as SubscriptionState

internal fun getSubscribeVipCardBlock2(
    result: ResponseResult<List<SubsCardEntity>>,
    baseVM: BaseViewModel,
    vm: SubscriptionVM
) {
    if (result.code == 0 && result.data != null) {
        // An empty list still counts as success, because only null data is rejected.
        vm._state.value = SubscriptionState.CardsLoaded(result.data!!)
    } else {
        baseVM.handleNormalErrorCode(result.code, result.msg)
        vm._state.value = SubscriptionState.Error(result.code, result.msg)
    }
}
