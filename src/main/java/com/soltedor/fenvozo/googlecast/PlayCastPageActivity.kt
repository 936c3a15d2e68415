/*
 * The page opens with an episode index and a start position in milliseconds. It looks the index up
 * in the list shared through PlayCastData, shows the episode's title, cover and length, and has
 * GoogleCastUtils load it on the TV. The controls act on the remote player through
 * GoogleCastUtils: play/pause, subtitles off, and a seek when the bar is released. Progress
 * reports from the TV redraw the bar and the times in seconds, and the page closes when the cast
 * session ends. Leaving through the list button sets a static flag that outlives this page.
 */
package com.soltedor.fenvozo.googlecast

import android.content.Context
import android.content.Intent
import android.widget.SeekBar

import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.databinding.ActivityPlayCastPageBinding
import com.soltedor.fenvozo.ui.player.utils.PlayerOptionUtils
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.formatTime
import com.soltedor.network.entity.VideoItem

/**
 * The cast page: the episode that was playing goes to the TV through GoogleCastUtils, and this
 * page shows it with play/pause, seek and the episode list of the play page (PlayCastData).
 */
class PlayCastPageActivity : BaseVMActivity<ActivityPlayCastPageBinding, BaseViewModel>() {

    /**
     * The play page's episodes, bound while the play page lives.
     */
    class PlayCastData {
        /**
         * Set only by bind and unbind, and each of them replaces the whole list.
         */
        var items: List<VideoItem> = emptyList()
            private set

        fun bind(list: List<VideoItem>?) {
            // A null list becomes empty, and toList copies, so later changes to the caller's list
            // do not reach this page.
            items = list.orEmpty().toList()
        }

        fun unbind() {
            items = emptyList()
        }

        companion object {
            /**
             * Renaming the JVM getter avoids a clash with getIns below, since both would otherwise
             * compile to getIns().
             */
            @get:JvmName("insInstance")
            val ins: PlayCastData by lazy { PlayCastData() }

            fun getIns(): PlayCastData = ins
        }
    }

    companion object {
        private const val KEY_INDEX = "cast_current_index"
        private const val KEY_PROGRESS = "cast_current_progress"

        /** Set when the episode list was asked for from the cast page. */
        private var isCastPage2ShowSectionChoice = false

        /**
         * The flag is companion state, so it outlives the activity and stays set until the setter
         * is called with false.
         */
        fun isCastPage2ShowSectionChoice(): Boolean = isCastPage2ShowSectionChoice

        fun setCastPage2ShowSectionChoice(isShow: Boolean) {
            isCastPage2ShowSectionChoice = isShow
        }

        fun openCast(context: Context, currentIndex: Int, currentProgress: Long?) {
            val intent = Intent(context, PlayCastPageActivity::class.java)
            intent.putExtra(KEY_INDEX, currentIndex)
            // A null progress makes the TV start at 0 ms.
            intent.putExtra(KEY_PROGRESS, currentProgress ?: 0L)
            context.startActivity(intent)
        }
    }

    /**
     * Index into PlayCastData.ins.items, taken from the launch intent; it is 0 when the extra is
     * missing.
     */
    private var mCurrentIndex = 0

    override fun initBinding(): ActivityPlayCastPageBinding {
        return ActivityPlayCastPageBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        mCurrentIndex = intent.getIntExtra(KEY_INDEX, 0)
        val progress = intent.getLongExtra(KEY_PROGRESS, 0L)
        // When binding is null the view setup is skipped, but showEpisode still runs and its cast
        // load does not need the views.
        binding?.let {
            initBar(it.vTop)
            GoogleCastUtils.ins.init(this, it.tvMediaRoute, object : GoogleCastUtils.GoogleCastListener {
                override fun onOpenCastPage() {
                }
            })
        }
        showEpisode(progress)
    }

    override fun initListener() {
        super.initListener()
        binding?.run {
            ivBackPor.setOnClickListener { finish() }
            // These buttons only send commands to the TV; nothing on this page changes here.
            ivPlayStatePor.setOnClickListener { GoogleCastUtils.ins.togglePlayback() }
            ivSubTitlePor.setOnClickListener { GoogleCastUtils.ins.closeSubtitle() }
            clListPor.setOnClickListener {
                // The play page shows the episode list when this page is left this way.
                setCastPage2ShowSectionChoice(true)
                finish()
            }
            seekBarPor.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // While dragging, only the label follows the bar; the seek waits for release,
                    // so one drag sends one seek. Updates from the TV set progress with fromUser
                    // false and write the label themselves.
                    if (fromUser) tvCurPositionPor.text = formatTime(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // The bar counts seconds and the cast seek takes milliseconds, so bar position
                    // 90 seeks to 90000.
                    GoogleCastUtils.ins.seek(seekBar.progress * 1000L)
                }
            })
        }
        // Milliseconds are cut down to whole seconds: progress 65999 of 1200000 shows position 65
        // on a bar of 1200.
        GoogleCastUtils.ins.registerRemoteCallback(object : GoogleCastUtils.GoogleCastRemoteListener {
            override fun onProgressUpdated(progress: Long, maxProgress: Long) {
                binding?.run {
                    seekBarPor.max = (maxProgress / 1000).toInt()
                    seekBarPor.progress = (progress / 1000).toInt()
                    tvCurPositionPor.text = formatTime((progress / 1000).toInt())
                    tvDurationPor.text = formatTime((maxProgress / 1000).toInt())
                }
            }

            override fun onSessionEnding() {
                finish()
            }

            override fun onStatusUpdated(isPaused: Boolean) {
            }
        })
    }

    /**
     * Shows the episode at mCurrentIndex and sends it to the TV from [progress] (ms).
     */
    private fun showEpisode(progress: Long) {
        // Returns without showing or loading anything when the list is unbound or the index is
        // past its end.
        val items = PlayCastData.ins.items
        val item = items.getOrNull(mCurrentIndex) ?: return
        binding?.run {
            tvTitlePor.text = item.series_name
            // Episode number over list size, so series_no 3 in a list of 20 shows "3/20".
            tvSeriesUpdateInfo.text = "${item.series_no}/${items.size}"
            tvProgressive.text = PlayerOptionUtils.ins.getDefinition()
            GlideUtils.loadImg(item.cover, ivCover)
            // This length holds only until the TV reports; onProgressUpdated then replaces the
            // bar's max.
            seekBarPor.max = item.video_duration.toInt()
            tvDurationPor.text = formatTime(item.video_duration.toInt())
        }
        // The subtitle is the first one marked selected, or empty if none is; the label is "EP."
        // plus series_no, such as "EP.3"; progress is the start position in milliseconds.
        GoogleCastUtils.ins.setMediaData(
            item.series_id,
            item.series_name.orEmpty(),
            item.title.orEmpty(),
            item.cover.orEmpty(),
            item.id,
            "EP." + item.series_no,
            item.subtitle.firstOrNull { it.isSelect }?.lang.orEmpty(),
            PlayerOptionUtils.ins.getDefinition(),
            1,
            progress,
            item.video_url.orEmpty()
        )
        // load runs after setMediaData and sends the media that was set just above.
        GoogleCastUtils.ins.load()
    }

    override fun onResume() {
        super.onResume()
        GoogleCastUtils.ins.onResume()
    }

    override fun onPause() {
        super.onPause()
        GoogleCastUtils.ins.onPause()
    }
}
