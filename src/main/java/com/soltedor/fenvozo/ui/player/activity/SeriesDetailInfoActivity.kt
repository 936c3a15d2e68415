/*
 * Shows the introduction page for one series. initData reads a JSON string from the KEY_DATA_STR
 * intent extra and parses it with Gson into a SeriesDetailEntity, but only when the string is
 * non-empty; otherwise the default entity is kept. initLayoutData then fills the view binding with
 * the tag grid, the rounded cover, the name, a summary line and the credit and description fields.
 * collectState observes nothing, so the page does not change after it is first drawn.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivitySeriesDetailInfoBinding
import com.soltedor.fenvozo.ui.decoration.GridSpaceItemDecoration
import com.soltedor.fenvozo.ui.player.adapter.SeriesTagListAdapter
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.network.entity.SeriesDetailEntity
import com.google.gson.Gson

class SeriesDetailInfoActivity : BaseVMActivity<ActivitySeriesDetailInfoBinding, BaseViewModel>() {
    private var dataStr: String? = null
    /**
     * Starts as a default entity so that initLayoutData always has an object to bind, even when
     * the extra is missing or empty.
     */
    var seriesInfo: SeriesDetailEntity = SeriesDetailEntity()

    private val tagListAdapter = SeriesTagListAdapter()

    override fun initBinding(): ActivitySeriesDetailInfoBinding {
        return ActivitySeriesDetailInfoBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        // Callers must put the series into the intent as a JSON string under KEY_DATA_STR, because
        // this screen does no loading of its own.
        dataStr = intent.getStringExtra(KEY_DATA_STR)
        if (!dataStr.isNullOrEmpty()) {
            seriesInfo = Gson().fromJson(dataStr, SeriesDetailEntity::class.java)
        }
        initLayoutData(seriesInfo)
    }

    private fun initLayoutData(seriesDetailEntity: SeriesDetailEntity) {
        binding?.let {
            // initLayoutData is called only from initData, so this spacing decoration is added
            // once rather than piling up.
            it.rcvTags.addItemDecoration(
                GridSpaceItemDecoration(
                    8,
                    8,
                    0,
                )
            )
            it.rcvTags.adapter = tagListAdapter
            tagListAdapter.submitList(seriesDetailEntity.tag)

            GlideUtils.loadRoundImg(seriesDetailEntity.cover, it.rivCover, 10, R.drawable.layer_default_home_list_cover)
            it.tvSeriesName.text = seriesDetailEntity.series_name
            // The summary joins its parts with "·". Type 3 uses date, level and duration. Type 2
            // uses date, level and an episode text. Any other type drops the level. serial_status
            // 1 picks the total-episodes format and any other value picks the updating format. For
            // example, type 2 with status 2 and max_series_no 12 gives date·level·(update text
            // containing "12").
            val updateInfoStr = if (seriesDetailEntity.video_type == 3) {//长视频
                seriesDetailEntity.run {
                    release_date + "·" + series_level + "·" + video_duration
                }
            } else if (seriesDetailEntity.video_type == 2) {//漫剧
                if (seriesDetailEntity.serial_status == 1) {//1 完结 2更新中
                    seriesDetailEntity.run {
                        release_date + "·" + series_level + "·" + getString(R.string.total_episodes, max_series_no.toString())
                    }
                } else {
                    seriesDetailEntity.run {
                        release_date + "·" + series_level + "·" + getString(R.string.play_detail_episode_update_formator, max_series_no.toString())
                    }
                }
            } else {//短剧
                if (seriesDetailEntity.serial_status == 1) {//1 完结 2更新中
                    seriesDetailEntity.run {
                        release_date + "·" + getString(R.string.total_episodes, max_series_no.toString())
                    }
                } else {
                    seriesDetailEntity.run {
                        release_date + "·" + getString(R.string.play_detail_episode_update_formator, max_series_no.toString())
                    }
                }
            }

            it.viewTopBar.tvTitle.text = getString(R.string.introduction)
            it.tvUpdateInfo.text = updateInfoStr
            it.tvDirector.text = getString(R.string.director)
            it.tvDirectorValue.text = seriesDetailEntity.director
            it.tvWriter.text = getString(R.string.writer)
            it.tvWriterValue.text = seriesDetailEntity.writer
            it.tvActor.text = getString(R.string.starring)
            it.tvActorValue.text = seriesDetailEntity.starring
            it.tvIntroductionValue.text = seriesDetailEntity.description
            // Back in the top bar closes only this activity.
            it.viewTopBar.ivBack.setOnClickListener {
                finish()
            }
        }
    }

    override fun collectState() {

    }

    companion object {
        const val KEY_DATA_STR = "key_data_str"
    }
}
