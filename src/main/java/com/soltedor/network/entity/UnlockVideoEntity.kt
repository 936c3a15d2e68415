/*
 * Carries coin and bonus integers, both zero when not supplied.
 */
package com.soltedor.network.entity

data class UnlockVideoEntity(
    val coin: Int = 0,
    val bonus: Int = 0,
)
