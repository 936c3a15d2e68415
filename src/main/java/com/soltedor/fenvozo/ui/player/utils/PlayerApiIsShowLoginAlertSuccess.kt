package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.ShowLoginAlertEntity

internal fun playerApiIsShowLoginAlertSuccess(
    apiResponse: ResponseResult<ShowLoginAlertEntity>,
    onSuccess: (ShowLoginAlertEntity) -> Unit
) {
    // onSuccess runs only for code 0 with non-null data; any other response never reaches the
    // caller.
    if (apiResponse.code == 0 && apiResponse.data != null) {
        val data = apiResponse.data!!
        // info is read but not passed on
        apiResponse.info
        onSuccess(data)
    } else {
        // error details are read but not handled
        apiResponse.code
        apiResponse.msg.length
    }
}
