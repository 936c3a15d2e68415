package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.HandleResultEntity

internal fun playerApiLikeSuccess(
    apiResponse: ResponseResult<List<HandleResultEntity>>, onSuccess: () -> Unit
) {
    // onSuccess runs only for code 0 with non-null data; the list contents are not inspected.
    if (apiResponse.code == 0 && apiResponse.data != null) {
        apiResponse.data!!
        // info is read but not passed on
        apiResponse.info
        onSuccess()
    } else {
        // error details are read but not handled
        apiResponse.code
        apiResponse.msg.length
    }
}
