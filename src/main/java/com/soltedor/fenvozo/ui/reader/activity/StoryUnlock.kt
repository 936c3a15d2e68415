/*
 * Sends a story unlock request on IO and handles its result or error on Main, with the activity
 * passed along.
 */
package com.soltedor.fenvozo.ui.reader.activity

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.databinding.ActivityBookReaderBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BaseReadActivity<*, *>.storyUnlock(
    requestMap: Map<String, Any>,
    resultMap: Map<String, Any>,
    binding: ActivityBookReaderBinding
) {
    try {
        if (!NetworkMonitor.hasNet) {
            // When offline, the loading indicator is hidden and this book's unlockingMap entry is
            // removed before returning.
            hideLoading()
            unlockingMap.remove(bookId)
            return
        }
        val result = withContext(Dispatchers.IO) { storyUnlockRequest(requestMap) }
        withContext(Dispatchers.Main) {
            handleStoryUnlockResult(result, resultMap, binding, this@storyUnlock)
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            handleStoryUnlockError(e as? Exception, e, this@storyUnlock)
        }
    }
}
