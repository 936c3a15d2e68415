/*
 * Groups the required signList of NewVipSignItemEntity entries with now_day, the sub_vip fields
 * and three Long totals, all of which default to zero.
 */
package com.soltedor.network.entity

data class NewVipSignListEntity(
    val signList: MutableList<NewVipSignItemEntity>,
    var now_day : Int = 0,
    var sub_vip_type : Int = 0,
    var sub_vip_expire_at : Long = 0,
    var total_prize : Long = 0,//特典总数量
    var total_coin : Long = 0,
    var total_bonus : Long = 0
)
