/*
 * Carries one string field with a default; as a plain class it gets no generated equals, copy or
 * toString.
 */
package com.soltedor.network.entity

class LikeResultEntity(
    val like_num_str: String = "",
)
