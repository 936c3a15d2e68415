/*
 * Turns an OSS head-object result into two plain callbacks. Any successful response means the
 * object exists. Every failure, whether a 404 or anything else, ends in onNotExists.
 */
package com.soltedor.fenvozo.util.oss

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.HeadObjectRequest
import com.alibaba.sdk.android.oss.model.HeadObjectResult

class VerifyObjectExistsCallback(
    private val onExists: () -> Unit,
    private val onNotExists: () -> Unit
) : OSSCompletedCallback<HeadObjectRequest, HeadObjectResult> {

    override fun onSuccess(
        request: HeadObjectRequest?,
        result: HeadObjectResult?
    ) {
        onExists()
    }

    override fun onFailure(
        request: HeadObjectRequest?,
        e1: ClientException?,
        e2: ServiceException?
    ) {
        if (e2?.statusCode == 404) {
            onNotExists()
        } else {
            // Non-404 failures are also logged. A client-side error with no service exception logs
            // status=null.
            OSSUploadManager.log("verifyObjectExists 失败 status=${e2?.statusCode}")
            onNotExists()
        }
    }
}
