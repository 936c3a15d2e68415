/*
 * Holds an alert switch and a recommended star count, both required.
 */
package com.fenvozo.networklibrary.entity

class RatingEntity (
    /*
     * 是否弹窗 0:不弹，1:弹
     */
    val is_alert: Int,

    /**
     * 推荐星数
     **/
    val positive_vote_star: Int
)
