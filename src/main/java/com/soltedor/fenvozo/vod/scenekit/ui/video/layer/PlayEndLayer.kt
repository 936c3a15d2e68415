/*
 * Layer shown at the end of a video with a recommendation cover. Tapping the cover sends
 * ACTION_CLICK_END_RECOMMEND as a local broadcast with no extras, so the receiver must already
 * know which recommendation was shown. showLayer shows the layer, loads the cover with a corner
 * radius of 4 and fades the root in over 1000 ms. Unbinding the playback controller closes the
 * dialog.
 */
package com.soltedor.fenvozo.vod.scenekit.ui.video.layer

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ViewPlayerEndRecommendBinding
import com.soltedor.fenvozo.ui.reader.utils.extensions.fadeIn
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.network.entity.RecommendEntity
import com.bytedance.playerkit.player.playback.PlaybackController

class PlayEndLayer : BaseDialogLayer() {
    private var binding: ViewPlayerEndRecommendBinding? = null

    override fun tag(): String {
        return "play_end_recommend"
    }

    override fun createView(parent: ViewGroup): View {
        val root =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_player_end_recommend, parent, false);
        binding = ViewPlayerEndRecommendBinding.bind(root)
        binding?.ivCover?.setOnClickListener {
            val intent = Intent()
            intent.action = ACTION_CLICK_END_RECOMMEND
            LocalBroadcastManager.getInstance(root.context).sendBroadcast(intent)
        }
        return root
    }

    /**
     * Calls show() before touching the binding. If createView has not run yet, binding is null, so
     * the layer is shown but no cover is loaded and no fade runs.
     */
    fun showLayer(recommendEntity: RecommendEntity) {
        show()
        binding?.let {
            GlideUtils.loadRoundImg(recommendEntity.cover, it.ivCover, 4)
            it.root.fadeIn(1000L)
        }
    }

    /**
     * Passes false to dismissDialog; a null root is passed through as it stands.
     */
    override fun onUnbindPlaybackController(controller: PlaybackController) {
        super.onUnbindPlaybackController(controller)
        dismissDialog(binding?.root, false)
    }

    companion object {
        const val ACTION_CLICK_END_RECOMMEND =
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayEndLayer/end_recommend_click"
    }
}
