/*
 * Pairs an integer play value with a nullable type string, both defaulted.
 */
package com.soltedor.network.entity

data class MidInsertAdConfig(
    val play: Int = 0,
    val type: String? = ""
)
