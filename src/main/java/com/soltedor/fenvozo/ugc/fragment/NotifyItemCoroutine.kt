/*
 * Applies an upload status event to the matching product row in the fragment's adapter. Status 1
 * sends a progress value through OSSUploadManager and writes each reported value into the row.
 * Status 2 launches fragment.notifyItemUpload in defaultCoroutineScope. Status 3 sets fixed status
 * fields on the row. Rows are looked up by dataId each time, and only ProductEntity rows are
 * changed; any other status does nothing.
 */
package com.soltedor.fenvozo.ugc.fragment

import com.soltedor.fenvozo.ugc.UgcApi
import com.soltedor.fenvozo.util.oss.OSSUploadManager
import com.soltedor.network.entity.ProductEntity
import com.soltedor.network.utils.defaultCoroutineScope
import kotlinx.coroutines.launch
import java.io.File

internal class NotifyItemCoroutine(
    private val status: Int,
    private val progress: Int,
    private val fragment: DataListFragment,
    private val file: File?,
    private val itemId: Int
) {
    
    fun execute() {
        when (status) {
            1 -> {
                // Each progress value passed to this callback is applied through
                // updateUploadProgress, which looks the row up again.
                OSSUploadManager.onResumeProgress(progress) { pg ->
                    updateUploadProgress(fragment, itemId, pg)
                }
            }
            
            2 -> {
                // find returns the first row with a matching dataId. If there is no match, or the
                // row is not a product, nothing happens.
                val itemData = fragment.mAdapter.items.find { it.dataId == itemId }
                if (itemData is ProductEntity) {
                    val data = itemData
                    UgcApi.ins
                    defaultCoroutineScope.launch {
                        // Passes the row's item_id, the row itself and the optional file.
                        fragment.notifyItemUpload(data.item_id, data, file)
                    }
                }
            }
            
            3 -> {
                val itemData = fragment.mAdapter.items.find { it.dataId == itemId }
                if (itemData is ProductEntity) {
                    val data = itemData
                    data.status = 2
                    data.upload_status = 3
                    // hasFile records whether a file came with the event; a null file gives false.
                    data.hasFile = file != null
                    // indexOf uses equals, so it returns the first equal row's position, and that
                    // position is the one redrawn.
                    val index = fragment.mAdapter.items.indexOf(itemData)
                    fragment.mAdapter.notifyItemChanged(index)
                }
            }
        }
    }
    
    /**
     * Used by the status 1 callback. It changes the row in place and redraws only that row's
     * position.
     */
    private fun updateUploadProgress(fragment: DataListFragment, itemId: Int, progress: Int) {
        val itemData = fragment.mAdapter.items.find { it.dataId == itemId }
        if (itemData is ProductEntity) {
            itemData.uploadProgress = progress
            val index = fragment.mAdapter.items.indexOf(itemData)
            fragment.mAdapter.notifyItemChanged(index)
        }
    }
}
