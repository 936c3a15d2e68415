/*
 * Holds a refreshed URL and its expiry in milliseconds, zero by default.
 */
package com.soltedor.network.entity

data class RefreshCDNUrlEntity(
    val url: String? = "",
    val expireInMS: Long = 0,
)
