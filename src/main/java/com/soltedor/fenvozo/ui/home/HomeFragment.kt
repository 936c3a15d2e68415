/*
 * Shows the home screen: a paged recommendation list with pull-to-refresh and load-more, a
 * floating last-watched card that slides away while the list scrolls, a sign-in coin button, and a
 * start-up chain of update prompt, deep link, clipboard link and push message handling. Lifecycle
 * hooks and listeners dispatch intents to the view model, and collectState turns each returned
 * state into view updates, navigation or values stored through MMKVUtil. Paging lives in
 * currentPageIndex and pageIndexBeforeRefresh, which the refresh, load-more and error branches
 * keep in step. Link checking starts only after the first list success sets mainListLoadSuccess,
 * and then repeats on each resume or hidden change.
 */
package com.soltedor.fenvozo.ui.home

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.FragmentHomeRecommendBinding as FragmentHomeBinding
import com.soltedor.fenvozo.event.SignEvent
import com.soltedor.fenvozo.fcmmessage.FcmUtil
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.decoration.VerLinearSpaceItemDecoration
import com.soltedor.fenvozo.ui.dialog.SignDialog
import com.soltedor.fenvozo.ui.dialog.UpdateDialog
import com.soltedor.fenvozo.ui.home.action.HomeTabViewIntent as HomeViewIntent
import com.soltedor.fenvozo.ui.home.adapter.HomeListAdapter
import com.soltedor.fenvozo.ui.home.state.HomeTabViewState as HomeViewState
import com.soltedor.fenvozo.ui.home.viewmodel.HomeTabVM as HomeVM
import com.soltedor.fenvozo.util.AnimUtils
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.ClipboardUtil
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.OSUtil
import com.soltedor.fenvozo.util.SchemeHelper
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.base.fragment.getCurrentFragmentIsShowing
import com.soltedor.base.fragment.getNetIsConnect
import com.soltedor.base.fragment.setCurrentFragmentIsShowing
import com.soltedor.base.util.MMKVUtil
import com.soltedor.network.entity.BannerList
import com.soltedor.network.entity.ConfigEntity
import com.soltedor.network.entity.DeepLinkEntity
import com.soltedor.network.entity.FcmMsgEntity
import com.soltedor.network.entity.LastHistoryEntity
import com.soltedor.network.entity.RecommendList
import com.soltedor.network.entity.Series
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.math.abs

/**
 * binding and viewModel are reached through null-safe calls throughout, so each step that needs
 * one of them is skipped while it is null.
 */
class HomeFragment : BaseVMFragment<FragmentHomeBinding, HomeVM>() {

    //是否有观看记录
    var hasWatchRecord: Boolean = false

    //标记主列表成功展示过
    var mainListLoadSuccess: Boolean = false

    //往下滑动触发记录的距离
    private var scrollDownDistance: Int = 0

    //开始往下方隐藏最近观看模块
    private var beginHideLastWatchAnim: Boolean = false

    //签到dialog
    var signDialog: SignDialog? = null

    //HomeFragment适配器
    var adapter = HomeListAdapter(arrayListOf())

    //页码
    private var currentPageIndex: Int = 1

    //下拉刷新前的页码
    private var pageIndexBeforeRefresh: Int = 1

    //标记是否需要更新最近观看模块数据
    private var needUpdateLastWatch: Boolean = true

    //隐藏最近观看距离
    private val hideLastWatchDistance: Int = 30

    override fun initBinding(): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        //状态栏高度
        val statusBarHeight = OSUtil.getCompatStatusBarHeight(requireActivity())
        // Sizes the spacer view to the status bar height so the content starts below it. The
        // layoutParams object is changed and then assigned back so the view lays out again.
        binding?.let { binding ->
            binding.viewStatus.layoutParams.apply {
                height = statusBarHeight
                binding.viewStatus.layoutParams = this
            }
            // The sign icon reflects the stored sign time before any request has returned.
            updateSignState()
            binding.rcvHomeList.addItemDecoration(VerLinearSpaceItemDecoration(20, 16))
            binding.rcvHomeList.adapter = adapter
        }
        // With the defaults this asks for page currentPageIndex, which is 1 on first creation. The
        // last-watched record and the remote config are requested next, and the config result
        // starts the update, deep link and push chain.
        requestData()
        viewModel?.dispatchIntent(HomeViewIntent.GetLastWatchVideo)
        viewModel?.dispatchIntent(HomeViewIntent.InitConfig)
    }

    override fun initListener() {
        super.initListener()
        binding?.let { binding ->
            //重新加载
            binding.multiStateView.getView(MultiStateView.ViewState.ERROR)
                ?.findViewById<TextView?>(R.id.tvRetry)?.setOnClickListener {
                    // Retry asks again for the current page. The error view and the empty view
                    // share this behaviour.
                    requestData()
                }
            binding.multiStateView.getView(MultiStateView.ViewState.EMPTY)
                ?.findViewById<TextView?>(R.id.tvRetry)?.setOnClickListener {
                    requestData()
                }

            //联系我们
            binding.multiStateView.getView(MultiStateView.ViewState.ERROR)
                ?.findViewById<TextView?>(R.id.tvContactUs)
                ?.setOnClickListener {
                    NavigationHelper.openFeedback(requireActivity())
                }

            // Remembers the page reached before resetting to 1, so that a failed refresh with rows
            // still on screen can restore it in GetListError. For example, at page 3 a refresh
            // asks for page 1; if it fails, the index goes back to 3 and the next load-more asks
            // for page 4.
            binding.refreshLayout.setOnRefreshListener {
                //下拉刷新
                pageIndexBeforeRefresh = currentPageIndex
                currentPageIndex = 1
                requestData(needLoadBanner = false, needLoadList = true)
            }

            // The page advances before the request. GetListError steps it back by one if the load
            // fails, and setHomeListData replaces it with the server's page_no on success.
            binding.refreshLayout.setOnLoadMoreListener {
                //加载更多
                currentPageIndex++
                requestData(needLoadBanner = false, needLoadList = true, isLoadMore = true)
            }

            //签到
            binding.ivGold.setOnClickListener {
                //跳转签到页面
                openSigDialog()
            }

            //监听滚动方向
            binding.rcvHomeList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Adds the absolute dy, so scrolling both up and down counts. For example, moves
                // of 12, 10 and 9 px sum to 31, which reaches hideLastWatchDistance of 30 and
                // starts the hide. The total resets only when scrolling stops, so later calls keep
                // reaching hideLastWatchView, which ignores them while beginHideLastWatchAnim is
                // set.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    scrollDownDistance += abs(dy)
                    if (scrollDownDistance >= hideLastWatchDistance) {
                        hideLastWatchView()
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // On idle the distance resets and the card is scheduled to slide back up from
                    // the offset it hid by: its own height plus its bottom margin, e.g. 200 + 16 =
                    // 216 px.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        scrollDownDistance = 0
                        this@HomeFragment.binding?.let { binding ->
                            val cellHeight =
                                binding.includeLastWatch.clLastWatch.height.toFloat() +
                                        ((binding.includeLastWatch.clLastWatch.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin?.toFloat()
                                            ?: 0f)
                            //滚动停止后延迟显示最近观看模块
                            Handler(Looper.getMainLooper()).postDelayed(
                                {
                                    // Runs 500 ms later on the main thread. Clearing
                                    // beginHideLastWatchAnim here lets the next scroll hide the
                                    // card again.
                                    showLastWatchView(cellHeight)
                                    beginHideLastWatchAnim = false
                                }, 500
                            )
                        }
                    }
                }
            })
        }

        // Items are cast to Series, so the adapter must hold only Series entries. The click opens
        // that series' detail page by series_id.
        adapter.setOnItemClickListener { adapter, view, position ->
            //点击列表item
            val bean = adapter.getItem(position) as Series
            NavigationHelper.openVideoDetail(requireActivity(), bean.series_id)
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Any SignEvent received on the signEvent channel redraws the sign icon. The observer is
        // tied to this fragment's lifecycle.
        LiveEventBus.get("signEvent", SignEvent::class.java).observe(this) {
            updateSignState()
        }
    }

    override fun collectState() {
        // Collection starts once the fragment is resumed, and flowWithLifecycle stops it below
        // STARTED. distinctUntilChanged drops a state equal to the one just handled, so the same
        // state emitted twice in a row is acted on only once.
        lifecycleScope.launchWhenResumed {
            viewModel?.homeState?.flowWithLifecycle(lifecycle)?.distinctUntilChanged()
                ?.collect {
                    when (it) {
                        //默认状态
                        HomeViewState.DefaultState -> {
                            // The default state shows the loading view until the first list result
                            // arrives.
                            handleStateView(MultiStateView.ViewState.LOADING)
                        }

                        //获取刷新状态
                        HomeViewState.RefreshState -> {

                        }

                        //获取loadmore
                        HomeViewState.LoadMoreState -> {

                        }

                        //显示loading
                        HomeViewState.LoadingState -> {
                        }

                        //获取主接口成功
                        is HomeViewState.GetListSuccess -> {
                            // The flag is set only after the list is applied. From then on,
                            // onResume and runOnHiddenChanged also run the link check, which runs
                            // here at once as well.
                            setHomeListData(it.data)
                            mainListLoadSuccess = true
                            //跳转到对应页面
                            checkNeedReport()
                        }

                        //获取主接口失败
                        is HomeViewState.GetListError -> {
                            // A page above 1 means a load-more failed, because a refresh resets
                            // the page to 1 first. The page steps back, the footer stops, and the
                            // rows already shown stay.
                            if (currentPageIndex > 1) {
                                //加载更多失败，回退页码并保留已加载列表
                                currentPageIndex--
                                binding?.refreshLayout?.finishLoadMore()
                                NavigationHelper.checkErrorCodeAndHandle(
                                    requireActivity(),
                                    it.errorCode
                                )
                                return@collect
                            }
                            // A refresh failure keeps the list and restores the saved page when
                            // rows are already shown. With an empty list it falls through to the
                            // full error view.
                            if (binding?.refreshLayout?.isRefreshing == true) {
                                binding?.refreshLayout?.finishRefresh()
                                if (adapter.itemCount > 0) {
                                    //刷新失败，恢复页码并保留已加载列表
                                    currentPageIndex = pageIndexBeforeRefresh
                                    NavigationHelper.checkErrorCodeAndHandle(
                                        requireActivity(),
                                        it.errorCode
                                    )
                                    return@collect
                                }
                            }
                            // Only failures with nothing left to show reach the error screen.
                            handleStateView(MultiStateView.ViewState.ERROR)
                            // The contact-us link and its "or" label appear only for error code
                            // 10009 and are hidden for any other code. This way a later, different
                            // error does not leave them showing.
                            binding?.let { binding ->
                                if (it.errorCode == 10009) {
                                    binding.multiStateView.getView(MultiStateView.ViewState.ERROR)
                                        ?.findViewById<TextView?>(R.id.tvContactUs)?.apply {
                                            visibility = View.VISIBLE
                                        }
                                    binding.multiStateView.getView(MultiStateView.ViewState.ERROR)
                                        ?.findViewById<TextView?>(R.id.tvOr)?.apply {
                                            visibility = View.VISIBLE
                                        }
                                } else {
                                    binding.multiStateView.getView(MultiStateView.ViewState.ERROR)
                                        ?.findViewById<TextView?>(R.id.tvContactUs)?.apply {
                                            visibility = View.GONE
                                        }
                                    binding.multiStateView.getView(MultiStateView.ViewState.ERROR)
                                        ?.findViewById<TextView?>(R.id.tvOr)?.apply {
                                            visibility = View.GONE
                                        }
                                }
                            }
                            // Code-specific handling runs after the view has been updated, as in
                            // the other failure branches.
                            NavigationHelper.checkErrorCodeAndHandle(
                                requireActivity(),
                                it.errorCode
                            )
                        }

                        //获取banner成功
                        is HomeViewState.GetBannerSuccess -> {
                            setBannerData(it.data)
                        }

                        //获取banner失败
                        is HomeViewState.GetBannerError -> {
                            NavigationHelper.checkErrorCodeAndHandle(
                                requireActivity(), it.errorCode
                            )
                        }

                        //显示上次观看视频
                        is HomeViewState.GetLastWatchVideoSuccess -> {
                            // hasWatchRecord gates both card animations, and it is set before the
                            // data is bound.
                            hasWatchRecord = true
                            setLastWatchData(it.data)
                        }

                        //获取上次观看视频失败
                        is HomeViewState.GetLastWatchVideoError -> {
                            // Without a record the card is hidden, and the scroll animations do
                            // nothing because hasWatchRecord is false.
                            hasWatchRecord = false
                            binding?.includeLastWatch?.clLastWatch?.visibility = View.GONE
                        }

                        is HomeViewState.GetSignListSuccess -> {
                            //显示签到
                            if ((signDialog?.isVisible ?: false).not()) {
                                // A new dialog is built only when none is visible, so repeated
                                // taps while it is open do not stack dialogs. The sign list is
                                // passed as a JSON string because newInstance takes a string.
                                val signListInfo = Gson().toJson(it.data)
                                signDialog = SignDialog.newInstance(signListInfo)
                                signDialog?.setSignClickListener(object :
                                    SignDialog.SignClickListener {
                                    override fun onSignClick() {
                                        // Signing goes back through the view model, and the result
                                        // arrives below as SignSuccess or SignError.
                                        viewModel?.dispatchIntent(HomeViewIntent.Sign)
                                    }

                                    override fun onTodayIsSign(isSign: Boolean) {
                                        // Storing the current time is what updateSignState checks:
                                        // any positive value switches the icon to its signed look.
                                        if (isSign) {
                                            MMKVUtil.encode(
                                                "sign_time_millis", System.currentTimeMillis()
                                            )
                                            updateSignState()
                                        }
                                    }
                                })
                                signDialog?.show(childFragmentManager, "sign")
                            }
                        }

                        is HomeViewState.GetSignListError -> {
                            //获取签到列表失败
                            ToastUtils.showByCustomView(
                                requireActivity(), R.string.get_sign_list_error, false
                            )
                            NavigationHelper.checkErrorCodeAndHandle(
                                requireActivity(), it.errorCode
                            )
                        }

                        //签到
                        is HomeViewState.SignSuccess -> {
                            //签到成功
                            MMKVUtil.encode("sign_time_millis", System.currentTimeMillis())
                            updateSignState()
                            // The event is sent only while this fragment is marked as showing, a
                            // flag that onResume sets.
                            if (getCurrentFragmentIsShowing()) {
                                EventUtil.sendSignEvent(SignEvent())
                            }
                            // User info is fetched again after signing and is saved in
                            // GetUserInfoSuccess.
                            viewModel?.dispatchIntent(HomeViewIntent.GetUserInfo)
                        }

                        is HomeViewState.SignError -> {
                            //签到失败
                            ToastUtils.showByCustomView(
                                requireActivity(), it.errorMsg, false
                            )
                            NavigationHelper.checkErrorCodeAndHandle(
                                requireActivity(), it.errorCode
                            )
                        }

                        is HomeViewState.GetUserInfoSuccess -> {
                            //获取用户信息成功
                            UserUtil.saveUserInfo(it.userInfo)
                        }

                        is HomeViewState.GetUserInfoError -> {
                            //获取用户信息失败
                            NavigationHelper.checkErrorCodeAndHandle(
                                requireActivity(), it.errorCode
                            )
                        }

                        is HomeViewState.PushStatisticsSuccess -> {
                            //统计接口上报成功
                        }

                        is HomeViewState.ReportSuccess -> {
                            //上报成功,记录一个标志，下次不再上报
                            MMKVUtil.encode("report_link_info", true)
                        }

                        is HomeViewState.ReportError -> {
                            //上报失败.错误码10003表示已经上报过
                            if (it.errorCode == 10003) {
                                //记录一个标志，下次不再上报
                                MMKVUtil.encode("report_link_info", true)
                            }
                        }

                        //初始化config成功
                        is HomeViewState.InitConfigSuccess -> {
                            // The config is kept as JSON under app_config, and the app is told the
                            // home init is complete, before any prompt or link handling.
                            val configInfo = Gson().toJson(it.data)
                            MMKVUtil.encode("app_config", configInfo)
                            FlexApp.setHomeFragmentInitComplete(true)
                            // An upgrade alert postpones deep link and push handling until the
                            // dialog is dismissed. Without one, a deep link is handled now, and
                            // the stored push message is checked only when handleDeepLink returns
                            // false.
                            if (it.data.is_upgrade_alert == 1) {
                                //显示升级弹窗
                                showUpdateDialog(it.data)
                            } else {
                                //服务器配置不需要升级
                                Log.d("TAG", "HomeFragment handleDeepLink InitConfigSuccess")
                                if (!SchemeHelper.handleDeepLink(requireActivity())) {
                                    checkFcmMsg()
                                }
                            }
                        }

                        else -> Unit
                    }
                }
        }
    }

    /**
     * Reads the push payload saved under fcm_data, where an empty string means nothing is pending.
     * When the parsed entity has needShow set, it first reports its statisticsId through the view
     * model and then navigates through FcmUtil.
     */
    fun checkFcmMsg() {
        val fcmData = MMKVUtil.decodeString("fcm_data")
        if (fcmData.length > 0) {
            Log.d("TAG", "FcmUtil fcmData:$fcmData")
            val fcmEntity = Gson().fromJson(fcmData, FcmMsgEntity::class.java)
            if (fcmEntity.needShow) {
                //上报统计
                viewModel?.dispatchIntent(
                    HomeViewIntent.PushStatistics(
                        fcmEntity.statisticsId
                    )
                )
                //找到对应的fcm页面并跳转
                FcmUtil().handleFcmSkip(requireActivity(), fcmEntity)
            }
        }
    }

    /**
     * Passes the config to the dialog as JSON. The update button opens the store page for this
     * app's package. Dismissing continues with the same deep-link-then-push order used when no
     * upgrade is needed. This dialog uses parentFragmentManager, while the sign dialog uses
     * childFragmentManager.
     */
    fun showUpdateDialog(data: ConfigEntity) {
        val configInfo = Gson().toJson(data)
        val dialog = UpdateDialog.newInstance(configInfo).apply {
            setListener(object : UpdateDialog.UpdateListener {
                override fun onUpdateNow() {
                    //点击了升级
                    AppUtil().startGooglePlay(this@HomeFragment.requireActivity() as Activity, "com.soltedor.fenvozo")
                }

                override fun onDismissUpdate() {
                    //点击了放弃升级
                    Log.d("TAG", "HomeFragment handleDeepLink onDismissUpdate")
                    if (!SchemeHelper.handleDeepLink(this@HomeFragment.requireActivity())) {
                        checkFcmMsg()
                    }
                }
            })
        }
        dialog.show(parentFragmentManager, "updateDialog")
    }

    /**
     * Only the list request is sent, and it is for currentPageIndex, so callers must set the page
     * before calling.
     */
    private fun requestData(
        needLoadBanner: Boolean = true, needLoadList: Boolean = true, isLoadMore: Boolean = false
    ) {
        viewModel?.let { vm ->
            if (needLoadList) vm.dispatchIntent(
                HomeViewIntent.GetListData(currentPageIndex)
            )
        }
    }

    /**
     * Any stored sign time above 0 shows the 23 dp signed icon; otherwise the 44 dp animated coin
     * is shown. The size is applied to the layout params before the image loads, so the view is
     * measured at the new size.
     */
    fun updateSignState() {
        binding?.let { binding ->
            val lastSignTime = MMKVUtil.decodeLong("sign_time_millis")
            binding.ivGold.layoutParams.apply {
                if (lastSignTime > 0L) {
                    //显示签到后的图片
                    height = DeviceUtils.dpToPx(23f)
                    width = DeviceUtils.dpToPx(23f)
                    binding.ivGold.layoutParams = this
                    GlideUtils.loadImg(R.mipmap.ic_gold_dark, binding.ivGold, 0)
                } else {
                    //显示未签到的图片
                    height = DeviceUtils.dpToPx(44f)
                    width = DeviceUtils.dpToPx(44f)
                    binding.ivGold.layoutParams = this
                    GlideUtils.loadImg(R.drawable.gif_coin, binding.ivGold, 0)
                }
            }
        }
    }

    /**
     * Signing needs a logged-in user; without one the login screen opens and nothing is requested.
     * The dialog itself is shown later, from GetSignListSuccess.
     */
    fun openSigDialog() {
        //签到前要先判断是否登录
        if (UserUtil.needLogin()) {
            //需要进行登录
            NavigationHelper.openLogin(requireActivity())
        } else {
            //先获取签到列表
            viewModel?.dispatchIntent(HomeViewIntent.GetSignList)
        }
    }

    fun handleStateView(viewState: MultiStateView.ViewState) {
        binding?.let { binding ->
            when (viewState) {
                MultiStateView.ViewState.LOADING -> {
                    binding.multiStateView.viewState = MultiStateView.ViewState.LOADING
                }

                MultiStateView.ViewState.CONTENT -> {
                    binding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
                }

                MultiStateView.ViewState.EMPTY -> {
                    binding.multiStateView.viewState = MultiStateView.ViewState.EMPTY
                }

                MultiStateView.ViewState.ERROR -> {
                    // When the network is down, the error icon is swapped before the error view
                    // shows. With a connection, the icon is left as it was.
                    if (getNetIsConnect().not()) {
                        binding.multiStateView.getView(MultiStateView.ViewState.ERROR)
                            ?.findViewById<ImageView?>(R.id.ivIcon)
                            ?.setImageResource(R.mipmap.ic_load_error)
                    }
                    binding.multiStateView.viewState = MultiStateView.ViewState.ERROR
                }

                else -> {}
            }
        }
    }

    fun setBannerData(data: BannerList) {
        binding?.let { }
    }

    fun setHomeListData(recommendList: RecommendList) {
        // RecommendPage wraps the response and supplies the list and the paging values used below.
        val data = RecommendPage(recommendList)
        binding?.let { binding ->
            if (currentPageIndex == 1) {
                // Page 1, whether a first load or a refresh, clears the no-more-data flag, ends
                // any refresh and replaces the whole list. An empty first page shows the empty
                // view instead of content.
                binding.refreshLayout.resetNoMoreData()
                if (binding.refreshLayout.isRefreshing) {
                    //如果正在刷新，则结束刷新
                    binding.refreshLayout.finishRefresh()
                }

                if (data.list.isEmpty()) {
                    handleStateView(MultiStateView.ViewState.EMPTY)
                    adapter.submitList(arrayListOf())
                } else {
                    handleStateView(MultiStateView.ViewState.CONTENT)
                    adapter.submitList(data.list)
                }
            } else {
                // Later pages end the load-more footer and append rows. A page shorter than
                // page_size, or an empty one, marks no more data. For example, with page_size 20,
                // a page of 7 rows is appended and further loading stops.
                binding.refreshLayout.finishLoadMore()
                if (data.list.isNotEmpty()) {
                    // Taking page_no from the response keeps the index in step with the page the
                    // server actually returned.
                    currentPageIndex = data.paging.page_no
                    if (data.list.size < data.paging.page_size) {
                        binding.refreshLayout.setNoMoreData(true)
                        adapter.addAll(data.list)
                    } else {
                        adapter.addAll(data.list)
                    }
                } else {
                    binding.refreshLayout.setNoMoreData(true)
                }
            }
        }
    }

    fun checkNeedReport() {
        // The deep link record is read before posting, while the clipboard is read inside the
        // posted block on a later main-thread pass.
        val deepLinkInfo = MMKVUtil.decodeString("deep_link_entity")
        //看是否有剪贴板
        requireActivity().window.decorView.post {
            //获取剪贴板
            val clipInfo = ClipboardUtil.getInfoFromClipboard(requireActivity())
            // Only one source is handled per call, in this order: the stored deep link (navigated
            // to and reported), clipboard text, a stored clipboard-link record (reported only),
            // then the pending push message.
            if (deepLinkInfo.length > 0) {
                //处理deepLink跳转
                val entity = Gson().fromJson(deepLinkInfo, DeepLinkEntity::class.java)
                SchemeHelper.handleDeepLink(requireActivity(), entity)
                //进行上报
                reportLinkInfo(
                    entity.linkType,
                    entity.linkId,
                    entity.seriesId,
                    entity.seriesNo,
                    entity.visitId,
                )
            } else if (clipInfo.length > 0) {
                //处理剪切板
                SchemeHelper.handleLinkFromClipboard(requireActivity())
            } else {
                val clipLinkFlag = MMKVUtil.decodeString("clip_link_entity")
                if (clipLinkFlag.length > 0) {
                    //获取上一次记录的点击剪切板标记,进行上报处理
                    val entity = Gson().fromJson(clipLinkFlag, DeepLinkEntity::class.java)
                    // A visitId of "0" is replaced with the logged-in user's uid before reporting.
                    if (entity.visitId == "0") {
                        entity.visitId = UserUtil.getUserInfo().uid.toString()
                    }
                    reportLinkInfo(
                        entity.linkType,
                        entity.linkId,
                        entity.seriesId,
                        entity.seriesNo,
                        entity.visitId,
                    )
                } else {
                    //检测是否有fcm推送
                    checkFcmMsg()
                }
            }

            //处理完成后，删除剪切板记录和deeplink记录
            MMKVUtil.encode("clip_link_entity", "")
            // Both records are cleared whichever branch ran, so a later resume does not handle the
            // same stored link again.
            MMKVUtil.encode("deep_link_entity", "")
        }
    }

    /** The link's visit id as it is stored (a number in a string; 0 when it is none). */
    private fun reportLinkInfo(linkType: Int, linkId: Int, seriesId: Int, seriesNo: Int, visitId: String) =
        reportLinkInfo(linkType, linkId, seriesId, seriesNo, visitId.toIntOrNull() ?: 0)

    /**
     * 进行上报
     */
    private fun reportLinkInfo(
        linkType: Int,
        linkId: Int,
        seriesId: Int,
        seriesNo: Int,
        visitId: Int,
        isNewInstall: Int = 0,
    ) {
        // Both call sites go through the String overload, which turns a non-numeric visitId into
        // 0: "42" becomes 42 and "abc" becomes 0. isNewInstall stays 0 unless a caller passes it.
        // The reply sets report_link_info on success or on error code 10003.
        viewModel?.dispatchIntent(
            HomeViewIntent.Report(
                linkType,
                linkId,
                seriesId,
                seriesNo,
                visitId,
                isNewInstall,
            )
        )
    }

    override fun onResume() {
        super.onResume()
        Log.d("TAG", "xyz onResume")
        // Marks this fragment as showing, which SignSuccess checks before sending its event.
        this.setCurrentFragmentIsShowing(true)
        // The link check waits for the first list success; after that, every resume runs it again.
        if (mainListLoadSuccess) {
            // 刷新或者第一次加载成功，则进行上报
            checkNeedReport()
        }
        // The card is fetched again on each resume until the user closes it.
        if (needUpdateLastWatch) {
            viewModel?.dispatchIntent(HomeViewIntent.GetLastWatchVideo)
        }
    }

    override fun runOnHiddenChanged(currentFragmentIsShowing: Boolean) {
        super.runOnHiddenChanged(currentFragmentIsShowing)
        // This runs on both hide and show, so the link check also happens when the fragment
        // becomes hidden.
        if (mainListLoadSuccess) {
            // 刷新或者第一次加载成功，则进行上报
            checkNeedReport()
        }
        // The card is refetched and the sign icon redrawn only when the fragment becomes visible.
        if (currentFragmentIsShowing) {
            if (needUpdateLastWatch) {
                viewModel?.dispatchIntent(HomeViewIntent.GetLastWatchVideo)
            }
            //更新签到图标
            updateSignState()
        }
    }

    private fun hideLastWatchView() {
        // Proceeds only when there is a record and the card was not closed. The inner check
        // further requires the card to be visible and not already hiding.
        if (hasWatchRecord) {
            if (needUpdateLastWatch) {
                binding?.let { binding ->
                    if (binding.includeLastWatch.clLastWatch.visibility == View.VISIBLE && beginHideLastWatchAnim.not()) {
                        // The flag is set before the animation starts so that repeated onScrolled
                        // calls do not restart it; the idle handler clears it.
                        beginHideLastWatchAnim = true
                        val animationSet = AnimationSet(true)
                        // The card slides down by its height plus its bottom margin while fading
                        // out over 500 ms, which moves it just out of its own slot.
                        val cellHeight =
                            binding.includeLastWatch.clLastWatch.height.toFloat() +
                                    ((binding.includeLastWatch.clLastWatch.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin?.toFloat()
                                        ?: 0f)
                        animationSet.addAnimation(
                            AnimUtils.translationAnim(
                                time = 500,
                                fromX = 0f,
                                toX = 0f,
                                fromY = 0f,
                                toY = cellHeight,
                                offsetTime = 0L
                            )
                        )
                        animationSet.addAnimation(
                            AnimUtils.alphaAnim(
                                1f, 0f, 500L, 0L
                            )
                        )
                        animationSet.setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation?) {}

                            // A view animation moves only the drawing, so visibility is set to
                            // GONE at the end to actually remove the card.
                            override fun onAnimationEnd(animation: Animation?) {
                                binding.includeLastWatch.clLastWatch.visibility = View.GONE
                            }

                            override fun onAnimationRepeat(animation: Animation?) {}
                        })

                        binding.includeLastWatch.clLastWatch.startAnimation(animationSet)
                    }
                }
            }
        }
    }

    /**
     * Sets the card VISIBLE at once and plays a 500 ms slide from beginYDelta below up to its
     * place, reversing the hide translation. There is no fade-in, so the card is fully opaque as
     * it slides.
     */
    private fun showLastWatchView(beginYDelta: Float) {
        if (hasWatchRecord) {
            if (needUpdateLastWatch) {
                binding?.let { binding ->
                    //显示位移动画
                    binding.includeLastWatch.clLastWatch.startAnimation(
                        AnimUtils.translationAnim(
                            time = 500,
                            fromX = 0f,
                            toX = 0f,
                            fromY = beginYDelta,
                            toY = 0f,
                            offsetTime = 0L
                        )
                    )
                    binding.includeLastWatch.clLastWatch.visibility = View.VISIBLE
                }
            }
        }
    }

    fun setLastWatchData(data: LastHistoryEntity) {
        binding?.let { binding ->
            //进行封面拉伸
            binding.includeLastWatch.ivCover.layoutParams.apply {
                // 45 : 60
                this.width = DeviceUtils.getScreenWidth() * 45 / 375
                // Integer maths keeps a 45:60 cover: on a 1080 px wide screen the width is 1080 *
                // 45 / 375 = 129, and the height is 129 * 60 / 45 = 172.
                this.height = (this.width * 60 / 45)
                binding.includeLastWatch.ivCover.layoutParams = this
            }

            GlideUtils.loadImg(
                data.cover,
                binding.includeLastWatch.ivCover,
                R.drawable.layer_default_watching_list_cover
            )
            binding.includeLastWatch.tvTitle.text = data.series_name
            binding.includeLastWatch.tvUpdateInfo.text =
                getString(R.string.last_watch_position, data.series_no)
            //隐藏最近观看模块
            binding.includeLastWatch.ivClose.setOnClickListener {
                // Closing sets needUpdateLastWatch to false. This stops refetching on resume or
                // show, and turns both scroll animations into no-ops for this fragment instance.
                binding.includeLastWatch.clLastWatch.visibility = View.GONE
                needUpdateLastWatch = false
            }
            //跳转视频最近观看详情
            binding.includeLastWatch.ivCover.setOnClickListener {
                NavigationHelper.openVideoDetail(requireActivity(), data.series_id)
                // Opening the series only hides the card. needUpdateLastWatch stays true, so the
                // next resume refetches the record and shows the card again.
                this@HomeFragment.binding?.includeLastWatch?.clLastWatch?.visibility = View.GONE
            }
            // 继续播放
            binding.includeLastWatch.clPlay.setOnClickListener {
                NavigationHelper.openVideoDetail(requireActivity(), data.series_id)
                this@HomeFragment.binding?.includeLastWatch?.clLastWatch?.visibility = View.GONE
            }
            // The listeners are set again on each bind, so they always use the latest data. The
            // card is made visible here even if it had been hidden by scrolling or a tap.
            binding.includeLastWatch.clLastWatch.requestLayout()
            binding.includeLastWatch.clLastWatch.visibility = View.VISIBLE
        }
    }
}
