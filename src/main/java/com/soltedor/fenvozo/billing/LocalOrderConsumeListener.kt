/*
 * Receives the result of GooglePlayCenter.consumeByLocalOrder, with the purchase token and the
 * stored LocalOrder.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.fenvozo.room.entity.LocalOrder

interface LocalOrderConsumeListener {

    fun onConsumeSuccess(purchaseToken: String, localOrder: LocalOrder)

    fun onConsumeFailed(purchaseToken: String, localOrder: LocalOrder)

}
