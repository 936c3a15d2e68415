/*
 * Zero-argument callback that does nothing, given to updateOrder2DB for a rewarded order.
 */
package com.soltedor.fenvozo.billing

internal object RechargeBlocOnGooglePlayNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
