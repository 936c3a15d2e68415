/*
 * Routes each ForYouViewIntent to the ForYouVM method for the same action, copying the intent's
 * fields across as arguments. It is a suspend function, so it must be called from a coroutine. An
 * intent type with no branch here is ignored.
 */
package com.soltedor.fenvozo.ui.foryou.viewmodel

import com.soltedor.fenvozo.ui.foryou.action.ForYouViewIntent

/**
 * 收集 ForYouViewIntent，根据类型分发到对应的处理逻辑。
 */
internal suspend fun handleForYouIntent(vm: ForYouVM, intent: ForYouViewIntent) {
    when (intent) {
        is ForYouViewIntent.GetList -> vm.getList(
            intent.cursor,
            intent.navId,
            intent.isNotFirstRequest,
            intent.productId,
            intent.direction,
        )
        is ForYouViewIntent.Like -> vm.like(
            intent.videoType,
            intent.objId,
            intent.isLike,
        )
        is ForYouViewIntent.Collect -> vm.collect(intent.videoType, intent.objId, intent.isCollect)
        is ForYouViewIntent.GetSeriesShareInfo -> vm.getSeriesShareInfo(
            intent.seriesId,
            intent.isAutoShow,
            intent.objType,
            intent.subType
        )
        is ForYouViewIntent.FollowAuthor -> vm.followAuthor(
            intent.followUid,
            intent.videoType,
            intent.objId,
            intent.isFollow
        )
        is ForYouViewIntent.ReportPlayDuration -> vm.reportPlayDuration(
            intent.seriesId,
            intent.objType,
        )
    }
}
