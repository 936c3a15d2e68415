/*
 * Supplies the Cast framework's configuration: the receiver application id, launch options that
 * accept Android receivers, no extra session providers, and a nested image picker that chooses
 * which metadata image to show.
 */
package com.soltedor.fenvozo.googlecast

import android.content.Context
import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.ImageHints
import com.google.android.gms.cast.framework.media.ImagePicker
import com.google.android.gms.common.images.WebImage

class CastOptionsProvider : OptionsProvider {
    class ImagePickerImpl : ImagePicker() {
        /**
         * Returns null when the metadata has no images, and throws if the metadata itself is null.
         * A single image is always returned; otherwise hint type 0 takes images[0] and any other
         * type takes images[1], so with three images a nonzero type yields the second.
         */
        override fun onPickImage(mediaMetadata: MediaMetadata?, hints: ImageHints): WebImage? {
            val type = hints.type
            return if (!mediaMetadata!!.hasImages()) {
                null
            } else {
                val images = mediaMetadata.images
                if (images.size == 1) {
                    images[0]
                } else {
                    if (type == 0) {
                        images[0]
                    } else {
                        images[1]
                    }
                }
            }
        }
    }

    override fun getCastOptions(context: Context): CastOptions {
        val launchOptions = LaunchOptions.Builder().setAndroidReceiverCompatible(true).build()
        return CastOptions.Builder()
            .setLaunchOptions(launchOptions)
            .setReceiverApplicationId("YOUR_RECEIVER_APP_ID")
            .build()
    }

    override fun getAdditionalSessionProviders(appContext: Context): List<SessionProvider>? {
        return null
    }
}
