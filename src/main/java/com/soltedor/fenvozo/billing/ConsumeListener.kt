/*
 * Reports the outcome of consuming a purchase, handing back its purchase token and trade details.
 */
package com.soltedor.fenvozo.billing

import com.fenvozo.networklibrary.entity.TradeInfo

interface ConsumeListener {
    fun onConsumeSuccess(purchaseToken: String, tradeInfo: TradeInfo)
    fun onConsumeFailed(purchaseToken: String, tradeInfo: TradeInfo)
}
