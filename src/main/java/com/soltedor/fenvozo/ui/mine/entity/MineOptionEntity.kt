/*
 * Describes one option row: its fixed type code, plus a mutable icon, title, red-point flag,
 * unread count, extra icon and extra text.
 */
package com.soltedor.fenvozo.ui.mine.entity

class MineOptionEntity(
    val type: Int,
    var iconResId: Int,
    var title: String,
    var needShowPoint: Boolean = false,
    var unreadNum: Int = 0,
    var extraIconResId: Int = 0,
    var extraTextValue: String = "0"
) {

    /**
     * These codes are unique within this class, but 4096 to 4100 are also PrivilegeEntity codes,
     * so a type only identifies an option together with its class.
     */
    companion object {
        const val TYPE_SIGN = 4096
        const val TYPE_USER_SERVICE = 4097
        const val TYPE_MY_FAVOURITE = 4098
        const val TYPE_SETTING = 4099
        const val TYPE_HELP_CENTER = 4100
        const val TYPE_EVALUATE = 4101
        const val TYPE_CREATE_RECRUIT = 4102
        const val TYPE_INVITE = 4103
        const val TYPE_FOLLOW_SERIES = 4104
        const val TYPE_REDEMPTION_CODE = 4105
        const val TYPE_MESSAGE = 4112
        const val TYPE_PLAY_LIST = 4113
        const val TYPE_WALLET = 4114
        const val TYPE_LANGUAGE = 4115
    }
}
