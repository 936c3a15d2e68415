/*
 * Turns a play-list response into player page state, in two variants: an extension on
 * BasePlayPageActivity for the VOD binding, and a top-level function that takes a
 * BaseUgcPlayPageActivity for the UGC binding. Each one hides the loading animation, merges the
 * list into the passed VideoDetailEntity through PlayerDataExt, sets the title, and shows a guide
 * once when the merged list has more than one item. It then fills mPageView and jumps to
 * mHelperIns.mFirstSelectedPos. After that it syncs progress, auto-follows on link entry when the
 * series is not collected, requests recharge data, sets the rating and hands the pager items to
 * the cast data. Both variants read and write the same MMKV key, so whichever page shows the guide
 * first uses up that one showing.
 */
package com.soltedor.fenvozo.ui.player.activity

import android.view.View
import android.view.ViewStub
import androidx.core.view.isVisible
import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.databinding.ActivityUgcPlayPageBinding
import com.soltedor.fenvozo.databinding.ActivityVodPlayPageBinding
import com.soltedor.fenvozo.databinding.ViewPlayerGuideBinding
import com.soltedor.fenvozo.googlecast.PlayCastPageActivity
import com.soltedor.fenvozo.ui.player.utils.PlayerDataExt
import com.soltedor.fenvozo.util.LottieHelper
import com.soltedor.network.entity.PlayInfo
import com.soltedor.network.entity.VideoDetailEntity
import kotlin.jvm.internal.Ref

internal fun BasePlayPageActivity<*, *>.applyPlayListResult(
    responseResult: ResponseResult<List<PlayInfo>?>,
    binding: ActivityVodPlayPageBinding,
    result: VideoDetailEntity,
) {
    // Code 0 with non-null data counts as success. Any other code, or a null body, falls back to
    // an empty list, so the loading view is still hidden and the title is still set from result.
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

        // From here on, the merged entity drives everything, not result, and its list is what the
        // pager shows.
        val videoDetailEntity = PlayerDataExt.fetchVideoDetailEntity(result, data.toMutableList())
        vodBinding.tvTitlePor.text = videoDetailEntity.detail.series_name
        val viewStubGuide = vodBinding.viewGuide
        // With at most one item the whole guide block is skipped, so the stub and isShowGuide are
        // left as they were.
        if (videoDetailEntity.list.size > 1) {
            val hasShowGuide =
                MMKVUtil.decodeBoolean("play_page_showed_guide", false)
            if (!hasShowGuide) {
                MMKVUtil.encode("play_page_showed_guide", true)
                // The holder is shared with GuideHideRunnable. It stays null when the stub was
                // already inflated, and the runnable then passes null to LottieHelper.stop.
                val guideBinding: Ref.ObjectRef<ViewPlayerGuideBinding?> =
                    Ref.ObjectRef<ViewPlayerGuideBinding?>()
                // A ViewStub removes itself from its parent when inflated, so a null parent means
                // the guide is already in the tree and must not be inflated again.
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
                // Auto-hide after 3,000 ms. It is posted even when no inflation happened here.
                mHandler.postDelayed(
                    GuideHideRunnable(viewStubGuide, guideBinding), 3_000
                )
            }

            // After inflation, visibility set on a ViewStub applies to the inflated layout. A
            // guide that was already seen is forced hidden.
            viewStubGuide.isVisible = !hasShowGuide
            mHelperIns.isShowGuide = !hasShowGuide
        }
        mHelperIns.mVideoDetailEntity = videoDetailEntity
        // Example: whether_display_19_popup 1 with isJumpByLink false gives true. Link entry
        // always gives false.
        isShowLimit19 =
            videoDetailEntity.detail.whether_display_19_popup == 1 && !mHelperIns.isJumpByLink
        mPageView?.setLimit19(isShowLimit19)
        // setCurrentItem comes after setItems, so this position indexes into the new list.
        val firstSelectedPos = mHelperIns.mFirstSelectedPos
        mPageView?.setItems(videoDetailEntity.list)
        mPageView?.setCurrentItem(firstSelectedPos, false)

        syncProgressForYou(true)
        getSeriesInfo()
        // 通过链接进入且未关注时，默认调用关注接口
        if (mHelperIns.isJumpByLink && videoDetailEntity.detail.is_collect == 0) {
            changeSeriesFollow(0, true)
        }
        requestRechargeData(true)
        setKrRating()

        // Passes the items just set on the pager, or null when mPageView is null.
        PlayCastPageActivity.PlayCastData.ins.bind(mPageView?.items)
    }
}

/**
 * UGC counterpart that takes the activity explicitly. Unlike the VOD path, it sets no 19 limit,
 * does not call getSeriesInfo, and passes result's collection_id to requestRechargeData.
 */
fun applyPlayListResult(
    response: ResponseResult<List<PlayInfo>>,
    binding: ActivityUgcPlayPageBinding,
    result: VideoDetailEntity,
    activity: BaseUgcPlayPageActivity<*, *>
) {
    // Both branches run the same steps. The failure branch only swaps the response data for an
    // empty list.
    if (response.code == 0 && response.data != null) {
        val playList = response.data!!
        binding.viewLoading.root.visibility = View.GONE
        LottieHelper.stop(binding.viewLoading.laLoading)
        val videoDetail = PlayerDataExt.fetchVideoDetailEntity(result, playList.toMutableList())
        binding.tvTitlePor.text = videoDetail.detail.series_name
        val guideView: ViewStub = binding.viewGuide
        if (videoDetail.list.size > 1) {
            // True means the guide was already shown, so true hides it below.
            val shouldShowGuide = MMKVUtil.decodeBoolean("play_page_showed_guide", false)
            if (!shouldShowGuide) {
                MMKVUtil.encode("play_page_showed_guide", true)
                val guideBinding = Ref.ObjectRef<ViewPlayerGuideBinding?>()
                // A non-null parent means the stub has not been inflated yet.
                if (guideView.parent != null) {
                    val inflatedView = guideView.inflate()
                    val playerGuideBinding = ViewPlayerGuideBinding.bind(inflatedView)
                    guideBinding.element = playerGuideBinding
                    playerGuideBinding.root.setOnClickListener(GuideViewClickListener(guideView))
                    LottieHelper.play(
                        activity.mContext,
                        guideBinding.element?.guideView,
                        "lottie/play_page_guide.json",
                        loop = true
                    )
                }
                // Same 3-second auto-hide as the VOD path, posted even when nothing was inflated.
                activity.mHandler.postDelayed(GuideDismissRunnable(guideView, guideBinding), 3000L)
            }
            guideView.visibility = if (shouldShowGuide) View.GONE else View.VISIBLE
            activity.mHelperIns.isShowGuide = !shouldShowGuide
        }

        val firstSelectedPos = activity.mHelperIns.mFirstSelectedPos
        // Here mVideoDetailEntity is assigned after the pager is filled, while the VOD variant
        // assigns it before.
        activity.mPageView?.items = videoDetail.list
        activity.mPageView?.setCurrentItem(firstSelectedPos, false)
        activity.mHelperIns.mVideoDetailEntity = videoDetail
        activity.syncProgressForYou(isSyncData = true)
        if (activity.mHelperIns.isJumpByLink && videoDetail.detail.is_collect == 0) {
            activity.changeSeriesFollow(0, isAuto = true)
        }
        // The series id comes from the passed result, not from the merged videoDetail.
        activity.requestRechargeData(true, seriesId = result.detail.collection_id)
        activity.setKrRating()
        PlayCastPageActivity.PlayCastData.ins.bind(activity.mPageView?.items)
    } else {
        // On failure the detail is built from an empty play list
        val playList: List<PlayInfo> = emptyList()
        
        binding.viewLoading.root.visibility = View.GONE
        LottieHelper.stop(binding.viewLoading.laLoading)
        
        val videoDetail = PlayerDataExt.fetchVideoDetailEntity(result, playList.toMutableList())
        binding.tvTitlePor.text = videoDetail.detail.series_name
        
        val guideView: ViewStub = binding.viewGuide
        if (videoDetail.list.size > 1) {
            val shouldShowGuide = MMKVUtil.decodeBoolean("play_page_showed_guide", false)
            if (!shouldShowGuide) {
                MMKVUtil.encode("play_page_showed_guide", true)
                val guideBinding = Ref.ObjectRef<ViewPlayerGuideBinding?>()
                if (guideView.parent != null) {
                    val inflatedView = guideView.inflate()
                    val playerGuideBinding = ViewPlayerGuideBinding.bind(inflatedView)
                    guideBinding.element = playerGuideBinding
                    playerGuideBinding.root.setOnClickListener(GuideViewClickListener(guideView))
                    LottieHelper.play(
                        activity.mContext,
                        guideBinding.element?.guideView,
                        "lottie/play_page_guide.json",
                        loop = true
                    )
                }
                activity.mHandler.postDelayed(GuideDismissRunnable(guideView, guideBinding), 3000L)
            }
            guideView.visibility = if (shouldShowGuide) View.GONE else View.VISIBLE
            activity.mHelperIns.isShowGuide = !shouldShowGuide
        }
        
        val firstSelectedPos = activity.mHelperIns.mFirstSelectedPos
        activity.mPageView?.items = videoDetail.list
        activity.mPageView?.setCurrentItem(firstSelectedPos, false)
        activity.mHelperIns.mVideoDetailEntity = videoDetail
        activity.syncProgressForYou(isSyncData = true)
        
        if (activity.mHelperIns.isJumpByLink && videoDetail.detail.is_collect == 0) {
            activity.changeSeriesFollow(0, isAuto = true)
        }
        activity.requestRechargeData(true, seriesId = result.detail.collection_id)
        activity.setKrRating()
        PlayCastPageActivity.PlayCastData.ins.bind(activity.mPageView?.items)
    }
}
