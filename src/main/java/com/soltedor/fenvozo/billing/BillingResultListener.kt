/*
 * Callbacks through which GooglePlayCenter reports connection state, price-query results, purchase
 * launches and failures, and the outcome of acknowledging or consuming each purchase. The
 * isNormalBuy, isAutoRestore, isLast, rechargeScene, isRefreshData, isPreLoad and queryVipListType
 * values are echoed back from the call that started the work.
 */
package com.soltedor.fenvozo.billing

import com.android.billingclient.api.Purchase
import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.network.entity.SubsCardEntity

interface BillingResultListener {

    fun onBillingInitSuccess()

    fun onBillingClientNotInit()

    //非订阅商品 查询商品信息
    fun queryProductByChargeItemSuccess(newChargeItemEntity: ChargeItemEntity)

    fun queryProductByChargeItemFailed()
    fun querySubsListSuccess(newList: MutableList<SubsCardEntity>, isPreLoad: Boolean = false)
    fun queryVipSubsListSuccess(
        newList: MutableList<ChargeItemEntity>,
        queryVipListType: String = "",
        isPreLoad: Boolean = false
    )

    //连接谷歌支付服务失败
    fun connectToBillingServiceFailed()

    //重新初始化 BillingClient
    fun reconnectClient()

    fun queryListSuccess(
        newList: MutableList<ChargeItemEntity>,
        rechargeScene: Int = 0,
        isRefreshData: Boolean,
        isPreLoad: Boolean
    )

    /**
     * GooglePlayCenter passes type 1 for failed in-app price lists and type 2, with rechargeScene
     * 0, for subscription lists.
     */
    fun queryListFailed(rechargeScene: Int = 0, type: Int = 1, isPreLoad: Boolean = false)

    //订阅类型 未找到对应的商品
    fun onFindTargetSubsFailed()

    /**
     * GooglePlayCenter calls this for every purchase in a successful update, before any
     * acknowledgement or consumption and without checking its purchase state.
     */
    fun onPaySuccess(purchase: Purchase)

    fun onPayFailed(errorCode: Int, errorMsg: String, detailInfo: String = "")

    /**
     * 查询google play 成功
     */
    fun queryProductSuccess(productId: String, type: Int = 1)

    /**
     * 查询google play 失败
     */
    fun queryProductFailed(productId: String, type: Int = 1)

    /**
     * onPurchaseSuccess 成功回调
     */
    fun onPurchaseSuccess(purchase: Purchase, isNormalBuy: Boolean = true, isAutoRestore: Boolean = false)

    /**
     * onPurchaseFailed 失败回调
     */
    fun onPurchaseFailed(purchase: Purchase, isNormalBuy: Boolean = true, isAutoRestore: Boolean = false)

    //无google端的补单订单
    fun noRepairOrderFromGoogle(isNormalBuy: Boolean = true, isAutoRestore: Boolean = false)

    //订单无效
    fun onItemIsNotPurchased(tradeNo: String)

    //消耗商品成功
    fun onConsumeSuccess(purchase: Purchase, isNormalBuy: Boolean = true, isAutoRestore: Boolean = false, isLast: Boolean = false)

    //消耗商品失败
    fun onConsumeFailed(purchase: Purchase, isNormalBuy: Boolean = true, isAutoRestore: Boolean = false, isLast: Boolean = false)

}
