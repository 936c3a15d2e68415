/*
 * Suspending action that tears down the fullscreen player by delegating to its destroy call.
 */
package com.unity3d.ads.adplayer

internal class AndroidFullscreenWebViewAdPlayerDestroy(
    private val player: AndroidFullscreenWebViewAdPlayer,
) {
    suspend operator fun invoke() {
        player.destroy()
    }
}
