/*
 * Carries an event name, recipient and optional SSEData payload; timestamp defaults to 0.
 */
package com.soltedor.network.entity

data class SSEEVentData(
    val data : SSEData? = null,
    val event : String? = "",
    val timestamp : Long = 0L,
    val to_user : String? = ""
)
