/*
 * Dispatches each view intent collected from a flow to the matching WatchingVM method, copying the
 * intent's fields into that method's arguments. Each emit returns only after the called WatchingVM
 * method returns, so intents from one flow are dispatched one at a time and in order.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.fenvozo.ui.watching.action.WatchingViewIntent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every intent is forwarded to the vm passed in here.
 */
internal class WatchingIntentCollector(private val vm: WatchingVM) : FlowCollector<WatchingViewIntent> {
    override suspend fun emit(value: WatchingViewIntent) {
        // Branches only read the intent's fields and call the vm; nothing is returned or emitted
        // onward.
        when (value) {
            is WatchingViewIntent.GetRecentlyWatched -> vm.getRecentlyWatchedData(value.pageIndex)
            is WatchingViewIntent.GetCollectList -> vm.getCollectList(value.pageIndex)
            is WatchingViewIntent.GetMyLikeList -> vm.getMyLikeData(value.pageIndex)
            is WatchingViewIntent.Collect -> vm.collect(value.videoType, value.id, value.delete)
            // GetPlayListRecommend and IsShowLoginAlert are matched by equality rather than by is,
            // and pass no arguments.
            WatchingViewIntent.GetPlayListRecommend -> vm.getPlayListRecommend()
            WatchingViewIntent.IsShowLoginAlert -> vm.isShowLoginAlert()
            is WatchingViewIntent.GetSeriesShareInfo -> vm.getSeriesShareInfo(
                value.seriesId,
                value.objType,
                value.subType
            )

            is WatchingViewIntent.DelHistory -> vm.delHistory(value.seriesIds, value.ugcIds)
            is WatchingViewIntent.GetSpecialBanner -> vm.getSpecialBanner(value.scene)
            is WatchingViewIntent.GetFollowAuthorList -> vm.getFollowAuthorList()
            is WatchingViewIntent.UnCollect -> vm.unCollect(value.seriesIds, value.ugcIds)
            is WatchingViewIntent.UnLike -> vm.unLike(value.list)
            is WatchingViewIntent.GetGameList -> vm.getGameList(value.pageIndex)
        }
    }

}
