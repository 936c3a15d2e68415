/*
 * Holds process-wide state for the video player screen, reached through the lazy ins singleton. It
 * covers values parsed from the launching Intent, orientation, video details, the recharge module,
 * picture-in-picture checks, vibration and the watch-task floating widget. init must run with a
 * live Activity and FragmentManager before getCtx, getDialogManager or rechargeBloc return
 * anything, and destroy releases those references again. setWatchWidget asks AppActiveUtils for a
 * floating item and then fetches watch tasks to build a WatchTaskWidget inside a parent view.
 * playerToWatchTask later feeds player state into that widget. Unfinished task progress is cached
 * in memory and mirrored in MMKV under one key.
 */
package com.soltedor.fenvozo.ui.player.utils

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.util.MMKVUtil
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.billing.RechargeBloc
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.databinding.LayoutActiveIconBinding
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.ui.player.activity.VodPlayPageActivity
import com.soltedor.fenvozo.util.AppActiveUtils
import com.soltedor.fenvozo.util.DateUtil
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.util.utils.DebugTool
import com.soltedor.fenvozo.util.utils.VLog
import com.soltedor.fenvozo.vod.entity.VideoOrientation
import com.soltedor.fenvozo.vod.scenekit.ui.widgets.WatchTaskWidget
import com.soltedor.network.entity.ConfigEntity
import com.soltedor.network.entity.H5AdRewardConfig
import com.soltedor.network.entity.SearchTaskEntity
import com.soltedor.network.entity.SeriesTaskEntity
import com.soltedor.network.entity.TargetTaskInfo
import com.soltedor.network.entity.TaskCompleteEntity
import com.soltedor.network.entity.TaskEntity
import com.soltedor.network.entity.UserInfo
import com.soltedor.network.entity.VideoDetailEntity
import com.soltedor.network.entity.VideoDetailInfo
import com.soltedor.network.entity.VideoItem
import com.soltedor.network.utils.defaultCoroutineScope
import com.google.gson.Gson
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One shared instance is used, so these fields carry over between player activities until destroy,
 * init or getIntExtra overwrite them.
 */
class PlayerHelper {
    private val mGson: Gson = Gson()
    /**
     * Read through getCtx, which also rejects a finishing or destroyed activity.
     */
    internal var ctx: WeakReference<Activity>? = null //避免内存泄露风险
    private var mDialogManager: FragmentManager? = null //对话框管理器
    private var mAppConfig: ConfigEntity? = null //全局配置
    private var mUserInfo: UserInfo? = null //用户信息
    private var mRechargeBloc: RechargeBloc? = null //充值模块
    var mSeriesId = 0
    var mCollectionId = 0
    /**
     * -1 matches the default getIntExtra uses when the extra is missing.
     */
    var mSeriesNo = -1
    var mSectionId = -1
    var mFloorId = 0
    var mClickFloorPosition = -1
    var mFromPage = ""
    var mCurOrientation = VideoOrientation.PORTRAIT //默认竖屏
    var mVideoDetailEntity: VideoDetailEntity? = null //视频详情信息
    var noPlayVideoItem: VideoItem? = null //非播放的剧序列号
    var mCommentId = 0
    var isFirstShowCommentDialog = false
    var mInitProgress: Long = 0L
    var mNeedShowSeriesChoiceDialog = false
    var mFirstSelectedPos = 0
    var isJumpByLink = false
    var isScreenChange = false
    /**
     * Entry timestamps in milliseconds; setWatchWidget's onClose subtracts them from the current
     * time to report how long the user had been in the player.
     */
    var mIntoPlayerTime = 0L //进入播放器的时间
    var mIntoForYouPlayerTime = 0L //进入全新播放器的时间

    var isFirstIntoPlay = true    // 是否第一次进入播放器

    private var mSeriesTaskList: MutableList<SeriesTaskEntity> = mutableListOf() // 短剧任务列表
    private var mVibrator: Vibrator? = null //震动引擎
    /**
     * Set to true only by the watch widget's onClose or onDestroy callbacks. getIntExtra clears it
     * for most source pages.
     */
    var isClickClose = false
        private set
    /**
     * init fills this from config, and the string form below is derived from it.
     */
    var mRechargeDisplayStyle = 0   //充值弹窗风格
    var mRechargeDisplayStyleStr = "0"
    var mRechargeTemplateId = ""
    var isShowGuide = false

    /**
     * 是否有未完成的任务
     */
    private var mUnFinishedTaskCache: SeriesTaskEntity? = null

    /**
     * Releases activity-bound references and per-entry flags, and forwards both flags to the
     * recharge module's own teardown. Intent ids, orientation, the series task list and the task
     * cache are left as they are.
     */
    fun destroy(needDestroyDao: Boolean = true, isCancelScope: Boolean = true) {
        ctx = null
        mDialogManager = null
        mAppConfig = null
        mUserInfo = null
        mRechargeBloc?.destroyRecharge(needDestroyDao, isCancelScope)
        mRechargeBloc = null
        mVideoDetailEntity = null
        noPlayVideoItem = null
        mCommentId = 0
        isFirstShowCommentDialog = false
        mInitProgress = 0L
        mNeedShowSeriesChoiceDialog = false
        mFirstSelectedPos = 0
        isJumpByLink = false
        isScreenChange = false
    }

    /**
     * 获取配置信息
     */
    fun getConfig(): ConfigEntity? {
        // Fetched once and reused, so later FlexConfig changes are not seen until destroy clears
        // the cached value.
        if (mAppConfig == null) {
            mAppConfig = FlexConfig.get()
        }
        return mAppConfig
    }

    /**
     *  用户信息
     */
    fun getUserInfo(newUserinfo: UserInfo? = null): UserInfo {
        // A non-null argument replaces the cached user. Otherwise UserUtil is asked once. If both
        // are null a blank UserInfo is returned, so callers never get null.
        newUserinfo?.let {
            mUserInfo = it
        }
        if (mUserInfo == null) {
            mUserInfo = UserUtil.getUserInfo()
        }
        return mUserInfo ?: UserInfo()
    }

    /**
     * 充值模块
     */
    fun rechargeBloc(): RechargeBloc? {
        return mRechargeBloc
    }

    fun isPortrait(): Boolean {
        return mCurOrientation == VideoOrientation.PORTRAIT
    }

    private fun isValid(): Boolean {
        // False when the reference is cleared, or the activity is finishing or destroyed.
        if (ctx?.get() == null || ctx?.get()!!.isFinishing) return false
        return !(ctx?.get() == null || ctx?.get()!!.isDestroyed)
    }

    fun getCtx(): Activity? {
        return if (isValid()) ctx?.get() else null

    }

    /**
     * Gated by the same activity liveness check as getCtx.
     */
    fun getDialogManager(): FragmentManager? {
        return if (isValid()) mDialogManager else null
    }

    /**
     * Refills the existing list in place, so a list obtained earlier from getSeriesTaskList sees
     * the new contents.
     */
    fun updateSeriesTaskList(list: List<SeriesTaskEntity>) {
        mSeriesTaskList.clear()
        mSeriesTaskList.addAll(list)
    }

    fun updateVideoDetailEntity(detailInfo: VideoDetailInfo) {
        // Does nothing until mVideoDetailEntity has been assigned.
        mVideoDetailEntity?.detail = detailInfo
    }

    fun updateVideoDetail2List(items: List<VideoItem>) {
        mVideoDetailEntity?.list = items.toMutableList()
    }

    fun getSeriesTaskList(): MutableList<SeriesTaskEntity> {
        return mSeriesTaskList
    }

    /**
     * Resets the first-entry flag and orientation and builds a new RechargeBloc tagged with the
     * activity's simple class name.
     */
    fun init(ctx: Activity, manager: FragmentManager) {
        this.ctx = WeakReference(ctx)
        mDialogManager = manager
        isFirstIntoPlay = true
        mCurOrientation = VideoOrientation.PORTRAIT
        getConfig()
        mRechargeBloc = RechargeBloc(ctx, manager, null, ctx::class.java.simpleName)
        // Keeps the previous style when config is unavailable.
        mRechargeDisplayStyle = getConfig()?.recharge_display_style ?: mRechargeDisplayStyle
        // For example, style 3 gives "3", while 0 or a negative value gives an empty string.
        mRechargeDisplayStyleStr = if (mRechargeDisplayStyle > 0) mRechargeDisplayStyle.toString() else ""
        mRechargeTemplateId = getConfig()?.recharge_template_id ?: ""
    }

    /**
     * 读取 Intent 参数
     */
    fun getIntExtra(intent: Intent) {
        // Missing extras fall back to 0, or to -1 for series number, section and click position.
        mSeriesId = intent.getIntExtra(SERIES_ID, 0)
        mCollectionId = intent.getIntExtra(COLLECTION_ID, 0)
        mSeriesNo = intent.getIntExtra(SERIES_NO, -1)
        mSectionId = intent.getIntExtra(SECTION_ID, -1)
        mFloorId = intent.getIntExtra(FLOOR_ID, 0)
        mClickFloorPosition = intent.getIntExtra(CLICK_FLOOR_POSITION, -1)
        mFromPage = intent.getStringExtra(FROM_PAGE) ?: ""
        mNeedShowSeriesChoiceDialog = intent.getBooleanExtra(NEED_SHOW_SERIES_CHOICE_DIALOG, false)
        mCommentId = intent.getIntExtra(COMMENT_ID, 0)
        isJumpByLink = intent.getBooleanExtra(IS_JUMP_BY_LINK, false)
        mInitProgress = intent.getLongExtra(INIT_PROGRESS, 0)
        isScreenChange = intent.getBooleanExtra(IS_SCREEN_CHANGE, false)
        // Only switches to landscape; returning to portrait happens in init.
        if (isScreenChange) mCurOrientation = VideoOrientation.LANDSCAPE
        // For the four listed source pages isClickClose keeps its earlier value, so a closed
        // widget stays closed; every other page resets it.
        if (mFromPage != "35" && mFromPage != "36" && mFromPage != "32" && mFromPage != "31") isClickClose = false
    }

    /**
     * 系统画中画是否有功能和权限支持
     */
    fun canUseSystemPip(context: Context): Boolean {
        // Requires both the device feature and the app-op permission for this package.
        return isSystemPipFeatureSupported(context) && isSystemPipEnabled(context)
    }

    /**
     * 判断是否开启了系统画中画权限
     */
    private fun isSystemPipEnabled(context: Context): Boolean {
        if (!isSystemPipFeatureSupported(context)) return false
        return try {
            val appOps = context.applicationContext.getSystemService(AppOpsManager::class.java)
                ?: return false
            // API 29 and above use unsafeCheckOpNoThrow; older versions use the deprecated
            // checkOpNoThrow with the same op, uid and package.
            val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                appOps.unsafeCheckOpNoThrow(
                    AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                    android.os.Process.myUid(),
                    context.packageName
                )
            } else {
                @Suppress("DEPRECATION")
                appOps.checkOpNoThrow(
                    AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                    android.os.Process.myUid(),
                    context.packageName
                )
            }
            // Any mode other than MODE_ALLOWED, including MODE_DEFAULT, counts as disabled. Any
            // exception also yields false.
            mode == AppOpsManager.MODE_ALLOWED
        } catch (_: Exception) {
            false
        }
    }

    /**
     * 判断系统是否有画中画功能
     */
    private fun isSystemPipFeatureSupported(context: Context): Boolean {
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
    }

    /**
     * 打开系统画中画设置界面
     */
    fun openSystemPipSettings(context: Context) {
        try {
            // The package URI points the settings screen at this app's own entry. A failure to
            // start it is silently ignored.
            val intent = Intent(Settings.ACTION_PICTURE_IN_PICTURE_SETTINGS).apply {
                data = Uri.parse("package:${context.packageName}")
            }
            context.startActivity(intent)
        } catch (_: Exception) {
        }
    }

    //------------------------ 任务  start ---------------------------
    fun clearCache() {
        // Clears both copies; the stored value becomes an empty string rather than being removed.
        mUnFinishedTaskCache = null
        MMKVUtil.encode("watch_task_remaining_time", "")
    }

    fun getTaskCache(): SeriesTaskEntity? {
        if (null == mUnFinishedTaskCache) {
            // Read-once: as soon as stored JSON is found it is wiped from MMKV, so after this the
            // copy lives only in memory until setTaskCache persists again. Malformed JSON yields
            // null.
            val strData = MMKVUtil.decodeString("watch_task_remaining_time")
            mUnFinishedTaskCache = if (strData.isNotEmpty()) {
                MMKVUtil.encode("watch_task_remaining_time", "")
                try {
                    Gson().fromJson(strData, SeriesTaskEntity::class.java)
                } catch (e: Exception) {
                    null
                }
            } else null
        }
        return mUnFinishedTaskCache
    }

    /**
     * forcedSave replaces the cache unconditionally. persist=false, or a null task, leaves MMKV
     * untouched.
     */
    fun setTaskCache(task: SeriesTaskEntity?, forcedSave: Boolean = false, persist: Boolean = true) {
        if (forcedSave) {
            mUnFinishedTaskCache = task
            if (persist && task != null) {
                val json = mGson.toJson(task)
                MMKVUtil.encode("watch_task_remaining_time", json)
            }
        } else {
            val newLocalWatchTime = task?.local_watch_time ?: 0
            val oldLocalWatchTime = mUnFinishedTaskCache?.local_watch_time ?: 0
            // Without forcing, a task is accepted only if nothing is cached yet (0) or its
            // local_watch_time is not larger. For example, cached 120 with new 90 is accepted, and
            // new 150 is ignored. A null task counts as 0 and clears the in-memory copy only.
            if (oldLocalWatchTime == 0 || newLocalWatchTime <= oldLocalWatchTime) {
                mUnFinishedTaskCache = task
                if (persist && task != null) {
                    val json = mGson.toJson(task)
                    MMKVUtil.encode("watch_task_remaining_time", json)
                }
            }
        }
    }

    /**
     * Returns false on the first call of each day and records that moment, then true for later
     * calls on the same day, so the call itself marks the check as done.
     */
    fun isTodayByWatchTask(): Boolean {
        val showTime = MMKVUtil.decodeLong("today_check_watch_task_show_time", 0L)
        if (showTime == 0L || !DateUtil.isToday(showTime)) {
            MMKVUtil.encode("today_check_watch_task_show_time", System.currentTimeMillis())
            return false
        }
        return true
    }

    /**
     * 将H5任务处理为统一接口
     */
    fun findNextPendingTask(
        h5AdReward: H5AdRewardConfig?, adRewardTaskList: List<TaskEntity>?
    ): TargetTaskInfo? {
        // The H5 reward is chosen only while pop-ups remain and ad_type is exactly "Reward_ad".
        // Otherwise the first list task with status 0 is used. A null or fully finished list gives
        // null.
        if (h5AdReward != null) {
            if (h5AdReward.remaining_pop_up_num > 0 && h5AdReward.ad_type == "Reward_ad") {
                return TargetTaskInfo(
                    taskId = h5AdReward.task_id,
                    bonus = h5AdReward.reward_bonus,
                    isFromH5 = true
                )
            }
        }
        val firstTask = adRewardTaskList?.firstOrNull { it.status == 0 }
        return if (firstTask != null) {
            TargetTaskInfo(
                taskId = firstTask.task_id,
                bonus = firstTask.coin,
                activity_type = firstTask.activity_type,
                isFromH5 = false
            )
        } else {
            null
        }
    }


    /**
     * 播放器状态变化时同步观看任务挂件
     */
    fun playerToWatchTask(
        state: Int,
        parent: ViewGroup?,
        isForYou: Boolean = false,
        isRestoreShow: Boolean = false,
        forcedRefresh: () -> Unit = {}
    ) {
        // The widget, if any, is expected at child 0 of the parent.
        try {
            if (parent != null) {
                val taskWidget = parent.getChildAt(0)
                if (taskWidget != null) {
                    if (taskWidget is WatchTaskWidget) {
                        // State 1 tears the widget down and asks the caller to rebuild when coming
                        // from For You or restoring. Every other case just forwards the state.
                        if ((state == 1 && isForYou) || (state == 1 && isRestoreShow)) {
                            taskWidget.destroy()
                            parent.removeAllViews()
                            forcedRefresh.invoke()
                        } else {
                            taskWidget.changePlayerState(state, isRestoreShow)
                        }
                    }
                    // Any existing child, even one that is not a WatchTaskWidget, ends the call
                    // here.
                    return
                }
            }
            // With an empty parent, a rebuild is requested only on restore or when the global
            // force flag is set. The flag is consumed here, and all exceptions are swallowed.
            if (isForcedRefreshWatchTask || isRestoreShow) {
                clearCache()
                isForcedRefreshWatchTask = false
                forcedRefresh.invoke()
            }
        } catch (_: Exception) {
        }
    }

    fun clearWatchWidgetParent(parent: ViewGroup?) {
        parent?.apply {
            val child = getChildAt(0)
            // Only a WatchTaskWidget gets destroy(); any other child is just removed.
            if (child != null && child is WatchTaskWidget) {
                (child).destroy()
            }
            removeAllViews()
        }
    }

    fun destroyTaskWidget(parent: ViewGroup?) = clearWatchWidgetParent(parent)

    fun setWatchWidget(
        context: Context?,
        from: Int,
        parent: ViewGroup?,
        seriesId: Int,
        seriesNo: Int,
        isForceRefresh: Boolean = false,
        after: () -> Unit = {},
    ) {
        // getHomeSuspend runs onSuccess to show the active floating icon, or onClose to fall
        // through to the watch-task widget, for the scene given by from.
        AppActiveUtils.getHomeSuspend(onSuccess = {
            if (!canOperateWatchWidget(context, parent)) return@getHomeSuspend
            parent?.run {
                // Emptying the parent first keeps at most one floating view in it.
                clearWatchWidgetParent(parent)
                val activeBinding: LayoutActiveIconBinding =
                    LayoutActiveIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                activeBinding.clActive.isVisible = true
                // Closing hides the floating item for this scene, clears the Glide image and
                // removes the view.
                activeBinding.ivActiveClose.setOnClickListener {
                    AppActiveUtils.hideActiveFloating(from)
                    GlideUtils.clearCache(activeBinding.ivActiveIcon)
                    clearWatchWidgetParent(parent)
                }
                activeBinding.ivActiveIcon.setOnClickListener {
                    context?.let {
                        AppActiveUtils.jump(
                            context, from
                        )
                    }
                }
                parent.addView(activeBinding.root)
                AppActiveUtils.setUIData(activeBinding.ivActiveIcon, from)
            }
        }, onClose = {
            if (canOperateWatchWidget(context, parent)) {
                // Picks the entry timestamp matching from. For example, entering at 1,000 ms and
                // closing at 61,000 ms reports 60,000. Other from values, or an unset timestamp,
                // report 0.
                var watchTime = 0L
                if (from == 2 && mIntoForYouPlayerTime > 0) {
                    //计算进入新的播放器时长
                    watchTime = System.currentTimeMillis() - mIntoForYouPlayerTime
                } else if (from == 1 && mIntoPlayerTime > 0) {
                    //计算进入播放器时长
                    watchTime = System.currentTimeMillis() - mIntoPlayerTime
                }
                //处理完之后置空
                if (mIntoForYouPlayerTime > 0) {
                    mIntoForYouPlayerTime = 0
                }
                val map = mapOf("activity_type" to "33")
                // The request runs on IO and UI work on Main. Any failure goes to
                // BaseConstant.fetchCode on Main, and no widget is built.
                defaultCoroutineScope.launch {
                    try {
                        if (!NetworkMonitor.hasNet) return@launch
                        val response: ResponseResult<SearchTaskEntity> = withContext(Dispatchers.IO) {
                            RetrofitClient.service.searchTask(map)
                        }
                        withContext(Dispatchers.Main) {
                            val entity = response.data
                            if (response.code != 0 || entity == null) return@withContext
                            // 只处理播放器(1)和 For You(2) 两种入口
                            if (from != 1 && from != 2) return@withContext
                            // 任务列表
                            val taskList = entity.sub_task_list
                            //播放器是否可以出现
                            val canShowPlayer =
                                if (from == 1) entity.play_popup_status == 1 else entity.foryou_popup_status == 1
                            // Checked again because the activity or parent may have gone away
                            // while the request was in flight.
                            if (!canOperateWatchWidget(context, parent)) return@withContext
                            // With no tasks, only the after callback runs and no widget is
                            // created.
                            if (taskList == null || taskList.isEmpty() || context == null) {
                                after.invoke()
                            } else {
                                // When the popup status is not 1, after still runs, but the widget
                                // is built anyway with canShowPlayer=false passed to setData.
                                if (!canShowPlayer)
                                    after.invoke()
                                clearWatchWidgetParent(parent)
                                // The exposure event fires only on a non-forced build that is
                                // allowed to show.
                                if (!isForceRefresh && canShowPlayer) {
                                    VodPlayerEvent.playerWatchWindow(
                                        "10317", seriesId, seriesNo, from, watchTime
                                    )
                                }
                                val taskWidget = WatchTaskWidget(context)
                                taskWidget.setOnWatchTaskListener(object :
                                    WatchTaskWidget.OnWatchTaskListener {
                                    override fun onClick() {
                                        VodPlayerEvent.playerWatchWindow(
                                            "10318", seriesId, seriesNo, from
                                        )
                                    }

                                    override fun onClose() {
                                        isClickClose = true
                                    }


                                    override fun onDestroy() {
                                        isClickClose = true
                                        mSeriesTaskList.clear()
                                        taskWidget.destroy()
                                        clearWatchWidgetParent(parent)
                                    }

                                    override fun onIntoReward(isAllFinish: Boolean) {
                                        VodPlayerEvent.playerWatchWindow(
                                            "10318", seriesId, seriesNo, from
                                        )
                                        // The back-page flag on VodPlayPageActivity is set only
                                        // for the player entry (from 1).
                                        if (from == 1) VodPlayPageActivity.isJumpToBackPage = true
                                        NavigationHelper.openRewardActivity(context, true)
                                    }

                                    override fun onFinishTask(task: SeriesTaskEntity) {
                                        val body = mapOf(
                                            "task_id" to task.task_id.toString(),
                                            "series_id" to seriesId.toString(),
                                            "series_no" to seriesNo.toString(),
                                            "activity_type" to task.activity_type.toString()
                                        )
                                        // Reports completion to the server. Only code 0 with
                                        // non-null data notifies the widget; failures reach
                                        // fetchCode but not the widget.
                                        defaultCoroutineScope.launch {
                                            try {
                                                if (!NetworkMonitor.hasNet) return@launch
                                                val result: ResponseResult<TaskCompleteEntity> =
                                                    withContext(Dispatchers.IO) {
                                                        RetrofitClient.service.completeTask(body)
                                                    }
                                                withContext(Dispatchers.Main) {
                                                    if (result.code == 0 && result.data != null) {
                                                        taskWidget.onFinishTask(true)
                                                    }
                                                }
                                            } catch (e: Throwable) {
                                                withContext(Dispatchers.Main) {
                                                    (e as? Exception)?.let { BaseConstant.fetchCode(it) }
                                                }
                                            }
                                        }
                                    }
                                })
                                // Final liveness check before attaching; an unattached widget is
                                // destroyed instead.
                                taskWidget.setData(from, taskList, canShowPlayer)
                                //  异步处理多，做判断操作就可以了
                                if (canOperateWatchWidget(context, parent)) parent?.addView(taskWidget)
                                else taskWidget.destroy()
                            }
                        }
                    } catch (e: Throwable) {
                        withContext(Dispatchers.Main) {
                            (e as? Exception)?.let { BaseConstant.fetchCode(it) }
                        }
                    }
                }
            }
        }, scene = from)
    }

    /**
     * A context that is not an Activity makes isActivityAlive false; the final decision is left to
     * PlayerWidgetLifecyclePolicy.
     */
    fun canOperateWatchWidget(context: Context?, parent: ViewGroup?): Boolean {
        val activity = context as? Activity
        return PlayerWidgetLifecyclePolicy.shouldProceed(
            hasContext = context != null,
            isActivityAlive = activity?.isFinishing == false && activity.isDestroyed == false,
            hasParent = parent != null,
            isParentAttached = parent?.isAttachedToWindow == true,
        )
    }

    //------------------------ 任务 end ---------------------------

    //------------------------ 震动 start ---------------------------
    private fun getVibrator(): Vibrator? {
        // Looked up from the current activity, through VibratorManager on API 31 and above. A null
        // result is not cached, so the next call retries, while a found vibrator is kept even
        // after destroy.
        if (mVibrator == null) {
            mVibrator = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                val vibratorManager =
                    ctx?.get()?.applicationContext?.getSystemService(VibratorManager::class.java)
                vibratorManager?.defaultVibrator
            } else {
                @Suppress("DEPRECATION") ctx?.get()?.getSystemService(
                    Vibrator::class.java
                )
            }
        }
        return mVibrator
    }

    /**
     * 震动一次
     */
    fun vibrateOnce(millis: Long = 100L) {
        // Does nothing when no vibrator could be obtained.
        getVibrator()?.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    fun helperLog(tag: String, content: String = "") {
        // Logs only when DebugTool.isCanTest allows it; an empty content prints just the tag.
        if (DebugTool.isCanTest()) {
            val string = if (content.isEmpty()) " \n「$tag」" else " \n「$tag」\n${content}"
            VLog.l("TAG353906", "「PlayerHelper」⬇⬇⬇$string\n---")
        }
    }

    //------------------------ 震动 end ---------------------------
    companion object {
        /**
         * Intent extra keys read by getIntExtra. Keys are case-sensitive, so senders must use
         * these constants, including the mixed-case ones.
         */
        const val SERIES_ID = "series_id"
        const val COLLECTION_ID = "collection_id"
        const val SERIES_NO = "series_no"
        const val SECTION_ID = "section_id"
        const val FLOOR_ID = "floor_id"
        const val CLICK_FLOOR_POSITION = "click_floor_position"
        const val FROM_PAGE = "from_page"
        const val NEED_SHOW_SERIES_CHOICE_DIALOG = "need_show_series_choice_dialog"
        const val COMMENT_ID = "comment_Id"
        const val IS_JUMP_BY_LINK = "is_jump_by_link"
        const val INIT_PROGRESS = "init_progress"
        const val IS_SCREEN_CHANGE = "is_Screen_Change"

        // 是否强制刷新任务
        var isForcedRefreshWatchTask = false
        //------------------------ 单例 start ---------------------------
        /**
         * 单例
         */
        val ins: PlayerHelper by lazy { PlayerHelper() }
        //------------------------ 单例 end ---------------------------
    }

}
