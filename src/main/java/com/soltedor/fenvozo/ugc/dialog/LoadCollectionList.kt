/*
 * Loads one page of collections into the dialog. fetchCollectionResponse runs on the IO
 * dispatcher, and handleCollectionResponse applies the result on the main thread. Failures go to
 * logCollectionError. The page loaded is whatever mPageNo holds at the time of the call.
 */
package com.soltedor.fenvozo.ugc.dialog

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.databinding.DialogChoiceInfoListBinding
import com.soltedor.fenvozo.ugc.adapter.ChoiceCollectionListAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ChoiceInfoListDialog.loadCollectionList(
    binding: DialogChoiceInfoListBinding,
    adapter: ChoiceCollectionListAdapter,
    selectId: Int,
) {
    try {
        // With no network, nothing is requested and the list stays as it was.
        if (!NetworkMonitor.hasNet) return

        val userResponse = withContext(Dispatchers.IO) {
            fetchCollectionResponse()
        }

        withContext(Dispatchers.Main) {
            handleCollectionResponse(
                userResponse = userResponse,
                adapter = adapter,
                binding = binding,
                selectId = selectId,
            )
        }
    } catch (exception: Throwable) {
        // Failures from both fetching and handling the response arrive here.
        withContext(Dispatchers.Main) {
            logCollectionError(exception)
        }
    }
}
