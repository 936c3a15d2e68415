/*
 * Groups Row entries under one date string; both values are required.
 */
package com.fenvozo.networklibrary.entity

import com.soltedor.network.entity.Row

data class CoinBillItemEntity(
    val date: String,
    val rows: List<Row>

)
