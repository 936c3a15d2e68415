/*
 * Shows a dialog for choosing playback speed and applies the choice to the player. showLayer loads
 * the speed list from PlayerOptionUtils, marks the entry equal to the current speed, and shows it
 * as a four-column grid in portrait or a vertical list in landscape. Tapping a new speed moves the
 * highlight, and 400 ms later stores and applies it, closes the dialog and writes a notice into
 * ToastLayer. Tapping the already selected speed only closes the dialog.
 */
package com.soltedor.fenvozo.vod.scenekit.ui.video.layer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogSpeedBinding
import com.soltedor.fenvozo.ui.player.adapter.SpeedsChoiceAdapter
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.ui.player.utils.PlayerOptionUtils
import com.bytedance.playerkit.player.playback.PlaybackController
import java.util.Locale

class ChoiceSpeedDialogLayer : BaseDialogLayer() {

    private var binding: DialogSpeedBinding? = null

    /**
     * Saves the speed in PlayerOptionUtils first, then sets it on the current controller; with no
     * controller only the saved value changes.
     */
    private fun setSpeed(speed: Float) {
        PlayerOptionUtils.ins.setPlaySpeed(speed)
        controller()?.speed = speed
    }

    /**
     * Writes the notice into the ToastLayer found by class; if there is none, nothing is shown.
     * Example: speed 1.5 gives content "1.5x" and a message of the switched-speed text, a space,
     * then "1.5x". Exceptions from building the message are printed and swallowed.
     */
    private fun toast(context: Context, content: String) {
        try {
            val txt = context.getString(R.string.toast_playback_speed_switched)
            val layer = findLayer(ToastLayer::class.java)
            val msg = String.format(Locale.getDefault(), "$txt %s", content)
            layer?.setContent(msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun createView(parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.dialog_speed, parent, false)
        binding = DialogSpeedBinding.bind(view)
        binding?.apply {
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
        showDialog()
        val binding = binding ?: return
        val context = context() ?: return
        val adapter = SpeedsChoiceAdapter()
        val beans = PlayerOptionUtils.ins.getPlaySpeeds()
        for (bean in beans) {
            // Uses exact Float equality with the current speed; if no entry matches, nothing is
            // highlighted.
            bean.isSelect = bean.speed == PlayerOptionUtils.ins.getCurrPlaySpeed()
        }
        if (PlayerHelper.ins.isPortrait()) {
            binding.apply {
                landscape.visibility = View.GONE
                portrait.visibility = View.VISIBLE
                root.startAnimation(getBottomInAnimation())
                rySpeeds.layoutManager = GridLayoutManager(context, 4)
                rySpeeds.adapter = adapter
            }
        } else {
            binding.apply {
                landscape.visibility = View.VISIBLE
                portrait.visibility = View.GONE
                rySpeedsLandscape.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                rySpeedsLandscape.adapter = adapter
            }
        }
        adapter.submitList(beans)
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.getItem(position) ?: return@setOnItemClickListener
            // Checks the selected flag, so tapping the highlighted speed closes without reapplying
            // it or showing a notice.
            if (bean.isSelect) {
                dismissDialog(binding.root)
                return@setOnItemClickListener
            }
            adapter.items.forEachIndexed { index, it ->
                if (it.isSelect) {
                    adapter.getItem(index)?.isSelect = false
                }
            }
            bean.isSelect = true
            adapter.notifyDataSetChanged()
            // After the 400 ms delay, the speed is applied before the dialog closes and the notice
            // appears; the context captured at showLayer time is reused here.
            mH.postDelayed({
                setSpeed(bean.speed)
                dismissDialog(binding.root)
                toast(context, "${bean.speed}x")
            }, 400)
        }
    }

    override fun tag() = "choice_speed_dialog"

}
