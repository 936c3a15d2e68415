/*
 * Presents the same episode picker as a full-screen panel anchored to the end edge with no
 * background dim, built from PlayerHelper.ins.mVideoDetailEntity. initView selects the recently
 * watched episode and fills the adapter. On each tap it checks the choice with isPlayAble against
 * max_can_play_series_no. An allowed choice moves the selection, goes to the listener set through
 * setUgcItemClickListener and closes the panel, while a locked one only raises a toast.
 */
package com.soltedor.fenvozo.ugc.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.base.ext.removeAnimate
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogUgcLanChoiceListBinding
import com.soltedor.fenvozo.ugc.adapter.UgcChoiceListAdapter
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.util.ClickChecker
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.network.entity.VideoItem

class UgcLanChoiceListDialog : BaseDialog<DialogUgcLanChoiceListBinding>() {

    private var listener: OnUgcItemClickListener? = null

    override fun initViewBinding() = DialogUgcLanChoiceListBinding.inflate(layoutInflater)

    companion object {
        fun newInstance(): UgcLanChoiceListDialog {
            return UgcLanChoiceListDialog().apply {
                // The style is set here, before the fragment is shown, so the full-screen theme is
                // in place when the dialog is created.
                setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogTheme)
                val args = Bundle()
                arguments = args
            }
        }
    }

    // An episode is playable if it is free, VIP-free, already paid, or directly follows the last playable one
    private fun isPlayAble(lastPaySeriesNo: Int, section: VideoItem): Boolean {
        // With lastPaySeriesNo 3, an episode with series_no 4 passes even when it is charged and
        // unpaid, while 5 passes only if it is free, VIP-free or paid.
        return section.is_vip_free == 1
                || section.is_charge != 1
                || section.has_pay == 1
                || section.series_no <= (lastPaySeriesNo + 1)
    }

    /**
     * Both size arguments are ignored, so the window always fills the screen in width and height.
     */
    override fun initWindowParams(width: Int, height: Int) {
        super.initWindowParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * A dim of 0 keeps the content behind the panel fully visible.
     */
    override fun initDimAmount(dimAmount: Float) {
        super.initDimAmount(0.0f)
    }

    override fun initGravity(gravity: Int) {
        super.initGravity(Gravity.END)
    }

    override fun initView() {
        mViewBinding?.let {
            // Tapping viewEmpty dismisses the panel without reporting a choice.
            it.viewEmpty.setOnClickListener { dismissAllowingStateLoss() }
            it.rvData.removeAnimate()
            val ugcChoiceListAdapter = UgcChoiceListAdapter()
            it.rvData.adapter = ugcChoiceListAdapter

            PlayerHelper.ins.mVideoDetailEntity?.let {
                val sl = it
                mViewBinding?.tvUgcTitle?.text = sl.detail.series_name
                val curSelectPos: Int = sl.detail.recently_series_no
                for (item in sl.list) {
                    item.isSelect = item.series_no == curSelectPos
                }
                // Runs after submitList below has queued the items; curSelectPos, which is a
                // series number, is passed as the list position.
                mViewBinding?.rvData?.post {
                    mViewBinding?.rvData?.scrollToPosition(curSelectPos)
                }
                ugcChoiceListAdapter.submitList(sl.list)
                ugcChoiceListAdapter.setOnItemClickListener { _, _, position ->
                    ClickChecker.checkClick(1000) {
                        // max_can_play_series_no is read at tap time from the captured entity sl,
                        // not copied when the list was built.
                        val maxPlayNo: Int = sl.detail.max_can_play_series_no
                        if (!isPlayAble(maxPlayNo, ugcChoiceListAdapter.items[position])) {
                            ToastUtils.showByCustomView(
                                getStringContent(R.string.unlock_previous_episode_tip_formator, (maxPlayNo + 1).toString()),
                                false
                            )
                            return@checkClick
                        }
                        // Resets each selected item and pushes it back through the adapter's
                        // indexed set. The tapped item is then selected, which leaves exactly one
                        // selected row, even when the tapped row was already selected.
                        for (i in 0 until ugcChoiceListAdapter.items.count()) {
                            if (ugcChoiceListAdapter.items[i].isSelect) {
                                ugcChoiceListAdapter.items[i].isSelect = false
                                ugcChoiceListAdapter[i] = ugcChoiceListAdapter.items[i]
                            }
                        }
                        ugcChoiceListAdapter.items[position].isSelect = true
                        ugcChoiceListAdapter[position] = ugcChoiceListAdapter.items[position]

                        // The listener may be null. In that case the choice is dropped, but the
                        // panel still dismisses.
                        listener?.onUgcItemChoice(
                            ugcChoiceListAdapter.items[position].series_id,
                            ugcChoiceListAdapter.items[position].id,
                            ugcChoiceListAdapter.items[position].series_no,
                            position
                        )
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    fun setUgcItemClickListener(listener: OnUgcItemClickListener) {
        this.listener = listener
    }

    interface OnUgcItemClickListener {
        fun onUgcItemChoice(seriesId: Int, sectionId: Int, seriesNo: Int, newChoicePosition: Int)
    }

}
