/*
 * A shared no-argument callback whose invoke has an empty body.
 */
package com.soltedor.fenvozo.ui.player.activity

internal object NoOpUnitCallback : Function0<Unit> {
    override fun invoke() {
    }
}
