/*
 * Holds a user's id, name and avatar URL; all default to empty strings.
 */
package com.soltedor.fenvozo.ui.web.bridge

data class GameSdkUserInfoResult(
    val openId: String = "",
    val userName: String = "",
    val avatarUrl: String = ""
)
