/*
 * Carries the fields of a payment request; every field has a default, so it builds without
 * arguments.
 */
package com.soltedor.fenvozo.ui.web.bridge

data class GameSdkPaymentRequest(
    val open_id: String = "",
    val game_id: String = "",
    val channel: String = "",
    val server_id: String = "",
    val role_id: String = "",
    val cp_order_id: String = "",
    val product_id: String = "",
    val product_name: String = "",
    val amount: Long = 0L,
    val remark: String? = null
)
