/*
 * Holds the play source for screens and turns clicks and element views into AppReportParameter
 * reports. Its three source properties keep no state of their own: every read and write goes to
 * PlaySource, so writing fromScene here also clears from and fromId there. trackClick fills a base
 * report and hands it at once to insertEvent. buildElementEvent only fills a report and leaves the
 * sending to the caller.
 */
package com.soltedor.fenvozo.event.appevent

import com.soltedor.base.entity.InfoData
import com.soltedor.fenvozo.room.entity.AppReportParameter

/**
 * Play source and click reports for screens that open the player. The source fields are those of
 * PlaySource (the m-prefixed names are the same fields).
 */
object AppEventContext : BaseAppEvent() {
    var fromScene: String
        get() = PlaySource.fromScene
        set(value) {
            PlaySource.fromScene = value
        }

    var from: String
        get() = PlaySource.from
        set(value) {
            PlaySource.from = value
        }

    var fromId: String
        get() = PlaySource.fromId
        set(value) {
            PlaySource.fromId = value
        }

    /**
     * Delegating to a property reference adds no backing field, so writing mFrom runs the from
     * setter and pushes the whole source to VodPlayerEvent again.
     */
    var mFromScene: String by this::fromScene
    var mFrom: String by this::from
    var mFromId: String by this::fromId

    val eventTracker: AppEventContext get() = this

    /**
     * Click on an element: contentId is what it belongs to (usually the series), clickTarget and
     * clickTargetType name the element.
     */
    fun trackClick(eventId: String, contentId: String, clickTarget: String, clickTargetType: String) {
        insertEvent(
            AppReportParameter.createBaseParameter().apply {
                event_id = eventId
                // scene is read when the click happens, so it carries whatever scene was last
                // written to PlaySource.
                scene = fromScene
                value1 = contentId
                value2 = clickTarget
                value3 = clickTargetType
            }
        )
    }

    /**
     * Builds (does not send) an element event for a series; see AppEventSender.
     */
    fun buildElementEvent(eventId: String, seriesId: Int, infoData: InfoData?): AppReportParameter {
        return AppReportParameter.createBaseParameter().apply {
            event_id = eventId
            scene = fromScene
            value1 = seriesId.toString()
            // With no infoData the three numeric ids become 0, matching the NOT NULL integer
            // columns of the report table, while hit_type and config_version stay null.
            hit_id = infoData?.hit_id ?: 0
            group_id = infoData?.group_id ?: 0
            hit_type = infoData?.hit_type
            config_id = infoData?.config_id ?: 0
            config_version = infoData?.config_version
        }
    }

    /**
     * Tap on a floor's "more" button on the home page.
     */
    fun trackFloorClick(floorId: String) {
        HomeEvent.homeFloorMorePageClick(floorId, "more", "button")
    }
}
