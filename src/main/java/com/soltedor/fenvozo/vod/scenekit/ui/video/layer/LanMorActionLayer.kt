/*
 * Dialog layer offering dislike and report actions for the current video. Neither action changes
 * data here: each one sends a local broadcast with its own action string through
 * LocalBroadcastManager, so only receivers registered for that action in the same app process
 * react, and then the layer dismisses itself. Tapping the empty area, or unbinding from a playback
 * controller, also closes the dialog.
 */
package com.soltedor.fenvozo.vod.scenekit.ui.video.layer

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ViewPlayerLanMoreActionBinding
import com.bytedance.playerkit.player.playback.PlaybackController

class LanMorActionLayer : BaseDialogLayer() {

    private var binding: ViewPlayerLanMoreActionBinding? = null

    override fun createView(parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_player_lan_more_action, parent, false)
        // The click listeners are attached only here, so the actions work only after the view has
        // been created.
        binding = ViewPlayerLanMoreActionBinding.bind(view)
        binding?.apply {
            viewEmpty.setOnClickListener {
                dismissDialog(root)
            }
            disLikeArea.setOnClickListener {
                onDislikeClick(it)
            }
            reportArea.setOnClickListener {
                onReportClick(it)
            }
        }

        return view
    }

    override fun onUnbindPlaybackController(controller: PlaybackController) {
        super.onUnbindPlaybackController(controller)
        // This close passes false, unlike the tap on the empty area, which uses dismissDialog's
        // default.
        dismissDialog(binding?.root, false)
    }


    override fun tag(): String {
        return "player_more_action"
    }

    fun showLayer() {
        super.show()
    }

    private fun onDislikeClick(view: View) {
        // The intent has no extras; only its action tells it apart from the report broadcast.
        val intent = Intent()
        intent.action = ACTION_DISLIKE_CLICK
        LocalBroadcastManager.getInstance(view.context).sendBroadcast(intent)
        dismiss()
    }

    private fun onReportClick(view: View) {
        val intent = Intent()
        intent.action = ACTION_REPORT_CLICK
        LocalBroadcastManager.getInstance(view.context).sendBroadcast(intent)
        dismiss()
    }

    /**
     * Receivers must register for these exact strings to get the broadcasts.
     */
    companion object {
        const val ACTION_DISLIKE_CLICK =
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.LanMorActionLayer/lan_dislike_click"
        const val ACTION_REPORT_CLICK =
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.LanMorActionLayer/lan_report_click"
    }
}
