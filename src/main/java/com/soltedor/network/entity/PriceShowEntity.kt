/*
 * Integer values for each platform, iOS and Android, both defaulting to zero.
 */
package com.soltedor.network.entity

data class PriceShowEntity(
    val ios: Int = 0,
    val android: Int = 0
)
