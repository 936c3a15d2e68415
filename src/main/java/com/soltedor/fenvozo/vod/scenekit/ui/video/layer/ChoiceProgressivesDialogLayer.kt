/*
 * Presents the current video's progressive stream variants as a pick list in a dialog, and
 * announces the chosen one by local broadcast. showLayer reads the list from the VideoItem in the
 * data source. It marks the selected entry from the stored definition or from auto mode, then lays
 * the list out horizontally in portrait or vertically in landscape. Tapping a different entry
 * moves the highlight, waits 400 ms, closes the dialog and sends its title, URL and VIP flag under
 * ACTION_PROGRESSIVES_TYPE_CLICK. The binding is null until createView runs; showLayer stops
 * quietly after showDialog if it is still null.
 */
package com.soltedor.fenvozo.vod.scenekit.ui.video.layer

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogProgressivesBinding
import com.soltedor.fenvozo.ui.player.adapter.ProgressivesChoiceAdapter
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.ui.player.utils.PlayerOptionUtils
import com.soltedor.network.entity.VideoItem
import com.bytedance.playerkit.player.playback.PlaybackController

class ChoiceProgressivesDialogLayer : BaseDialogLayer() {

    companion object {
        /**
         * Intent action for the choice broadcast; receivers filter on this string and read the
         * three extras keyed below.
         */
        const val ACTION_PROGRESSIVES_TYPE_CLICK =
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ChoiceProgressivesDialogLayer/progressives_type_click"
        const val PROGRESSIVES_TITLE = "progressives_title"
        const val PROGRESSIVES_VIDEO_URL = "progressives_video_url"
        const val PROGRESSIVES_IS_VIP = "progressives_is_vip"
    }

    private var binding: DialogProgressivesBinding? = null

    /**
     * Sent through LocalBroadcastManager, so only receivers registered with it in this app see the
     * choice; nothing is sent when the layer has no context.
     */
    private fun sendChoiceProgressives(title: String, videoUrl: String, isVipMode: Boolean) {
        val context = context() ?: return
        val intent = Intent().apply {
            action = ACTION_PROGRESSIVES_TYPE_CLICK
            putExtra(PROGRESSIVES_TITLE, title)
            putExtra(PROGRESSIVES_VIDEO_URL, videoUrl)
            putExtra(PROGRESSIVES_IS_VIP, isVipMode)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    override fun createView(parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.dialog_progressives, parent, false)
        binding = DialogProgressivesBinding.bind(view)
        binding?.apply {
            // Tapping the backdrop closes the dialog without making a choice.
            vBg.setOnClickListener {
                dismissDialog(root)
            }
        }
        return view
    }

    override fun onUnbindPlaybackController(controller: PlaybackController) {
        super.onUnbindPlaybackController(controller)
        // Closes any open dialog once the playback controller is unbound.
        dismissDialog(binding?.root, false)
    }

    fun showLayer() {
        // A missing VideoItem or an empty progressive list returns before showDialog, so no dialog
        // opens.
        val videoItem = VideoItem.get(dataSource())
        val episodesList = videoItem?.progressive
        if (episodesList.isNullOrEmpty()) {
            return
        }
        // showDialog runs before the binding and context checks, so if either is null the dialog
        // can be open but unfilled.
        showDialog()
        val binding = binding ?: return
        val context = context() ?: return
        val adapter = ProgressivesChoiceAdapter()
        // Portrait uses a horizontal list with the bottom slide-in animation; landscape uses a
        // vertical list and no animation.
        if (PlayerHelper.ins.isPortrait()) {
            binding.apply {
                root.startAnimation(getBottomInAnimation())
                landscape.visibility = View.GONE
                portrait.visibility = View.VISIBLE
                ryProgressives.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                ryProgressives.adapter = adapter
            }
        } else {
            binding.apply {
                landscape.visibility = View.VISIBLE
                portrait.visibility = View.GONE
                ryProgressivesLandscape.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                ryProgressivesLandscape.adapter = adapter
            }
        }
        val title = PlayerOptionUtils.videoDefinition
        // Auto mode selects only entries with isAuto and ignores titles; otherwise the entry whose
        // title equals videoDefinition is selected and scrolled to. Example: three entries, stored
        // definition matching index 2 and auto mode off selects and scrolls to position 2; in auto
        // mode with isAuto on index 0, only index 0 is selected and nothing scrolls.
        episodesList.forEachIndexed { index, progressive ->
            progressive.isSelect = progressive.title == title
            if (PlayerOptionUtils.ins.isAutoMode()) {
                progressive.isSelect = false
                if (progressive.isAuto) {
                    progressive.isSelect = true
                }
            } else {
                if (progressive.isSelect) {
                    if (PlayerHelper.ins.isPortrait()) {
                        binding.ryProgressives.scrollToPosition(index)
                    } else {
                        binding.ryProgressivesLandscape.scrollToPosition(index)
                    }
                }
            }
        }
        // The flags were set on the same objects handed to submitList, so the first bind already
        // shows the selection.
        adapter.submitList(episodesList)
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.getItem(position) ?: return@setOnItemClickListener
            // Compares with videoDefinition, not isSelect: tapping the entry matching the stored
            // definition just closes the dialog, even in auto mode.
            if (bean.title == PlayerOptionUtils.videoDefinition) {
                dismissDialog(binding.root)
                return@setOnItemClickListener
            }
            // Clears every selected flag, and clears autoDefinition if any entry in the list has
            // isAuto, whether or not that entry is selected.
            adapter.items.forEachIndexed { index, it ->
                if (it.isSelect) {
                    adapter.getItem(index)?.isSelect = false
                }
                if (it.isAuto) {
                    PlayerOptionUtils.autoDefinition = ""
                }
            }
            bean.isSelect = true
            // Flags were changed in place, so the whole list is redrawn.
            adapter.notifyDataSetChanged()
            // The new highlight stays on screen for 400 ms, then the dialog closes before the
            // broadcast goes out.
            mH.postDelayed({
                dismissDialog(binding.root)
                // A null title or URL is sent as an empty string.
                sendChoiceProgressives(bean.title.orEmpty(), bean.video_url.orEmpty(), bean.isVip)
            }, 400)
        }
    }

    override fun tag() = "choice_progressives_dialog"

}
