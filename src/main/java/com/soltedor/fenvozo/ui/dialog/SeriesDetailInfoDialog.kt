/*
 * Shows a full-screen side panel with details of the video that PlayerHelper currently holds:
 * cover, name, an update line, language, credits, description and a row of tags. newInstance
 * applies the full-screen style and attaches an empty Bundle. initView only fills the views when
 * arguments exist, so instances must come from newInstance. initView reads the shared entity, then
 * initBinding fills the text and image views and initData wires the tag list. Tapping viewEmpty
 * notifies the listener and then dismisses the panel.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogSeriesDetailInfoBinding
import com.soltedor.fenvozo.ui.decoration.HorLinearSpaceItemDecoration
import com.soltedor.fenvozo.ui.player.adapter.LanSeriesLabelAdapter
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.network.entity.VideoDetailEntity

class SeriesDetailInfoDialog : BaseDialog<DialogSeriesDetailInfoBinding>() {

    /**
     * Receives onDialogDismiss when viewEmpty is tapped, and stays null unless
     * setOnPageItemClickListener is called before the tap.
     */
    private var listener: OnPageItemClickListener? = null

    private var labelAdapter: LanSeriesLabelAdapter = LanSeriesLabelAdapter();

    /**
     * Copied from PlayerHelper in initView rather than read from arguments; when it is null,
     * initBinding leaves every view untouched and the tag adapter gets a null list.
     */
    private var data:VideoDetailEntity? = null


    companion object {
        /**
         * 创建 DialogFragment 的实例方法
         */
        fun newInstance(): SeriesDetailInfoDialog {
            val fragment = SeriesDetailInfoDialog()
            fragment.setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
            val args = Bundle()
            // The empty Bundle is what lets initView go on, since initView only checks that
            // arguments is non-null.
            fragment.arguments = args
            return fragment
        }
    }


    override fun initViewBinding(): DialogSeriesDetailInfoBinding {
        return DialogSeriesDetailInfoBinding.inflate(layoutInflater)
    }

    /**
     * Each override here ignores its parameter and forwards a fixed value: zero dim, END gravity,
     * and match-parent width and height.
     */
    override fun initDimAmount(dimAmount: Float) {
        super.initDimAmount(0f) // 设置背景昏暗度为 0
    }

    override fun initGravity(gravity: Int) {
        super.initGravity(Gravity.END)
    }

    override fun initWindowParams(width: Int, height: Int) {
        super.initWindowParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun initView() {
        val args = arguments
        if (args != null) {
           // Reads whatever entity the shared PlayerHelper instance holds at this moment, so the
           // panel reflects that shared state.
           data = PlayerHelper.ins.mVideoDetailEntity
            initBinding()
            initData()
        }
    }


    private fun initBinding() {
        mViewBinding?.apply {
            data?.let {item->
                val detail = item.detail
                GlideUtils.loadRoundImg(
                    detail.cover, rivCover, 7,
                    R.drawable.layer_default_watching_list_cover
                )
                tvSeriesName.text = detail.series_name
                // Joins the parts with "·". Type 3 shows date, level and duration, type 2 shows
                // date, level and an episode count, and any other type drops the level. For type 2
                // with serial_status 1 and max_can_play_series_no 24, the line is date·level·
                // followed by total_episodes formatted with "24". With any other status, the
                // update-format string is used instead.
                val updateText = if (detail.video_type == 3) {
                    detail.release_date + "·" + detail.series_level + "·" + detail.video_duration
                } else if (detail.video_type == 2) { // serial_status = 1 完结
                    if (detail.serial_status == 1) {
                        detail.release_date + "·" + detail.series_level + "·" + getStringContent(
                            R.string.total_episodes,
                            detail.max_can_play_series_no.toString()
                        )
                    } else {
                        detail.release_date + "·" + detail.series_level + "·" + getStringContent(
                            R.string.play_detail_episode_update_formator,
                            detail.max_can_play_series_no.toString()
                        )
                    }
                } else {
                    if (detail.serial_status == 1) {
                        detail.release_date + "·" + getStringContent(
                            R.string.total_episodes,
                            detail.max_can_play_series_no.toString()
                        )
                    } else {
                        detail.release_date + "·" + getStringContent(
                            R.string.play_detail_episode_update_formator,
                            detail.max_can_play_series_no.toString()
                        )
                    }
                }
                tvUpdateInfo.text=updateText

                tvLanguage.text=getStringContent(R.string.language)+":"+detail.lang
                tvDirector.text=getStringContent(R.string.director)
                tvDirectorValue.text=detail.director
                tvWriter.text=getStringContent(R.string.writer)
                tvWriterValue.text=detail.writer
                tvActor.text=getStringContent(R.string.starring)
                tvActorValue.text=detail.starring
                tvIntroductionValue.text=detail.description

                // Notifies the listener before dismissing; dismissAllowingStateLoss lets the
                // dismissal run even after the host's state has been saved.
                viewEmpty.setOnClickListener {
                    listener?.onDialogDismiss()
                    dismissAllowingStateLoss()
                }
            }
        }
    }


    private fun initData() {
        mViewBinding?.apply {
            rcvTags.addItemDecoration(HorLinearSpaceItemDecoration(8,0,0,6))
            rcvTags.adapter = labelAdapter
            labelAdapter.submitList(data?.tag)
        }
    }


    fun setOnPageItemClickListener(listener: OnPageItemClickListener) {
        this.listener = listener
    }

    interface OnPageItemClickListener {
        fun onDialogDismiss()
    }

}
