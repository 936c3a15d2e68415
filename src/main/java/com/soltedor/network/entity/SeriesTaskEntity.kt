/*
 * Holds an ad-watch task's reward, status and watch time; local_watch_time stays 0 until
 * formatMill or a caller sets it.
 */
package com.soltedor.network.entity

data class SeriesTaskEntity(
    var task_id: Int = 0,
    var activity_type: Int = 0,
    var coin: Int = 0,//看完广告奖励的金币
    var status: Int = 0,//1，开始任务，watch_time改为动态(单位分钟)，2：任务完成待领取(watch_time=0）
    /**
     * 看广告时长，单位：分钟
     */
    var watch_time: Int = 0,

    var local_watch_time: Int = 0,

    var ext: AdExt = AdExt()
){
    /**
     * 将 watch_time（分钟）换算为秒，存入 local_watch_time
     */
    fun formatMill():Int{
        // Example: watch_time 3 stores and returns 180.
        local_watch_time = watch_time*60

        return local_watch_time
    }

    fun infoStr():String{
        // Shows local_watch_time as last stored, not recomputed.
        return "id{$task_id},coin{$coin},status{$status},time{$watch_time},local_time{$local_watch_time}"
    }
}
