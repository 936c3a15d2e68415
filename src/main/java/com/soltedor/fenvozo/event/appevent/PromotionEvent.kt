/*
 * Records analytics events for H5 pop-ups and promotion pages, passing each AppReportParameter to
 * insertEvent from BaseAppEvent. Unlike the profile events, the event id and usually the scene
 * come from the caller, so one method can record many different events. Most methods go through
 * the private getEventParameter. h5PromotionExpose instead fills all twenty value slots itself and
 * derives insertEvent's second argument from a string flag.
 */
package com.soltedor.fenvozo.event.appevent

import com.soltedor.fenvozo.room.entity.AppReportParameter

object PromotionEvent : BaseAppEvent() {

    /**
     * activityType is written to value4 and activityId to value5. No InfoData fields are set here,
     * so hit_id, group_id and the config fields keep whatever createBaseParameter gave them. Any
     * named argument that is omitted overwrites its slot with an empty string.
     */
    private fun getEventParameter(
        eventId: String = "",
        scene: String = "",
        contentId: String = "",
        clickTarget: String = "",
        clickTargetType: String = "",
        from: String = "",
        fromId: String = "",
        activityType: String = "",
        activityId: String = "",
    ): AppReportParameter {
        val param = AppReportParameter.createBaseParameter()
        param.event_id = eventId
        param.scene = scene
        param.value1 = contentId
        param.value2 = clickTarget
        param.value3 = clickTargetType
        param.value4 = activityType
        param.value5 = activityId
        param.from = from
        param.from_id = fromId
        return param
    }

    fun h5PopClick(
        eventId: String,
        scene: String,
        contentId: String,
    ) {
        val param = getEventParameter(
            eventId = eventId,
            scene = scene,
            contentId = contentId,
        )
        insertEvent(param)
    }

    fun h5PopShow(
        eventId: String,
        scene: Int,
        contentId: String,
    ) {
        val param = getEventParameter(
            eventId = eventId,
            scene = when (scene) {
                2 -> "for_you"
                1 -> "player"
                else -> "home"
            },
            contentId = contentId,
        )
        insertEvent(param)
    }

    fun h5PromotionExpose(
        eventId: String?,
        scene: String?,
        from: String?,
        fromId: String?,
        value1: String?,
        value2: String?,
        value3: String?,
        value4: String?,
        value5: String?,
        value6: String?,
        value7: String?,
        value8: String?,
        value9: String?,
        value10: String?,
        value11: String?,
        value12: String?,
        value13: String?,
        value14: String?,
        value15: String?,
        value16: String?,
        value17: String?,
        value18: String?,
        value19: String?,
        value20: String?,
        isRealTime: String? = "0"
    ) {
        // Nothing is recorded when eventId is null or empty. After this check eventId is
        // smart-cast to a non-null String for the assignment below.
        if (eventId.isNullOrEmpty()) return

        val param = AppReportParameter.createBaseParameter().apply {
            this.event_id = eventId
            // Each null argument is stored as an empty string, so even a sparse call writes every
            // one of the twenty value slots.
            this.scene = scene ?: ""
            this.from = from ?: ""
            this.from_id = fromId ?: ""
            this.value1 = value1 ?: ""
            this.value2 = value2 ?: ""
            this.value3 = value3 ?: ""
            this.value4 = value4 ?: ""
            this.value5 = value5 ?: ""
            this.value6 = value6 ?: ""
            this.value7 = value7 ?: ""
            this.value8 = value8 ?: ""
            this.value9 = value9 ?: ""
            this.value10 = value10 ?: ""
            this.value11 = value11 ?: ""
            this.value12 = value12 ?: ""
            this.value13 = value13 ?: ""
            this.value14 = value14 ?: ""
            this.value15 = value15 ?: ""
            this.value16 = value16 ?: ""
            this.value17 = value17 ?: ""
            this.value18 = value18 ?: ""
            this.value19 = value19 ?: ""
            this.value20 = value20 ?: ""
        }

        // Only the exact text "1" yields true. The default "0", null, or any other text such as
        // "true" or " 1" yield false.
        insertEvent(param, isRealTime == "1")
    }

    fun h5PromotionPageClick(
        eventId: String,
        scene: String,
        from: String,
        fromId: String,
        clickTarget: String,
        clickTargetType: String,
        activityType: String,
        activityId: String,
    ) {
        // No contentId is passed, so value1 is written as an empty string. activityType and
        // activityId fill value4 and value5.
        val param = getEventParameter(
            eventId = eventId,
            scene = scene,
            clickTarget = clickTarget,
            clickTargetType = clickTargetType,
            from = from,
            fromId = fromId,
            activityType = activityType,
            activityId = activityId
        )
        insertEvent(param)
    }

    fun h5PromotionPageShow(
        eventId: String,
        scene: String,
        from: String,
        fromId: String,
        activityType: String,
        activityId: String,
    ) {
        val param = getEventParameter(
            eventId = eventId,
            scene = scene,
            from = from,
            fromId = fromId,
            activityType = activityType,
            activityId = activityId
        )
        insertEvent(param)
    }

    fun h5PromotionPaySuccess(
        eventId: String,
        scene: String,
        contentId: String,
        from: String,
        fromId: String,
        activityType: String,
        activityId: String,
    ) {
        val param = getEventParameter(
            eventId = eventId,
            scene = scene,
            contentId = contentId,
            from = from,
            fromId = fromId,
            activityType = activityType,
            activityId = activityId
        )
        // In this object, this is the only method that always passes true to insertEvent.
        // h5PromotionExpose does so only when isRealTime is "1".
        insertEvent(param, true)
    }

}
