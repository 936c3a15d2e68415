/*
 * Enumerates locations, each with a fixed lowercase string.
 */
package com.soltedor.network.entity

enum class RechargeLocation(val value: String) {
    CHARGE("charge"),
    PLAY("play"),
    MAIN("main"),
    PROMOTION_100("promotion_100"),
    PROMOTION_50("promotion_50"),
    /**
     * The string value promotion_1_1 differs from this constant's name, so matching must use
     * value.
     */
    PROMOTION_BUY_1_GIVE_AWAY_1("promotion_1_1"),
    VIP_ALTER("vip_alter"),
    VIP_PAGE("vip_page"),
    RESOLUTION_VIP_ALTER("resolution_vip_alter"),
    WATCH_STORY("watch_story"), // 提示充錢看劇情
    RECHARGE_RETENTION("recharge_retention")
}
