/*
 * Holds a payment value, a free ratio kept as text, and a free coin count.
 */
package com.soltedor.network.entity

data class ThirdPartyPay(
    val payment: Int = 0,
    val free_ratio: String? = "",
    val free_coin: Int = 0,
)
