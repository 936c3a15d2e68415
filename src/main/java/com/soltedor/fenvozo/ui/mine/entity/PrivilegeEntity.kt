/*
 * Describes one privilege row with a fixed type, icon and title; only the red-point flag can
 * change after creation.
 */
package com.soltedor.fenvozo.ui.mine.entity

class PrivilegeEntity(
    val type: Int,
    val iconResId: Int,
    val title: String,
    var needShowPoint: Boolean = false
) {

    companion object {
        const val TYPE_VIP_DIAMOND = 4096
        const val TYPE_VIP_FREE = 4097
        const val TYPE_VIP_HOT = 4098
        const val TYPE_VIP_FILM = 4099
        const val TYPE_VIP_SERVICE = 4100
    }
}
