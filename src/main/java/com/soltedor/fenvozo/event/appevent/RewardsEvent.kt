/*
 * Records rewards-page analytics events by building AppReportParameter values and passing them to
 * insertEvent from BaseAppEvent. Check-in show events share the mutable checkInFrom as their
 * source. Their value1 comes from the FlexConfig check-in popup type, and for the new check-in
 * popup, value2 comes from RewardsFragment.watchAdCount. Several click events run their insert
 * inside ClickChecker.checkClick, so whether they are recorded depends on that check. Two show
 * events are gated by private flags so they are reported only once.
 */
package com.soltedor.fenvozo.event.appevent

import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.room.entity.AppReportParameter
import com.soltedor.fenvozo.ui.rewards.fragment.RewardsFragment
import com.soltedor.fenvozo.util.ClickChecker

object RewardsEvent : BaseAppEvent() {

    /**
     * Starts from createBaseParameter and overwrites seven fields, and omitted arguments become
     * empty strings. It has no value4 parameter, so rewardsAdError builds its parameter directly.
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
     * Maps the popup type to a group label with the number appended and no space. Type 2 gives
     * "experimental group2", type 3 gives "control group", and any other value, such as 0, gives
     * an empty string.
     */
    fun getCheckInValue1(): String {
        return when (val new_checkin_popup_type = FlexConfig.get().new_checkin_popup_type) {
            1, 2 -> "experimental group$new_checkin_popup_type"
            3 -> "control group"
            else -> ""
        }
    }

    /**
     * Counts 0 through 4 map to five minus the count, so a count of 1 gives "4" and 0 gives "5".
     * Any count outside that range, such as 5 or -1, falls through the null lookup to "0".
     */
    fun getCheckInValue2(): String {
        val watchAdCount: Int = RewardsFragment.watchAdCount
        return mapOf(
            4 to 1,
            3 to 2,
            2 to 3,
            1 to 4,
            0 to 5
        )[watchAdCount]?.toString() ?: "0"
    }

    /**
     * Builds the parameter inline so the error message can go into value4. This event also leaves
     * from and from_id as createBaseParameter set them.
     */
    fun rewardsAdError(platform: String, source: String, type: String, errorMsg: String) {
        insertEvent(AppReportParameter.createBaseParameter().apply {
            this.event_id = "99999"
            this.scene = "ad"
            this.value1 = platform
            this.value2 = source
            this.value3 = type
            this.value4 = errorMsg
        })
    }

    /**
     * 广告福利浮窗页点击
     */
    fun rewardsAdFloatingPageClick(from: String) {
        // The event is inserted only if ClickChecker.checkClick runs the block.
        ClickChecker.checkClick {
            insertEvent(
                getEventParameter(
                    event_id = "10128",
                    scene = "rewards",
                    from = from
                )
            )
        }
    }

    /**
     * Only this object can clear it, and none of its methods does, so the floating-page show is
     * reported at most once while the object lives.
     */
    private var isTrackAdsFloatingShow = false

    /**
     * 广告福利浮窗展示
     */
    fun rewardsAdFloatingPageShow(from: String) {
        // The flag is set before the insert, so even a call with a different from value is ignored
        // afterwards.
        if (!isTrackAdsFloatingShow) {
            isTrackAdsFloatingShow = true
            insertEvent(
                getEventParameter(
                    event_id = "10069",
                    scene = "rewards",
                    from = from
                )
            )
        }
    }

    /**
     * 活动页点击
     */
    fun rewardsBannerPageClick(contentId: String, clickTarget: String, clickTargetType: String, from: String) {
        ClickChecker.checkClick {
            insertEvent(
                getEventParameter(
                    event_id = "10126",
                    scene = "rewards",
                    value1 = contentId,
                    value2 = clickTarget,
                    value3 = clickTargetType,
                    from = from
                )
            )
        }
    }

    /**
     * 活动页展示
     */
    fun rewardsBannerPageShow(contentId: String, from: String) {
        insertEvent(
            getEventParameter(
                event_id = "10067",
                scene = "rewards",
                value1 = contentId,
                from = from
            )
        )
    }

    /**
     * 签到激励第二个弹窗点击
     */
    fun rewardsCheckInAdsSecondPopupClick(from: String) {
        insertEvent(
            getEventParameter(
                event_id = "10244",
                scene = "rewards",
                from = from
            )
        )
    }

    /**
     * 签到激励第二个弹窗展示
     */
    fun rewardsCheckInAdsSecondPopupShow() {
        // The three check-in follow-up show events share event id 10313. They differ only in
        // value2: "1" here, "2" for the third popup and "3" for the reward popup.
        val value1 = getCheckInValue1()
        insertEvent(
            getEventParameter(
                event_id = "10313",
                scene = "rewards",
                value1 = value1,
                value2 = "1",
                from = checkInFrom
            ),
            true
        )
    }

    /**
     * 签到激励第三个弹窗点击
     */
    fun rewardsCheckInAdsThirdPopupClick(from: String) {
        insertEvent(
            getEventParameter(
                event_id = "10245",
                scene = "rewards",
                from = from
            )
        )
    }

    /**
     * 签到激励第三个弹窗展示
     */
    fun rewardsCheckInAdsThirdPopupShow() {
        val value1 = getCheckInValue1()
        insertEvent(
            getEventParameter(
                event_id = "10313",
                scene = "rewards",
                value1 = value1,
                value2 = "2",
                from = checkInFrom
            ),
            true
        )
    }

    /**
     * 签到区域点击
     */
    fun rewardsCheckInAreaClick(from: String) {
        insertEvent(
            getEventParameter(
                event_id = "10246",
                scene = "rewards",
                from = from
            )
        )
    }

    /**
     * 签到弹窗点击
     */
    fun rewardsCheckInPopupClick(clickTarget: String, clickTargetType: String, from: String) {
        // Only the click target and its type are sent; value1 stays empty.
        ClickChecker.checkClick {
            insertEvent(
                getEventParameter(
                    event_id = "10125",
                    scene = "rewards",
                    value2 = clickTarget,
                    value3 = clickTargetType,
                    from = from
                )
            )
        }
    }

    /**
     * 签到弹窗展示
     */
    fun rewardsCheckInPopupShow() {
        val value1 = getCheckInValue1()
        insertEvent(
            getEventParameter(
                event_id = "10311",
                scene = "rewards",
                value1 = value1,
                from = checkInFrom
            ),
            true
        )
    }

    /**
     * Like isTrackAdsFloatingShow, nothing in this object resets it, so
     * rewardsCheckInPopupShowOnce reports at most once while the object lives.
     */
    private var isTrackTodayCheckIn = false

    /**
     * 签到弹窗展示(仅上报一次)
     */
    fun rewardsCheckInPopupShowOnce() {
        // Sends the same 10311 event as rewardsCheckInPopupShow. The plain version has no gate, so
        // calling both still records two events.
        if (!isTrackTodayCheckIn) {
            isTrackTodayCheckIn = true
            val value1 = getCheckInValue1()
            insertEvent(
                getEventParameter(
                    event_id = "10311",
                    scene = "rewards",
                    value1 = value1,
                    from = checkInFrom
                ),
                true
            )
        }
    }

    /**
     * Used as the from value of every check-in show event, so callers need to set it before
     * triggering those events. It keeps whatever value was last assigned.
     */
    var checkInFrom = "bottom_nav_task"

    /**
     * 签到后奖励弹窗弹出时展示
     */
    fun rewardsCheckInRewardPopupShow() {
        // Shares event id 10313 with the other follow-up popups, and value2 "3" marks it as the
        // reward popup.
        val value1 = getCheckInValue1()
        insertEvent(
            getEventParameter(
                event_id = "10313",
                scene = "rewards",
                value1 = value1,
                value2 = "3",
                from = checkInFrom
            ),
            true
        )
    }

    /**
     * 签到激励第一个弹窗点击
     */
    fun rewardsCheckInSuccessPopupClick(from: String) {
        insertEvent(
            getEventParameter(
                event_id = "10243",
                scene = "rewards",
                from = from
            )
        )
    }

    /**
     * 签到成功弹窗展示
     */
    fun rewardsCheckInSuccessPopupShow() {
        val value1 = getCheckInValue1()
        insertEvent(
            getEventParameter(
                event_id = "10312",
                scene = "rewards",
                value1 = value1,
                from = checkInFrom
            ),
            true
        )
    }

    /**
     * 邮箱弹窗展示
     */
    fun rewardsEmailPopupShow(contentId: String, from: String) {
        insertEvent(
            getEventParameter(
                event_id = "10070",
                scene = "rewards",
                value1 = contentId,
                from = from
            )
        )
    }

    /**
     * 登录弹窗展示
     */
    fun rewardsLoginPopupShow(contentId: String, from: String) {
        insertEvent(
            getEventParameter(
                event_id = "10072",
                scene = "rewards",
                value1 = contentId,
                from = from
            )
        )
    }

    /**
     * 签到弹窗展示
     */
    fun rewardsNewCheckInPopupShow(isCheckInSuccess: Boolean = false) {
        // On success, the event id is 10312. Otherwise it is 10313, the id the follow-up popups
        // use with value2 "1" to "3", but here value2 holds the getCheckInValue2 result.
        val event_id = if (isCheckInSuccess) "10312" else "10313"
        // A success call first records a separate 10311 popup-show event, so one call produces two
        // inserts.
        if (event_id == "10312") rewardsCheckInPopupShow()
        insertEvent(
            getEventParameter(
                event_id = event_id,
                scene = "rewards",
                value1 = getCheckInValue1(),
                value2 = getCheckInValue2(),
                from = checkInFrom
            ),
            true
        )
    }

    /**
     * 福利页展示
     */
    fun rewardsPageShow(contentId: String, from: String) {
        // One of the few rewards events that passes true to insertEvent.
        insertEvent(
            getEventParameter(
                event_id = "10061",
                scene = "rewards",
                value1 = contentId,
                from = from
            ),
            true
        )
    }

    /**
     * APP开启权限弹窗展示
     */
    fun rewardsPushPopupShow(contentId: String, from: String) {
        insertEvent(
            getEventParameter(
                event_id = "10071",
                scene = "rewards",
                value1 = contentId,
                from = from
            )
        )
    }

    /**
     * 任务页点击
     */
    fun rewardsTaskPageClick(contentId: String, clickTarget: String, clickTargetType: String, from: String) {
        // As with the other task and banner clicks, the insert happens only if
        // ClickChecker.checkClick runs the block.
        ClickChecker.checkClick {
            insertEvent(
                getEventParameter(
                    event_id = "10127",
                    scene = "rewards",
                    value1 = contentId,
                    value2 = clickTarget,
                    value3 = clickTargetType,
                    from = from
                )
            )
        }
    }

    /**
     * 任务页展示
     */
    fun rewardsTaskPageShow(contentId: String, from: String) {
        insertEvent(
            getEventParameter(
                event_id = "10068",
                scene = "rewards",
                value1 = contentId,
                from = from
            )
        )
    }

    /**
     * 观看弹窗展示
     */
    fun rewardsWatchPopupShow(contentId: String, from: String) {
        insertEvent(
            getEventParameter(
                event_id = "10320",
                scene = "rewards",
                value1 = contentId,
                from = from
            )
        )
    }
}
