/*
 * Names an object by integer id and type; both default to zero.
 */
package com.soltedor.network.entity

data class LikeBodyEntity(
    val obj_id: Int = 0,
    val obj_type: Int = 0,
)
