/*
 * Pairs an order id with its payment URL; both fields have defaults when omitted.
 */
package com.soltedor.network.entity

data class OrderEntity(
    val order_id: Long = 0,
    val payment_url: String? = ""
)
