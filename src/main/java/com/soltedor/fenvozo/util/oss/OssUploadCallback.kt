/*
 * Receives upload progress percentages, a success URL, or the client and service exceptions on
 * failure.
 */
package com.soltedor.fenvozo.util.oss

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException

interface OssUploadCallback {
    fun onProgress(percent: Int)
    fun onSuccess(url: String)
    fun onFailure(clientException: ClientException?, serviceException: ServiceException?)
}
