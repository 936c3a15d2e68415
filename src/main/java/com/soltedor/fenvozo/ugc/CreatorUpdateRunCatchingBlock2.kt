/*
 * Checks a creator-update response: a nonzero code or null data goes to the shared error handler,
 * while success publishes no state.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.network.entity.EmptyEntity

fun UgcVM.creatorUpdateRunCatchingBlock2(
        result: ResponseResult<EmptyEntity>,
        viewModel: BaseViewModel
    ) {if (result.code != 0 || result.data == null) {
            viewModel.handleNormalErrorCode(result.code, result.msg)
        }}
