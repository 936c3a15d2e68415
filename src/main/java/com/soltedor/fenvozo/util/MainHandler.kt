/*
 * Gives the app one main-looper Handler and a helper that runs a block inline on the main thread
 * or posts it there.
 */
package com.soltedor.fenvozo.util

import android.os.Handler
import android.os.Looper

/**
 * One handler on the main looper shared by the app.
 */
@JvmField
val mainHandler: Handler = Handler(Looper.getMainLooper())

fun getMainHandler(): Handler = mainHandler

/**
 * Runs the block now when already on the main thread, else posts it there.
 */
fun runOnUI(block: () -> Unit) {
    // On the main thread the block has finished before runOnUI returns; from another thread it
    // runs later.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        mainHandler.post(block)
    }
}
