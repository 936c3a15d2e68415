/*
 * Finishes an upload for one list row. When there is network, it reports the item id to the
 * uploadComplete endpoint off the main thread. On every path (offline, success, error response or
 * thrown exception) it sets the entity's upload_status to 2 and status to 1, refreshes that row in
 * mAdapter, deletes the cached video file and logs the result.
 */
package com.soltedor.fenvozo.ugc.fragment

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.util.oss.OSSUploadManager
import com.soltedor.network.entity.DataListItemStyle
import com.soltedor.network.entity.ProductEntity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DataListFragment.notifyItemUpload(itemId: Int, item: DataListItemStyle, videoFile: File?) {
    // The cast sits outside the try, so an item that is not a ProductEntity throws to the caller;
    // the row is later looked up by this same item object.
    val it = item as ProductEntity
    try {

        // When offline, the row is still finalized locally and the cached file removed, but no
        // request is sent and the function returns early.
        if (!NetworkMonitor.hasNet) {
            it.upload_status = 2
            it.status = 1
            // indexOf compares against the adapter's current items and yields -1 if the item is no
            // longer there.
            val index = mAdapter.items.indexOf(item)
            mAdapter.notifyItemChanged(index)

            // Inside these lambdas `it` is still the ProductEntity, since the file parameter is
            // named, so the log shows the entity's item_id rather than the itemId argument.
            videoFile?.let { file ->
                try {
                    // 删除缓存文件
                    val isDelete =
                        if (file.exists())
                            file.delete()
                        else
                            false
                    OSSUploadManager.log("uploadComplete id{${it.item_id}} isDelete：$isDelete")
                } catch (e: Exception) {
                    OSSUploadManager.log("uploadComplete id{${it.item_id}} isDelete：${e.message}")
                }
            }

            return
        }

        // The body sends itemId as a string under "item_id"; the call runs on the IO dispatcher
        // and its response becomes result.
        val result = withContext(Dispatchers.IO) {
            UgcRetrofitClient.service.uploadComplete(
                mapOf(
                    "item_id" to "${itemId}",
                )
            )
        }

        withContext(Dispatchers.Main) {
            // Success needs code 0 and non-null data; anything else, including code 0 with null
            // data, goes to the else branch, which makes the same local update.
            if (result.code == 0 && result.data != null) {
                val data = result.data!!
                val message = result.info
                it.upload_status = 2
                it.status = 1
                val index = mAdapter.items.indexOf(item)
                mAdapter.notifyItemChanged(index)
                videoFile?.let { file ->
                    try {
                        // 删除缓存文件
                        val isDelete =
                            if (file.exists())
                                file.delete()
                            else
                                false
                        OSSUploadManager.log("uploadComplete id{${it.item_id}} isDelete：$isDelete")
                    } catch (e: Exception) {
                        OSSUploadManager.log("uploadComplete id{${it.item_id}} isDelete：${e.message}")
                    }
                }
            } else {
                val errorCode = result.code
                val errorMsg = result.msg
                it.upload_status = 2
                it.status = 1
                val index = mAdapter.items.indexOf(item)
                mAdapter.notifyItemChanged(index)
                videoFile?.let { file ->
                    try {
                        // 删除缓存文件
                        val isDelete =
                            if (file.exists())
                                file.delete()
                            else
                                false
                        OSSUploadManager.log("uploadComplete id{${it.item_id}} isDelete：$isDelete")
                    } catch (e: Exception) {
                        OSSUploadManager.log("uploadComplete id{${it.item_id}} isDelete：${e.message}")
                    }
                }
            }
        }
    } catch (e: Throwable) {
        // Throwable is caught, so Errors land here too; only Exception instances go to
        // BaseConstant.fetchCode, and the row is still finalized on Main.
        val exception = e as? Exception
        withContext(Dispatchers.Main) {
            if (exception != null) BaseConstant.fetchCode(exception)
            e.message
            it.upload_status = 2
            it.status = 1
            val index = mAdapter.items.indexOf(item)
            mAdapter.notifyItemChanged(index)
            videoFile?.let { file ->
                try {
                    // 删除缓存文件
                    val isDelete =
                        if (file.exists())
                            file.delete()
                        else
                            false
                    OSSUploadManager.log("uploadComplete id{${it.item_id}} isDelete：$isDelete")
                } catch (e: Exception) {
                    OSSUploadManager.log("uploadComplete id{${it.item_id}} isDelete：${e.message}")
                }
            }
        }
    }
}
