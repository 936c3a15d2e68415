/*
 * Carries a comment-list payload: paging, comment lists, one optional detail comment and counters.
 */
package com.soltedor.network.entity

/**
 * Every property defaults to null or zero; only list and cache_list are var, so they can be
 * reassigned.
 */
data class CommentEntity(
    val paging: PagingEntity? = null,
    var list: List<CommentItemEntity>? = null,
    val actor_comment: List<CommentItemEntity>? = null,//偶像回复
    val total_comment_num: Int = 0, //评论总数
    val cut_time: Long = 0L,
    val detail: CommentItemEntity? = null,
    val watched_video_nums: Int = 0, //观看剧集数
    val open_comment: Int = 0,  //是否开放评论功能
    var cache_list: List<CommentItemEntity>?=null
)
