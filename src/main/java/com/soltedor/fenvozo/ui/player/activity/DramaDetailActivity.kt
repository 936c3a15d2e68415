/*
 * Shows a series' detail screen with its cover, title, description, tags, a follow button, a
 * tabbed episode picker and a grid of recommended series. initData reads the series id, requested
 * episode and origin from the intent, then asks the view model for recommendations and series
 * data. The results come back through DramaStateCollector, which calls initRecommendData,
 * initSeriesData or updateFollowState. initSeriesData caches the loaded entity in sourceData,
 * which the follow button, the episode click check and updateFollowState all read later. Picking
 * an episode or a recommendation finishes this activity and posts an event through EventUtil that
 * carries the choice.
 */
package com.soltedor.fenvozo.ui.player.activity

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.soltedor.fenvozo.event.SubscribeEvent as CollectUpdateEvent
import com.soltedor.fenvozo.event.DramaRecommendClickEvent as DramaJumpEvent
import com.soltedor.fenvozo.event.DramaSectionClickEvent as PlaySeriesEvent

import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityDramaDetailBinding
import com.soltedor.fenvozo.ui.decoration.GridSpaceItemDecoration
import com.soltedor.fenvozo.ui.player.adapter.DramaRecommendAdapter
import com.soltedor.fenvozo.ui.player.fragment.DramaRangeDataFragment
import com.soltedor.fenvozo.ui.player.viewmodel.DramaDetailVM
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.ImageLoader
import com.soltedor.fenvozo.util.OSUtil
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.utils.TextFormatUtils
import com.soltedor.network.entity.CollectResultEntity
import com.soltedor.network.entity.Range
import com.soltedor.network.entity.RecommendList
import com.soltedor.network.entity.Series
import com.soltedor.network.entity.VideoDetailEntity
import com.soltedor.network.entity.VideoItem
import com.google.gson.Gson
import com.kennyc.view.MultiStateView

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

import com.soltedor.fenvozo.ui.player.action.DramaDetailIntent

class DramaDetailActivity : BaseVMActivity<ActivityDramaDetailBinding, DramaDetailVM>() {
    /**
     * Index in range_list of the tab that initSeriesData preselects; the pager is moved to it once
     * the adapter is set.
     */
    private var curRandPosition = 0
    private var seriesId: String = ""
    /**
     * -1 means no episode was requested, so initSeriesData falls back to the recently watched
     * episode.
     */
    private var curSectionNo: Int = -1
    private var isForYouPromote: Boolean = false
    private var fromPage: String = VALUE_FROM_PAGE_PLAY_PAGE
    private val dramaRecommendAdapter = DramaRecommendAdapter()
    /**
     * Null until initSeriesData runs, so clicks on the follow button or on an episode do nothing
     * before the series data has loaded.
     */
    private var sourceData: VideoDetailEntity? = null


    override fun initBinding(): ActivityDramaDetailBinding {
        return ActivityDramaDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        binding?.apply {
            initBar(vTop)

            // 调整状态栏占位高度
            val lp = viewStatus.layoutParams
            lp.height = OSUtil.getCompatStatusBarHeight(this@DramaDetailActivity)
            viewStatus.layoutParams = lp

            // 热门推荐
            rcvMorePopular.adapter = dramaRecommendAdapter
            rcvMorePopular.addItemDecoration(GridSpaceItemDecoration(8, 8))
        }
        // The id arrives as an Int extra but is kept as a String, and a missing extra gives "0";
        // events later convert it back with toInt.
        seriesId = intent.getIntExtra(KEY_SERIES_ID, 0).toString()
        curSectionNo = intent.getIntExtra(KEY_SECTION_NO, -1)
        isForYouPromote = intent.getBooleanExtra(KEY_IS_FOR_YOU_PROMOTE, false)
        fromPage = intent.getStringExtra(KEY_FROM_PAGE) ?: VALUE_FROM_PAGE_PLAY_PAGE
        // Each request's result arrives as its own state, so the recommendation grid and the
        // series section are filled independently.
        viewModel?.dispatchIntent(DramaDetailIntent.LoadRecommendIntent(seriesId))
        viewModel?.dispatchIntent(DramaDetailIntent.LoadSeriesIntent(seriesId))
    }

    override fun initListener() {
        super.initListener()
        binding?.apply {
            ivBack.setOnClickListener {
                finish()
            }
            clPlay.setOnClickListener {
                finish()
            }
            tvFollow.setOnClickListener {
                sourceData?.let {
                    // Sends whether the series is followed right now (is_collect == 1); the reply
                    // returns as a FollowState handled by updateFollowState.
                    val isCollect = it.detail.is_collect == 1
                    viewModel?.dispatchIntent(DramaDetailIntent.CollectIntent(seriesId, isCollect))
                }
            }
            dramaRecommendAdapter.setOnItemClickListener { adapter, _, position ->
                this@DramaDetailActivity.finish()
                val item = adapter.getItem(position) as Series
                EventUtil.sendDramaRecommendClickEvent(
                    DramaJumpEvent(
                        item.series_id,
                        item.series_no,
                        fromPage, isForYouPromote
                    )
                )
            }
        }
    }

    /**
     * The base class bar setup is turned off because initData calls initBar(vTop) itself.
     */
    override fun isInitBar(): Boolean = false

    override fun collectState() {
        lifecycleScope.launch {
            viewModel?.let {
                // flowWithLifecycle pauses collection while the activity is not started, and
                // distinctUntilChanged drops a state equal to the previous one, so the same state
                // is not rendered twice in a row.
                it.state.flowWithLifecycle(lifecycle).distinctUntilChanged().collect(DramaStateCollector(this@DramaDetailActivity))
            }
        }
    }

    fun initRecommendData(data: RecommendList) {
        // A null or empty list hides both the title and the grid.
        if (data.list.isNullOrEmpty() || (data.list?.size ?: 0) <= 0) {
            binding?.tvPopularTitle?.visibility = View.GONE
            binding?.rcvMorePopular?.visibility = View.GONE
        } else {
            dramaRecommendAdapter.submitList(data.list)
            binding?.tvPopularTitle?.visibility = View.VISIBLE
            binding?.rcvMorePopular?.visibility = View.VISIBLE
        }
    }

    fun initSeriesData(entity: VideoDetailEntity) {
        sourceData = entity
        binding?.apply {
            val series = entity.detail

            val imageUrl = series.cover
            ImageLoader.load(imageUrl, rivCover, 6)
            tvTitle.text = series.series_name
            tvIntroduceContent.text = series.description
            // Same styling as updateFollowState uses, so the button looks the same after loading
            // and after toggling.
            if (entity.detail.is_collect == 1) {
                tvFollow.setBackgroundResource(R.drawable.bg_gradient_followed)
                tvFollow.setTextColor(ContextCompat.getColor(this@DramaDetailActivity, R.color.color_ff825d))
                tvFollow.text = getString(R.string.following)
            } else {
                tvFollow.setBackgroundResource(R.drawable.bg_gradient_follow)
                tvFollow.setTextColor(ContextCompat.getColor(this@DramaDetailActivity, R.color.white))
                tvFollow.text = "+" + TextFormatUtils.format(getString(R.string.follow))
            }

            if (entity.tag.isNullOrEmpty()) {
                tflTag.visibility = View.GONE
            } else {
                tflTag.visibility = View.VISIBLE
                val tagList = mutableListOf<String>()
                entity.tag?.forEach {
                    // A tag with a null name is added as an empty string, so the list keeps one
                    // entry per tag.
                    tagList.add(it.tag_name ?: "")
                }
                tflTag.setTextList(tagList)
            }

            // 展示选集分页
            var preSelectedNo: Int
            // An explicit request wins over the recently watched episode, and any result of 0 or
            // below becomes 1, e.g. curSectionNo -1 with recently_series_no 0 gives episode 1.
            if (curSectionNo >= 0) {
                preSelectedNo = curSectionNo
            } else {
                preSelectedNo = series.recently_series_no
            }
            if (preSelectedNo <= 0) {
                preSelectedNo = 1
            }
            // 选中的分页
            var which = 0
            // With one range or none the tabs are hidden and which stays 0, so only a range whose
            // range_id is 0 is marked selected.
            if (entity.range_list.size > 1) { //大于1页才展示分页数据
                // Ten episodes per range: episode 23 gives (23 - 1) / 10 = 2, the third range, and
                // its range_id becomes the selected one.
                val pos = (preSelectedNo - 1) / RANGE_DATA_PAGE_SIZE
                which = entity.range_list[pos].range_id
                tabLayout.visibility = View.VISIBLE
                viewLine.visibility = View.VISIBLE
            } else {
                tabLayout.visibility = View.GONE
                viewLine.visibility = View.GONE
            }
            // Marks only the range matching which; if none matches, curRandPosition keeps its
            // previous value.
            entity.range_list.forEachIndexed { index, range ->
                if (range.range_id == which) {
                    range.select = true
                    curRandPosition = index
                } else {
                    range.select = false
                }
            }
            // 预选中该剧集
            entity.list.forEach {
                val seriesNo = it.series_no
                it.select = seriesNo == preSelectedNo //设置预选中的剧集
                run {
                    // whichPage is the 1-based page of each episode: episode 10 gives 9 / 10 + 1 =
                    // 1, episode 11 gives 2, and a series_no of 0 or below is put on page 1.
                    // createFragment filters on this value.
                    val page = if (seriesNo - 1 < 0) 0 else seriesNo - 1
                    it.whichPage = 1 + page/ RANGE_DATA_PAGE_SIZE
                }
            }
            entity.range_list.forEach {
                // One tab per range, added in list order, so a tab index equals the range_list
                // index and the pager position.
                val tabView = layoutInflater.inflate(R.layout.item_drama_detail_tab, null)
                val tvTab = tabView.findViewById<TextView>(R.id.tvTab)
                tvTab.text = it.range
                tabLayout.addView(tabView)
            }
            tabLayout.observeIndexChange { fromIndex, toIndex, reselect, fromUser ->
                if (!reselect) { //非重复选中时才联动viewPager
                    val viewPagerDelegate = tabLayout._viewPagerDelegate
                    viewPagerDelegate?.onSetCurrentItem(fromIndex, toIndex, reselect, fromUser)
                }
            }
            // Every page gets the full episode list and keeps only the episodes whose whichPage
            // matches it.
            viewPager.adapter = FragmentPagerAdapter(this@DramaDetailActivity, entity.range_list, entity.list)
            //关联tablayout 和viewpager
            ViewPager2Delegate.install(viewPager, tabLayout)
            multiStateView.viewState = MultiStateView.ViewState.CONTENT
            // Deferred to the view's message queue so the jump runs after the new adapter and the
            // tab link are in place.
            viewPager.post {
                viewPager.setCurrentItem(curRandPosition)
            }
        }
    }


    /**
     * Builds one DramaRangeDataFragment per range and checks each episode click against the cached
     * series data before acting on it.
     */
    inner class FragmentPagerAdapter(
        fActivity: FragmentActivity,
        private val rangeList: List<Range>,
        private var dataList: List<VideoItem>
    ) :
        FragmentStateAdapter(fActivity) {
        /**
         * Uses the range count when there are ranges; otherwise it derives the count from the
         * episodes, e.g. 25 episodes give 25 / 10 + 1 = 3 pages.
         */
        override fun getItemCount(): Int = if (rangeList.size > 0) rangeList.size else {
            if (dataList.size <= 0) 0 else dataList.size / RANGE_DATA_PAGE_SIZE + 1
        }


        override fun createFragment(position: Int): Fragment {
            val items = mutableListOf<VideoItem>()
            dataList.forEach {
                // Pager position 0 holds whichPage 1; the page's episodes reach the fragment as a
                // JSON string.
                if (it.whichPage == position + 1) {
                    items.add(it)
                }
            }
            val dataJson = Gson().toJson(items).toString()
            val fragment = DramaRangeDataFragment.newInstance(dataJson)

            fragment.setDataClickListener(object : DramaRangeDataFragment.SeriesClickListener {
                override fun onSeriesClick(videoId: Int, seriesNo: Int) {
                    // The clicked id is looked up in sourceData's list; if sourceData is null or
                    // no id matches, item stays null and the click is ignored.
                    var item : VideoItem? = null
                    var maxCanPlaySeriesNo = 0
                    sourceData?.let { entity ->
                        val series = entity.detail
                        maxCanPlaySeriesNo =  series.max_can_play_series_no
                        entity.list.forEach {
                            if (it.id == videoId) {
                                item = it
                                return@forEach
                            }
                        }
                    }
                    item?.let { video ->
                        if (isPlayAble(maxCanPlaySeriesNo, video)) {
                            // The screen closes, and the PlaySeriesEvent carries the series id,
                            // episode id and number to whatever plays it.
                            this@DramaDetailActivity.finish()
                            EventUtil.sendDramaSectionClickEvent(PlaySeriesEvent(seriesId.toInt(), videoId, seriesNo, fromPage, isForYouPromote))
                        } else {
                            // The blocked message is formatted with maxCanPlaySeriesNo + 1.
                            val num = maxCanPlaySeriesNo + 1
                            ToastUtils.show(getString(R.string.msg_max_change_video_watch_ads, "$num"), false)
                        }
                    }
                }
            })
            return fragment
        }

        /**
         * Any one condition is enough. With maxCanPlaySeriesNo 5, a charged, unpaid, non-VIP
         * episode 6 is playable and episode 7 is not.
         */
        private fun isPlayAble(maxCanPlaySeriesNo: Int, item: VideoItem): Boolean {
            // 会员免费 | 无需付费 | 已付费 | 在可播放范围内
            return item.is_vip_free == 1
                    || item.is_charge != 1
                    || item.has_pay == 1
                    || item.series_no <= maxCanPlaySeriesNo + 1
        }
    }

    /**
     * Does nothing when sourceData is null; otherwise updates the cached flag and the button,
     * shows a toast, and posts a subscribe event.
     */
    fun updateFollowState(data: List<CollectResultEntity>, cancelFollow: Boolean) {
        // 刷新剧集详情状态
        val sourceData = this.sourceData
        if (sourceData != null) {
            if (cancelFollow) {
                sourceData.detail.is_collect = 0
                binding?.apply {
                    tvFollow.setBackgroundResource(R.drawable.bg_gradient_follow)
                    tvFollow.setTextColor(ContextCompat.getColor(this@DramaDetailActivity, R.color.white))
                    tvFollow.text = "+" + TextFormatUtils.format(getString(R.string.follow))
                }
                ToastUtils.show(getString(R.string.follow_cancelled))
            } else {
                sourceData.detail.is_collect = 1
                binding?.apply {
                    tvFollow.setBackgroundResource(R.drawable.bg_gradient_followed)
                    tvFollow.setTextColor(ContextCompat.getColor(this@DramaDetailActivity, R.color.color_ff825d))
                    tvFollow.text = getString(R.string.following)
                }
                ToastUtils.show(getString(R.string.following))
            }

            // Uses collect_num_str from the result entry whose series_id matches this series, or
            // "0" when there is no match or the value is null.
            var collectNumStr = "0"
            data.forEach {
                if (it.series_id.toString() == seriesId) {
                    collectNumStr = it.collect_num_str ?: "0"
                    return@forEach
                }
            }
            // collect_num is taken unchanged from the cached detail, while the followed flag is
            // the opposite of cancelFollow.
            EventUtil.sendSubscribeEvent(
                CollectUpdateEvent(
                    seriesId.toInt(),
                    !cancelFollow,
                    false,
                    sourceData.detail.collect_num,
                    collectNumStr
                )
            )
        }
    }

    companion object {
        const val KEY_SERIES_ID = "key_series_id"
        const val KEY_SECTION_NO = "key_section_no"
        const val KEY_FROM_PAGE = "key_from_page"
        const val KEY_IS_FOR_YOU_PROMOTE = "key_is_for_you_promote"
        const val VALUE_FROM_PAGE_FOR_YOU = "for_you"
        const val VALUE_FROM_PAGE_PLAY_PAGE = "play_page"
        /**
         * Episodes per tab page; it maps episode numbers to ranges, pages and the fallback page
         * count.
         */
        const val RANGE_DATA_PAGE_SIZE = 10
    }
}
