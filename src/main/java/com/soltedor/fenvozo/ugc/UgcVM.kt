/*
 * Holds the UGC screen state as a StateFlow and runs the creator, collection and product requests
 * behind it. Callers either send a UgcIntent through dispatchIntent, which goes into a shared flow
 * that a coroutine started at construction hands to UgcVMHandleIntentCollector, or call the public
 * request methods directly. Most suspend requests share one shape: stop early when NetworkMonitor
 * reports no connection, reset the state to DefaultState, run the fetch on the IO dispatcher
 * inside runCatching, then pass the result or error to a helper on the main dispatcher.
 * homepageInfo instead runs three fetches at once and publishes one combined result.
 */
package com.soltedor.fenvozo.ugc

import androidx.lifecycle.viewModelScope
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.network.entity.CollectionListEntity
import com.soltedor.network.entity.HomePageInfoEntity
import com.soltedor.network.entity.ProductListEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model for the UGC screens; the helpers that apply results receive this instance so they can
 * publish to the same state flow.
 */
class UgcVM: BaseViewModel() {

    /**
     * Internal rather than private, so code in the same module can assign results here, while
     * observers outside see only the read-only state below; it starts at DefaultState.
     */
    internal val _state = MutableStateFlow<UgcState>(UgcState.DefaultState)
    val state: StateFlow<UgcState> = _state.asStateFlow()

    /**
     * A SharedFlow with no replay and no buffer, so an emit suspends until the collector started
     * in init takes the value.
     */
    private val intent = MutableSharedFlow<UgcIntent>()

    /**
     * Collection must start before any dispatchIntent call, because intents emitted while no
     * collector is subscribed are dropped by a SharedFlow without replay.
     */
    init {
        handleIntent()
    }

    private fun handleIntent() {
        launch {
            // collect takes the next intent only after the previous emit call returns, so intents
            // are handled one after another in arrival order.
            intent.collect {
                // A new UgcVMHandleIntentCollector wrapping this view model is built for each
                // intent.
                UgcVMHandleIntentCollector(this@UgcVM).emit(it)
            }
        }
    }

    /**
     * Launches a coroutine for each intent, so the caller never suspends even while the collector
     * is still busy with an earlier intent.
     */
    fun dispatchIntent(aIntent: UgcIntent) {
        viewModelScope.launch {
            intent.emit(aIntent)
        }
    }

    /**
     * Puts the state back to DefaultState, for example so a screen that resubscribes does not
     * react again to the last result.
     */
    fun clearState() {
        _state.value = UgcState.DefaultState
    }

    /**
     * objType and subType default to 1. Note that isAutoShow moves to the last position when
     * passed to getSeriesShareInfoRequest.
     */
    fun getSeriesShareInfo(seriesId: Int, isAutoShow: Boolean, objType: Int = 1, subType: Int = 1) {
        // A seriesId of 0 returns at once without launching anything or touching the state.
        if (seriesId == 0){
            return
        }
        viewModelScope.launch {
            getSeriesShareInfoRequest(seriesId, objType, subType, isAutoShow)
        }
    }

    /**
     * 获取用户信息
     */
    internal suspend fun creatorPersonalInfo(creatorId: Int) {
        // A creatorId of 0 is ignored, and observers see no state change at all.
        if (creatorId == 0){
            return
        }
        // Offline, PersonalInfoResult(null) is published so the screen gets an answer instead of
        // waiting for one.
        if (!NetworkMonitor.hasNet) {
            _state.value = UgcState.PersonalInfoResult(null)
            return
        }
        // StateFlow skips a value equal to its current one. Resetting to DefaultState first lets a
        // result that equals the previous one still reach observers as a change.
        _state.value = UgcState.DefaultState
        // runCatching turns any throw from the IO block into a failed Result. onSuccess and
        // onFailure are inline, so the suspending withContext calls inside them are allowed here.
        kotlin.runCatching {
            withContext(Dispatchers.IO) {
                creatorPersonalInfoRequest(creatorId)
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                creatorPersonalInfoResult(it)
            }
        }.onFailure { e ->
            if (e is UninitializedPropertyAccessException && e.message?.contains("service") == true){
                // A Kotlin lateinit access failure carries the property name in its message. When
                // that name contains "service", the app is restarted through FlexApp.resetStart,
                // and no error is handed to the screen.
                FlexApp.resetStart()
            }else{
                withContext(Dispatchers.Main) {
                    // Any other failure is passed to the error helper on the main thread, where
                    // UI-facing state is updated.
                    creatorPersonalInfoRunCatchingBlock3(e)
                }
            }
        }
    }

    /**
     * 第三方登录，绑定邮箱，编辑头像，昵称，简介，国家，性别
     */
    internal suspend fun creatorUpdate(creatorId: Int, updateType: Int, value: String) {
        // Unlike the lookups, an update attempted offline returns without publishing anything, so
        // an observer waiting on a result gets none.
        if (!NetworkMonitor.hasNet) {
            return
        }
        _state.value = UgcState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                creatorUpdateRunCatchingBlock1(creatorId, updateType, value)
            }
        }.onSuccess { data ->
            withContext(Dispatchers.Main) {
                // The success helper also receives this view model, presumably to publish the
                // outcome.
                creatorUpdateRunCatchingBlock2(data, this@UgcVM)
            }
        }.onFailure { e ->
            if (e is UninitializedPropertyAccessException && e.message?.contains("service") == true){
                FlexApp.resetStart()
            }else{
                withContext(Dispatchers.Main) {
                    creatorUpdateRunCatchingBlock3(e)
                }
            }
        }
    }

    /**
     * 创作者数据
     */
    internal suspend fun analyticsHome() {
        if (!NetworkMonitor.hasNet) {
            // Offline, AnalyticsHomeResult(null) is published, so observers must treat null as "no
            // data" rather than as an empty report.
            _state.value = UgcState.AnalyticsHomeResult(null)
            return
        }
        _state.value = UgcState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                ugcVMAnalyticsHomeFetch()
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                ugcVMAnalyticsHomeApply(it, this@UgcVM, this@UgcVM)
            }
        }.onFailure { e ->
            if (e is UninitializedPropertyAccessException && e.message?.contains("service") == true){
                FlexApp.resetStart()
            }else{
                withContext(Dispatchers.Main) {
                    ugcVMAnalyticsHomeError(e, this@UgcVM)
                }
            }
        }
    }

    /**
     * 作者数据分析
     */
    internal suspend fun analyticsStat(startDate: String, endDate:String, itemId: Int, collectionId: Int) {
        if (!NetworkMonitor.hasNet) {
            // The date strings, itemId and collectionId are all passed unchanged to
            // ugcVMAnalyticsStatFetch. Offline yields AuthorAnalyticsStatResult(null).
            _state.value = UgcState.AuthorAnalyticsStatResult(null)
            return
        }
        _state.value = UgcState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                ugcVMAnalyticsStatFetch(startDate, endDate, itemId, collectionId)
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                ugcVMAnalyticsStatApply(it, this@UgcVM, this@UgcVM)
            }
        }.onFailure { e ->
            if (e is UninitializedPropertyAccessException && e.message?.contains("service") == true){
                FlexApp.resetStart()
            }else{
                withContext(Dispatchers.Main) {
                    ugcVMAnalyticsStatError(e, this@UgcVM)
                }
            }
        }
    }

    /**
     * 获取创作者申请信息
     */
    internal suspend fun creatorApplyInfo() {
        if (!NetworkMonitor.hasNet) {
            // Offline, CreatorApplyInfoResult(null) is published in place of a server reply.
            _state.value = UgcState.CreatorApplyInfoResult(null)
            return
        }
        _state.value = UgcState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                creatorApplyInfoRequest()
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                creatorApplyInfoResult(it)
            }
        }.onFailure { e ->
            if (e is UninitializedPropertyAccessException && e.message?.contains("service") == true){
                FlexApp.resetStart()
            }else{
                withContext(Dispatchers.Main) {
                    creatorApplyInfoFailure(e)
                }
            }
        }
    }

    /**
     * 获取ugc 类型列表
     */
    internal suspend fun getVideoTypeList() {
        if (!NetworkMonitor.hasNet) {
            // Offline, GetVideoTypeListResult(null) is published.
            _state.value = UgcState.GetVideoTypeListResult(null)
            return
        }
        _state.value = UgcState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                getVideoTypeListRequest()
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                handleVideoTypeListResult(it)
            }
        }.onFailure { e ->
            if (e is UninitializedPropertyAccessException && e.message?.contains("service") == true){
                FlexApp.resetStart()
            }else{
                withContext(Dispatchers.Main) {
                    handleVideoTypeListError(e)
                }
            }
        }
    }

    /**
     * 获取合辑列表
     */
    internal suspend fun getCollectionList(pageNo: Int, withStats: Int) {
        if (!NetworkMonitor.hasNet) {
            // Offline, this publishes the same GetCollectionListResult(null) as
            // getCollectionPublicList, so an observer cannot tell from the state which of the two
            // lists it belongs to.
            _state.value = UgcState.GetCollectionListResult(null)
            return
        }
        _state.value = UgcState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                fetchCollectionList(pageNo, withStats)
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                // The view model is passed twice, once in each of the two parameter positions the
                // helper takes.
                applyCollectionListResult(it, this@UgcVM, this@UgcVM)
            }
        }.onFailure { e ->
            if (e is UninitializedPropertyAccessException && e.message?.contains("service") == true){
                FlexApp.resetStart()
            }else{
                withContext(Dispatchers.Main) {
                    handleCollectionListFailure(e, this@UgcVM)
                }
            }
        }
    }

    /**
     * ugc 主页下作品，收藏列表
     */
    internal suspend fun getList(type: Int, pageNo: Int) {
        if (!NetworkMonitor.hasNet) {
            // Offline, GetListResult(null) is published.
            _state.value = UgcState.GetListResult(null)
            return
        }
        _state.value = UgcState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                // The argument order is swapped here: pageNo goes first and type second, the
                // reverse of this method's signature.
                fetchStatsInfoList(pageNo, type)
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                handleGetListResult(this@UgcVM, this@UgcVM, it)
            }
        }.onFailure { e ->
            if (e is UninitializedPropertyAccessException && e.message?.contains("service") == true){
                FlexApp.resetStart()
            }else{
                withContext(Dispatchers.Main) {
                    handleGetListFailure(this@UgcVM, e)
                }
            }
        }
    }

    /**
     * ugc 个人主页作品列表
     * @param pageNo 页数
     * @param uid 用户id
     * @param collectionId 合辑id
     */
    internal suspend fun getProductList(pageNo: Int, uid: Int, collectionId: Int, isPublic: Boolean, scope: String) {
        if (!NetworkMonitor.hasNet) {
            // Offline, GetProductListResult(null) is published.
            _state.value = UgcState.GetProductListResult(null)
            return
        }
        _state.value = UgcState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                // The parameters are reordered for the fetch (pageNo, scope, collectionId,
                // isPublic, uid), so a change to either signature must keep the two in step.
                fetchProductList(pageNo, scope, collectionId, isPublic, uid)
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                handleProductListResult(this@UgcVM, this@UgcVM, it)
            }
        }.onFailure { e ->
            if (e is UninitializedPropertyAccessException && e.message?.contains("service") == true){
                FlexApp.resetStart()
            }else{
                withContext(Dispatchers.Main) {
                    handleProductListFailure(this@UgcVM, e)
                }
            }
        }
    }

    /**
     * 删除ugc
     */
    internal suspend fun deleteProduct(ids:String) {
        // Deleting offline returns silently with no state published, just like creatorUpdate.
        if (!NetworkMonitor.hasNet) {
            return
        }
        _state.value = UgcState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                // ids is one String passed through unchanged; how several ids are joined in it is
                // left to the caller and the request helper.
                deleteProductRunCatchingBlock1(ids)
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                deleteProductRunCatchingBlock2(it, this@UgcVM)
            }
        }.onFailure { e ->
            if (e is UninitializedPropertyAccessException && e.message?.contains("service") == true){
                FlexApp.resetStart()
            }else{
                withContext(Dispatchers.Main) {
                    deleteProductRunCatchingBlock3(e)
                }
            }
        }
    }

    /**
     * 编辑合辑
     */
    internal suspend fun editCollection(map: Map<String, String>){
        if (!NetworkMonitor.hasNet) {
            // Offline, an EditeResult carrying a message string is published instead of null.
            // editProduct publishes the same state, so the observer must know which edit it
            // started.
            _state.value = UgcState.EditeResult("-2 - net work failed to connect")
            return
        }
        _state.value = UgcState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                // The map of fields is sent to the request helper unchanged.
                editCollectionRunCatchingBlock1(map)
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                editCollectionRunCatchingBlock2(it, this@UgcVM)
            }
        }.onFailure { e ->
            if (e is UninitializedPropertyAccessException && e.message?.contains("service") == true){
                FlexApp.resetStart()
            }else{
                withContext(Dispatchers.Main) {
                    editCollectionError(e)
                }
            }
        }
    }

    /**
     *  ugc 编辑视频
     */
    internal suspend fun editProduct(map: Map<String, String>){
        if (!NetworkMonitor.hasNet) {
            // Same offline message and state type as editCollection.
            _state.value = UgcState.EditeResult("-2 - net work failed to connect")
            return
        }
        _state.value = UgcState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                editProductRequest(map)
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                editProductResult(it)
            }
        }.onFailure { e ->
            if (e is UninitializedPropertyAccessException && e.message?.contains("service") == true){
                FlexApp.resetStart()
            }else{
                withContext(Dispatchers.Main) {
                    editProductError(e)
                }
            }
        }
    }

    /**
     *  ugc 详情
     */
    internal suspend fun productDetail(id: Int){
        if (!NetworkMonitor.hasNet) {
            // Offline, ProductDetailResult(null) is published.
            _state.value = UgcState.ProductDetailResult(null)
            return
        }
        _state.value = UgcState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                productDetailFetch(id)
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                productDetailStateUpdate(this@UgcVM, this@UgcVM, it)
            }
        }.onFailure { e ->
            if (e is UninitializedPropertyAccessException && e.message?.contains("service") == true){
                FlexApp.resetStart()
            }else{
                withContext(Dispatchers.Main) {
                    productDetailErrorHandler(this@UgcVM, e)
                }
            }
        }
    }

    /**
     *  合辑详情
     */
    internal suspend fun collectionDetail(id: Int){
        if (!NetworkMonitor.hasNet) {
            // Offline, CollectionDetailResult(null) is published.
            _state.value = UgcState.CollectionDetailResult(null)
            return
        }
        _state.value = UgcState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                fetchCollectionDetail(id)
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                applyCollectionDetail(it, this@UgcVM)
            }
        }.onFailure { e ->
            if (e is UninitializedPropertyAccessException && e.message?.contains("service") == true){
                FlexApp.resetStart()
            }else{
                withContext(Dispatchers.Main) {
                    handleCollectionDetailError(e)
                }
            }
        }
    }

    /**
     * 作者的合辑列表
     */
    internal suspend fun getCollectionPublicList(pageNo: Int, uid: Int) {
        if (!NetworkMonitor.hasNet) {
            // Reuses GetCollectionListResult for this author's list, so its offline null looks the
            // same as the one from getCollectionList.
            _state.value = UgcState.GetCollectionListResult(null)
            return
        }
        _state.value = UgcState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                // uid goes first here, the reverse of the parameter order (pageNo, uid).
                fetchCollectionPublicList(uid, pageNo)
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                applyCollectionPublicListResult(it, this@UgcVM, this@UgcVM)
            }
        }.onFailure { e ->
            if (e is UninitializedPropertyAccessException && e.message?.contains("service") == true){
                FlexApp.resetStart()
            }else{
                withContext(Dispatchers.Main) {
                    handleCollectionPublicListFailure(e, this@UgcVM)
                }
            }
        }
    }

    /**
     * 合辑推荐相关列表
     */
    internal suspend fun getCollectionCandidates(pageNo: Int, id: Int, keyword:String) {
        if (!NetworkMonitor.hasNet) {
            // keyword is passed through unchanged along with pageNo and id. Offline gives
            // CollectionCandidatesResult(null).
            _state.value = UgcState.CollectionCandidatesResult(null)
            return
        }
        _state.value = UgcState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                collectionCandidatesRequest(pageNo, id, keyword)
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                collectionCandidatesResult(it)
            }
        }.onFailure { e ->
            if (e is UninitializedPropertyAccessException && e.message?.contains("service") == true){
                FlexApp.resetStart()
            }else{
                withContext(Dispatchers.Main) {
                    handleCollectionCandidatesFailure(e, this@UgcVM)
                }
            }
        }
    }

    /**
     * 关注/屏蔽创作者
     */
    internal suspend fun followAuthor(followUid: Int, isFollow: Boolean) {
        // A followUid of 0 is ignored with no state change. Otherwise isFollow picks which of the
        // two actions is requested.
        if (followUid == 0){
            return
        }
        if (!NetworkMonitor.hasNet) {
            // Offline, this publishes the FollowFailed state rather than a null result.
            _state.value = UgcState.FollowFailed
            return
        }
        _state.value = UgcState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                followAuthorRequest(followUid, isFollow)
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                followAuthorResult(it)
            }
        }.onFailure { e ->
            if (e is UninitializedPropertyAccessException && e.message?.contains("service") == true){
                FlexApp.resetStart()
            }else{
                withContext(Dispatchers.Main) {
                    followAuthorError(e)
                }
            }
        }
    }

    /**
     * 首页并行请求主页信息、合辑和作品列表
     * @param uid 用户id
     */
    fun homepageInfo(uid:Int){
        // Unlike the suspend requests, this has no network check and no DefaultState reset. It
        // launches its own coroutine in viewModelScope.
        viewModelScope.launch {
            // The three async blocks start at once, so the fetches run concurrently. The awaits
            // below only decide the order in which results are collected, and the total wait is
            // roughly that of the slowest fetch.
            val deferred1 = async { homePageInfoFetch(uid) }
            val deferred2 = async { collectionListFetch(uid) }
            val deferred3 = async { productListFetch(uid) }
            val report1 = deferred1.await()
            val report2 = deferred2.await()
            val report3 = deferred3.await()

            // The combined state is published only after all three fetches finish. Each report, or
            // its data, may be null, and then that slot in GetHomeInfoResult is null.
            _state.value = UgcState.GetHomeInfoResult(report1?.data as HomePageInfoEntity?, report2?.data as CollectionListEntity?, report3?.data as ProductListEntity?)
        }
    }

    /**
     * ugc广场列表
     */
    internal suspend fun actList(){
        if (!NetworkMonitor.hasNet) {
            // Offline, ActListResult(null) is published.
            _state.value = UgcState.ActListResult(null)
            return
        }
        _state.value = UgcState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                ugcVMActListFetch()
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                ugcVMActListApply(it, this@UgcVM, this@UgcVM)
            }
        }.onFailure { e ->
            if (e is UninitializedPropertyAccessException && e.message?.contains("service") == true){
                FlexApp.resetStart()
            }else{
                withContext(Dispatchers.Main) {
                    ugcVMActListError(e, this@UgcVM)
                }
            }
        }
    }

    /**
     * 合辑添加或移除产品
     */
    internal suspend fun collectionsAddOrRemoveProduct(collectionId: Int, itemId: Int, isAdd: Boolean = true){
        if (!NetworkMonitor.hasNet) {
            // Offline, the same message string used by the edit and create calls is sent here as a
            // CollectionAddOrRemoveProductResult.
            _state.value = UgcState.CollectionAddOrRemoveProductResult("-2 - net work failed to connect")
            return
        }
        _state.value = UgcState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                // isAdd, which defaults to true, selects the add or remove request.
                fetchCollectionProductChange(collectionId, itemId, isAdd)
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                // isAdd is passed to the success helper too, since the reply alone may not show
                // which operation was done.
                applyCollectionProductChange(this@UgcVM, it, isAdd)
            }
        }.onFailure { e ->
            if (e is UninitializedPropertyAccessException && e.message?.contains("service") == true){
                FlexApp.resetStart()
            }else{
                withContext(Dispatchers.Main) {
                    handleCollectionProductChangeError(e)
                }
            }
        }
    }

    /**
     * 创建合辑
     */
    internal suspend fun createCollection(map: Map<String, String>) {
        if (!NetworkMonitor.hasNet) {
            // Offline, CreateResult is published with 0 as its first argument plus the message
            // string. createProduct publishes the same state.
            _state.value = UgcState.CreateResult(0, "-2 - net work failed to connect")
            return
        }
        _state.value = UgcState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                // The map of collection fields is passed unchanged to the request helper.
                createCollectionRequest(map)
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                applyCreateCollectionResult(this@UgcVM, it)
            }
        }.onFailure { e ->
            if (e is UninitializedPropertyAccessException && e.message?.contains("service") == true){
                FlexApp.resetStart()
            }else{
                withContext(Dispatchers.Main) {
                    createCollectionFailure(e)
                }
            }
        }
    }

    /**
     * 创建产品
     */
    internal suspend fun createProduct(map: Map<String, String>, uploadMethod: Int) {
        if (!NetworkMonitor.hasNet) {
            // Same offline CreateResult as createCollection, so observers cannot tell the two
            // apart by state type.
            _state.value = UgcState.CreateResult(0, "-2 - net work failed to connect")
            return
        }
        _state.value = UgcState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                // uploadMethod goes first to createProductRequest, the reverse of this method's
                // parameter order.
                createProductRequest(uploadMethod, map)
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                createProductResult(it)
            }
        }.onFailure { e ->
            if (e is UninitializedPropertyAccessException && e.message?.contains("service") == true){
                FlexApp.resetStart()
            }else{
                withContext(Dispatchers.Main) {
                    createProductFailure(e)
                }
            }
        }
    }

}
