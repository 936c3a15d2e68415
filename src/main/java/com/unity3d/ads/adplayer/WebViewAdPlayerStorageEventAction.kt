/*
 * Forwards a storage event to the web view's bridge as an OnStorageEvent. It copies the event
 * type, storage type and value from the given StorageEventInfo.
 */
package com.unity3d.ads.adplayer

import com.unity3d.ads.adplayer.model.OnStorageEvent
import com.unity3d.services.core.device.StorageEventInfo

internal class WebViewAdPlayerStorageEventAction(
    private val player: WebViewAdPlayer,
    private val info: StorageEventInfo
) {
    suspend operator fun invoke() {
        player.bridge.sendEvent(
            event = OnStorageEvent(
                eventType = info.eventType,
                storageType = info.storageType,
                value = info.value
            )
        )
    }
}
