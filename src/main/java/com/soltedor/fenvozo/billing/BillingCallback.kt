/*
 * Adapter interface whose default bodies turn each longer BillingResultListener callback into the
 * page's shorter form. isPreLoad and the failure type are dropped along the way, so an implementer
 * writes only the short versions. The VIP price callback has an empty default, so those answers
 * are swallowed.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.network.entity.SubsCardEntity

/**
 * The billing listener of the older play page (NewVideoDetailActivity): the
 * [BillingResultListener] callbacks GooglePlayCenter sends, with the older page's shorter list
 * callbacks (price list answered with its scene and refresh flag, failure with its scene) and the
 * subscription-progress callbacks of the older billing flow, which the current GooglePlayCenter
 * never sends (its purchases come through onPaySuccess / onPayFailed).
 */
interface BillingCallback : BillingResultListener {

    /** A subscription bought for the episode at pos (its series number). */
    fun onPurchaseSucceed(pos: String, orderId: String, milliseconds: Long)

    fun onPurchaseProgress(s: String)

    fun onEventTrack(eventName: String?, pos: String?, data: MutableMap<String, Any>?)

    fun onPurchaseFailure()

    /** A subscription found already bought for the episode at pos. */
    fun onPurchaseReplay(pos: String, orderId: String)

    /** Store prices for the list of scene payWay; isTopUpBtn is the refresh flag of the query. */
    fun queryListSuccess(newList: MutableList<ChargeItemEntity>, payWay: Int, isTopUpBtn: Boolean)

    /** The store price query of scene errorCode failed. */
    fun queryListFailed(errorCode: Int)

    fun querySubsListSuccess(newList: MutableList<SubsCardEntity>)

    /**
     * Example: queryListSuccess(list, 3, true, false) arrives as queryListSuccess(list, 3, true),
     * so the page cannot tell a preload answer from a normal one.
     */
    override fun queryListSuccess(
        newList: MutableList<ChargeItemEntity>,
        rechargeScene: Int,
        isRefreshData: Boolean,
        isPreLoad: Boolean
    ) = queryListSuccess(newList, rechargeScene, isRefreshData)

    /**
     * The failure type and the preload flag are dropped; the scene is passed on as errorCode.
     */
    override fun queryListFailed(rechargeScene: Int, type: Int, isPreLoad: Boolean) = queryListFailed(rechargeScene)

    /**
     * The preload flag is dropped here too.
     */
    override fun querySubsListSuccess(newList: MutableList<SubsCardEntity>, isPreLoad: Boolean) =
        querySubsListSuccess(newList)

    /** The older page sells no VIP plans, so their store prices are not asked for here. */
    override fun queryVipSubsListSuccess(
        newList: MutableList<ChargeItemEntity>,
        queryVipListType: String,
        isPreLoad: Boolean
    ) {
    }
}
