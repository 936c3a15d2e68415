/*
 * Counts running uploads and holds later ones in a first-in, first-out queue. The counter and the
 * queue are guarded by this object's lock, and tasks are always invoked outside it.
 */
package com.soltedor.fenvozo.util.oss

import java.util.ArrayDeque

/**
 * Runs at most [maxConcurrent] upload tasks at once; the rest wait in order. Every task must call
 * [onTaskFinished] once when it ends, which starts the next waiting task.
 */
class UploadQueueController(private val maxConcurrent: Int) {
    private val waiting = ArrayDeque<() -> Unit>()
    private var running = 0

    fun enqueue(task: () -> Unit) {
        // The decision is made under the lock and the task runs after the lock is released, so the
        // lock is never held while an upload starts.
        val runNow = synchronized(this) {
            if (running < maxConcurrent) {
                running++
                true
            } else {
                waiting.addLast(task)
                false
            }
        }
        if (runNow) task()
    }

    fun onTaskFinished() {
        val next = synchronized(this) {
            val task = waiting.pollFirst()
            // When a task is waiting, the finished task's slot passes straight to it and running
            // stays the same. Only with an empty queue is the count lowered, and never below 0.
            // Example: with max 2 and three tasks enqueued, two run and one waits; the first
            // finish starts the third while running stays 2.
            if (task == null && running > 0) running--
            task
        }
        next?.invoke()
    }
}
