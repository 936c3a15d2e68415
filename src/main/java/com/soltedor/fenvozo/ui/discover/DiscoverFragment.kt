/*
 * Runs a discover screen that plays a paged list of videos. On setup it either restores a cached
 * first page from shared preferences or asks the view model for page one, and it always requests
 * sign-in data. collectState turns each FlexUiState into multi-state view changes, list updates on
 * the player view, toasts or sign-in banner updates, and uses curPageNo to tell a first load from
 * a load-more. Event bus observers patch the follow and like fields of the entity now on screen
 * when those change elsewhere. Lifecycle and visibility callbacks move the player between
 * foreground and background and set or clear the keep-screen-on and secure window flags.
 */
package com.soltedor.fenvozo.ui.discover

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.base.util.SharedPrefsUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.FragmentDiscoverBinding
import com.soltedor.fenvozo.ui.discover.viewmodel.DiscoverVM
import com.soltedor.fenvozo.ui.discover.viewmodel.FlexUiState
import com.soltedor.fenvozo.ui.main.MainActivity
import com.soltedor.fenvozo.ui.player.aliyunlistplayer.view.DiscoverListPlayerView
import com.soltedor.fenvozo.ui.player.aliyunlistplayer.view.tvCurrentTime
import com.soltedor.fenvozo.ui.player.aliyunlistplayer.view.tvTotalTime
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.network.entity.DiscoverListEntity
import com.soltedor.network.entity.SignListEntity
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.kennyc.view.MultiStateView
import com.kennyc.view.MultiStateView.ViewState
import com.kennyc.view.MultiStateView.ViewState.CONTENT
import com.kennyc.view.MultiStateView.ViewState.EMPTY
import com.kennyc.view.MultiStateView.ViewState.ERROR
import com.kennyc.view.MultiStateView.ViewState.LOADING
import com.safedk.android.utils.Logger
import com.soltedor.fenvozo.event.SubscribeEvent as FollowEvent
import com.soltedor.fenvozo.event.LikeEvent
import com.soltedor.fenvozo.event.SignEvent
import com.soltedor.fenvozo.ui.discover.action.DiscoverViewIntent as DiscoverIntent
import java.util.UUID
import kotlinx.coroutines.launch
import com.soltedor.fenvozo.vod.scenekit.utils.TimeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.soltedor.fenvozo.util.utils.NumberTool

/**
 * @Description: 发现fragment
 */
class DiscoverFragment : BaseVMFragment<FragmentDiscoverBinding, DiscoverVM>() {

    /**
     * Page number that incoming results are read against: 1 means replace the whole list, anything
     * higher means append. The refresh listener sets it back to 1 before it requests a page.
     */
    private var curPageNo = 1

    override fun initBinding(): FragmentDiscoverBinding {
        return FragmentDiscoverBinding.inflate(layoutInflater)
    }

    override fun collectState() {
        // Collection runs in the fragment's lifecycle scope, so it is cancelled when the fragment
        // is destroyed; when viewModel is null, nothing is collected.
        lifecycleScope.launch {
            viewModel?.uiState?.collect {
                when (it) {
                    is FlexUiState.LoadingUiState -> {
                        handleStateView(binding!!.multiStateView, ViewState.LOADING)
                    }

                    is FlexUiState.DataError -> {
                        ToastUtils.show(it.errorMsg)
                        // A general failure switches the whole screen to the error state; passing
                        // true to setViewForState also switches to the error layout at once.
                        handleStateView(binding!!.multiStateView, ViewState.ERROR)
                        binding!!.multiStateView.setViewForState(
                            R.layout.layout_error,
                            ViewState.ERROR,
                            true
                        )
                    }

                    is FlexUiState.DiscoverDataError -> {
                        // A feed failure leaves the current content in place and stops a running
                        // refresh spinner.
                        ToastUtils.show(it.errorMsg)
                        if (binding!!.refreshLayout.isRefreshing) {
                            binding!!.refreshLayout.finishRefresh()
                        }
                        // Only failures while loading pages beyond the first reach this player
                        // view call.
                        if (curPageNo > 1) {
                            binding!!.playerViewDiscover.setCurrentAsLastPlayPosition()
                        }
                    }

                    is FlexUiState.SignError -> {
                        ToastUtils.show(it.errorMsg)
                    }

                    is FlexUiState.DiscoverDataSuccess -> {
                        // Only the first page switches the multi-state view to content; later
                        // pages keep the state already shown and just append.
                        if (curPageNo == 1) {
                            handleStateView(binding!!.multiStateView, ViewState.CONTENT)
                        }
                        setData(it.model, curPageNo > 1)
                        // When present, the tips view is hidden 1.5 seconds after any successful
                        // page load; checkNotificationOpen can also hide it on resume.
                        binding!!.playerViewDiscover.clTips?.let {
                            it.postDelayed({
                                it.visibility = View.GONE
                            }, 1500)
                        }
                    }

                    is FlexUiState.SignSuccess -> {
                        setSignState(it.model)
                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * 处理multiStateView
     * @param multiStateView
     * @param viewState
     */
    override fun handleStateView(multiStateView: MultiStateView, viewState: ViewState) {
        // Maps each of the four states one-to-one onto the view; any other state leaves it
        // unchanged.
        when (viewState) {
            LOADING -> {
                multiStateView.viewState = LOADING
            }

            CONTENT -> {
                multiStateView.viewState = CONTENT
            }

            EMPTY -> {
                multiStateView.viewState = EMPTY
            }

            ERROR -> {
                multiStateView.viewState = ERROR
            }

            else -> {}
        }
    }

    /**
     * 设置数据
     */
    private fun setData(model: DiscoverListEntity, loadMore: Boolean) {
        // Results that arrive while binding is null are dropped.
        if (binding == null)
            return
        // Each item records the page it came from, taken from the response's paging data rather
        // than from curPageNo.
        for (item in model.list) {
            item.whichPage = model.paging.page_no
        }
        if (loadMore) {
            val currentData = model.list
            binding!!.playerViewDiscover.apply {
                // An empty appended page ends paging without touching the list.
                if (currentData.isEmpty()) {
                    hasNoMore = true
                } else {
                    // A page with fewer than 30 items counts as the last one: 30 items leaves
                    // hasNoMore false, while 29 sets it true.
                    hasNoMore = currentData.size < 30
                    isLoading = false
                    for (item in currentData) {
                        // Each appended item gets a fresh random UUID, which is the key passed
                        // with its URL to the player's addUrl; the item list and the adapter are
                        // then extended with the same items.
                        item.UUID = UUID.randomUUID().toString()
                        player?.addUrl(item.video_url, item.UUID)
                    }
                    videoList.addAll(currentData)
                    adapter?.addMoreData(currentData)
                }
            }
        } else {
            // A first page replaces everything: the refresh layout's no-more state is cleared, a
            // running refresh is finished, and the player view receives the whole list.
            binding!!.refreshLayout.resetNoMoreData()
            if (binding!!.refreshLayout.isRefreshing)
                binding!!.refreshLayout.finishRefresh()
            binding!!.playerViewDiscover.apply {
                setData(model.list)
            }
        }
    }

    /**
     * 设置签到状态
     * @param model
     */
    private fun setSignState(model: SignListEntity) {
        for (item in model.list.orEmpty()) {
            if (item.is_sign == 1) {
                val day = item.day
            }
        }
        // Once today's sign-in is done, the current time is stored under sign_time_millis and the
        // sign banner and its animation are hidden. Otherwise they are shown with the prize found
        // at index days.
        if (model.today_is_sign == 1) {
            SharedPrefsUtil.save(
                System.currentTimeMillis(), "sign_time_millis"
            )
            binding?.clSign?.visibility = View.GONE
            binding?.lavSignTask?.visibility = View.GONE
        } else {
            binding?.clSign?.visibility = View.VISIBLE
            binding?.ivTaskCoin?.setImageResource(R.drawable.ic_coin)
            binding?.tvTaskCoinValue?.visibility = View.VISIBLE
            binding?.lavSignTask?.visibility = View.VISIBLE
            // days is used as an index into list, and the bounds check prevents an out-of-range
            // lookup; when it fails, the value text keeps whatever it showed before.
            if (!model.list.isNullOrEmpty() && model.days < model.list.size) {
                var prize = model.list[model.days].prize.orEmpty()
                // From index 6 on, a prize written as two numeric parts around '*' is shown as
                // their product, so '3*5' becomes '15'; any other form stays as written. Below 6
                // the raw prize text is shown.
                if (model.days >= 6) {
                    if (prize.contains("*")) {
                        val split = prize.split("*")
                        if (split.isNotEmpty()) {
                            if (split.size == 1)
                                prize = split[0]
                            else if (split.size == 2 && (NumberTool.isNumeric(split[0]) && NumberTool.isNumeric(split[1]))) {
                                prize = "${split[0].toInt() * split[1].toInt()}"
                            }
                        }
                    }
                } else {
                    prize = model.list[model.days].prize.orEmpty()
                }
                binding?.tvTaskCoinValue?.text = prize
            }
        }
    }

    /**
     * Each observer is bound to the fragment as lifecycle owner, so events reach it only while the
     * fragment is active, and it is removed on destroy.
     */
    override fun createObserver() {
        super.createObserver()
        //收藏通知
        LiveEventBus.get("subscribeEvent", FollowEvent::class.java)
            .observe(this@DiscoverFragment, Observer<FollowEvent> { followStatus ->
                val seriesId = followStatus.seriesId
                val followNumStr = followStatus.followNumStr
                binding?.playerViewDiscover?.let {
                    val detailEntity = it.currentEntity
                    // An update applies only when the event's series matches the entity the player
                    // view is showing now; other items in the list are left as they are.
                    if (detailEntity != null && detailEntity.series_id == seriesId) {
                        detailEntity.collect_num = followStatus.collectNum
                        detailEntity.collect_num_str = followNumStr

                        it.followCount?.text = followNumStr
                        if (followStatus.isCollected) {
                            detailEntity.is_collect = 1
                            it.followIcon?.setImageResource(R.drawable.ic_follow)
                        } else {
                            detailEntity.is_collect = 0
                            it.followIcon?.setImageResource(R.drawable.ic_unfollow)
                        }
                    }
                }
            })
        //点赞通知观察
        LiveEventBus.get("likeEvent", LikeEvent::class.java)
            .observe(this@DiscoverFragment, Observer<LikeEvent> { likeStatus ->
                val sectionId = likeStatus.sectionId
                val likeNumStr = likeStatus.likeNumStr
                val playerViewDiscover = binding?.playerViewDiscover
                playerViewDiscover?.let {
                    val item = it.currentEntity
                    if (item != null && item.section_id == sectionId) {
                        item.is_like =
                            if (likeStatus.isLiked) 1 else 0
                        item.like_num = 0
                        item.like_num_str = likeNumStr
                        // The count label shows the event's preformatted string, and the adapter
                        // is told about the changed item so that its row shows the new like state.
                        binding?.playerViewDiscover?.likeCount?.text = item.like_num_str
                        if (item.is_like == 1)
                            binding?.playerViewDiscover?.likeIcon?.setImageResource(R.drawable.ic_like)
                        else
                            binding?.playerViewDiscover?.likeIcon?.setImageResource(R.drawable.ic_unlike)
                        it.adapter?.updateItemLikeState(item)
                    }
                }

            })
        //签到通知观察
        LiveEventBus.get("signEvent", SignEvent::class.java)
            .observe(this@DiscoverFragment, Observer<SignEvent> {
                // Any sign event triggers a new sign-data request, and setSignState handles its
                // SignSuccess result.
                viewModel?.dispatchIntent(DiscoverIntent.FetchSignData)
            })
    }

    override fun initData() {
        super.initData()
        // The status bar spacer view is sized to the real status bar height.
        val statusBarHeight = ImmersionBar.getStatusBarHeight(requireActivity() as Context)
        binding?.viewStatus?.let {
            val params = it.layoutParams
            params.height = statusBarHeight
            it.layoutParams = params
        }
        // A cached first page, stored as JSON under discover_data_cache, is shown at once in place
        // of a network load and then cleared, so the next initData loads through the view model.
        val cache = SharedPrefsUtil.getString(
            "discover_data_cache",
            ""
        )
        if (cache.isNullOrEmpty()) {
            viewModel?.dispatchIntent(DiscoverIntent.LoadPage(curPageNo))
        } else {
            handleStateView(binding!!.multiStateView, ViewState.CONTENT)
            setData(Gson().fromJson(cache, DiscoverListEntity::class.java), false)
            SharedPrefsUtil.save("", "discover_data_cache")
        }
        // Sign data is requested on both paths.
        viewModel?.dispatchIntent(DiscoverIntent.FetchSignData)
    }

    override fun initListener() {
        super.initListener()
        binding?.let { vb ->
            vb.playerViewDiscover.setPlayerCtrlListener(object :
                DiscoverListPlayerView.PlayerCtrlListener {
                override fun onSeekBarChange(progress: Int) {
                    val currentEntity = vb.playerViewDiscover.currentEntity
                    // getProgressValue(progress) is taken as a percent of the duration, so a value
                    // of 40 on a duration of 120000 gives a position of 48000.
                    val currentPosition =
                        (getProgressValue(progress) * vb.playerViewDiscover.player!!.duration / 100).toInt()
                    // For a locked episode, seeking is allowed only up to getUnLockTime(). Going
                    // past it sets the seek bar's secondary progress to that limit, shows the
                    // unlock dialog for the current series and section, and returns before the
                    // time labels change.
                    if (vb.playerViewDiscover.isUnLockEpisode()) {
                        vb.playerViewDiscover.player!!.seekTo(currentPosition)
                    } else {
                        //如果剧集未解锁
                        if (currentPosition <= vb.playerViewDiscover.getUnLockTime()) {
                            //当前进度允许滑动
                            vb.playerViewDiscover.player!!.seekTo(currentPosition)
                        } else {
                            //判断滑动进度超过了解锁进度
                            vb.playerViewDiscover.binding?.let {
                                it.seekBar.secondaryProgress = vb.playerViewDiscover.getUnLockTime().toInt()
                            }
                            //弹出解锁弹窗
                            showUnLockDialog(
                                1,
                                "",
                                currentEntity!!.series_id,
                                currentEntity!!.section_id
                            )
                            return
                        }
                    }
                    vb.playerViewDiscover.binding?.let {
                        // After a permitted seek, both time labels are refreshed from the new
                        // position and the duration.
                        it.tvCurrentTime.text = TimeUtils.time2String(getProgressValue(progress) * vb.playerViewDiscover.player!!.duration / 100)
                        it.tvTotalTime.text = TimeUtils.time2String(vb.playerViewDiscover.player!!.duration)
                    }
                }

                // Called while the user drags; it only updates the current time label and does not
                // seek.
                override fun onSeekBarProgressChange(progress: Int) {
                    val currentPosition =
                        (getProgressValue(progress) * vb.playerViewDiscover.player!!.duration / 100).toInt()
                    vb.playerViewDiscover.binding?.let {
                        it.tvCurrentTime.text = TimeUtils.time2String(currentPosition.toLong())
                    }
                }
            })
            //设置刷新控件监听
            vb.refreshLayout.let {
                // Pull-to-refresh always restarts from page 1, so its result takes the replace
                // path in setData.
                it.setOnRefreshListener {
                    curPageNo = 1
                    viewModel?.dispatchIntent(DiscoverIntent.LoadPage(curPageNo))
                }
            }
            vb.clSign.setOnClickListener {
                //跳转签到
                val activity = requireActivity()
                // Opens MainActivity with extras that name the rewards page; nav_index is passed
                // as -1.
                val intent = Intent(activity, MainActivity::class.java)
                intent.putExtra("which_page", "page_rewards")
                intent.putExtra("nav_index", -1)
                startActivitySafely(activity, intent)
            }
        }
    }

    /**
     * The player is stopped and then released only when the fragment itself is destroyed, and only
     * while binding is still non-null.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.let { vb ->
            vb.playerViewDiscover.apply {
                player?.stop()
                player?.release()
            }
        }
    }

    /**
     * onPause and onStop always move the player to the background, while onStart and onResume
     * bring it back only when currentFragmentIsShowing is true, so a hidden fragment stays in the
     * background when the activity resumes.
     */
    override fun onPause() {
        super.onPause()
        binding?.let { vb ->
            vb.playerViewDiscover.let {
                it.setOnBackground(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // These flags are set on every resume, whether or not the fragment is visible: the display
        // stays awake, and FLAG_SECURE keeps the window out of screenshots and off non-secure
        // displays.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        binding?.let { vb ->
            if (currentFragmentIsShowing) {
                vb.playerViewDiscover.let {
                    it.setOnBackground(false)
                }
            }
        }
        checkNotificationOpen()
    }

    override fun onStart() {
        super.onStart()
        binding?.let { vb ->
            if (currentFragmentIsShowing) {
                vb.playerViewDiscover.let {
                    it.setOnBackground(false)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        binding?.let { vb ->
            vb.playerViewDiscover.let {
                it.setOnBackground(true)
            }
        }
    }

    /**
     * Receives the new visibility when the fragment is shown or hidden; the player state and both
     * window flags follow it, set when shown and cleared when hidden.
     */
    override fun runOnHiddenChanged(currentFragmentIsShowing: Boolean) {
        binding?.let { vb ->
            if (currentFragmentIsShowing) {
                vb.playerViewDiscover.let {
                    it.setOnBackground(false)
                    requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
            } else {
                vb.playerViewDiscover.let {
                    it.setOnBackground(true)
                    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
            }
        }
    }

    /**
     * 检查通知开关是否打开了
     */
    private fun checkNotificationOpen() {
        // The tips are hidden only when notifications are enabled; this method never shows them.
        if (NotificationManagerCompat.from(requireActivity()).areNotificationsEnabled()) {
            binding?.let { vb ->
                vb.playerViewDiscover.let {
                    it.clTips?.visibility = View.GONE
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun startActivitySafely(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent is ignored; otherwise the intent is started from the given context.
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }

}
