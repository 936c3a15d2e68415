/*
 * Sealed outcomes of submitting a redeem code: a data-free default, a success carrying the
 * RedeemResultEntity, or an error with a code and message.
 */
package com.soltedor.fenvozo.ui.mine.state

import com.soltedor.network.entity.RedeemResultEntity

sealed class RedemptionViewState {
    object DefaultState : RedemptionViewState()

    data class SubmitRedeemCodeSuccess(
        val data: RedeemResultEntity
    ) : RedemptionViewState()

    data class HandleError(
        val errorCode: Int,
        val errorMsg: String
    ) : RedemptionViewState()
}
