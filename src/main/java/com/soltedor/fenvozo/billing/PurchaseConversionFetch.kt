/*
 * Posts the order id as the single order_id field of a purchase-conversion request.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.fenvozo.net.RetrofitClient

internal suspend fun fetchPurchaseConversion(orderId: String) = RetrofitClient.service.purchaseConversion(mapOf("order_id" to orderId))
