package com.soltedor.fenvozo.ui.player.activity

import androidx.lifecycle.lifecycleScope
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.billing.BillingCallback
import com.soltedor.fenvozo.databinding.ActivityNewVideoListBinding
import com.soltedor.fenvozo.ui.dialog.AdUnlockDialog
import com.soltedor.fenvozo.ui.player.viewmodel.NewVideoDetailVM
import com.fenvozo.baselibrary.activity.BaseVMActivity
import com.fenvozo.networklibrary.entity.AdConfigInfo
import com.fenvozo.networklibrary.entity.AdSeriesDetailEntity
import com.fenvozo.networklibrary.entity.EmptyEntity
import com.google.gson.Gson
import ad.AdEventListener
import ad.AdManagerHolder
import adconfig.AdConfigStore
import event.NewVideoDetailEvent
import intents.DetailIntents
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlinx.coroutines.launch
import logging.AppLog
import login.FacebookLoginManager
import login.GoogleLoginManager
import netwatch.NetWatchDog
import order.LocalOrder
import preload.AdPreloader
import repository.OrderRepository
import track.CountdownTimer
import track.EventTracker
import util.ToastUtil

class NewVideoDetailActivity : BaseVMActivity<ActivityNewVideoListBinding, NewVideoDetailVM>(),  BillingCallback,
    GoogleLoginManager.GoogleLoginListener, FacebookLoginManager.FacebookLoginListener {
    private var orderRepository: OrderRepository? = null

    private var seriesId = 0
    private var seriesNo = -1
    private var price = 50
    private var isCanReportEventTrack: Boolean = false
    private var beginLoadVideo: Boolean = false
    private var beginLoadSeriesPos: Int = -1
    private var curAdUnlockSectionId: Int = -1
    private var curTimeForBeginEnterPlayer = 0L
    private var isCanReportLoadPlayInfo = true
    private var isCanReportChangeEpisodes = true
    private lateinit var adUnlockLoadingDialog: AdUnlockDialog

    /**
     * Does nothing, and never calls onDeleted, when orderRepository is null. The callback runs in
     * lifecycleScope, so it is dropped if the activity is destroyed first.
     */
    private fun deleteOrder2DB(order: LocalOrder, onDeleted: () -> Unit) {
        orderRepository?.let { repository ->
            lifecycleScope.launch {
                repository.deleteOrder(order)
                onDeleted()
            }
        }
    }

    /**
     * Neither callback runs when orderRepository is null; otherwise exactly one runs, on the
     * lifecycleScope coroutine.
     */
    private fun findOrderFromDbByOrderId(orderId: String, onNotFound: () -> Unit, onFound: (LocalOrder) -> Unit) {
        orderRepository?.let { repository ->
            lifecycleScope.launch {
                val order = repository.findOrderByOrderId(orderId)
                if (order != null) onFound(order) else onNotFound()
            }
        }
    }

    /**
     * Same as the order-id lookup, but keyed by tradeNo.
     */
    private fun findOrderFromDbByTradeNo(tradeNo: String, onNotFound: () -> Unit, onFound: (LocalOrder) -> Unit) {
        orderRepository?.let { repository ->
            lifecycleScope.launch {
                val order = repository.findOrderByTradeNo(tradeNo)
                if (order != null) onFound(order) else onNotFound()
            }
        }
    }

    /**
     * Every event carries s_id, e_index and spend_time. vpa_enter_player and vpa_load_video_list
     * use seriesNo as the index, the others use beginLoadSeriesPos; vpa_enter_player always sends
     * spend_time 0.
     */
    private fun getEventMap(eventName: String, loadTime: Int = 0): HashMap<String, Any> {
        val map: HashMap<String, Any> = HashMap()
        when (eventName) {
            "vpa_loading_exit_player" -> {
                // 数据统计-视频集切换加载等待-退出
                map["s_id"] = seriesId
                map["e_index"] = beginLoadSeriesPos
                map["spend_time"] = spendTime
            }

            "vpa_load_video_time" -> {
                // 数据统计-页面加载-时长
                map["s_id"] = seriesId
                map["e_index"] = beginLoadSeriesPos

                map["spend_time"] = spendTime
                // Only vpa_load_video_time uses loadTime; for other events it defaults to 0 and is
                // ignored.
                map["load_time"] = loadTime
            }

            "vpa_load_video" -> {
                // 数据统计-视频加载
                map["s_id"] = seriesId
                map["e_index"] = beginLoadSeriesPos
                map["spend_time"] = spendTime
            }

            "vpa_load_video_link" -> {
                // 数据统计-获取播放信息
                map["s_id"] = seriesId
                map["e_index"] = beginLoadSeriesPos
                map["spend_time"] = spendTime
            }

            "vpa_loading_change_episodes" -> {
                // 数据统计-视频集切换加载等待
                map["s_id"] = seriesId
                map["e_index"] = beginLoadSeriesPos
                map["spend_time"] = spendTime
            }

            "vpa_play_video" -> {
                // 数据统计-视频播放
                map["s_id"] = seriesId
                map["e_index"] = beginLoadSeriesPos
                map["spend_time"] = spendTime
            }

            "vpa_play_fail" -> {
                // 数据统计-视频播放错误
                map["s_id"] = seriesId
                map["e_index"] = beginLoadSeriesPos
                map["spend_time"] = spendTime
            }

            "vpa_enter_player" -> {
                // 数据统计-点击视频进入播放页面
                map["s_id"] = seriesId
                map["e_index"] = seriesNo
                map["spend_time"] = 0
            }

            "vpa_load_video_list" -> {
                // 数据统计-页面加载-时长（第一次看剧进入详情页面）
                // 数据统计-点击视频进入详情页面
                map["s_id"] = seriesId
                map["e_index"] = seriesNo
                map["spend_time"] = spendTime
            }

            else -> {
                map["s_id"] = seriesId
                map["e_index"] = beginLoadSeriesPos
                map["spend_time"] = spendTime
            }
        }
        return map
    }

    /**
     * Milliseconds since vpa_enter_player was handled. abs() keeps it non-negative if the wall
     * clock moved backwards; before that event it measures from 0, giving the full epoch time.
     */
    private val spendTime: Long
        get() {
            val curTime = System.currentTimeMillis()
            return abs(curTime - curTimeForBeginEnterPlayer)
        }

    private val curPosition: Int
        get() {
            // -1 when the binding is missing, the same value used for "no position" in
            // beginLoadSeriesPos.
            return binding?.listPlayerView?.curPosition ?: -1
        }

    fun handleEventTrackEngine(eventName: String) {
        when (eventName) {
            "vpa_enter_player" -> {
                // Starts the clock that spendTime measures from; every other event's spend_time is
                // relative to this moment.
                curTimeForBeginEnterPlayer = System.currentTimeMillis()
                EventTracker.track(eventName, getEventMap(eventName))
            }

            "vpa_load_video_time" -> {

            }

            "vpa_loading_exit_player" -> {
                EventTracker.track(eventName, getEventMap(eventName))
                setReportEventTrackOver()
            }

            "vpa_load_video" -> {
                // 必须满足切换剧之后，才可以上报事件
                if (
                    eventName == "vpa_load_video" &&
                    checkCanReportEventByIsSameSeriesNo() &&
                    isCanReportEventTrack
                ) {
                    // Marks that a load is in progress; handleError clears it so no more load-time
                    // reports follow a failed load.
                    beginLoadVideo = true
                    EventTracker.track(eventName, getEventMap(eventName))

                    // The listener re-checks beginLoadVideo and isCanReportEventTrack on every
                    // tick, so an error, play start or exit that clears them stops later load-time
                    // reports even while the timer keeps running.
                    CountdownTimer.setListener(object : CountdownTimer.CountdownListener {
                        override fun onCountdownTime(time: Int) {
                            AppLog.log(" onCountdownTime === $time")
                            if (
                                beginLoadVideo &&
                                isCanReportEventTrack &&
                                (time == 5 || time == 4 || time == 2 || time == 0)
                            ) {
                                // Countdown ticks 5, 4, 2 and 0 of the 6-second timer report load
                                // times of 5, 10, 20 and 30 seconds; for example time 4 gives (6 -
                                // 4) * 5 = 10.
                                val loadTime = (6 - time) * 5
                                EventTracker.track("vpa_load_video_time", getEventMap("vpa_load_video_time", loadTime))
                            }
                        }
                    })
                    // The seconds must be set before start(); the tick values tested above assume
                    // a 6-second countdown.
                    CountdownTimer.setCountdownSeconds(6)
                    CountdownTimer.start()
                }
            }

            "vpa_loading_change_episodes" -> {
                if (
                    eventName == "vpa_loading_change_episodes" &&
                    !checkCanReportEventByIsSameSeriesNo() &&
                    isCanReportChangeEpisodes
                ) {
                    // An episode switch stops the load timer first so no load-time report for the
                    // old episode arrives after this event.
                    CountdownTimer.stop()
                    EventTracker.track(eventName, getEventMap(eventName))
                    setReportEventTrackOver()
                    // Reported at most once, until something resets isCanReportChangeEpisodes to
                    // true.
                    isCanReportChangeEpisodes = false
                }
            }

            "vpa_load_video_link" -> {
                // 数据统计-获取播放连接信息
                if (
                    eventName == "vpa_load_video_link" &&
                    checkCanReportEventByIsSameSeriesNo() &&
                    isCanReportEventTrack &&
                    isCanReportLoadPlayInfo
                ) {
                    EventTracker.track(eventName, getEventMap(eventName))
                    // Reported at most once, until something resets isCanReportLoadPlayInfo to
                    // true.
                    isCanReportLoadPlayInfo = false
                }
            }

            "vpa_play_video" -> {
                if (
                    eventName == "vpa_play_video" &&
                    checkCanReportEventByIsSameSeriesNo() &&
                    isCanReportEventTrack
                ) {
                    // 数据统计-播放页面（视频开始播放）
                    EventTracker.track(eventName, getEventMap(eventName))
                    setReportEventTrackOver()
                }
            }

            "vpa_play_fail" -> {
                if (
                    eventName == "vpa_play_fail" &&
                    checkCanReportEventByIsSameSeriesNo() &&
                    isCanReportEventTrack
                ) {
                    EventTracker.track(eventName, getEventMap(eventName))
                    setReportEventTrackOver()
                }
            }

            "vpa_load_video_list" -> {
                // 数据统计-页面加载-时长（第一次看剧进入详情页面）
                EventTracker.track(eventName, getEventMap(eventName))
            }
        }
    }

    private fun handleAdUnlockHttpSuccessEngine(entity: EmptyEntity) {
        // -1 means no ad unlock is pending, so a late or repeated success response is ignored.
        if (curAdUnlockSectionId < 0) {
            return
        }
        val curAdUnlockIndexFromList = binding?.listPlayerView?.videoDetailEntity?.list?.find {
            it.id == curAdUnlockSectionId
        }
        curAdUnlockIndexFromList?.let { curUnlockInfo ->
            if (curUnlockInfo.has_pay != 1) {
                // 修改为已解锁状态
                curUnlockInfo.has_pay = 1
                // 请求视频播放链接
                /**
                 * 清空已缓存的广告
                 */
                curAdUnlockSectionId = -1
                AdPreloader.cancel()
                AdPreloader.reset()
                /**
                 * 解锁弹窗成功，手动更新当前集数对于的进度条位置
                 */
                binding?.listPlayerView?.let { vp ->
                    vp.pagerLayoutManager?.setLockPosition(vp.currentIndex + 1)
                    // Lock and current positions both move one past the current index, since the
                    // unlocked episode is now playable.
                    vp.pagerLayoutManager?.setCurPosition(vp.currentIndex + 1)

                }

                binding?.listPlayerView?.curVideoDetailInfo?.let { detailEntity ->
                    detailEntity.has_ad_unlock_num += 1
                }
                binding?.listPlayerView?.sourceData?.let { sourceDataEntity ->
                    // 广告解锁弹窗解锁下一集（即当前集数不为最大可观看集数的的的下一集）
                    if (sourceDataEntity.detail.max_can_play_series_no != 0) {
                        // Example: with max_can_play_series_no 3, episodes up to 4 may load;
                        // episode 5 stops playback and shows a toast asking to unlock episode 4.
                        if (seriesNo > sourceDataEntity.detail.max_can_play_series_no + 1) {
                            binding?.listPlayerView?.stopPlayback()
                            ToastUtil.show(
                                this@NewVideoDetailActivity,
                                getString(
                                    R.string.nextEpisodeMustBeUnlocked_num,
                                    (sourceDataEntity.detail.max_can_play_series_no + 1).toString()
                                ),
                                false
                            )
                            return
                        }
                    }

                    // The load index is set before the link event so its e_index names this
                    // episode.
                    setBeginLoadSeriesPos(seriesNo)
                    handleEventTrackEngine("vpa_load_video_link")
                    handleReportPlayerEventForUnlock()
                    viewModel?.dispatchIntent(
                        DetailIntents.LoadVideoLinkIntent(
                            seriesId = seriesId,
                            sectionId = curUnlockInfo.id
                        )
                    )
                }
            }
        }
    }

    private fun handleAdUnlockEngine(list: List<AdConfigInfo>) {
        AdConfigStore.setConfigs(list)
        hideAdUnlockLayout()

        val curSection = binding?.listPlayerView?.curSection
        // The section is captured when the ad load starts; if the user scrolls away, the unlock
        // still targets this section.
        curAdUnlockSectionId = curSection?.id ?: -1
        val curSeriesNo = curSection?.series_no ?: -1
        // 14 is passed to the ad manager unchanged.
        AdManagerHolder.manager.value.loadAd(
            this,
            14,
            eventListener = object : AdEventListener {
                override fun onAdLoaded(adConfigInfo: AdConfigInfo) {
                    val adPlatformType = adConfigInfo.ad_platform_type
                    val adSceneId = adConfigInfo.ad_scene_id
                    val adSpaceId = adConfigInfo.ad_space_id

                    val adSeriesDetailEntity = AdSeriesDetailEntity()
                    // The section id goes into series_id, and the episode number into series_no.
                    adSeriesDetailEntity.series_id = curAdUnlockSectionId
                    adSeriesDetailEntity.series_no = curSeriesNo
                    val adSeriesDetailStr =
                        Gson().toJson(adSeriesDetailEntity).toString()
                    viewModel?.dispatchIntent(
                        DetailIntents.AdShowIntent(
                            ad_scene_Id = adSceneId.toString(),
                            ad_platform_type = adPlatformType,
                            ad_show_stat = 1,
                            ad_space_id = adSpaceId.toString(),
                            msg = adSeriesDetailStr
                        )
                    )
                }

                override fun onAdShown(adConfigInfo: AdConfigInfo) {
                    val adPlatformType = adConfigInfo.ad_platform_type
                    val adSceneId = adConfigInfo.ad_scene_id
                    val adSpaceId = adConfigInfo.ad_space_id

                    val placementId = adConfigInfo.placement_id
                    val sourceName = adConfigInfo.source_name
                    val ad_revenue = adConfigInfo.ad_revenue
                    val adSeriesDetailEntity = AdSeriesDetailEntity(sourceName, placementId, ad_revenue, "0.00", curAdUnlockSectionId, curSeriesNo)
                    val adSeriesDetailStr =
                        Gson().toJson(adSeriesDetailEntity).toString()

                    viewModel?.dispatchIntent(
                        DetailIntents.AdShowIntent(
                            ad_scene_Id = adSceneId.toString(),
                            ad_platform_type = adPlatformType,
                            ad_show_stat = 2,
                            ad_space_id = adSpaceId,
                            msg = adSeriesDetailStr
                        )
                    )

                    viewModel?.dispatchIntent(
                        DetailIntents.AdTrackIntent(
                            ad_service_scene_code = "unlock_incentive_ad",
                            current_data_ext = "view",
                            optDateTimeStampStr = (System.currentTimeMillis() / 1000).toString(),
                            activity_id = "1",
                            current_online_num = 240,
                        )
                    )
                }

                override fun onAdClicked() {}

                override fun onAdClosed() {}

                // Unlock is requested only when the ad completes; closing or skipping it requests
                // nothing.
                override fun onAdCompleted() {
                    viewModel?.dispatchIntent(
                        DetailIntents.UnlockSectionIntent(
                            seriesId,
                            curSection?.id ?: 0// 当前集数ID
                        )
                    )

                    // dismissAllowingStateLoss avoids an exception if the callback arrives after
                    // the activity saved its state.
                    adUnlockLoadingDialog.dismissAllowingStateLoss()

                    viewModel?.dispatchIntent(
                        DetailIntents.AdTrackIntent(
                            ad_service_scene_code = "unlock_incentive_ad",
                            current_data_ext = "complete",
                            optDateTimeStampStr = (System.currentTimeMillis() / 1000).toString(),
                            activity_id = "1",
                            current_online_num = 240,
                        )
                    )

                }

                override fun onAdFailed(adConfigInfo: AdConfigInfo) {

                }

                override fun onAdSkipped() {
                }
            }
        )
    }
    private fun handleError(event: NewVideoDetailEvent.ApiError) {
        when (event.code) {
            // 30002 is handled by stopping playback and going through the balance check and unlock
            // for the item, using the current episode and price; any other code just shows its
            // message.
            30002 -> {
                binding?.let {
                    it.listPlayerView.stopPlayback()
                }
                checkBalanceAndUnlock(event.itemId, seriesNo, price)
            }
            else -> {
                ToastUtil.show(this@NewVideoDetailActivity, event.message, false)
            }
        }
        // Any API error ends event reporting for this load and stops the load-time reports.
        setReportEventTrackOver()
        beginLoadVideo = false
    }

    companion object

    /**
     * Holds the activity weakly so a registered listener does not keep a finished activity alive;
     * callbacks after collection are dropped.
     */
    class NetworkStateListener(
        activity: NewVideoDetailActivity
    ) : NetWatchDog.NetWatchListener {

        private val activityRef: WeakReference<NewVideoDetailActivity> =
            WeakReference(activity)

        override fun onWifiTo4G2() {
            activityRef.get()?.onWifiTo4G()
        }

        override fun onNetDisconnected2() {
            activityRef.get()?.onNetDisconnected()
        }

        override fun on4GToWifi2() {
            activityRef.get()?.on4GToWifi()
        }
    }
}
