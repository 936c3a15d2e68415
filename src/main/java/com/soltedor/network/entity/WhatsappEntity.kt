/*
 * Holds an optional link, empty by default, and a bonus integer.
 */
package com.soltedor.network.entity

data class WhatsappEntity(
    val link: String? = "",
    val bonus: Int = 0
)
