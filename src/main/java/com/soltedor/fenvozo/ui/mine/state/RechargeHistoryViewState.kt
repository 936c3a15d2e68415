/*
 * Lists the outcomes of loading three record lists (bonus, spend and recharge) as one sealed set,
 * so a when over it can be checked for full coverage. Each list has its own success case holding
 * the loaded entity and its own error case holding an integer code and a message.
 */
package com.soltedor.fenvozo.ui.mine.state

import com.soltedor.network.entity.BonusHistoryListEntity
import com.soltedor.network.entity.RechargeHistoryListEntity
import com.soltedor.network.entity.SpendHistoryListEntity

sealed class RechargeHistoryViewState {
    object DefaultState : RechargeHistoryViewState()

    data class GetBonusHistoryListSuccess(
        val data: BonusHistoryListEntity
    ) : RechargeHistoryViewState()

    data class GetBonusHistoryListError(
        val errorCode: Int,
        val errorMsg: String
    ) : RechargeHistoryViewState()

    data class GetSpendHistoryListSuccess(
        val data: SpendHistoryListEntity
    ) : RechargeHistoryViewState()

    data class GetSpendHistoryListError(
        val errorCode: Int,
        val errorMsg: String
    ) : RechargeHistoryViewState()

    data class GetRechargeHistoryListSuccess(
        val data: RechargeHistoryListEntity
    ) : RechargeHistoryViewState()

    data class GetRechargeHistoryListError(
        val errorCode: Int,
        val errorMsg: String
    ) : RechargeHistoryViewState()
}
