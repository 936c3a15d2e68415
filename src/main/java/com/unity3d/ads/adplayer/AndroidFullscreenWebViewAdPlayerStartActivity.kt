/*
 * Launches an activity for the player once listener registration has completed. The launch goes
 * through a static helper that logs the call, reports the intent as an ad click and then starts it
 * from the player's context.
 */
package com.unity3d.ads.adplayer

import android.content.Context
import android.content.Intent
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger
import kotlinx.coroutines.CompletableDeferred

internal class AndroidFullscreenWebViewAdPlayerStartActivity(
    private val listenerStarted: CompletableDeferred<Unit>,
    private val player: AndroidFullscreenWebViewAdPlayer,
    private val intent: Intent
) {
    suspend operator fun invoke() {
        // The activity is not started until listener registration has completed.
        listenerStarted.await()
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(player.context, intent)
    }

    companion object {
        // Reports the intent as an ad click before starting the activity
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent is neither reported nor started.
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "com.unity3d.ads")
            context.startActivity(intent)
        }
    }
}
