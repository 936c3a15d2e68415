/*
 * Carries a Boolean ret and an Int type, defaulting to false and zero.
 */
package com.soltedor.network.entity

data class Skip2GoogleShopEntity(
    val ret: Boolean = false,
    val type: Int = 0
)
