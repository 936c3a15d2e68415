/*
 * Runs one shared main-thread countdown that reports the remaining count to a single listener
 * every five seconds. beginCountdownTime resets the count and schedules the first step; each
 * handled step decrements, notifies and reschedules, and clear cancels pending steps.
 */
package com.soltedor.fenvozo.util.utils

import android.os.Handler
import android.os.Looper
import android.os.Message

class CountdownTimeTool {
    companion object {
        fun getInstance(): CountdownTimeTool {
            return Holder.instance
        }

        /**
         * Starting count: the listener receives 5 down to 0 over thirty seconds.
         */
        private const val HTTP_TIME = 6
        private const val WHAT_COUNT = 1
    }

    object Holder {
        val instance = CountdownTimeTool()
    }

    private var downCount = 0
    private var handler: Handler? = null
    private var callBack: CountdownTimeToolCallBack? = null

    private fun initHandler(): Handler {
        if (handler == null) {
            val looper = Looper.getMainLooper()
            // Decrements the count every 5 seconds until it reaches zero
            handler = object : Handler(looper) {
                override fun handleMessage(msg: Message) {
                    if (downCount > 0) {
                        downCount--
                        callBack?.onCountdownTime(downCount)
                        sendEmptyMessageDelayed(WHAT_COUNT, 5000L)
                    } else {
                        // Reached five seconds after zero was reported; nothing is rescheduled, so
                        // the chain stops here.
                        removeHandlerMessages()
                    }
                }
            }
        }
        return handler!!
    }

    fun beginCountdownTime(listener: CountdownTimeToolCallBack) {
        callBack = listener
        downCount = HTTP_TIME
        initHandler().apply {
            // Removing first keeps a restart from running two chains, which would decrement twice
            // per step.
            removeMessages(WHAT_COUNT)
            sendEmptyMessageDelayed(WHAT_COUNT, 5000L)
        }
    }

    fun clear() {
        removeHandlerMessages()
    }

    fun removeHandlerMessages() {
        handler?.removeMessages(WHAT_COUNT)
    }

    interface CountdownTimeToolCallBack {
        fun onCountdownTime(times: Int)
    }
}
