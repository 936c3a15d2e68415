/*
 * Sealed set of requests for VIP tasks, signing, rewards and user info, so a when over them can
 * cover every case without an else.
 */
package com.soltedor.fenvozo.ui.mine.action

sealed class NewVipViewIntent {
    object GetTaskList : NewVipViewIntent()
    data class GetTaskReward(
        val taskId: Int,
        val type: Int,
    ) : NewVipViewIntent()
    data class Sign(
        val day: Int,
        val isYesterday: Int = 0
    ) : NewVipViewIntent()
    /**
     * Only activity_type must be passed; the other three ids default to -1.
     */
    data class CompleteTask(
        val task_id: Int = -1,
        val activity_type: Int,
        val series_id: Int = -1,
        val series_no: Int = -1,
    ) : NewVipViewIntent()
    object GetUserInfo : NewVipViewIntent()
}
