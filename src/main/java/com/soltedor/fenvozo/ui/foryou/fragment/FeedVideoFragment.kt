/*
 * Hosts a feed screen whose pager shows either a Follow page and a For You page, or only For You,
 * depending on FlexConfig.isOpenUgc. initData inflates the layout stub once, builds mNavList and
 * attaches an adapter that creates a ForYouFragment per entry. Page changes and show/hide changes
 * write the selected nav id into the companion's mCurrNavId and broadcast it as a
 * FeedVideoChangeEvent. Each page's play-state listener drives the watch-task widget inside
 * taskGroup and records the series and video type that the search click reports. The listeners in
 * initListener attach only if initData has already inflated mDataBinding.
 */
package com.soltedor.fenvozo.ui.foryou.fragment

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.databinding.FragmentFeedVideoBinding
import com.soltedor.fenvozo.databinding.FragmentFeedVideoDataBinding
import com.soltedor.fenvozo.event.FeedVideoChangeEvent
import com.soltedor.fenvozo.event.appevent.ForYouEvent
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.foryou.fragment.ForYouFragment.OnForYouStateListener
import com.soltedor.fenvozo.ui.foryou.viewmodel.ForYouVM
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.OSUtil
import com.soltedor.network.entity.Navigation
import com.soltedor.network.entity.VideoItem
import kotlinx.coroutines.launch

class FeedVideoFragment : BaseVMFragment<FragmentFeedVideoBinding, ForYouVM>() {
    /**
     * Stays null until the stub is inflated in initData, and is cleared again in onDestroyView, so
     * every access goes through a safe call.
     */
    private var mDataBinding: FragmentFeedVideoDataBinding? = null
    private var mPagerAdapter: FragmentPagerAdapter? = null
    /**
     * The same list instance is handed to the adapter, so a pager position indexes both the
     * adapter's pages and this list, and a position can be mapped back to its nav_id.
     */
    private val mNavList = mutableListOf<Navigation>()
    override fun initBinding(): FragmentFeedVideoBinding {
        return FragmentFeedVideoBinding.inflate(layoutInflater)
    }

    /**
     * Turns off instance-state saving on the pager, both for itself and through its parent.
     * Returns null when the stub has not been inflated yet.
     */
    private fun configureViewPagerStateRestore(): ViewPager2? {
        val viewPager =
            mDataBinding?.viewPager ?: return null
        viewPager.isSaveEnabled = false
        viewPager.isSaveFromParentEnabled = false
        return viewPager
    }

    override fun collectState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel?.state?.collect { vmState ->
                }
            }
        }
    }

    /**
     * Container for the watch-task widget that PlayerHelper fills. It is null whenever
     * mDataBinding is null.
     */
    val taskGroup: ViewGroup?
        get() {
            return mDataBinding?.clTaskGroup
        }
    /**
     * Holds the values from the latest onEveryVideoRenderingStart callback. They stay 0 until a
     * page reports one, and the search click logs them.
     */
    private var mCurrentSeriesId: Int = 0
    private var mVideoType: Int = 0
    /**
     * Last tab selected in this fragment. It is copied back into the shared mCurrNavId when the
     * screen is shown again.
     */
    private var mLastNavId: Int = 0
    override fun initData() {
        super.initData()
        binding?.run {
            // A ViewStub loses its parent once inflated, so this check lets inflation and the
            // setup below run only once.
            if (feedVideoData.parent != null) {
                mDataBinding = FragmentFeedVideoDataBinding.bind(feedVideoData.inflate())
                mDataBinding?.run {
                    viewStatus.layoutParams = viewStatus.layoutParams.apply {
                        // Sizes the spacer view to the status-bar height so the content starts
                        // below it.
                        height = OSUtil.getCompatStatusBarHeight(requireActivity())
                    }
                    PlayerHelper.ins.mIntoForYouPlayerTime = System.currentTimeMillis()
                    MMKVUtil.encode(
                        "not_first_launch_app", true
                    )
                    configureViewPagerStateRestore()
                    // Clearing first keeps a repeated setup from adding the tabs a second time.
                    mNavList.clear()
                    if (FlexConfig.isOpenUgc) {
                        mNavList.add(
                            Navigation(
                                R.id.tabFollow, getString(R.string.follow_action)
                            )
                        )
                        mNavList.add(
                            Navigation(
                                R.id.tabForYou, getString(R.string.for_you_tab)
                            )
                        )
                        mPagerAdapter =
                            FragmentPagerAdapter(this@FeedVideoFragment, mNavList)
                        viewPager.adapter = mPagerAdapter
                        ViewPager2Delegate.install(
                            viewPager, tabLayout
                        )
                        // With at most two pages, a limit of 2 keeps both pages alive while the
                        // other one is shown.
                        viewPager.offscreenPageLimit = 2
                        // Posting delays the selection until the pager has processed the new
                        // adapter. For You sits at index 1 because Follow was added first.
                        viewPager.post {
                            // position 1 = tabForYou。
                            viewPager.setCurrentItem(1, false)
                        }
                    } else {
                        mNavList.add(
                            Navigation(
                                R.id.tabForYou, getString(R.string.for_you_tab)
                            )
                        )
                        mPagerAdapter =
                            FragmentPagerAdapter(this@FeedVideoFragment, mNavList)
                        viewPager.adapter = mPagerAdapter
                        ViewPager2Delegate.install(
                            viewPager, tabLayout
                        )
                        // With a single page the tab switch has nothing to choose between, so both
                        // tab views are hidden.
                        tabFollow.visibility = View.GONE
                        tabForYou.visibility = View.GONE
                    }
                    // Both ids start at For You, which is the page opened in both branches.
                    mCurrNavId = R.id.tabForYou
                    mLastNavId = R.id.tabForYou
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // Logs the click with the series and video type last reported by a page, then opens
        // search.
        mDataBinding?.ivSearch?.setOnClickListener {
            ForYouEvent.forYouPageClick(
                "10120",
                mCurrentSeriesId.toString(),
                "search",
                "icon",
                mVideoType,
                "for_you"
            )
            NavigationHelper.openSearch(requireActivity(), "", "", "for_you")
        }
        mDataBinding?.run {
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Mirrors the selected page into the shared id and remembers it as the last
                    // tab, then broadcasts it as visible.
                    mCurrNavId = mNavList[position].nav_id
                    mLastNavId = mCurrNavId
                    EventUtil.sendFeedVideoChangeEvent(
                        FeedVideoChangeEvent(
                            mCurrNavId, true
                        )
                    )
                }

                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                    when (state) {
                        ViewPager2.SCROLL_STATE_IDLE -> {}
                        ViewPager2.SCROLL_STATE_DRAGGING -> {}
                        ViewPager2.SCROLL_STATE_SETTLING -> {}
                        else -> {
                            state.toString()
                        }
                    }
                }
            })
        }
    }

    /**
     * The adapter is detached from the pager before its listener reference is cleared, and all
     * references are dropped before the base class tears down the view.
     */
    override fun onDestroyView() {
        mDataBinding?.run {
            viewPager?.adapter = null
        }
        mPagerAdapter?.destroy()
        mPagerAdapter = null
        mDataBinding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The flag is consumed once: on the first resume after it is set, the shared id goes back
        // to this fragment's last tab.
        if (isJumpAuthorDetail) {
            isJumpAuthorDetail = false
            mCurrNavId = mLastNavId
        }
    }

    override fun runOnHiddenChanged(currentFragmentIsShowing: Boolean) {
        super.runOnHiddenChanged(currentFragmentIsShowing)
        // On becoming visible the shared id is restored first, so the event always carries the
        // current tab together with the visibility flag.
        if (currentFragmentIsShowing) {
            mCurrNavId = mLastNavId
        }
        EventUtil.sendFeedVideoChangeEvent(
            FeedVideoChangeEvent(
                mCurrNavId, currentFragmentIsShowing
            )
        )
    }

    /**
     * Declared as an inner class so the listeners can reach taskGroup, mContext and the outer
     * fields.
     */
    inner class FragmentPagerAdapter(
        fragment: Fragment, private val navList: List<Navigation>
    ) : FragmentStateAdapter(fragment) {
        /**
         * Each createFragment call overwrites this, so it refers only to the most recently created
         * page's listener. destroy clears this reference but not the ones already given to
         * fragments.
         */
        private var mOnForYouStateListener: OnForYouStateListener? = null
        override fun getItemCount(): Int {
            return navList.size
        }

        override fun createFragment(position: Int): Fragment {
            // The nav id is the only per-page input to ForYouFragment.newInstance.
            val navId = navList[position].nav_id
            mOnForYouStateListener = object : OnForYouStateListener {
                override fun onVideoStart(seriesId: Int, seriesNo: Int) {
                    // Passes the two companion flags together with taskGroup, then sets up the
                    // widget for the started series inside the completion block.
                    PlayerHelper.ins.playerToWatchTask(
                        1, taskGroup, isWatchTaskPlayerBackToForYou, isWatchTaskTabBack
                    ) {
                        PlayerHelper.ins.setWatchWidget(
                            mContext, 2, taskGroup, seriesId, seriesNo, true
                        )
                    }
                }

                override fun onVideoRenderingStart(seriesId: Int, seriesNo: Int) {
                    PlayerHelper.ins.setWatchWidget(
                        mContext, 2, taskGroup, seriesId, seriesNo
                    )
                }

                override fun onVideoPaused() {
                    PlayerHelper.ins.playerToWatchTask(0, taskGroup)
                }

                /**
                 * 当前首页数据内容
                 */
                override fun onEveryVideoRenderingStart(seriesId: Int, seriesNo: Int, videoType: Int) {
                    // Stores the values that the search click later reports.
                    mCurrentSeriesId = seriesId
                    mVideoType = videoType
                }
            }
            val fragment = ForYouFragment.newInstance(navId)
            fragment.setOnForYouPlayStateListener(mOnForYouStateListener)
            return fragment
        }

        fun destroy() {
            mOnForYouStateListener = null
        }
    }

    /**
     * These fields are static, so they are shared by every instance and outlive this fragment's
     * view.
     */
    companion object {
        var isJumpAuthorDetail: Boolean = false
        var isForYouForeground: Boolean = false
        var isForYouPage: Boolean = false

        /**
         * 猜你喜欢  当前用户正在播放数据
         */
        var forYouVideoItem: VideoItem? = null

        var isWatchTaskTabBack: Boolean = false

        var isWatchTaskPlayerBackToForYou: Boolean = false

        /**
         * Current tab id. It is written on page selection, on setup, on resume after the
         * author-detail flag, and when the screen is shown again.
         */
        var mCurrNavId: Int = 0
    }
}
