/*
 * Bottom dialog layer that shows details of the current video: series title, hashtags, play and
 * like counts, publish date and, when present, a campaign name with its rank. createView inflates
 * the layout and keeps the binding, and showLayer first shows the dialog and then fills the views
 * from the VideoItem in the layer's data source. Tapping the empty area closes the dialog, and so
 * does unbinding from a playback controller.
 */
package com.soltedor.fenvozo.vod.scenekit.ui.video.layer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ViewPlayerAuthorInfoBinding
import com.soltedor.fenvozo.util.DateUtil
import com.soltedor.network.entity.VideoItem
import com.bytedance.playerkit.player.playback.PlaybackController

class LanAuthorInfoLayer : BaseDialogLayer() {

    /**
     * Null until createView runs; while it is null, showLayer shows the dialog but writes no text.
     */
    private var binding: ViewPlayerAuthorInfoBinding? = null

    override fun createView(parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_player_author_info, parent, false)
        binding = ViewPlayerAuthorInfoBinding.bind(view)
        binding?.apply {
            viewEmpty.setOnClickListener {
                dismissDialog(root)
            }
        }

        return view
    }

    override fun onUnbindPlaybackController(controller: PlaybackController) {
        super.onUnbindPlaybackController(controller)
        dismissDialog(binding?.root, false)
    }


    override fun tag(): String {
        return "player_author_info"
    }

    fun showLayer() {
        super.show()
        binding?.apply {
            // Without a VideoItem, or without ext detail, the views keep whatever they showed
            // before.
            val item = VideoItem.get(dataSource()) ?: return
            val ext = VideoItem.getExt(item)
            ext?.detail?.let {
                tvTitle.text = it.series_name
                // Each tag becomes "#name" and the tags are joined by spaces, so names a and b
                // give "#a #b"; a null name gives "#", and a null tag list gives an empty string.
                val tags = item.tags?.joinToString(separator = " ") { "#${it.name ?: ""}" } ?: ""
                tvTags.text = tags
                tvPlayValue.text = item.stats?.watch_count_str ?: ""
                tvLikeValue.text = item.stats?.like_count_str ?: ""
                tvTimeValue.text = DateUtil.formatDate(item.published_at * 1000, "yyyy.MM.dd")
                val actName = item.campaign_info?.campaign_name
                if (!actName.isNullOrEmpty()) {
                    ugcAct.root.visibility = View.VISIBLE
                    ugcAct.tvActivityTitle.text = actName
                    // A missing rank counts as 0, which hides the rank view; rank 3 shows "·
                    // No.3".
                    val actRank = item.campaign_info?.rank ?: 0
                    ugcAct.tvActivityRank.visibility = if (actRank > 0) View.VISIBLE else View.GONE
                    ugcAct.tvActivityRank.text = "· No.$actRank"
                } else {
                    ugcAct.root.visibility = View.GONE
                }
            }
        }
    }
}
