/*
 * Holds a list of BonusHistory entries and a Paging value, both nullable.
 */
package com.soltedor.network.entity

data class BonusHistoryListEntity(
    var list: List<BonusHistory>? = null,
    val paging: Paging? = null
)
