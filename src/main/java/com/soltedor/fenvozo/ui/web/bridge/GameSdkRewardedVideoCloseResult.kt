/*
 * Reports how a rewarded video closed; isEnded defaults to false.
 */
package com.soltedor.fenvozo.ui.web.bridge

data class GameSdkRewardedVideoCloseResult(
    val isEnded: Boolean = false
)
