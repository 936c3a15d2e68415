/*
 * Bridges the SKU-style billing calls onto Play Billing's product-details and purchases queries.
 * querySkuDetailsAsync turns each requested id into a product of one type and runs a single
 * product-details query. It then rebuilds every returned ProductDetails as a SkuDetails from JSON
 * before handing the list to the caller's listener. queryPurchasesAsync only wraps the type string
 * in QueryPurchasesParams. No state is kept between calls.
 */
package com.soltedor.fenvozo.util

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import org.json.JSONObject

/**
 * The SKU queries [GooglePlayHelper] was written for (Play Billing 4.x). Play Billing 8 no longer
 * has them on [BillingClient], so they run on its product-details and purchases queries, and the
 * details come back in the SKU form the helper reads.
 */
fun BillingClient.querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
    // A params object with no type is queried as one-time products ("inapp").
    val skuType = params.skuType ?: BillingClient.ProductType.INAPP
    val products = params.skusList.orEmpty().map {
        QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(skuType).build()
    }
    // An empty id list never reaches Play: the listener gets DEVELOPER_ERROR and an empty list
    // right away, so it is still called once.
    if (products.isEmpty()) {
        listener.onSkuDetailsResponse(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.DEVELOPER_ERROR).build(),
            emptyList()
        )
        return
    }
    // All ids go in one query under the one type, and the listener gets Play's result code
    // unchanged.
    queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build()) { billingResult, result ->
        listener.onSkuDetailsResponse(billingResult, result.productDetailsList.map { it.toSkuDetails() })
    }
}

/** The purchases of one product type ("inapp" or "subs"). */
fun BillingClient.queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) {
    queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(skuType).build(), listener)
}

/**
 * The SKU JSON of a product: one-time products take their offer's price, subscriptions the first
 * pricing phase of their first offer.
 */
private fun ProductDetails.toSkuDetails(): SkuDetails {
    val json = JSONObject()
        .put("productId", productId)
        .put("type", productType)
        .put("title", title)
        .put("name", name)
        .put("description", description)
    val oneTime = oneTimePurchaseOfferDetails
    // Only the first phase of the first offer is read, so a subscription whose first phase is
    // introductory reports that phase's price and period, not the recurring one.
    val phase = subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
    // One-time offer details win when both are present, and a product with neither gets no price
    // keys at all.
    if (oneTime != null) {
        json.put("price", oneTime.formattedPrice)
            .put("price_amount_micros", oneTime.priceAmountMicros)
            .put("price_currency_code", oneTime.priceCurrencyCode)
    } else if (phase != null) {
        json.put("price", phase.formattedPrice)
            .put("price_amount_micros", phase.priceAmountMicros)
            .put("price_currency_code", phase.priceCurrencyCode)
            .put("subscriptionPeriod", phase.billingPeriod)
    }
    return SkuDetails(json.toString())
}
