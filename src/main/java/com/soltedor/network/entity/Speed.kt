/*
 * Pairs a speed value, 1.0 by default, with a mutable selection flag.
 */
package com.soltedor.network.entity

data class Speed(
    val speed: Float = 1.0f,
    var isSelect: Boolean = false
)
