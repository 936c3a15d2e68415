/*
 * Hosts the app's five bottom tabs (home, feed, rewards, my list, mine) in one container and
 * switches between them by hiding and showing fragments kept in a map keyed by each tab's view id,
 * with currentItemId as the one record of the selected tab. initData inflates the stub layout,
 * builds the fragments and, on the first entry per process, starts SDKs, ads, SSE and config
 * loading. createObserver subscribes to bus events that switch tabs, drive the my-list delete bar,
 * chain dialogs after playback, handle token expiry and report links. onResume posts
 * checkPendingSchemeUri, which consumes cached deep-link and clipboard data once and then clears
 * it. onNewIntent maps the WHICH_PAGE extra and the SchemeHelper flags onto a tab.
 */
package com.soltedor.fenvozo.ui.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.appsflyer.AppsFlyerLib
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.AdManager
import com.soltedor.fenvozo.ad.AppLovinInitializer
import com.soltedor.fenvozo.ad.AppOpenAdManager
import com.soltedor.fenvozo.billing.RechargeBloc
import com.soltedor.fenvozo.billing.RechargeHelp
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.databinding.ActivityMainBinding
import com.soltedor.fenvozo.databinding.ActivityMainDataBinding
import com.soltedor.fenvozo.event.AfDeepLinkEvent
import com.soltedor.fenvozo.event.AfDeepLinkReportEvent
import com.soltedor.fenvozo.event.AppReOpenEvent
import com.soltedor.fenvozo.event.ChoiceMyListNavIndexEvent
import com.soltedor.fenvozo.event.FcmMsg2FollowEvent
import com.soltedor.fenvozo.event.FcmMsg2HomeEvent
import com.soltedor.fenvozo.event.FcmMsg2MineEvent
import com.soltedor.fenvozo.event.FcmMsg2SignEvent
import com.soltedor.fenvozo.event.HandleFcmSkipEvent
import com.soltedor.fenvozo.event.MainClickPage
import com.soltedor.fenvozo.event.MyListEditingDeleteEvent
import com.soltedor.fenvozo.event.MyListEditingModeEvent
import com.soltedor.fenvozo.event.MyListEditingSelectEvent
import com.soltedor.fenvozo.event.NeedReLoginEvent
import com.soltedor.fenvozo.event.PendingSchemeUriEvent
import com.soltedor.fenvozo.event.PlayPageExitEvent
import com.soltedor.fenvozo.event.RefreshTokenEvent
import com.soltedor.fenvozo.event.ReportAppsflyerEvent
import com.soltedor.fenvozo.event.ScrollToTopEvent
import com.soltedor.fenvozo.event.ServerUpdateEvent
import com.soltedor.fenvozo.event.TvLoginEvent
import com.soltedor.fenvozo.event.appevent.AppStartEvent
import com.soltedor.fenvozo.event.appevent.tack.TrackManager
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.fenvozo.ui.dialog.DeleteConfirmDialog
import com.soltedor.fenvozo.ui.dialog.SalesPushPermissionDialog
import com.soltedor.fenvozo.ui.dialog.UpdateDialog
import com.soltedor.fenvozo.ui.foryou.fragment.FeedVideoFragment
import com.soltedor.fenvozo.ui.home.fragment.NewHomeFragment
import com.soltedor.fenvozo.ui.main.action.MainViewIntent
import com.soltedor.fenvozo.ui.main.util.ChangeTabUtil
import com.soltedor.fenvozo.ui.main.viewmodel.MainVM
import com.soltedor.fenvozo.ui.mine.activity.ServerUpdateActivity
import com.soltedor.fenvozo.ui.mine.fragment.MineFragment
import com.soltedor.fenvozo.ui.player.activity.VodPlayPageActivity
import com.soltedor.fenvozo.ui.player.utils.PlayerOptionUtils
import com.soltedor.fenvozo.ui.rewards.fragment.RewardsFragment
import com.soltedor.fenvozo.ui.watching.fragment.MyListFragment
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.ClickChecker
import com.soltedor.fenvozo.util.ClipboardUtil
import com.soltedor.fenvozo.util.DateUtil
import com.soltedor.fenvozo.util.DialogPriorityUtils
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.FlavorUtils
import com.soltedor.fenvozo.util.LottieHelper
import com.soltedor.fenvozo.util.NotificationSetUtil
import com.soltedor.fenvozo.util.NotificationTools
import com.soltedor.fenvozo.util.SalesSchemeUtils
import com.soltedor.fenvozo.util.SchemeHelper
import com.soltedor.fenvozo.util.ThirdPayUtils
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.util.mainHandler
import com.soltedor.fenvozo.util.usecase.ReportApiErrorUseCase
import com.soltedor.fenvozo.util.utils.AppsFlyerTool
import com.soltedor.fenvozo.util.utils.DebugTool
import com.soltedor.fenvozo.util.utils.EvaluateTool
import com.soltedor.fenvozo.util.utils.UMPTool
import com.soltedor.fenvozo.util.utils.WhatsappTool
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.pipvideo.PipVideoController
import com.soltedor.network.entity.DeepLinkEntity
import com.soltedor.network.entity.RechargeListEntity
import com.soltedor.network.entity.RegisterEntity
import com.soltedor.network.entity.ScenesBean
import com.soltedor.network.entity.UserInfo
import com.soltedor.network.entity.VerifyOrderEntity
import com.soltedor.network.sse.SseClient
import com.soltedor.network.utils.GsonUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.safedk.android.utils.Logger
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View binding comes from initBinding, but nearly all tab UI lives in mainDataBinding, which
 * exists only after initData inflates the stub; every method that touches it uses a null check, so
 * it silently does nothing before that.
 */
class MainActivity : BaseVMActivity<ActivityMainBinding, MainVM>() {
    companion object {
        /**
         * Intent extra read in onNewIntent; its value is one of the PAGE_* strings below, and a
         * missing or unknown value falls into that method's else branch.
         */
        const val WHICH_PAGE = "which_page"
        const val PAGE_HOME = "page_home"
        const val PAGE_FOR_YOU = "page_for_you"
        const val PAGE_REWARDS = "page_rewards"
        const val PAGE_MY_LIST = "page_my_list"
        const val PAGE_MINE = "page_mine"
        /**
         * Int extra read in onNewIntent with -1 as the "none" value; showFragment only turns it
         * into an event for the my-list tab.
         */
        const val NAV_INDEX = "nav_index"
        /**
         * Process-wide flag in the companion object, so the AppsFlyer report event from initUMP's
         * consent callback is sent at most once per process even if the activity is recreated.
         */
        var isReportAppsFlyer = false
        /**
         * Process-wide flag that picks the full startup branch in initData; it is set false there
         * and nothing in this class sets it back, so later activity instances take the lighter
         * branch.
         */
        var isFirstIntoMain = true

        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }

    /**
     * True during the 4000 ms after a first back press; a second press while it is true exits the
     * app, and the delayed reset in onBackPressed clears it.
     */
    private var exitAppIn4Sec = false
    /**
     * Set in initData and cleared in onDestroy; initUMP and the server-update observer go through
     * it, so they do nothing once it is cleared.
     */
    private var mContextRef: WeakReference<Activity>? = null
    /**
     * Created inside the initData coroutine, so it is null before that; every use goes through a
     * null check, meaning the recharge listener, order restore and new-intent forwarding are
     * skipped while it is null.
     */
    private var mRechargeBloc: RechargeBloc? = null
    /**
     * Bound from the inflated stub in initData; stays null if the stub was already inflated, in
     * which case tab clicks, editing UI and red point updates have no effect.
     */
    private var mainDataBinding: ActivityMainDataBinding? = null

    //是否处于我的追看  编辑模式
    private var isMyListEditingMode =false
    /**
     * Number of my-list items selected in editing mode, copied from MyListEditingSelectEvent; the
     * delete button only opens the confirmation when it is above 0, and it resets to 0 on every
     * mode change and after a confirmed delete.
     */
    private var myListEditingSelectCount =0

    /**
     * Insertion order is fixed by initFragments (home, for you, rewards, my list, mine);
     * showFragment walks it to show one entry and hide the rest, and may replace an entry with a
     * fresh instance.
     */
    private val fragments: MutableMap<Int, Fragment> = LinkedHashMap()
    /**
     * Changed only by setBottomNavigationState; tab clicks, FCM observers and onNewIntent compare
     * against it to decide between switching tabs and the scroll-to-top action.
     */
    private var currentItemId = R.id.clHome

    internal var mTodayRewardValue: String = ""
    fun getTodayRewardValue(): String {
        return mTodayRewardValue
    }

    override fun initBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * Compares the current version name and flavor source with the values stored on the previous
     * run and reports the channel source when either differs, then stores the current pair.
     * Example: stored "1.0" and now "1.1" gives one report and stores "1.1". Any exception, such
     * as getPackageInfo failing, returns before anything is stored.
     */
    private fun checkInstallData() {
        try {
            val pm: PackageManager = this.packageManager
            val pi: PackageInfo = pm.getPackageInfo(this.packageName, 0)
            val firstInstallTime = pi.firstInstallTime
            val lastUpdateTime = pi.lastUpdateTime
            // versionName can be null on PackageInfo, so it is mapped to an empty string before
            // comparing and storing.
            val versionName = pi.versionName ?: ""
            val appSourceStr = FlavorUtils.getAppSource()
            val appSourceLocal = MMKVUtil.decodeString("app_channel_name")

            if (versionName != MMKVUtil.decodeString("last_version_name") || appSourceStr != appSourceLocal) {
                if (firstInstallTime == lastUpdateTime) {
                    AppStartEvent.appChannelSourceReport(appSourceStr)
                } else {
                    AppStartEvent.appChannelSourceReport(appSourceStr)
                }
            }
            // Written on every run, not only when a report was sent, so the next comparison is
            // always against this launch.
            MMKVUtil.encode("app_channel_name", appSourceStr)
            MMKVUtil.encode("last_version_name", versionName)
        } catch (e: Exception) {
            return
        }
    }

    /**
     * Runs from onResume after a post to the decor view. At most one link source is handled, in
     * the order cached deep link, clipboard link with a known prefix, saved clipboard entity, then
     * the base class FCM check; every entity that was found is still reported. If the activity is
     * not active it returns after emitting the event and leaves the caches for the next resume.
     */
    private fun checkPendingSchemeUri() {
        // 1. Emit the pending scheme uri event
        UMPTool.log("checkPendingSchemeUri")
        // The pending-uri event goes out before the activity-state check, so listeners get it even
        // when the rest of the method is skipped.
        EventUtil.sendHandlePendingSchemeUriEvent(PendingSchemeUriEvent())

        // 2. Only proceed if Activity is active
        if (!activityIsActive()) return

        // 3. Load cached deep link and clipboard entity
        val deepLinkStr = MMKVUtil.decodeString("deep_link_entity")
        // An empty stored string means nothing is cached and gives null; otherwise the JSON is
        // parsed into an entity.
        val deepLinkEntity =
            if (deepLinkStr.isNotEmpty()) GsonUtils.ins.gson.fromJson(deepLinkStr, DeepLinkEntity::class.java) else null
        UMPTool.log(deepLinkStr)
        // The clipboard is read on every resume; an entity is derived from it for reporting
        // whether or not the text matches the link prefixes checked below.
        val clipboardStr = ClipboardUtil.getInfoFromClipboard(FlexApp.app)
        val clipboardEntity = SchemeHelper.getLinkEntityFromClipboard(clipboardStr)
        val clipEntityStr = MMKVUtil.decodeString("clip_link_entity")
        val savedClipEntity =
            if (clipEntityStr.isNotEmpty()) GsonUtils.ins.gson.fromJson(clipEntityStr, DeepLinkEntity::class.java) else null

        // 4. Handle deep link, clipboard link or FCM message
        when {
            deepLinkEntity != null -> {
                UMPTool.log("handleDeepLink<1>")
                SchemeHelper.handleDeepLink(this, deepLinkEntity)
            }

            // Only clipboard text that starts with one of the two fixed prefixes takes this
            // branch; the handler reads the link itself, so the entity parsed above is not passed
            // in.
            clipboardStr.isNotEmpty() && (clipboardStr.startsWith("https://app-links.example/") || clipboardStr.startsWith("fenvozo://app-links.example/")) -> {
                // Records whether this link arrives on the first launch: true only when the stored
                // launch count equals 1.
                MMKVUtil.encode(
                    "is_clip_or_af_first_deep_link",
                    MMKVUtil.decodeInt("launch_count") == 1
                )
                UMPTool.log("handleLinkFromClipboard")
                SchemeHelper.handleLinkFromClipboard(this)
            }

            // Used only when there is no cached deep link and no matching clipboard text.
            savedClipEntity != null -> {
                UMPTool.log("handleDeepLink<2>")
                SchemeHelper.handleDeepLink(this, savedClipEntity)
            }

            else -> checkSuperFcmMsg()
        }

        // 5. Report entities if present
        deepLinkEntity?.let {
            UMPTool.log("reportLinkInfo<1>")
            reportLinkInfo(it)
        }
        clipboardEntity?.let {
            // A visitId of "0" is replaced with the current user's uid before reporting; the
            // entity is changed in place.
            if (it.visitId == "0") it.visitId = UserUtil.getUserInfo().uid.toString()
            UMPTool.log("reportLinkInfo<2>")
            reportLinkInfo(it)
        }
        savedClipEntity?.let {
            if (it.visitId == "0") it.visitId = UserUtil.getUserInfo().uid.toString()
            UMPTool.log("reportLinkInfo<3>")
            reportLinkInfo(it)
        }

        // A TV login code stored from a verify link opens the TV login screen once.
        val h5LoginCode = MMKVUtil.decodeString("h5_login_code")
        // The code goes to the "tv_login" observer in createObserver, which opens the TV login
        // screen.
        if (h5LoginCode.isNotEmpty()) EventUtil.sendTvLoginEvent(TvLoginEvent(h5LoginCode))

        // 6. Remove cache
        MMKVUtil.encode("h5_login_code", "")
        // All three caches are cleared after handling and reporting, whichever branch ran, so the
        // same link is not replayed on the next resume.
        MMKVUtil.encode("clip_link_entity", "")
        MMKVUtil.encode("deep_link_entity", "")
    }

    /**
     * Lets observers and listeners inside this class reach the base class checkFcmMsg.
     */
    private fun checkSuperFcmMsg() {
        super.checkFcmMsg()
    }

    /**
     * On confirm, editing mode and the selected count are cleared and the delete bar hidden before
     * the delete event is broadcast; cancel leaves editing mode and the selection as they were.
     */
    private fun confirmDelete() {
        val dialog = DeleteConfirmDialog()
        dialog.setListener(object : DeleteConfirmDialog.DeleteConfirmListener {
            override fun onCancel() {
            }

            override fun onConfirm() {
                isMyListEditingMode = false
                myListEditingSelectCount =0
                mainDataBinding?.clMyListDelete?.visibility = View.GONE
                EventUtil.sendMyListEditingDeleteEvent(MyListEditingDeleteEvent())
            }
        })
        dialog.show(supportFragmentManager, "deleteConfirm")
    }

    /**
     * Reuses a fragment of exactly this class that the FragmentManager already holds, such as one
     * restored after recreation, so a second copy is not added; subclasses do not match. Otherwise
     * it creates a new one through newMainFragment.
     */
    private fun createFragment(clazz: Class<out Fragment?>): Fragment {
        val fragmentList = supportFragmentManager.fragments
        var fragment: Fragment? = null
        for (f in fragmentList) {
            if (f.javaClass == clazz) {
                fragment = f
                break
            }
        }
        if (fragment == null) {
            fragment = newMainFragment(clazz)
        }
        return fragment
    }

    /**
     * Only the restored-order case shows a toast; a plain purchase result passes through without
     * any UI here.
     */
    private fun handleGooglePayResult(data: VerifyOrderEntity, isCheckOrder: Boolean) {
        if (isCheckOrder) {
            ToastUtils.showByCustomView(
                getString(R.string.iap_recharge_restored_title)
            )
        }
    }

    /**
     * Later checks override earlier ones: config for-you first, then the mine flag, then the
     * my-list flag. Example: config selecting for-you plus isSelectMe true ends on the mine tab.
     * Each SchemeHelper flag is reset once used so it applies only once.
     */
    private fun initFragments() {
        fragments[R.id.clHome] =
            createFragment(NewHomeFragment::class.java)
        fragments[R.id.clForYou] =
            createFragment(FeedVideoFragment::class.java)
        fragments[R.id.clRewards] =
            createFragment(RewardsFragment::class.java)
        fragments[R.id.clMyList] =
            createFragment(MyListFragment::class.java)
        fragments[R.id.clMine] =
            createFragment(MineFragment::class.java)
        if (isSelectedForYou()) {
            currentItemId = R.id.clForYou
        }
        if (SchemeHelper.isSelectMe) {
            currentItemId = R.id.clMine
            SchemeHelper.isSelectMe = false
        }
        if (SchemeHelper.isSelectMyList) {
            currentItemId = R.id.clMyList
            SchemeHelper.isSelectMyList = false
        }
        setBottomNavigationState(currentItemId)
        showFragment(currentItemId)
    }

    private fun isSelectedForYou(): Boolean {
        // True only when the config value is exactly 2; any other value keeps the current default
        // tab.
        return FlexConfig.get().index_page_activate_tab == 2
    }

    /**
     * Every class outside the five tabs throws IllegalArgumentException, so a new tab needs a case
     * here as well as in initFragments.
     */
    private fun newMainFragment(clazz: Class<out Fragment?>): Fragment {
        return when (clazz) {
            NewHomeFragment::class.java -> NewHomeFragment()
            FeedVideoFragment::class.java -> FeedVideoFragment()
            MyListFragment::class.java -> MyListFragment()
            RewardsFragment::class.java -> RewardsFragment()
            MineFragment::class.java -> MineFragment()
            else -> throw IllegalArgumentException("argument ${clazz.simpleName} is illegal")
        }
    }

    /**
     * Starts the AppsFlyer tool with the current uid, then runs the consent check; its callback
     * sends the report event only while isReportAppsFlyer is false. Skipped entirely when
     * mContextRef is null or cleared.
     */
    private fun initUMP() {
        val uid = UserUtil.getUid()
        AppsFlyerTool.getInstance(uid).appsFlyer(this)
        mContextRef?.get()?.let {
            UMPTool.checkUmpConfig(it) {
                if (!isReportAppsFlyer) {
                    isReportAppsFlyer = true
                    EventUtil.sendReportAppsflyerEvent(ReportAppsflyerEvent())
                }
            }
        }
    }

    /**
     * Does nothing without Google services. Otherwise it first deletes overtime orders for the
     * given flag, then queries the product and subscription lists and passes mutable copies to the
     * bloc for preloading.
     */
    private fun restoreOrder(flag: Int) {
        if (AppUtil.isSupportGoogleService()) {
            mRechargeBloc?.deleteOverTimeOrder(flag)
            RechargeHelp.googleAccessible(0) { productList, subsList ->
                mRechargeBloc?.preLoadQueryProducts(
                    productList.toMutableList(), subsList.toMutableList()
                )
            }
        }
    }

    /**
     * Saves the token and account type first, then builds UserInfo from the same response and
     * hands it to saveUserInfoAndCheckGroup; the need-re-login observer calls it after a guest
     * login.
     */
    internal fun saveUserLoginData(data: RegisterEntity) {
        UserUtil.saveToken(data.token)
        UserUtil.saveAccountType(data.account_type)
        saveUserInfoAndCheckGroup(
            UserInfo(
                data.avatar,
                data.coin,
                data.last_login_time,
                data.nick,
                data.user_name,
                data.account_type,
                data.uid,
                has_pay = data.has_pay,
                bonus = data.bonus,
                user_group = data.user_group,
                open_unlock_popup = data.open_unlock_popup,
                open_recharge_popup = data.open_recharge_popup,
                user_group_extended = data.user_group_extended,
            )
        )
    }

    private fun sendMyListNavIndexEvent(navIndex: Int) {
        EventUtil.sendChoiceMyListItemEvent(ChoiceMyListNavIndexEvent(navIndex))
    }

    /**
     * Records the selection even when the binding is null, then resets all five icons and labels
     * to the normal state and highlights only the chosen one; an id outside the five leaves all
     * unselected. It does not switch fragments, so callers pair it with showFragment.
     */
    private fun setBottomNavigationState(selectId: Int) {
        currentItemId = selectId
        mainDataBinding?.run {
            ivHome.setImageResource(R.mipmap.ic_tab_home_normal)
            ivForYou.setImageResource(R.mipmap.ic_tab_for_you_normal)
            ivMyList.setImageResource(R.mipmap.ic_tab_my_list_normal)
            ivRewards.setImageResource(R.mipmap.ic_tab_reward_normal)
            ivMine.setImageResource(R.mipmap.ic_tab_profile_normal)

            ivHome.visibility = View.VISIBLE
            ivForYou.visibility = View.VISIBLE
            ivRewards.visibility = View.VISIBLE
            ivMyList.visibility = View.VISIBLE
            ivMine.visibility = View.VISIBLE

            tvHome.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.C_1008F8F8F))
            tvForYou.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.C_1008F8F8F))
            tvMyList.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.C_1008F8F8F))
            tvRewards.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.C_1008F8F8F))
            tvMine.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.C_1008F8F8F))

            when (selectId) {
                R.id.clHome -> {
                    ivHome.setImageResource(R.mipmap.ic_tab_home_select)
                    tvHome.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.C_100FB3867))
                }

                R.id.clForYou -> {
                    ivForYou.setImageResource(R.mipmap.ic_tab_for_you_select)
                    tvForYou.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.C_100FB3867))
                }

                R.id.clRewards -> {
                    ivRewards.setImageResource(R.mipmap.ic_tab_reward_select)
                    tvRewards.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.C_100FB3867))
                }

                R.id.clMyList -> {
                    ivMyList.setImageResource(R.mipmap.ic_tab_my_list_select)
                    tvMyList.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.C_100FB3867))
                }

                R.id.clMine -> {
                    ivMine.setImageResource(R.mipmap.ic_tab_profile_select)
                    tvMine.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.C_100FB3867))
                }
            }
        }
    }

    /**
     * Builds one transaction that shows the target tab and hides every other added fragment. With
     * navIndex -1 (the default) no event is sent; otherwise, for the my-list tab only, the index
     * is sent at once if the fragment was already added, or after 1000 ms if it is added in this
     * transaction. Any exception drops the transaction while currentItemId keeps its new value.
     */
    private fun showFragment(menuItemId: Int, navIndex:Int=-1) {
        try {
            val mTransaction = supportFragmentManager.beginTransaction()
            // Iterates over a copy because the loop body may put a replacement into fragments.
            for ((key, value) in fragments.toMap()) {
                if (key == menuItemId) {
                    val fragment =
                        if (value.isAdded && value.view?.parent == null) {
                            newMainFragment(value.javaClass).apply {
                                fragments[key] = this
                                mTransaction.remove(value)
                            }
                        } else {
                            value
                        }
                    if (fragment.isAdded) {
                        mTransaction.show(fragment)
                        if (menuItemId==R.id.clMyList&&navIndex!=-1){
                            sendMyListNavIndexEvent(navIndex)
                        }
                    } else {
                        // Removing first keeps the add from meeting an instance the manager still
                        // lists; the fragment is then added to flContent and shown.
                        mTransaction.remove(fragment)
                        mTransaction.add(R.id.flContent, fragment)
                        mTransaction.show(fragment)

                        if (menuItemId==R.id.clMyList&&navIndex!=-1){
                            mainHandler.postDelayed({
                                sendMyListNavIndexEvent(navIndex)
                            },1000L)
                        }
                    }
                } else if (value.isAdded) {
                    mTransaction.hide(value)
                }
            }
            // Without this check the commit is skipped after state is saved or while finishing,
            // and the tab switch is lost but not retried.
            if (canCommitFragment()) {
                mTransaction.commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            return
        }
    }

    /**
     * The comment guide gets this activity, its fragment manager and a fixed value of 2.
     */
    private fun showComment() {
        EvaluateTool.handleCommentGuide(
            this,
            supportFragmentManager,
            2
        )
    }

    /**
     * The scheme dialog gets "home" only when the home tab is selected and "mylist" for every
     * other tab. The comment guide is passed as its follow-up, and is called directly when no
     * scheme dialog was handled.
     */
    private fun showSchemeDialog() {
        val isSchemeHand = SalesSchemeUtils.showSchemeDialog(
            this,
            supportFragmentManager,
            if (currentItemId == R.id.clHome) "home" else "mylist",
            {
                showComment()
            }
        )
        if (!isSchemeHand) {
            showComment()
        }
    }

    /**
     * The priority flag is set before the dialog is shown.
     */
    private fun showUpdateDialog() {
        DialogPriorityUtils.isShowUpdateDialog = true
        val dialog = UpdateDialog.newInstance()
        dialog.show(supportFragmentManager, "updateDialog")
    }

    /**
     * False once onSaveInstanceState has run or while the activity is finishing or destroyed;
     * showFragment uses it before committing.
     */
    fun canCommitFragment(): Boolean {
        return !supportFragmentManager.isStateSaved
                && !isFinishing && !isDestroyed
    }

    override fun collectState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { //当页面处于活动状态
            }
        }
    }

    /**
     * Each bus observer is bound to this activity's lifecycle through observe(this), so callbacks
     * only arrive while it is active.
     */
    override fun createObserver() {
        super.createObserver()
        // Background flushes tracking and pauses SSE; foreground reports app start with the
        // notification state and resumes SSE. isLimitShow suppresses exactly one hot-start open
        // ad: it is reset instead of showing, so the following foreground tries again.
        LiveEventBus.get("app_reopen", AppReOpenEvent::class.java)
            .observe(this) { event ->
                if (!event.isForeground) {
                    // app进入后台
                    TrackManager.flush("APP_BACKGROUND")
                    SseClient.onAppBackground()
                } else {
                    // 应用进入前台
                    ApiRequest.ins.reportAppStart(1, NotificationTools.isNotifyEnabled(this))
                    WhatsappTool.foregroundApp()
                    SseClient.onAppForeground()
                    if (!AppOpenAdManager.isLimitShow) {
                        AppOpenAdManager.ins.tryShow("hot")
                    } else {
                        AppOpenAdManager.isLimitShow = false
                    }
                }
            }

        // Switches by performClick after 300 ms, so the tab's click listener runs, including the
        // login check on my list.
        LiveEventBus.get("fcm_msg_to_follow", FcmMsg2FollowEvent::class.java)
            .observe(this) {
                mainDataBinding?.let {
                    if (currentItemId != R.id.clMyList) {
                        mainHandler.postDelayed({
                            it.clMyList.performClick()
                        }, 300)
                    }
                }
            }

        // Unlike the other FCM tab events, home is clicked at once without a delay.
        LiveEventBus.get("fcm_msg_to_home", FcmMsg2HomeEvent::class.java)
            .observe(this) {
                mainDataBinding?.let {
                    if (currentItemId != R.id.clHome) {
                        it.clHome.performClick()
                    }
                }
            }

        LiveEventBus.get("fcm_msg_to_mine", FcmMsg2MineEvent::class.java)
            .observe(this) {
                mainDataBinding?.let {
                    if (currentItemId != R.id.clMine) {
                        mainHandler.postDelayed({
                            it.clMine.performClick()
                        }, 300)
                    }
                }
            }

        LiveEventBus.get("fcm_msg_to_sign", FcmMsg2SignEvent::class.java)
            .observe(this) {
                mainDataBinding?.let {
                    if (currentItemId != R.id.clRewards) {
                        mainHandler.postDelayed({
                            it.clRewards.performClick()
                        }, 300)
                    }
                }
            }

        // Entering or leaving editing mode hides or shows the reward value bar, resets the
        // selected count to 0 and puts the delete button back in its gray state.
        LiveEventBus.get("my_list_editing_mode", MyListEditingModeEvent::class.java)
            .observe(this) {
                mainDataBinding?.apply {
                    //设置业务逻辑编辑状态
                    isMyListEditingMode =it.isEditingMode

                    llRewardValue.setVisibility(if(!it.isEditingMode) View.VISIBLE else View.GONE)
                    myListEditingSelectCount =0
                    //设置显示模式
                    if(isMyListEditingMode){
                        clMyListDelete.setVisibility(View.VISIBLE)
                    }else{
                        clMyListDelete.setVisibility(View.GONE)
                    }
                    //更新UI 默认未选
                    tvDeleteCount.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.C_100525252))
                    ivDelete.setImageResource(R.drawable.ic_svg_delete_gray)

                    // The label is filled from the count, so it reads 0 right after any mode
                    // change.
                    tvDeleteCount.setText(getString(R.string.delete_button_number, myListEditingSelectCount.toString()))
                }
            }

        // Any count above 0 turns the delete icon and label red; 0 turns them back to gray.
        LiveEventBus.get("my_list_editing_select", MyListEditingSelectEvent::class.java)
            .observe(this) {
                mainDataBinding?.apply {
                    //记录选中数量值
                    myListEditingSelectCount =it.selectCount
                    //更新 UI
                    if(it.selectCount>0) {
                        ivDelete.setImageResource(R.drawable.ic_svg_delete_red)
                        tvDeleteCount.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.C_100FB3867))
                    }else{
                        ivDelete.setImageResource(R.drawable.ic_svg_delete_gray)
                        tvDeleteCount.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.C_100525252))
                    }
                    tvDeleteCount.setText(getString(R.string.delete_button_number, myListEditingSelectCount.toString()))
                }
            }

        // The exit flag is set before any early return. Nothing happens while the for-you page
        // flag is set or when the tab is not home or my list. Exits within 10 minutes of intoTime
        // (10 seconds in test builds) go straight to the scheme dialog; later ones may first show
        // the notification permission dialog.
        LiveEventBus.get("play_page_exit_event", PlayPageExitEvent::class.java)
            .observe(this) {
                DialogPriorityUtils.isPlayPageExitEvent = true
                if (DialogPriorityUtils.isShowForYouPage) {
                    return@observe
                }
                if (currentItemId == R.id.clHome || currentItemId == R.id.clMyList) {
                    if (System.currentTimeMillis() - it.intoTime
                        < if (DebugTool.isCanTest()) {
                            10 * 1000
                        } else {
                            10 * 60 * 1000
                        }
                    ) {
                        showSchemeDialog()
                        return@observe
                    }
                    // Skipped when a dialog with this tag is already shown. The permission dialog
                    // appears when it was never shown, last shown on another day, or more than an
                    // hour ago (5 minutes in test builds). Example: shown at 10:00 today and
                    // exiting at 10:30 fails all three, so control falls to the scheme dialog
                    // below.
                    if (NotificationTools.isShowNotifyEntrance(this@MainActivity, "scene_after_play")) {
                        val frag = this@MainActivity.supportFragmentManager.findFragmentByTag(
                            "notificationsDialog"
                        )
                        if (frag != null && frag is DialogFragment) {
                            return@observe
                        }
                        val todayTime = MMKVUtil.decodeLong("first_launch_time_millis", 0L)
                        val showTime = MMKVUtil.decodeLong("show_notifications_dialog_millis", 0L)
                        if (showTime <= 0 || !DateUtil.isToday(showTime) ||
                            System.currentTimeMillis() - showTime >
                            (if (DebugTool.isCanTest()) {
                                5 * 60 * 1000
                            } else {
                                60 * 60 * 1000
                            })
                        ) {
                            // The show time is stored before the dialog opens, so the hourly limit
                            // holds even if the dialog is closed at once.
                            MMKVUtil.encode("show_notifications_dialog_millis", System.currentTimeMillis())
                            val taskBean = NotificationSetUtil.getNotificationTaskCoinsEntity()
                            // Both counts stay 0 when there is no task bean.
                            var coins = 0
                            var totalCoins = 0
                            if (taskBean != null) {
                                if ("scene_after_play" == "scene_inbox") {
                                    coins = taskBean.current_task_coins
                                    totalCoins = taskBean.current_task_coins
                                } else {
                                    coins = taskBean.current_task_coins
                                    totalCoins = taskBean.total_coins
                                }
                            }
                            // Coins go in as an int and the total as a string, tagged with the
                            // after-play scene.
                            val permissionDialog = SalesPushPermissionDialog.newInstance(
                                coins,
                                totalCoins.toString(),
                                "scene_after_play"
                            )
                            permissionDialog.setOnSalesPushListener(
                                object : SalesPushPermissionDialog.OnSalesPushListener {
                                    // Records an approve action for this scene, then chains to the
                                    // scheme dialog.
                                    override fun onOpenSuccess() {
                                        val scenesBean = ScenesBean()
                                        scenesBean.title = NotificationSetUtil.SCENE_AFTER_PLAY
                                        scenesBean.type = NotificationSetUtil.NOTIFICATION_PRE_PERMISSION
                                        scenesBean.isClose = 1
                                        scenesBean.isCheck = NotificationSetUtil.ACTION_APPROVE
                                        scenesBean.googleStatus =
                                            NotificationTools.getNotifyEntrance().googleStatus
                                        scenesBean.action = NotificationSetUtil.ACTION_APPROVE
                                        NotificationSetUtil.notificationSetting(
                                            this@MainActivity,
                                            permissionDialog,
                                            scenesBean
                                        )
                                        showSchemeDialog()
                                    }

                                    // Records a refuse action, then chains to the scheme dialog as
                                    // with approval.
                                    override fun onOpenFailed() {
                                        val scenesBean = ScenesBean()
                                        scenesBean.title = NotificationSetUtil.SCENE_AFTER_PLAY
                                        scenesBean.type = NotificationSetUtil.NOTIFICATION_PRE_PERMISSION
                                        scenesBean.isClose = 1
                                        scenesBean.googleStatus =
                                            NotificationTools.getNotifyEntrance().googleStatus
                                        scenesBean.isCheck = NotificationSetUtil.ACTION_REFUSE
                                        scenesBean.action = NotificationSetUtil.ACTION_REFUSE
                                        NotificationSetUtil.notificationSetting(
                                            this@MainActivity,
                                            permissionDialog,
                                            scenesBean
                                        )
                                        showSchemeDialog()
                                    }

                                    // Dismissing records a dismiss action but does not chain to
                                    // the scheme dialog, unlike onOpenSuccess and onOpenFailed.
                                    override fun onClose() {
                                        val scenesBean = ScenesBean()
                                        scenesBean.title = NotificationSetUtil.SCENE_AFTER_PLAY
                                        scenesBean.type = NotificationSetUtil.NOTIFICATION_PRE_PERMISSION
                                        scenesBean.googleStatus = NotificationTools.getNotifyEntrance().googleStatus
                                        scenesBean.isClose = 0
                                        scenesBean.isCheck = NotificationSetUtil.ACTION_DISMISS
                                        scenesBean.action = NotificationSetUtil.ACTION_DISMISS
                                        NotificationSetUtil.notificationSetting(
                                            this@MainActivity,
                                            permissionDialog,
                                            scenesBean
                                        )
                                    }

                                    override fun onGetReward() {}
                                })
                            // Marks the notification dialog as shown for the dialog priority logic
                            // before it is displayed.
                            DialogPriorityUtils.isShowNotificationDialog = true
                            permissionDialog.show(
                                supportFragmentManager,
                                "notificationsDialog"
                            )
                            return@observe
                        }
                    }
                    showSchemeDialog()
                }
            }

        // Logs out first, then signs in as a guest; a null login result leaves the user logged
        // out.
        LiveEventBus.get("need_re_login_event", NeedReLoginEvent::class.java)
            .observe(this) {
                UserUtil.logout()
                lifecycleScope.launch {
                    // sign in again as a guest and keep the new account
                    ApiRequest.ins.guestLogin()?.let { data ->
                        saveUserLoginData(data)
                    }
                }
            }

        LiveEventBus.get("refresh_token_event", RefreshTokenEvent::class.java)
            .observe(this) {
                // An empty token cannot be refreshed, so the need-re-login event is sent instead,
                // which leads to the guest login above.
                val token = UserUtil.getToken()
                if (token.isNotEmpty()) {
                    lifecycleScope.launch { RefreshTokenHandler(token, UserUtil.getUserInfo().account_type).run() }
                } else {
                    EventUtil.sendNeedReLoginEvent(NeedReLoginEvent())
                }
            }

        LiveEventBus.get("handle_fcm_skip_event", HandleFcmSkipEvent::class.java)
            .observe(this) {
                // In the foreground the FCM check runs at once; otherwise it waits for the next
                // layout of flContent.
                if (FlexApp.app?.isForceGround() == true) {
                    checkSuperFcmMsg()
                } else {
                    mainDataBinding?.let { dataBinding ->
                        dataBinding.flContent.viewTreeObserver.addOnGlobalLayoutListener(
                            object : OnGlobalLayoutListener {
                                // Guards against a second callback arriving before the listener
                                // removal takes effect, so the FCM check runs once.
                                var isChecked = false

                                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                                override fun onGlobalLayout() {
                                    if (isChecked) {
                                        return
                                    }
                                    isChecked = true
                                    // Newer platform levels use removeOnGlobalLayoutListener; the
                                    // older removeGlobalOnLayoutListener is used otherwise.
                                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                                        dataBinding.flContent.viewTreeObserver.removeOnGlobalLayoutListener(
                                            this
                                        )
                                    } else {
                                        dataBinding.flContent.viewTreeObserver.removeGlobalOnLayoutListener(
                                            this
                                        )
                                    }
                                    checkSuperFcmMsg()
                                }
                            })
                    }
                }
            }

        // Registers with a fixed value of 3 and shows the claim-bonus toast when the callback
        // fires.
        WhatsappTool.registerObserver(this@MainActivity, 3) {
            ToastUtils.show(getString(R.string.claim_bonus_by_code_toast))
        }

        LiveEventBus.get("server_update_event", ServerUpdateEvent::class.java)
            .observe(this) { event ->
                mContextRef?.get()?.let {
                    // Opens the server update screen with the event's message; skipped after
                    // onDestroy has cleared mContextRef.
                    ServerUpdateActivity.show(it, event.updateMsg)
                }
            }

        LiveEventBus.get("report_apps_flyer", ReportAppsflyerEvent::class.java)
            .observe(this) {
                // Sends the SDK's device uid to the server.
                val appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(applicationContext)
                ApiRequest.ins.reportAppsFlyer(appsFlyerUID)
            }

        LiveEventBus.get("af_deeplink", AfDeepLinkEvent::class.java)
            .observe(this) {
                // Reports before handling, the same order as checkPendingSchemeUri.
                reportLinkInfo(it.deepLinkEntity)
                SchemeHelper.handleDeepLink(this, it.deepLinkEntity)
            }

        // Reports the link without navigating anywhere.
        LiveEventBus.get("af_deeplink_report", AfDeepLinkReportEvent::class.java)
            .observe(this) {
                reportLinkInfo(it.deepLinkEntity)
            }

        LiveEventBus.get("tv_login", TvLoginEvent::class.java)
            .observe(this) {
                // An empty code is ignored, so the TV auth screen only opens with a real code.
                if (it.code.isNotEmpty()) {
                    NavigationHelper.openTvAuthLogin(this, it.code)
                }
            }
    }

    /**
     * Flattens the entity into a string map for the report call; numeric ids go through toString
     * and is_new_install is always "0" from this path.
     */
    private fun reportLinkInfo(deepLinkEntity: DeepLinkEntity) {
        val params = mapOf(
            "link_id" to deepLinkEntity.linkId.toString(),
            "series_id" to deepLinkEntity.seriesId.toString(),
            "visit_id" to deepLinkEntity.visitId,
            "is_new_install" to "0",
            "suid" to deepLinkEntity.suid,
            "link_source" to deepLinkEntity.linkSource,
            "deeplink" to deepLinkEntity.deeplink,
            "deeplink_source" to deepLinkEntity.deeplink_source,
            "campaign_name" to deepLinkEntity.campaign_name,
            "campaign_id" to deepLinkEntity.campaign_id,
            "adset_name" to deepLinkEntity.adset_name,
            "adset_id" to deepLinkEntity.adset_id,
            "ad_name" to deepLinkEntity.ad_name,
            "ad_id" to deepLinkEntity.ad_id,
            "placement" to deepLinkEntity.placement,
            "partner" to deepLinkEntity.partner,
            "media_source" to deepLinkEntity.mediaSource,
            "channel" to deepLinkEntity.channel,
            "keywords" to deepLinkEntity.keywords,
            "af_data" to deepLinkEntity.af_data
        )
        ApiRequest.ins.reportPopularise(params)
    }

    /**
     * Returns the binding right away and starts the coin request only when the binding is
     * non-null; the UI update happens later in the callback, not before this returns.
     */
    fun getTotalCoin(): ActivityMainDataBinding? {
        val dataBinding = mainDataBinding
        if (dataBinding != null) {
            ApiRequest.ins.getTaskTotalCoins { totalCoins ->
                TotalCoinUpdate(this, totalCoins, dataBinding).run()
            }
        }
        return dataBinding
    }

    /**
     * Expects mainData to be a stub that still has a parent only before inflation, so it is
     * inflated and bound once; if it was already inflated, mainDataBinding keeps its earlier value
     * and everything below is skipped when that is null.
     */
    override fun initData() {
        super.initData()
        AppUtil.recordStartupTime(1, "MainActivity initData start")

        mContextRef = WeakReference<Activity>(this)
        binding?.mainData?.run {
            if (parent != null) {
                AppUtil.recordStartupTime(1, "bind ActivityMainDataBinding")
                mainDataBinding =
                    ActivityMainDataBinding.bind(inflate())
            }
            mainDataBinding?.run {
                initBar(vTop)
                // Fragments are set up only once the stub binding exists, since tab state is
                // written through it.
                initFragments()
                AppUtil.recordStartupTime(1, "MainActivity initUI end")
                // Startup work runs in a lifecycle coroutine so it is cancelled with the activity.
                lifecycleScope.launch {
                    AppUtil.recordStartupTime(1, "lifecycleScope main<1>")
                    val ins = ApiRequest.ins
                    mRechargeBloc = RechargeBloc(
                        this@MainActivity,
                        supportFragmentManager,
                        tag = javaClass.simpleName
                    )
                    // SDK setup, ads and config loading run once per process, because the
                    // flag lives in the companion object and is not reset when the activity is
                    // recreated; a recreated activity only re-registers the conversion listener
                    // and restarts SSE, which onDestroy tore down.
                    if (isFirstIntoMain) {
                        isFirstIntoMain = false
                        initUMP()
                        PlayerOptionUtils.ins.init(this@MainActivity)
                        MMKVUtil.encode("today_check_watch_task_into_app", System.currentTimeMillis())
                        // AppLovin is initialized only when it is not already; the open ad manager
                        // is set up and the first ad preloaded in its completion callback, in that
                        // order.
                        if (!AppOpenAdManager.ins.isInitApplovin()) {
                            AppLovinInitializer.init(this@MainActivity) {
                                AppUtil.recordStartupTime(1, "initApplovin success")
                                //初始化开屏广告
                                AppOpenAdManager.ins.init()
                                //预加载开屏广告
                                AppOpenAdManager.ins.loadAd()
                            }
                        }
                        AdManager.instance.initFacebookAd(this@MainActivity)
                        sseStart()
                        AppUtil.recordStartupTime(1, "lifecycleScope main<2>")
                        viewModel?.dispatchIntent(MainViewIntent.InitConfig)
                    } else {
                        // A later instance only re-registers the conversion listener and restarts
                        // SSE, both of which onDestroy tore down.
                        AppsFlyerTool.getInstance(UserUtil.getUid()).appsFlyer(this@MainActivity)
                        sseStart()
                    }
                    // Runs on both branches after the per-branch work.
                    ins.appStartup2Main()
                    AppUtil.recordStartupTime(2)
                    LottieHelper.play(
                        this@MainActivity,
                        lavBonus,
                        "lottie/tab_bonus.json",
                        1000L, true
                    )
                    // The startup task list runs on the IO dispatcher and is the coroutine's last
                    // step.
                    withContext(Dispatchers.IO) {
                        ins.startupTaskList()
                    }
                }
                AppUtil.recordStartupTime(2, "MainActivity initData end")
            }
        }
    }

    /**
     * Each tab works the same way: a different tab switches the state and fragment, and the
     * current tab sends a scroll-to-top event limited by ClickChecker to once per 1000 ms. Only
     * home skips initBar when switching.
     */
    override fun initListener() {
        super.initListener()
        mainDataBinding?.run {
            clHome.setOnClickListener {
                if (currentItemId != R.id.clHome) {
                    setBottomNavigationState(R.id.clHome)
                    showFragment(R.id.clHome)
                } else {
                    ClickChecker.checkClick(1000L) {
                        val foItem = fragments[R.id.clHome]
                        if (foItem != null) {
                            // The cast holds because this map entry is only ever filled with
                            // NewHomeFragment, either by initFragments or by showFragment
                            // recreating the same class.
                            val navId = (foItem as NewHomeFragment).getCurNavId()
                            EventUtil.sendScrollToTopEvent(ScrollToTopEvent(clickPage = MainClickPage.HOME.value, navId))
                        }
                    }
                }
            }
            clForYou.setOnClickListener {
                if (currentItemId != R.id.clForYou) {
                    initBar(vTop)
                    setBottomNavigationState(R.id.clForYou)
                    showFragment(R.id.clForYou)
                }
            }
            clMine.setOnClickListener {
                if (currentItemId != R.id.clMine) {
                    initBar(vTop)
                    setBottomNavigationState(R.id.clMine)
                    showFragment(R.id.clMine)
                } else {
                    ClickChecker.checkClick(1000L) {
                        EventUtil.sendScrollToTopEvent(ScrollToTopEvent(clickPage = MainClickPage.MINE.value))
                    }
                }
            }
            clMyList.setOnClickListener {
                // A logged-out user is sent to login and the tab stays as it was.
                if (UserUtil.needLogin()) {
                    NavigationHelper.openLogin(this@MainActivity)
                    return@setOnClickListener
                }
                if (currentItemId != R.id.clMyList) {
                    initBar(vTop)
                    setBottomNavigationState(R.id.clMyList)
                    showFragment(R.id.clMyList)
                } else {
                    ClickChecker.checkClick(1000L) {
                        EventUtil.sendScrollToTopEvent(ScrollToTopEvent(clickPage = MainClickPage.MY_LIST.value))
                    }
                }
            }
            clRewards.setOnClickListener {
                if (currentItemId != R.id.clRewards) {
                    initBar(vTop)
                    setBottomNavigationState(R.id.clRewards)
                    showFragment(R.id.clRewards)
                } else {
                    ClickChecker.checkClick(1000L) {
                        EventUtil.sendScrollToTopEvent(ScrollToTopEvent(clickPage = MainClickPage.REWARDS.value))
                    }
                }
            }
            //删除
            clMyListDelete.setOnClickListener {
                // A tap with nothing selected does nothing.
                if (myListEditingSelectCount>0) {
                    confirmDelete()
                }
            }
        }
        // Has effect only when mRechargeBloc already exists; otherwise the whole listener is
        // skipped.
        mRechargeBloc?.setRechargeListener(object : RechargeBloc.RechargeBlocListener {
            override fun onPayFailed(code: Int, message: String) {
                super.onPayFailed(code, message)

            }

            override fun queryListSuccess(
                type: Int,
                rechargeData: RechargeListEntity,
                isPreLoad: Boolean
            ) {
            }

            override fun queryListFailed(
                type: Int,
                rechargeData: RechargeListEntity,
                isPreLoad: Boolean
            ) {
            }

            // Once billing is ready, pending orders are restored with flag 1.
            override fun onBillingInitSuccess() {
                super.onBillingInitSuccess()
                restoreOrder(1)
            }

            override fun googlePaySuccess(data: VerifyOrderEntity, isCheckOrder: Boolean) {
                // The result handler shows a toast, so it is moved onto the UI thread.
                runOnUiThread {
                    handleGooglePayResult(data, isCheckOrder)
                }
            }
        })
    }

    /**
     * The status bar is set per tab through initBar(vTop) in the click listeners, not by the base
     * class.
     */
    override fun isInitBar(): Boolean {
        return false
    }

    override fun isNetWatch(): Boolean {
        return false
    }

    /**
     * Two presses within 4 seconds exit. Example: a press at 0 s shows the tip, a press at 2 s
     * exits, and a press at 5 s instead shows the tip again because the flag was reset at 4 s.
     */
    override fun onBackPressed() {
        if (!exitAppIn4Sec) {
            exitAppIn4Sec = true
            ToastUtils.showByCustomView(
                getString(R.string.exit_app_tip))
            mainHandler.postDelayed({ exitAppIn4Sec = false }, 4000)
        } else {
            FlexApp.app?.exitSystem()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the conversion listener registration in initData; the companion flags are not
        // reset, so a recreated activity takes the lighter startup branch.
        AppsFlyerTool.getInstance().unregisterConversionListener()
        UMPTool.clearListener()
        fragments.clear()
        mRechargeBloc?.destroyRecharge()
        mContextRef?.clear()
        mContextRef = null
        mContext = null
        // Matches the sseStart call in initData.
        SseClient.onDestroy()
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only when a recharge dialog is open is the intent stored and forwarded to the bloc.
        if (ThirdPayUtils.hasRechargeDialog(supportFragmentManager)) {
            setIntent(intent)
            mRechargeBloc?.onNewIntent(intent)
        }
        intent?.run {
            // Can be null, which falls into the else branch below.
            var page = getStringExtra(WHICH_PAGE)
            val index = getIntExtra(NAV_INDEX, -1)
            // A pending SchemeHelper flag overrides the extra; my list is checked last, so it wins
            // when both flags are set.
            if (SchemeHelper.isSelectMe) {
                SchemeHelper.isSelectMe = false
                page = PAGE_MINE
            }
            if (SchemeHelper.isSelectMyList) {
                SchemeHelper.isSelectMyList = false
                page = PAGE_MY_LIST
            }
            mainDataBinding?.let {
                when (page) {
                    PAGE_HOME -> {
                        if (currentItemId != R.id.clHome) {
                            // Home goes through performClick, while the other pages call the state
                            // and fragment methods directly, skipping the listeners' login check
                            // and initBar.
                            it.clHome.performClick()
                        }
                    }

                    PAGE_FOR_YOU -> {
                        if (currentItemId != R.id.clForYou) {
                            setBottomNavigationState(R.id.clForYou)
                            // The index is passed along, but showFragment only acts on it for the
                            // my-list tab.
                            showFragment(R.id.clForYou,index)
                        }
                    }

                    PAGE_REWARDS -> {
                        // The skip flag is set even when rewards is already the current tab.
                        ChangeTabUtil.skip2RewardsByNewIntent = true
                        if (currentItemId != R.id.clRewards) {
                            setBottomNavigationState(R.id.clRewards)
                            showFragment(R.id.clRewards)
                        }
                    }

                    PAGE_MY_LIST -> {
                        // Set before the tab check, so it is recorded even when my list is already
                        // shown.
                        ChangeTabUtil.skip2MyListByNewIntent = true
                        if (currentItemId != R.id.clMyList) {
                            setBottomNavigationState(R.id.clMyList)
                            showFragment(R.id.clMyList,index)
                        }
                    }

                    PAGE_MINE -> {
                        if (currentItemId != R.id.clMine) {
                            setBottomNavigationState(R.id.clMine)
                            showFragment(R.id.clMine)
                        }
                    }

                    else -> {
                        if (currentItemId != R.id.clHome) {
                            // Without a page extra, the activity returns to home only when the
                            // intent carries no data uri.
                            if (data == null) {
                                it.clHome.performClick()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onReNetConnected(isReConnected: Boolean) {
        super.onReNetConnected(isReConnected)
        // Flushes buffered tracking and lets the error reporter resume once the network is back.
        TrackManager.flush("NET_RE_CONNECTED")
        ReportApiErrorUseCase.onReNetConnected()
    }

    override fun onResume() {
        super.onResume()
        // Posted to the decor view so the link check runs after onResume returns rather than
        // inside it.
        window.decorView.post {
            checkPendingSchemeUri()
            // The PiP flag is consumed once; the play page is brought back to the front only when
            // the foreground callbacks name it as the target activity.
            if (PipVideoController.isPipMain) {
                PipVideoController.isPipMain = false
                if (FlexApp.foregroundCallbacks?.isTargetActivity(
                        VodPlayPageActivity::class.java.name
                    ) == true
                ) {
                    val intent = Intent(this, VodPlayPageActivity::class.java)
                    // These flags bring an existing play page forward instead of creating a new
                    // one.
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                                Intent.FLAG_ACTIVITY_SINGLE_TOP
                    )
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, intent)
                }
            }
        }
    }

    /**
     * Goes through runOnUiThread so callers on any thread can toggle the red point; it does
     * nothing while the binding is null.
     */
    fun showRedPoint(isShow: Boolean) {
        runOnUiThread {
            mainDataBinding?.vRedPoint?.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }
}
