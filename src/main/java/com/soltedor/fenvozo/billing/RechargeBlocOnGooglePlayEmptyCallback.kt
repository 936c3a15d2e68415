/*
 * Zero-argument callback that does nothing, given to the trade-number order lookup.
 */
package com.soltedor.fenvozo.billing

internal object RechargeBlocOnGooglePlayEmptyCallback : () -> Unit {
    override fun invoke() = Unit
}
