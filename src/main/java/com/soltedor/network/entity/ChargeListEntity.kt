/*
 * Holds a nullable ChargeItemEntity list and three single items; only top_info is a var, so it can
 * be reassigned after construction.
 */
package com.soltedor.network.entity

data class ChargeListEntity(
    val list: MutableList<ChargeItemEntity>? = null,
    val can_join_activity: Int = 0,
    val expire_at: Long = 0,
    val info: ChargeItemEntity? = null,
    val vip_info: ChargeItemEntity? = null,
    var top_info: ChargeItemEntity? = null,
    val promotion_type: Int = 0,
    val banner_image_url: String? = ""
)
