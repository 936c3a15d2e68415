package com.fenvozo.networklibrary.entity

/**
 * One group per date string; rows holds the entries under that date.
 */
data class CoinBillItemEntity(
    val date: String,
    val rows: List<Row>

)
