/*
 * Fetches video-type data on the IO dispatcher and applies it to the dialog's binding and adapter
 * on the main thread; any throwable from either step reaches the dialog's error handler, also on
 * the main thread.
 */
package com.soltedor.fenvozo.ugc.dialog

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.databinding.DialogChoiceInfoListBinding
import com.soltedor.fenvozo.ugc.adapter.ChoiceInfoListAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChoiceInfoListDialog.choiceInfoListApiRequest(
    binding: DialogChoiceInfoListBinding,
    adapter: ChoiceInfoListAdapter,
    selectId: Int
) {
    // When offline, it returns at once without fetching or touching the UI.
    if (!NetworkMonitor.hasNet) return
    try {
        val result = withContext(Dispatchers.IO) {
            fetchVideoType()
        }
        withContext(Dispatchers.Main) {
            applyVideoType(result, binding, adapter, selectId)
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            // The first argument is null when the throwable is not an Exception.
            handleVideoTypeError(e as? Exception, e)
        }
    }
}
