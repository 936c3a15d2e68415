/*
 * Shows a bottom-anchored horizontal list of video definitions decoded from a JSON string in the
 * arguments, and reports the one the user taps. initView decodes the list and picks the starting
 * selection from PlayerOptionUtils.videoDefinition, then hands the list to
 * ProgressivesChoiceAdapter. The click handler changes isSelect on those same Progressive objects
 * before redrawing, and the listener from setListener gets the choice 300 ms after the tap.
 */
package com.soltedor.fenvozo.ui.dialog

import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.databinding.DialogProgressivesBinding
import com.soltedor.fenvozo.ui.player.adapter.ProgressivesChoiceAdapter
import com.soltedor.fenvozo.ui.player.utils.PlayerOptionUtils
import com.soltedor.network.entity.Progressive
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ChoiceProgressivesDialog : BaseDialog<DialogProgressivesBinding>() {

    companion object {
        private const val KEY_DATA_STR = "key_data_str_progressives"
    }

    interface ChoiceProgressivesListener {
        fun onClick(title: String?, videoUrl: String?, isVip: Boolean)
    }

    private var mClickListener: ChoiceProgressivesListener? = null

    override fun initViewBinding(): DialogProgressivesBinding = DialogProgressivesBinding.inflate(layoutInflater)

    /**
     * Ignores the requested amount and passes 0f, so the screen behind is not dimmed.
     */
    override fun initDimAmount(dimAmount: Float) {
        super.initDimAmount(0f)
    }

    override fun initGravity(gravity: Int) {
        super.initGravity(Gravity.BOTTOM)
    }

    override fun initView() {
        val dataStr = arguments?.getString(KEY_DATA_STR)
        // With no JSON under the key, this returns before any layout manager or adapter is
        // attached, so the list stays blank.
        if (dataStr.isNullOrEmpty()) {
            return
        }
        val progressives: List<Progressive> = Gson().fromJson(
            dataStr,
            object : TypeToken<List<Progressive>>() {}.type
        )
        mViewBinding?.run {
            ryProgressives.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val progressivesAdapter = ProgressivesChoiceAdapter()
            ryProgressives.adapter = progressivesAdapter
            // In "Auto" mode the flags from the JSON are overwritten so that only entries with
            // isAuto are selected; for example, [480p, 720p isAuto, 1080p] selects just 720p.
            // Otherwise the flags are kept, and a scroll is requested to each selected index, so
            // the last one wins.
            progressives.forEachIndexed { index, progressive ->
                val defaultProgressive = PlayerOptionUtils.videoDefinition
                if (defaultProgressive == "Auto") {
                    progressive.isSelect = false
                    if (progressive.isAuto) {
                        progressive.isSelect = true
                    }
                } else {
                    if (progressive.isSelect) {
                        ryProgressives.scrollToPosition(index)
                    }
                }
            }
            progressivesAdapter.submitList(progressives)
            progressivesAdapter.setOnItemClickListener { _, itemView, position ->
                val progressive = progressivesAdapter.getItem(position) ?: return@setOnItemClickListener
                val choiceText = progressive.title
                // Tapping the entry whose title equals the current definition only closes the
                // dialog and does not notify the listener.
                if (choiceText == PlayerOptionUtils.videoDefinition) {
                    dismissAllowingStateLoss()
                    return@setOnItemClickListener
                }
                // Clears every selected flag and then marks the tapped item, so exactly one entry
                // is highlighted when notifyDataSetChanged redraws the whole list.
                progressivesAdapter.items.forEachIndexed { index, item ->
                    if (item.isSelect) {
                        progressivesAdapter.getItem(index)?.isSelect = false
                    }
                }
                progressive.isSelect = true
                progressivesAdapter.notifyDataSetChanged()
                // The 300 ms delay leaves the new highlight visible before the listener receives
                // title, video_url and isVip and the dialog closes.
                itemView.postDelayed({
                    mClickListener?.onClick(
                        progressive.title,
                        progressive.video_url,
                        progressive.isVip
                    )
                    dismissAllowingStateLoss()
                }, 300L)
            }
        }
    }


    fun setListener(listener: ChoiceProgressivesListener) {
        mClickListener = listener
    }
}
