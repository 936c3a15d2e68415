package com.soltedor.fenvozo.ui.player.activity

import android.app.Activity
import android.app.KeyguardManager
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.util.MMKVUtil
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.InterstitialAdManager
import com.soltedor.fenvozo.billing.RechargeBloc
import com.soltedor.fenvozo.databinding.ActivityUgcPlayPageBinding
import com.soltedor.fenvozo.ugc.UgcApi
import com.soltedor.fenvozo.ui.player.utils.PlayerApi
import com.soltedor.fenvozo.ui.player.utils.PlayerDataExt
import com.soltedor.fenvozo.ui.player.utils.PlayerDialogUtils
import com.soltedor.fenvozo.ui.player.utils.PlayerEventUtils
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.mainHandler
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.vod.entity.VideoOrientation
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.pipvideo.PipVideoController
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.shortvideo.ShortVideoPageView
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.shortvideo.ShortVideoSceneView
import com.soltedor.network.entity.AdUnlockRecordEntity
import com.soltedor.network.entity.MidInsertConfigs
import com.soltedor.network.entity.ShareResultEntity
import com.soltedor.network.entity.VerifyOrderEntity
import com.soltedor.network.entity.VideoDetailInfo
import com.soltedor.network.entity.VideoItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

abstract class BaseUgcPlayPageActivity<VB, VM> : BaseVMActivity<VB, VM>()
        where VB : ViewBinding, VM : BaseViewModel {
    private val mHelperIns: PlayerHelper = PlayerHelper.ins
    private val mHandler: Handler = mainHandler
    private var mContextPef: WeakReference<Activity>? = null

    private var mInterstitialAdManager: InterstitialAdManager? = null
    private var mLastPlayPageLayerVisible: Boolean = false
    internal var mShareResultEntity: ShareResultEntity? = null
    private val mAutoDismissRunnable: Runnable
    private var mDelayMillis: Long

    //内插
    private var mMidInsertConfigs: List<MidInsertConfigs>? = null

    //墊片廣告逻辑（内插兜底）
    private var mDefaultConfig: MidInsertConfigs? = null

    //缓存解锁记录Map
    private var mAdUnlockRecordMap: MutableMap<Int, AdUnlockRecordEntity>? = null

    fun choiceProgressives(title: String, videoUrl: String) {
        runOnUiThread {
            val changeVideoUri = PlayerDataExt.changeVideoUri(videoUrl)
            // The quality switch and its event happen only when a usable URI comes back.
            if (!changeVideoUri.isNullOrEmpty()) {
                getMPageView()?.updateProgressive(title, changeVideoUri)
                FbHelper.ins.logEvent("player_definition_click", hashMapOf("resolution" to title))
            }
        }
    }


    /**
     * Dropping the map makes the next getAdUnlockRecord() reload it from storage.
     */
    fun clearData() {
        mAdUnlockRecordMap?.clear()
        mAdUnlockRecordMap = null
        mShareResultEntity = null
    }

    fun completeTask(taskId: Int, activityType: Int, seriesId: Int, seriesNo: Int, needShow: Boolean) {
        PlayerApi.ins.completeTask(
            mapOf(
                "task_id" to "${taskId}",
                "series_id" to "${seriesId}",
                "series_no" to "${seriesNo}",
                "activity_type" to "${activityType}",
            ),
            this
        ) {
            PlayerEventHelper.ins.sendPlayerEvent(PlayerEvent.PLAYER_PLAY_SHARE_COMPLETE_TASK)
            // The completion event is always sent. The task center dialog opens only when needShow
            // is true.
            if (needShow) {
                BeeRouter.build(CommonPath.PATH_TASK_CENTER_DIALOG)
                    .withInt("activity_type", activityType)
                    .navigation()
            }
        }
    }

    fun dismissControlLayer() {
        getMPageView()?.dismissPlayPageLayer()
        getMPageView()?.dismissPlayPageLanLayer()
        getMBinding()?.clBackPor?.visibility = View.GONE
        mLastPlayPageLayerVisible = false
        // Removing the pending runnable keeps a scheduled auto-dismiss from firing after the layer
        // is already hidden.
        mHandler.removeCallbacks(mAutoDismissRunnable)
        PlayerDialogUtils.dismissMoreDialog()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // While limitTouchLayout is visible, every touch is consumed here and never reaches any
        // child view.
        return if (getMBinding()?.limitTouchLayout?.visibility == View.VISIBLE) {
            true
        } else {
            super.dispatchTouchEvent(ev)
        }
    }


    //画中画
    private var mPipSessionKey: String? = null

    //画中画视频列表
    private val mPipVideoList: MutableList<VideoItem> = mutableListOf()

    /**
     * Each early return leaves the activity in normal playback. Picture-in-picture starts only
     * when every check passes.
     */
    fun enterPip() {
        lifecycleScope.launch {
            if (AppUtil.isHonorDevice()) return@launch
            if (mHelperIns.getMCurOrientation() == VideoOrientation.LANDSCAPE) return@launch
            if (!MMKVUtil.decodeBoolean("pip_video_open_enable", false)) return@launch
            if (!activityIsActive()) return@launch
            if (getMPageView()?.isInterceptStartPlaybackOnResume == true) return@launch
            val km = applicationContext.getSystemService(KEYGUARD_SERVICE) as KeyguardManager
            if (km.isKeyguardLocked) return@launch
            setPipVideo(getMCurrentItem(), getMCurrentPos())
            // setPipVideo fills mPipVideoList. If it stays empty there is nothing to hand to
            // picture-in-picture.
            if (mPipVideoList.isEmpty()) return@launch
            PipVideoController.instance().mainToPip(
                PipVideoController.PipVideoConfig(
                    mPipSessionKey,
                    this@BaseUgcPlayPageActivity,
                    getMPageView()?.getCurrentItemVideoView(),
                    mPipVideoList,
                    0,
                    getMCurrentPos()
                )
            )
        }
    }

    fun fbProgressivesEvent(key: String, value: String) {
        var resolution = value
        // Maps the known display labels to lowercase event values, for example "1080P-MAX" to
        // "1080p_max". Any other label is logged unchanged.
        when (resolution) {
            "1080P-MAX" -> resolution = "1080p_max"
            "720P" -> resolution = "720p"
            "540P" -> resolution = "540p"
            "480P" -> resolution = "480p"
            "1080P" -> resolution = "1080p"
        }
        PlayerEventUtils.logEvent(
            key,
            hashMapOf(
                Pair("resolution", resolution),
                Pair("s_id", "${getMCurrentItem()?.series_id ?: "null"}"),
                Pair("e_index", "${getMCurrentItem()?.series_no ?: "null"}"),
            ),
        )
    }


    fun getAdUnlockRecord(): Map<Int, AdUnlockRecordEntity> {
        if (mAdUnlockRecordMap == null) {
            val json = MMKVUtil.decodeString("ad_unlock_record")
            mAdUnlockRecordMap = if (json.isNotEmpty()) {
                // The records are read from storage only on first access, then served from the
                // cache until clearData() nulls it. An empty stored string gives an empty map.
                Gson().fromJson<MutableMap<Int, AdUnlockRecordEntity>>(json, object : TypeToken<MutableMap<Int, AdUnlockRecordEntity>>() {}.type)!!
            } else {
                mutableMapOf()
            }
        }
        return mAdUnlockRecordMap ?: mutableMapOf()
    }

    fun getItem(position: Int): VideoItem? {
        return getMPageView()?.getItem(position)
    }

    fun getItemPos(item: VideoItem): Int {
        // Returns 0 when there is no page view, which looks the same as the first item.
        return getMPageView()?.getItemPos(item) ?: 0
    }


    fun getMAutoDismissRunnable(): Runnable {
        return mAutoDismissRunnable
    }

    fun getMContextPef(): WeakReference<Activity>? {
        return mContextPef
    }

    fun getMCurrentItem(): VideoItem? {
        return getMPageView()?.getCurrentItemModel()
    }

    fun getMCurrentPos(): Int {
        return getMPageView()?.getCurrentItem() ?: 0
    }

    fun getMDefaultConfig(): MidInsertConfigs? {
        return mDefaultConfig
    }

    fun getMDelayMillis(): Long {
        return mDelayMillis
    }

    fun getMDetail(): VideoDetailInfo? {
        return VideoItem.getExt(getMCurrentItem())?.detail
    }

    fun getMHandler(): Handler {
        return mHandler
    }

    fun getMHelperIns(): PlayerHelper {
        return mHelperIns
    }

    fun getMInterstitialAdManager(): InterstitialAdManager? {
        return mInterstitialAdManager
    }

    fun getMLastPlayPageLayerVisible(): Boolean {
        return mLastPlayPageLayerVisible
    }

    fun getMMidInsertConfigs(): List<MidInsertConfigs>? {
        return mMidInsertConfigs
    }

    fun getMPageView(): ShortVideoPageView? {
        return getMBinding()?.svSceneView?.pageView()
    }

    fun getMPipVideoList(): List<VideoItem> {
        return mPipVideoList
    }

    fun getMSceneView(): ShortVideoSceneView? {
        return getMBinding()?.svSceneView
    }


    fun getPlayInfo(videoItem: VideoItem?, position: Int?, onSuccess: ((VideoItem) -> Unit)) {
        videoItem ?: return
        videoItem.setRequestGetPlayInfo(true)
        // A position of -1 means "look it up from the item". A null position falls back to 0.
        val pos = if (position == -1) {
            getItemPos(videoItem)
        } else {
            position ?: 0
        }

        PlayerApi.ins.getPlayInfo(
            mapOf(
                "series_id" to "${videoItem.series_id}",
                "section_id" to "${videoItem.id}",
            ),
            this
        ) {
            videoItem.let { data ->
                val videoInfo = getMCurrentItem()
                if (videoInfo != null) {
                    // The list may have moved on while the request ran. onSuccess fires only if
                    // the requested item is still the current one; stale results are dropped. The
                    // full-screen ad request still runs for the current series either way.
                    if (data.getVideoId() == videoInfo.getVideoId()) {
                        onSuccess.invoke(data)
                    }
                    //处理公屏列表广告
                    IssciAdsSqUtil.ins.requestFullAds(this@BaseUgcPlayPageActivity, videoInfo.series_id)
                }
            }
        }
    }

    fun getRechargeBloc(): RechargeBloc? {
        return mHelperIns.rechargeBloc()
    }

    fun getRecommendSeriesInfo(): ActivityUgcPlayPageBinding? {
        return getMBinding()
    }

    fun getSeriesSectionFullListV2() {
        val manager = getMBinding() ?: return
        PlayerApi.ins.getSeriesSectionFullListV2(
            mapOf(
                "series_id" to "${mHelperIns.getMSeriesId()}",
                "series_no" to "${mHelperIns.getMSeriesNo()}",
            ),
            this
        ) {
            //更新全量状态
            mHelperIns.updateSeriesFullItems(true)

            //富集列表到 ShortVideoPageView
            VideoDetailCache.put(it.series_title, it)
            updateVideoTitle(it.series_title)

            //更新视频全量列表
            getMPageView()?.updateAllSource(it.toItems())

            //把后端下发的墊片廣告和内插广告保存到缓存中
            mMidInsertConfigs = it.inter_ads_configs
            // Take the ad_group 99 entry before the filter on the next line removes it. If several
            // entries have group 99, only the first is kept as the default config.
            mDefaultConfig = mMidInsertConfigs?.firstOrNull { configs -> configs.ad_group == 99 }
            // After this, mMidInsertConfigs never holds an ad_group 99 entry, so the two fields
            // never overlap.
            mMidInsertConfigs = mMidInsertConfigs?.filter { configs -> configs.ad_group != 99 }

            //更新全量列表界面
            manager.svSceneView.updateSeriesSectionFullList(it)

        }
    }

    fun getSeriesSectionFullListV2UpdateDetail() {
        // Same request as getSeriesSectionFullListV2, but it refreshes only the title and ad
        // configs. The item list and list UI are left as they are.
        PlayerApi.ins.getSeriesSectionFullListV2(
            mapOf(
                "series_id" to "${mHelperIns.getMSeriesId()}",
                "series_no" to "${mHelperIns.getMSeriesNo()}",
            ),
            this
        ) {
            //更新数据
            //富集列表到 ShortVideoPageView
            VideoDetailCache.put(it.series_title, it)
            updateVideoTitle(it.series_title)

            //把后端下发的墊片廣告和内插广告保存到缓存中
            mMidInsertConfigs = it.inter_ads_configs
            mDefaultConfig = mMidInsertConfigs?.firstOrNull { configs -> configs.ad_group == 99 }
            mMidInsertConfigs = mMidInsertConfigs?.filter { configs -> configs.ad_group != 99 }
        }
    }

    fun getUserInfo() {
        PlayerApi.ins.getUserInfo(this) {
            val originSequence = MMKVUtil.decodeBoolean(AppConstants.MMKVConstants.USER_ORIGIN_SEQUENCE)
            // Compare with the stored origin value before overwriting it. The codec level is
            // cleared only when the sequence flag actually changes, so it is recomputed just once
            // per change.
            if (originSequence != (it.sequence == 1)) {
                MMKVUtil.remove(AppConstants.MMKVConstants.MEDIA_CODEC_LEVEL)
                MMKVUtil.encodeBoolean(AppConstants.MMKVConstants.USER_ORIGIN_SEQUENCE, it.sequence == 1)
            }

            MMKVUtil.encodeBoolean(AppConstants.MMKVConstants.USER_SEQUENCE, it.sequence == 1)
            MMKVUtil.encodeBoolean(AppConstants.MMKVConstants.IS_RECHARGED, it.is_recharged)
        }
    }

    fun handleOnDisLike() {
        getMCurrentItem()?.let {
            UgcApi.ins.dislikeProduct(
                dramaId = it.series_id,
                dramaType = it.video_type
            )

            // 显示提示信息
            ToastUtils.show(
                getString(R.string.recommend_not_interested)
            )
        }
    }

    fun handlePaySuccessResult(data: VerifyOrderEntity, isCheckOrder: Boolean, isVipPageBuy: Boolean) {
        runOnUiThread {
            updateUnlockStatus(isVipPageBuy,data)
        }
    }

    fun handleUnlockVideo(isAuto: Boolean, sectionId: Int) {
        // Requests an unlock for the item when it qualifies for auto unlock
        fun isUnlockVideo(video: VideoItem, position: Int?, autoUnlock: Boolean): Boolean {
            // The isRequestUnlockVideo check stops a second unlock request for an item whose
            // request is already pending.
            if (!autoUnlock || video.isRequestUnlockVideo
                || !PlayerDataExt.isAutoUnlockNext(video.origin_unit_price)
            ) {
                return false
            }
            unlockVideo(video, position)
            return true
        }

        // A sectionId of -1 means the current item. Otherwise the item is searched among the
        // loaded items, and the call does nothing if it is not found.
        val item = if (sectionId == -1) getMCurrentItem() else getMPageView()?.items?.find {
            it.id == sectionId
        }
        item ?: return
        val pos =
            if (sectionId == -1) getMCurrentPos() else getItemPos(item)
        // A playable item only triggers a pre-unlock of the next one (pos + 1). That happens only
        // when the next item is locked, qualifies for auto unlock and has no request pending.
        if (PlayerDataExt.isPlayAble(item)) {
            //查找下一个要自动解锁的视频
            getItem(pos + 1)?.let {
                if (!PlayerDataExt.isPlayAble(it) && PlayerDataExt.isAutoUnlockNext(it.origin_unit_price)
                    && !it.isRequestUnlockVideo
                ) {
                    unlockVideo(it, pos + 1, false)
                }
            }
        } else {
            // A manual request that cannot auto-unlock falls back to the recharge dialog. An
            // automatic one never shows the dialog.
            if (!isAuto) {
                if (!isUnlockVideo(item, pos, true)) {
                    showRechargeDialog()
                }
            } else {
                isUnlockVideo(item, pos, true)
            }
        }
    }

}
