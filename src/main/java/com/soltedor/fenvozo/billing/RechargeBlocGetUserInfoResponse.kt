/*
 * Applies a fetched user-profile result: on success the profile goes to the request object to be
 * saved and checked for group membership, and nothing else happens.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.network.entity.UserInfo

internal class RechargeBlocGetUserInfoResponse(
    private val response: ResponseResult<UserInfo>,
    private val request: ApiRequest
) {
    fun execute() {
        // Success needs both code 0 and non-null data, so a zero code with null data takes the
        // else branch.
        if (response.code == 0 && response.data != null) {
            val data = response.data!!
            val info = response.info
            request.saveUserInfoAndCheckGroup(data)
        } else {
            val code = response.code
            val message = response.msg
            val messageLength = message.length
        }
    }
}
