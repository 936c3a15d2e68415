package com.soltedor.fenvozo.ui.player.activity

import android.view.View
import android.view.ViewStub
import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.databinding.ActivityUgcPlayPageBinding
import com.soltedor.fenvozo.databinding.ViewPlayerGuideBinding
import com.soltedor.fenvozo.googlecast.PlayCastPageActivity
import com.soltedor.fenvozo.ui.player.utils.PlayerDataExt
import com.soltedor.fenvozo.util.LottieHelper
import com.soltedor.network.entity.PlayInfo
import com.soltedor.network.entity.VideoDetailEntity
import kotlin.jvm.internal.Ref

fun applyPlayListResult(
    response: ResponseResult<List<PlayInfo>>,
    binding: ActivityUgcPlayPageBinding,
    result: VideoDetailEntity,
    activity: BaseUgcPlayPageActivity<*, *>
) {
    // Both branches run the same setup; a failing response builds the detail from an empty play
    // list.
    if (response.code == 0 && response.data != null) {
        val playList = response.data!!
        // The loader is hidden before the detail is built, so it never stays up.
        binding.viewLoading.root.visibility = View.GONE
        LottieHelper.stop(binding.viewLoading.laLoading)
        val videoDetail = PlayerDataExt.fetchVideoDetailEntity(result, playList)
        binding.tvTitlePor.text = videoDetail.detail.series_name
        val guideView: ViewStub = binding.viewGuide
        if (videoDetail.list.size > 1) {
            // The stored flag is true once the guide has been shown; it is written before display,
            // so the guide appears once while the flag persists.
            val shouldShowGuide = MMKVUtil.decodeBoolean("play_page_showed_guide", false)
            if (!shouldShowGuide) {
                MMKVUtil.encode("play_page_showed_guide", true)
                // Holder read later by the dismiss runnable; stays null when the stub was already
                // inflated.
                val guideBinding = Ref.ObjectRef<ViewPlayerGuideBinding?>()
                // A ViewStub loses its parent after inflating and cannot inflate twice, so inflate
                // only the first time.
                if (guideView.parent != null) {
                    val inflatedView = guideView.inflate()
                    val playerGuideBinding = ViewPlayerGuideBinding.bind(inflatedView)
                    guideBinding.element = playerGuideBinding
                    // Tapping the guide hides it before the timer does.
                    playerGuideBinding.root.setOnClickListener(GuideViewClickListener(guideView))
                    LottieHelper.play(
                        activity.mContext,
                        guideBinding.element?.guideView,
                        "lottie/play_page_guide.json",
                        loop = true
                    )
                }
                // The guide hides itself after 3 seconds even without a tap.
                activity.mHandler.postDelayed(GuideDismissRunnable(guideView, guideBinding), 3000L)
            }
            guideView.visibility = if (shouldShowGuide) View.GONE else View.VISIBLE
            activity.mHelperIns.showGuide = !shouldShowGuide
        }

        val firstSelectedPos = activity.mHelperIns.mFirstSelectedPos
        activity.mPageView?.items = videoDetail.list
        // The saved start position is applied only after the pager receives its items.
        activity.mPageView?.setCurrentItem(firstSelectedPos, false)
        activity.mHelperIns.mVideoDetailEntity = videoDetail
        activity.syncProgressForYou(ui = true)
        // Arriving by link on a series not yet collected triggers a follow.
        if (activity.mHelperIns.isJumpByLink && videoDetail.detail.is_collect == 0) {
            activity.changeSeriesFollow(0, group = true)
        }
        activity.requestRechargeData(force = true, id = result.detail.collection_id)
        activity.setKrRating()
        PlayCastPageActivity.PlayCastData.ins.bind(activity.mPageView?.items)
    } else {
        // On failure the detail is built from an empty play list
        val playList: List<PlayInfo> = emptyList()
        
        binding.viewLoading.root.visibility = View.GONE
        LottieHelper.stop(binding.viewLoading.laLoading)
        
        val videoDetail = PlayerDataExt.fetchVideoDetailEntity(result, playList)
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
            activity.mHelperIns.showGuide = !shouldShowGuide
        }
        
        val firstSelectedPos = activity.mHelperIns.mFirstSelectedPos
        activity.mPageView?.items = videoDetail.list
        activity.mPageView?.setCurrentItem(firstSelectedPos, false)
        activity.mHelperIns.mVideoDetailEntity = videoDetail
        activity.syncProgressForYou(ui = true)
        
        if (activity.mHelperIns.isJumpByLink && videoDetail.detail.is_collect == 0) {
            activity.changeSeriesFollow(0, group = true)
        }
        activity.requestRechargeData(force = true, id = result.detail.collection_id)
        activity.setKrRating()
        PlayCastPageActivity.PlayCastData.ins.bind(activity.mPageView?.items)
    }
}
