/*
 * Declares the closed set of requests the task center screen can send, with singleton objects for
 * requests that carry no values and data classes for those that do. Because the class is sealed, a
 * `when` over it can be exhaustive, so a new case must be handled wherever such a `when` is used.
 */
package com.soltedor.fenvozo.ui.mine.action

sealed class TaskCenterViewIntent {
    object GetUserInfo : TaskCenterViewIntent()
    object GetTaskList : TaskCenterViewIntent()
    object GetSignList : TaskCenterViewIntent()
    data class Sign(val day: Int) : TaskCenterViewIntent()

    /**
     * Only taskId and activityType are required; isSubTask defaults to 0 and subTaskId to an empty
     * string.
     */
    data class StartTask(val taskId: Int, val activityType: Int, val isSubTask: Int = 0, val subTaskId: String = "") :
        TaskCenterViewIntent()

    data class GetTaskReward(
        val taskId: Int,
        val type: Int
    ) : TaskCenterViewIntent()


    /**
     * task_id defaults to an empty string and both series fields to -1, so only activity_type must
     * be given.
     */
    data class CompleteTask( val task_id:String = "",
                             val activity_type: Int,
                             val series_id: Int = -1,
                             val series_no: Int = -1,
                             val is_sub_task: Int = 0, val sub_task_id: String = "") : TaskCenterViewIntent()

    data class SignNotice(val isSignNotice: Int) : TaskCenterViewIntent()
    data class FullInEmail(val email: String) : TaskCenterViewIntent()
    /**
     * Each instance gets its own new list by default, but copy() shares that same mutable list
     * with the copy.
     */
    data class SubmitEvaluate(
        val content: String = "",
        val positiveVoteStar: Int = 0,
        val feedbackFrom: Int = 3,
        val fileList: MutableList<String> = mutableListOf()
    ) : TaskCenterViewIntent()

    /**
     * adExtend defaults to the text "{}", while testName has no default and must always be passed.
     */
    data class DataCensus(
        val adType: Int, val advertType: Int, val adAction: Int,
        val adId: String, val adSpaceId: String, val adExtend: String = "{}", val testName: String
    ) : TaskCenterViewIntent()

    object AdConfigList : TaskCenterViewIntent()

    data class GetSpecialBanner(val scene: Int = 2) : TaskCenterViewIntent()

}
