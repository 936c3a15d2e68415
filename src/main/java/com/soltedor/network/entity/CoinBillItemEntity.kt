/*
 * One date's group of bill entries: the date string and its rows.
 */
package com.soltedor.network.entity

data class CoinBillItemEntity(
    val date: String,
    val rows: List<Row>
)
