/*
 * Maps a reward response to a callback: code 0 with non-null data calls onSuccess("success"); any
 * other code, or null data, calls onFailure with an empty string.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.EmptyEntity

class ApiRequestGameAdRewardResultHandler(
    private val response: ResponseResult<EmptyEntity>,
    private val onSuccess: (String) -> Unit,
    private val onFailure: (String) -> Unit,
) {
    fun run() {
        if (response.code == 0 && response.data != null) {
            val data = response.data!!
            onSuccess("success")
        } else {
            onFailure("")
        }
    }
}
