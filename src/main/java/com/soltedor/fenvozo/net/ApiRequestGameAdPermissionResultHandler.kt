/*
 * Maps a permission response to a callback: code 0 with non-null data gives onSuccess with the
 * token, or "" if the token is null; any other response gives onFailure("").
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.GamePermissionEntity

class ApiRequestGameAdPermissionResultHandler(
    private val response: ResponseResult<GamePermissionEntity>,
    private val onSuccess: (String) -> Unit,
    private val onFailure: (String) -> Unit,
) {
    fun run() {
        if (response.code == 0 && response.data != null) {
            val data = response.data!!
            onSuccess(data.token ?: "")
        } else {
            onFailure("")
        }
    }
}
