/*
 * Each class is one result the task centre screen can receive, and all extend TaskCenterViewState
 * so one `when` handles them. Objects carry no data and only mark an event such as the error
 * layout or a clicked task; data classes carry the entities that were loaded.
 * TaskStateInitResultSuccess carries sign data, task list and ads together, while the sign list
 * and task list states carry them separately.
 */
package com.soltedor.fenvozo.ui.mine.state

import com.soltedor.network.entity.AdConfigInfo
import com.soltedor.network.entity.SignListEntity
import com.soltedor.network.entity.SignResultEntity
import com.soltedor.network.entity.SpecialBannerRootEntity
import com.soltedor.network.entity.TaskListEntity
import com.soltedor.network.entity.TaskRewardEntity
import com.soltedor.network.entity.UserInfo

/**
 * States of the older native task centre (TaskCenterActivity), in the same sealed family as the
 * TaskCenterVM states.
 */
data class TaskStateSignListSuccess(val signData: SignListEntity) : TaskCenterViewState()

/**
 * adData defaults to null, so a task list may arrive without ads, unlike
 * TaskStateInitResultSuccess, whose adList is required.
 */
data class TaskStateTaskListSuccess(
    val taskList: TaskListEntity,
    val adData: List<AdConfigInfo>? = null
) : TaskCenterViewState()

object TaskStateShowErrorLayout : TaskCenterViewState()

data class TaskStateBanner(val bannerData: SpecialBannerRootEntity) : TaskCenterViewState()

data class TaskStateSpecialBanner(val specialBannerData: SpecialBannerRootEntity) : TaskCenterViewState()

data class TaskStateInitResultSuccess(
    val sign: SignListEntity,
    val taskList: TaskListEntity,
    val adList: List<AdConfigInfo>
) : TaskCenterViewState()

data class TaskStateSignSuccess(val bonusType: Int, val data: SignResultEntity) : TaskCenterViewState()

object TaskStateClickTask : TaskCenterViewState()

data class TaskStateClaimSuccess(val taskId: Int, val data: TaskRewardEntity) : TaskCenterViewState()

data class TaskStateUserInfoSuccess(val data: UserInfo) : TaskCenterViewState()

data class TaskStateHttpLoading(val loading: Boolean) : TaskCenterViewState()

object TaskStateReportEvaluateTask : TaskCenterViewState()
