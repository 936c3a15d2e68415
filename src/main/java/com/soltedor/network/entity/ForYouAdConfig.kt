/*
 * Carries ad settings; lists default to null and every number to zero.
 */
package com.soltedor.network.entity

data class ForYouAdConfig(
    val country_level: List<Int>? = null,
    val user_group: List<Int>? = null,
    val video_interval: Int = 0,
    val number_native_ads: Int = 0,
    val countdown_native_ads: Int = 0
) {
}
