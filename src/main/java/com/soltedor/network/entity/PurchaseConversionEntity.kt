/*
 * Carries a single integer status, which is zero when not supplied.
 */
package com.soltedor.network.entity

data class PurchaseConversionEntity(
    val status: Int = 0
)
