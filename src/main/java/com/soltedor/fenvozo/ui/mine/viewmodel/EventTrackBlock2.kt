/*
 * Publishes EventTracked when the tracking response succeeds; otherwise it runs the base view
 * model's error-code handling and publishes an Error state with the server's code and message.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.network.entity.EmptyEntity
import com.soltedor.fenvozo.ui.mine.state.SubscriptionViewState as SubscriptionState

internal fun eventTrackBlock2(
    result: ResponseResult<EmptyEntity>,
    baseVM: BaseViewModel,
    vm: SubscriptionVM
) {
    // Even though the payload is an EmptyEntity, it still has to be non-null for the response to
    // count as success.
    if (result.code == 0 && result.data != null) {
        vm._state.value = SubscriptionState.EventTracked
    } else {
        baseVM.handleNormalErrorCode(result.code, result.msg)
        vm._state.value = SubscriptionState.Error(result.code, result.msg)
    }
}
