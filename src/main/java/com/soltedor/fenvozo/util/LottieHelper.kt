/*
 * Plays, preloads and prepares Lottie animations from app assets, with all three sharing one
 * composition cache keyed by asset name. play and prepare launch on a main-thread scope. They
 * apply a cached composition at once when there is one; otherwise they suspend in loadComposition
 * until the asset is parsed and then set it on the view. preload fills the same cache in the
 * background, so a later play or prepare can skip loading. Load failures are swallowed, which
 * leaves the view as it was.
 */
package com.soltedor.fenvozo.util

import android.content.Context
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieListener
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object LottieHelper {
    /**
     * SupervisorJob keeps one failed or cancelled launch from cancelling the scope and the other
     * animations it runs.
     */
    private val mScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * A concurrent map because preload reaches it from an IO thread while play and prepare read it
     * on the main thread; nothing in this object ever removes an entry.
     */
    private val mCache: MutableMap<String, LottieComposition> = ConcurrentHashMap()
    private suspend fun loadComposition(context: Context, assetName: String): LottieComposition = suspendCancellableCoroutine { cont ->
        val composition = mCache[assetName]
        if (composition != null) {
            cont.resume(composition)
        } else {
            val task = LottieCompositionFactory.fromAsset(context.applicationContext, assetName)
            val onSuccess = LottieListener<LottieComposition> {
                // The result is cached even if the caller was cancelled in the meantime, so the
                // finished load still serves later requests.
                mCache[assetName] = it
                // Checking isActive avoids resuming a continuation that was already cancelled.
                if (cont.isActive) {
                    cont.resume(it)
                }
            }
            val onFailure = LottieListener<Throwable> {
                if (cont.isActive) {
                    cont.resumeWithException(it)
                }
            }
            task.addListener(onSuccess).addFailureListener(onFailure)
            // Detach the listeners so a cancelled caller is not resumed later
            cont.invokeOnCancellation {
                task.removeListener(onSuccess)
                task.removeFailureListener(onFailure)
            }
        }
    }

    fun play(context: Context?, lav: LottieAnimationView?, assetName: String?, delay: Long = 0, loop: Boolean = true, replaceLottie: Boolean = false): Job {
        return mScope.launch {
            if (context == null || lav == null || assetName.isNullOrEmpty()) return@launch
            // Unless replaceLottie is true, a view that is already animating keeps its current
            // animation.
            if (!replaceLottie && lav.isAnimating) return@launch
            val composition = mCache[assetName]
            if (composition != null) {
                lav.setComposition(composition)
                // INFINITE loops forever; 0 extra repeats plays the animation exactly once.
                lav.repeatCount = if (loop) LottieDrawable.INFINITE else 0
                if (delay > 0) lav.postDelayed({ lav.playAnimation() }, delay) else lav.playAnimation()
                return@launch
            }
            @Suppress("TooGenericExceptionCaught")
            try {
                val c = loadComposition(context, assetName)
                withContext(Dispatchers.Main) {
                    lav.setComposition(c)
                    lav.repeatCount = if (loop) LottieDrawable.INFINITE else 0
                    if (delay > 0) lav.postDelayed({ lav.playAnimation() }, delay) else lav.playAnimation()
                }
            } catch (_: Exception) { }
        }
    }

    fun preload(context: Context, assetName: String) {
        // A quick skip for assets that are already parsed; loadComposition would also return the
        // cached value.
        if(mCache.containsKey(assetName)) return
        mScope.launch(Dispatchers.IO) {
            @Suppress("TooGenericExceptionCaught")
            try { loadComposition(context, assetName) } catch (_: Exception) {}
        }
    }

    fun prepare(context: Context?, lav: LottieAnimationView?, assetName: String?): Job {
        return mScope.launch {
            if (context == null || lav == null || assetName.isNullOrEmpty()) return@launch
            @Suppress("TooGenericExceptionCaught")
            try {
                val composition = mCache[assetName]
                if (composition != null) {
                    lav.setComposition(composition)
                    // Progress 0 shows the first frame without starting playback.
                    lav.progress = 0f
                    return@launch
                }
                val c = loadComposition(context, assetName)
                withContext(Dispatchers.Main) {
                    lav.setComposition(c)
                    lav.progress = 0f
                }
            } catch (_: Exception) { }
        }
    }

    fun stop(lav: LottieAnimationView?) {
        if (lav == null || !lav.isAnimating) return
        lav.cancelAnimation()
    }
}
