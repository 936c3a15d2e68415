/*
 * Updates state and UI after a follow or unfollow request. On success the item's and the detail's
 * flags are set from delete, and the user either sees a toast or the page auto-follows. A
 * ForYouActionEvent is then broadcast. A failed response leaves everything unchanged.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.event.ForYouActionEvent
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.shortvideo.ShortVideoPageView
import com.soltedor.network.entity.HandleResultEntity
import com.soltedor.network.entity.VideoItem

fun BasePlayPageActivity<*, *>.handleChangeSeriesFollowResponse(response: ResponseResult<List<HandleResultEntity>>, delete: Int, isAuto: Boolean, activity: BasePlayPageActivity<*, *>, item: VideoItem) {
    val data = response.data
    val info = response.info

    if (response.code == 0 && data != null) {
        // 成功情况
        item.isFollowSeries = delete == 0
        // is_collect stores the same state as 1 or 0, and it is skipped when mDetail is null.
        activity.mDetail?.is_collect = if (delete == 0) 1 else 0
        if (delete == 0) {
            // 追更成功，非自动追更时给个提示
            if (!isAuto) {
                ToastUtils.show(activity.getString(R.string.toast_added_to_my_list))
            } else {
                val pageView: ShortVideoPageView? = activity.mPageView
                if (pageView != null) {
                    pageView.autoFollow(item)
                }
            }
        } else {
            // 取消追更成功，提示即可
            ToastUtils.show(activity.getString(R.string.toast_removed_from_my_list))
        }

        // For example, delete=0 sends flag 1. The count string falls back to empty when mDetail or
        // its value is null.
        val flag = if (delete == 0) 1 else 0
        EventUtil.sendForYouActionEvent(ForYouActionEvent(item.series_id, 1, flag, activity.mDetail?.collect_num_str ?: ""))
    } else {
        // 错误情况
        val code = response.code
        val msg = response.msg
    }
}
