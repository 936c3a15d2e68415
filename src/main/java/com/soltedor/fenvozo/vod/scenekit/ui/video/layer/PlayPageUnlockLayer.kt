/*
 * Shows an overlay on a locked episode that offers coin, ad and VIP unlock options, and reports
 * each user choice as a local broadcast. The layer registers as a playback interceptor, so a start
 * is held back until the current VideoItem is playable and has a video_url. When a playback event
 * arrives, syncData decides what to do: dismiss and request unlock or preload, show the recharge
 * prompt, or show the overlay and block input. Each time the overlay is shown, setDataAfterShow
 * fills in the ad quota text and, once the quota is used up, runs a countdown that dismiss cancels
 * through the shared "unlock_layer" key.
 */
package com.soltedor.fenvozo.vod.scenekit.ui.video.layer

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ViewPlayPageUnlockBinding
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ui.player.utils.PlayerDataExt
import com.soltedor.fenvozo.util.CountDownTimerUtil
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.base.AnimateLayer
import com.soltedor.network.entity.VideoItem
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.player.playback.VideoView
import com.bytedance.playerkit.player.source.MediaSource
import com.bytedance.playerkit.utils.event.Dispatcher
import com.soltedor.fenvozo.ui.reader.utils.extensions.gone
import com.soltedor.fenvozo.ui.reader.utils.extensions.visible
import com.soltedor.fenvozo.ui.reader.utils.extensions.invisible
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

class PlayPageUnlockLayer: AnimateLayer(), VideoView.VideoViewPlaybackActionInterceptor {

    /**
     * Actions and extras sent through LocalBroadcastManager. Any receiver must match these exact
     * strings, and EXTRA_SECTION_ID always carries VideoItem.id.
     */
    companion object {
        const val ACTION_UNLOCK_BY_COIN: String = "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/unlock_by_coin"
        const val ACTION_UNLOCK_BY_AD: String = "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/unlock_by_ad"
        const val ACTION_UNLOCK_BUY_VIP_CLICK: String = "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/unlock_buy_vip_click"
        const val ACTION_UNLOCK_TIMER_FINISH: String = "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/action_unlock_timer_finish"
        const val ACTION_SHOW_RECHARGE_DIALOG: String = "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/show_recharge_dialog"
        const val ACTION_DISABLE_USER_INPUT: String = "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/disable_user_input"
        const val ACTION_SCROLL_TO_PRE_VIDEO: String = "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/scroll_to_pre_video"
        const val ACTION_PRELOAD_VIDEO: String = "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/preload_video"
        const val EXTRA_SECTION_ID: String = "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/section_id"
        const val EXTRA_IS_AUTO_UNLOCK_VIDEO: String = "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/is_auto_unlock_video"
    }

    /**
     * Stays null until createView runs, so every view access goes through a safe call.
     */
    private var binding: ViewPlayPageUnlockBinding? = null
    /**
     * Raw screen Y of the last ACTION_DOWN, kept so ACTION_UP can measure how far the finger
     * travelled.
     */
    private var actionDownStartY: Int = 0
    private var actionUpY: Int = 0

    /**
     * Re-runs syncData only for event code 20003. It is added in onBindPlaybackController and
     * removed in onUnbindPlaybackController, so it lives only as long as a controller is bound.
     */
    private val mPlaybackListener = Dispatcher.EventListener { event ->
        if (event.code() == 20003) {
            syncData()
        }
    }

    override fun onBindPlaybackController(controller: PlaybackController) {
        controller.addPlaybackListener(mPlaybackListener)
    }

    override fun onUnbindPlaybackController(controller: PlaybackController) {
        controller.removePlaybackListener(mPlaybackListener)
    }

    /**
     * Asks for play info early when the episode is already playable but has no URL yet, which
     * saves waiting for an unlock event.
     */
    override fun onVideoViewBindDataSource(dataSource: MediaSource?) {
        super.onVideoViewBindDataSource(dataSource)
        val video = VideoItem.get(dataSource())
        if (video != null && PlayerDataExt.isPlayAble(video) && video.video_url.isNullOrEmpty()) {
            sendPreloadVideoAction(video)
        }
    }

    override fun onBindVideoView(videoView: VideoView) {
        super.onBindVideoView(videoView)
        // The add here and the remove in onUnBindVideoView use the same arguments, 1 and this, so
        // the interceptor is detached on unbind.
        videoView.addPlaybackInterceptor(
            1, this
        )
    }

    override fun onUnBindVideoView(videoView: VideoView) {
        super.onUnBindVideoView(videoView)
        videoView.removePlaybackInterceptor(
            1, this
        )
    }

    /**
     * Gives three outcomes: an empty string when the video is playable and has a URL, a message
     * naming unlock_type when it does not, and null when the data source has no VideoItem.
     */
    override fun onVideoViewInterceptStartPlayback(videoView: VideoView?): String? {
        val video = VideoItem.get(dataSource())
        return  if (video != null) {
            if (PlayerDataExt.isPlayAble(video) && (!video.video_url.isNullOrEmpty())) {
                ""
            } else {
                "intercept->unlockType{${video.unlock_type}}"
            }
        } else {
            null
        }
    }

    override fun show() {
        super.show()
        // Refreshes quota and option views on every show, because the ad counts may have changed
        // since the overlay was last visible.
        setDataAfterShow()
    }

    override fun dismiss() {
        super.dismiss()
        // Uses the same key passed to startUiTimer, so the midnight countdown stops updating a
        // hidden overlay.
        CountDownTimerUtil.getInstance().cancelUiTimer("unlock_layer")
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun createView(parent: ViewGroup): View? {
        val root = LayoutInflater.from(parent.context).inflate(
            R.layout.view_play_page_unlock,
            parent,
            false
        )
        binding = ViewPlayPageUnlockBinding.bind(root)
        // Sends a manual coin unlock, meaning EXTRA_IS_AUTO_UNLOCK_VIDEO is false.
        binding?.clUnlockNow?.setOnClickListener {
            VideoItem.get(dataSource())?.let { video ->
                onUnlockByCoin(false, video)
            }
        }
        binding?.clWatchAdUnlock?.setOnClickListener {
            onUnlockByAd(it)
        }
        // Reads the stored flag, then writes its negation. The icon shows the new state: if the
        // flag was on, the unselected icon appears.
        binding?.clAutoUnlock?.setOnClickListener {
            val isAutoUnlock = PlayerDataExt.isAutoUnlock()
            MMKVUtil.encode("flex_auto_unlock", !isAutoUnlock)
            binding?.ivAutoUnlock?.setImageResource(if (isAutoUnlock) R.mipmap.ic_unlock_dialog_auto_unlock_unselect_new else R.drawable.ic_svg_auto_unlock_select_red)
        }
        binding?.tvUnlockBuyNow?.setOnClickListener {
            // Sends the buy-now text through the same coin unlock path as clUnlockNow.
            binding?.clUnlockNow?.performClick()
        }
        // Returning true consumes the touch stream on the root. rawY grows downward, so a down at
        // 300 and an up at 520 gives 220, which is at least 200 and asks to scroll to the previous
        // video. An upward swipe gives a negative value and does nothing.
        root.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> actionDownStartY = event.rawY.toInt()
                MotionEvent.ACTION_UP -> {
                    actionUpY = event.rawY.toInt()
                    if (actionUpY - actionDownStartY >= 200) {
                        sendScroll2PreAction()
                    }
                }
            }
            true
        }
        binding?.llBuyVip?.setOnClickListener {
            onBuyVipClick(it)
            // Broadcasts the VIP click first, then records the analytics event. If the data source
            // has no VideoItem, only the broadcast is sent.
            VideoItem.get(dataSource())?.let { video ->
                VodPlayerEvent.unlockVipClick(video.series_id, video.series_no)
            }
        }
        return root
    }

    /**
     * The order of branches matters. A playable video skips every balance check. A UGC video goes
     * to the recharge prompt even when the balance is enough. Auto unlock is tried only when
     * neither case applies, and only the last branch leaves the overlay visible.
     */
    private fun syncData() {
        val video = VideoItem.get(dataSource()) ?: return
        if (PlayerDataExt.isPlayAble(video)) {
            dismiss()
            // Passes true so the preload broadcast is posted 100 ms later instead of right away.
            sendPreloadVideoAction(video, true)
            // Sends a coin unlock flagged as automatic, even though the video already reports as
            // playable.
            onUnlockByCoin(true, video)
        } else {
            val balance = PlayerDataExt.isBalanceEnough(video.origin_unit_price)
            if (!balance || video.video_type.isUgcVideo()) {
                dismiss()
                sendShowRechargeDialogAction()
            } else if (PlayerDataExt.isAutoUnlock()) {
                dismiss()
                onUnlockByCoin(true, video)
            } else {
                show()
                sendDisableUserInputAction()
            }
        }
    }

    private fun setDataAfterShow() {
        val ctx = context() ?: return

        VideoItem.get(dataSource())?.let { video ->
            if (video.video_type.isUgcVideo()) {
                // The return inside run exits setDataAfterShow entirely, so UGC videos never reach
                // the ad quota, timer or auto-unlock setup below. This happens only when binding
                // is non-null.
                binding?.run {
                    clUgcUnlockBuy.visible()
                    clUnlockNow.gone()
                    clWatchAdUnlock.gone()
                    clAutoUnlock.gone()
                    tvUnlockTip.gone()
                    return
                }
            }

            val ext = VideoItem.getExt(video)
            val detail = ext?.detail
            // An unlock_ad_per_section_count of 0 is shown as 2, so the label reads as if two ads
            // were needed. Any other value is shown as it is.
            val unlockCount = if (video.unlock_ad_per_section_count == 0) 2 else video.unlock_ad_per_section_count
            val releaseProtection = detail?.release_protection
            val canAdUnlock = detail?.can_ad_unlock
            val hasAdUnlockNum = detail?.has_ad_unlock_num ?: 0
            val maxAdUnlockNum = detail?.max_ad_unlock_num ?: 0
            binding?.tvWatchAdUnlock?.text = ctx.getString(R.string.watch_number_ads_unlock, "$unlockCount")
            // With has_ad_unlock_num 3 and max_ad_unlock_num 3 this reads "(3/3)". A missing
            // detail gives "(0/0)", and because 0 >= 0 the ad option is then disabled.
            binding?.tvTodayWatchNum?.text = "${ctx.getString(R.string.episode_to_unlock_today)} ($hasAdUnlockNum/$maxAdUnlockNum)"
            // When the quota is used up, the ad option is greyed out and a countdown runs until
            // the util's midnight value. Each tick replaces the button text with the remaining
            // time.
            if (hasAdUnlockNum >= maxAdUnlockNum) {
                unlockAdStatus(false)
                CountDownTimerUtil.getInstance().run {
                    startUiTimer(
                        "unlock_layer",
                        millisUntilMidnight,
                        onTick = { _, remainingText ->
                            binding?.tvWatchAdUnlock?.text = "${ctx.getString(R.string.next_chance)} $remainingText"
                        },
                        onFinish = {
                            binding?.tvWatchAdUnlock?.text =
                                ctx.getString(R.string.watch_number_ads_unlock, "$unlockCount")
                            binding?.tvTodayWatchNum?.text =
                                "${ctx.getString(R.string.episode_to_unlock_today)} (0/$maxAdUnlockNum)"
                            unlockAdStatus(true)
                            onTimerFinish()
                        }
                    )
                }
            } else {
                unlockAdStatus(true)
            }

            if (PlayerDataExt.isAutoUnlock()) {
                binding?.clAutoUnlock?.invisible()
            } else {
                binding?.clAutoUnlock?.invisible()
                MMKVUtil.encode("flex_auto_unlock", true)
                binding?.ivAutoUnlock?.setImageResource(R.drawable.ic_svg_auto_unlock_select_red)
            }

            // Shown only when release_protection is exactly 0 and can_ad_unlock is exactly 1. A
            // null in either field hides the ad option and shows the tip instead.
            if (releaseProtection == null || releaseProtection != 0 || canAdUnlock == null || canAdUnlock != 1) {
                // 不显示广告看广告解锁
                binding?.clWatchAdUnlock?.gone()
                binding?.tvUnlockTip?.visible()
            } else {
                binding?.clWatchAdUnlock?.visible()
                binding?.tvUnlockTip?.gone()
            }
        }
    }

    private fun onTimerFinish() {
        context()?.let {
            LocalBroadcastManager.getInstance(it).sendBroadcast(Intent().apply {
                action = ACTION_UNLOCK_TIMER_FINISH
            })
        }
    }

    /**
     * Sends no broadcast when the layer has no context. The section id lets the receiver tell
     * which episode to unlock.
     */
    private fun onUnlockByCoin(isAutoUnlockVideo: Boolean, video: VideoItem) {
        context()?.let {
            LocalBroadcastManager.getInstance(it).sendBroadcast(Intent().apply {
                action = ACTION_UNLOCK_BY_COIN
                putExtra(EXTRA_IS_AUTO_UNLOCK_VIDEO, isAutoUnlockVideo)
                putExtra(EXTRA_SECTION_ID, video.id)
            })
        }
    }

    /**
     * Sends only if the data source still resolves to a VideoItem, although the intent itself
     * carries no video data.
     */
    private fun onUnlockByAd(view: View) {
        VideoItem.get(dataSource())?.let {
            LocalBroadcastManager.getInstance(view.context).sendBroadcast(Intent().apply {
                action = ACTION_UNLOCK_BY_AD
            })
        }
    }

    private fun sendShowRechargeDialogAction() {
        context()?.let {
            LocalBroadcastManager.getInstance(it).sendBroadcast(Intent().apply {
                action = ACTION_SHOW_RECHARGE_DIALOG
            })
        }
    }

    /**
     * isRequestGetPlayInfo stops a second request for the same VideoItem. The delayed path posts a
     * plain call after 100 ms and does not set the flag itself. Only the immediate path sets the
     * flag, and it does so before broadcasting.
     */
    private fun sendPreloadVideoAction(video: VideoItem, isDelaySendAction: Boolean = false) {
        if (video.isRequestGetPlayInfo) {
            return
        }
        context()?.let {
            if (isDelaySendAction) {
                // If videoView() is null, nothing is posted and no preload is sent for this call.
                videoView()?.postDelayed({
                    sendPreloadVideoAction(video)
                }, 100L)
                return
            }

            video.isRequestGetPlayInfo = true
            LocalBroadcastManager.getInstance(it).sendBroadcast(Intent().apply {
                action = ACTION_PRELOAD_VIDEO
                putExtra(EXTRA_SECTION_ID, video.id)
            })
        }
    }

    private fun sendScroll2PreAction() {
        context()?.let {
            LocalBroadcastManager.getInstance(it).sendBroadcast(Intent().apply {
                action = ACTION_SCROLL_TO_PRE_VIDEO
            })
        }
    }

    /**
     * Uses the clicked view's context, so unlike the other senders it does not depend on
     * context().
     */
    private fun onBuyVipClick(view: View) {
        LocalBroadcastManager.getInstance(view.context).sendBroadcast(Intent().apply {
            action = ACTION_UNLOCK_BUY_VIP_CLICK
        })
    }

    private fun sendDisableUserInputAction() {
        context()?.let {
            LocalBroadcastManager.getInstance(it).sendBroadcast(Intent().apply {
                action = ACTION_DISABLE_USER_INPUT
            })
        }
    }

    override fun tag(): String {
        return "play_page_unlock_layer"
    }

    /**
     * Switches the ad button between an enabled style and a dimmed one: a different background,
     * icon alpha 1 or 0.5, and text colours. Nothing changes when binding or context is null. The
     * binding is returned for chaining.
     */
    private fun unlockAdStatus(isCanAdUnlock: Boolean): ViewPlayPageUnlockBinding? {
        return binding?.apply {
            context()?.let {
                clWatchAdUnlock.setBackgroundResource(if (isCanAdUnlock) R.drawable.shape_r27_100_translucent_stroke_white else R.drawable.shape_r27_010_fff)
                ivAd.alpha = if (isCanAdUnlock) 1f else 0.5f
                tvWatchAdUnlock.setTextColor(ContextCompat.getColor(it, if (isCanAdUnlock) R.color.white else R.color.C_100999999))
                tvTodayWatchNum.setTextColor(ContextCompat.getColor(it, if (isCanAdUnlock) R.color.C_70_white else R.color.C_100999999))
            }
        }
    }
}
