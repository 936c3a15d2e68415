/*
 * Fills the play page's pager with a series' episodes and sets up the page around them. The class
 * is a function object: invoking it runs inside the activity's scope, so the activity's members
 * are used directly. The remote play list is fetched only when the series has a positive
 * collection id and the device is online. The list is fetched on the IO dispatcher and passed to
 * applyPlayListResult on the main thread. A zero or negative id, no network, or a thrown error all
 * lead to the same local setup, built from the detail result and an empty extra list.
 */
package com.soltedor.fenvozo.ui.player.activity

import android.view.View
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.MMKVUtil
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.databinding.ActivityUgcPlayPageBinding
import com.soltedor.fenvozo.databinding.ViewPlayerGuideBinding
import com.soltedor.fenvozo.googlecast.PlayCastPageActivity
import com.soltedor.fenvozo.ui.player.utils.PlayerApi
import com.soltedor.fenvozo.ui.player.utils.PlayerDataExt
import com.soltedor.fenvozo.util.LottieHelper
import com.soltedor.network.entity.PlayInfo
import com.soltedor.network.entity.VideoDetailEntity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the detail result, the page binding and the owning activity; each call to invoke starts
 * one load.
 */
internal class PlayListLoadTask(
    private val result: VideoDetailEntity,
    private val binding: ActivityUgcPlayPageBinding,
    private val activity: BaseUgcPlayPageActivity<*, *>
) : () -> Unit {
    /**
     * with(activity) lets mHandler, mPageView, mHelperIns and the activity's methods be called
     * unqualified.
     */
    override fun invoke(): Unit = with(activity) {
        // Inside with(activity), an activity member with the same name would take precedence, so
        // these locals pin the task's own values.
        val result = this@PlayListLoadTask.result
        val binding = this@PlayListLoadTask.binding
        val playerApi = PlayerApi.ins
        val collectionId: Int = result.detail.collection_id
        // A collection id of 0 or below never triggers a remote request; the page is built from
        // the detail result alone.
        if (collectionId <= 0) {
            // No collection: show the series with an empty play list
            val playListEntity: MutableList<PlayInfo> = mutableListOf()
            binding.viewLoading.root.visibility = View.GONE
            LottieHelper.stop(binding.viewLoading.laLoading)
            // The combined entity comes from the detail result plus an empty play list; its list
            // drives the title, the guide check and the pager.
            val its = PlayerDataExt.fetchVideoDetailEntity(result, playListEntity)
            binding.tvTitlePor.text = its.detail.series_name
            val viewGuide = binding.viewGuide
            // The swipe guide is only considered when there is more than one episode; with one,
            // isShowGuide is left as it was.
            if (its.list.size > 1) {
                // The flag is stored before the guide is shown, so it appears at most once even if
                // the page is closed mid-animation.
                val showedPlayPageGuide = MMKVUtil.decodeBoolean("play_page_showed_guide", false)
                if (!showedPlayPageGuide) {
                    MMKVUtil.encode("play_page_showed_guide", true)
                    // A shared mutable holder lets the delayed hide below drop the guide binding
                    // that the branch above may set.
                    val guideBinding = Ref.ObjectRef<ViewPlayerGuideBinding?>()
                    // inflate() is only called while the stub is still attached to a parent,
                    // because a stub that has already been inflated has no parent.
                    if (viewGuide.parent != null) {
                        guideBinding.element = ViewPlayerGuideBinding.bind(viewGuide.inflate())
                        guideBinding.element!!.root.setOnClickListener {
                            viewGuide.visibility = View.GONE
                        }
                        LottieHelper.play(
                            mContext,
                            guideBinding.element!!.guideView,
                            "lottie/play_page_guide.json",
                            loop = true
                        )
                    }
                    // The guide hides after 3000 ms whether or not it was tapped, and this is
                    // posted even when no inflation happened.
                    mHandler.postDelayed({
                        viewGuide.visibility = View.GONE
                        guideBinding.element = null
                    }, 3000)
                }
                // Runs on both paths: VISIBLE on the first showing, GONE once the flag was already
                // stored.
                viewGuide.visibility = if (showedPlayPageGuide) View.GONE else View.VISIBLE
                mHelperIns.isShowGuide = !showedPlayPageGuide
            }
            // The saved first position is read before the items are replaced, then applied without
            // smooth scrolling.
            val firstSelectedPos = mHelperIns.mFirstSelectedPos
            mPageView?.items = its.list
            mPageView?.setCurrentItem(firstSelectedPos, false)
            // The entity is stored on the helper before the follow-up calls below.
            mHelperIns.mVideoDetailEntity = its
            syncProgressForYou(true)
            // A series is followed automatically only when the page was opened from a link and the
            // series is not yet collected (is_collect == 0).
            if (mHelperIns.isJumpByLink && its.detail.is_collect == 0) {
                changeSeriesFollow(0, true)
            }
            // On this branch the series id passed is the zero or negative collection id.
            requestRechargeData(true, seriesId = result.detail.collection_id)
            setKrRating()
            // Cast data is bound to the same item list the pager now shows, or null if the pager
            // is absent.
            PlayCastPageActivity.PlayCastData.ins.bind(mPageView?.items)
            // Leaves invoke so that no network request is launched.
            return@with
        }
        // The only request parameter is series_id, the collection id as a string, e.g. "42".
        val map: Map<String, String> =
            mapOf("series_id" to collectionId.toString())
        // If the API exposes no scope, nothing is launched and the loading view stays visible.
        playerApi.getScope?.launch {
            try {
                // Offline, the same local setup runs as for a series with no collection, without
                // attempting the request.
                if (!NetworkMonitor.hasNet) {
                    val playListEntity: MutableList<PlayInfo> = mutableListOf()
                    binding.viewLoading.root.visibility = View.GONE
                    LottieHelper.stop(binding.viewLoading.laLoading)
                    val its = PlayerDataExt.fetchVideoDetailEntity(result, playListEntity)
                    binding.tvTitlePor.text = its.detail.series_name
                    val viewGuide = binding.viewGuide
                    if (its.list.size > 1) {
                        val showedPlayPageGuide = MMKVUtil.decodeBoolean("play_page_showed_guide", false)
                        if (!showedPlayPageGuide) {
                            MMKVUtil.encode("play_page_showed_guide", true)
                            val guideBinding = Ref.ObjectRef<ViewPlayerGuideBinding?>()
                            if (viewGuide.parent != null) {
                                guideBinding.element = ViewPlayerGuideBinding.bind(viewGuide.inflate())
                                guideBinding.element!!.root.setOnClickListener {
                                    viewGuide.visibility = View.GONE
                                }
                                LottieHelper.play(
                                    mContext,
                                    guideBinding.element!!.guideView,
                                    "lottie/play_page_guide.json",
                                    loop = true
                                )
                            }
                            mHandler.postDelayed({
                                viewGuide.visibility = View.GONE
                                guideBinding.element = null
                            }, 3000)
                        }
                        viewGuide.visibility = if (showedPlayPageGuide) View.GONE else View.VISIBLE
                        mHelperIns.isShowGuide = !showedPlayPageGuide
                    }
                    val firstSelectedPos = mHelperIns.mFirstSelectedPos
                    mPageView?.items = its.list
                    mPageView?.setCurrentItem(firstSelectedPos, false)
                    mHelperIns.mVideoDetailEntity = its
                    syncProgressForYou(true)
                    if (mHelperIns.isJumpByLink && its.detail.is_collect == 0) {
                        changeSeriesFollow(0, true)
                    }
                    requestRechargeData(true, seriesId = result.detail.collection_id)
                    setKrRating()
                    PlayCastPageActivity.PlayCastData.ins.bind(mPageView?.items)
                    return@launch
                }
                // The fetch runs on the IO dispatcher and its result is handed to
                // applyPlayListResult on the main thread.
                val videoList = withContext(Dispatchers.IO) { fetchPlayList(5, map) }
                withContext(Dispatchers.Main) { applyPlayListResult(videoList, binding, result, activity) }
            } catch (e: Throwable) {
                // On any failure the page falls back to the local setup on the main thread, so the
                // loading view is still hidden and the pager filled.
                withContext(Dispatchers.Main) {
                    (e as? Exception)?.let { BaseConstant.fetchCode(it) }
                    e.message
                    val playListEntity: MutableList<PlayInfo> = mutableListOf()
                    binding.viewLoading.root.visibility = View.GONE
                    LottieHelper.stop(binding.viewLoading.laLoading)
                    val its = PlayerDataExt.fetchVideoDetailEntity(result, playListEntity)
                    binding.tvTitlePor.text = its.detail.series_name
                    val viewGuide = binding.viewGuide
                    if (its.list.size > 1) {
                        val showedPlayPageGuide = MMKVUtil.decodeBoolean("play_page_showed_guide", false)
                        if (!showedPlayPageGuide) {
                            MMKVUtil.encode("play_page_showed_guide", true)
                            val guideBinding = Ref.ObjectRef<ViewPlayerGuideBinding?>()
                            if (viewGuide.parent != null) {
                                guideBinding.element = ViewPlayerGuideBinding.bind(viewGuide.inflate())
                                guideBinding.element!!.root.setOnClickListener {
                                    viewGuide.visibility = View.GONE
                                }
                                LottieHelper.play(
                                    mContext,
                                    guideBinding.element!!.guideView,
                                    "lottie/play_page_guide.json",
                                    loop = true
                                )
                            }
                            mHandler.postDelayed({
                                viewGuide.visibility = View.GONE
                                guideBinding.element = null
                            }, 3000)
                        }
                        viewGuide.visibility = if (showedPlayPageGuide) View.GONE else View.VISIBLE
                        mHelperIns.isShowGuide = !showedPlayPageGuide
                    }
                    val firstSelectedPos = mHelperIns.mFirstSelectedPos
                    mPageView?.items = its.list
                    mPageView?.setCurrentItem(firstSelectedPos, false)
                    mHelperIns.mVideoDetailEntity = its
                    syncProgressForYou(true)
                    if (mHelperIns.isJumpByLink && its.detail.is_collect == 0) {
                        changeSeriesFollow(0, true)
                    }
                    requestRechargeData(true, seriesId = result.detail.collection_id)
                    setKrRating()
                    PlayCastPageActivity.PlayCastData.ins.bind(mPageView?.items)
                }
            }
        }
    }
}
