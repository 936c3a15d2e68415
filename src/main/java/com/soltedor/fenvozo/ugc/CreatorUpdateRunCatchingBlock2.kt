package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.network.entity.EmptyEntity

/**
 * Success is not published as a state, so callers observe only error handling from this path.
 */
fun UgcVM.creatorUpdateRunCatchingBlock2(
        it1: ResponseResult<EmptyEntity>,
        viewModel: BaseViewModel
    ) {if (it1.code != 0 || it1.data == null) {
            viewModel.handleNormalErrorCode(it1.code, it1.msg)
        }}
