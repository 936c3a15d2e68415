/*
 * Shows an offerwall once listener registration has completed. It waits for an OfferwallShow
 * event, then asks the offerwall manager to show the ad and forwards its events to the web view
 * player.
 */
package com.unity3d.ads.adplayer

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.SharingStarted

internal class AndroidFullscreenWebViewAdPlayerShowOfferwall(
    private val listenerStarted: CompletableDeferred<Unit>,
    private val player: AndroidFullscreenWebViewAdPlayer,
    private val showOptions: ShowOptions

    ) {

    suspend operator fun invoke() {
        //await listener registration
        listenerStarted.await()
        // onStart runs showOnStart only once collection has begun, so an OfferwallShow sent in
        // response cannot be missed.
        player.onOfferwallEvent.onStart {
            player.showOnStart.invoke(showOptions)
        }.first {
            it is OfferwallShow
        }
        // The cast throws unless showOptions is an AndroidShowOptions, and a null placement name
        // becomes an empty string. The shared flow starts eagerly in the player's scope and
        // replays up to 5 values.
        player.offerwallManager.showAd(
            (showOptions as AndroidShowOptions).offerwallPlacementName ?: "",
        ).shareIn(player.scope, SharingStarted.Eagerly, 5).mapNotNull { it.offerwallEvent }
            .collect(player.webViewAdPlayer::sendOfferwallEvent)
    }
}
