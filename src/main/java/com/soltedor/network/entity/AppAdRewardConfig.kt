/*
 * Carries one ad-reward setting, an is_pop_up integer that defaults to 0.
 */
package com.soltedor.network.entity

data class AppAdRewardConfig(
    val is_pop_up: Int = 0,
)
