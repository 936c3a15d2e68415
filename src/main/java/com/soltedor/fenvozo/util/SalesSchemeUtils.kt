/*
 * Chooses and shows one promotional dialog or one home-page activity pop at a time, based on the
 * user's group, cooldowns and server data cached in MMKV, and records each showing so later calls
 * rotate or wait. The general showSchemeDialog entry checks the DialogPriorityUtils flags and may
 * first show a home-page pop, whose close re-enters it. It then loads the saved SalesSchemeData,
 * picks a type with getDialogType and findDialogType, and passes it to handleDialog, which calls
 * show and falls back to againHandleDialog when the needed data is missing. The object's fields
 * are shared by every caller, and saveData persists the rotation. Home-page pops also need a
 * preloaded cover; per-id preload states and a one-shot retry listener link the Glide preload to a
 * waiting caller.
 */
package com.soltedor.fenvozo.util

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.soltedor.base.BaseApp
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.MMKVUtil
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.event.appevent.CommonEvent
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.ui.dialog.HomePageDialog
import com.soltedor.fenvozo.ui.dialog.RechargeBillingDialog
import com.soltedor.fenvozo.ui.dialog.RewardCommonDialog
import com.soltedor.fenvozo.ui.dialog.SalesEmailRewardDialog
import com.soltedor.fenvozo.ui.dialog.SalesGoldPack10XDialog
import com.soltedor.fenvozo.ui.dialog.SalesPushPermissionDialog
import com.soltedor.fenvozo.ui.dialog.SalesRecommendSeriesDialog
import com.soltedor.fenvozo.ui.dialog.SalesSchemeDialog
import com.soltedor.fenvozo.util.utils.DebugTool
import com.soltedor.fenvozo.util.utils.FireBaseAnalyticsTool
import com.soltedor.fenvozo.util.utils.WhatsappTool
import com.soltedor.network.entity.HomePagePopEntity
import com.soltedor.network.entity.PromotionProductsEntity
import com.soltedor.network.entity.PromotionRecommendEntity
import com.soltedor.network.entity.SalesSchemeData
import com.soltedor.network.entity.SalesSchemeDialogData
import com.soltedor.network.entity.SearchTaskEntity
import com.soltedor.network.entity.SubscribeVip10TimesSignEntity
import com.soltedor.network.utils.GsonUtils
import com.soltedor.network.utils.defaultCoroutineScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.HashMap

/**
 * A singleton, so the current user group, dialog type, saved record, timers and preload states are
 * one copy shared by every screen that calls in.
 */
object SalesSchemeUtils {

    /**
     * 弹窗类型映射
     */
    private const val PERCENT_100 = 1//充值优惠弹-100%
    /**
     * Types 1 to 8 are the values used in the group pools, as dialogMap keys and in show's
     * branches; 0 means that no dialog is chosen.
     */
    private const val PERCENT_50 = 2//充值优惠弹-50%
    private const val BUY_ONE = 3//充值优惠弹-买一送一
    private const val GOLD_PACK_10X = 4//充值优惠弹-10倍金币包
    private const val PUSH_PERMISSION = 5//推送权限
    private const val EMAIL_REWARD = 6//邮箱绑定奖励
    private const val RECOMMEND_SERIES = 7//智能推荐-推荐剧集
    private const val WHATSAPP = 8//WhatsApp

    //同一窗口再次弹出的间隔(60分钟)
    private val TIME_INTERVAL = 60 * 60 * 1000


    //用户组-登录且未充值
    private val mUserGroupPool1 = arrayListOf(
        PERCENT_100,
        PERCENT_50
    )

    //用户组-登录且已充值
    private val mUserGroupPool2 = arrayListOf(
        BUY_ONE,
        PERCENT_50,
    )

    //用户组-游客
    private val mUserGroupPool3 = arrayListOf(
        GOLD_PACK_10X,
        BUY_ONE,
        PERCENT_50,
    )

    //用户组-未绑邮箱未授权
    private val mUserGroupPool4 = arrayListOf(
        WHATSAPP,
        EMAIL_REWARD,
        RECOMMEND_SERIES,
    )

    //用户组-未绑定邮箱已授权推送
    private val mUserGroupPool5 = arrayListOf(
        WHATSAPP,
        EMAIL_REWARD,
        RECOMMEND_SERIES,
    )
    /**
     * Task id compared by getSearchTaskData and updateTaskStatus; this id selects the push task
     * cache and the ApiRequest update path, and any other id reads the email cache.
     */
    const val KEY_PUSH_PERMISSION = "90001"

    /**
     * Task id used by show for EMAIL_REWARD and by updateTaskStatus, which re-queries this task
     * through searchTask.
     */
    const val KEY_EMAIL_REWARD = "1000001"

    /**
     * Cleared by the first general showSchemeDialog call, an FCM launch, a shown home-page pop or
     * the sign dialog; while it is true, the next general call shows nothing and returns false.
     */
    private var isFirstShow = true//是否是首次显示
    /**
     * Set by closeHomePageDialog; while set, showSchemeDialog skips the home-page pop and
     * dismisses any that is showing. getHomePageDialog resets it once it finds that dialog.
     */
    private var isCloseHomePageDialog = false//是否关闭首页活动窗口
    /**
     * Re-read from UserUtil on every scheme call; it selects the pool in getDialogPool and is
     * saved with the record, so a group change restarts the rotation.
     */
    private var mCurrUserGroup = 0//用户组
    /**
     * The most recently chosen type. getDialogType starts from it when there is no saved record,
     * and againHandleDialog relies on it to continue after a failed type.
     */
    private var mDialogType = 0//弹窗类型
    /**
     * Reloaded from MMKV each time a scheme is chosen; saveData changes this same object, so
     * isCanShowDialog sees new close times before anything is read back.
     */
    private var mSalesSchemeData: SalesSchemeData? = null//弹窗数据
    /**
     * Set only when saveData runs with isCloseDialog; showSchemeDialog refuses to show anything
     * within 5000 ms of it. It starts at 0, so the first check always passes.
     */
    private var mLastShowTime = 0L//上一次关闭促销窗口的时间

    /**
     * A plain concatenation that keeps duplicates: [1,2,3,2,4,3,2,8,6,7,8,6,7]. Because
     * getDialogType uses indexOf, a saved type of 2 resumes from the first 2, so the remaining
     * pool is [3,2,4,...].
     */
    private val mUserGroupPoolAll = mUserGroupPool1 + mUserGroupPool2 + mUserGroupPool3 + mUserGroupPool4 + mUserGroupPool5
    /**
     * Shown and then nulled by showSign10xDialog, so each entity gives at most one sign dialog.
     */
    internal var mSignEntity: SubscribeVip10TimesSignEntity? = null//订阅VIP10倍签到数据

    /**
     * Server list, replaced whole by updateHomePagePopData and nulled by refreshPagePop; its order
     * decides which eligible pop is tried first.
     */
    private var mHomePagePopList: List<HomePagePopEntity>? = null//首页活动窗口列表
    /**
     * Rebuilt from "app_home_pop_show_map" on every handleFind call. showHomePageDialog updates
     * the entry for the shown id and writes the whole map back.
     */
    private var mHomePagePopMap: HashMap<Int, HomePagePopEntity>? = null//首页活动窗口弹出记录
    /**
     * Keyed by entity id. It is cleared whenever the list is replaced or refreshed, so every cover
     * is preloaded again.
     */
    private val mHomePagePopPreloadStateMap = HashMap<Int, HomePagePopPreloadState>()//首页活动窗口封面预加载状态
    /**
     * Holds the entity id that a waiting caller registered for; consumeReady decides whether a
     * finished preload fires the listener.
     */
    private val mHomePagePopReadyRetryController = HomePagePopReadyRetryController()
    /**
     * Stored by registerHomePagePopReadyRetry and cleared before it runs, so it fires at most
     * once.
     */
    private var mOnHomePagePopReadyRetryListener: (() -> Unit)? = null
    /**
     * Minutes. It is overwritten from FlexConfig on each showHomePageDialog call, and the value 10
     * holds only until the first call.
     */
    private var mPopUpDisplayTimeInterval = 10//首页活动窗口弹出间隔(分钟)

    /**
     * Analytics origin sent to CommonEvent. The targeted overload sets mFrom and mFromId; the next
     * general call resets them to "app" and "".
     */
    private var mFromScene = "home"
    private var mFrom = "app"
    private var mFromId = ""

    /**
     * 弹窗TAG
     *
     */
    //充值优惠弹-100%、50%、买一送一
    private const val SALES_SCHEME_TAG = "salesSchemeDialog"

    //充值优惠弹-10倍金币包
    private const val SALES_GOLD_PACK_10X_TAG = "salesGoldPack10XDialog"

    //推送权限
    private const val SALES_PUSH_PERMISSION_TAG = "salesPushPermissionDialog"

    //邮箱绑定奖励
    private const val SALES_EMAIL_REWARD_TAG = "salesEmailRewardDialog"

    //智能推荐-推荐剧集
    private const val SALES_RECOMMEND_SERIES_TAG = "salesRecommendSeriesDialog"

    private const val RECHARGE_BILLING_TAG = "rechargeBillingDialog"

    /**
     * Used both to show the home-page pop and to find it again for dismissal.
     */
    private const val HOME_PAGE_POP_TAG = "homePageDialog"

    /**
     * 显示促销方案弹窗
     */
    fun showSchemeDialog(
        context: Context?, manager: FragmentManager,
        fromScene: String = "",
        onClose: () -> Unit = {},
        isHomePopClose: Boolean = false
    ): Boolean {
        // Returns true when the caller should stop, because of the FCM path, another visible
        // dialog, a shown home pop or a shown sales dialog; it returns false when nothing
        // appeared. The checks run in this order, so the FCM and first-launch cases win over
        // everything else.
        log(" \n----------执行促销弹窗逻辑----------")

        //FCM触发的不执行促销弹窗逻辑
        DialogPriorityUtils.apply {
            // These flags belong to DialogPriorityUtils through apply. The FCM flag is used once,
            // and isFirstShow is cleared as well, so the next normal call is not swallowed.
            if (isFcmNotify) {
                isFcmNotify = false
                isFirstShow = false
                log("推送链路不弹出窗口")
                return true
            }

            //首次打开app忽略促销弹窗
            if (isFirstShow) {
                // On the first call after launch only onClose runs; no dialog is chosen and saved
                // data is untouched.
                isFirstShow = false
                log("忽略打开app的首次弹出促销弹窗")
                onClose()
                return false
            }

            log(
                "---\n" +
                        "<当前界面的相关窗口状态>\n" +
                        "登录引导窗口是否显示{${isShowLoginGuideDialog}}\n" +
                        "促销相关窗口是否显示{${isShowSalesDialog}}\n" +
                        "充值列表窗口是否显示{${isShowRechargeBillingDialog}}\n" +
                        "评分窗口是否显示{${isShowEvaluateDialog}}\n" +
                        "任务奖励窗口是否显示{${isShowTaskRewardDialog}}\n" +
                        "首页活动窗口是否显示{${isShowHomePageDialog}}\n" +
                        "通知权限窗口是否显示{${isShowNotificationDialog}}\n" +
                        "APP更新窗口是否显示{${isShowUpdateDialog}}\n" +
                        "---"
            )

            //有窗口不进行弹窗
            if (isShowLoginGuideDialog || isShowSalesDialog || isShowRechargeBillingDialog || isShowEvaluateDialog
                || isShowTaskRewardDialog || isShowHomePageDialog || isShowNotificationDialog || isShowUpdateDialog
            ) {
                log("有窗口已经在显示，不继续弹窗")
                return true
            }


            //如果来自首页且不强制关闭首页弹窗
            if (fromScene == "home" && !isHomePopClose) {
                //如果允许首页活动窗口展示
                if (!isCloseHomePageDialog) {
                    // showHomePageDialog calls its onClose at once when no pop qualifies. The flag
                    // is still false at that point, so no re-entry happens. After a shown pop
                    // closes, the flag is true, and showSchemeDialog re-enters with isHomePopClose
                    // = true to skip this step; it passes the default empty onClose.
                    var isHomePageShown = false
                    if (showHomePageDialog(manager, { if (isHomePageShown) showSchemeDialog(context, manager, fromScene, isHomePopClose = true) })) {
                        isHomePageShown = true
                        return true
                    }
                } else {
                    //否则确保首页活动关闭掉
                    getHomePageDialog(manager)?.dismissAllowingStateLoss()
                }
            }

            // The window starts when a sales dialog closes. For example, a close 3 s ago gives
            // 3000 < 5000, so nothing is shown and false is returned.
            if ((System.currentTimeMillis() - mLastShowTime) < 5000) {
                log("5S内不弹窗")
                return false
            }

            // A targeted showing leaves a custom origin behind; it is reset so analytics for this
            // automatic showing report "app".
            if ("app" != mFrom) {
                mFrom = "app"
                mFromId = ""
            }

            mFromScene = fromScene

            mCurrUserGroup = UserUtil.getUserInfo().user_group_extended

            // The order matters: getDialogType reads mSalesSchemeData, so the record must be
            // loaded first.
            mSalesSchemeData = getSalesSchemeData()
            mDialogType = getDialogType()
            return handleDialog(context, manager, onClose)
        }
    }

    /**
     * 显示促销方案弹窗(指定的方案)
     */
    fun showSchemeDialog(
        context: Context?,
        manager: FragmentManager,
        dialogType: Int,
        from: String,
        fromId: String
    ) {
        // The targeted path skips the priority flags, the first-launch rule and the 5 s guard. It
        // needs only that dialogType is in the current group's pool, and it never falls back to
        // another type.
        mFrom = from
        mFromId = fromId
        mFromScene = "home"
        mCurrUserGroup = UserUtil.getUserInfo().user_group_extended

        val userGroupName = UserUtil.getUserGroupName(mCurrUserGroup)
        val dialogPool = getDialogPool()
        if (dialogPool.contains(dialogType)) {
            mDialogType = dialogType
            mSalesSchemeData = getSalesSchemeData()
            log("指定弹出窗口{$dialogType}-用户分组{$userGroupName}-用户窗口池{$dialogPool}")

            // Only a dialog under SALES_SCHEME_TAG (100%, 50% or buy-one) is dismissed before the
            // new one is shown.
            val dialog = manager.findFragmentByTag(SALES_SCHEME_TAG)
            if (dialog is DialogFragment) {
                log("关闭原窗口")
                dialog.dismissAllowingStateLoss()
            }

            // With isAgainHandle false, a failed show is recorded through saveData(false, false)
            // and the search stops.
            handleDialog(context, manager, {}, false)

        } else {
            log("指定弹出窗口{$dialogType}-用户分组{$userGroupName}-用户窗口池{$dialogPool}-->不存在此窗口类型")
        }
    }

    /**
     * 检测首页活动窗口的数据，判断是否需要显示该窗口
     * 1、周期时间、显示次数或图片未配置时不显示
     * 2、超过周期时间-->重置显示次数为0
     * 3、在周期时间内且距上次显示未超过弹窗间隔-->不显示
     * 4、显示次数小于配置次数-->显示
     * @return Boolean true-可以显示，false-不显示 */
    private fun checkPopHour2Time(entity: HomePagePopEntity): Boolean {
        // Worked example: every_hour 24, pop_time 2, last shown 3 h ago, interval 10 min.
        // hourInterval 3 < 24 and minuteInterval 180 > 10, and show_times 1 < 2 gives true. If the
        // last showing was 30 h ago, the count is reset to 0 first.
        var everyHour = entity.every_hour
        var popTime = entity.pop_time
        // A zero period or count, or a missing image, means the entry can never show.
        if (entity.every_hour == 0 || entity.pop_time == 0 || entity.image.isNullOrEmpty()) {
            log("首页活动窗口(${entity.id})：数据异常 everyHour{$everyHour} popTime{$popTime} image{${entity.image}}")
            return false
        }
        var showTimes = entity.show_times
        log("首页活动窗口(${entity.id})配置：每{$everyHour}小时{$popTime}次，弹过{$showTimes}次")

        val showTimer = entity.show_timer// 上一次显示时间
        val nowTime = System.currentTimeMillis()// 当前时间
        if (showTimer > 0) {
            // Integer division rounds down, so 59 minutes since the last showing counts as 0
            // hours.
            val hourInterval = (nowTime - showTimer) / (1000 * 60 * 60)
            val minuteInterval = (nowTime - showTimer) / (1000 * 60)
            log("首页活动窗口(${entity.id})：距离上一次显示时间差{$hourInterval}小时 {$minuteInterval}分钟")
            // The reset changes the entity in place; it reaches storage only if this pop is then
            // shown. In the else branch the test is <=, so exactly mPopUpDisplayTimeInterval
            // minutes still blocks.
            if (hourInterval >= everyHour) {
                entity.show_times = 0
                showTimes = 0
                log("首页活动窗口-大于周期时间-重置时间")

            } else {
                // 小于周期时间-判断距上次显示是否超过弹窗间隔
                if (minuteInterval <= mPopUpDisplayTimeInterval) {
                    log("首页活动窗口(${entity.id})：小于弹窗间隔{$mPopUpDisplayTimeInterval}分钟，不弹出 \n轮训结束")
                    return false
                }
            }
        }

        // show_timer of 0 (never shown) skips both time checks, so only the count decides.
        if (showTimes >= popTime) {
            log("首页活动窗口(${entity.id})：已满足最大显示次数{$popTime}->不显示 \n轮训结束")
            return false

        } else {
            return true
        }
    }

    /**
     * Entries exist only for types 1 to 7. WHATSAPP (8) has no entry, so isCanShowDialog reads
     * closeTime 0 and not visible for it, and saveData never stamps it.
     */
    private fun createLocalDialogMap() = hashMapOf(
        1 to SalesSchemeDialogData(0L, false),
        2 to SalesSchemeDialogData(0L, false),
        3 to SalesSchemeDialogData(0L, false),
        4 to SalesSchemeDialogData(0L, false),
        5 to SalesSchemeDialogData(0L, false),
        6 to SalesSchemeDialogData(0L, false),
        7 to SalesSchemeDialogData(0L, false),
    )

    /**
     * 获取不同用户分组对应的窗口池。
     * 注意：遵循引用就近原则
     */
    private fun getDialogPool(): ArrayList<Int> {
        // Most groups get the shared pool list itself, while 999 gets a copy. Any unlisted group
        // gets an empty pool, which makes getDialogType return 0.
        return when (mCurrUserGroup) {
            //用户分组：0登录且未有认购
            0 -> mUserGroupPool1

            //用户分组：登录且有认购
            100 -> mUserGroupPool2

            //用户分组：游客模式
            101 -> mUserGroupPool3

            //只存在于动态分组，当未满足游客与登录玩家时，默认进入该方案
            //200未绑定邮箱+未授权推送
            200 -> mUserGroupPool4

            //201未绑定邮箱+已授权推送
            201 -> mUserGroupPool5

            //入库失败时的用户分组
            202 -> mUserGroupPool1

            //入库失败时的用户分组
            203 -> mUserGroupPool2

            //入库失败时，游客与登录出现冲突时，标记为游客方案
            204 -> mUserGroupPool3

            //全窗口
            999 -> ArrayList(mUserGroupPoolAll)

            else -> arrayListOf()
        }
    }

    /**
     * 获取展示窗口类型
     */
    private fun getDialogType(isUserSp: Boolean = true): Int {
        // It resumes after the previous type. Example: group 0 has pool [1,2]; saved type 1 with
        // the same group gives remainPool [2], so 2 is returned if showable, otherwise 0, with no
        // wrap back to 1. Saved type 2 gives an empty remainder, so [1,2] is searched from the
        // start. A type outside the pool gives indexOf -1, and -1 + 1 = 0, so the whole pool is
        // searched.
        var dialogType = mDialogType

        //isUserSp为false时不从缓存中匹配
        log("开始获取对应窗口类型")
        // againHandleDialog passes false so that the saved type is ignored and the search
        // continues after the type that just failed, which is held in mDialogType.
        if (mSalesSchemeData != null && isUserSp) {
            val userGroup = mSalesSchemeData!!.userGroup

            //存在窗口,必须确保同一用户分组
            if (userGroup == mCurrUserGroup) {
                dialogType = mSalesSchemeData!!.dialogType
                log("存在记录：用户分组未发生改变->上次用户分组{${userGroupName(userGroup)}}-上一次窗口类型{$dialogType}")

            } else {
                log("存在记录：用户分组发生改变->上次用户分组{${userGroupName(userGroup)}}-当前用户分组{${userGroupName(mCurrUserGroup)}}")
                // A group change makes the old type meaningless, so 0 forces a search of the new
                // pool from its start.
                dialogType = 0

            }
        } else {
            log("上一次窗口类型{$dialogType}")
        }

        val dialogPool = getDialogPool()
        log("该用户分组{${userGroupName(mCurrUserGroup)}}的窗口池{$dialogPool}")

        if (dialogPool.isEmpty()) {
            return 0

        } else {
            return if (dialogType != 0) {
                val remainPool = dialogPool.subList(
                    dialogPool.indexOf(dialogType) + 1,
                    dialogPool.size
                )
                log("剩余窗口池{$remainPool}")

                if (remainPool.isNotEmpty()) {
                    findDialogType(remainPool)

                } else {
                    log("窗口池为空，开启新一轮窗口检查")
                    findDialogType(dialogPool)

                }
            } else {
                log("从新寻找弹窗类型")
                findDialogType(dialogPool)

            }
        }
    }

    /**
     * Returns the first type in list order that passes the cooldown and visibility check, or 0.
     */
    private fun findDialogType(list: List<Int>): Int {
        for (type in list) {
            if (isCanShowDialog(type)) {
                return type
            }
        }
        log("该分组的窗口池已经无可显示了")
        return 0
    }

    private fun userGroupName(userGroup: Int) = UserUtil.getUserGroupName(userGroup)

    /**
     * 获取首页弹窗
     */
    private fun getHomePageDialog(manager: FragmentManager?): DialogFragment? {
        // Finding the dialog also clears isCloseHomePageDialog, so a close request is used up by
        // one dismissal.
        val fragment = manager?.findFragmentByTag(HOME_PAGE_POP_TAG)
        return if (fragment is DialogFragment) {
            isCloseHomePageDialog = false
            fragment
        } else {
            null
        }
    }

    /**
     * Callers treat an empty result as "nothing cached", which is what clearDataCache leaves
     * behind.
     */
    private fun getJson(key: String) = MMKVUtil.decodeString(key)


    /**
     * Runs without waiting; the result only reaches MMKV, where show later reads it through
     * getPromotionProductsData.
     */
    private fun getPromotionProducts() {
        defaultCoroutineScope.launch {
            getPromotionProductsApi(mCurrUserGroup)
        }
    }

    private fun getPromotionRecommend() {
        defaultCoroutineScope.launch {
            getPromotionRecommendApi()
        }
    }

    /**
     * Falls back to a new record for the current group, with all seven types unseen, when storage
     * is empty or parsing throws. A stored record keeps its own userGroup, which getDialogType
     * compares with the current group.
     */
    private fun getSalesSchemeData(): SalesSchemeData {
        val localData = SalesSchemeData(
            mCurrUserGroup,
            dialogMap = createLocalDialogMap()
        )

        try {
            val dataStr = MMKVUtil.decodeString("sales_scheme_dialog_data")
            if (dataStr.isEmpty()) {
                return localData
            }

            val data = Gson().fromJson<SalesSchemeData>(
                dataStr, object : TypeToken<SalesSchemeData>() {}.type
            )
            // Gson fills fields by reflection and ignores Kotlin's non-null types, so a stored
            // record without dialogMap comes back null and is given the default map.
            if (data.dialogMap == null || data.dialogMap.isNullOrEmpty()) {
                data.dialogMap = createLocalDialogMap()
            }
            return data

        } catch (e: Exception) {
            e.printStackTrace()
            return localData
        }
    }

    /**
     * 处理促销窗口的展示
     */
    private fun handleDialog(
        context: Context?,
        manager: FragmentManager,
        onClose: () -> Unit,
        isAgainHandle: Boolean = true
    ): Boolean {
        // Set before showing so other priority checks see a pending sales dialog. saveData clears
        // it on close, the targeted-failure branch clears it, and a type of 0 leaves it false.
        DialogPriorityUtils.isShowSalesDialog = mDialogType != 0
        if (mDialogType == 0) {
            log("不弹窗")
            return false
        }

        // show returns false when the cached data that the type needs is missing or not valid.
        val isShow = show(context, manager, onClose)

        //不显示说明条件不满足，重新寻找合法窗口
        //如果是指定窗口--》不执行逻辑
        if (!isShow) {
            if (isAgainHandle) {
                return againHandleDialog(context, manager, onClose)
            } else {
                log("指定窗口->不满足条件无法弹出窗口{$mDialogType}")
                saveData(false, false)
                DialogPriorityUtils.isShowSalesDialog = false
                return true
            }
        }
        log("弹出窗口{$mDialogType} from{$mFrom} fromId{$mFromId}")
        if (mDialogType != 0) {
            // Stamps this type with the current time and isVisible true, which blocks it in
            // isCanShowDialog until a close resets isVisible.
            saveData(false, true)
        }
        return true
    }

    //不显示说明条件不满足，重新寻找合法窗口
    private fun againHandleDialog(
        context: Context?,
        manager: FragmentManager,
        onClose: () -> Unit
    ): Boolean {
        // The failed type is stamped with closeTime = now and isVisible false, so it fails the
        // 60-minute test. Example with pool [1,2]: 1 fails, so 2 is tried; 2 fails, so the full
        // pool is searched, both are too recent and 0 is returned. handleDialog then gets 0 and
        // returns false.
        log("当前不满足条件无法显示窗口类型{$mDialogType}，重新寻找窗口类型")
        saveData(false, false)

        val newTypeDialog = getDialogType(false)
        // A result equal to the failed type would repeat the same attempt, so the search ends
        // there.
        if (newTypeDialog != mDialogType) {
            mDialogType = newTypeDialog
            return handleDialog(context, manager, onClose)
        } else {
            log("-------------")
            return false
        }
    }

    //本地缓存优先，没有缓存则使用后台数据进行判断
    private fun handleFind(homePagePopEntity: HomePagePopEntity): Boolean {
        // The stored map is reloaded on every call. If it holds this id, the stored copy is
        // checked, including its counters, timer and stored configuration; otherwise the server
        // entity is checked.
        log("-\n\n开始轮训查找首页活动弹窗------(${homePagePopEntity.id})------\n⬇⬇⬇")

        // 获取本地存储的活动弹窗信息
        mHomePagePopMap = try {
            var localShowDataStr = MMKVUtil.decodeString("app_home_pop_show_map")
            log("首页活动窗口本地数据：$localShowDataStr")
            // If parsing yields null, the !! throws and the catch gives an empty map, so the
            // server entity is used.
            GsonUtils.ins.gson.fromJson<HashMap<Int, HomePagePopEntity>>(
                localShowDataStr,
                object : TypeToken<HashMap<Int, HomePagePopEntity>>() {}.type
            )!!
        } catch (e: Exception) {
            log("首页活动窗口本地数据：$e")
            hashMapOf()
        }

        // 检测存储数据
        if (mHomePagePopMap != null) {
            val localDate = mHomePagePopMap!![homePagePopEntity.id]
            if (localDate != null) {
                log("首页活动窗口 - 检查缓存数据")
                return checkPopHour2Time(localDate)
            }
        }

        // 检测新的数据
        log("首页活动窗口 - 检查网络数据")
        return checkPopHour2Time(homePagePopEntity)
    }

    /**
     * 判断窗口是否可显示
     * 考虑配置调整的情况
     * 未见过且已超过60分钟
     */
    private fun isCanShowDialog(key: Int): Boolean {
        // Both conditions are needed: more than 3,600,000 ms since closeTime, and not marked
        // visible. Example: a close 30 min ago is 1,800,000 ms, which gives false. A type with no
        // entry counts as closed at time 0 and passes.
        val dialogData = mSalesSchemeData?.dialogMap?.get(key)
        val closeTime = dialogData?.closeTime ?: 0
        val isVisible = dialogData?.isVisible ?: false

        val kDide = System.currentTimeMillis() - closeTime
        val is60Minutes = kDide > TIME_INTERVAL
        log("弹窗{$key}上一次弹出时间{$closeTime} 是否达到60分钟{$is60Minutes} 是否可见过{$isVisible} 时间间隔{${kDide / 1000}}秒")
        return is60Minutes && !isVisible
    }

    /**
     * 首页活动窗口的封面是否已预加载完成，未完成时触发预加载
     */
    private fun isHomePagePopReady(entity: HomePagePopEntity): Boolean {
        // An id with no state counts as IDLE. IDLE and FAILED start a preload but still return
        // false, so the cover is only used on a later check.
        return when (mHomePagePopPreloadStateMap[entity.id] ?: HomePagePopPreloadState.IDLE) {
            HomePagePopPreloadState.READY -> true

            HomePagePopPreloadState.LOADING -> {
                log("首页活动窗口(${entity.id})：封面预加载中，本次跳过展示")
                false
            }

            HomePagePopPreloadState.IDLE, HomePagePopPreloadState.FAILED -> {
                preloadHomePagePopImage(entity)
                log("首页活动窗口(${entity.id})：封面未就绪，本次跳过展示")
                false
            }
        }
    }

    /**
     * Fires only if the controller confirms that a caller waits on this id. The listener is
     * cleared before posting, so it runs once and through mainHandler instead of inside the Glide
     * callback.
     */
    private fun notifyHomePagePopReadyRetry(entityId: Int) {
        if (!mHomePagePopReadyRetryController.consumeReady(entityId)) {
            return
        }
        val listener = mOnHomePagePopReadyRetryListener ?: return
        mOnHomePagePopReadyRetryListener = null
        mainHandler.post { listener() }
    }

    /**
     * An id of 0 or a missing image is marked FAILED at once without a request. LOADING or READY
     * returns early, so each cover is requested once per state reset. Only success calls notify;
     * on failure a registered caller waits until a later check starts a new preload.
     */
    private fun preloadHomePagePopImage(entity: HomePagePopEntity) {
        val image = entity.image
        if (entity.id == 0 || image.isNullOrEmpty()) {
            mHomePagePopPreloadStateMap[entity.id] = HomePagePopPreloadState.FAILED
            return
        }

        val state = mHomePagePopPreloadStateMap[entity.id]
        if (state == HomePagePopPreloadState.LOADING || state == HomePagePopPreloadState.READY) {
            return
        }
        mHomePagePopPreloadStateMap[entity.id] = HomePagePopPreloadState.LOADING
        GlideUtils.preloadImg(BaseApp.context, image, {
            mHomePagePopPreloadStateMap[entity.id] = HomePagePopPreloadState.READY
            log("首页活动窗口(${entity.id})：封面预加载完成")
            notifyHomePagePopReadyRetry(entity.id)
        }, {
            mHomePagePopPreloadStateMap[entity.id] = HomePagePopPreloadState.FAILED
            log("首页活动窗口(${entity.id})：封面预加载失败")
        })
    }

    /**
     * Every cover in the list is preloaded, not only the first candidate.
     */
    private fun preloadHomePagePopImages(homePagePopList: List<HomePagePopEntity>) {
        for (entity in homePagePopList) {
            preloadHomePagePopImage(entity)
        }
    }

    private fun subscribeVip10TimesSign(isRefresh: Boolean = false) {
        defaultCoroutineScope.launch {
            subscribeVip10TimesSignRequest(isRefresh)
        }
    }

    /**
     * 更新弹窗数据
     *
     * 完全采用后台数据
     */
    internal fun updateHomePagePopData(homePagePopList: MutableList<HomePagePopEntity>) {
        // Old preload states and any pending retry are dropped first, so a load finishing for the
        // previous list cannot fire a listener registered against the new one.
        mHomePagePopList = homePagePopList
        mHomePagePopPreloadStateMap.clear()
        clearHomePagePopReadyRetry()
        preloadHomePagePopImages(homePagePopList)
    }

    /**
     * Writes empty strings, which every reader treats as absent. The home-pop record key
     * "app_home_pop_show_map" is not touched here.
     */
    fun clearDataCache() {
        MMKVUtil.encode("sales_scheme_dialog_data", "")
        MMKVUtil.encode("sales_scheme_promotion_products_data", "")
        MMKVUtil.encode("sales_scheme_push_data", "")
        MMKVUtil.encode("sales_scheme_email_data", "")
        MMKVUtil.encode("sales_scheme_promotion_recommend_data", "")
    }

    fun clearHomePagePopReadyRetry() {
        mHomePagePopReadyRetryController.clear()
        mOnHomePagePopReadyRetryListener = null
    }

    /**
     * The flag is read by showSchemeDialog and dismissHomePageDialog; it does not close anything
     * by itself.
     */
    fun closeHomePageDialog() {
        isCloseHomePageDialog = true
    }

    /**
     * Does nothing when no fragment has the tag or the fragment is not a DialogFragment.
     */
    fun dismiss(manager: FragmentManager, tag: String) {
        (manager.findFragmentByTag(tag) as? DialogFragment)?.dismiss()
    }

    /**
     * 关闭首页弹窗
     */
    fun dismissHomePageDialog(manager: FragmentManager?) {
        // Acts only after closeHomePageDialog; a successful lookup then clears the flag.
        if (!isCloseHomePageDialog) {
            return
        }

        val dialog = getHomePageDialog(manager)
        dialog?.dismissAllowingStateLoss()
    }

    /**
     * Every event carries the current user group's name, so it reflects the last group read by a
     * scheme call.
     */
    fun fbEvent(fbKey: String) {
        FireBaseAnalyticsTool.logEvent(fbKey, "user_group", UserUtil.getUserGroupName(mCurrUserGroup))
    }

    /**
     * 获取存储的弹窗数据
     */
    fun getPromotionProductsData(): PromotionProductsEntity? {
        // Parsed again from MMKV on each call; no copy is kept in memory.
        val json = getJson("sales_scheme_promotion_products_data")
        if (json.isNotEmpty()) {
            return GsonUtils.ins.gson.fromJson(json, PromotionProductsEntity::class.java)
        }
        return null
    }

    fun getPromotionRecommendData(): PromotionRecommendEntity? {
        val json = getJson("sales_scheme_promotion_recommend_data")
        if (json.isNotEmpty()) {
            val entity = GsonUtils.ins.gson.fromJson(json, PromotionRecommendEntity::class.java)
            //缺少封面或剧集id视为无效数据
            if (entity.cover.isNullOrEmpty() || entity.series_id == 0) {
                return null
            }
            return entity
        }
        return null
    }

    fun getSearchTaskData(taskId: String): SearchTaskEntity? {
        // Any id other than KEY_PUSH_PERMISSION reads the email task cache.
        val json = getJson(if (taskId == KEY_PUSH_PERMISSION) "sales_scheme_push_data" else "sales_scheme_email_data")
        if (json.isNotEmpty()) {
            return GsonUtils.ins.gson.fromJson(json, SearchTaskEntity::class.java)
        }
        return null
    }

    fun log(msg: String) {
        if (DebugTool.isCanTest()) {
        }
    }

    /**
     * Reports the scene of the last scheme call as the player source.
     */
    fun playerSource() {
        VodPlayerEvent.eventSource(mFromScene, "promotional_popup_recommended_drama")
    }

    /**
     * The stored per-id records are wiped as well, so display counts and timers start over. Until
     * a new list is set, showHomePageDialog finds no candidate.
     */
    fun refreshPagePop() {
        mHomePagePopList = null
        mHomePagePopPreloadStateMap.clear()
        clearHomePagePopReadyRetry()

        MMKVUtil.encode("app_home_pop_show_map", "")
        defaultCoroutineScope.launch {
            // 获取活动弹窗配置
            refreshPagePopRequest()
        }
    }

    /**
     * Without isNowRefresh the fetch waits 10000 ms on mainHandler.
     */
    fun refreshPromotionRecommend(isNowRefresh: Boolean = false) {
        if (isNowRefresh) {
            getPromotionRecommend()
        } else {
            mainHandler.postDelayed({
                getPromotionRecommend()
            }, 10000)
        }
    }

    fun refreshSubscribeVip10TimesSign() {
    }

    /**
     * 注册首页活动窗口封面就绪后的回调
     * @return Boolean true-存在可显示的首页活动窗口
     */
    fun registerHomePagePopReadyRetry(onReady: () -> Unit): Boolean {
        // The first entry passing handleFind is picked without checking its cover. If none passes,
        // false is returned and no listener is stored.
        val entity = (mHomePagePopList ?: emptyList()).firstOrNull { handleFind(it) } ?: return false

        mOnHomePagePopReadyRetryListener = onReady
        when (mHomePagePopPreloadStateMap[entity.id] ?: HomePagePopPreloadState.IDLE) {
            HomePagePopPreloadState.READY -> {
                // The field is read when the post runs, so a clearHomePagePopReadyRetry that
                // happens before then cancels the callback.
                mainHandler.post {
                    mOnHomePagePopReadyRetryListener?.invoke()
                    clearHomePagePopReadyRetry()
                }
            }

            // Already loading, so the id is only registered; notifyHomePagePopReadyRetry fires the
            // listener when the load succeeds.
            HomePagePopPreloadState.LOADING -> mHomePagePopReadyRetryController.register(entity.id)

            HomePagePopPreloadState.IDLE, HomePagePopPreloadState.FAILED -> {
                mHomePagePopReadyRetryController.register(entity.id)
                preloadHomePagePopImage(entity)
            }
        }
        return true
    }

    fun requestAppStartup() {
    }

    fun requestSalesData(isFirstRequest: Boolean = false, isRefresh: Boolean = false) {
        // The cache is used only when neither isFirstRequest nor isRefresh is set.
        val isUserCache = !isRefresh && !isFirstRequest
        log("「requestSalesData」isFirstRequest{$isFirstRequest} isRefresh{$isRefresh} isUserCache{$isUserCache}")

        if (isUserCache) {
            getJson("sales_scheme_email_data")
        }
    }

    /**
     * 缓存当前信息
     */
    fun saveData(isCloseDialog: Boolean = true, isVisible: Boolean = false) {
        // Does nothing before the first scheme call has loaded a record. The current type gets the
        // time and visibility; every other visible type is reset, so at most the current type
        // stays visible. The whole record is then written back to MMKV.
        mSalesSchemeData?.let {
            it.userGroup = mCurrUserGroup
            it.dialogType = mDialogType

            if (it.dialogMap != null) {
                for (key in it.dialogMap!!.keys) {
                    val dialogData = it.dialogMap!![key]

                    if (mDialogType == key) {
                        dialogData?.closeTime = System.currentTimeMillis()
                        dialogData?.isVisible = isVisible

                    } else if (dialogData?.isVisible == true) {
                        dialogData.isVisible = false
                    }
                }
            }

            val jsonData = GsonUtils.ins.gson.toJson(it)
            MMKVUtil.encode("sales_scheme_dialog_data", jsonData)
        }

        // The default call (true, false) is the closing case. It stamps the type again with
        // isVisible false, so the 60-minute wait counts from the close; it also releases the sales
        // flag and starts the 5 s guard.
        if (isCloseDialog) {
            log("「关闭窗口时」存储当前记录：$mSalesSchemeData")
            DialogPriorityUtils.isShowSalesDialog = false
            mLastShowTime = System.currentTimeMillis()

        } else {
            log("存储当前记录：$mSalesSchemeData")
        }
    }

    /**
     * Click events reuse the origin fields from the last scheme call, so a targeted showing
     * reports its from and fromId.
     */
    fun scenePromotionalPopupClick(
        viewScreen: String, contentId: String = "", clickTarget: String = "", clickTargetType: String = ""
    ) {
        CommonEvent.scenePromotionalPopupClick(
            CommonEvent.getSalesSchemeEventId2SceneClick(viewScreen, mFromScene),
            mFromScene, mFrom, mFromId, contentId, clickTarget, clickTargetType
        )
    }

    /**
     * The recharge event id comes from the screen and the current scene; the origin fields are
     * attached the same way.
     */
    fun scenePromotionalPopupRecharge(viewScreen: String, contentId: String) {
        CommonEvent.scenePromotionalPopupRecharge(
            CommonEvent.getSalesSchemeEventId2RechargeSuccess(viewScreen, mFromScene),
            mFromScene, contentId, mFrom, mFromId
        )
    }

    fun sceneRechargePopupClick(viewScreen: String, clickTarget: String, clickTargetType: String) {
        CommonEvent.sceneRechargePopupClick(
            CommonEvent.getSalesSchemeEventId2RechargeClick(mFromScene),
            mFromScene, viewScreen, clickTarget, clickTargetType, mFrom, mFromId
        )
    }

    private fun scenePromotionalPopupShow(viewScreen: String, contentId: String = "") {
        CommonEvent.scenePromotionalPopupShow(
            CommonEvent.getSalesSchemeEventId2SceneShow(viewScreen, mFromScene),
            mFromScene, mFrom, mFromId, contentId
        )
    }

    /**
     * Unlike the promotional show event, the recharge-show event id depends only on the scene.
     */
    fun sceneRechargePopupShow(viewScreen: String) {
        CommonEvent.sceneRechargePopupShow(
            CommonEvent.getSalesSchemeEventId2RechargeShow(mFromScene),
            mFromScene, viewScreen, mFrom, mFromId
        )
    }

    private fun searchTask(taskId: String) {
        defaultCoroutineScope.launch {
            searchTaskApi(taskId, taskId)
        }
    }

    /**
     * Shares updateHomePagePopData's reset-and-preload behaviour.
     */
    fun setPagePopData(homePagePopList: MutableList<HomePagePopEntity>) {
        updateHomePagePopData(homePagePopList)
    }

    /**
     * 按当前窗口类型显示对应的促销窗口
     * @return Boolean true-已显示窗口
     */
    private fun show(context: Context?, manager: FragmentManager, onClose: () -> Unit): Boolean {
        // Each branch shows its dialog only when its cached prerequisite exists; otherwise control
        // reaches return false, which handleDialog treats as "try another type".
        when (mDialogType) {
            PERCENT_100 -> {
                // The 100% offer also needs its ext field, while 50% and buy-one only need the
                // product object. The int passed to SalesSchemeDialog is 1, 0 or 2, which differs
                // from the type constants.
                if (getPromotionProductsData()?.products?.promotion_100?.ext != null) {
                    showSalesSchemeDialog(manager, 1, onClose)
                    scenePromotionalPopupShow("promotional_popup_100%")
                    return true
                }
            }

            PERCENT_50 -> {
                if (getPromotionProductsData()?.products?.promotion_50 != null) {
                    showSalesSchemeDialog(manager, 0, onClose)
                    scenePromotionalPopupShow("promotional_popup_50%")
                    return true
                }
            }

            BUY_ONE -> {
                if (getPromotionProductsData()?.products?.promotion_1_1 != null) {
                    showSalesSchemeDialog(manager, 2, onClose)
                    scenePromotionalPopupShow("promotional_popup_buy1free1")
                    return true
                }
            }

            GOLD_PACK_10X -> {
                if (!getPromotionProductsData()?.products?.times_10_7d_coin_subscription.isNullOrEmpty()) {
                    val dialog = SalesGoldPack10XDialog.newInstance()
                    dialog.setOnSalesGoldPackListener(SalesGoldPackCloseListener(onClose))
                    dialog.show(manager, SALES_GOLD_PACK_10X_TAG)
                    scenePromotionalPopupShow("promotional_popup_10times")
                    return true
                }
            }

            PUSH_PERMISSION -> {
                // Requires a context, notifications turned off and a cached push task with status
                // 0.
                if (context != null && !NotificationTools.isNotifyEnabled(context)) {
                    val searchTaskData = getSearchTaskData(KEY_PUSH_PERMISSION)
                    if (searchTaskData != null && searchTaskData.status == 0) {
                        val dialog = SalesPushPermissionDialog.newInstance(
                            searchTaskData.coin,
                            searchTaskData.coin.toString()
                        )
                        dialog.setOnSalesPushListener(SalesPushPermissionCloseListener(onClose))
                        dialog.show(manager, SALES_PUSH_PERMISSION_TAG)
                        scenePromotionalPopupShow("promotional_popup_push_rewards")
                        return true
                    }
                }
            }

            EMAIL_REWARD -> {
                val searchTaskData = getSearchTaskData(KEY_EMAIL_REWARD)
                if (searchTaskData != null && searchTaskData.status == 0) {
                    val dialog = SalesEmailRewardDialog.newInstance(searchTaskData.coin)
                    dialog.setOnSalesEmailListener(CloseOnlyEmailListener(onClose))
                    dialog.show(manager, SALES_EMAIL_REWARD_TAG)
                    scenePromotionalPopupShow("promotional_popup_email_rewards")
                    return true
                }
            }

            RECOMMEND_SERIES -> {
                val promotionRecommendData = getPromotionRecommendData()
                if (promotionRecommendData != null) {
                    val dialog = SalesRecommendSeriesDialog.newInstance()
                    dialog.setOnSalesSeresListener(SalesRecommendSeriesCloseListener(onClose))
                    dialog.show(manager, SALES_RECOMMEND_SERIES_TAG)
                    scenePromotionalPopupShow(
                        "promotional_popup_recommended_drama",
                        promotionRecommendData.series_id.toString()
                    )
                    return true
                }
            }

            WHATSAPP -> {
                // The result comes from WhatsappTool itself; the show event is logged only through
                // its callback.
                return WhatsappTool.showWhatsappRewardDialog(manager, onClose) {
                    scenePromotionalPopupShow("whatsapp_popup")
                }
            }

            else -> log("无效的窗口类型")
        }
        return false
    }

    /**
     * 显示首页活动弹窗
     */
    fun showHomePageDialog(
        manager: FragmentManager,
        onClose: () -> Unit = {}): Boolean {
        // Returns false without calling onClose when a home pop is already flagged as showing.
        if (DialogPriorityUtils.isShowHomePageDialog) {
            return false
        }

        //在弹窗逻辑中进行轮训数据记录展示
        mPopUpDisplayTimeInterval = FlexConfig.get().pop_up_display_time_interval
        // handleFind is the candidate test (period and count), and isHomePagePopReady is the
        // readiness test, which also starts missing cover preloads.
        val homePagePopEntity = HomePagePopDisplaySelector.selectFirstReadyCandidate(
            items = mHomePagePopList ?: emptyList(),
            isCandidate = { handleFind(it) },
            isReady = { isHomePagePopReady(it) }
        )

        //未找到符合条件的首页活动窗口
        if (homePagePopEntity == null) {
            log("没有满足的首页活动窗口\n-")
            // onClose runs synchronously here, which is why showSchemeDialog's isHomePageShown
            // guard matters.
            onClose()
            return false
        }

        // The stored record is preferred so its counters keep increasing. mHomePagePopMap is the
        // copy that handleFind loaded last.
        val entity = mHomePagePopMap?.get(homePagePopEntity.id) ?: homePagePopEntity

        //弹窗数据不为空，则显示弹窗
        val dialog = HomePageDialog.newInstance(
            entity.id,
            entity.image ?: "",
            entity.url ?: "",
            entity.active_type ?: "0",
            entity.jump_type ?: "",
            entity.series_id,
            entity.pop_up_style
        )
        dialog.setOnHomePageListener(HomePageCloseListener(onClose))
        dialog.show(manager, HOME_PAGE_POP_TAG)

        //标记首页活动窗口正在显示
        DialogPriorityUtils.isShowHomePageDialog = true

        log("首页活动窗口(${homePagePopEntity.id})：已显示 $entity")

        // 记录存储
        entity.show_timer = System.currentTimeMillis()
        // Counts the showing on the same entity that checkPopHour2Time may have reset, then writes
        // the whole map back under its id.
        entity.show_times++
        mHomePagePopMap?.put(entity.id, entity)
        var recordJsonStr = GsonUtils.ins.gson.toJson(mHomePagePopMap)
        log("所有首页活动窗口弹出记录：\n$recordJsonStr\n---")
        MMKVUtil.encode("app_home_pop_show_map", recordJsonStr)
        // Stops a later scheme call from being treated as the first launch and ignored.
        isFirstShow = false
        return true
    }

    fun showRechargeBillingDialog(manager: FragmentManager, type: String) {
        val dialog = RechargeBillingDialog.newInstance(type)
        dialog.show(manager, RECHARGE_BILLING_TAG)
    }

    private fun showSalesSchemeDialog(manager: FragmentManager, type: Int, onClose: () -> Unit) {
        val dialog = SalesSchemeDialog.newInstance(type)
        dialog.show(manager, SALES_SCHEME_TAG)
        dialog.setOnSalesSchemeListener(SalesSchemeCloseListener(onClose))
    }

    /**
     * Both buttons re-enter showSchemeDialog with the same scene, so a promotion can follow.
     * mSignEntity is cleared so the sign dialog shows once per entity.
     */
    private fun showSign10xDialog(context: Context?, manager: FragmentManager, fromScene: String): Boolean {
        if (mSignEntity != null) {
            log("显示10倍金币包每日签到奖励窗口")
            RewardCommonDialog().withUiStyle(0)
                .withContent("${mSignEntity?.prize_bonus}")
                .withTitle(context?.getString(R.string.title_get_bonus_every_day) ?: "")
                .withSubTitle(context?.getString(R.string.tip_get_bonus_every_day) ?: "")
                .withConfirmListener { showSchemeDialog(context, manager, fromScene) }
                .withCloseListener { showSchemeDialog(context, manager, fromScene) }
                .show(manager)

            isFirstShow = false
            mSignEntity = null
            return true
        }
        return false
    }

    fun updateTaskStatus(taskId: String, isReceiveTask: Boolean = true) {
        log("updateTaskStatus taskId{$taskId} isReceiveTask{$isReceiveTask}")
        // Only the two known task ids do anything. Push refreshes through ApiRequest, email
        // re-queries its task, and the status update is launched only when isReceiveTask is true.
        if (taskId == KEY_PUSH_PERMISSION || taskId == KEY_EMAIL_REWARD) {
            if (taskId == KEY_PUSH_PERMISSION) {
                ApiRequest.ins.updateNotificationTaskCoins()
            } else {
                searchTask(taskId)
            }
            if (isReceiveTask) {
                defaultCoroutineScope.launch {
                    updateTaskStatusApi(taskId)
                }
            }
        }
    }

    /**
     * 首页活动窗口封面的预加载状态
     */
    enum class HomePagePopPreloadState {
        /**
         * IDLE is also assumed for ids missing from the state map; FAILED is handled like IDLE, so
         * a failed cover is requested again at its next check.
         */
        IDLE,
        LOADING,
        READY,
        FAILED
    }

    /**
     * Returns at once without a network. The request runs on IO, and the result is stored on Main
     * only when code is 0 and data is present. Only Exception instances are passed to
     * BaseConstant.fetchCode.
     */
    suspend fun getPromotionProductsApi(userGroup: Int){
        try {
            if (!NetworkMonitor.hasNet) return
            val dataResult = withContext(Dispatchers.IO) {
                RetrofitClient.service.getPromotionProducts()
            }
          withContext(Dispatchers.Main) {
              if (dataResult.code == 0 && dataResult.data != null) {
                  val data = dataResult.data!!
                  val jsonData = GsonUtils.ins.gson.toJson(data)
                    MMKVUtil.encode("sales_scheme_promotion_products_data",jsonData)
              }
          }
        } catch (throwable: Throwable) {
           withContext(Dispatchers.Main) {
               (throwable as? Exception)?.let { BaseConstant.fetchCode(it) }
           }
        }
    }

    /**
     * Works like getPromotionProductsApi but writes the recommendation cache read by
     * getPromotionRecommendData.
     */
    suspend fun getPromotionRecommendApi(){
        try {
            if (!NetworkMonitor.hasNet) return
            val dataResult = withContext(Dispatchers.IO) {
                RetrofitClient.service.getPromotionRecommend()
            }
            withContext(Dispatchers.Main) {
                if (dataResult.code == 0 && dataResult.data != null) {
                    val data = dataResult.data!!
                    val jsonData = GsonUtils.ins.gson.toJson(data)
                    MMKVUtil.encode("sales_scheme_promotion_recommend_data",jsonData)
                }
            }
        } catch (throwable: Throwable) {
            withContext(Dispatchers.Main) {
                (throwable as? Exception)?.let { BaseConstant.fetchCode(it) }
            }
        }
    }
    /**
     * A named TypeToken that carries SalesSchemeData as its generic type for Gson.
     */
    class SalesSchemeDataType: TypeToken<SalesSchemeData>()

    class HomePagePopMapType : TypeToken<HashMap<Int, HomePagePopEntity>>()

}
