/*
 * A callback that accepts an error code and ignores it.
 */
package com.soltedor.fenvozo.ui.player.utils

object SeriesSectionFullListV2Callback : (Int) -> Unit {
    override fun invoke(code: Int): Unit = Unit
}
