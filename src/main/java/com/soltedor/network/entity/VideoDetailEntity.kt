/*
 * Bundles detail, items, ranges, play info and tags, each defaulting to an empty value.
 */
package com.soltedor.network.entity

data class VideoDetailEntity(
    var detail: VideoDetailInfo = VideoDetailInfo(),
    var list: MutableList<VideoItem> = arrayListOf(),
    val range_list: MutableList<Range> = arrayListOf(),
    val play_info: PlayInfo = PlayInfo(),
    val tag: MutableList<Tag> = arrayListOf(),
)
