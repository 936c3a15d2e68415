/*
 * Turns the old play page's intents into server requests, and the server's answers into events for
 * the page. dispatchIntent emits each intent onto a shared flow, and one collector started in init
 * hands it to handleIntent. Each handler only starts its own request coroutine, so several
 * requests run at the same time and their answers can come back in any order. The view model
 * remembers the current series id and the last loaded episode list. Intents that name an episode
 * by position look it up in that list, so they need a detail load first. Answers wait in an
 * unbounded channel that the page reads as a flow.
 */
package com.soltedor.fenvozo.ui.player.viewmodel

import androidx.lifecycle.viewModelScope
import com.fenvozo.baselibrary.viewmodel.BaseViewModel
import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.ad.utils.AdUtil
import com.soltedor.fenvozo.net.ApiClient
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.legacyService
import com.soltedor.fenvozo.ui.player.action.DetailIntents
import com.soltedor.fenvozo.ui.player.state.NewVideoDetailEvent
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.network.entity.CollectResultEntity
import com.soltedor.network.entity.LikeResultEntity
import com.soltedor.network.entity.VideoDetailEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model of the old play page (NewVideoDetailActivity): the page sends [DetailIntents] through
 * [dispatchIntent]; each one runs its request and the answer comes back on [state] as a
 * [NewVideoDetailEvent].
 */
class NewVideoDetailVM : BaseViewModel() {

    /**
     * Has no replay and no buffer: an intent reaches handleIntent only through the collector that
     * init starts.
     */
    private val intents = MutableSharedFlow<DetailIntents>()

    /**
     * Every answer is kept until the page takes it, in order: two answers in a row (a list and
     * its request-done) both arrive, and answers that come while the page is stopped wait for it.
     */
    private val events = Channel<NewVideoDetailEvent>(Channel.UNLIMITED)
    /**
     * receiveAsFlow gives each event to one collector only; a second collector would split the
     * events with the first rather than see all of them.
     */
    val state: Flow<NewVideoDetailEvent> = events.receiveAsFlow()

    /** The series the page shows, kept so a bare reload and index-based intents know it. */
    private var curSeriesId = ""
    /**
     * Set only by a successful detail load. Until then, lookups by position or series_no find
     * nothing, so those intents either do nothing or use a fallback (curSeriesId, or section id
     * 0).
     */
    private var detail: VideoDetailEntity? = null

    /** The last recharge request; its answer is matched to it by the page's unlock layout. */
    var lastRechargeIntent: DetailIntents.RechargeIntent? = null
        /**
         * Assigned before the recharge request is sent, so a newer recharge intent replaces it
         * even while the older answer is still on its way.
         */
        private set

    init {
        // The collector lives as long as viewModelScope and stops when the view model is cleared.
        viewModelScope.launch {
            intents.collect { handleIntent(it) }
        }
    }

    fun dispatchIntent(intent: DetailIntents) {
        // emit is a suspend call, so it runs in its own coroutine and the caller returns at once.
        viewModelScope.launch { intents.emit(intent) }
    }

    private fun post(event: NewVideoDetailEvent) {
        // trySend on an unlimited channel fails only once the channel is closed, and nothing here
        // closes it, so every posted event is queued.
        events.trySend(event)
    }

    /**
     * Runs one request on the IO dispatcher; code 0 with data goes to onSuccess on the main
     * thread, anything else to onError (by default an ApiError with the server's code and message).
     * requestName, when given, is announced with ApiRequestDone once the request ends either way.
     */
    private fun <T> request(
        requestName: String = "",
        call: suspend () -> ResponseResult<T>,
        onError: (Int, String) -> Unit = { code, msg -> post(NewVideoDetailEvent.ApiError(code, msg)) },
        onSuccess: (T) -> Unit
    ) {
        // Each call gets its own coroutine, so answers arrive in the order the server replies, not
        // the order the requests were made.
        viewModelScope.launch {
            // The network call runs on the IO dispatcher. A thrown exception and a server reply
            // each end in exactly one of the branches below, and those branches run back on
            // viewModelScope's main dispatcher.
            runCatching { withContext(Dispatchers.IO) { call() } }
                .onSuccess { response ->
                    val data = response.data
                    // A code 0 reply with null data counts as an error: for example, code 0 and
                    // data null runs handleNormalErrorCode(0, msg) and then onError(0, msg).
                    if (response.code == 0 && data != null) {
                        onSuccess(data)
                    } else {
                        // The shared base-class handling always runs before the caller's onError,
                        // even when the caller passes an empty onError.
                        handleNormalErrorCode(response.code, response.msg)
                        onError(response.code, response.msg)
                    }
                }
                .onFailure {
                    // An unset lateinit property throws UninitializedPropertyAccessException, and
                    // its message names the property. In that case the services are set up instead
                    // of an error being reported, and onError is not called.
                    if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                        FlexApp.onServiceNotInitialized()
                    } else {
                        // Any other thrown exception reaches onError as code -1000 with the
                        // exception's message; a null message becomes the text "null".
                        onError(-1000, it.message.toString())
                    }
                }
            // Posted after the success or error event, so the page sees the data before the done
            // marker. It is also posted on the service-not-set-up path.
            if (requestName.isNotEmpty()) post(NewVideoDetailEvent.ApiRequestDone(requestName))
        }
    }

    /**
     * Looked up on every use, so each request takes whatever service ApiClient holds at that
     * moment.
     */
    private val api get() = ApiClient.instance.apiService()

    /**
     * Runs on the main thread from the intent collector. It only starts requests and never waits
     * for one, so a slow call does not hold up the intents behind it.
     */
    private fun handleIntent(intent: DetailIntents) {
        when (intent) {
            is DetailIntents.LoadDetailIntent -> loadDetail(intent.seriesId.ifEmpty { curSeriesId }, -1)
            DetailIntents.LoadDetailIntent -> loadDetail(curSeriesId, -1)
            is DetailIntents.VipSeriesIntent -> loadDetail(intent.seriesId.toString(), intent.seriesNo)
            // Only the account is refreshed; the episode list stays as it is.
            DetailIntents.RefreshAccountIntent -> loadUserInfo()
            DetailIntents.RequestInitDataIntent -> {
                loadUserInfo()
                // Hovering-recommend failures are dropped silently, while a failed ad config load
                // still posts ApiError.
                request(call = { api.getHoveringRecommend(mapOf("series_id" to curSeriesId)) }, onError = { _, _ -> }) {
                    post(NewVideoDetailEvent.HoveringRecommend(it))
                }
                // Unlike FetchAdConfigs, this only stores the configs and posts no AdUnlock event.
                request("adConfigList", { api.advertisingList() }) { AdUtil.initAdConfigData(it) }
            }
            DetailIntents.FetchAdConfigs -> request("adConfigList", { api.advertisingList() }) {
                AdUtil.initAdConfigData(it)
                post(NewVideoDetailEvent.AdUnlock(it))
            }
            is DetailIntents.LoadVideoLinkIntent -> loadPlayInfo(intent.seriesId, intent.sectionId, intent.position)
            is DetailIntents.SelectSeriesIntent -> detail?.list?.getOrNull(intent.position)?.let {
                // The position is passed on, so PlayInfoLoaded reports this index without
                // searching the list.
                loadPlayInfo(it.series_id, it.id, intent.position)
            }
            is DetailIntents.PlayInfoLoadedIntent -> detail?.list?.getOrNull(intent.index)?.let { section ->
                request(call = { api.recordHistory(mapOf("series_id" to section.series_id, "section_id" to section.id)) },
                    onError = { _, _ -> }) {}
            }
            is DetailIntents.ShareIntent -> request(call = {
                api.getSeriesShareInfo(mapOf("series_id" to intent.seriesId))
            }) { post(NewVideoDetailEvent.ShareEvent(it, intent.curOrientation)) }
            is DetailIntents.SwitchSectionIntent -> request("getSeriesInfo", {
                api.getSeriesInfo(mapOf("series_id" to intent.seriesId))
            }) { post(NewVideoDetailEvent.SeriesInfo(it, intent.curOrientation)) }
            is DetailIntents.FollowSeriesIntent -> request(call = {
                api.collect(mapOf("series_id" to (detail?.list?.getOrNull(intent.position)?.series_id ?: curSeriesId),
                    "is_delete" to intent.isFollow))
            }) { list ->
                val result = list.map { CollectResultEntity(it.series_id, it.collect_num_str ?: "") }
                // Each entry keeps its series id and count text, with a missing count becoming an
                // empty string. isFollow and isFromPush are echoed back so the page knows which
                // toggle this answer belongs to.
                post(NewVideoDetailEvent.FollowChanged(result, intent.isFollow, intent.isFromPush))
            }
            is DetailIntents.LikeIntent -> likeSection(intent.seriesId, intent.seriesNo, intent.likeState)
            is DetailIntents.ReportDurationIntent -> request(call = {
                api.reportPlayDuration(mapOf("series_id" to intent.seriesId,
                    "section_id" to (detail?.list?.getOrNull(intent.position)?.id ?: 0), "duration" to intent.reportKey))
            }, onError = { _, _ -> }) {}
            is DetailIntents.PlayEndIntent -> request(call = {
                api.completeTask(mapOf("task_id" to intent.taskId, "activity_type" to intent.activityType,
                    "series_id" to intent.seriesId, "series_no" to intent.seriesNo))
            }, onError = { _, _ -> }) { post(NewVideoDetailEvent.CompleteTask(intent.needShow, it)) }
            is DetailIntents.UnlockIntent -> unlock(intent.sectionId)
            is DetailIntents.UnlockSectionIntent -> unlock(intent.sectionId)
            is DetailIntents.UserCanAdUnlockIntent -> request(call = {
                api.userCanAdUnlock(mapOf("series_id" to intent.seriesId, "section_id" to intent.sectionId))
            }) { post(NewVideoDetailEvent.CanAdUnlock(it)) }
            is DetailIntents.AdUnlockIntent -> request(call = {
                api.adUnlockIsSuccess(mapOf("series_id" to intent.seriesId, "section_id" to intent.sectionId))
            }) { post(NewVideoDetailEvent.AdUnlockHttp(it)) }
            is DetailIntents.RechargeIntent -> {
                // Stored before the request starts, so the page can match the RechargeInfo answer
                // to this intent.
                lastRechargeIntent = intent
                // series_id comes from curSeriesId, not from the intent, so it is the series most
                // recently passed to loadDetail.
                request(call = {
                    api.getRechargeList(mapOf("is_activate" to intent.isActivate, "promotion_type" to intent.promotionType,
                        "series_id" to curSeriesId, "section_id" to intent.sectionId, "recharge_scene" to intent.rechargeScene))
                }) { post(NewVideoDetailEvent.RechargeInfo(intent.rechargeScene, it, intent.seriesNo)) }
            }
            is DetailIntents.BuyIntent -> request(call = {
                api.createOrder(mapOf("recharge_id" to intent.rechargeId, "recharge_source" to 1,
                    "source_id" to intent.videoId, "payment" to 1))
            }) { post(NewVideoDetailEvent.PurchaseState(it, intent.productId ?: "", intent.rechargeId ?: "", intent.coin.toString())) }
            is DetailIntents.CreateOrderIntent -> request(call = {
                api.createOrder(mapOf("recharge_id" to intent.productId, "is_combo" to if (intent.isCombo) 1 else 0, "payment" to 1))
            }) { post(NewVideoDetailEvent.PurchaseState(it, intent.productId ?: "", intent.productId ?: "", "")) }
            is DetailIntents.OrderCoinsIntent -> request(call = {
                api.consumeTradeNotice(mapOf("order_id" to intent.orderId, "trade_no" to intent.tradeNo))
            }, onError = { _, _ -> }) { loadUserInfo() }
            is DetailIntents.PaySuccessIntent -> verify(mapOf("order_id" to intent.orderId, "trade_no" to intent.tradeNo,
                "money_local" to intent.moneyLocal, "currency" to intent.currency, "purchase_token" to intent.purchaseToken,
                "package_name" to FlexApp.app?.packageName, "is_subscription" to "0"))
            is DetailIntents.UpdateOrderIntent -> verify(mapOf("order_id" to intent.orderId, "trade_no" to intent.tradeNo,
                "money_local" to intent.moneyLocal, "currency" to intent.currency, "package_name" to intent.packageName,
                "purchase_token" to intent.purchaseToken, "is_subscription" to intent.isSubscription,
                "order_flag" to intent.restoreFlag, "product_id" to intent.productId))
            is DetailIntents.LoginIntent -> request(call = {
                api.authRegister(mapOf("account_type" to intent.loginType, "id_token" to intent.token))
            }) { post(NewVideoDetailEvent.Toast(it)) }
            is DetailIntents.DeepLinkIntent -> request(call = {
                api.report(mapOf("link_type" to intent.linkType, "link_id" to intent.linkId, "series_id" to intent.seriesId,
                    "series_no" to intent.seriesNo, "visit_id" to intent.visitId, "suid" to intent.suid,
                    "link_source" to intent.linkSource, "deeplink" to intent.deeplink, "deeplink_source" to intent.deeplinkSource))
            }, onError = { _, _ -> }) {}
            is DetailIntents.ViewIntent -> request(call = {
                api.reportAppLog(mapOf("event_code" to intent.code, "event_reason" to intent.msg, "event_detail" to intent.extra))
            }, onError = { _, _ -> }) {}
            is DetailIntents.SetPageState -> {
                // After a login the page shows the account's own data again.
                loadUserInfo()
                // Reloads the whole episode list of the current series (series_no -1). If no
                // series has been loaded yet, it does nothing, because loadDetail ignores an empty
                // id.
                loadDetail(curSeriesId, -1)
            }
            is DetailIntents.AdShowIntent -> dataCensus(intent.ad_scene_Id, intent.ad_platform_type, intent.ad_show_stat,
                intent.ad_space_id ?: "", intent.msg)
            is DetailIntents.AdReportIntent -> dataCensus(intent.adSceneId, intent.adPlatformType, intent.adShowStat,
                intent.adSpaceId, intent.adExtend)
            is DetailIntents.AdTrackIntent -> request(call = {
                api.eventTrack(mapOf("event_id" to intent.eventId, "event_key" to intent.eventKey,
                    "timestamp" to intent.timestamp, "item_id" to intent.itemId, "from_page" to intent.fromPage,
                    "section_id" to intent.sectionId, "is_triggered" to intent.isTriggered,
                    "order_no" to intent.orderNo, "scene" to intent.scene))
            }, onError = { _, _ -> }) {}
        }
    }

    /**
     * curSeriesId is set before the request, so even a failed load changes the series that later
     * reloads and recharges use. Reloads and LoadDetailIntent send seriesNo -1, while
     * VipSeriesIntent passes a real episode number.
     */
    private fun loadDetail(seriesId: String, seriesNo: Int) {
        // With an empty id (no id in the intent and no series loaded yet), nothing is sent and
        // nothing is posted, not even ApiRequestDone.
        if (seriesId.isEmpty()) return
        curSeriesId = seriesId
        request("GetSeriesSectionFullListV2", {
            api.getSeriesSectionFullListV2(mapOf("series_id" to seriesId, "series_no" to seriesNo))
        }) {
            // detail is replaced before SetData is posted, so intents the page sends in response
            // to SetData already find the new list.
            detail = it
            post(NewVideoDetailEvent.SetData(it))
        }
    }

    /**
     * Likes (is_delete 0) or unlikes (1) episode seriesNo through the series like API of the older
     * app version; the page reads the section the result is for, then the is_delete flag sent.
     */
    private fun likeSection(seriesId: Int, seriesNo: Int, isDelete: Int) {
        // If no list is loaded, or no episode has this series_no, nothing is sent and nothing is
        // posted.
        val sectionId = detail?.list?.firstOrNull { it.series_no == seriesNo }?.id ?: return
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    // Goes through the legacy service, which takes string values, hence the
                    // toString calls. This path skips request(), so it has no service-not-set-up
                    // check and posts no ApiRequestDone.
                    RetrofitClient.legacyService.seriesLike(
                        mutableMapOf(
                            "series_id" to seriesId.toString(),
                            "section_id" to sectionId.toString(),
                            "is_delete" to isDelete.toString()
                        )
                    )
                }
            }.onSuccess { response ->
                val data = response.data
                if (response.code == 0 && data != null) {
                    // The event carries the section id looked up above, not seriesNo.
                    post(NewVideoDetailEvent.LikeChanged(LikeResultEntity(data.like_num_str), seriesId, sectionId, isDelete))
                } else {
                    handleNormalErrorCode(response.code, response.msg)
                    post(NewVideoDetailEvent.ApiError(response.code, response.msg))
                }
            }.onFailure {
                // Every thrown exception here, including a missing service, is reported as code
                // -1000.
                post(NewVideoDetailEvent.ApiError(-1000, it.message.toString()))
            }
        }
    }

    /**
     * The account is saved before UserInfoLoaded is posted, so UserUtil already holds it when the
     * page reacts. Failures are ignored apart from the base handling of server codes.
     */
    private fun loadUserInfo() {
        request(call = { api.getUserInfo() }, onError = { _, _ -> }) {
            UserUtil.saveUserInfo(it)
            post(NewVideoDetailEvent.UserInfoLoaded(it))
        }
    }

    private fun loadPlayInfo(seriesId: Int, sectionId: Int, position: Int) {
        // The error carries sectionId, so the page knows which episode failed to load.
        request(call = { api.getPlayInfo(mapOf("series_id" to seriesId, "section_id" to sectionId)) },
            onError = { code, msg -> post(NewVideoDetailEvent.ApiError(code, msg, sectionId)) }) {
            // A negative position means the caller did not know it, so the index is found by
            // section id. For example, section 57 sitting third in the list gives 2. A section
            // that is not in the list gives -1, and no list at all gives 0.
            val index = if (position >= 0) position else detail?.list?.indexOfFirst { s -> s.id == sectionId } ?: 0
            post(NewVideoDetailEvent.PlayInfoLoaded(it, index))
        }
    }

    private fun unlock(sectionId: Int) {
        // A failed unlock carries the episode, so code 30002 (balance too low) opens recharge for it.
        request(call = { api.unlockVideo(mapOf("section_id" to sectionId)) },
            onError = { code, msg -> post(NewVideoDetailEvent.ApiError(code, msg, sectionId)) }) {
            // The balance has changed, so the account is reloaded. UnlockResultEvent is posted
            // right away, before that reload answers.
            loadUserInfo()
            post(NewVideoDetailEvent.UnlockResultEvent(sectionId))
        }
    }

    /**
     * Both purchase paths end here. On success, the account is reloaded for the new balance and
     * the server's answer goes to the page; a failure posts a plain ApiError.
     */
    private fun verify(params: Map<String, Any?>) {
        request(call = { api.googlePay(params) }) {
            loadUserInfo()
            post(NewVideoDetailEvent.PaySuccessEvent(it))
        }
    }

    /**
     * Ad statistics are sent without waiting on the outcome: nothing is posted either way, since
     * there is no requestName and onError is empty.
     */
    private fun dataCensus(adSceneId: String, platformType: Int, showStat: Int, spaceId: String, extend: String) {
        request(call = {
            api.dataCensus(mapOf("ad_id" to adSceneId, "ad_type" to platformType, "ad_action" to showStat,
                "ad_space_id" to spaceId, "ad_extends" to extend))
        }, onError = { _, _ -> }) {}
    }
}
