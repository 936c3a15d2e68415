/*
 * Sealed set of lucky draw screen states, so a `when` over them can cover every case; success
 * states carry network results, and the error state carries a code, message and optional method
 * name.
 */
package com.soltedor.fenvozo.ui.rewards.state

import com.soltedor.network.entity.PrizeWheelsAwardEntity
import com.soltedor.network.entity.PrizeWheelsResult

sealed class LuckyDrawViewState {
    object DefaultState : LuckyDrawViewState()

    data class GetPrizeWheelsResultSuccess(val data: PrizeWheelsResult) : LuckyDrawViewState()
    data class GetPrizeWheelsAwardSuccess(val data: PrizeWheelsAwardEntity) : LuckyDrawViewState()
    /**
     * Holds the same PrizeWheelsResult type as GetPrizeWheelsResultSuccess, so observers can tell
     * the two apart only by state class.
     */
    data class GetExtBonusSuccess(val data: PrizeWheelsResult) : LuckyDrawViewState()

    /**
     * 错误状态
     */
    data class HandleError(
        val errorCode: Int,
        val errorMsg: String,
        val methodName: String = ""
    ) : LuckyDrawViewState()
}
