/*
 * Groups nullable MidInsertConfigsItem entries with an ad id and video duration.
 */
package com.soltedor.network.entity

data class MidInsertConfigs(
    val video_duration: Int = 0,
    val ad_id: Int = 0,
    val config: List<MidInsertConfigsItem>? = null
)
