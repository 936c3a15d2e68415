/*
 * Models one episode of a series with its playback, like and collect state. Equality and hashing
 * use only series_id and section_id, so two instances with different like counts or play flags
 * still compare equal. section_num and video_duration sit outside the constructor, so the
 * generated copy and toString leave them out.
 */
package com.soltedor.network.entity

import java.util.Objects

data class PromotionEntity (
    /*
     * 剧集id
     */
    val series_id: Int = 0,

    /*
     * 剧集名称
     */
    val series_name: String = "",

    /*
     * 剧集封面
     */
    val series_cover: String ="",

    /*
     * 剧集封面
     */
    val cover: String ="",

    val section_id: Int = 0,

    /*
     * 剧集第几集
     */
    val series_no: Int = 0,

    /*
     * 视频地址
     */
    val video_url: String = "",

    /*
     * 视频类型
     */
    val video_type: Int = 0,

    /*
     * 是否点赞 0：否， 1：是
     */
    var is_like: Int = 0,

    /*
     * 是否收藏 0：否， 1：是
     */
    var is_collect: Int = 0,

    /*
     * 点赞数量
     */
    var like_num: Int = 0,

    /*
     * 点赞数量
     */
    var like_num_str: String = "",

    /*
     * 收藏数量
     */
    var collect_num: Int = 0,

    /*
     * 收藏数量
     */
    var collect_num_str: String = "",

    /*
     * 进度
     */
    val progress: String = "",

    /*
     * 标识
     */
    var UUID: String = "",

    /*
     * 状态描述
     */
    var description: String = "",

    /*
     * 最末端页面标识
     */
    var whichPage: Int = 0,

    /*
     * 是否第一集
     */
    var is_first: Int = 0,

    /*
     * 是否开始播放
     */
    var isStartPlay: Boolean = false
) {
    /*
     * 剧集总集数
     */
    var section_num: Int = 0

    /*
     * 视频时长
     */
    var video_duration: Long = 0L

    /**
     * Hashes the same two fields that equals compares, which keeps hash-based sets and maps
     * consistent; mutable fields such as is_like can change without moving an entry.
     */
    override fun hashCode(): Int {
        return Objects.hash(series_id, section_id)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so a subclass instance never equals a base one.
        if (other == null || javaClass != other.javaClass) return false
        val that = other as PromotionEntity
        return Objects.equals(series_id, that.series_id) &&
                Objects.equals(section_id, that.section_id)
    }
}
