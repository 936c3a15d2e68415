/*
 * On a code-0 response with data, stores the new token through UserUtil and then passes it to
 * onSuccess. Any other response reports its code and message to onFailed.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.network.entity.RefreshTokenEntity

internal class RefreshTokenSuccess(
    private val response: ResponseResult<RefreshTokenEntity>,
    private val onSuccess: (String) -> Unit,
    private val onFailed: (Int, String) -> Unit,
) {
    fun run() {
        if (response.code == 0 && response.data != null) {
            val result = response.data!!
            // saveToken receives the token as it is, possibly null, while onSuccess gets an empty
            // string in place of null.
            UserUtil.saveToken(result.token)
            onSuccess.invoke(result.token ?: "")
        } else {
            onFailed.invoke(
                response.code,
                response.msg.ifEmpty { "data is null" }
            )
        }
    }
}
