/*
 * Carries a task id, bonus, activity type and the isFromH5 flag, all defaulted.
 */
package com.soltedor.network.entity

data class TargetTaskInfo(
    val taskId: Int = 0,
    val bonus: Int = 0,
    val activity_type: Int = 0,
    val isFromH5: Boolean = false
)
