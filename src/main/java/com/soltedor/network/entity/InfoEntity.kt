/*
 * Holds a user record; is_follower is mutable and defaults to 1, while both ids default to 0.
 */
package com.soltedor.network.entity

data class InfoEntity(
    val uid: Int = 0,
    val creator_id:Int = 0,
    var is_follower:Int =1,
    val avatar: String? = "",
    val nickname: String? = "",
)
