/*
 * Turns intents from the video detail screen into network requests and publishes each outcome as
 * one VideoDetailState value. A caller hands an intent to dispatchIntent, which emits it into a
 * shared flow. A single collector, started in init, maps each intent type to one suspend
 * operation. Every operation goes through runCatchingBlock: it sets LoadingState first, then a
 * success state when the response has code 0 and non-null data. Otherwise it sets an error state
 * with the server code and message, or with code -1000 and the exception text when the request
 * throws. All operations write the same state field, so the screen only ever sees the latest
 * outcome.
 */
package com.soltedor.fenvozo.ui.player.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.fenvozo.ui.player.action.VideoDetailVIewIntent
import com.soltedor.fenvozo.ui.player.state.VideoDetailState
import com.fenvozo.baselibrary.entity.ResponseResult
import com.fenvozo.baselibrary.viewmodel.BaseViewModel
import com.soltedor.network.entity.CollectResultEntity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * @Description: 视频详情页VM
 */

class VideoDetailVM : BaseViewModel() {

    /**
     * One slot shared by every operation: each request overwrites it with LoadingState and then
     * with its own result. StateFlow keeps only the newest value, so a slow collector can miss
     * LoadingState or an earlier result when writes come close together. An assignment equal to
     * the current value is not re-emitted.
     */
    private val _state = MutableStateFlow<VideoDetailState>(VideoDetailState.DefaultState)
    /**
     * Read-only view for the screen; only this class can write to _state.
     */
    val state: StateFlow<VideoDetailState> = _state

    /**
     * Built with no replay and no extra buffer. Emit therefore suspends until the collector takes
     * the intent, and an intent emitted while nothing is collecting is dropped.
     */
    private val videoDetailIntent = MutableSharedFlow<VideoDetailVIewIntent>()

    init {
        // Starts the collector during construction, so intents dispatched after the view model
        // exists have a subscriber.
        handleIntent()
    }

    // Routes every dispatched intent to its request
    private fun handleIntent() {
        // The collector runs in viewModelScope, so it and any request it is awaiting are cancelled
        // when that scope ends.
        viewModelScope.launch {
            // Each branch awaits its suspend operation inside collect, so intents are handled one
            // at a time in the order received. A second intent waits until the first request has
            // finished and written its result.
            videoDetailIntent.collect {
                // Intent types without a branch reach the empty else and are ignored, so a new
                // intent type needs a branch here as well as an operation below. GetRatingState is
                // served by positiveVoteAlert, and the follow intent's isDelete becomes the delete
                // argument.
                when (it) {
                    is VideoDetailVIewIntent.GetSeriesSectionList ->
                        getSeriesSectionList(it.seriesId, it.seriesNo, it.pageNo, it.isLoadPre, it.isLoadMore)
                    is VideoDetailVIewIntent.ScanningDirectory ->
                        getScanningDirectoryData(it.seriesId, it.pageNo, it.needInitDialog)
                    is VideoDetailVIewIntent.ChangeSeriesFollow ->
                        changeSeriesFollow(it.seriesId, it.isDelete, it.isAuto)
                    is VideoDetailVIewIntent.ChangeSeriesLike ->
                        changeSeriesLike(it.seriesId, it.sectionId, it.isDelete)
                    is VideoDetailVIewIntent.GetPlayInfo ->
                        getPlayInfo(it.seriesId, it.sectionId)
                    is VideoDetailVIewIntent.RecordHistory ->
                        recordHistory(it.sectionId)
                    is VideoDetailVIewIntent.GetUserInfo ->
                        getUserInfo(it.sectionId, it.seriesNo, it.price, it.hasUnlockHistory)
                    is VideoDetailVIewIntent.UnlockVideo ->
                        unlockVideo(it.sectionId, it.seriesNo)
                    is VideoDetailVIewIntent.GetRechargeList ->
                        getRechargeList(it.seriesNo, it.isActivate, it.promotionType)
                    is VideoDetailVIewIntent.CreateOrder ->
                        createOrder(
                            it.productId,
                            it.productType,
                            it.rechargeId,
                            it.rechargeSource,
                            it.sourceId,
                            it.payment,
                            it.coins
                        )
                    is VideoDetailVIewIntent.GooglePay ->
                        googlePay(
                            it.orderId,
                            it.tradeNo,
                            it.moneyLocal,
                            it.currency,
                            it.packageName,
                            it.purchaseToken,
                            it.isSubscription,
                            it.isCheckOrder,
                            it.orderFlag
                        )
                    is VideoDetailVIewIntent.ReportAppLog ->
                        reportAppLog(it.eventCode, it.eventReason, it.eventDetail)
                    is VideoDetailVIewIntent.RecommendSeries ->
                        recommendSeries(it.seriesId)
                    is VideoDetailVIewIntent.SubmitFeedback ->
                        submitFeedback(it.content, it.positiveVoteStar, it.feedbackFrom)
                    is VideoDetailVIewIntent.GetRatingState ->
                        positiveVoteAlert()
                    is VideoDetailVIewIntent.Report ->
                        report(
                            it.linkType,
                            it.linkId,
                            it.seriesId,
                            it.seriesNo,
                            it.visitId,
                            it.isNewInstall
                        )
                    is VideoDetailVIewIntent.EventTrack ->
                        eventTrack(it.eventId, it.eventKey, it.timestamp)
                    is VideoDetailVIewIntent.GetRetainListData ->
                        getRetainListData(it.seriesId)
                    else -> {}
                }
            }
        }
    }

    /**
     * Loads one page of sections. isLoadPre and isLoadMore are not sent with the request; they
     * only ride along into the success state, so the screen can tell which kind of load the result
     * answers. Both default to false.
     */
    suspend fun getSeriesSectionList(
        seriesId: Int,
        seriesNo: Int,
        pageNo: Int,
        isLoadPre: Boolean = false,
        isLoadMore: Boolean = false
    ) {
        // LoadingState is written before the request starts, so an observer sees it before any
        // result of this call.
        runCatchingBlock(
            runOnStart = { _state.value = VideoDetailState.LoadingState },
            requestBlock = {
                requestSeriesSectionList(seriesId, seriesNo, pageNo)
            },
            runOnSuccess = {
                if (it.code == 0 && it.data != null) {
                    // Success needs both code 0 and non-null data. A response with code 0 but null
                    // data takes the else branch and becomes GetDataError with code 0.
                    _state.value =
                        VideoDetailState.GetDataSuccess(
                            it.data!!,
                            isLoadPre,
                            isLoadMore
                        )
                } else {
                    // The server's code and message pass through unchanged, unlike the fixed -1000
                    // used when the request throws.
                    _state.value = VideoDetailState.GetDataError(it.code, it.msg)
                }
            },
            runOnException = {
                _state.value = VideoDetailState.GetDataError(-1000, it)
            }
        )
    }

    /**
     * needInitDialog is not sent; it is only copied into the success state.
     */
    suspend fun getScanningDirectoryData(seriesId: Int, pageNo: Int, needInitDialog: Boolean) {
        runCatchingBlock(
            runOnStart = { _state.value = VideoDetailState.LoadingState },
            requestBlock = {
                requestScanningDirectoryData(seriesId, pageNo)
            },
            runOnSuccess = {
                if (it.code == 0 && it.data != null) {
                    _state.value =
                        VideoDetailState.GetScanningDirectorySuccess(it.data!!, needInitDialog)
                } else {
                    // Failure reuses GetDataError, the same state the section list sets, so the
                    // state alone does not say which of the two loads failed.
                    _state.value = VideoDetailState.GetDataError(it.code, it.msg)
                }
            },
            runOnException = {
                _state.value = VideoDetailState.GetDataError(-1000, it)
            }
        )
    }

    /**
     * seriesId and delete go to the request; isAuto is only carried into the success state,
     * together with both request arguments.
     */
    suspend fun changeSeriesFollow(seriesId: Int, delete: Int, isAuto: Boolean) {
        runCatchingBlock(
            runOnStart = { _state.value = VideoDetailState.LoadingState },
            requestBlock = {
                requestChangeSeriesFollow(seriesId, delete)
            },
            runOnSuccess = {
                if (it.code == 0 && it.data != null) {
                    // The success state carries the series' first follow result (or an empty one for
                    // it) with the request arguments.
                    _state.value =
                        VideoDetailState.ChangeSeriesFollowSuccess(it.data!!.firstOrNull() ?: CollectResultEntity(seriesId), seriesId, delete, isAuto)
                } else {
                    // A failed follow has its own error state, separate from the load errors,
                    // carrying the server code and message.
                    _state.value = VideoDetailState.ChangeSeriesFollowError(it.code, it.msg)
                }
            },
            runOnException = {
                _state.value = VideoDetailState.ChangeSeriesFollowError(-1000, it)
            }
        )
    }

    /**
     * seriesId, sectionId and delete are all sent, then echoed back in the success state with the
     * response data. This lets the screen apply the change to the matching section.
     */
    suspend fun changeSeriesLike(seriesId: Int, sectionId: Int, delete: Int) {
        runCatchingBlock(
            runOnStart = { _state.value = VideoDetailState.LoadingState },
            requestBlock = {
                requestChangeSeriesLike(seriesId, sectionId, delete)
            },
            runOnSuccess = {
                if (it.code == 0 && it.data != null) {
                    _state.value =
                        VideoDetailState.ChangeSeriesLikeSuccess(it.data!!, seriesId, sectionId, delete)
                } else {
                    // Like the follow call, a failed like has its own error state rather than the
                    // shared HandleError.
                    _state.value = VideoDetailState.ChangeSeriesLikeError(it.code, it.msg)
                }
            },
            runOnException = {
                _state.value = VideoDetailState.ChangeSeriesLikeError(-1000, it)
            }
        )
    }

    /**
     * sectionId appears in the success state and in both error paths. A result can therefore be
     * matched to the section it was requested for, even if the screen has moved on to another
     * section by then.
     */
    suspend fun getPlayInfo(seriesId: Int, sectionId: Int) {
        runCatchingBlock(
            runOnStart = { _state.value = VideoDetailState.LoadingState },
            requestBlock = {
                requestPlayInfo(seriesId, sectionId)
            },
            runOnSuccess = {
                if (it.code == 0 && it.data != null) {
                    _state.value = VideoDetailState.GetPlayInfoSuccess(sectionId, it.data!!)
                } else {
                    _state.value = VideoDetailState.GetPlayInfoError(it.code, it.msg, sectionId)
                }
            },
            runOnException = {
                _state.value = VideoDetailState.GetPlayInfoError(-1000, it, sectionId)
            }
        )
    }

    /**
     * The success state carries only the response data; the sectionId that was sent is not echoed.
     */
    suspend fun recordHistory(sectionId: Int) {
        runCatchingBlock(
            runOnStart = { _state.value = VideoDetailState.LoadingState },
            requestBlock = {
                requestRecordHistory(sectionId)
            },
            runOnSuccess = {
                if (it.code == 0 && it.data != null) {
                    _state.value = VideoDetailState.RecordHistorySuccess(it.data!!)
                } else {
                    _state.value = VideoDetailState.RecordHistoryError(it.code, it.msg)
                }
            },
            runOnException = {
                _state.value = VideoDetailState.RecordHistoryError(-1000, it)
            }
        )
    }

    /**
     * The user-info request takes no arguments. sectionId, seriesNo, price and hasUnlockHistory
     * are only copied into the success state next to the returned user data.
     */
    suspend fun getUserInfo(
        sectionId: Int,
        seriesNo: Int,
        price: Int,
        hasUnlockHistory: Boolean
    ) {
        runCatchingBlock(
            runOnStart = { _state.value = VideoDetailState.LoadingState },
            requestBlock = {
                requestUserInfo()
            },
            runOnSuccess = {
                if (it.code == 0 && it.data != null) {
                    _state.value = VideoDetailState.GetUserInfoSuccess(
                        it.data!!,
                        sectionId,
                        seriesNo,
                        price,
                        hasUnlockHistory
                    )
                } else {
                    _state.value = VideoDetailState.GetUserInfoError(it.code, it.msg)
                }
            },
            runOnException = {
                _state.value = VideoDetailState.GetUserInfoError(-1000, it)
            }
        )
    }

    /**
     * Only sectionId is sent; seriesNo is echoed into the success state along with sectionId and
     * the response data.
     */
    suspend fun unlockVideo(sectionId: Int, seriesNo: Int) {
        runCatchingBlock(
            runOnStart = { _state.value = VideoDetailState.LoadingState },
            requestBlock = {
                requestUnlockVideo(sectionId)
            },
            runOnSuccess = {
                if (it.code == 0 && it.data != null) {
                    _state.value =
                        VideoDetailState.UnlockVideoSuccess(it.data!!, sectionId, seriesNo)
                } else {
                    _state.value = VideoDetailState.UnlockVideoError(it.code, it.msg)
                }
            },
            runOnException = {
                _state.value = VideoDetailState.UnlockVideoError(-1000, it)
            }
        )
    }

    /**
     * Only activate, taken from the intent's isActivate, is sent. seriesNo and promotionType pass
     * straight through to the success state.
     */
    suspend fun getRechargeList(seriesNo: Int, activate: Int, promotionType: Int) {
        runCatchingBlock(
            runOnStart = { _state.value = VideoDetailState.LoadingState },
            requestBlock = {
                requestRechargeList(activate)
            },
            runOnSuccess = {
                if (it.code == 0 && it.data != null) {
                    _state.value =
                        VideoDetailState.GetRechargeListSuccess(it.data!!, seriesNo, promotionType)
                } else {
                    _state.value = VideoDetailState.GetRechargeListError(it.code, it.msg)
                }
            },
            runOnException = {
                _state.value = VideoDetailState.GetRechargeListError(-1000, it)
            }
        )
    }

    /**
     * productId, productType and coins are not sent to the server; they are kept in the success
     * state next to the created order.
     */
    suspend fun createOrder(
        productId: String,
        productType: Int,
        rechargeId: String,
        rechargeSource: Int,
        sourceId: Int,
        payment: Int,
        coins: Int
    ) {
        // rechargeId is sent as a number: "12" is sent as 12, while text that does not parse, such
        // as "12a", is sent as 0.
        runCatchingBlock(
            runOnStart = { _state.value = VideoDetailState.LoadingState },
            requestBlock = {
                requestCreateOrder(rechargeId, rechargeSource, sourceId, payment)
            },
            runOnSuccess = {
                if (it.code == 0 && it.data != null) {
                    _state.value =
                        VideoDetailState.CreateOrderSuccess(
                            productId, productType, coins,
                            it.data!!
                        )
                } else {
                    // This operation and every one after it report failures through the shared
                    // HandleError state instead of an operation-specific error state.
                    _state.value = VideoDetailState.HandleError(it.code, it.msg)
                }
            },
            runOnException = {
                _state.value = VideoDetailState.HandleError(-1000, it)
            }
        )
    }

    /**
     * Every argument except isCheckOrder is forwarded to the request. isCheckOrder is only placed
     * in the success state with the response data. isSubscription travels as a String, not a
     * Boolean.
     */
    suspend fun googlePay(
        orderId: String,
        tradeNo: String,
        moneyLocal: String,
        currency: String,
        packageName: String,
        purchaseToken: String,
        isSubscription: String,
        isCheckOrder: Boolean,
        orderFlag: Int
    ) {
        // Unlike most other request helpers, requestGooglePay returns the helper's value directly,
        // with no trailing invocation.
        runCatchingBlock(
            runOnStart = { _state.value = VideoDetailState.LoadingState },
            requestBlock = {
                requestGooglePay(
                    orderId,
                    tradeNo,
                    moneyLocal,
                    currency,
                    packageName,
                    purchaseToken,
                    isSubscription,
                    orderFlag
                )
            },
            runOnSuccess = {
                if (it.code == 0 && it.data != null) {
                    // isCheckOrder comes first in the success state, followed by the returned
                    // data.
                    _state.value = VideoDetailState.GooglePaySuccess(isCheckOrder, it.data!!)
                } else {
                    _state.value = VideoDetailState.HandleError(it.code, it.msg)
                }
            },
            runOnException = {
                _state.value = VideoDetailState.HandleError(-1000, it)
            }
        )
    }

    /**
     * The three event fields are sent as given.
     */
    suspend fun reportAppLog(eventCode: Int, eventReason: String, eventDetail: String) {
        runCatchingBlock(
            runOnStart = { _state.value = VideoDetailState.LoadingState },
            requestBlock = {
                requestReportAppLog(eventCode, eventReason, eventDetail)
            },
            runOnSuccess = {
                if (it.code == 0 && it.data != null) {
                    // The success state carries no data, yet success still requires a non-null
                    // data field in the response. Code 0 with null data becomes HandleError with
                    // code 0.
                    _state.value = VideoDetailState.ReportAppLogSuccess
                } else {
                    _state.value = VideoDetailState.HandleError(it.code, it.msg)
                }
            },
            runOnException = {
                _state.value = VideoDetailState.HandleError(-1000, it)
            }
        )
    }

    /**
     * Only seriesId is sent; the success state holds the returned data but not the seriesId that
     * was asked for.
     */
    suspend fun recommendSeries(seriesId: Int) {
        runCatchingBlock(
            runOnStart = { _state.value = VideoDetailState.LoadingState },
            requestBlock = {
                requestRecommendSeries(seriesId)
            },
            runOnSuccess = {
                if (it.code == 0 && it.data != null) {
                    _state.value = VideoDetailState.RecommendSeriesSuccess(it.data!!)
                } else {
                    _state.value = VideoDetailState.HandleError(it.code, it.msg)
                }
            },
            runOnException = {
                _state.value = VideoDetailState.HandleError(-1000, it)
            }
        )
    }

    /**
     * The content, star count and source value are sent unchanged.
     */
    suspend fun submitFeedback(content: String, positiveVoteStar: Int, feedbackFrom: Int) {
        runCatchingBlock(
            runOnStart = { _state.value = VideoDetailState.LoadingState },
            requestBlock = {
                requestSubmitFeedback(content, positiveVoteStar, feedbackFrom)
            },
            runOnSuccess = {
                if (it.code == 0 && it.data != null) {
                    // As with the app log, the success state carries nothing, but the response
                    // must still have non-null data to count as success.
                    _state.value = VideoDetailState.SubmitFeedbackSuccess
                } else {
                    _state.value = VideoDetailState.HandleError(it.code, it.msg)
                }
            },
            runOnException = {
                _state.value = VideoDetailState.HandleError(-1000, it)
            }
        )
    }

    /**
     * Reached through the GetRatingState intent; the request takes no arguments.
     */
    suspend fun positiveVoteAlert() {
        runCatchingBlock(
            runOnStart = { _state.value = VideoDetailState.LoadingState },
            requestBlock = {
                requestPositiveVoteAlert()
            },
            runOnSuccess = {
                if (it.code == 0 && it.data != null) {
                    // The returned data is passed on as the rating state for the screen to act on.
                    _state.value = VideoDetailState.GetRatingStateSuccess(it.data!!)
                } else {
                    _state.value = VideoDetailState.HandleError(it.code, it.msg)
                }
            },
            runOnException = {
                _state.value = VideoDetailState.HandleError(-1000, it)
            }
        )
    }

    /**
     * Only linkId, visitId and isNewInstall are sent. linkType, seriesId and seriesNo, along with
     * visitId in its original text form, are echoed in the success state.
     */
    suspend fun report(
        linkType: Int,
        linkId: Int,
        seriesId: Int,
        seriesNo: Int,
        visitId: String,
        isNewInstall: Int
    ) {
        // visitId is converted for the request: "305" is sent as 305 and a non-numeric "abc" as 0.
        // ReportSuccess still receives the original text.
        runCatchingBlock(
            runOnStart = { _state.value = VideoDetailState.LoadingState },
            requestBlock = {
                requestReport(linkId, visitId, isNewInstall)
            },
            runOnSuccess = {
                if (it.code == 0 && it.data != null) {
                    _state.value =
                        VideoDetailState.ReportSuccess(linkType, linkId, seriesId, seriesNo, visitId)
                } else {
                    _state.value = VideoDetailState.HandleError(it.code, it.msg)
                }
            },
            runOnException = {
                _state.value = VideoDetailState.HandleError(-1000, it)
            }
        )
    }

    /**
     * The three strings are forwarded unchanged; the success state carries no data.
     */
    suspend fun eventTrack(eventId: String, eventKey: String, timestamp: String) {
        runCatchingBlock(
            runOnStart = { _state.value = VideoDetailState.LoadingState },
            requestBlock = {
                requestEventTrack(eventId, eventKey, timestamp)
            },
            runOnSuccess = {
                if (it.code == 0 && it.data != null) {
                    _state.value = VideoDetailState.EventTrackSuccess
                } else {
                    _state.value = VideoDetailState.HandleError(it.code, it.msg)
                }
            },
            runOnException = {
                _state.value = VideoDetailState.HandleError(-1000, it)
            }
        )
    }

    /**
     * Unlike the other operations, this one is internal, and its seriesId is a String. pageNo and
     * pageSize default to 1 and 20; the intent supplies only seriesId, so the intent path always
     * requests page 1 with 20 entries.
     */
    internal suspend fun getRetainListData(
        seriesId: String,
        pageNo: Int = 1,
        pageSize: Int = 20
    ) {
        runCatchingBlock(
            runOnStart = { _state.value = VideoDetailState.LoadingState },
            requestBlock = {
                requestRetainListData(seriesId, pageNo, pageSize)
            },
            runOnSuccess = {
                if (it.code == 0 && it.data != null) {
                    // The whole response data goes into the success state; no request argument is
                    // echoed.
                    _state.value = VideoDetailState.GetRetainListSuccess(it.data!!)
                } else {
                    _state.value = VideoDetailState.HandleError(it.code, it.msg)
                }
            },
            runOnException = {
                _state.value = VideoDetailState.HandleError(-1000, it)
            }
        )
    }

    /**
     * Entry point for the screen. It returns at once and emits from a new coroutine, so the caller
     * is not held up while the collector is still busy with an earlier intent.
     */
    fun dispatchIntent(viewAction: VideoDetailVIewIntent) {
        viewModelScope.launch {
            videoDetailIntent.emit(viewAction)
        }
    }

    /**
     * Runs one request: runOnStart first, then the whole response goes to runOnSuccess whatever its
     * code (each caller checks code and data itself); a thrown request reaches runOnException
     * with its message.
     */
    private suspend fun <T> runCatchingBlock(
        runOnStart: () -> Unit,
        requestBlock: suspend () -> ResponseResult<T>,
        runOnSuccess: (ResponseResult<T>) -> Unit,
        runOnException: (String) -> Unit
    ) {
        // runOnStart runs outside runCatching, so an exception thrown by it does not reach
        // runOnException.
        runOnStart()
        // Only requestBlock is guarded, and runCatching catches any Throwable it throws. Calling
        // toString on a null message yields the text "null", so runOnException always receives a
        // non-null String. An exception thrown inside runOnSuccess is not caught here.
        runCatching { requestBlock() }
            .onSuccess { runOnSuccess(it) }
            .onFailure { runOnException(it.message.toString()) }
    }

    // The requests, one per operation (VideoDetailVM*3 and the other VideoDetailVM* files).

    private suspend fun requestSeriesSectionList(seriesId: Int, seriesNo: Int, pageNo: Int) =
        getSeriesSectionListRequest(seriesId, seriesNo, pageNo)()

    /**
     * Like the other helpers that end in (), this one invokes the helper's returned value with no
     * arguments to perform the call and return the response.
     */
    private suspend fun requestScanningDirectoryData(seriesId: Int, pageNo: Int) =
        getScanningDirectoryDataRequest(seriesId, pageNo)()

    /**
     * delete is sent unchanged; the Boolean isAuto stays behind in changeSeriesFollow.
     */
    private suspend fun requestChangeSeriesFollow(seriesId: Int, delete: Int) =
        changeSeriesFollowRequest(seriesId, delete)()

    /**
     * All three values the like operation receives are sent.
     */
    private suspend fun requestChangeSeriesLike(seriesId: Int, sectionId: Int, delete: Int) =
        changeSeriesLikeRequest(seriesId, sectionId, delete)()

    /**
     * Both ids are sent; only sectionId is reused in the resulting state.
     */
    private suspend fun requestPlayInfo(seriesId: Int, sectionId: Int) =
        getPlayInfoRequest(seriesId, sectionId)()

    /**
     * No trailing invocation here: the helper's return value is used directly as the response.
     */
    private suspend fun requestRecordHistory(sectionId: Int) = recordHistoryRequest(sectionId)

    /**
     * Takes no arguments; everything else getUserInfo receives stays local to its success state.
     */
    private suspend fun requestUserInfo() = fetchUserInfo()

    /**
     * Qualified with the package so it names the package-level unlockVideo, not this class's
     * two-argument member of the same name.
     */
    private suspend fun requestUnlockVideo(sectionId: Int) =
        com.soltedor.fenvozo.ui.player.viewmodel.unlockVideo(sectionId)

    /**
     * Only activate leaves the device; seriesNo and promotionType never reach the request.
     */
    private suspend fun requestRechargeList(activate: Int) = getRechargeListRequest(activate)()

    // The order request takes the recharge tier id as a number.
    private suspend fun requestCreateOrder(
        rechargeId: String,
        rechargeSource: Int,
        sourceId: Int,
        payment: Int
    ) = createOrderRequest(rechargeId.toIntOrNull() ?: 0, rechargeSource, sourceId, payment)()

    /**
     * isCheckOrder is not among the forwarded values; the other eight go through in the same order
     * they arrive.
     */
    private suspend fun requestGooglePay(
        orderId: String,
        tradeNo: String,
        moneyLocal: String,
        currency: String,
        packageName: String,
        purchaseToken: String,
        isSubscription: String,
        orderFlag: Int
    ) = googlePayRequest(
        orderId, tradeNo, moneyLocal, currency, packageName, purchaseToken, isSubscription, orderFlag
    )

    /**
     * Package-qualified for the same reason as unlockVideo: this class has its own reportAppLog
     * member.
     */
    private suspend fun requestReportAppLog(eventCode: Int, eventReason: String, eventDetail: String) =
        com.soltedor.fenvozo.ui.player.viewmodel.reportAppLog(eventCode, eventReason, eventDetail)

    /**
     * Used as returned, without a trailing invocation.
     */
    private suspend fun requestRecommendSeries(seriesId: Int) = recommendSeriesRequest(seriesId)

    /**
     * Package-qualified because this class also declares a submitFeedback member.
     */
    private suspend fun requestSubmitFeedback(content: String, positiveVoteStar: Int, feedbackFrom: Int) =
        com.soltedor.fenvozo.ui.player.viewmodel.submitFeedback(content, positiveVoteStar, feedbackFrom)

    /**
     * Takes no arguments and returns the helper's value directly.
     */
    private suspend fun requestPositiveVoteAlert() = fetchPositiveVoteAlert()

    // The visitor id travels as text (a uid, "0" when unknown); the request sends it as a number.
    private suspend fun requestReport(linkId: Int, visitId: String, isNewInstall: Int) =
        com.soltedor.fenvozo.ui.player.viewmodel.report(linkId, visitId.toIntOrNull() ?: 0, isNewInstall)

    /**
     * The three strings are sent as received; timestamp stays text and is not parsed.
     */
    private suspend fun requestEventTrack(eventId: String, eventKey: String, timestamp: String) =
        eventTrackRequest(eventId, eventKey, timestamp)()

    /**
     * pageNo and pageSize arrive here already defaulted to 1 and 20 when the intent path calls
     * getRetainListData.
     */
    private suspend fun requestRetainListData(seriesId: String, pageNo: Int, pageSize: Int) =
        getRetainListDataRequest(seriesId, pageNo, pageSize)()

}
