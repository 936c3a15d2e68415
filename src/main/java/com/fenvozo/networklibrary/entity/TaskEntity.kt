/*
 * Describes one task: id, type and texts stay fixed, while status, ext, canClickToGo and
 * countdownTime are vars that can change after construction.
 */
package com.fenvozo.networklibrary.entity

import com.soltedor.network.entity.AdExt

data class TaskEntity(
    val task_id: Int = 0,
    val activity_type: Int = 0,
    val title: String = "",
    val description: String = "",
    val coin: Int = 0,
    var status: Int = 0,
    var ext: AdExt = AdExt(),
    var canClickToGo: Boolean = false, //可否点击去看广告
    var countdownTime: Int = 0, //倒计时
)
