/*
 * Routes each VideoDetailVIewIntent collected from a flow to the matching VideoDetailVM method,
 * copying the intent's fields into that method's arguments in order. An instance is handed to a
 * flow's collect, so intents are handled one at a time in emission order, and the next intent is
 * not looked at until the current VM call returns. The collector keeps no state of its own beyond
 * the VM reference.
 */
package com.soltedor.fenvozo.ui.player.viewmodel

import com.soltedor.fenvozo.ui.player.action.VideoDetailVIewIntent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds only the VM it forwards to, so every effect of an intent lives in the VM, and the
 * collector can be rebuilt freely for the same VM.
 */
class VideoDetailVMIntentCollector(private val vm: VideoDetailVM) :
    FlowCollector<VideoDetailVIewIntent> {
    /**
     * Called by the flow for each emitted value; emissions are sequential, so a VM method that
     * blocks or suspends for long delays every later intent.
     */
    override suspend fun emit(intent: VideoDetailVIewIntent) {
        // The trailing else branch drops any intent type not listed here without error, so a newly
        // added intent type does nothing until it gets its own branch.
        when (intent) {
            is VideoDetailVIewIntent.GetSeriesSectionList -> vm.getSeriesSectionList(
                intent.seriesId,
                intent.seriesNo,
                intent.pageNo,
                intent.isLoadPre,
                intent.isLoadMore
            )

            is VideoDetailVIewIntent.ChangeSeriesFollow -> vm.changeSeriesFollow(
                intent.seriesId,
                intent.isDelete,
                intent.isAuto
            )

            is VideoDetailVIewIntent.ChangeSeriesLike -> vm.changeSeriesLike(
                intent.seriesId,
                intent.sectionId,
                intent.isDelete
            )

            is VideoDetailVIewIntent.GetPlayInfo -> vm.getPlayInfo(
                intent.seriesId,
                intent.sectionId
            )

            is VideoDetailVIewIntent.ScanningDirectory -> vm.getScanningDirectoryData(
                intent.seriesId, intent.pageNo, intent.needInitDialog
            )

            is VideoDetailVIewIntent.RecordHistory -> vm.recordHistory(intent.sectionId)

            is VideoDetailVIewIntent.GetUserInfo -> vm.getUserInfo(
                intent.sectionId,
                intent.seriesNo,
                intent.price,
                intent.hasUnlockHistory
            )

            is VideoDetailVIewIntent.UnlockVideo -> vm.unlockVideo(intent.sectionId, intent.seriesNo)

            is VideoDetailVIewIntent.GetRechargeList -> vm.getRechargeList(
                intent.seriesNo,
                intent.isActivate,
                intent.promotionType
            )

            is VideoDetailVIewIntent.GooglePay -> vm.googlePay(
                intent.orderId,
                intent.tradeNo,
                intent.moneyLocal,
                intent.currency,
                intent.packageName,
                intent.purchaseToken,
                intent.isSubscription,
                intent.isCheckOrder,
                intent.orderFlag
            )

            is VideoDetailVIewIntent.CreateOrder -> vm.createOrder(
                intent.productId,
                intent.productType,
                intent.rechargeId,
                intent.rechargeSource,
                intent.sourceId,
                intent.payment,
                intent.coins
            )

            is VideoDetailVIewIntent.ReportAppLog -> vm.reportAppLog(
                intent.eventCode,
                intent.eventReason,
                intent.eventDetail
            )


            is VideoDetailVIewIntent.RecommendSeries -> vm.recommendSeries(intent.seriesId)

            is VideoDetailVIewIntent.SubmitFeedback -> vm.submitFeedback(
                intent.content,
                intent.positiveVoteStar,
                intent.feedbackFrom
            )

            // Matched by equality rather than with is, because GetRatingState is a value carrying
            // no fields; it maps to positiveVoteAlert, which takes no arguments.
            VideoDetailVIewIntent.GetRatingState -> vm.positiveVoteAlert()

            is VideoDetailVIewIntent.Report -> vm.report(
                intent.linkType,
                intent.linkId,
                intent.seriesId,
                intent.seriesNo,
                intent.visitId,
                intent.isNewInstall
            )

            is VideoDetailVIewIntent.EventTrack -> vm.eventTrack(
                intent.eventId,
                intent.eventKey,
                intent.timestamp
            )

            is VideoDetailVIewIntent.GetRetainListData -> vm.getRetainListData(intent.seriesId)
            else-> {}
        }
    }
}
