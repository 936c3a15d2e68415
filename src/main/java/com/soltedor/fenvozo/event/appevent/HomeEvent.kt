/*
 * Builds analytics report records for home-screen views and clicks and passes each one to
 * insertEvent, inherited from BaseAppEvent. Each public method fills a fresh AppReportParameter
 * through the private getEventParameter. It fixes an event id and the "home" scene, then maps its
 * own arguments onto the generic value, from and from_id slots. Some methods skip reporting on
 * sentinel input. Two methods keep boolean flags on this singleton, so their event is sent at most
 * once while the object lives. The methods share no other state and need no call order.
 */
package com.soltedor.fenvozo.event.appevent

import com.soltedor.fenvozo.room.entity.AppReportParameter

object HomeEvent : BaseAppEvent() {

    private const val SCENE_HOME = "home"

    /**
     * Starts from createBaseParameter's result and overwrites all ten listed fields. Any slot the
     * caller omits therefore becomes an empty string rather than keeping a value the base
     * parameter may have set.
     */
    private fun getEventParameter(
        eventId: String = "",
        scene: String = "",
        value1: String = "",
        value2: String = "",
        value3: String = "",
        from: String = "",
        from_id: String = "",
        value4: String = "",
        value5: String = "",
        value10: String = "",
    ): AppReportParameter {
        return AppReportParameter.createBaseParameter().apply {
            event_id = eventId
            this.scene = scene
            this.value1 = value1
            this.value2 = value2
            this.value3 = value3
            this.from = from
            this.from_id = from_id
            this.value4 = value4
            this.value5 = value5
            this.value10 = value10
        }
    }

    fun homeTabPageShow(
        contentId: Int,
        value2: String = "",
    ) {
        // A contentId of -1 means no content, so nothing is reported for it.
        if (contentId == -1) return
        // This is the only call in this object that passes a second argument, true, to
        // insertEvent.
        insertEvent(
            getEventParameter(
                eventId = "10041",
                scene = SCENE_HOME,
                value1 = contentId.toString(),
                value2 = value2
            ),
            true
        )
    }

    fun homeSearchPageClick(
        contentId: String,
        clickTarget: String,
        clickTargetType: String,
    ) {
        insertEvent(
            getEventParameter(
                eventId = "10101",
                scene = SCENE_HOME,
                value1 = contentId,
                value2 = clickTarget,
                value3 = clickTargetType
            )
        )
    }

    fun homeLoginPopupShow(contentId: String) {
        // "automatic" selects event 10054, and any other value, including an empty string, selects
        // 10055. The raw contentId is still sent in value1 in both cases.
        insertEvent(
            getEventParameter(
                eventId = if (contentId == "automatic") "10054" else "10055",
                scene = SCENE_HOME,
                value1 = contentId
            )
        )
    }

    /**
     * Lives on the singleton object and no method here clears it, so once it is set, later calls
     * send nothing.
     */
    private var isTrackedWhatsappIcon = false
    fun homeWhatsappIconPageShow() {
        //曝光仅记录第一次
        if (!isTrackedWhatsappIcon) {
            // The flag is set before insertEvent runs, so if that call fails the event is not
            // retried on the next call.
            isTrackedWhatsappIcon = true
            insertEvent(
                getEventParameter(
                    eventId = "10057",
                    scene = SCENE_HOME
                )
            )
        }
    }

    fun homeRewardsIconClick(
        contentId: String,
        clickTarget: String,
        clickTargetType: String,
    ) {
        insertEvent(
            getEventParameter(
                eventId = "10102",
                scene = SCENE_HOME,
                value1 = contentId,
                value2 = clickTarget,
                value3 = clickTargetType
            )
        )
    }

    fun homeBannerPageClick(
        contentId: String,
        clickTarget: String,
        clickTargetType: String,
        value4: String,
        value5: String,
    ) {
        insertEvent(
            getEventParameter(
                eventId = "10103",
                scene = SCENE_HOME,
                value1 = contentId,
                value2 = clickTarget,
                value3 = clickTargetType,
                value4 = value4,
                value5 = value5
            )
        )
    }

    fun homeFloorListPageClick(
        contentId: String,
        clickTarget: String,
        clickTargetType: String,
        value4: String
    ) {
        insertEvent(
            getEventParameter(
                eventId = "10106",
                scene = SCENE_HOME,
                value1 = contentId,
                value2 = clickTarget,
                value3 = clickTargetType,
                value4 = value4
            )
        )
    }

    fun homeFloorMorePageClick(
        contentId: String,
        clickTarget: String,
        clickTargetType: String,
    ) {
        insertEvent(
            getEventParameter(
                eventId = "10105",
                scene = SCENE_HOME,
                value1 = contentId,
                value2 = clickTarget,
                value3 = clickTargetType
            )
        )
    }

    fun homeFloorDramaPageClick(
        contentId: String,
        clickTarget: String,
        clickTargetType: String,
        value4: String,
        tagIndex: Int = -1,
    ) {
        // tagIndex is sent as one-based text, so 0 gives "1" and 4 gives "5". The default -1, or
        // any negative value, leaves value10 empty.
        insertEvent(
            getEventParameter(
                eventId = "10104",
                scene = SCENE_HOME,
                value1 = contentId,
                value2 = clickTarget,
                value3 = clickTargetType,
                value4 = value4,
                value10 = if (tagIndex >= 0) (tagIndex + 1).toString() else ""
            )
        )
    }

    fun homeDramaPageShow(
        floorId: String,
        dramaId: String,
        position: Int,
        tagIndex: Int = -1
    ) {
        // position is sent one-based in value2, so position 0 becomes "1". from is fixed to
        // "floor" with floorId as from_id, and tagIndex follows the same rule as in
        // homeFloorDramaPageClick.
        insertEvent(
            getEventParameter(
                eventId = "10042",
                scene = SCENE_HOME,
                value1 = dramaId,
                value2 = (position + 1).toString(),
                from = "floor",
                from_id = floorId,
                value10 = if (tagIndex >= 0) (tagIndex + 1).toString() else "",
            )
        )
    }

    fun homeBannerPageShow(
        bannerId: String,
        navId: String,
        position: Int,
        floorId: Int = 0
    ) {
        // value5 carries floorId only when it is positive, so the default 0 or a negative id sends
        // an empty string. position is sent one-based as in homeDramaPageShow, and from is fixed
        // to "tab_home" with navId as from_id.
        insertEvent(
            getEventParameter(
                eventId = "10043",
                scene = SCENE_HOME,
                value1 = bannerId,
                value2 = (position + 1).toString(),
                from = "tab_home",
                from_id = navId,
                value5 = if (floorId > 0) floorId.toString() else ""
            )
        )
    }

    fun homeFloorListPageShow(
        navId: String,
        floorId: String
    ) {
        // floorId goes in value1 and navId in from_id, with from fixed to "tab_home", the same
        // source label the banner view uses.
        insertEvent(
            getEventParameter(
                eventId = "10044",
                scene = SCENE_HOME,
                value1 = floorId,
                from = "tab_home",
                from_id = navId
            )
        )
    }

    private var isTrackedRecentlyView = false
    fun homeRecentlyViewedPageShow(
        contentId: String,
    ) {
        // This is the same once-only gate as the WhatsApp icon view, but with its own flag. Only
        // the contentId passed on the first call is ever reported, and later calls with other ids
        // send nothing.
        if (!isTrackedRecentlyView) {
            isTrackedRecentlyView = true
            insertEvent(
                getEventParameter(
                    eventId = "10056",
                    scene = SCENE_HOME,
                    value1 = contentId
                )
            )
        }
    }

    fun homeRecentlyCloseClick(
        value1: String,
    ) {
        // Event 10468 forwards only value1. Unlike the other click events here, it sends no click
        // target or target type.
        insertEvent(
            getEventParameter(
                eventId = "10468",
                scene = SCENE_HOME,
                value1 = value1
            )
        )
    }

    fun homeRecentlyViewedPageClick(
        clickTarget: String,
        clickTargetType: String,
    ) {
        // value1 is left empty, and only the clicked target and its type are sent in value2 and
        // value3.
        insertEvent(
            getEventParameter(
                eventId = "10107",
                scene = SCENE_HOME,
                value2 = clickTarget,
                value3 = clickTargetType
            )
        )
    }
}
