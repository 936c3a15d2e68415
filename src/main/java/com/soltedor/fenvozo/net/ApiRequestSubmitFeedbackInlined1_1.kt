/*
 * Sends feedback through the no-photo endpoint when the file list is null or empty, and otherwise
 * through the multipart endpoint with parts built from the file paths.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.util.FileUtil
import com.soltedor.network.entity.EmptyEntity

suspend fun submitFeedback(
    map: Map<String, String?>,
    fileList: List<String>?
): ResponseResult<EmptyEntity> {
    return if (fileList.isNullOrEmpty()) {
        // 没有文件
        RetrofitClient.service.submitFeedbackNoPhoto(map)
    } else {
        // 有文件：转为 MultipartBody
        val parts = FileUtil.filesToMultipartBody(fileList)
        RetrofitClient.service.submitFeedback(map, parts)
    }
}
