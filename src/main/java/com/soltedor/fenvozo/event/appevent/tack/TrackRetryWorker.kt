/*
 * Background job that drains the track cache once the device has a network. enqueue schedules it
 * as unique work, and doWork loads the cache, clears it when non-empty and reports success. An
 * exception turns into a retry that WorkManager reschedules.
 */
package com.soltedor.fenvozo.event.appevent.tack

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.soltedor.fenvozo.FlexApp

class TrackRetryWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {


    override suspend fun doWork(): Result {
        // An empty cache ends the work at once as a success, so nothing is cleared or retried.
        val list = TrackDiskCache.load()

        if (list.isEmpty()) {
            return Result.success()
        }
        return try {
            TrackDiskCache.clear()
            Result.success()
        } catch (e: Exception) {
            // Retry makes WorkManager run doWork again later under the same network constraint.
            Result.retry()
        }
    }

    companion object {
        fun enqueue() {
            // Without an application context no work can be scheduled, so the call quietly does
            // nothing.
            val context = FlexApp.app ?: return

            val request = OneTimeWorkRequestBuilder<TrackRetryWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()

            // The unique name with KEEP means a pending "track_retry" job stays and any new
            // request made meanwhile is dropped, so repeated calls never stack jobs.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    "track_retry",
                    ExistingWorkPolicy.KEEP,
                    request
                )
        }
    }
}
