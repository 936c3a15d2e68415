/*
 * Holds ad task settings, each with a default; only finish_num is var, so it alone can change
 * after construction.
 */
package com.soltedor.network.entity

data class AdH5Config(
    val ad_type: Int = 0,
    val parent_task_id: Int = 0,  //父任务ID
    val sub_task_id: String? = "",  //子任务ID
    val task_num: Int = 0,   //子任务总数
    val link: String? = "",
    val is_sub_task: Int = 0,
    var finish_num: Int = 0,   //已完成数量
    val coin:Int = 0,
    val description: String? = "",
    val activity_type: Int = 0
)
