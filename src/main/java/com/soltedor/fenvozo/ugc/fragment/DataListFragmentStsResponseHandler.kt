/*
 * Applies one STS refresh result. Success needs code 0 and non-null data. The new config is then
 * stored on both the api and the fragment, and OSS is initialised with it and true. Any other
 * result clears the fragment's config and initialises OSS with null and false. Both branches then
 * start the upload queue.
 */
package com.soltedor.fenvozo.ugc.fragment

import android.content.Context
import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.ugc.UgcApi
import com.soltedor.fenvozo.util.oss.OSSUploadManager
import com.soltedor.network.entity.OSSConfig
import com.soltedor.network.entity.ProductEntity

class DataListFragmentStsResponseHandler(
    private val response: ResponseResult<OSSConfig>,
    private val api: UgcApi,
    private val fragment: DataListFragment,
    private val context: Context,
    private val items: List<ProductEntity>
) {
    fun run() {
        // Example: code 0 with null data still takes the else branch.
        if (response.code == 0 && response.data != null) {
            // The condition above has already excluded null data.
            val newConfig = response.data!!
            val message = response.info

            OSSUploadManager.log("使用新config")
            api.ossConfig = newConfig
            fragment.mOssConfig = newConfig

            // info成功后，初始化OSS
            OSSUploadManager.initVideoSTS(context, newConfig, true)
        } else {
            val code = response.code
            val message = response.msg

            fragment.mOssConfig = null
            OSSUploadManager.initVideoSTS(context, null, false)
        }
        // 无论成功失败，开始上传队列
        fragment.startUploadQueue(items)
    }
}
