/*
 * Holds notification switch settings as integer flags, one per notice category.
 */
package com.soltedor.network.entity

/**
 * Every flag defaults to 0 when it is omitted.
 */
data class NoticeStatusEntity(
    val all_notice_status: Int = 0, //消息开关
    val sign_notice_status: Int = 0, //签到开关
    val recommend_notice_status: Int = 0, //推荐开关
    val activity_notice_status: Int = 0, //活动开关
    val like_notice_status: Int = 0,
    val comment_notice_status: Int = 0,
    val publish_work_notice_status: Int = 0, //发布作品开关
)
