/*
 * Because it runs on the main looper, updateAdTaskState always executes on the UI thread; messages
 * with any other what are ignored.
 */
package com.soltedor.fenvozo.ui.mine.activity

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

/**
 * Ticks the ad-task cooldown of [TaskCenterActivity] on the main looper (message 0x1000). The
 * activity is held weakly, so a queued tick neither keeps it alive nor touches it once gone.
 */
class InnerHandler(activity: TaskCenterActivity) : Handler(Looper.getMainLooper()) {
    private val activityWeakReference = WeakReference(activity)

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            // Null once the activity has been collected, and then the tick does nothing.
            0x1000 -> activityWeakReference.get()?.updateAdTaskState()
        }
    }
}
