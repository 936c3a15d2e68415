/*
 * Each constant carries the fixed string in value, such as "unlockLayout".
 */
package com.soltedor.fenvozo.ui.player.utils

/**
 * Ad unlock entry type.
 */
enum class AdUnlockType(val value: String) {
    AD_RETAIN_DIALOG("adRetainDialog"),
    UNLOCK_LAYOUT("unlockLayout"),
    RECHARGE_ITEM("rechargeItem")
}
