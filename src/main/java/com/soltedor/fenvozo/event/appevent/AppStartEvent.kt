/*
 * Reports an app-start event. A private builder takes a base report parameter and fills in the
 * event id, scene, content, click and source fields. The one public method sends the result
 * through the real-time path of the base class.
 */
package com.soltedor.fenvozo.event.appevent

import com.soltedor.fenvozo.room.entity.AppReportParameter

object AppStartEvent : BaseAppEvent() {

    private fun getEventParameter(
        eventId: String = "",
        scene: String = "",
        contentId: String = "",
        clickTarget: String = "",
        clickTargetType: String = "",
        from: String = "",
        fromId: String = ""
    ): AppReportParameter {
        // Each argument defaults to an empty string, so any field the caller leaves out is written
        // as "" over whatever the base parameter held.
        val appReportParameter = AppReportParameter.createBaseParameter()
        appReportParameter.apply {
            this.event_id = eventId
            this.scene = scene
            this.value1 = contentId
            this.value2 = clickTarget
            this.value3 = clickTargetType
            this.from = from
            this.from_id = fromId
        }
        return appReportParameter
    }

    fun appChannelSourceReport(contentId: String) {
        val parameter = getEventParameter(
            eventId = "10040",
            contentId = contentId
        )
        // Passing true routes this event to TrackManager.realTimeReport instead of
        // TrackManager.track.
        insertEvent(parameter, true)
    }

}
