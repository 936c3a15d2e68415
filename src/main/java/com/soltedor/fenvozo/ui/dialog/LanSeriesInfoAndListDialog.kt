/*
 * Shows a full-height, right-anchored dialog for one series. It has the cover, follow state,
 * update line, language and tags, then a row of range tabs and a grid of episodes. Everything is
 * read from PlayerHelper.ins.mVideoDetailEntity when the view is built. initView fills the header
 * and hands the entity to initData, which marks the current range and episode, submits both lists
 * and scrolls the grid. After that, the scroll listener keeps the selected tab in step with the
 * first visible episode. Clicks are reported through OnPageItemClickListener, and most of them
 * also dismiss the dialog.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogSeriesInfoListLanBinding
import com.soltedor.fenvozo.ui.decoration.GridSpaceItemDecoration
import com.soltedor.fenvozo.ui.decoration.HorLinearSpaceItemDecoration
import com.soltedor.fenvozo.ui.player.adapter.LanIntervalTabAdapter
import com.soltedor.fenvozo.ui.player.adapter.LanSeriesDataListAdapter
import com.soltedor.fenvozo.ui.player.adapter.LanSeriesTagListAdapter
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.mainHandler
import com.soltedor.network.entity.Range
import com.soltedor.network.entity.VideoDetailEntity
import com.soltedor.network.entity.VideoItem
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * The shared flags move, mIndex and scrollByTabClick link setDataScroll to the scroll listener, so
 * the two must be changed together.
 */
class LanSeriesInfoAndListDialog : BaseDialog<DialogSeriesInfoListLanBinding>() {
    private var tagListAdapter: LanSeriesTagListAdapter = LanSeriesTagListAdapter()
    private var data: VideoDetailEntity? = null
    private var listener: OnPageItemClickListener? = null
    /**
     * Holds the range_id of the selected tab, not its index. It stays -1 when the entity has one
     * range or fewer, so no tab matches until scrolling assigns a page number.
     */
    private var curRandPage: Int = -1
    val intervalTabAdapter: LanIntervalTabAdapter = LanIntervalTabAdapter()
    val dataAdapter = LanSeriesDataListAdapter()
    /**
     * Index of the selected tab inside intervalTabAdapter. It is kept in step with curRandPage.
     */
    private var curRandPosition: Int = 0

    // 滚动到目标位置后还需再校正一次位置的标记，只用一次
    var move = false
    /**
     * Adapter position that setDataScroll last aimed at. The scroll listener reads it to correct
     * the position once when move is set.
     */
    var mIndex = 0

    // 是否是点击了 tab 后滚动的
    var scrollByTabClick = false

    companion object {
        /**
         * Arguments are an empty Bundle. All content comes from PlayerHelper when the view is
         * built, not from the arguments.
         */
        fun newInstance(): LanSeriesInfoAndListDialog {
            val args = Bundle()
            val fragment = LanSeriesInfoAndListDialog()
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogTheme)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initViewBinding(): DialogSeriesInfoListLanBinding {
        return DialogSeriesInfoListLanBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // If the shared entity is null here, the lists stay empty and initData never runs. In that
        // case initListener is also never called, so no click or scroll handlers are attached.
        data = PlayerHelper.ins.mVideoDetailEntity
        mViewBinding?.run {
            // 标签列表
            rcvTags.addItemDecoration(HorLinearSpaceItemDecoration(8))
            rcvTags.adapter = tagListAdapter

            // 可左右滑动的分集 tab 列表
            rcvInterval.adapter = intervalTabAdapter

            // 分集列表
            rcvListData.addItemDecoration(GridSpaceItemDecoration(6, 6, 18))
            rcvListData.adapter = dataAdapter

            data?.run {
                val detail = this.detail
                if (detail.is_collect == 1) {
                    // 已关注
                    ivFollow.setImageResource(R.drawable.ic_svg_series_cover_followed)
                    tvFollow.text = getStringContent(R.string.followed)
                    tvFollow.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(), R.color.C_100FFC726
                        )
                    )
                } else {
                    //未关注
                    ivFollow.setImageResource(R.drawable.ic_svg_series_cover_follow)
                    tvFollow.text = getStringContent(R.string.follow)
                    tvFollow.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(), R.color.white
                        )
                    )
                }

                tvSeriesName.text = detail.series_name
                // Type 3 shows the duration. Type 2 shows the level and an episode count. Any
                // other type leaves the level out. serial_status 1 picks the total-episodes text,
                // and any other value picks the updated-to text, both using
                // max_can_play_series_no.
                tvUpdateInfo.text = if (detail.video_type == 3) {
                    detail.release_date + "·" + detail.series_level + "·" + detail.video_duration
                } else if (detail.video_type == 2) {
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

                tvLanguage.text = getStringContent(R.string.language) + ":" + detail.lang

                val cover = detail.cover
                GlideUtils.loadRoundImg(
                    cover, rivCover, 8, R.drawable.layer_default_home_list_c8_95x131_cover
                )
                // Tags are handed to their adapter as they are. Only the episode and range lists
                // get selection flags set below.
                tagListAdapter.submitList(this.tag)
                initData(this)
            }
        }
    }

    /**
     * Chooses the tab and episode that match recently_series_no, submits both adapters, scrolls
     * the grid to that episode and only then wires the listeners.
     */
    private fun initData(seriesListEntity: VideoDetailEntity) {
        // 按 50 集一页分区间
        val currentSeriesNo = seriesListEntity.detail.recently_series_no.takeIf { it > 0 } ?: 1
        val rangeList = seriesListEntity.range_list
        if (rangeList.size > 1) {
            // 按当前集数定位所在的区间
            curRandPage = seriesListEntity.range_list[((currentSeriesNo - 1) / 50)].range_id
            mViewBinding?.rcvInterval?.visibility = View.VISIBLE
            mViewBinding?.rcvInterval?.scrollToPosition(curRandPosition)
        } else {
            mViewBinding?.rcvInterval?.visibility = View.GONE
        }

        // Clears and recomputes the tab index so that exactly the ranges whose range_id equals
        // curRandPage are flagged as selected.
        curRandPosition = 0
        rangeList.forEachIndexed { index, rangeItem ->
            if (rangeItem.range_id == curRandPage) {
                rangeItem.isSelect = true
                curRandPosition = index
            } else {
                rangeItem.isSelect = false
            }
        }

        val episodes = seriesListEntity.list
        // whichPage 是从 1 开始
        episodes.forEachIndexed { _, item ->
            item.isSelect = item.series_no == currentSeriesNo
            // Page numbers start at 1. Series 120 maps to index 119 and page 3, and a series_no of
            // 0 or below is clamped to page 1.
            val index = if (item.series_no - 1 < 0) 0 else item.series_no - 1
            item.whichPage = (index / 50) + 1
        }
        // Cleared so the first scroll events after loading are allowed to update the tab.
        scrollByTabClick = false
        intervalTabAdapter.submitList(seriesListEntity.range_list)
        dataAdapter.submitList(episodes)
        // Passes the zero-based adapter position of the current episode. For episode 1 this is 0,
        // and setDataScroll then falls back to the page-based target.
        setDataScroll(true, currentSeriesNo - 1)
        initListener()
    }

    /**
     * Each handler reads the data and listener fields when it is clicked, so a listener set after
     * initView is still used.
     */
    private fun initListener() {
        mViewBinding?.run {
            // 非 items 区域，取消弹框
            viewEmpty.setOnClickListener {
                // A tap outside the content calls onDialogDismiss before closing.
                listener?.onDialogDismiss()
                dismissAllowingStateLoss()
            }

            tvMore.setOnClickListener {
                // 点击了更多
                if (data != null) listener?.onMore()
                listener?.onDialogDismiss()
                dismissAllowingStateLoss()
            }

            rivCover.setOnClickListener {
                // 收藏/取消收藏
                data?.let {
                    // isDelete is 1 when the series is already followed, so each tap flips the
                    // state. The local UI is updated first, then the listener is told.
                    val isDelete = if (it.detail.is_collect == 1) 1 else 0
                    updateFollowState(it.detail.series_id, isDelete)
                    listener?.onFollow(it.detail.series_id, isDelete)
                }
            }

            intervalTabAdapter.setOnItemClickListener { adapter, _, position ->
                swipRightTab(adapter, position)
            }

            dataAdapter.setOnItemClickListener { adapter, _, position ->
                swipData(adapter, position)
            }

            // 滚动分集列表时同步更新选中的区间 tab
            rcvListData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // On reaching idle with move set, the target row is still not at the top. It is
                // scrolled up by its child top once, and the flag is cleared. Reaching idle
                // without move ends a tab-driven scroll.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (move) {
                            move = false
                            // n is the target's offset among the attached children. The correction
                            // is skipped if the target is not currently laid out.
                            val n: Int = mIndex - (rcvListData.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                            if (n >= 0 && n < rcvListData.childCount) {
                                val top: Int = rcvListData.getChildAt(n)!!.top
                                rcvListData.smoothScrollBy(0, top)
                            }
                        } else {
                            scrollByTabClick = false
                        }
                    }
                }

                // Runs on every scroll step. Either it makes the one-time delayed correction for a
                // far jump, or it derives the tab from the first visible episode.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val firstIndex: Int = (rcvListData.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                    val lastIndex: Int = (rcvListData.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                    if (move) {
                        move = false
                        val n: Int = mIndex - firstIndex
                        if (n >= 0 && n < rcvListData.childCount) {
                            val top = rcvListData.getChildAt(n).top
                            mainHandler.postDelayed({
                                rcvListData.scrollBy(0, top)
                            }, 100)
                        }
                    } else {
                        // Compares the episode's whichPage with curRandPage, which holds a
                        // range_id, so this sync relies on range ids being page numbers starting
                        // at 1.
                        if (!scrollByTabClick && firstIndex < dataAdapter.items.size) {
                            // 点击 tab 引起的滚动不在这里更新 tab
                            val rangeId =
                                (dataAdapter.getItem(firstIndex) as VideoItem).whichPage
                            if (curRandPage != rangeId) {
                                curRandPage = rangeId
                                intervalTabAdapter.items.forEachIndexed { index, range ->
                                    if (range.range_id == curRandPage) {
                                        range.isSelect = true
                                        curRandPosition = index
                                    } else {
                                        range.isSelect = false
                                    }
                                }
                                rcvInterval.smoothScrollToPosition(curRandPosition)
                            }
                        }
                        // Refreshes every tab on each non-correction scroll step, so the isSelect
                        // flags changed above are drawn.
                        intervalTabAdapter.notifyDataSetChanged()
                    }
                }
            })
        }
    }

    /**
     * Re-tapping the selected tab does nothing. Otherwise the old selection is cleared, the new
     * one is marked, and scrollByTabClick is raised before the grid is scrolled to that range.
     */
    private fun swipRightTab(adapter: BaseQuickAdapter<Range, *>, position: Int) {
        if (curRandPosition != position) {
            for (i in 0 until adapter.items.size) {
                if ((adapter.getItem(i) as Range).isSelect) {
                    (adapter.getItem(i) as Range).isSelect = false
                    adapter.set(i, adapter.getItem(i) as Range)
                }
            }
            (adapter.getItem(position) as Range).isSelect = true
            adapter.set(position, adapter.getItem(position) as Range) // 再次根据 position 设置数据，刷新数据更改后的变化
            curRandPosition = position
            curRandPage = (adapter.getItem(position) as Range).range_id
            // Stops onScrolled from overwriting the tab the user picked while the grid moves. It
            // is cleared when scrolling goes idle.
            scrollByTabClick = true
            setDataScroll()
        }
    }

    /**
     * A locked episode only shows a toast and keeps the dialog open. A playable one moves the
     * selection, reports series_id, series_no and the adapter position, then dismisses.
     */
    private fun swipData(
        adapter: BaseQuickAdapter<VideoItem, *>,
        position: Int
    ) {
        data?.run {
            val maxCanPlaySeriesNo = this.detail.max_can_play_series_no
            // 判断当前选择分集可播放，不可播放就弹 toast
            if (!isPlayAble(
                    maxCanPlaySeriesNo,
                    adapter.getItem(position) as VideoItem
                )
            ) {
                // The tip names the next unlockable number. With max_can_play_series_no 10 the tip
                // shows 11.
                ToastUtils.showByCustomView(
                    getStringContent(
                        R.string.unlock_previous_episode_tip_formator,
                        (maxCanPlaySeriesNo + 1).toString()
                    ), false
                )
            } else {
                for (i in 0 until adapter.items.size) {
                    if ((adapter.getItem(i) as VideoItem).isSelect) {
                        (adapter.getItem(i) as VideoItem).isSelect = false
                        adapter.set(i, adapter.getItem(i) as VideoItem)
                    }
                }
                (adapter.getItem(position) as VideoItem).isSelect = true
                adapter.set(position, adapter.getItem(position) as VideoItem)// 再次根据 position 设置数据，刷新数据更改后的变化
                // The order is onSeriesChoice, then onDialogDismiss, then the dialog closes.
                listener?.onSeriesChoice(
                    (adapter.getItem(position) as VideoItem).series_id,
                    (adapter.getItem(position) as VideoItem).series_no,
                    position
                )
                listener?.onDialogDismiss()
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * @return Boolean // true表示允许播放
     */
    private fun isPlayAble(lastPaySeriesNo: Int, section: VideoItem): Boolean {
        //满足任一条件即可播放
        return (section.is_vip_free == 1 || section.is_charge != 1 || section.has_pay == 1
                || section.series_no <= lastPaySeriesNo + 1)
    }

    /**
     * With no arguments it targets the start of the range in curRandPage. During init it targets
     * the given position, unless that position is 0.
     */
    private fun setDataScroll(
        isInitData: Boolean = false,
        currentSeriesNo: Int = 0
    ) {
        // The page target counts the episodes on earlier pages and adds 1. With 50 episodes on
        // page 1 and curRandPage 2, it gives 51.
        var targetIndex = if (isInitData && currentSeriesNo > 0) {
            currentSeriesNo
        } else {
            data?.let { videoDetailEntity ->
                videoDetailEntity.list.count { it.whichPage < curRandPage } + 1
            } ?: 0
        }
        mIndex = targetIndex
        mViewBinding?.run {
            // Stops any fling first so the visible positions read below are stable.
            rcvListData.stopScroll()
            val firstIndex = (rcvListData.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
            val lastIndex = (rcvListData.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
            // A target above the visible window is brought in by scrollToPosition, which aligns it
            // at the top.
            if (targetIndex <= firstIndex) {
                rcvListData.scrollToPosition(targetIndex)
            } else if (targetIndex <= lastIndex) {
                // A target already on screen is scrolled up by its child's top offset, with no
                // relayout needed.
                val top = rcvListData.getChildAt(targetIndex - firstIndex).top
                rcvListData.scrollBy(0, top)
            } else {
                // A target below the window usually lands at the bottom. move asks the scroll
                // listener to lift it to the top once layout settles.
                rcvListData.scrollToPosition(targetIndex)
                move = true
            }
        }
    }

    /**
     * Ignored when seriesId is not the shown series. delete 1 sets is_collect to 0 and shows the
     * follow state, and any other value sets it to 1 and shows the followed state.
     */
    internal fun updateFollowState(seriesId: Int, delete: Int) {
        data?.run {
            if (detail.series_id == seriesId) {
                if (delete == 1) {
                    detail.is_collect = 0

                    mViewBinding?.run {
                        // 未关注
                        ivFollow.setImageResource(R.drawable.ic_svg_series_cover_follow)
                        tvFollow.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(), R.color.white
                            )
                        )
                        tvFollow.text = getStringContent(R.string.follow)
                    }
                } else {
                    detail.is_collect = 1

                    mViewBinding?.run {
                        // 已关注
                        ivFollow.setImageResource(R.drawable.ic_svg_series_cover_followed)
                        tvFollow.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(), R.color.C_100FFC726
                            )
                        )
                        tvFollow.text = getStringContent(R.string.followed)
                    }
                }
            }
        }
    }

    /**
     * Only one listener is held, and a later call replaces it.
     */
    fun setPageItemClickListener(listener: OnPageItemClickListener) {
        this.listener = listener
    }

    interface OnPageItemClickListener {
        fun onDialogDismiss()
        fun onMore()
        fun onFollow(seriesId: Int, isDelete: Int)
        fun onSeriesChoice(seriesId: Int, seriesNo: Int, newChoicePosition: Int)
    }

    /**
     * The size passed in is ignored, so the window always fills the screen in both directions.
     */
    public override fun initWindowParams(width: Int, height: Int) {
        super.initWindowParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Dimming is forced to 0 whatever value is passed.
     */
    override fun initDimAmount(dimAmount: Float) {
        super.initDimAmount(0F)
    }

    /**
     * Gravity is forced to END whatever value is passed, so the content sits on the trailing side.
     */
    override fun initGravity(gravity: Int) {
        super.initGravity(Gravity.END)
    }

    /**
     * Raises the playable bound that swipData's isPlayAble check reads on later clicks. The
     * adapter is then asked to update the lock state for sectionId.
     */
    fun updateMaxCanPlaySeriesNo(maxCanPlaySeriesNo: Int, sectionId: Int) {
        data?.run {
            detail.max_can_play_series_no = maxCanPlaySeriesNo
            dataAdapter.updateSeriesLockState(sectionId)
        }
    }
}
