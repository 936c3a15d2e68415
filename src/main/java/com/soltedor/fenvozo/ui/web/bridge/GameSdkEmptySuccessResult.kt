/*
 * Holds a success result whose ok flag defaults to true.
 */
package com.soltedor.fenvozo.ui.web.bridge

data class GameSdkEmptySuccessResult(
    val ok: Boolean = true
)
