/*
 * Requests the native task centre sends to its view model: objects for those without arguments,
 * data classes for the rest. TaskInitIntent is a plain class, so each instance is a separate
 * object compared by identity.
 */
package com.soltedor.fenvozo.ui.mine.action

/**
 * Requests of the older native task centre (TaskCenterActivity).
 */
sealed class TaskIntent {
    object TaskIntentGetUserInfo : TaskIntent()
    object TaskIntentGetTaskList : TaskIntent()
    object TaskIntentGetSignList : TaskIntent()
}

/**
 * Loads what the page needs besides the task and sign lists.
 */
class TaskInitIntent : TaskIntent()

/**
 * An extra sealed level, so one branch can match every collect request at once.
 */
sealed class TaskCollectIntent : TaskIntent() {
    object TaskIntentCollect : TaskCollectIntent()
}

data class TaskSignIntent(val day: Int) : TaskIntent()

/**
 * Reports a task as done; task_id is sent as text.
 */
data class ReportTaskIntent(val task_id: String, val activity_type: Int) : TaskIntent()

data class TaskClaimIntent(val taskId: Int, val type: Int) : TaskIntent()

data class TaskEvaluateIntent(val taskId: Int, val activityType: Int) : TaskIntent()

/**
 * Click tracking: scene and e_name name the event, p_from is the item or the page it came from.
 */
data class TaskClickIntent(
    val scene: String,
    val e_name: String,
    val timestamp: String,
    val p_from: String
) : TaskIntent()
