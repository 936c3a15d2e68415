/*
 * A stateless () -> Unit object; its invoke simply returns Unit.
 */
package com.soltedor.fenvozo.ui.player.activity

object NoOpThirdAction : () -> Unit {
    override fun invoke() = Unit
}
