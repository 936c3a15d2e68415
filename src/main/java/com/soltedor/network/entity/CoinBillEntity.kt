/*
 * Coin bill page: a list of CoinBillItemEntity groups plus Paging.
 */
package com.soltedor.network.entity

data class CoinBillEntity(
    val list: List<CoinBillItemEntity>,
    val paging: Paging
)
