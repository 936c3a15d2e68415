/*
 * Error payload passed to the page's fail, complete and onError callbacks.
 */
package com.soltedor.fenvozo.ui.web.bridge

data class GameSdkCommonErrorResult(
    val errMsg: String,
    val errCode: Int? = null
)
