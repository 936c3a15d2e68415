/*
 * Installs ClockPlayer as the default player factory for every player created afterwards. It also
 * keeps the signed-in user's id from onUserLogin until onUserLogout.
 */
package com.soltedor.fenvozo.vod

import android.content.Context
import com.bytedance.playerkit.player.ClockPlayer
import com.bytedance.playerkit.player.Player

/**
 * Sets up the video engine for the app and keeps the signed-in account it plays for.
 */
object VodSDK {

    private var userUniqueId: String? = null

    @JvmStatic
    fun init(
        context: Context?,
        appId: String?,
        appName: String?,
        appChannel: String?,
        appVersion: String?,
        licenseUri: String?
    ) {
        // A null context throws IllegalArgumentException with this message before the factory is
        // set.
        requireNotNull(context) { "VodSDK.init needs a context" }
        // Each source gets a new ClockPlayer from this factory.
        Player.Factory.Default.set { source -> ClockPlayer(source) }
    }

    @JvmStatic
    fun onUserLogin(userUniqueId: String) {
        this.userUniqueId = userUniqueId
    }

    @JvmStatic
    fun onUserLogout() {
        userUniqueId = null
    }
}
