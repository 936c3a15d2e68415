/*
 * Shared no-argument function object that does nothing and returns Unit.
 */
package com.soltedor.fenvozo.ui.player.activity

internal object UnitSupplier : () -> Unit {
    override fun invoke(): Unit = Unit
}
