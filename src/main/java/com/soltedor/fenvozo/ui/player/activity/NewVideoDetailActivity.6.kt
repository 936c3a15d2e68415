package com.soltedor.fenvozo.ui.player.activity

import android.view.View
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.billing.BillingCallback
import com.soltedor.fenvozo.billing.GooglePlayCenter
import com.soltedor.fenvozo.databinding.ActivityNewVideoListBinding
import com.soltedor.fenvozo.ui.player.viewmodel.NewVideoDetailVM
import com.fenvozo.baselibrary.activity.BaseVMActivity
import com.fenvozo.networklibrary.entity.ChargeItemEntity
import com.fenvozo.networklibrary.entity.ChargeListEntity
import com.fenvozo.networklibrary.entity.FcmMsgEntity
import com.fenvozo.networklibrary.entity.HoveringRecommendEntity
import com.fenvozo.networklibrary.entity.PlayInfo
import com.fenvozo.networklibrary.entity.RegisterEntity
import com.fenvozo.networklibrary.entity.Subtitle
import com.fenvozo.networklibrary.entity.UserInfo
import com.fenvozo.networklibrary.entity.VideoDetailEntity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import utils.HighlightUtils
import utils.UserInfoManager
import image.ImageLoader
import navigation.JumpUtils
import intents.DetailIntents.AdTrackIntent
import intents.DetailIntents.FollowSeriesIntent
import intents.DetailIntents.PlayInfoLoadedIntent
import login.FacebookLoginManager.FacebookLoginListener
import login.GoogleLoginManager.GoogleLoginListener
import common.NetWatchDog
import common.PlayerEventTracker
import events.NewVideoDetailEvent.PlayInfoLoaded
import java.lang.ref.WeakReference
import java.util.UUID

class NewVideoDetailActivity : BaseVMActivity<ActivityNewVideoListBinding, NewVideoDetailVM>(),
    BillingCallback,
    GoogleLoginListener,
    FacebookLoginListener {

    private var canJoinActivity = 0
    private var expireAt = 0L
    private var initProgress = 0
    private var isJumpByLink = false
    private var promotionType = 0
    var seriesId = 0
    val googlePlayCenter = GooglePlayCenter()
    var seriesNo = -1
    private var sectionId = -1

    private var seriesAutoFollowRecordMap: HashMap<Int, Int> = HashMap()

    /** 追剧表map */
    private fun saveSeriesFollowRecord() {
        // An empty map returns early, so a record saved earlier under this key is not overwritten
        // with an empty one.
        if (seriesAutoFollowRecordMap.isEmpty()) return
        val gson = Gson()
        // The TypeToken gives Gson the full HashMap<Int, Int> type for the map it serialises.
        val json = gson.toJson(seriesAutoFollowRecordMap, object : TypeToken<HashMap<Int, Int>>() {}.type)
        PlayerEventTracker.putString(json, "series_auto_follow_record")
    }

    /**
     * 存储用户数据信息
     */
    fun saveUserLoginData(entity: RegisterEntity) {
        // Token and account type are stored separately, as well as inside the UserInfo.
        UserInfoManager.setToken(entity.token)
        UserInfoManager.setAccountType(entity.account_type)
        UserInfoManager.setUserInfo(
            UserInfo(
                entity.avatar,
                entity.coin,
                entity.last_login_time,
                entity.nick,
                entity.user_name,
                entity.account_type,
                entity.uid,
                has_pay = entity.has_pay,
                bonus = entity.bonus,
            ),
        )
    }

    private var beginLoadSeriesPos: Int = -1

    fun setBeginLoadSeriesPos(beginLoadSeriesPos: Int) {
        // Only the first call takes effect. -1 marks the position as not yet set, so later calls
        // are ignored.
        if (this.beginLoadSeriesPos == -1) {
            this.beginLoadSeriesPos = beginLoadSeriesPos
        }
    }

    private fun setData(entity: VideoDetailEntity) {
        //设置seriesId和cover
        entity.list.forEachIndexed { index, videoDetailInfo ->
            videoDetailInfo.series_id = entity.detail.series_id
            videoDetailInfo.cover = entity.detail.cover
            // A locked episode (not VIP-free, charged, unpaid) sets seriesNo to 0; any other match
            // uses its 1-based position, so the entry at index 2 gives 3. If no entry matches
            // sectionId, seriesNo keeps its earlier value.
            if (videoDetailInfo.id == sectionId) {
                // a locked episode starts from 0, otherwise from its 1-based number
                seriesNo = if (videoDetailInfo.is_vip_free != 1 && videoDetailInfo.is_charge == 1 && videoDetailInfo.has_pay == 0) {
                    0
                } else {
                    index + 1
                }
            }
        }

        binding?.apply {
            listPlayerView.setPromotion(
                canJoinActivity, expireAt,
                promotionType,
            )
            listPlayerView.setVideoData(entity, seriesNo, isJumpByLink, initProgress)
        }

        //是外链跳转自动追剧
        if (isJumpByLink && entity.detail.is_collect != 1) {
            // Auto-follow fires once per series for each uid. The map stores the uid that
            // triggered it, so a different logged-in user on the same series triggers it again and
            // overwrites the entry.
            if (!seriesAutoFollowRecordMap.containsKey(seriesId)) {
                seriesAutoFollowRecordMap[seriesId] = UserInfoManager.getUserInfo().uid
                viewModel?.dispatchIntent(FollowSeriesIntent(seriesId, 0, true))
            } else if (seriesAutoFollowRecordMap[seriesId] != UserInfoManager.getUserInfo().uid) {
                seriesAutoFollowRecordMap[seriesId] = UserInfoManager.getUserInfo().uid
                viewModel?.dispatchIntent(FollowSeriesIntent(seriesId, 0, true))
            }
        }
        // A play event is reported on every data load, whether or not auto-follow ran.
        handleReportPlayerEvent("play")
    }

    var hoveringRecommendEntity: HoveringRecommendEntity? = null
        private set

    fun setHoveringRecommend(hoveringRecommendEntity: HoveringRecommendEntity) {
        this.hoveringRecommendEntity = hoveringRecommendEntity
        // The entity is always stored, but an empty image leaves the floating link hidden and
        // without a click handler.
        if (hoveringRecommendEntity.image.isEmpty()) return
        binding?.apply {
            ImageLoader.load(hoveringRecommendEntity.image, ivLinkIcon, 0)
            clLink.setOnClickListener {
                JumpUtils.jump(
                    this@NewVideoDetailActivity,
                    FcmMsgEntity(
                        hoveringRecommendEntity.jump_type,
                        hoveringRecommendEntity.url,
                        hoveringRecommendEntity.series_id.toString(),
                        "0",
                        "0",
                    ),
                    seriesId,
                )
                // The tracking timestamp is in whole seconds.
                viewModel?.dispatchIntent(AdTrackIntent("series_float_adv", "click", "${System.currentTimeMillis() / 1000}"))
                // The activity closes after jumping to the recommended target.
                finish()
            }
            clLink.visibility = View.VISIBLE
            // The view event is sent each time a recommendation with an image is applied.
            viewModel?.dispatchIntent(AdTrackIntent("series_float_adv", "view", "${System.currentTimeMillis() / 1000}"))
        }
    }


    var curPlayInfo: PlayInfo? = null
        private set

    fun setPlayInfo(event: PlayInfoLoaded) {
        curPlayInfo = event.playInfo
        binding?.apply {
            val curVideoCurDefinition = listPlayerView.curDefinition
            var videoUrl = event.playInfo.video_url
            // The URL defaults to the play info's video_url. A progressive entry whose title
            // equals the current definition replaces it and is the only entry marked selected.
            curPlayInfo?.progressive?.forEach {
                if (it.title == curVideoCurDefinition) {
                    videoUrl = it.video_url
                    it.isSelect = true
                } else {
                    it.isSelect = false
                }
            }
            var curSubtitleLang = ""
            var curSubtitleUrl = ""
            val curSubtitleSlang = PlayerEventTracker.getString("key_language", "en")
            curPlayInfo?.subtitle?.let {
                // The "none" entry is inserted at index 0. When no subtitle matches the saved
                // language, position stays 0 and captions start off. This call changes the
                // PlayInfo's own list.
                it.add(
                    0,
                    Subtitle(
                        "none",
                        getString(R.string.turn_off_captions),
                        "",
                    ),
                )
                var position = 0
                // If several subtitles share the saved language, the last one wins.
                it.forEachIndexed { index, subtitle ->
                    if (subtitle.lang == curSubtitleSlang) position = index
                }
                it.forEachIndexed { index, subtitle ->
                    if (index == position) {
                        curSubtitleLang = subtitle.lang
                        curSubtitleUrl = subtitle.subtitle_url
                        subtitle.isSelect = true
                    } else {
                        subtitle.isSelect = false
                    }
                }
            }
            listPlayerView.getSourceData()?.let {
                // A zero max_can_play_series_no is left unchanged. Otherwise it is raised to
                // seriesNo when the current episode lies beyond it.
                if (it.detail.max_can_play_series_no != 0 && seriesNo > it.detail.max_can_play_series_no) {
                    it.detail.max_can_play_series_no = seriesNo
                }
            }
            listPlayerView.apply {
                curIsPreviewVideo = curPlayInfo?.is_trial == 1
                handleEventTrackEngine("vpa_load_video")
                // Every load gets a new random UUID, even when the same URL is set again.
                setVideoUrl(videoUrl, UUID.randomUUID().toString())
                ivSubtitle?.visibility =
                    if ((curPlayInfo?.subtitle?.size ?: 0) > 1) View.VISIBLE else View.GONE
                ivSubtitleSwitch?.visibility =
                    if ((curPlayInfo?.subtitle?.size ?: 0) > 1) View.VISIBLE else View.GONE
                currentLanguage = curSubtitleLang
                subTitleUrl = curSubtitleUrl
            }
        }
        // The view model is told which index finished loading only after the URL and subtitles are
        // set on the player.
        viewModel?.dispatchIntent(PlayInfoLoadedIntent(event.index))
    }

    private var originalData = ChargeListEntity()
    private fun setRechargeListData(originalData: ChargeListEntity, selectSource: Int) {
        this.originalData = originalData
        val listData = mutableListOf<ChargeItemEntity>()
        originalData.list?.let { listData.addAll(it) }
        binding?.apply {
            // The top item is added only when its recharge_id is not 0, and it is flagged as not a
            // normal charge item. A null top_info passes the check, but let then adds nothing.
            if (originalData.top_info?.recharge_id != 0) {
                originalData.top_info?.isNormalChargeItem = false
                originalData.top_info?.let { listData.add(it) }
            }

            // With no items, the promotion state is neither stored nor pushed to the player view,
            // and no dialog opens.
            if (listData.isNotEmpty()) {
                canJoinActivity = originalData.can_join_activity
                promotionType = originalData.promotion_type
                expireAt = originalData.expire_at

                // These values are saved so they can be read again under these keys.
                PlayerEventTracker.putInt(canJoinActivity, "can_join_activity")
                PlayerEventTracker.putInt(promotionType, "promotion_time")
                PlayerEventTracker.putLong(expireAt, "discount_over_time")
                val currentTime = System.currentTimeMillis() / 1000

                listPlayerView.setPromotion(
                    canJoinActivity,
                    expireAt,
                    promotionType,
                )

                // Without Play services, products are not queried. Prices get a "$" prefix, so
                // product_price 4.99 reads "$4.99", and the dialog opens straight away with the
                // plain list.
                val isGooglePlayAvailable = if (FlexApp.app != null) {
                    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(FlexApp.app!!) == ConnectionResult.SUCCESS
                } else {
                    false
                }
                if (isGooglePlayAvailable) {
                    googlePlayCenter.queryProductByOriginalList(
                        listData,
                        0,
                        false,
                    )
                } else {
                    this@NewVideoDetailActivity.originalData.top_info?.let {
                        it.symbol = "$"
                        it.productPriceStr = it.symbol + it.product_price
                    }
                    listData.forEach {
                        it.symbol = "$"
                        it.productPriceStr = it.symbol + it.product_price
                    }
                    showRechargeDialog(listData, selectSource)
                }
            }
        }
    }

    private var isCanReportEventTrack = false
    fun setReportEventTrackOver() {
        isCanReportEventTrack = false
    }

    private fun showAdUnlockButtonUi() {
        binding?.apply {
            includeBottomUnlock?.clAdUnLock?.visibility = View.VISIBLE
            val currentHasAdUnLockNum = listPlayerView.getCurVideoDetailInfo()?.has_ad_unlock_num ?: 0
            // When there is no current episode info, the counts default to 0 used of 15, so
            // unlocking by ad still counts as available.
            val currentMaxAdUnLockNum = listPlayerView.getCurVideoDetailInfo()?.max_ad_unlock_num ?: 15
            val adHasUnlockTimes = currentHasAdUnLockNum < currentMaxAdUnLockNum
            val unLockText = getString(R.string.watch_ad_unlock)
            // text with the used and maximum ad-unlock counts
            val limitText = getString(2131952328, currentHasAdUnLockNum.toString(), currentMaxAdUnLockNum.toString())
            val text = "$unLockText $limitText"
            //代表有广告解锁权限
            if (isUserCanAdUnlockForCurVideo()) {
                //代表还能继续广告解锁
                if (adHasUnlockTimes) {
                    // While used unlocks stay below the maximum, the "has times" panel shows and
                    // the "no times" panel hides. Both panels highlight the same count text.
                    includeBottomUnlock?.clAdUnLock?.visibility = View.VISIBLE
                    includeBottomUnlock?.clAdHasTimes?.visibility = View.VISIBLE
                    includeBottomUnlock?.clAdNoTimes?.visibility = View.GONE

                    includeBottomUnlock?.tvAdUnlock?.let {
                        HighlightUtils.highlight(
                            it,
                            text,
                            limitText,
                            11,
                        )
                    }
                } else {
                    includeBottomUnlock?.clAdUnLock?.visibility = View.VISIBLE
                    includeBottomUnlock?.clAdHasTimes?.visibility = View.GONE
                    includeBottomUnlock?.clAdNoTimes?.visibility = View.VISIBLE

                    includeBottomUnlock?.tvAdNoTimes?.let {
                        HighlightUtils.highlight(
                            it,
                            text,
                            limitText,
                            11,
                        )
                    }
                }
                //代表无广告解锁权限 现在是无论如何不显示
            } else {//代表无广告解锁权限
                // Without ad-unlock rights for this video, the whole ad-unlock area is hidden.
                includeBottomUnlock?.clAdUnLock?.visibility = View.GONE
            }
        }
    }

    companion object

    /**
     * The activity is held by a weak reference, so this listener does not keep it alive. After the
     * activity is collected, network callbacks do nothing.
     */
    class NetworkStateListener(activity: NewVideoDetailActivity) : NetWatchDog.NetWatchListener {
        val activityRef: WeakReference<NewVideoDetailActivity> = WeakReference(activity)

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
