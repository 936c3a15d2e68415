/*
 * Records analytics events for the profile area. Every public method builds an AppReportParameter
 * through the private getEventParameter and hands it to insertEvent, which is inherited from
 * BaseAppEvent. Each method fixes its own event id and the scene "profile", except profileRetain,
 * which takes the id from the caller. Each then maps its arguments onto the generic value1 to
 * value5, from and from_id slots. The object declares no fields of its own, and no method depends
 * on another having been called first. The three recharge methods, profileRetain and
 * profileTabProfilePageShow pass true as insertEvent's second argument, and the rest leave it at
 * its default.
 */
package com.soltedor.fenvozo.event.appevent

import com.soltedor.base.entity.InfoData
import com.soltedor.fenvozo.room.entity.AppReportParameter

object ProfileEvent : BaseAppEvent() {
    /**
     * Every slot assigned here is written on each call, so an argument the caller leaves out
     * becomes an empty string rather than whatever createBaseParameter put there. Slots value6 to
     * value20 are not touched, so they keep the base values. The parameter names give the profile
     * meaning of the generic columns: contentId goes to value1, clickTarget to value2 and
     * clickTargetType to value3.
     */
    private fun getEventParameter(
        eventId: String = "",
        scene: String = "",
        contentId: String = "",
        clickTarget: String = "",
        clickTargetType: String = "",
        value4: String = "",
        value5: String = "",
        from: String = "",
        fromId: String = "",
        infoData: InfoData? = null
    ): AppReportParameter {
        val param = AppReportParameter.createBaseParameter()
        param.event_id = eventId
        param.scene = scene
        param.value1 = contentId
        param.value2 = clickTarget
        param.value3 = clickTargetType
        param.value4 = value4
        param.value5 = value5
        param.from = from
        param.from_id = fromId
        // When infoData is null, hit_id, group_id and config_id fall back to 0. By contrast,
        // hit_type and config_version are assigned through a safe call and so become null. In this
        // object, only profileRetain passes an InfoData.
        param.hit_id = infoData?.hit_id ?: 0
        param.group_id = infoData?.group_id ?: 0
        param.hit_type = infoData?.hit_type
        param.config_id = infoData?.config_id ?: 0
        param.config_version = infoData?.config_version
        return param
    }

    fun profileHelpCenterClick(
        clickTarget: String,
        clickTargetType: String,
    ) {
        // Click events carry only the target and its type. As a result value1, value4, value5,
        // from and from_id are all written as empty strings.
        val param = getEventParameter(
            eventId = "10158",
            scene = "profile",
            clickTarget = clickTarget,
            clickTargetType = clickTargetType
        )
        insertEvent(param)
    }

    fun profileHelpCenterPageShow() {
        // Page-show events send only the event id and the scene, so value1 through value5 are all
        // empty strings.
        val param = getEventParameter(
            eventId = "10099",
            scene = "profile"
        )
        insertEvent(param)
    }

    fun profileInboxClick(
        clickTarget: String,
        clickTargetType: String,
    ) {
        val param = getEventParameter(
            eventId = "10154",
            scene = "profile",
            clickTarget = clickTarget,
            clickTargetType = clickTargetType
        )
        insertEvent(param)
    }

    fun profileInboxPageShow() {
        val param = getEventParameter(
            eventId = "10095",
            scene = "profile",
        )
        insertEvent(param)
    }

    fun profileInvitationCodeClick(
        clickTarget: String,
        clickTargetType: String,
    ) {
        val param = getEventParameter(
            eventId = "10180",
            scene = "profile",
            clickTarget = clickTarget,
            clickTargetType = clickTargetType
        )
        insertEvent(param)
    }

    fun profileInviteFriendsClick(
        clickTarget: String,
        clickTargetType: String,
    ) {
        val param = getEventParameter(
            eventId = "10157",
            scene = "profile",
            clickTarget = clickTarget,
            clickTargetType = clickTargetType
        )
        insertEvent(param)
    }

    fun profileInviteFriendsPageShow() {
        val param = getEventParameter(
            eventId = "10098",
            scene = "profile"
        )
        insertEvent(param)
    }

    fun profileLoginPopupShow(
        contentId: String
    ) {
        // The comparison is exact and case-sensitive. For example, "bottom" records 10088, while
        // "top", "Bottom" or "" all record 10089. The raw contentId is still stored in value1 in
        // every case.
        val param = getEventParameter(
            eventId = if (contentId == "bottom") "10088" else "10089",
            scene = "profile",
            contentId = contentId
        )
        insertEvent(param)
    }

    fun profileLoginTopAreaClick(
        clickTarget: String,
        clickTargetType: String,
    ) {
        val param = getEventParameter(
            eventId = "10146",
            scene = "profile",
            clickTarget = clickTarget,
            clickTargetType = clickTargetType
        )
        insertEvent(param)
    }

    fun profileMyWalletPageShow() {
        val param = getEventParameter(
            eventId = "10091",
            scene = "profile"
        )
        insertEvent(param)
    }

    fun profileNotificationPageShow() {
        val param = getEventParameter(
            eventId = "10096",
            scene = "profile"
        )
        insertEvent(param)
    }

    fun profilePageRecharge(
        value1: String,
        value2: String,
        value3: Int,
        value4: String,
        from: String,
    ) {
        // Each argument value1 to value4 lands in the slot of the same name. value3 is turned into
        // text only when positive. For example, 3 becomes "3", while 0 or -2 become "", so a zero
        // count is indistinguishable from an absent one.
        val param = getEventParameter(
            eventId = "10170",
            scene = "profile",
            contentId = value1,
            clickTarget = value2,
            clickTargetType = if (value3 > 0) "$value3" else "",
            value4 = value4,
            from = from
        )
        // Unlike most click events here, this recharge event passes true to insertEvent.
        insertEvent(param, true)
    }

    fun profilePlayListClick(
        clickTarget: String,
        clickTargetType: String,
    ) {
        val param = getEventParameter(
            eventId = "10155",
            scene = "profile",
            clickTarget = clickTarget,
            clickTargetType = clickTargetType
        )
        insertEvent(param)
    }

    fun profileRedemptionCodeClick(
        clickTarget: String,
        clickTargetType: String,
    ) {
        val param = getEventParameter(
            eventId = "10156",
            scene = "profile",
            clickTarget = clickTarget,
            clickTargetType = clickTargetType
        )
        insertEvent(param)
    }

    fun profileRepliesPageShow() {
        val param = getEventParameter(
            eventId = "10097",
            scene = "profile"
        )
        insertEvent(param)
    }

    fun profileRetain(
        eid: String,
        v1: String,
        v2: String,
        infoData: InfoData? = null,
    ) {
        // The event id comes straight from the caller with no check, so an empty eid is recorded
        // as it stands. v1 goes to value1 and v2 to value2. This is the only method that forwards
        // InfoData, so its hit, group and config ids can be non-zero.
        val param = getEventParameter(
            eventId = eid,
            scene = "profile",
            contentId = v1,
            clickTarget = v2,
            infoData = infoData
        )
        // profileRetain passes true to insertEvent, like the recharge events.
        insertEvent(param, true)
    }

    fun profileSettingClick(
        clickTarget: String,
        clickTargetType: String,
    ) {
        val param = getEventParameter(
            eventId = "10159",
            scene = "profile",
            clickTarget = clickTarget,
            clickTargetType = clickTargetType
        )
        insertEvent(param)
    }

    fun profileSettingPageShow() {
        val param = getEventParameter(
            eventId = "10100",
            scene = "profile"
        )
        insertEvent(param)
    }

    fun profileTabProfilePageShow() {
        val param = getEventParameter(
            eventId = "10087",
            scene = "profile"
        )
        // This is the only page-show event in this object that passes true to insertEvent.
        insertEvent(param, true)
    }

    fun profileTopUpButtonClick(
        clickTarget: String,
        clickTargetType: String,
    ) {
        val param = getEventParameter(
            eventId = "10148",
            scene = "profile",
            clickTarget = clickTarget,
            clickTargetType = clickTargetType
        )
        insertEvent(param)
    }

    fun profileTopUpPageClick(
        clickTarget: String,
        clickTargetType: String,
        value4: Int,
        value5: String,
        from: String,
    ) {
        // The integer value4 is written as text only when it is greater than zero. For example, 5
        // becomes "5", and 0 becomes "". value5 and from are stored unchanged.
        val param = getEventParameter(
            eventId = "10149",
            scene = "profile",
            clickTarget = clickTarget,
            clickTargetType = clickTargetType,
            value4 = if (value4 > 0) "$value4" else "",
            value5 = value5,
            from = from
        )
        insertEvent(param)
    }

    fun profileTopUpPageShow(from: String, value1: Int, value2: String) {
        // value1 is stored in value1 only when positive, for example 12 becomes "12" and 0 becomes
        // "". value2 goes into the clickTarget slot, which is value2, so both arguments keep the
        // slot number of their name.
        val param = getEventParameter(
            eventId = "10092", scene = "profile",
            contentId = if (value1 > 0) "$value1" else "",
            clickTarget = value2,
            from = from
        )
        insertEvent(param)
    }

    fun profileUnLoginTopAreaClick(
        clickTarget: String,
        clickTargetType: String,
    ) {
        val param = getEventParameter(
            eventId = "10145",
            scene = "profile",
            clickTarget = clickTarget,
            clickTargetType = clickTargetType
        )
        insertEvent(param)
    }

    fun profileVipBannerClick(
        clickTarget: String,
        clickTargetType: String,
    ) {
        val param = getEventParameter(
            eventId = "10153",
            scene = "profile",
            clickTarget = clickTarget,
            clickTargetType = clickTargetType
        )
        insertEvent(param)
    }

    fun profileVipPageClick(
        clickTarget: String,
        clickTargetType: String,
    ) {
        val param = getEventParameter(
            eventId = "10152",
            scene = "profile",
            clickTarget = clickTarget,
            clickTargetType = clickTargetType
        )
        insertEvent(param)
    }

    fun profileVipPageRecharge(contentId: String) {
        // The VIP recharge events record only a contentId in value1 and pass true to insertEvent,
        // as profilePageRecharge does.
        val param = getEventParameter(
            eventId = "10169",
            scene = "profile",
            contentId = contentId
        )
        insertEvent(param, true)
    }

    fun profileVipPageShow() {
        val param = getEventParameter(
            eventId = "10094",
            scene = "profile",
        )
        insertEvent(param)
    }

    fun profileVipPopupClick(
        clickTarget: String,
        clickTargetType: String,
    ) {
        val param = getEventParameter(
            eventId = "10151",
            scene = "profile",
            clickTarget = clickTarget,
            clickTargetType = clickTargetType
        )
        insertEvent(param)
    }

    fun profileVipPopupRecharge(contentId: String) {
        val param = getEventParameter(
            eventId = "10168",
            scene = "profile",
            contentId = contentId
        )
        insertEvent(param, true)
    }

    fun profileVipPopupShow() {
        val param = getEventParameter(
            eventId = "10090",
            scene = "profile",
        )
        insertEvent(param)
    }

    fun profileWalletClick(
        clickTarget: String,
        clickTargetType: String,
    ) {
        val param = getEventParameter(
            eventId = "10147",
            scene = "profile",
            clickTarget = clickTarget,
            clickTargetType = clickTargetType
        )
        insertEvent(param)
    }
}
