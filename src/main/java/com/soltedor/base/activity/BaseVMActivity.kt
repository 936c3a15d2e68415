/*
 * Base activity for screens built from a view binding and a view model. onCreate sets the
 * binding's root as content, builds the view model by reflection on the subclass's second type
 * argument, and then runs createObserver, collectState, the system bar setup and an optional
 * network monitor, in that order. initData and initListener run once, on the first onResume. Each
 * later onResume of a non-splash screen replays stored push data. Helpers cover bar styling,
 * permission requests, a tagged loading dialog, a top Snackbar fed by server-sent events and
 * back-press routing, and a top-level function saves user info and reports group changes.
 */
package com.soltedor.base.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.soltedor.base.BaseApp
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.base.iview.IBaseView
import com.soltedor.base.listener.RequestPermissionListener
import com.soltedor.base.util.Localization
import com.soltedor.base.util.MMKVUtil
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.databinding.DialogDefaultLoadingBinding
import com.soltedor.fenvozo.event.UserGroupChangeEvent
import com.soltedor.fenvozo.fcmmessage.FcmUtil
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.fenvozo.ui.dialog.DefaultLoadingDialog
import com.soltedor.fenvozo.ui.splash.activity.SplashActivity
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.SalesSchemeUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.network.entity.FcmMsgEntity
import com.soltedor.network.entity.SSEData
import com.soltedor.network.entity.SSEEVentData
import com.soltedor.network.entity.UserInfo
import com.soltedor.network.sse.SseClient
import com.soltedor.network.utils.GsonUtils
import com.bytedance.playerkit.utils.L
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.kennyc.view.MultiStateView
import com.permissionx.guolindev.PermissionX
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.utils.ScreenUtils

/**
 * A subclass must extend this class directly with concrete type arguments, because onCreate reads
 * actualTypeArguments[1] of the direct generic superclass as the view model class. binding and
 * viewModel stay null until onCreate assigns them.
 */
abstract class BaseVMActivity<VB : ViewBinding,VM: BaseViewModel> : AppCompatActivity(), IBaseView {

    /**
     * Per-instance flag, so a recreated activity runs initData and initListener again on its first
     * onResume.
     */
    private var isFirstInt = true

    var mContext: Context? = null

    var binding: VB? = null

    var viewModel: VM? = null

    private var mNetworkMonitor: NetworkMonitor? = null

    /**
     * Set while a delayed continue-play jump is pending, so repeated calls inside that window are
     * dropped.
     */
    private var isJumping = false

    /**
     * Built on the first showSseSnackBar call and then reused, so later events only rebind its
     * views.
     */
    private var sseSnackBar: Snackbar? = null

    /**
     * Called once in onCreate after super.onCreate; the returned binding's root becomes the
     * content view.
     */
    abstract fun initBinding(): VB

    /**
     * Used by onCreate when isInitBar returns true; overrides replace this whole default styling.
     */
    open fun initBar(){
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.C_1000F0F0F)
            .navigationBarColor(R.color.C_1000F0F0F)
            .navigationBarDarkIcon(false)
            .init();
    }

    open fun initBar(view: View, isStatusBarDarkFont: Boolean = false){
        initBar(view, isStatusBarDarkFont, false)
    }

    /**
     * Pads the given view for the status bar instead of setting fitsSystemWindows, and leaves the
     * status bar colour unset.
     */
    open fun initBar(view: View, isStatusBarDarkFont: Boolean = false, isKeyboardEnable: Boolean = false,
                     navigationBarColor: Int = R.color.C_1000F0F0F){
        ImmersionBar.with(this)
            .statusBarView(view)
            .statusBarDarkFont(isStatusBarDarkFont)
            .navigationBarColor(navigationBarColor)
            .navigationBarDarkIcon(false)
            .keyboardEnable(isKeyboardEnable)
            .init()
    }

    open fun showBar(){
        ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).init()
    }

    open fun hideBar(){
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()
    }

    /**
     * Returns early for SCREEN_ORIENTATION_UNSPECIFIED, so a subclass can opt out of forcing any
     * orientation. An IllegalStateException from the request is swallowed, and the screen keeps
     * its current orientation.
     */
    private fun applyScreenOrientation() {
        val want = getDesiredOrientation()
        if (want == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) return
        try {
            requestedOrientation = want
        } catch (ise: IllegalStateException) {
        }
    }

    /**
     * Posting on the decor view runs the skip on the main thread 500 ms later. Two calls 100 ms
     * apart give one skip, 500 ms after the first call, because the flag clears only inside the
     * posted block.
     */
    private fun jumpPlayContinue(fcmMsgEntity: FcmMsgEntity) {
        if (isJumping) return
        isJumping = true
        window.decorView.postDelayed({
            isJumping = false
            FcmUtil.handleFcmSkip(
                this,
                fcmMsgEntity,
                fromScene = "push",
                from = "local_continue"
            )
        }, 500)

    }

    /**
     * Dismisses without clearing the field, so the same Snackbar is shown again by the next event.
     */
    private fun hideTopTip(){
        sseSnackBar?.dismiss()
    }

    /**
     * Runs from onCreate before super.onCreate, only when the AppUtil device check passes; any
     * Throwable from the window access is ignored.
     */
    fun disableAccessibilityOnTranssion(activity: Activity) {
        if (AppUtil.isTranssionDevice()) {
            try {
                activity.window.decorView.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO
            } catch (_: Throwable) { }
        }
    }

    open fun activityIsActive(): Boolean {
        return !isDestroyed && !isFinishing
    }

    /**
     * beforeAttachBase runs before the locale wrapping. If the language step throws, newBase is
     * attached unchanged, and an exception from super is swallowed as well.
     */
    public override fun attachBaseContext(newBase: Context) {
        beforeAttachBase()
        var context = newBase
        try {
            context = Localization.assureCorrectAppLanguage(newBase)
        } catch (e: Exception) {
        }
        try {
            super.attachBaseContext(context)
        } catch (e: Exception) {
        }
    }

    open fun beforeAttachBase() {
    }

    open fun changeStatusBarDarkFont(isStatusBarDarkFont: Boolean){
        ImmersionBar.with(this).statusBarDarkFont(isStatusBarDarkFont).init()
    }

    /**
     * An empty stored string does nothing. A parse failure from Gson is not caught here and
     * reaches the catch in onResume.
     */
    fun checkFcmMsg(){
        val fcmMsg = MMKVUtil.decodeString("fcm_data")
        if (fcmMsg.isNotEmpty()) {
            val fcmMsgEntity = Gson().fromJson(fcmMsg, FcmMsgEntity::class.java)
            if (fcmMsgEntity.needShow) {
                // Continue-play takes the debounced delayed path without reporting statistics;
                // every other action reports pushStatistics first and skips at once, using
                // statisticsId as fromId when from_id is empty.
                if (fcmMsgEntity.action == "continue_play") { //推送-继续播放
                    jumpPlayContinue(fcmMsgEntity)
                } else {
                    ApiRequest.ins.pushStatistics(fcmMsgEntity.statisticsId)
                    FcmUtil.handleFcmSkip(
                        this,
                        fcmMsgEntity,
                        fromScene = "outer",
                        from = "push",
                        fromId = fcmMsgEntity.from_id.ifEmpty { fcmMsgEntity.statisticsId }
                    )
                }
            }
        }
    }

    /**
     * API 33 and above ask for POST_NOTIFICATIONS, lower levels ask for ACCESS_NOTIFICATION_POLICY
     * through the same path. The timestamp is stored when the request is made, whatever the
     * answer.
     */
    fun checkNotifications(success:()->Unit, denied:()->Unit){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkPermission(object : RequestPermissionListener {
                override fun permissionAllGranted() {
                    success.invoke()
                }

                override fun permissionDenied(permissions: List<String>) {
                    denied.invoke()
                }
            }, Manifest.permission.POST_NOTIFICATIONS)
        } else {
            checkPermission(object : RequestPermissionListener {
                override fun permissionAllGranted() {
                    success.invoke()
                }

                override fun permissionDenied(permissions: List<String>) {
                    denied.invoke()
                }
            }, Manifest.permission.ACCESS_NOTIFICATION_POLICY)
        }
        MMKVUtil.encode("request_notification_permission_time", System.currentTimeMillis())
    }

    /**
     * If all are granted, permissionAllGranted is called; otherwise permissionDenied gets only the
     * denied ones. If setting up the request throws, the error is printed and neither callback
     * runs.
     */
    fun checkPermission(listener: RequestPermissionListener, vararg permissions: String) {
        try {
            PermissionX.init(this).permissions(*permissions).request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    listener.permissionAllGranted()
                } else {
                    listener.permissionDenied(deniedList)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun collectState() {}

    override fun createObserver() {
        super.createObserver()
    }

    /**
     * dismissAllowingStateLoss lets this work after the state is saved; nothing is done once the
     * activity is finishing or destroyed.
     */
    open fun dismissLoading() {
        if (!activityIsActive()) {
            return
        }
        supportFragmentManager.fragments.filter { it.tag == "loading_dialog" }.forEach { dialog ->
            (dialog as? DialogFragment)?.dismissAllowingStateLoss()
        }
    }

    // 子类可覆盖此方法返回想要的方向
    open fun getDesiredOrientation(): Int = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

    /**
     * Copies the requested state onto the view one to one; subclasses override it to react to a
     * state change.
     */
    open fun handleStateView(
        multiStateView: MultiStateView,
        viewState: MultiStateView.ViewState
    ) {
        when (viewState) {
            MultiStateView.ViewState.LOADING -> {
                multiStateView.viewState = MultiStateView.ViewState.LOADING
            }

            MultiStateView.ViewState.CONTENT -> {
                multiStateView.viewState = MultiStateView.ViewState.CONTENT
            }

            MultiStateView.ViewState.EMPTY -> {
                multiStateView.viewState = MultiStateView.ViewState.EMPTY
            }

            MultiStateView.ViewState.ERROR -> {
                multiStateView.viewState = MultiStateView.ViewState.ERROR
            }
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun initListener() {
        super.initListener()
    }

    override fun isInitBar(): Boolean = true

    /**
     * Off by default; a subclass returns true to get onReNetConnected, onNetUnConnected and
     * onWifiTo4G.
     */
    override fun isNetWatch(): Boolean = false

    /**
     * Return true to consume the press in the handler set up by initBackPressedHandler.
     */
    open fun onBaseBackPressed(): Boolean = false

    /**
     * Refreshes AutoSize's screen size after rotation. Portrait converts density from the global
     * config, while landscape converts on width with the fixed 812f. Any exception is printed, and
     * the previous density is kept.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        try {
            val screenSize = ScreenUtils.getScreenSize(this)
            val screenWidth = screenSize[0]
            val screenHeight = screenSize[1]
            "screenWidth=$screenWidth , screenHeight=$screenHeight"
            AutoSizeConfig.getInstance().screenWidth = screenWidth
            AutoSizeConfig.getInstance().screenHeight = screenHeight
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                AutoSize.autoConvertDensityOfGlobal(this)  //如果没有自定义需求用这个方法
            } else {
                AutoSize.autoConvertDensityBaseOnWidth(this, 812f)
            }
        } catch (e: Exception) {
            "e=$e"
            e.printStackTrace()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        disableAccessibilityOnTranssion(this)
        super.onCreate(savedInstanceState)
        // A launcher MAIN intent reaching an instance that is not the task root finishes it at
        // once, so the existing task is shown instead of a second copy. Binding and view model
        // stay null in that case.
        if (!isTaskRoot) {
            val intent = intent
            val action = intent.action
            val hasCategoryLauncher: Boolean = intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            if (hasCategoryLauncher && action != null && action == Intent.ACTION_MAIN) {
                finish()
                return
            }
        }
        mContext = this
        binding = initBinding()
        binding?.let {
            setContentView(it.root)
        }
        // 根据第二个泛型参数反射创建 ViewModel
        val type: Type = javaClass.genericSuperclass
        // Index 1 is VM in BaseVMActivity<VB, VM>; the unchecked cast holds only while that
        // argument is a plain class.
        val viewModelClass: Class<VM> = (type as ParameterizedType).actualTypeArguments[1] as Class<VM>
        // The factory gets the application context, not this activity, so the ViewModel holds no
        // reference to the activity; it is obtained through a ViewModelProvider owned by this
        // activity, so the same instance is kept across rotation and cleared when the activity
        // finishes.
        val factory: ViewModelProvider.AndroidViewModelFactory = ViewModelProvider.AndroidViewModelFactory(BaseApp.context)
        viewModel = ViewModelProvider(this, factory).get(viewModelClass)
        // Observers and state collection start only after viewModel is assigned, so overrides may
        // use it.
        createObserver()
        collectState()
        if (isInitBar()) {
            initBar()
        }
        if (isNetWatch()) {
            // Monitor callbacks are forwarded with runOnUiThread so overrides can touch views;
            // on4GToWifi is not forwarded.
            mNetworkMonitor = NetworkMonitor(
                applicationContext, object : NetworkMonitor.NetChangeListener {
                    override fun onReNetConnected(isReconnect: Boolean) {
                        super.onReNetConnected(isReconnect)
                        runOnUiThread { this@BaseVMActivity.onReNetConnected(isReconnect) }
                    }

                    override fun onNetDisconnected() {
                        super.onNetDisconnected()
                        runOnUiThread { onNetUnConnected() }
                    }

                    override fun onWifiTo4G() {
                        super.onWifiTo4G()
                        runOnUiThread { this@BaseVMActivity.onWifiTo4G() }
                    }

                    override fun on4GToWifi() {
                        super.on4GToWifi()
                    }
                })
            mNetworkMonitor!!.register()
        }
    }

    open fun onNetUnConnected(){

    }

    open fun onReNetConnected(isReconnect: Boolean){

    }

    /**
     * initData and initListener run here instead of onCreate, so they see a resumed screen. Any
     * exception from them or from the push check is dropped.
     */
    public override fun onResume() {
        super.onResume()
        try {
            if (isFirstInt){
                isFirstInt = false
                initData()
                initListener()
            }
            // SplashActivity is excluded from replaying stored push data.
            if (this !is SplashActivity) {
                checkFcmMsg()
            }
        } catch (e: Exception) {

        }
    }

    public override fun onStop() {
        super.onStop()
        // The monitor is registered in onCreate, unregistered in every onStop and registered
        // again in onRestart, so network changes are delivered whenever the activity returns.
        if (mNetworkMonitor != null) {
            mNetworkMonitor!!.unregister()
        }
    }

    /**
     * Pairs with the unregister in onStop.
     */
    override fun onRestart() {
        super.onRestart()
        mNetworkMonitor?.register()
    }

    open fun onWifiTo4G(){

    }

    /**
     * Skipped when the activity is finishing or destroyed, so no dialog is added to a dying
     * fragment manager.
     */
    fun requestLoading() {
        if (!activityIsActive()) {
            return
        }
        // Each call shows a new dialog under the same tag; dismissLoading dismisses every one of
        // them added under that tag.
        val dialog: BaseDialog<DialogDefaultLoadingBinding> = DefaultLoadingDialog()
        dialog.show(supportFragmentManager, "loading_dialog")
    }

    /**
     * Fully qualified so the call reaches the top-level function instead of recursing into this
     * member.
     */
    fun saveUserInfoAndCheckGroup(newUserInfo: UserInfo, isRequestSalesData: Boolean = true): Boolean =
        com.soltedor.base.activity.saveUserInfoAndCheckGroup(newUserInfo, isRequestSalesData)

    /**
     * Member form of handleStateView for a MultiStateView of this screen.
     */
    @JvmName("handleMultiStateView")
    fun MultiStateView.handleStateView(viewState: MultiStateView.ViewState) {
        handleStateView(this, viewState)
    }

    /**
     * The first call builds the Snackbar on the content view, replaces its children with the
     * custom layout and pins it to the top. Each call rebinds the texts, images and click action,
     * and posts its own dismissal three seconds later.
     */
    fun showSseSnackBar(sseData: SSEData, action: (()->Unit)? = null){
        if (sseSnackBar == null){
            sseSnackBar = Snackbar.make(findViewById<View>(android.R.id.content)!!, "", Snackbar.LENGTH_INDEFINITE)
            sseSnackBar ?: return
            sseSnackBar?.view?.let {
                (it as ViewGroup)?.setBackgroundColor(0)
                it.removeAllViews()
                val snackView = layoutInflater.inflate(R.layout.layout_top_snack_bar, it, false)
                it.addView(snackView)
                // The Snackbar view sits in the content FrameLayout, so its params are
                // FrameLayout.LayoutParams, and TOP gravity moves it from the bottom edge.
                it.layoutParams = (it.layoutParams as FrameLayout.LayoutParams).apply {
                    gravity = Gravity.TOP
                }
            }
        }
        sseSnackBar?.view?.let {
            val ivAvatar = it.findViewById<ImageView>(R.id.ivAvatar)!!
            val rivCover = it.findViewById<ImageView>(R.id.rivCover)!!
            val tvUserName = it.findViewById<TextView>(R.id.tvUserName)!!
            val tvContent = it.findViewById<TextView>(R.id.tvContent)!!
            val clGroup = it.findViewById<ConstraintLayout>(R.id.clGroup)!!
            tvUserName.text = sseData.from_nickname
            tvContent.text = sseData.content
            GlideUtils.loadImg(sseData.from_avatar, ivAvatar)
            GlideUtils.loadImg(sseData.image_url, rivCover)
            clGroup.setOnClickListener {
                action?.invoke()
            }
            clGroup.postDelayed({
                hideTopTip()
            }, 3*1000)
        }
        sseSnackBar?.show()
    }

    /**
     * Does nothing while FlexConfig.isOpenUgc is false. Each event is parsed on the UI thread,
     * events without data are skipped, and errors are ignored.
     */
    fun sseStart(){
        if (!FlexConfig.isOpenUgc()){
            return
        }
        SseClient.start({
            eventId, dataStr ->
            runOnUiThread {
                val eventEntity = GsonUtils.ins.gson.fromJson(dataStr, SSEEVentData::class.java)
                eventEntity?.data?.let {
                    showSseSnackBar(it)
                }
            }
        }, {
            error ->
            runOnUiThread {
            }
        })
    }

    /**
     * Adds a callback tied to this activity's lifecycle, so it is removed when the activity is
     * destroyed; each call adds another one.
     */
    fun initBackPressedHandler() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                L.d(this@BaseVMActivity, "back try")
                // onBaseBackPressed returns false unless a subclass overrides it; then the
                // callback steps aside while the press goes back to the dispatcher for the
                // default handling, and is enabled again for the next press.
                if (!onBaseBackPressed()) {
                    L.d(this@BaseVMActivity, "back")
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                } else {
                    isEnabled = true
                }
            }
        })
    }
}

/**
 * Saves the user; when the user group changed, announces it and (unless told not to) asks for
 * the sales data of the new group. Shared by the base screens and the API helpers.
 */
fun saveUserInfoAndCheckGroup(newUserInfo: UserInfo, isRequestSalesData: Boolean = true): Boolean {
    // The old group is read before saveUserInfo overwrites it. With old "a" and new "b", the event
    // carries a to b, sales data is requested with isRefresh true, and true is returned. With the
    // same group, no event is sent and the request uses isRefresh false.
    val oldUserGroup = UserUtil.getUserInfo().user_group_extended
    val isGroupChange = newUserInfo.user_group_extended != oldUserGroup
    if (isGroupChange) {
        EventUtil.sendUserGroupChangeEvent(
            UserGroupChangeEvent(
                oldUserGroup,
                newUserInfo.user_group_extended
            )
        )
    }
    if (isRequestSalesData) {
        SalesSchemeUtils.requestSalesData(isRefresh = isGroupChange)
    }
    UserUtil.saveUserInfo(newUserInfo)
    return isGroupChange
}
