/*
 * Describes one mutable sign entry with a day, a bonus, Int fields such as has_sign and ui_style,
 * and custom_data text; isSmallHandChoose defaults to false.
 */
package com.soltedor.network.entity

data class NewVipSignItemEntity(
    var day : Int = 0,
    var bonus : Int = 0,
    var has_sign : Int = 0,
    var can_replenishment : Int = 0,
    var custom_data : String = "",
    var ui_style : Int = 0,
    var now_day_today : Int = 0,
    var isSmallHandChoose : Boolean = false,
)
