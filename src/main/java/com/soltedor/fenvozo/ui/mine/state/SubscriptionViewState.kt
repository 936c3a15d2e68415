/*
 * Sealed set of subscription screen states: loading, results that carry their response entities,
 * bare success signals, and an error with a code and message, so a when over them can be
 * exhaustive.
 */
package com.soltedor.fenvozo.ui.mine.state

import com.soltedor.network.entity.OrderEntity
import com.soltedor.network.entity.PurchaseConversionEntity
import com.soltedor.network.entity.SubsCardEntity
import com.soltedor.network.entity.UserInfo
import com.soltedor.network.entity.VerifyOrderEntity

sealed class SubscriptionViewState {

    object Loading : SubscriptionViewState()

    data class CardsLoaded(val data: List<SubsCardEntity>) : SubscriptionViewState()

    /**
     * Keeps the product id, product type, coin count and base plan id beside the created order
     * entity.
     */
    data class OrderCreated(val productId: String, val productType: Int, val coins: Int, val data: OrderEntity, val basePlanId: String) : SubscriptionViewState()

    data class OrderVerified(val isCheckOrder: Boolean, val data: VerifyOrderEntity) : SubscriptionViewState()

    data class GetUserInfoSuccess(val userInfo: UserInfo) : SubscriptionViewState()

    /**
     * This object and the two after it carry no data; each only signals that its call succeeded.
     */
    object ReportAppLogSuccess : SubscriptionViewState()

    object PaymentRecordSuccess : SubscriptionViewState()

    object EventTracked : SubscriptionViewState()

    data class PurchaseConversionSuccess(val data: PurchaseConversionEntity, val orderId: String, val productId: String) : SubscriptionViewState()

    data class Error(val errorCode: Int, val errorMsg: String) : SubscriptionViewState()
}
