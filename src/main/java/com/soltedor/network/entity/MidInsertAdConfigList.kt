/*
 * Groups a nullable list of MidInsertAdConfig entries under one ad id.
 */
package com.soltedor.network.entity

data class MidInsertAdConfigList(
    val ad_id: Int = 0,
    val config: List<MidInsertAdConfig>? = null,
)
