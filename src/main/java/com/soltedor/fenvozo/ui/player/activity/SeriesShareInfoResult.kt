/*
 * Handles a share info response: with code 0 and data present it stores the entity on the activity
 * and opens the share dialog in the given orientation.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.vod.entity.VideoOrientation
import com.soltedor.network.entity.ShareResultEntity

/**
 * 剧集分享信息请求结果：成功时保存并弹出分享弹窗。
 */
class SeriesShareInfoResult(
    private val response: ResponseResult<ShareResultEntity>,
    private val activity: BaseUgcPlayPageActivity<*, *>,
    private val orientation: VideoOrientation
) {
    suspend operator fun invoke() {
        // Code 0 with null data goes to the else branch, so no share dialog opens.
        if (response.code == 0 && response.data != null) {
            val data = response.data!!
            response.info
            activity.mShareResultEntity = data
            activity.showShareDialog(orientation)
        } else {
            response.code
            response.msg.length
        }
    }
}
