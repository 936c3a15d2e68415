package com.soltedor.network.entity

/**
 * Snake-case names match the serialized keys directly.
 */
class RatingEntity(
    val is_alert: Int,              // 0 不打开App打分 1 打开App内打分
    val positive_vote_star: Int     //好评的星级
)
