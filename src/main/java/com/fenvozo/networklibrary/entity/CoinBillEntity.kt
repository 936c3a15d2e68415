/*
 * Pairs a list of CoinBillItemEntity with Paging; neither has a default.
 */
package com.fenvozo.networklibrary.entity

data class CoinBillEntity(
    val list: List<CoinBillItemEntity>,
    val paging: Paging,
)
