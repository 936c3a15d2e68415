/*
 * Shows a bottom dialog with a series' header (title, cover, tags, update text and synopsis) and
 * an episode grid with range tabs above it. initView reads the detail object from PlayerHelper.ins
 * and waits 500 ms before filling the header. It then calls initData, which marks the current
 * range and episode, submits both lists, scrolls to the episode and wires up listeners through
 * initListener. The fields curRandPage, curRandPosition, scrollByTabClick, move and mIndex are
 * shared between tab clicks (through setDataScroll) and the grid's scroll listener. They keep the
 * highlighted tab in step with the grid without fighting scrolls the code starts itself. An
 * episode tap is checked with isPlayAble, reported through OnPageItemClickListener, and usually
 * closes the dialog.
 */
package com.soltedor.fenvozo.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogSeriesInfoListBinding
import com.soltedor.fenvozo.googlecast.PlayCastPageActivity
import com.soltedor.fenvozo.ui.player.adapter.IntervalTabAdapter
import com.soltedor.fenvozo.ui.player.adapter.SeriesDataListAdapter
import com.soltedor.fenvozo.ui.player.adapter.SeriesTagListAdapter
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.util.ClickChecker
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.network.entity.Range
import com.soltedor.network.entity.VideoDetailEntity
import com.soltedor.network.entity.VideoItem

/**
 * Dialog bound to DialogSeriesInfoListBinding; it is built through newInstance and gets its data
 * from the player helper rather than from arguments.
 */
class SeriesInfoAndListDialog : BaseDialog<DialogSeriesInfoListBinding>() {

    /**
     * Copy of PlayerHelper.ins.mVideoDetailEntity taken in initView; it stays null until then, so
     * every use goes through data?.
     */
    private var data: VideoDetailEntity? = null
    private var tagListAdapter = SeriesTagListAdapter()
    private var listener: OnPageItemClickListener? = null
    /**
     * True while the grid is moving because a range tab was tapped, so onScrolled does not pick
     * the tab again from the first visible item; it is cleared when scrolling goes idle with move
     * unset.
     */
    private var scrollByTabClick: Boolean = false
    /**
     * Index in the range list of the highlighted tab; a tap on this same index is ignored, and the
     * tab strip scrolls to it.
     */
    private var curRandPosition: Int = 0
    /**
     * range_id of the highlighted tab, or -1 before any is chosen; it stays -1 when there is one
     * range or none, because initData only sets it when range_list has more than one entry.
     */
    private var curRandPage: Int = -1
    private val intervalTabAdapter = IntervalTabAdapter()
    private val dataAdapter = SeriesDataListAdapter()
    /**
     * Adapter position that setDataScroll wants at the top; the idle handler reads it for the
     * final alignment.
     */
    private var mIndex = 0
    /**
     * Set when setDataScroll jumps past the visible items; onScrolled clears it on its next call
     * and skips the tab sync once, and the idle handler aligns mIndex to the top if it is still
     * set.
     */
    private var move = false

    override fun initViewBinding(): DialogSeriesInfoListBinding {
        return DialogSeriesInfoListBinding.inflate(layoutInflater)
    }

    /**
     * Ignores the gravity passed in and always anchors the dialog at the bottom.
     */
    override fun initGravity(gravity: Int) {
        super.initGravity(Gravity.BOTTOM)
    }

    override fun initView() {
        data = PlayerHelper.ins.mVideoDetailEntity
        mViewBinding?.let { binding ->
            binding.root.postDelayed({
                try {
                    if (context == null || !isAdded || isDetached || isRemoving) return@postDelayed
                    binding.apply {
                        requireContext()
                        rcvInterval.adapter = intervalTabAdapter
                        rcvListData.adapter = dataAdapter

                        data?.apply {
                            detail.let { metadata ->
                                tvSeriesName.text = metadata.series_name
                                // Type 3 shows the duration text; type 2 and every other type
                                // share the same rule: serial_status 1 uses the total-episodes
                                // string, anything else uses the update string, both with
                                // max_can_play_series_no.
                                val content = when (metadata.video_type) {
                                    3 -> metadata.video_duration
                                    2 -> if (metadata.serial_status == 1) {
                                        getStringContent(
                                            R.string.total_episodes,
                                            metadata.max_can_play_series_no.toString()
                                        )
                                    } else {
                                        getStringContent(
                                            R.string.play_detail_episode_update_formator,
                                            metadata.max_can_play_series_no.toString()
                                        )
                                    }

                                    else -> {
                                        if (metadata.serial_status == 1) {
                                            getStringContent(
                                                R.string.total_episodes,
                                                metadata.max_can_play_series_no.toString()
                                            )
                                        } else {
                                            getStringContent(
                                                R.string.play_detail_episode_update_formator,
                                                metadata.max_can_play_series_no.toString()
                                            )
                                        }
                                    }
                                }
                                // This text is temporary: initData calls setUpdateInfo, which
                                // replaces it with a count based on the list size.
                                tvUpdateInfo.text = content

                                GlideUtils.loadRoundImg(
                                    metadata.cover,
                                    rivCover,
                                    8,
                                    R.drawable.layer_default_home_list_c8_95x131_cover
                                )
                                tagListAdapter.submitList(tag)
                                // Joins tag names with a middle dot, e.g. tags "A", "B" give "A ·
                                // B"; an empty tag list gives an empty string.
                                val sb = StringBuilder()
                                tag.forEachIndexed { index, item ->
                                    if (index > 0) {
                                        sb.append(" · ")
                                    }
                                    sb.append(item.tag_name)
                                }
                                tvTags.text = sb.toString()

                                tvDescription.text = metadata.description
                                // With no description the synopsis tab, its label and its
                                // underline are all hidden, leaving only the episodes tab.
                                if (metadata.description.isNullOrEmpty()) {
                                    synopsisArea.visibility = View.GONE
                                    tvSynopsis.visibility = View.GONE
                                    synopsisLine.visibility = View.GONE
                                }
                                // this@apply is the VideoDetailEntity itself, passed on so the
                                // range and episode lists can be set up.
                                initData(this@apply)
                            }
                        }
                    }
                } catch (ex: Exception) { // ignore
                }
            }, 500)
        }
    }

    /**
     * Runs once from initView; it marks the selected range and episode, submits both lists,
     * schedules the first scroll and only then attaches the listeners.
     */
    private fun initData(seriesListEntity: VideoDetailEntity) {
        mViewBinding?.apply {
            seriesListEntity.detail.apply {
                // 记录的集数小于等于0时按第1集处理
                val index =
                    if (this.recently_series_no <= 0) 1 else this.recently_series_no
                // 处理区间
                if (seriesListEntity.range_list.size > 1) {
                    // Each range covers 50 episodes; episode 120 gives (119)/50 = 2, the third
                    // range, so range_list must have at least that many entries.
                    curRandPage =
                        seriesListEntity.range_list[(index - 1) / 50].range_id
                    rcvInterval.visibility = View.VISIBLE
                } else {
                    rcvInterval.visibility = View.GONE
                }
                // Reset and rescan so exactly the range whose id equals curRandPage is selected;
                // if none matches, position 0 is kept and no tab is marked.
                curRandPosition = 0
                seriesListEntity.range_list.forEachIndexed { i, item ->
                    if (item.range_id == curRandPage) {
                        item.isSelect = true
                        curRandPosition = i
                    } else {
                        item.isSelect = false
                    }
                }

                // 处理列表
                seriesListEntity.list.forEach {
                    // Only the episode whose series_no equals the remembered index is highlighted.
                    it.isSelect = it.series_no == index
                    // 1-based page number of 50 episodes: series_no 51 gives 50/50+1 = 2, and
                    // series_no 0 is clamped to 1. onScrolled compares this value directly with
                    // range_id.
                    it.whichPage = (if (it.series_no - 1 < 0) 0 else it.series_no - 1) / 50 + 1
                }
                // Cleared so the scroll listener is free to sync the tab during the first scroll.
                scrollByTabClick = false
                intervalTabAdapter.submitList(seriesListEntity.range_list)
                mViewBinding?.rcvInterval?.let { intervalView ->
                    intervalView.post {
                        intervalView.smoothScrollToPosition(curRandPosition)
                    }
                }
                // Replaces the header text from initView with the number of entries in the episode
                // list.
                setUpdateInfo(seriesListEntity.list.size)

                dataAdapter.submitList(seriesListEntity.list)
                // Posted so the GridLayoutManager has visible positions to report. For episode 1,
                // index-1 is 0, which fails the seriesNo > 0 test, so setDataScroll falls back to
                // its range count; with no earlier pages this gives position 1.
                rcvListData.post {
                    clLoading.visibility = View.GONE
                    setDataScroll(true, index - 1)
                }
                // Listeners are attached only after the data is in place, so clicks and scroll
                // syncing never see empty adapters.
                initListener()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initListener() {
        mViewBinding?.apply {
            rivCover.setOnClickListener {

            }
            // 分页
            intervalTabAdapter.setOnItemClickListener { adapter, view, position ->
                if (curRandPosition == position) {
                    return@setOnItemClickListener
                }

                // 重置页面上选中的
                for (i in 0 until adapter.items.count()) {
                    if ((adapter.getItem(i) as Range).isSelect) {
                        (adapter.getItem(i) as Range).isSelect = false
                        adapter.set(i, adapter.getItem(i) as Range)
                    }
                }
                // 更新选中项
                (adapter.getItem(position) as Range).isSelect = true
                adapter.set(position, adapter.getItem(position) as Range)
                curRandPosition = position
                curRandPage = (adapter.getItem(position) as Range).range_id
                scrollByTabClick = true
                setDataScroll()
            }

            // 分集
            dataAdapter.setOnItemClickListener { adapter, view, position ->
                ClickChecker.checkClick(1000L) {
                    data?.apply {
                        // max_can_play_series_no is the highest unlocked episode; a locked episode
                        // shows a toast naming the next one to unlock, e.g. 10 gives "11", and
                        // leaves the selection unchanged.
                        val lastPaySeriesNo = detail.max_can_play_series_no
                        if (!isPlayAble(lastPaySeriesNo, adapter.getItem(position) as VideoItem)) {
                            ToastUtils.showByCustomView(
                                getStringContent(
                                    R.string.unlock_previous_episode_tip_formator,
                                    (lastPaySeriesNo + 1).toString()
                                ),
                                false
                            )
                            return@apply
                        } else if (PlayCastPageActivity.isCastPage2ShowSectionChoice() && !isPlayAble(
                                -1, adapter.getItem(position) as VideoItem
                            )
                        ) {
                            listener?.onSeriesChoice(
                                (adapter.getItem(position) as VideoItem).series_id,
                                (adapter.getItem(position) as VideoItem).id,
                                (adapter.getItem(position) as VideoItem).series_no,
                                position
                            )
                            return@apply
                        }

                        // 重置页面上选中的
                        for (i in 0 until adapter.items.count()) {
                            if ((adapter.getItem(i) as VideoItem).isSelect) {
                                (adapter.getItem(i) as VideoItem).isSelect = false
                                adapter.set(i, adapter.getItem(i) as VideoItem)
                            }
                        }
                        // 更新选中项
                        (adapter.getItem(position) as VideoItem).isSelect = true
                        adapter.set(position, adapter.getItem(position) as VideoItem)
                        listener?.onSeriesChoice(
                            (adapter.getItem(position) as VideoItem).series_id,
                            (adapter.getItem(position) as VideoItem).id,
                            (adapter.getItem(position) as VideoItem).series_no,
                            position
                        )

                        dismissAllowingStateLoss()
                    }
                }

            }
            // 滚动监听
            rcvListData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // At idle with move still set, the target item is scrolled flush to the top.
                // Example: mIndex 60 with first visible 54 gives child 6, and the grid
                // smooth-scrolls by that child's top. The bounds check skips this when the item is
                // not on screen.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> if (move) {
                            move = false
                            //获取要置顶的项在当前屏幕的位置，mIndex是记录的要置顶项在RecyclerView中的位置
                            val n: Int = mIndex - (rcvListData.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                            if (0 <= n && n < rcvListData.childCount) {
                                //获取要置顶的项顶部离RecyclerView顶部的距离
                                val top = rcvListData.getChildAt(n).top
                                //最后的移动
                                rcvListData.smoothScrollBy(0, top)
                            }
                        } else {
                            // Idle without a pending move marks the end of a tab-driven scroll, so
                            // user scrolling syncs tabs again.
                            scrollByTabClick = false
                        }
                    }
                }

                // Keeps the tab strip in step with the grid: the first visible item's whichPage
                // becomes curRandPage, but only when no tab click or setDataScroll jump is in
                // progress.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val firstVisibleItemPosition =
                        (rcvListData.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                    if (!move) {
                        if (!scrollByTabClick) {
                            val whichPage =
                                (dataAdapter.getItem(firstVisibleItemPosition) as VideoItem).whichPage
                            if (curRandPage != whichPage) {
                                curRandPage = whichPage
                                // Selection is changed in place and the whole tab adapter is
                                // redrawn with notifyDataSetChanged, unlike the tap handler's
                                // per-row updates.
                                intervalTabAdapter.items.forEachIndexed { i, item ->
                                    if ((item as Range).range_id == curRandPage) {
                                        item.isSelect = true
                                        curRandPosition = i
                                    } else {
                                        item.isSelect = false
                                    }
                                }
                                rcvInterval.smoothScrollToPosition(curRandPosition)
                                intervalTabAdapter.notifyDataSetChanged()
                            }
                        }
                    } else {
                        move = false
                    }
                }
            })

            // 简介
            synopsisArea.setOnClickListener {
                // Switches between the synopsis view and the episode grid.
                setSelectUi(1)
            }
            // 分集
            episodesArea.setOnClickListener {
                setSelectUi(2)
            }
            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * An episode is playable if it is VIP-free, not charged, already paid, or at most one past the
     * unlock limit. With a limit of 10, episode 11 passes, but a charged, unpaid episode 12 fails.
     */
    private fun isPlayAble(lastPaySeriesNo: Int, section: VideoItem): Boolean {
        return section.is_vip_free == 1 || section.is_charge != 1 || section.has_pay == 1 || section.series_no <= lastPaySeriesNo + 1
    }

    /**
     * Chooses a target adapter position and scrolls there. On init a positive seriesNo is used as
     * given. Otherwise the target is the number of episodes on pages before curRandPage plus one;
     * e.g. two earlier pages of 50 give 101.
     */
    private fun setDataScroll(
        isInitData: Boolean = false,
        seriesNo: Int = 0
    ) {
        val seriesNo = if (isInitData && seriesNo > 0) {
            seriesNo
        } else {
            data?.let { entity ->
                var count = 0
                entity.list.forEach {
                    if (it.whichPage < curRandPage) {
                        count++
                    }
                }
                count + 1
            } ?: 0
        }
        mIndex = seriesNo
        mViewBinding?.apply {
            // Stopping any current scroll first keeps the visible range read below accurate.
            rcvListData.stopScroll()
            val firstItem = (rcvListData.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
            val lastItem = (rcvListData.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
            // Targets at or above the first visible item jump straight there; a target inside the
            // visible range is smooth-scrolled by its child's top. Anything further down is jumped
            // to, or smooth-scrolled to the end when within 30 of itemCount, and move is set so
            // the idle handler finishes the alignment.
            if (seriesNo <= firstItem) {
                rcvListData.scrollToPosition(seriesNo)
            } else if (seriesNo <= lastItem) {
                // The child index is relative to the first visible item; the top offset is
                // measured now and applied 200 ms later.
                val top = rcvListData.getChildAt(seriesNo - firstItem).top
                rcvListData.postDelayed({
                    rcvListData.smoothScrollBy(0, top)
                }, 200)
            } else {
                if (isInitData) {
                    rcvListData.scrollToPosition(seriesNo)
                } else {
                    if (seriesNo + 30 > dataAdapter.itemCount) {
                        rcvListData.smoothScrollToPosition(dataAdapter.itemCount)
                    } else {
                        rcvListData.scrollToPosition(seriesNo)
                    }
                }
                move = true
            }
        }
    }

    /**
     * Type 1 shows the synopsis and type 2 the episodes, each with its underline and highlighted
     * label colour; any other value hides both contents and both underlines and leaves both labels
     * white.
     */
    private fun setSelectUi(type: Int) = mViewBinding?.apply {
        synopsisLine.visibility = if (type == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
        episodesLine.visibility = if (type == 2) {
            View.VISIBLE
        } else {
            View.GONE
        }
        scrollDescription.visibility = if (type == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
        viewIndicatorBottomLine.visibility = if (type == 2) {
            View.VISIBLE
        } else {
            View.GONE
        }
        ContextCompat.getColor(
            tvSynopsis.context, if (type == 1) {
                R.color.C_100FB3867
            } else {
                R.color.white
            }
        ).apply {
            tvSynopsis.setTextColor(this)
        }
        ContextCompat.getColor(
            tvSynopsis.context, if (type == 2) {
                R.color.C_100FB3867
            } else {
                R.color.white
            }
        ).apply {
            tvEpisodes.setTextColor(this)
        }
    }

    /**
     * 设置更新信息
     * @param listSize
     */
    private fun setUpdateInfo(
        listSize: Int
    ) {
        mViewBinding?.apply {
            data?.apply {
                detail.apply {
                    val content = when (video_type) {
                        3 -> video_duration
                        2 -> if (serial_status == 1) {
                            getStringContent(
                                R.string.total_episodes,
                                listSize.toString()
                            )
                        } else {
                            getStringContent(
                                R.string.play_detail_episode_update_formator,
                                listSize.toString()
                            )
                        }

                        else -> if (serial_status == 1) {
                            getStringContent(
                                R.string.total_episodes,
                                listSize.toString()
                            )
                        } else {
                            getStringContent(
                                R.string.play_detail_episode_update_formator,
                                listSize.toString()
                            )
                        }
                    }
                    tvUpdateInfo.text = content
                }
            }
        }
    }

    fun setPageItemClickListener(listener: OnPageItemClickListener) {
        this.listener = listener
    }

    /**
     * Raises the unlock limit that isPlayAble reads on the next tap and asks the episode adapter
     * to refresh the lock state for sectionId; it does nothing before initView has set data.
     */
    fun updateMaxCanPlaySeriesNo(maxCanPlaySeriesNo: Int, sectionId: Int) {
        data?.apply {
            detail.max_can_play_series_no = maxCanPlaySeriesNo
            dataAdapter.updateSeriesLockState(sectionId)
        }
    }

    /**
     * Callbacks for the host; this dialog only invokes onSeriesChoice.
     */
    interface OnPageItemClickListener {
        fun onSeriesChoice(seriesId: Int, sectionId: Int, seriesNo: Int, newChoicePosition: Int)
        fun onMore()
        fun onFollow(seriesId: Int, isDelete: Int)
    }

    companion object {
        /**
         * Arguments are an empty Bundle because the dialog reads its data from PlayerHelper.ins
         * when its view is set up.
         */
        fun newInstance() =
            SeriesInfoAndListDialog().apply {
                arguments = Bundle().apply {

                }
            }
    }

}
