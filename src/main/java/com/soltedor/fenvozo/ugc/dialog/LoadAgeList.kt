/*
 * Loads the age-limit list for the dialog. The request runs on the IO dispatcher, and
 * handleAgeResponse applies the result on the main thread. Any failure is reported through
 * logAgeError, also on the main thread.
 */
package com.soltedor.fenvozo.ugc.dialog

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.databinding.DialogChoiceInfoListBinding
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ugc.adapter.ChoiceInfoListAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadAgeList(
    binding: DialogChoiceInfoListBinding,
    adapter: ChoiceInfoListAdapter,
    selectId: Int,
) {
    try {
        // With no network, nothing is requested and the list stays as it was.
        if (!NetworkMonitor.hasNet) return

        val userResponse = withContext(Dispatchers.IO) {
            UgcRetrofitClient.service.ageLimitList()
        }

        withContext(Dispatchers.Main) {
            handleAgeResponse(
                userResponse = userResponse,
                binding = binding,
                adapter = adapter,
                selectId = selectId,
            )
        }
    } catch (exception: Throwable) {
        // Failures from both the request and handleAgeResponse arrive here.
        withContext(Dispatchers.Main) {
            logAgeError(exception)
        }
    }
}
