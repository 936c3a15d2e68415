/*
 * Holds a user's home page profile. Every field has a default, so it can be built without
 * arguments.
 */
package com.soltedor.network.entity

data class HomePageInfoEntity(
    val creator_id: Int = 0,
    val uid: Int = 0,
    val nickname: String? = "",
    val avatar: String? = "",
    val desc: String? = "",
    val stats: DataStats? = null,
    val is_follower: Int = 0,
    val mcn_type: Int = 0,
    val mcn_info: McnInfo? = null,
)
