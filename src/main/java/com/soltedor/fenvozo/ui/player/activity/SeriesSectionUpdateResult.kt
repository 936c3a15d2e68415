/*
 * Applies a section update response: on success it copies the two ad-unlock counters into the
 * activity's current detail, otherwise it runs the server-update check and reports code -3, the
 * same way SeriesSectionUpdateError does.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.checkServerUpdate
import com.soltedor.fenvozo.util.usecase.ReportApiErrorUseCase
import com.soltedor.network.constant.NetWorkConstant
import com.soltedor.network.entity.VideoDetailEntity

/**
 * 剧集分集更新请求成功/业务错误分支。
 */
class SeriesSectionUpdateResult(
    private val response: ResponseResult<VideoDetailEntity>,
    private val activity: BaseUgcPlayPageActivity<*, *>
) {
    suspend operator fun invoke() {
        // Success needs both code 0 and non-null data, so code 0 with null data takes the error
        // branch.
        if (response.code == 0 && response.data != null) {
            val data = response.data!!
            response.info
            // When the activity has no detail loaded, the counters are not applied.
            activity.mDetail?.let {
                it.max_ad_unlock_num = data.detail.max_ad_unlock_num
                it.has_ad_unlock_num = data.detail.has_ad_unlock_num
            }
        } else {
            val code = response.code
            // An empty message becomes "data is null", which then appears in the server check and
            // in any report.
            val msg = response.msg.ifEmpty { "data is null" }
            checkServerUpdate(code, msg)
            if (code == -3) {
                ReportApiErrorUseCase.reportError(
                    System.currentTimeMillis(),
                    -11,
                    "code{$code}-$msg",
                    "${NetWorkConstant.BASE_URL}getSeriesSectionFullListV2"
                )
            }
        }
    }
}
