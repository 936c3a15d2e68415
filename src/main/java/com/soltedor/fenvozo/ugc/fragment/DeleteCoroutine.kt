/*
 * Runs one delete for a list item and passes the outcome to a handler. With no network it stops
 * early with an error toast. Otherwise the request runs on the IO dispatcher and its response goes
 * to DeleteSuccessHandler on the main dispatcher. Any throwable from these steps goes to
 * DeleteFailureHandler, also on the main dispatcher.
 */
package com.soltedor.fenvozo.ugc.fragment

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteCoroutine(
    private val type: Int,
    private val id: Int,
    private val fragment: DataListFragment,
    private val position: Int
) {
    
    suspend fun execute() {
        try {
            // Checked before any request is made, so an offline delete never reaches the server;
            // the loading state is cleared here because this path returns early.
            if (!NetworkMonitor.hasNet) {
                val content = "-2 - net work failed to connect"
                fragment.dismissLoading()
                if (content.isNotEmpty()) {
                    ToastUtils.show(content)
                } else {
                    fragment.mAdapter.removeAt(position)
                    ToastUtils.show(fragment.getStringContent(R.string.success_delete))
                }
                return
            }
            
            val response = withContext(Dispatchers.IO) {
                DeleteRequest(type, id).request()
            }
            
            // The handlers change the adapter and show toasts, so they run on the main dispatcher.
            withContext(Dispatchers.Main) {
                DeleteSuccessHandler(response, fragment, position).handle()
            }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) {
                // A throwable that is not an Exception gives a null first argument, and the
                // handler then falls back to code -999.
                DeleteFailureHandler(e as? Exception, e, fragment, position).handle()
            }
        }
    }
}
