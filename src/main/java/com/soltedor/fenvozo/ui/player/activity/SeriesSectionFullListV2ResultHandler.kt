/*
 * Acts on a received response. A zero code with data hands that data to SeriesSectionLoadAction
 * through VodUtils.checkVodInitSuccess on the activity's lifecycleScope, with ViewNoFoundAction as
 * the other outcome. Anything else follows the same failure path as the error handler, but takes
 * its status and message from the response.
 */
package com.soltedor.fenvozo.ui.player.activity

import androidx.lifecycle.lifecycleScope

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.checkServerUpdate
import com.soltedor.fenvozo.databinding.ActivityVodPlayPageBinding
import com.soltedor.fenvozo.event.appevent.expose.PageExposeUtils
import com.soltedor.fenvozo.util.usecase.ReportApiErrorUseCase
import com.soltedor.fenvozo.vod.scenekit.utils.VodUtils
import com.soltedor.network.constant.NetWorkConstant
import com.soltedor.network.entity.VideoDetailEntity

internal class SeriesSectionFullListV2ResultHandler(
    private val response: ResponseResult<VideoDetailEntity>,
    private val activity: BasePlayPageActivity<*, *>,
    private val binding: ActivityVodPlayPageBinding,
) {
    operator fun invoke() {
        // Both checks are needed: a code of 0 with null data still falls to the failure branch.
        if (response.code == 0 && response.data != null) {
            VodUtils.checkVodInitSuccess(
                activity.lifecycleScope,
                SeriesSectionLoadAction(activity, binding, response.data!!),
                ViewNoFoundAction(activity)
            )
        } else {
            val statusCode = response.code
            // An empty server message becomes "data is null", so a report never carries just
            // "code{-3}-".
            val message = response.msg.takeIf { it.isNotEmpty() } ?: "data is null"
            activity.viewNoFound(!activity.isForYouPage())
            // The first two parameters keep their defaults
            PageExposeUtils.playerPage(isInterface = true, state = 0)
            checkServerUpdate(statusCode, message)
            if (statusCode == -3) {
                ReportApiErrorUseCase.reportError(
                    System.currentTimeMillis(),
                    -11,
                    "code{$statusCode}-$message",
                    NetWorkConstant.BASE_URL + "getSeriesSectionFullListV2"
                )
            }
        }
    }
}
