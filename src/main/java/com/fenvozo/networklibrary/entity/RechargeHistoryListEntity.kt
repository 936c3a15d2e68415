/*
 * Holds one page of recharge history records together with its paging data.
 */
package com.fenvozo.networklibrary.entity

data class RechargeHistoryListEntity(
    var list:List<RechargeHistory>,
    val paging: Paging
){
}
