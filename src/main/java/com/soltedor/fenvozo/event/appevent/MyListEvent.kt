/*
 * Builds analytics report records for the "mylist" screen, covering its tab views, login prompts,
 * list clicks and game entries, and passes each one to insertEvent, inherited from BaseAppEvent.
 * Each public method fills a fresh AppReportParameter through the private getEventParameter, with
 * a fixed event id and the "mylist" scene. One boolean flag on this singleton limits the login
 * floating view to a single report. The two game events are dropped when their value2 is empty.
 * Nothing else is shared, and calls may come in any order.
 */
package com.soltedor.fenvozo.event.appevent

import com.soltedor.fenvozo.room.entity.AppReportParameter

object MyListEvent : BaseAppEvent() {

    /**
     * Overwrites all ten listed fields on the base parameter, so omitted ones become empty
     * strings. Unlike the HomeEvent version, this one sets value6 but has no value10.
     */
    private fun getEventParameter(
        eventId: String = "",
        scene: String = "",
        value1: String = "",
        value2: String = "",
        value3: String = "",
        value4: String = "",
        from: String = "",
        from_id: String = "",
        value5: String = "",
        value6: String = "",
    ): AppReportParameter {
        return AppReportParameter.createBaseParameter().apply {
            event_id = eventId
            this.scene = scene
            this.value1 = value1
            this.value2 = value2
            this.value3 = value3
            this.value4 = value4
            this.value5 = value5
            this.value6 = value6
            this.from = from
            this.from_id = from_id
        }
    }

    fun myListTabLikePageShow() {
        // The three tab view events are the only calls here that pass true as insertEvent's second
        // argument. All other methods use the one-argument form.
        insertEvent(
            getEventParameter(
                eventId = "10338",
                scene = "mylist"
            ),
            true
        )
    }

    fun myListTabPlayListPageShow() {
        insertEvent(
            getEventParameter(
                eventId = "10074",
                scene = "mylist"
            ),
            true
        )
    }

    fun myListTabFollowPageShow() {
        insertEvent(
            getEventParameter(
                eventId = "10073",
                scene = "mylist"
            ),
            true
        )
    }

    /**
     * Kept on the singleton object and never cleared here. It is set before insertEvent, so a
     * failed insert is not retried on a later call.
     */
    private var isTrackLoginFloating = false
    fun myListLoginFloatingPageShow() {
        //曝光仅记录第一次
        if (!isTrackLoginFloating) {
            isTrackLoginFloating = true
            insertEvent(
                getEventParameter(
                    eventId = "10075",
                    scene = "mylist"
                )
            )
        }
    }

    fun myListMayLikeShow(contentId: String, from: String) {
        // contentId goes in value1, and the caller's from string is passed through unchanged.
        insertEvent(
            getEventParameter(
                eventId = "10076",
                scene = "mylist",
                value1 = contentId,
                from = from
            )
        )
    }

    fun myListBannerPageShow(contentId: String) {
        insertEvent(
            getEventParameter(
                eventId = "10077",
                scene = "mylist",
                value1 = contentId
            )
        )
    }

    /**
     * Login guide clicks carry only the click target and its type, with value1 left empty.
     */
    fun myListLoginGuideFloatingClick(clickTarget: String, clickTargetType: String) {
        insertEvent(
            getEventParameter(
                eventId = "10135",
                scene = "mylist",
                value2 = clickTarget,
                value3 = clickTargetType
            )
        )
    }

    fun myListFollowListClick(clickTarget: String, clickTargetType: String) {
        insertEvent(
            getEventParameter(
                eventId = "10129",
                scene = "mylist",
                value2 = clickTarget,
                value3 = clickTargetType
            )
        )
    }

    fun myListFollowListShareClick(clickTarget: String, clickTargetType: String) {
        insertEvent(
            getEventParameter(
                eventId = "10131",
                scene = "mylist",
                value2 = clickTarget,
                value3 = clickTargetType
            )
        )
    }

    fun myListFollowListRecommendClick(clickTarget: String, clickTargetType: String, from: String) {
        // Sends the same fields as the plain follow list click, plus the caller's from value.
        insertEvent(
            getEventParameter(
                eventId = "10133",
                scene = "mylist",
                value2 = clickTarget,
                value3 = clickTargetType,
                from = from
            )
        )
    }

    fun myListPlayListClick(clickTarget: String, clickTargetType: String) {
        insertEvent(
            getEventParameter(
                eventId = "10130",
                scene = "mylist",
                value2 = clickTarget,
                value3 = clickTargetType
            )
        )
    }

    fun myListPlayListCollectClick(clickTarget: String, clickTargetType: String) {
        insertEvent(
            getEventParameter(
                eventId = "10132",
                scene = "mylist",
                value2 = clickTarget,
                value3 = clickTargetType
            )
        )
    }

    fun myListPlayListRecommendClick(clickTarget: String, clickTargetType: String, from: String) {
        // Mirrors myListFollowListRecommendClick, with its own event id and the caller's from
        // value.
        insertEvent(
            getEventParameter(
                eventId = "10134",
                scene = "mylist",
                value2 = clickTarget,
                value3 = clickTargetType,
                from = from
            )
        )
    }

    fun myListLikeListClick(clickTarget: String, clickTargetType: String) {
        insertEvent(
            getEventParameter(
                eventId = "10129",
                scene = "mylist",
                value2 = clickTarget,
                value3 = clickTargetType
            )
        )
    }

    fun gameListShow() {
        // Sends only the event id and scene, with every value slot empty.
        insertEvent(
            getEventParameter(
                eventId = "10471",
                scene = "mylist"
            )
        )
    }

    fun gameListClick(value2: String, value4: String) {
        // An empty value2 sends nothing, so a game click without it leaves no record. value3 is
        // always the fixed "game" label.
        if (value2.isEmpty()) return
        insertEvent(
            getEventParameter(
                eventId = "10472",
                scene = "mylist",
                value2 = value2,
                value3 = "game",
                value4 = value4
            )
        )
    }

    fun gameTime(value2: String, value4: String, value5: String, value6: String) {
        // Uses the same empty-value2 guard as gameListClick. value4 to value6 are passed through
        // unchanged, and value3 is fixed to "game".
        if (value2.isEmpty()) return
        insertEvent(
            getEventParameter(
                eventId = "10473",
                scene = "mylist",
                value2 = value2,
                value3 = "game",
                value4 = value4,
                value5 = value5,
                value6 = value6
            )
        )
    }

}
