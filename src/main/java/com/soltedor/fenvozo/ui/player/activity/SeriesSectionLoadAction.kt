/*
 * Loads a series' episode list and then builds the play page from it. Invoking the action records
 * page exposure and asks PlayerApi for the play list of the helper's series id. Both callbacks
 * hide the loading view, stop its Lottie animation and merge the given detail with the fetched
 * episodes, using an empty list on failure. The merged entity is stored on the activity's helper
 * and fed to the pager at the first selected position. Then progress sync, series info, an
 * optional follow, recharge data, rating and cast binding run in that order, and a one-time guide
 * overlay is shown for lists of more than one item.
 */
package com.soltedor.fenvozo.ui.player.activity

import android.view.View
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.databinding.ActivityVodPlayPageBinding
import com.soltedor.fenvozo.databinding.ViewPlayerGuideBinding
import com.soltedor.fenvozo.event.appevent.expose.PageExposeUtils
import com.soltedor.fenvozo.googlecast.PlayCastPageActivity
import com.soltedor.fenvozo.ui.player.utils.PlayerApi
import com.soltedor.fenvozo.ui.player.utils.PlayerDataExt
import com.soltedor.fenvozo.util.LottieHelper
import com.soltedor.network.entity.VideoDetailEntity

/**
 * A plain function object: calling it starts the load, and `result` is the detail already in hand
 * that gets combined with the play list.
 */
internal class SeriesSectionLoadAction(
    private val activity: BasePlayPageActivity<*, *>,
    private val binding: ActivityVodPlayPageBinding,
    private val result: VideoDetailEntity
) : () -> Unit {
    override fun invoke() {
        // The exposure is recorded before the request, so it is counted whether the play list
        // loads or fails.
        PageExposeUtils.playerPage(isInterface = true)
        // The series id is read from the helper at call time, so it must be set before this action
        // runs.
        PlayerApi.ins.getPlayList(
            seriesId = activity.mHelperIns.mSeriesId,
            success = {
                val entity = it
                binding.viewLoading.root.visibility = View.GONE
                LottieHelper.stop(binding.viewLoading.laLoading)
                val videoDetailEntity =
                    PlayerDataExt.fetchVideoDetailEntity(result, entity.toMutableList())
                binding.tvTitlePor.text = videoDetailEntity.detail.series_name
                val viewGuide = binding.viewGuide
                if (videoDetailEntity.list.size > 1) {
                    // The flag defaults to false, so the guide shows on the first qualifying
                    // visit.
                    val isShowed =
                        MMKVUtil.decodeBoolean("play_page_showed_guide", false)
                    if (!isShowed) {
                        // The flag is written before any inflation or timer, so the guide appears
                        // at most once even if the page closes within the 3 seconds.
                        MMKVUtil.encode("play_page_showed_guide", true)
                        var guideBinding: ViewPlayerGuideBinding? = null
                        // Once inflated, a ViewStub leaves its parent and a second inflate() would
                        // throw, so this check guards a repeat.
                        if (viewGuide.parent != null) {
                            guideBinding = ViewPlayerGuideBinding.bind(viewGuide.inflate())
                            // A tap hides the guide early, but the delayed task below still runs
                            // and stops the animation.
                            guideBinding.root.setOnClickListener {
                                viewGuide.visibility = View.GONE
                            }
                            // play lottie
                            LottieHelper.play(
                                activity.mContext,
                                guideBinding.guideView,
                                "lottie/play_page_guide.json",
                                loop = true
                            )
                        }
                        // After 3000 ms the guide is hidden. Its looping animation is stopped only
                        // if it was inflated here; otherwise guideBinding stays null and only the
                        // visibility changes.
                        activity.mHandler.postDelayed({
                            viewGuide.visibility = View.GONE
                            guideBinding?.let { LottieHelper.stop(it.guideView) }
                        }, 3000)
                    }
                    // Example: first visit, isShowed=false, so the guide is VISIBLE and
                    // isShowGuide is true; later visits, isShowed=true, so it is GONE and
                    // isShowGuide is false. Lists of 0 or 1 item skip this block and leave
                    // isShowGuide as it was.
                    viewGuide.visibility =
                        if (isShowed) View.GONE else View.VISIBLE
                    activity.mHelperIns.isShowGuide = !isShowed
                }
                activity.mHelperIns.mVideoDetailEntity = videoDetailEntity
                activity.isShowLimit19 =
                    videoDetailEntity.detail.whether_display_19_popup == 1 &&
                            !activity.mHelperIns.isJumpByLink
                activity.mPageView?.setLimit19(activity.isShowLimit19)
                val mFirstSelectedPos = activity.mHelperIns.mFirstSelectedPos
                activity.mPageView?.items = videoDetailEntity.list
                activity.mPageView?.setCurrentItem(mFirstSelectedPos, false)
                activity.syncProgressForYou(true)
                activity.getSeriesInfo()
                // 进入播放页直接追播时回调
                if (activity.mHelperIns.isJumpByLink &&
                    videoDetailEntity.detail.is_collect == 0
                ) {
                    // Runs only when the page was opened by link and the series is not yet
                    // collected (is_collect == 0).
                    activity.changeSeriesFollow(0, true)
                }
                // 初始化充值
                activity.requestRechargeData(true)
                activity.setKrRating()
                PlayCastPageActivity.PlayCastData.ins.bind(activity.mPageView?.items)
            },
            fail = {
                binding.viewLoading.root.visibility = View.GONE
                LottieHelper.stop(binding.viewLoading.laLoading)
                val videoDetailEntity = PlayerDataExt.fetchVideoDetailEntity(result, mutableListOf())
                binding.tvTitlePor.text = videoDetailEntity.detail.series_name
                val viewGuide = binding.viewGuide
                if (videoDetailEntity.list.size > 1) {
                    // On failure the fetched list is empty, so the item count here is only what
                    // fetchVideoDetailEntity builds from `result`. The guide, pager and follow-up
                    // calls then mirror the success path.
                    val isShowed =
                        MMKVUtil.decodeBoolean("play_page_showed_guide", false)
                    if (!isShowed) {
                        MMKVUtil.encode("play_page_showed_guide", true)
                        var guideBinding: ViewPlayerGuideBinding? = null
                        // The same parent check as above keeps the stub from being inflated twice.
                        if (viewGuide.parent != null) {
                            guideBinding = ViewPlayerGuideBinding.bind(viewGuide.inflate())
                            guideBinding.root.setOnClickListener {
                                viewGuide.visibility = View.GONE
                            }
                            // play lottie
                            LottieHelper.play(
                                activity.mContext,
                                guideBinding.guideView,
                                "lottie/play_page_guide.json",
                                loop = true
                            )
                        }
                        // The same 3-second hide-and-stop as in the success path.
                        activity.mHandler.postDelayed({
                            viewGuide.visibility = View.GONE
                            guideBinding?.let { LottieHelper.stop(it.guideView) }
                        }, 3000)
                    }
                    viewGuide.visibility =
                        if (isShowed) View.GONE else View.VISIBLE
                    activity.mHelperIns.isShowGuide = !isShowed
                }
                activity.mHelperIns.mVideoDetailEntity = videoDetailEntity
                activity.isShowLimit19 =
                    videoDetailEntity.detail.whether_display_19_popup == 1 &&
                            !activity.mHelperIns.isJumpByLink
                activity.mPageView?.setLimit19(activity.isShowLimit19)
                val mFirstSelectedPos = activity.mHelperIns.mFirstSelectedPos
                activity.mPageView?.items = videoDetailEntity.list
                activity.mPageView?.setCurrentItem(mFirstSelectedPos, false)
                activity.syncProgressForYou(true)
                activity.getSeriesInfo()
                // 进入播放页直接追播时回调
                if (activity.mHelperIns.isJumpByLink &&
                    videoDetailEntity.detail.is_collect == 0
                ) {
                    // The same by-link, not-collected condition as in the success path.
                    activity.changeSeriesFollow(0, true)
                }
                // 初始化充值
                activity.requestRechargeData(true)
                activity.setKrRating()
                PlayCastPageActivity.PlayCastData.ins.bind(activity.mPageView?.items)
            }
        )
        activity.mPageView?.post { }
    }
}
