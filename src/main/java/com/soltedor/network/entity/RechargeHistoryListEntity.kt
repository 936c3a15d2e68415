/*
 * Pairs a mutable list of RechargeHistory records with paging data; both default to null.
 */
package com.soltedor.network.entity

data class RechargeHistoryListEntity(
    var list: MutableList<RechargeHistory>? = null,
    val paging: Paging? = null,
)
