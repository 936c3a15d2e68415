/*
 * Paged requests for recharge, spend and bonus history, each carrying the page number to fetch.
 */
package com.soltedor.fenvozo.ui.mine.action

sealed class RechargeHistoryViewIntent {
    data class GetRechargeHistoryList(val pageNo: Int) : RechargeHistoryViewIntent()
    data class GetSpendHistoryList(val pageNo: Int) : RechargeHistoryViewIntent()
    data class GetBonusHistoryList(val pageNo: Int) : RechargeHistoryViewIntent()
}
