/*
 * Holds one recommended creator's display fields and a mutable selection flag.
 */
package com.soltedor.network.entity

data class CreatorRecommendItem(
    val uid: Int = 0,
    val nickname: String? = "",
    val avatar: String? = "",
    val cover: String? = "",
    var isSelect: Boolean = false
)
