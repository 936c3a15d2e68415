/*
 * Records reader-screen analytics events. Each public method builds an AppReportParameter through
 * getEventParameter, filling in a fixed event id, a scene and the caller's content and source ids,
 * then hands it to insertEvent from BaseAppEvent. The unlock-layout show event is gated by a flag,
 * so it is recorded once until resetTrackedUnlockLayoutShow clears it, and callers must call that
 * reset before the next report can go out. storyRechargeSuccess is the only method here that
 * passes true as insertEvent's second argument.
 */
package com.soltedor.fenvozo.event.appevent

import com.soltedor.fenvozo.room.entity.AppReportParameter

object ReaderEvent : BaseAppEvent() {

    /**
     * Set by the first storyUnlockLayoutShow and cleared only by resetTrackedUnlockLayoutShow.
     */
    private var isTrackedUnlockLayoutShow = false

    /**
     * Starts from createBaseParameter and overwrites all seven fields. Any argument left out
     * becomes an empty string, so storyContentShow, for example, sends empty value2 and value3.
     */
    private fun getEventParameter(
        event_id: String = "",
        scene: String = "",
        value1: String = "",
        value2: String = "",
        value3: String = "",
        from: String = "",
        from_id: String = ""
    ): AppReportParameter {
        return AppReportParameter.createBaseParameter().apply {
            this.event_id = event_id
            this.scene = scene
            this.value1 = value1
            this.value2 = value2
            this.value3 = value3
            this.from = from
            this.from_id = from_id
        }
    }

    /**
     * Lets the next storyUnlockLayoutShow call record an event again.
     */
    fun resetTrackedUnlockLayoutShow() {
        isTrackedUnlockLayoutShow = false
    }

    fun storyContentShow(contentId: String, from: String, fromId: String) {
        insertEvent(
            getEventParameter(
                event_id = "10202", scene = "reader",
                value1 = contentId, from = from, from_id = fromId
            )
        )
    }

    /**
     * Same fields as the dialog show event, plus the clicked target in value2 and its type in
     * value3.
     */
    fun storyRechargeDialogClick(contentId: String, from: String, fromId: String, clickTarget: String, clickTargetType: String) {
        insertEvent(
            getEventParameter(
                event_id = "10206", scene = "reader",
                value1 = contentId, from = from, from_id = fromId, value2 = clickTarget, value3 = clickTargetType
            )
        )
    }

    fun storyRechargeDialogShow(contentId: String, from: String, fromId: String) {
        insertEvent(
            getEventParameter(
                event_id = "10205", scene = "reader",
                value1 = contentId, from = from, from_id = fromId
            )
        )
    }

    /**
     * Carries the same fields as the dialog click, but passes true to insertEvent, unlike the
     * other reader events.
     */
    fun storyRechargeSuccess(contentId: String, from: String, fromId: String, clickTarget: String, clickTargetType: String) {
        insertEvent(
            getEventParameter(
                event_id = "10207", scene = "reader",
                value1 = contentId, from = from, from_id = fromId, value2 = clickTarget, value3 = clickTargetType
            ),
            true
        )
    }

    /**
     * Uses scene "home" rather than "reader" and sends no from or from_id, so those fields stay
     * empty.
     */
    fun storyTabPageItemClick(contentId: String) {
        insertEvent(
            getEventParameter(
                event_id = "10201", scene = "home",
                value1 = contentId
            )
        )
    }

    fun storyUnlockClick(contentId: String, from: String, fromId: String) {
        insertEvent(
            getEventParameter(
                event_id = "10204", scene = "reader",
                value1 = contentId, from = from, from_id = fromId
            )
        )
    }

    /**
     * The flag is set before the insert. A second call records nothing, even with a different
     * contentId, until resetTrackedUnlockLayoutShow runs.
     */
    fun storyUnlockLayoutShow(contentId: String, from: String, fromId: String) {
        if (!isTrackedUnlockLayoutShow) {
            isTrackedUnlockLayoutShow = true
            insertEvent(
                getEventParameter(
                    event_id = "10203", scene = "reader",
                    value1 = contentId, from = from, from_id = fromId
                )
            )
        }
    }

}
