/*
 * Carries the fields of a rewarded video request; each field defaults to an empty string.
 */
package com.soltedor.fenvozo.ui.web.bridge

data class GameSdkRewardedVideoRequest(
    val ad_code: String = "",
    val open_id: String = "",
    val game_id: String = "",
    val channel: String = "",
    val server_id: String = "",
    val role_id: String = ""
)
