/*
 * Names five recharge or VIP locations, each carrying a fixed lowercase string value.
 */
package com.soltedor.network.entity

enum class VipRechargeLocation(val value: String) {
    CHARGE("charge"),

    CHARGE_ALTER("charge_alter"),

    VIP_ALTER("vip_alter"),

    VIP_PAGE("vip_page"),

    RESOLUTION_VIP_ALTER("resolution_vip_alter"),
}
