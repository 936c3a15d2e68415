/*
 * Holds extra ad task fields, each with a default, so an instance can be made with no arguments.
 */
package com.soltedor.network.entity

/**
 * The first five fields are read-only; the later ones are var and can change after construction.
 */
data class AdExt(
    val custom_data:String = "",
    val share_url:String = "",
    val focus_tt_url:String = "",
    val focus_ins_url:String = "",
    val focus_yt_url:String = "",
    var has_watch_num:Int = 0,
    var watch_num: Int = 0,
    var link:String? ="",
    var channel:String? ="",
    var key:String? ="",
    var is_sub_task: Int = 0,
    var parent_task_id: Int = 0,  //父任务ID
    var sub_task_id: String = "",  //子任务ID

    var task_num:Int = 0,   //子任务总数
    var finish_num:Int = 0,   //已完成数量
    var ad_id:Int=0,
    var can_watch_ad:Int=0,

    var ad_coin:Int=0,
    var watch_time:Int=0,
    var focus_fb_url:String = "",
    var focus_fb_group_url:String = ""
)
