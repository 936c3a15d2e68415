/*
 * A shared no-op for listeners that need a () -> Unit.
 */
package com.soltedor.fenvozo.ui.player.utils

object AdH5UnlockEmptyAction : () -> Unit {
    override fun invoke() {}
}
