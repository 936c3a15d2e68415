/*
 * Holds one home page pop-up. pop_time, show_timer and show_times are var, so they can change
 * after construction.
 */
package com.soltedor.network.entity

data class HomePagePopEntity(
    val id: Int = 0,
    val image: String? = "",
    val jump_type: String? = "", //url jump
    val url: String? = "",
    val every_hour: Int = 0,  // 1 次/每小时
    var pop_time:Int = 0,
    val series_id: Int = 0,
    val end_time: Long = 0L,
    val active_type: String? = "",  //activity
    val pop_up_style:Int = 0, //弹窗方式 1-直接跳转 2-右下角弹窗
    var show_timer:Long = 0L,
    var show_times:Int = 0
)
