/*
 * Lists the actions the For You screen can dispatch, each a data class holding the arguments of
 * one operation. This gives value equality and exhaustive when checks over the sealed type.
 */
package com.soltedor.fenvozo.ui.foryou.action

sealed class ForYouViewIntent {

    /**
     * Only cursor and navId are required; omitted arguments default to true, 0 and an empty
     * direction.
     */
    data class GetList(
        val cursor: String,
        val navId: Int,
        val isNotFirstRequest: Boolean = true,
        val productId: Int = 0,
        val direction: String = ""
    ) : ForYouViewIntent()

    data class Collect(
        val videoType: Int,
        val objId: Int,
        val isCollect: Boolean
    ) : ForYouViewIntent()

    data class Like(
        val videoType: Int,
        val objId: Int,
        val isLike: Boolean
    ) : ForYouViewIntent()

    data class FollowAuthor(
        val followUid: Int,
        val videoType: Int,
        val objId: Int,
        val isFollow: Boolean
    ) : ForYouViewIntent()

    data class ReportPlayDuration(
        val seriesId: Int,
        val objType: Int = 1,
    ) : ForYouViewIntent()

    data class GetSeriesShareInfo(
        val seriesId: Int,//剧集id
        val isAutoShow: Boolean,//是否自动展示分享页面
        val objType: Int = 1,
        val subType: Int = 1,
    ) : ForYouViewIntent()
}
