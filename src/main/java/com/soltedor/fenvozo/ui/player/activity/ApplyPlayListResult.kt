package com.soltedor.fenvozo.ui.player.activity

import androidx.core.view.isVisible
import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.databinding.ActivityVodPlayPageBinding
import com.soltedor.fenvozo.databinding.ViewPlayerGuideBinding
import com.soltedor.fenvozo.googlecast.PlayCastPageActivity
import com.soltedor.fenvozo.ui.player.utils.PlayerDataExt
import com.soltedor.fenvozo.util.LottieHelper
import com.soltedor.network.entity.PlayInfo
import com.soltedor.network.entity.VideoDetailEntity
import kotlin.jvm.internal.Ref

internal fun BasePlayPageActivity.applyPlayListResult(
    responseResult: ResponseResult<List<PlayInfo>?>,
    binding: ActivityVodPlayPageBinding,
    result: VideoDetailEntity,
) {
    // A non-zero code or null data becomes an empty list, so the page still renders.
    val data: List<PlayInfo> = when {
        responseResult.code == 0 && responseResult.data != null -> {
            responseResult.data!!
        }

        else -> emptyList()
    }
    binding.let { vodBinding ->
        vodBinding.viewLoading.root.isVisible = false
        // 拉取属性接口后，隐藏loading效果
        LottieHelper.stop(vodBinding.viewLoading.laLoading)

        val videoDetailEntity = PlayerDataExt.fetchVideoDetailEntity(result, data)
        vodBinding.tvTitlePor.text = videoDetailEntity.detail.series_name
        val viewStubGuide = vodBinding.viewGuide
        // The guide is only for series with more than one episode and is shown once. The flag is
        // saved before inflating, so it never shows again even if inflation is skipped.
        if (videoDetailEntity.list.size > 1) {
            val hasShowGuide =
                MMKVUtil.decodeBoolean("play_page_showed_guide", false)
            if (!hasShowGuide) {
                MMKVUtil.encode("play_page_showed_guide", true)
                val guideBinding: Ref.ObjectRef<ViewPlayerGuideBinding?> =
                    Ref.ObjectRef<ViewPlayerGuideBinding?>()
                // A ViewStub loses its parent once inflated; a null parent means it was already
                // inflated, so only visibility changes.
                if (viewStubGuide.parent != null) {
                    guideBinding.element =
                        ViewPlayerGuideBinding.bind(viewStubGuide.inflate())
                    guideBinding.element?.run {
                        root.setOnClickListener(GuideCloseClickListener(viewStubGuide))
                        LottieHelper.play(
                            mContext,
                            guideView,
                            "lottie/play_page_guide.json",
                            loop = true
                        )
                    }

                }
                // Hides the guide after 3 seconds if it was not tapped.
                mHandler.postDelayed(
                    GuideHideRunnable(viewStubGuide, guideBinding), 3_000
                )
            }

            // When the guide was already shown, this keeps the stub hidden.
            viewStubGuide.isVisible = !hasShowGuide
            mHelperIns.setShowGuide(!hasShowGuide)
        }
        mHelperIns.setMVideoDetailEntity(videoDetailEntity)
        // The 19+ popup shows only when the detail flag is 1 and the page was not opened from a
        // link.
        isShowLimit19 =
            videoDetailEntity.detail.whether_display_19_popup == 1 && !mHelperIns.isJumpByLink()
        mPageView?.setLimit19(isShowLimit19)
        val firstSelectedPos = mHelperIns.getMFirstSelectedPos()
        mPageView?.setItems(videoDetailEntity.list)
        // Jumps without animation to the starting episode.
        mPageView?.setCurrentItem(firstSelectedPos, false)

        syncProgressForYou(true)
        getSeriesInfo()
        // 通过链接进入且未关注时，默认调用关注接口
        if (mHelperIns.isJumpByLink() && videoDetailEntity.detail.is_collect == 0) {
            changeSeriesFollow(0, true)
        }
        requestRechargeData(true)
        setKrRating()

        // Cast data is bound after the items are set, so it gets the new list.
        PlayCastPageActivity.PlayCastData.ins.bind(mPageView?.items)
    }
}
