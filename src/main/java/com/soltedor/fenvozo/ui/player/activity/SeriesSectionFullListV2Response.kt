/*
 * Handles a series full-list response: code 0 with data hands a PlayListLoadTask and a
 * UgcViewNoFoundAction to VodUtils.checkVodInitSuccess in the activity's lifecycleScope, while
 * anything else shows the not-found view, calls checkServerUpdate and reports code -3.
 */
package com.soltedor.fenvozo.ui.player.activity

import androidx.lifecycle.lifecycleScope
import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.checkServerUpdate
import com.soltedor.fenvozo.databinding.ActivityUgcPlayPageBinding
import com.soltedor.fenvozo.util.usecase.ReportApiErrorUseCase
import com.soltedor.fenvozo.vod.scenekit.utils.VodUtils
import com.soltedor.network.constant.NetWorkConstant
import com.soltedor.network.entity.VideoDetailEntity

suspend fun seriesSectionFullListV2Response(
    response: ResponseResult<VideoDetailEntity>,
    activity: BaseUgcPlayPageActivity<*, *>,
    binding: ActivityUgcPlayPageBinding,
) {
    // Code 0 with null data still takes the error branch.
    if (response.code == 0 && response.data != null) {
        val it = response.data!!.apply {
            val msg = response.info
        }
        VodUtils.checkVodInitSuccess(
            activity.lifecycleScope,
            PlayListLoadTask(it, binding, activity),
            UgcViewNoFoundAction(activity)
        )
    } else {
        val code = response.code
        var msg = response.msg
        // Empty messages become "data is null" before they reach checkServerUpdate and the report.
        if (msg.isEmpty()) msg = "data is null"
        activity.viewNoFound(!activity.isForYouPage())
        checkServerUpdate(code, msg)
        // For example, code -3 with msg "x" reports "code{-3}-x" with -11 and BASE_URL plus the
        // endpoint name.
        if (code == -3) {
            ReportApiErrorUseCase.reportError(
                System.currentTimeMillis(),
                -11,
                "code{$code}-$msg",
                NetWorkConstant.BASE_URL + "getSeriesSectionFullListV2"
            )
        }
    }
}
