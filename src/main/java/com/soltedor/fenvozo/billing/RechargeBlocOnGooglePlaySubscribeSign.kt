/*
 * Callback for a product-id order lookup that ignores the order and refreshes the subscribe VIP
 * sign.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.fenvozo.room.entity.LocalOrder
import com.soltedor.fenvozo.util.SalesSchemeUtils

internal object RechargeBlocOnGooglePlaySubscribeSign : (LocalOrder) -> Unit {
    override fun invoke(localOrder: LocalOrder) {
        SalesSchemeUtils.refreshSubscribeVip10TimesSign()
    }
}
