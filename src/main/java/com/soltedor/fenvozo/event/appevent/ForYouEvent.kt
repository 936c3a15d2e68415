/*
 * Builds report records for the for-you and feed screens. Each public method fills an
 * AppReportParameter from createBaseParameter with a fixed or caller-given event id and positional
 * values, then hands it to insertEvent. Most methods go through getEventParameter, which maps
 * named arguments onto value1 to value3, from and from_id. playerDuration fills the fields itself
 * because it needs value4 to value6.
 */
package com.soltedor.fenvozo.event.appevent

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.room.entity.AppReportParameter

/**
 * insertEvent comes from BaseAppEvent. feedPageShow picks "10336" when navId equals R.id.tabFollow
 * and "10335" for any other id.
 */
object ForYouEvent : BaseAppEvent() {

    /**
     * Each String argument defaults to EKV.NULL and videoType defaults to 1, so an unnamed field
     * becomes empty text and video_type becomes "1". contentId, clickTarget and clickTargetType
     * land in value1, value2 and value3.
     */
    private fun getEventParameter(
        eventId: String = EKV.NULL,
        scene: String = EKV.NULL,
        contentId: String = EKV.NULL,
        clickTarget: String = EKV.NULL,
        clickTargetType: String = EKV.NULL,
        from: String = EKV.NULL,
        fromId: String = EKV.NULL,
        videoType: Int = 1,
    ): AppReportParameter {
        val parameter = AppReportParameter.createBaseParameter()
        parameter.event_id = eventId
        parameter.scene = scene
        parameter.value1 = contentId
        parameter.value2 = clickTarget
        parameter.value3 = clickTargetType
        parameter.from = from
        parameter.from_id = fromId
        parameter.video_type = videoType.toString()
        return parameter
    }

    /**
     * ForYou Tab 底部消息提示
     */
    fun bottomInfoEventShow() = insertEvent(getEventParameter(eventId = "10330"))

    /**
     * Feed流页面展示
     */
    fun feedPageShow(navId: Int) =
        insertEvent(getEventParameter(eventId = if (navId == R.id.tabFollow) "10336" else "10335"))

    /**
     * Following推荐已关注-关注按钮点击
     */
    fun followEventClick(value1: Int, value2: Int, from: String) = insertEvent(
        getEventParameter(eventId = "10331", contentId = value1.toString(), clickTarget = value2.toString(), from = from)
    )


    /**
     * 首页作品或剧集(播放/库)
     */
    fun forYouPageClick(
        eventId: String,
        contentId: String,
        clickTarget: String,
        clickTargetType: String,
        videoType: Int,
        from : String,
    ) =
        insertEvent(getEventParameter(
            eventId = eventId,
            scene = EKV.FOR_YOU,
            contentId = contentId,
            clickTarget = clickTarget,
            clickTargetType = clickTargetType,
            from = from,
            videoType = videoType
        ))

    /**
     * 首页作品或剧集-进入播放页面
     */
    fun forYouPlayerShow(
        contentId: String,
        value2: Int,
        videoType: Int
    ) =
        insertEvent(getEventParameter(
            eventId = "10060",
            scene = EKV.FOR_YOU,
            contentId = contentId,
            clickTarget = value2.toString(),
            videoType = videoType
        ))

    /**
     * 播放时长
     */
    fun playerDuration(
        seriesId: Int,
        episodeId: Int,
        sessionId: String,
        duration: String,
        actTpe: Int,
        videoDuration: String,
        videoType: Int
    ) {
        // Built directly so that value4 to value6 can be set. Scene, from and from_id are not
        // assigned here and keep what createBaseParameter set.
        val parameter = AppReportParameter.createBaseParameter()
        parameter.event_id = "10035"
        parameter.value1 = seriesId.toString()
        parameter.value2 = episodeId.toString()
        parameter.value3 = sessionId
        parameter.value4 = duration
        parameter.value5 = actTpe.toString()
        parameter.value6 = videoDuration
        parameter.video_type = videoType.toString()
        insertEvent(parameter)
    }

}
