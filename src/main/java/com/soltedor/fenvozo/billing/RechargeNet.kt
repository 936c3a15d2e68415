/*
 * Wraps the recharge and payment endpoints of RetrofitClient.service in callback-style methods:
 * each public method launches a coroutine in defaultCoroutineScope and passes its arguments to a
 * private suspend helper. Each helper builds a string-to-string parameter map and runs the request
 * through callApi, which performs it on Dispatchers.IO and then delivers the result or the thrown
 * error on Dispatchers.Main. Native and H5 order creation both report through
 * handleCreateOrderResult and handleCreateOrderError, so failures reach onFailed with a code and
 * message. The list and purchase calls use handleData, which reports only successful responses
 * that carry data. No state is kept between calls apart from the shared instance.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.entity.InfoData
import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.NewVipListItem
import com.soltedor.network.entity.OrderEntity
import com.soltedor.network.entity.RechargeListEntity
import com.soltedor.network.entity.VerifyOrderEntity
import com.soltedor.network.utils.defaultCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RechargeNet {

    companion object {
        /**
         * Single shared instance; the lazy delegate, in its default synchronized mode, builds it
         * once on first access from any thread.
         */
        val ins: RechargeNet by lazy { RechargeNet() }
    }

    // 创建订单（附加支付方式参数）；productType 为 5 时不创建订单
    fun createOrder(
        rechargeId: String,
        rechargeSource: Int,
        sourceId: Int,
        payment: Int? = 1,
        productType: Int,
        rechargeScene: Int,
        rechargeOriginate: Int,
        paymentParams: String,
        onSuccess: (Long, String) -> Unit,
        onFailed: (code: Int, msg: String) -> Unit
    ) {
        // A productType of 5 returns here without sending a request and without calling onSuccess
        // or onFailed, so a caller waiting on a callback gets none.
        if (productType == 5) return
        // Returns at once; the outcome arrives later on the main thread through callApi.
        defaultCoroutineScope.launch {
            createOrderApiRequest(
                onFailed = onFailed,
                productType = productType,
                rechargeId = rechargeId,
                rechargeSource = rechargeSource,
                sourceId = sourceId,
                payment = payment,
                rechargeScene = rechargeScene,
                paymentParams = paymentParams,
                rechargeOriginate = rechargeOriginate,
                onSuccess = onSuccess
            )
        }
    }

    // H5端创建订单
    fun createOrderH5(
        rechargeId: String,
        payment: Int? = 1,
        isSubscription: Int,
        rechargeOriginate: Int,
        rechargeSubOriginate: Int,
        onSuccess: (Long, String) -> Unit,
        onFailed: (code: Int, msg: String) -> Unit
    ) {
        // Unlike createOrder, isSubscription is sent as given rather than derived from a product
        // type, and there is no early return; results go through the same success and failure
        // handling.
        defaultCoroutineScope.launch {
            createOrderH5ApiRequest(
                onFailed = onFailed,
                rechargeId = rechargeId,
                payment = payment,
                isSubscription = isSubscription,
                rechargeOriginate = rechargeOriginate,
                rechargeSubOriginate = rechargeSubOriginate,
                onSuccess = onSuccess
            )
        }
    }


    fun getFullVipList(
        rechargeLocation: String,
        onSuccess: (List<NewVipListItem>, InfoData?) -> Unit
    ) {
        // onSuccess gets the list plus the response info only when code is 0 and data is non-null;
        // otherwise, and on any exception, nothing is called.
        defaultCoroutineScope.launch {
            getFullVipListApiRequest(
                rechargeLocation,
                onSuccess
            )
        }

    }

    @Deprecated("3.8.0以下")
    fun getRechargeListV4(onSuccess: (RechargeListEntity) -> Unit) {
        // Only the data reaches onSuccess; the response info is dropped.
        defaultCoroutineScope.launch {
            getRechargeListV4ApiRequest(onSuccess)
        }
    }




    // 获取充值列表
    fun getRechargeListV6(
        rechargeLocation: String,
        vipRechargeLocation: String,
        ext: String ,
        onSuccess: (RechargeListEntity, InfoData?) -> Unit
    ) {
        // ext is sent as given, including when empty; onSuccess receives both the list and the
        // info block.
        defaultCoroutineScope.launch {
            getRechargeListV6ApiRequest(rechargeLocation, vipRechargeLocation, ext, onSuccess)
        }
    }


    fun getUgcRechargeList(collectionId:Int, onSuccess: (RechargeListEntity) -> Unit) {
        // collectionId is sent under collection_id as its decimal text, for example 42 becomes
        // "42"; the info block is dropped before onSuccess.
        defaultCoroutineScope.launch {
            getUgcRechargeListApiRequest(collectionId,
                onSuccess)
        }
    }

    fun googlePay(
        orderId: String,
        tradeNo: String,
        moneyLocal: String,
        currency: String,
        packageName: String,
        purchaseToken: String,
        isSubscription: String,
        orderFlag: Int,
        productId: String,
        onSuccess: (VerifyOrderEntity) -> Unit
    ) {
        // isSubscription arrives here already as text and is forwarded unchanged, while orderFlag
        // is stringified. onSuccess fires only for code 0 with data; a failed response or an
        // exception produces no callback at all.
        defaultCoroutineScope.launch {
            googlePayApiRequest(
                orderId,
                tradeNo,
                moneyLocal,
                currency,
                packageName,
                purchaseToken,
                isSubscription,
                orderFlag,
                productId,
                onSuccess
            )
        }
    }

    fun paymentRecord(
        orderId: String,
        tradeNo: String,
        moneyLocal: String,
        currency: String,
        purchaseToken: String
    ) {
        // There is no callback: the response and any error are discarded, so a caller cannot tell
        // whether the call succeeded.
        defaultCoroutineScope.launch {
            paymentRecordApiRequest(
                orderId,
                tradeNo,
                moneyLocal,
                currency,
                purchaseToken
            )
        }
    }

    fun purchaseConversion(orderId: String) {
        // Fire-and-forget, like paymentRecord; the order id is the only parameter.
        defaultCoroutineScope.launch {
            purchaseConversionApiRequest(orderId)
        }
    }


    fun reportAppLog(
        code: Int,
        reason: String,
        detail: String = "",
    ) {
        // detail defaults to an empty string and is still sent as a field; nothing is reported
        // back.
        defaultCoroutineScope.launch {
            reportAppLogApiRequest(code, reason, detail)
        }
    }


    private suspend fun createOrderRequest(
        productType: Int,
        rechargeId: String,
        rechargeSource: Int,
        sourceId: Int,
        payment: Int?,
        rechargeScene: Int,
        paymentParams: String,
        rechargeOriginate: Int
    ): ResponseResult<OrderEntity> {
        // productType 为 2 时按订阅下单
        val isSubscription = if (productType == 2) "1" else "0"
        // Every value is converted to text because the endpoint takes a string map; for example
        // rechargeSource 3 is sent as "3", and productType 2 yields is_subscription "1" while 1 or
        // 3 yields "0".
        return RetrofitClient.service.createOrder(
            mapOf(
                "recharge_id" to rechargeId,
                "recharge_source" to rechargeSource.toString(),
                "source_id" to sourceId.toString(),
                "payment" to payment.toString(),
                "is_subscription" to isSubscription,
                "recharge_scene" to rechargeScene.toString(),
                "payment_params" to paymentParams,
                "recharge_originate" to rechargeOriginate.toString()
            )
        )
    }

    /**
     * Shared by both order paths. Examples: code 0 with data whose payment_url is null gives
     * onSuccess(order_id, ""); code 0 with null data and an empty msg gives onFailed(0, "data is
     * null"); code 7 with msg "busy" gives onFailed(7, "busy").
     */
    internal fun handleCreateOrderResult(
        response: ResponseResult<OrderEntity>,
        onSuccess: (Long, String) -> Unit,
        onFailed: (code: Int, msg: String) -> Unit
    ) {
        if (response.code == 0 && response.data != null) {
            onSuccess.invoke(response.data!!.order_id, response.data!!.payment_url ?: "")
        } else {
            onFailed.invoke(response.code, response.msg.ifEmpty { "data is null" })
        }
    }

    internal fun handleCreateOrderError(
        exception: Exception?,
        throwable: Throwable,
        onFailed: (code: Int, msg: String) -> Unit
    ) {
        // exception is null when the thrown value was not an Exception, and then -999 is used as
        // the code; a throwable without a message yields an empty msg.
        val code = if (exception != null) BaseConstant.fetchCode(exception) else -999
        onFailed.invoke(code, throwable.message ?: "")
    }

    // 在 IO 线程请求，在主线程回调结果或异常
    private suspend fun <T> callApi(
        request: suspend () -> ResponseResult<T>,
        onResult: (ResponseResult<T>) -> Unit,
        onError: (Exception?, Throwable) -> Unit = { _, _ -> }
    ) {
        // Both the request and the result callback sit inside the try, so an exception thrown by
        // onResult on the main thread also ends up in onError.
        try {
            // The request always runs on the IO dispatcher, whatever dispatcher the launching
            // scope uses.
            val response = withContext(Dispatchers.IO) { request() }
            withContext(Dispatchers.Main) { onResult(response) }
        } catch (e: Throwable) {
            // The as? cast gives null for non-Exception throwables such as Errors; the default
            // onError ignores everything, so callers that pass none see failures silently dropped.
            withContext(Dispatchers.Main) { onError(e as? Exception, e) }
        }
    }

    // 仅在成功且有数据时回调
    private fun <T> handleData(response: ResponseResult<T>, onSuccess: (T, InfoData?) -> Unit) {
        // Reading data once into a local lets the null check smart-cast it for the callback below.
        val data = response.data
        if (response.code == 0 && data != null) {
            onSuccess(data, response.info)
        }
    }

    private suspend fun createOrderApiRequest(
        onFailed: (code: Int, msg: String) -> Unit,
        productType: Int,
        rechargeId: String,
        rechargeSource: Int,
        sourceId: Int,
        payment: Int?,
        rechargeScene: Int,
        paymentParams: String,
        rechargeOriginate: Int,
        onSuccess: (Long, String) -> Unit
    ) {
        // The request lambda runs on IO; both handlers run on Main, so onSuccess and onFailed can
        // touch UI state.
        callApi(
            {
                createOrderRequest(
                    productType, rechargeId, rechargeSource, sourceId,
                    payment, rechargeScene, paymentParams, rechargeOriginate
                )
            },
            { handleCreateOrderResult(it, onSuccess, onFailed) },
            { exception, throwable -> handleCreateOrderError(exception, throwable, onFailed) }
        )
    }

    private suspend fun createOrderH5ApiRequest(
        onFailed: (code: Int, msg: String) -> Unit,
        rechargeId: String,
        payment: Int?,
        isSubscription: Int,
        rechargeOriginate: Int,
        rechargeSubOriginate: Int,
        onSuccess: (Long, String) -> Unit
    ) {
        callApi(
            {
                // The map is built inside the lambda, so it is created on the IO thread when
                // callApi invokes the request.
                RetrofitClient.service.createOrderH5(
                    mapOf(
                        "recharge_id" to rechargeId,
                        "payment" to payment.toString(),
                        "is_subscription" to isSubscription.toString(),
                        "recharge_originate" to rechargeOriginate.toString(),
                        "recharge_sub_originate" to rechargeSubOriginate.toString()
                    )
                )
            },
            { handleCreateOrderResult(it, onSuccess, onFailed) },
            { exception, throwable -> handleCreateOrderError(exception, throwable, onFailed) }
        )
    }

    private suspend fun getFullVipListApiRequest(
        rechargeLocation: String,
        onSuccess: (List<NewVipListItem>, InfoData?) -> Unit
    ) {
        // Only recharge_location is sent; without a third argument, errors fall to callApi's no-op
        // handler.
        callApi(
            { RetrofitClient.service.getVipListV2(mapOf("recharge_location" to rechargeLocation)) },
            { handleData(it, onSuccess) }
        )
    }

    private suspend fun getRechargeListV4ApiRequest(onSuccess: (RechargeListEntity) -> Unit) {
        callApi(
            { fetchRechargeListV4() },
            { handleData(it) { data, _ -> onSuccess(data) } }
        )
    }

    private suspend fun getRechargeListV6ApiRequest(
        rechargeLocation: String,
        vipRechargeLocation: String,
        ext: String,
        onSuccess: (RechargeListEntity, InfoData?) -> Unit
    ) {
        callApi(
            {
                RetrofitClient.service.getRechargeListV6(
                    mapOf(
                        "recharge_location" to rechargeLocation,
                        "vip_recharge_location" to vipRechargeLocation,
                        "ext" to ext
                    )
                )
            },
            { handleData(it, onSuccess) }
        )
    }

    private suspend fun getUgcRechargeListApiRequest(
        collectionId: Int,
        onSuccess: (RechargeListEntity) -> Unit
    ) {
        // Failures and exceptions are swallowed here just as in the other list calls.
        callApi(
            { RetrofitClient.service.getUgcRechargeList(mapOf("collection_id" to collectionId.toString())) },
            { handleData(it) { data, _ -> onSuccess(data) } }
        )
    }

    private suspend fun googlePayApiRequest(
        orderId: String,
        tradeNo: String,
        moneyLocal: String,
        currency: String,
        packageName: String,
        purchaseToken: String,
        isSubscription: String,
        orderFlag: Int,
        productId: String,
        onSuccess: (VerifyOrderEntity) -> Unit
    ) {
        callApi(
            {
                RetrofitClient.service.googlePay(
                    mapOf(
                        "order_id" to orderId,
                        "trade_no" to tradeNo,
                        "money_local" to moneyLocal,
                        "currency" to currency,
                        "package_name" to packageName,
                        "purchase_token" to purchaseToken,
                        "is_subscription" to isSubscription,
                        "order_flag" to orderFlag.toString(),
                        "product_id" to productId
                    )
                )
            },
            { handleData(it) { data, _ -> onSuccess(data) } }
        )
    }

    private suspend fun paymentRecordApiRequest(
        orderId: String,
        tradeNo: String,
        moneyLocal: String,
        currency: String,
        purchaseToken: String
    ) {
        // The empty result handler ignores the response whatever its code, and errors go to
        // callApi's default no-op handler.
        callApi(
            {
                RetrofitClient.service.paymentRecord(
                    mapOf(
                        "order_id" to orderId,
                        "trade_no" to tradeNo,
                        "money_local" to moneyLocal,
                        "currency" to currency,
                        "purchase_token" to purchaseToken
                    )
                )
            },
            { }
        )
    }

    private suspend fun purchaseConversionApiRequest(orderId: String) {
        callApi(
            { RetrofitClient.service.purchaseConversion(mapOf("order_id" to orderId)) },
            { }
        )
    }

    private suspend fun reportAppLogApiRequest(code: Int, reason: String, detail: String) {
        // code is sent as its decimal text alongside reason and detail; the response is ignored.
        callApi(
            {
                RetrofitClient.service.reportAppLog(
                    mapOf(
                        "code" to code.toString(),
                        "reason" to reason,
                        "detail" to detail
                    )
                )
            },
            { }
        )
    }
}
