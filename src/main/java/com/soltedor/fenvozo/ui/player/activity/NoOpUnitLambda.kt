/*
 * A singleton no-argument function that does nothing when invoked.
 */
package com.soltedor.fenvozo.ui.player.activity

internal object NoOpUnitLambda : Function0<Unit> {
    override fun invoke() {
    }
}
