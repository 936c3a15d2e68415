/*
 * Hosts the "my list" screen: a tab bar with a ViewPager2 of child list pages (follow, like, play
 * history, and an optional game tab), plus an edit-mode bar, a followed-author strip and a sliding
 * login-reward guide. initData builds the tabs and pager, initListener wires the buttons, and
 * createObserver and collectState react to bus events and ViewModel results. Child pages report
 * scrolling and data changes back through listeners set in the inner adapter, and these drive the
 * guide animation and the edit icon. Shared fields such as curIndex, needUpdateLoginGuide and the
 * edit flags connect these paths, so a change in one place affects the others.
 */
package com.soltedor.fenvozo.ui.watching.fragment

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.soltedor.base.ext.removeAnimate
import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.databinding.FragmentMyListBinding
import com.soltedor.fenvozo.event.ChoiceMyListNavIndexEvent
import com.soltedor.fenvozo.event.CloseLoginGuideEvent
import com.soltedor.fenvozo.event.FollowListDisplayModeEvent
import com.soltedor.fenvozo.event.LoginEvent
import com.soltedor.fenvozo.event.MainClickPage
import com.soltedor.fenvozo.event.MainMyListShowEvent
import com.soltedor.fenvozo.event.MyListEditingDeleteEvent
import com.soltedor.fenvozo.event.MyListEditingModeEvent
import com.soltedor.fenvozo.event.MyListEditingSelectAllEvent
import com.soltedor.fenvozo.event.MyListEditingSelectEvent
import com.soltedor.fenvozo.event.MyListShowEvent
import com.soltedor.fenvozo.event.ScrollToTopEvent
import com.soltedor.fenvozo.event.appevent.CommonEvent
import com.soltedor.fenvozo.event.appevent.MyListEvent
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ui.home.listener.ListScrollListener
import com.soltedor.fenvozo.ui.main.util.ChangeTabUtil
import com.soltedor.fenvozo.ui.watching.action.WatchingViewIntent
import com.soltedor.fenvozo.ui.watching.adapter.FollowAuthorListAdapter
import com.soltedor.fenvozo.ui.watching.state.WatchingViewState
import com.soltedor.fenvozo.ui.watching.viewmodel.WatchingVM
import com.soltedor.fenvozo.util.AnimUtils
import com.soltedor.fenvozo.util.DialogPriorityUtils
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.NotificationSetUtil
import com.soltedor.fenvozo.util.OSUtil
import com.soltedor.fenvozo.util.SalesSchemeUtils
import com.soltedor.fenvozo.util.utils.FireBaseAnalyticsTool
import com.soltedor.network.entity.InfoEntity
import com.soltedor.network.entity.Navigation
import com.soltedor.network.entity.ShowLoginAlertEntity
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch

class MyListFragment : BaseVMFragment<FragmentMyListBinding, WatchingVM>() {

    /**
     * Display-mode values passed to children in FollowListDisplayModeEvent; grid is the default
     * both for the fields and for the MMKV reads in initData.
     */
    companion object {
        const val DISPLAY_MODE_LIST = "display_mode_list"
        const val DISPLAY_MODE_GRID = "display_mode_grid"
        const val DISPLAY_MODE_BANNER = "display_mode_banner"
    }

    /**
     * Stays true until the first tab selection not flagged fromUser; until then runOnHiddenChanged
     * returns early and sends no show analytics.
     */
    private var isFirstShow = true
    private var isFragmentIsShowing = true
    /**
     * Edit-mode state is set by enterEditMode and cleared by the cancel button and the delete
     * event; isEditingSelectAll flips on each select-all tap and is reset when edit mode is
     * entered or left.
     */
    private var isEditingMode = false
    private var isEditingSelectAll = false
    /**
     * Set from child data-change callbacks: isListEditAble for the follow and like pages, which
     * share one flag, and isHistoryEditAble for play history; together they decide whether
     * ivMyListEdition is shown.
     */
    private var isListEditAble = false
    private var isHistoryEditAble = false
    private var pagerAdapter: FragmentPagerAdapter? = null
    /**
     * In-memory display modes for the follow and like tabs, loaded from MMKV in initData and
     * updated by changeDisplayMode.
     */
    private var myFollowListItemDisplayMode = DISPLAY_MODE_GRID
    private var myLikeListItemDisplayMode = DISPLAY_MODE_GRID
    /**
     * True only after showLoginGuideLayout accepted an alert; login, closing the guide or the
     * close event reset it. It gates the guide's slide animations and its return after edit mode.
     */
    private var needUpdateLoginGuide = false

    private var followAuthorListAdapter: FollowAuthorListAdapter? = null
    /**
     * Set when the user leaves through the author area or an author item; onResume consumes it to
     * reload the followed-author list once.
     */
    private var isClickAllArea = false
    private var isHasFollowAuthor = false

    /**
     * Re-entry guards: each is true while its slide animation runs, so repeated scroll callbacks
     * do not start overlapping animations.
     */
    private var isShowingFloatingView = false
    private var isHidingFloatingView = false

    /** 当前父容器所在的 tabIndex（0 追更 / 1 点赞 / 2 历史） */
    var curIndex: Int = -1   // -1 表示未就绪
        /**
         * Written only by the tab selection callback, which falls back to 0 when the selection
         * list is empty; index 3 is the game tab, present only when the flex flag enables it.
         */
        private set

    // ------------------------------------------------------------------------ 生命周期 / 初始化
    override fun initBinding() = FragmentMyListBinding.inflate(layoutInflater)

    /**
     * 列表显示模式发生变化时，更新内存缓存并广播给子 Fragment。
     *
     * @param newDisplayMode 新的展示模式常量（列表/网格/轮播）
     */
    private fun changeDisplayMode(newDisplayMode: String) {
        // curIndex 0 updates the follow mode and 1 the like mode. Any other index, e.g. 2, leaves
        // both fields unchanged, but the event is still sent with that index.
        if (curIndex == 0) {
            myFollowListItemDisplayMode = newDisplayMode
        } else if (curIndex == 1) {
            myLikeListItemDisplayMode = newDisplayMode
        }
        EventUtil.sendFollowListDisplayModeEvent(
            FollowListDisplayModeEvent(
                newDisplayMode,
                curIndex
            )
        )
    }

    /**
     * 关闭底层 [ViewPager2] 的状态保存。
     */
    private fun configureViewPagerStateRestore(): ViewPager2? {
        // Returns null without touching anything when the view binding is gone.
        val binding = this.binding ?: return null
        val viewPager2 = binding.viewPager
        // With both flags off, the pager is left out of the view hierarchy's state save, so it
        // does not restore a saved page on its own after recreation.
        viewPager2.isSaveEnabled = false
        viewPager2.isSaveFromParentEnabled = false
        return viewPager2
    }

    /**
     * 进入编辑模式：UI 变为“全选 / 删除”状态，并禁用 ViewPager 滑动。
     */
    private fun enterEditMode() {
        binding?.let {
            it.clEditing.visibility = View.VISIBLE
            it.viewPager.isUserInputEnabled = false
            isEditingMode = true
            isEditingSelectAll = false
            // Tab indexes map to child nav ids; every index other than 0 and 1 falls to the play
            // list id, so the game tab at index 3 would also report tvPlayList.
            val currentNavId = when (it.tabLayout.currentItemIndex) {
                0 -> R.id.tvFollowList        // 追更
                1 -> R.id.tvLikeList          // 点赞
                else -> R.id.tvPlayList       // 播放历史
            }
            // Children receive the nav id and decide themselves whether the event applies to their
            // page.
            EventUtil.sendMyListEditingModeEvent(MyListEditingModeEvent(currentNavId, isEditingMode))
            // The login guide and the author strip are hidden during editing; the cancel button
            // brings them back according to needUpdateLoginGuide and isHasFollowAuthor.
            it.includeLoginGuide.clLoginGuide.visibility = View.GONE
            it.clFollowAuthor.visibility = View.GONE
        }
    }

    /**
     * 注册各类 LiveEventBus 事件监听。
     */
    override fun createObserver() {
        super.createObserver()

        // Observers are bound to this fragment's lifecycle, so they stop delivering once it is
        // destroyed.
        LiveEventBus.get("loginEvent", LoginEvent::class.java).observe(this) { event -> //登录成功后
            if (event.isLogin) {
                needUpdateLoginGuide = false
                binding?.includeLoginGuide?.clLoginGuide?.let {
                    // The guide is no longer wanted after login; it is hidden here only if it is
                    // currently visible.
                    if (it.isVisible){
                        binding?.includeLoginGuide?.clLoginGuide?.visibility = View.GONE
                    }
                }
            }
        }

        // After a delete the children have finished the edit, so the bar, the select-all icon and
        // pager swiping are reset here, and the author strip returns only if authors were loaded.
        LiveEventBus.get("my_list_editing_delete", MyListEditingDeleteEvent::class.java).observe(this) { //删除后退出编辑模式
            isEditingMode = false
            isEditingSelectAll = false
            binding?.ivSelectAll?.setImageResource(R.drawable.ic_svg_un_select_circle_white)
            binding?.viewPager?.isUserInputEnabled = true
            binding?.clEditing?.visibility = View.GONE
            binding?.clFollowAuthor?.visibility = if (isHasFollowAuthor) View.VISIBLE else View.GONE
        }
        // The select-all and single-select events both sync the local flag and the icon with the
        // state the child reports, so a later tap on select-all toggles from the child's real
        // state.
        LiveEventBus.get("my_list_editing_select_all", MyListEditingSelectAllEvent::class.java).observe(this) { event -> //全选
            isEditingSelectAll = event.isSelectAll
            if (event.isSelectAll) {
                binding?.ivSelectAll?.setImageResource(R.drawable.ic_svg_select_circle_red)
            } else {
                binding?.ivSelectAll?.setImageResource(R.drawable.ic_svg_un_select_circle_white)
            }
        }
        LiveEventBus.get("my_list_editing_select", MyListEditingSelectEvent::class.java).observe(this) { event -> //单个选择
            isEditingSelectAll = event.isAllSelect
            if (event.isAllSelect) {
                binding?.ivSelectAll?.setImageResource(R.drawable.ic_svg_select_circle_red)
            } else {
                binding?.ivSelectAll?.setImageResource(R.drawable.ic_svg_un_select_circle_white)
            }
        }

        // Analytics for a bottom-navigation tap on this screen are logged only when the follow tab
        // (0) or the play history tab (2) is current.
        LiveEventBus.get("main_my_list_show", MainMyListShowEvent::class.java).observe(this) { //点击底部导航栏我的页面
            binding?.let {
                if (it.tabLayout.currentItemIndex == 0) { //点击导航栏追更时
                    FireBaseAnalyticsTool.logEvent("tab_mylist_followlist", "click", "")
                } else if (it.tabLayout.currentItemIndex == 2) { //点击导航栏播放历史时
                    FireBaseAnalyticsTool.logEvent("tab_mylist_playlist", "click", "")
                }
            }
        }

        // Sent by this fragment's own close button and possibly by others; hiding here keeps the
        // guide in step wherever the close started.
        LiveEventBus.get("close_login_guide_event", CloseLoginGuideEvent::class.java).observe(this) {
            needUpdateLoginGuide = false
            binding?.includeLoginGuide?.clLoginGuide?.visibility = View.GONE
        }

        // 选择我的列表子页（让 viewPager 跳到指定下标）
        LiveEventBus.get("choice_my_list_by_nav_index_event", ChoiceMyListNavIndexEvent::class.java).observe(this) { event -> //我的页面选中相应的tab
            binding?.viewPager?.setCurrentItem(event.navIndex, false)
        }

        // 双击 Tab 返回顶部
        LiveEventBus.get("scroll_to_top_event", ScrollToTopEvent::class.java).observe(this) { event -> //我的页面双击回到顶部
            if (event.clickPage == MainClickPage.MY_LIST.value) {
                // Only reacts when the double tap came from this screen's bottom-navigation entry.
                scrollItemPage2Top()
            }
        }
    }

    /**
     * 当前选中的子页面滚动到顶部（由 MyListItemFragment 内部实现）。
     */
    private fun scrollItemPage2Top() {
        // 找到当前 ViewPager 对应的子 Fragment
        val curFragment = childFragmentManager
            .findFragmentByTag("f${binding?.viewPager?.currentItem}") as? MyListItemFragment

        // The lookup relies on FragmentStateAdapter tagging child fragments as "f" plus the item
        // id, which equals the position because the adapter does not override getItemId. The game
        // page or a missing fragment fails the cast and nothing scrolls.
        curFragment?.let {
            val navId = it.navId
            // Scrolls only when the found page's nav id matches curIndex, e.g. curIndex 1 needs
            // tvLikeList; a mismatch means the tab and pager are out of step.
            val isCurrentTab = (curIndex == 0 && navId == R.id.tvFollowList) ||
                    (curIndex == 1 && navId == R.id.tvLikeList) ||
                    (curIndex == 2 && navId == R.id.tvPlayList)
            if (isCurrentTab) it.scroll2Top()
        }
    }

    override fun initData() {
        super.initData()
        binding?.apply {
            // The spacer view is sized to the status bar height so the content starts below it.
            val layoutParams = viewStatus.layoutParams
            layoutParams.height = OSUtil.getCompatStatusBarHeight(requireActivity())
            viewStatus.layoutParams = layoutParams
            tabLayout.configTabLayoutConfig {
                // The body runs only when fromUser is false; the first such call also clears
                // isFirstShow and may show the sales scheme dialog.
                onSelectIndexChange = { _, selectIndexList, fromUser, fromClick -> //选中项上报点击事件
                    curIndex = selectIndexList.firstOrNull() ?: 0
                    if (!fromUser) {
                        isFirstShow = false
                        showSchemeDialog()
                        // 2. 与 ViewPager2 联动
                        this@configTabLayoutConfig.tabLayout._viewPagerDelegate?.onSetCurrentItem(
                            curIndex,
                            curIndex,
                            false,
                            fromClick
                        )
                        // The edit icon follows the flag of the selected tab: follow and like
                        // share isListEditAble, history uses isHistoryEditAble, and the game tab
                        // never shows it.
                        if (curIndex == 0 || curIndex == 1) {
                            if (isListEditAble) {
                                ivMyListEdition.visibility = View.VISIBLE
                            } else {
                                ivMyListEdition.visibility = View.GONE
                            }
                            if (curIndex == 0) {
                                MyListEvent.myListTabFollowPageShow()
                            } else {
                                MyListEvent.myListTabLikePageShow()
                            }

                        } else if (curIndex == 2) {
                            if (isHistoryEditAble) {
                                ivMyListEdition.visibility = View.VISIBLE
                            } else {
                                ivMyListEdition.visibility = View.GONE
                            }
                            // While a bottom-navigation jump to this screen is pending, the
                            // play-list page-show event is not sent here; runOnHiddenChanged
                            // consumes the flag.
                            if (ChangeTabUtil.skip2MyListByNewIntent) { //底部导航栏跳转

                            } else {
                                MyListEvent.myListTabPlayListPageShow()
                            }
                        } else if (curIndex == 3) {
                            ivMyListEdition.visibility = View.GONE
                        }
                        // The top background is shown only on the game tab.
                        ivTopBg.visibility = if (curIndex == 3) View.VISIBLE else View.GONE
                    }
                }
            }
            // 1. 构造页签数据
            val navigations = mutableListOf<Navigation>()
            // Order matters: list positions become tab and page indexes, so follow is 0, like 1,
            // history 2 and the game tab, if added, 3.
            navigations.add(Navigation(R.id.tvFollowList, getString(R.string.collect)))
            navigations.add(Navigation(R.id.tvLikeList, getString(R.string.like)))
            navigations.add(Navigation(R.id.tvPlayList, getString(R.string.play_list)))
            // The game tab view is made visible and its page added only when the flex config value
            // is 1; otherwise there are three pages.
            if (FlexConfig.get().show_game_list_tab == 1) {
                binding?.tvGameList?.visibility = View.VISIBLE
                navigations.add(Navigation(R.id.tvGameList, getString(R.string.mylist_game)))
            }

            // 2. 配置 ViewPager2（关闭自动状态恢复）
            configureViewPagerStateRestore()

            //加载列表fragment
            pagerAdapter = FragmentPagerAdapter(this@MyListFragment, navigations)
            // A new adapter is built on each initData; onDestroyView detaches it again.
            viewPager.adapter = pagerAdapter

            // The delegate links tab selection and pager paging after the adapter is set.
            ViewPager2Delegate.install(viewPager, tabLayout)
            // 预加载邻页
            viewPager.offscreenPageLimit = 1

            // The followed-author strip is set up only when UGC is on; otherwise
            // followAuthorListAdapter stays null, and initListener's item-click setup is skipped
            // as well.
            if (FlexConfig.isOpenUgc){
                followAuthorListAdapter = FollowAuthorListAdapter()
                binding?.ryFollowAuthor?.adapter = followAuthorListAdapter
                binding?.ryFollowAuthor?.removeAnimate()
                // The result arrives in collectState as GetFollowAuthorSuccess.
                viewModel?.dispatchIntent(WatchingViewIntent.GetFollowAuthorList)
            }
        }

        // Stored modes are read on every initData, with grid as the default when no value was
        // saved.
        myFollowListItemDisplayMode =
            MMKVUtil.decodeString("my_list_display_mode", DISPLAY_MODE_GRID)
        myLikeListItemDisplayMode =
            MMKVUtil.decodeString("like_list_display_mode", DISPLAY_MODE_GRID)

        // The answer comes back through collectState and reaches showLoginGuideLayout.
        viewModel?.dispatchIntent(WatchingViewIntent.IsShowLoginAlert)
        NotificationSetUtil.checkNotifyEnable(
            context,
            parentFragmentManager,
            3
        ) //来源：我的页面
    }

    override fun initListener() {
        super.initListener()
        binding?.apply {
            // An empty listener makes the editing bar consume taps so they do not reach views
            // below it.
            clEditing.setOnClickListener {
                //防穿透
            }
            ivMyListEdition.setOnClickListener {
                enterEditMode()
            }
            // Leaving edit mode mirrors enterEditMode: swiping is restored, children are told with
            // the same tab-to-nav-id mapping, and the guide and author strip come back only if
            // their flags say so.
            tvCancel.setOnClickListener { //退出编辑模式
                clEditing.visibility = View.GONE
                viewPager.isUserInputEnabled = true
                isEditingMode = false
                isEditingSelectAll = false
                binding?.ivSelectAll?.setImageResource(R.drawable.ic_svg_un_select_circle_white)
                val eventNavId = when (tabLayout.currentItemIndex) {
                    0 -> R.id.tvFollowList        // 追更
                    1 -> R.id.tvLikeList          // 点赞
                    else -> R.id.tvPlayList       // 播放历史
                }
                EventUtil.sendMyListEditingModeEvent(MyListEditingModeEvent(eventNavId, isEditingMode))
                if (needUpdateLoginGuide) {
                    includeLoginGuide.clLoginGuide.visibility = View.VISIBLE
                }
                clFollowAuthor.visibility = if (isHasFollowAuthor) View.VISIBLE else View.GONE
            }
            ivSelectAll.setOnClickListener { //全选
                // The icon delegates to the text so both share one toggle path.
                tvSelectAll.performClick()
            }
            tvSelectAll.setOnClickListener { //全选
                val navId = when (tabLayout.currentItemIndex) {
                    0 -> R.id.tvFollowList        // 追更
                    1 -> R.id.tvLikeList          // 点赞
                    else -> R.id.tvPlayList       // 播放历史
                }
                // Toggles from the local flag, which the select events from children keep in sync,
                // and sends the new value so the current page selects or clears all items.
                isEditingSelectAll = !isEditingSelectAll
                if (isEditingSelectAll) {
                    binding?.ivSelectAll?.setImageResource(R.drawable.ic_svg_select_circle_red)
                } else {
                    binding?.ivSelectAll?.setImageResource(R.drawable.ic_svg_un_select_circle_white)
                }
                EventUtil.sendMyListEditingSelectAllEvent(
                    MyListEditingSelectAllEvent(
                        navId,
                        isEditingSelectAll
                    )
                )
            }

            // Marks the exit so onResume refreshes the author list on return.
            allArea.setOnClickListener {  //点击作者
                context?.let {
                    isClickAllArea = true
                    UgcHelper.openListPage(it,1)
                }

            }

            // Attached only if initData has already created the adapter; on tab 0 the analytics
            // source is mylist_likes, and on every other tab it is mylist_favorites.
            followAuthorListAdapter?.setOnItemClickListener { adapter, view, position ->
                val item = (adapter.getItem(position) as InfoEntity)
                isClickAllArea = true
                context?.let {
                    UgcHelper.openAuthorDetail(it,item.uid)
                }
                CommonEvent.authorHomeEventShow(item.uid,if (curIndex == 0) "mylist_likes" else "mylist_favorites")
            }
        }
    }

    /**
     * 释放 ViewPager2 与 Adapter 的引用
     */
    override fun onDestroyView() {
        // The pager's adapter reference and the field are cleared before the base class tears down
        // the view.
        binding?.viewPager?.adapter = null
        pagerAdapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The 300 ms delay runs on the author list view; if the binding is gone nothing is posted.
        // The flag makes the reload happen once per exit.
        binding?.ryFollowAuthor?.postDelayed({
            if (isClickAllArea){
                isClickAllArea = false
                viewModel?.dispatchIntent(WatchingViewIntent.GetFollowAuthorList)
            }
        }, 300L)
    }

    override fun runOnHiddenChanged(currentFragmentIsShowing: Boolean) {
        super.runOnHiddenChanged(currentFragmentIsShowing)
        // Visibility changes before the first tab selection are ignored, so no page-show analytics
        // fire before the tabs exist.
        if (isFirstShow) return
        isFragmentIsShowing = currentFragmentIsShowing
        if (currentFragmentIsShowing) {
            // Each time the screen becomes visible: the scheme dialog may show, MyListShowEvent
            // goes out, a page-show event is logged, and the author list is reloaded.
            showSchemeDialog()
            EventUtil.sendMyListShow(MyListShowEvent(true)) // 我的列表显示事件
            // Tab 0 logs the follow page and tab 2 the play list; any other index, including the
            // game tab 3 and the unset -1, logs the like page. Follow and like skip logging during
            // a bottom-navigation jump.
            if (curIndex == 0) {
                if (ChangeTabUtil.skip2MyListByNewIntent) { //底部导航栏跳转

                } else {
                    MyListEvent.myListTabFollowPageShow()
                }
            } else if (curIndex == 2) {
                MyListEvent.myListTabPlayListPageShow()
            } else {
                if (ChangeTabUtil.skip2MyListByNewIntent) { //底部导航栏跳转

                } else {
                    MyListEvent.myListTabLikePageShow()
                }
            }

            // The jump flag is consumed here, so only the first show after the jump skips the
            // follow and like logging.
            if (ChangeTabUtil.skip2MyListByNewIntent) { //底部导航栏跳转
                ChangeTabUtil.skip2MyListByNewIntent = false
            }
            viewModel?.dispatchIntent(WatchingViewIntent.GetFollowAuthorList)
        }
    }

    // -----------------------------------------------------------------------------------------------
    inner class FragmentPagerAdapter(
        fragment: Fragment,
        private val navList: List<Navigation>
    ) : FragmentStateAdapter(fragment) {

        /**
         * One page per navigation entry, so three or four depending on the game-tab flag.
         */
        override fun getItemCount() = navList.size

        override fun createFragment(position: Int): Fragment {
            val nav = navList[position]
            // Only the game tab gets GameListFragment; every other nav id gets MyListItemFragment.
            // Both forward scroll direction to this fragment's guide animations.
            return if (nav.nav_id == R.id.tvGameList) {
                GameListFragment.newInstance(nav.nav_id, nav.title).apply {
                    setListScrollListener(object : ListScrollListener {
                        override fun onShowFloatingView() {
                            this@MyListFragment.showFloatingView()
                        }

                        override fun onHideFloatingView() {
                            this@MyListFragment.hideFloatingView()
                        }
                        override fun onScrollDistance(distance: Int) {}
                    })
                    setDataChangeListener(object : GameListFragment.DataChangeListener {
                        override fun onDataChange(navId: Int, hasData: Boolean) {
                            // Any data change reported by the game page hides the edit icon,
                            // whatever hasData is.
                            this@MyListFragment.binding?.ivMyListEdition?.visibility = View.GONE
                        }
                    })
                }
            } else {
                MyListItemFragment.newInstance(nav.nav_id, nav.title).apply {
                    setListScrollListener(object : ListScrollListener {
                        override fun onShowFloatingView() {
                            this@MyListFragment.showFloatingView()
                        }

                        override fun onHideFloatingView() {
                            this@MyListFragment.hideFloatingView()
                        }
                        override fun onScrollDistance(distance: Int) {}
                    })
                    setDataChangeListener(object : MyListItemFragment.DataChangeListener {
                        override fun onDataChange(navId: Int, hasData: Boolean) {
                            val binding = this@MyListFragment.binding
                            // While the game tab is current, reports from other pages are ignored,
                            // so flags and the icon stay as they were.
                            if (binding?.tabLayout?.currentItemIndex == 3) return
                            if (navId == R.id.tvFollowList || navId == R.id.tvLikeList) { //追更、点赞
                                // Follow and like write the same flag, so the last one to report
                                // wins; e.g. follow reports true, then like reports false, and the
                                // icon is hidden even on the follow tab.
                                isListEditAble = hasData
                            } else if (navId == R.id.tvPlayList) { //播放历史
                                isHistoryEditAble = hasData
                            }

                            // The icon follows the current tab, not the reporting page: history
                            // uses isHistoryEditAble and all other tabs use isListEditAble.
                            if (binding?.tabLayout?.currentItemIndex == 2) {
                                if (isHistoryEditAble) {
                                    binding.ivMyListEdition.visibility = View.VISIBLE
                                } else {
                                    binding.ivMyListEdition.visibility = View.GONE
                                }
                            } else {
                                if (isListEditAble) {
                                    binding?.ivMyListEdition?.visibility = View.VISIBLE
                                } else {
                                    binding?.ivMyListEdition?.visibility = View.GONE
                                }
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * 隐藏登录引导浮动 View，向下滑出并淡出。
     */
    internal fun hideFloatingView() {
        binding?.apply {
            // Runs only when the guide is visible, still wanted, and not already sliding out.
            if (includeLoginGuide.clLoginGuide.isVisible && needUpdateLoginGuide && !isHidingFloatingView) {
                isHidingFloatingView = true
                val outAnimation = AnimationSet(true)
                // 滑出距离：自身高度 + 底边距离
                val screenHeight = includeLoginGuide.clLoginGuide.height
                // The slide distance is the guide's height plus its bottom margin, e.g. 120 px
                // plus 40 px gives 160 px, enough to move it fully past its bottom edge.
                val marginBottom =
                    (includeLoginGuide.clLoginGuide.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                        ?: 0
                // 向下滑出（Y+）
                val translateOut = AnimUtils.translationAnim(
                    time = 500L,
                    fromX = 0f,
                    toX = 0f,
                    fromY = 0f,
                    toY = screenHeight.toFloat() + marginBottom,
                    offsetTime = 0L
                )
                // The fade runs for the same 500 ms as the slide, and the set shares one
                // interpolator because AnimationSet was created with true.
                val alphaOut = AnimUtils.alphaAnim(
                    fromAlpha = 1f,
                    toAlpha = 0f,
                    duration = 500L,
                    offsetTime = 0L
                )
                outAnimation.addAnimation(translateOut)
                outAnimation.addAnimation(alphaOut)
                outAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}

                    override fun onAnimationEnd(animation: Animation?) {
                        // 动画结束后再真正隐藏
                        includeLoginGuide.clLoginGuide.visibility = View.GONE
                        isHidingFloatingView = false
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
                // The view stays VISIBLE during the animation; the end listener sets it to GONE
                // and clears the guard.
                includeLoginGuide.clLoginGuide.startAnimation(outAnimation)
            }
        }
    }

    /**
     * 展示登录引导浮动 View，动画从底部滑入。
     */
    internal fun showFloatingView() {
        if (!needUpdateLoginGuide) return // 不需要展示
        binding?.apply {
            // isGone is true only for GONE, so a visible or invisible guide returns here, as does
            // one already sliding in.
            if (!includeLoginGuide.clLoginGuide.isGone || isShowingFloatingView) return  // 已显示
            isShowingFloatingView = true
            // Starts offset downward by height plus bottom margin, the same distance
            // hideFloatingView uses, and slides up to its layout position.
            val inAnimation = AnimUtils.translationAnim(
                time = 500L,
                fromX = 0f,
                toX = 0f,
                fromY = includeLoginGuide.clLoginGuide.height.toFloat() + ((includeLoginGuide.clLoginGuide.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0),
                toY = 0f,
                offsetTime = 0L
            )
            inAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    // The view is made visible when the slide-in starts and stays visible at the end.
                    includeLoginGuide.clLoginGuide.visibility = View.VISIBLE
                    isShowingFloatingView = false
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            // Made visible before the animation starts so the slide is drawn.
            includeLoginGuide.clLoginGuide.visibility = View.VISIBLE
            includeLoginGuide.clLoginGuide.startAnimation(inAnimation)
        }
    }

    /**
     * 根据接口结果展示登录奖励引导。
     */
    internal fun showLoginGuideLayout(data: ShowLoginAlertEntity) {
        binding?.apply {
            // Only is_alert equal to 1 shows the guide.
            if (data.is_alert != 1) return
            // A stored close flag suppresses the guide once and is cleared, so the next alert
            // result shows it again.
            if (MMKVUtil.decodeBoolean("close_login_guide", false)) {
                MMKVUtil.encode("close_login_guide", false)
                return  // 已关闭
            }
            needUpdateLoginGuide = true
            includeLoginGuide.tvContent.text =
                getString(R.string.login_reward, data.prize_coin.toString())
            // 关闭按钮：直接隐藏
            includeLoginGuide.ivClose.setOnClickListener {
                needUpdateLoginGuide = false
                includeLoginGuide.clLoginGuide.visibility = View.GONE
                EventUtil.sendCloseLoginGuideEvent(CloseLoginGuideEvent())
            }
            // 整体点击
            includeLoginGuide.clLoginGuide.setOnClickListener {
                MyListEvent.myListLoginGuideFloatingClick("login", "button")
                NavigationHelper.openLogin(requireActivity())
            }
            includeLoginGuide.clLoginGuide.visibility = View.VISIBLE
            MyListEvent.myListLoginFloatingPageShow()
        }
    }

    /**
     * 收集 ViewModel 状态：登录引导与关注作者列表
     */
    override fun collectState() {
        lifecycleScope.launch {
            // Collection runs only while the fragment is resumed and starts again on each resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Returns early without collecting if there is no ViewModel at that point.
                val viewModel = viewModel ?: return@repeatOnLifecycle

                viewModel.state.collect { state ->
                    when (state) {
                        is WatchingViewState.IsShowLoginAlertSuccess -> {  // 是否展示登录引导
                            showLoginGuideLayout(state.data)
                        }
                        is WatchingViewState.GetFollowAuthorSuccess -> {
                            // A null result or an empty list hides the strip; isHasFollowAuthor
                            // records this for the edit-mode exit paths.
                            if (state.data?.list.isNullOrEmpty()){
                                binding?.clFollowAuthor?.visibility = View.GONE
                                isHasFollowAuthor = false
                            }else {
                                isHasFollowAuthor = true
                                binding?.clFollowAuthor?.visibility = View.VISIBLE
                                followAuthorListAdapter?.invokeSubmitList(state.data?.list)
                                binding?.ryFollowAuthor?.let { ryFollowAuthor ->
                                    ryFollowAuthor.post {
                                        ryFollowAuthor.scrollToPosition(0)
                                    }
                                }
                            }
                        }
                        else -> {}
                    }
                    // The state is cleared after every emission, including those the else branch
                    // ignores.
                    viewModel.clearState()
                }
            }
        }
    }

    /**
     * 展示营销方案弹窗
     */
    private fun showSchemeDialog() {
        // The play-page exit flag skips exactly one scheme dialog and is then cleared.
        if (DialogPriorityUtils.isPlayPageExitEvent) {
            DialogPriorityUtils.isPlayPageExitEvent = false
            return
        }
        // Nothing is shown when the fragment has no context.
        context?.let {
            SalesSchemeUtils.showSchemeDialog(it, parentFragmentManager, "mylist")
        }
    }
}
