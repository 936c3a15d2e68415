/*
 * Shows or hides a layer for feed items flagged as native ads, and tells the hosting screen
 * through local broadcasts whose action is one of the three base strings plus "_" and
 * FeedVideoFragment.mCurrNavId. Binding a video view registers this layer as a playback
 * interceptor and picks show or dismiss from the bound item. After that, each start-playback check
 * repeats the same choice, answering "nativeAd" for ad items and null otherwise. show broadcasts
 * the show action, dismiss broadcasts the un-dismiss action, and player event 1006 broadcasts
 * release. The host draws the ad into nativeGroup, which stays null until createView has run.
 */
package com.soltedor.fenvozo.vod.scenekit.ui.video.layer

import android.content.Intent
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.LayoutAdmobGroupBinding
import com.soltedor.fenvozo.ui.foryou.fragment.FeedVideoFragment
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.base.BaseLayer
import com.soltedor.network.entity.VideoItem
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.player.playback.VideoView
import com.bytedance.playerkit.utils.event.Dispatcher

@Suppress("OVERRIDE_DEPRECATION", "unused")
class NativeAdLayer : BaseLayer(), VideoView.VideoViewPlaybackActionInterceptor {

    companion object {
        const val ACTION_NATIVE_AD_SHOW = "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.NativeAdLayer/action_native_ad_show"
        const val ACTION_NATIVE_AD_RELEASE = "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.NativeAdLayer/action_native_ad_release"
        const val ACTION_NATIVE_AD_UN_DISMISS = "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.NativeAdLayer/action_native_ad_un_dismiss"
    }

    /**
     * Set only in createView; nativeGroup reads its frameLayout, so it is null before the view is
     * inflated.
     */
    private var binding: LayoutAdmobGroupBinding? = null
    private var counting = false
    private var countDownTimer: CountDownTimer? = null
    var isBlocking = false
        private set
    var blockTime = 10
        private set

    /** Where the host renders the native ad of this page. */
    val nativeGroup: ViewGroup?
        get() = binding?.frameLayout

    override fun tag(): String {
        return "NativeAdLayer"
    }


    /**
     * Reads the item from the current data source on every call. A missing item is handled like a
     * non-ad item: the layer is dismissed and null is returned.
     */
    override fun onVideoViewInterceptStartPlayback(videoView: VideoView?): String? {
        val videoItem = VideoItem.get(dataSource())
        if (videoItem != null) {
            if (videoItem.isNativeAd) {
                show()
                return "nativeAd"
            } else {
                dismiss()
            }
        } else {
            dismiss()
        }
        return null
    }

    // Releases the native ad when the player reports event 1006
    private val mPlaybackListener = Dispatcher.EventListener { event ->
        if (event.code() == 1006) {
            releaseNativeAd()
        }
    }


    override fun createView(parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_admob_group, parent, false)
        binding = LayoutAdmobGroupBinding.bind(view)
        return view
    }

    /**
     * Sends the un-dismiss action with the navigation id as a suffix, so only receivers registered
     * for the current tab get it; with no context nothing is sent.
     */
    private fun hideNativeAd() {
        val intent = Intent()
        intent.action =
            ACTION_NATIVE_AD_UN_DISMISS + "_" + FeedVideoFragment.mCurrNavId
        if (context() != null) {
            LocalBroadcastManager.getInstance(context()!!).sendBroadcast(intent)
        }
    }

    private fun releaseNativeAd() {
        val intent = Intent()
        intent.action = ACTION_NATIVE_AD_RELEASE + "_" + FeedVideoFragment.mCurrNavId
        if (context() != null) {
            LocalBroadcastManager.getInstance(context()!!).sendBroadcast(intent)
        }
    }

    private fun showNativeAd() {
        val intent = Intent()
        intent.action = ACTION_NATIVE_AD_SHOW + "_" + FeedVideoFragment.mCurrNavId
        if (context() != null) {
            LocalBroadcastManager.getInstance(context()!!).sendBroadcast(intent)
        }
    }

    /**
     * The base dismiss runs first, then the host is told, so the broadcast goes out even when the
     * layer was already hidden.
     */
    override fun dismiss() {
        super.dismiss()
        hideNativeAd()
    }

    /**
     * Broadcasts only for native-ad items, so show() on any other item changes the layer alone.
     */
    private fun syncData() {
        val videoItem = VideoItem.get(dataSource())
        if (videoItem != null && videoItem.isNativeAd) {
            showNativeAd()
        }
    }

    override fun show() {
        super.show()
        syncData()
    }

    override fun onBindVideoView(videoView: VideoView) {
        super.onBindVideoView(videoView)
        // The interceptor key 1 must match the one passed to removePlaybackInterceptor in
        // onUnBindVideoView.
        videoView.addPlaybackInterceptor(1, this)
        val videoItem = VideoItem.get(dataSource())
        if (videoItem != null && videoItem.isNativeAd) {
            show()
        } else {
            dismiss()
        }
    }

    override fun onUnBindVideoView(videoView: VideoView) {
        super.onUnBindVideoView(videoView)
        // Unbinding always dismisses, which also sends the un-dismiss broadcast for the current
        // tab.
        videoView.removePlaybackInterceptor(1, this)
        dismiss()
    }


    /**
     * The listener added here must be removed in onUnbindPlaybackController; otherwise event 1006
     * would keep sending release broadcasts.
     */
    override fun onBindPlaybackController(controller: PlaybackController) {
        controller.addPlaybackListener(mPlaybackListener)
    }

    override fun onUnbindPlaybackController(controller: PlaybackController) {
        controller.removePlaybackListener(mPlaybackListener)
    }

}
