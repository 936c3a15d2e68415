/*
 * Fallback for a failed STS refresh: it clears the fragment's config, initialises OSS with no
 * config and a false flag, then starts the upload queue anyway.
 */
package com.soltedor.fenvozo.ugc.fragment

import android.content.Context
import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.util.oss.OSSUploadManager
import com.soltedor.network.entity.ProductEntity

class DataListFragmentStsErrorHandler(
    private val exception: Exception?,
    private val throwable: Throwable,
    private val fragment: DataListFragment,
    private val context: Context,
    private val items: List<ProductEntity>
) {
    fun run() {
        // fetchCode only runs for a real Exception, so an Error leaves code null.
        val code = exception?.let { BaseConstant.fetchCode(it) }
        val message = throwable.message

        fragment.mOssConfig = null
        OSSUploadManager.initVideoSTS(context, null, false)

        // 即使刷新失败，也开始上传队列
        fragment.startUploadQueue(items)
    }
}
