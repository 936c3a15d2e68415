/*
 * Sets HomeVM state from a hot-words response: code 0 with data gives HotWordsSuccess, anything
 * else goes to the base model's error handling and then HandleError.
 */
package com.soltedor.fenvozo.ui.home.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ui.home.state.HomeViewState
import com.soltedor.network.entity.HotWordEntity

fun handleGetHotWordsResult(result: ResponseResult<MutableList<HotWordEntity>>, mModel: BaseViewModel, mOwner: HomeVM) {
    val data = result.data
    // Code 0 with null data is also treated as a failure.
    if (result.code == 0 && data != null) {
        mOwner._state.value = HomeViewState.HotWordsSuccess(data)
    } else {
        mModel.handleNormalErrorCode(result.code, result.msg)
        mOwner._state.value = HomeViewState.HandleError(result.code, result.msg)
    }
}
