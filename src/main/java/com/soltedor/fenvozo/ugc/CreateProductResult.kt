/*
 * Maps a create-product response onto the view state. Success carries the returned item id.
 * Failure passes the code to handleNormalErrorCode and shows the code and message.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.CreateResultEntity

fun UgcVM.createProductResult(
    result: ResponseResult<CreateResultEntity?>
) {
    if (result.code == 0 && result.data != null) {
        // If item_id is null, the id falls back to 0.
        _state.value = UgcState.CreateResult(result.data?.item_id?:0)
    } else {
        handleNormalErrorCode(result.code, result.msg)
        _state.value = UgcState.CreateResult(0,"${result.code} - ${result.msg}")
    }
}
