/*
 * Serializable holder of like, follow and collect flags, each starting at zero.
 */
package com.soltedor.network.entity

import java.io.Serializable

class UserActionsItem : Serializable {
    // 是否点赞
    var is_like: Int = 0

    // 是否关注
    var is_following_author: Int = 0

    // 是否收藏
    var is_collect: Int = 0
}
