/*
 * Base activity that sets up a view binding, a view model and network watching before subclass
 * setup runs. onCreate drops duplicate launcher starts, sets the binding root as content, and
 * builds the view model from the class's second type argument. It then starts a NetWatchDog that
 * reaches the activity through the weak listener, and calls initData, initListener, createObserver
 * and collectState in that order. Bar styling comes last, and onDestroy stops the watchdog. The
 * base context is wrapped by Localization, and each configuration change recomputes the AutoSize
 * density.
 */
package com.fenvozo.baselibrary.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.soltedor.base.BaseApp
import com.soltedor.fenvozo.R
import com.soltedor.base.iview.IBaseView
import com.soltedor.base.listener.RequestPermissionListener
import com.soltedor.base.util.Localization
import com.soltedor.base.util.NetWatchDog
import com.fenvozo.baselibrary.viewmodel.BaseViewModel
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX
import java.lang.reflect.ParameterizedType
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.utils.ScreenUtils

abstract class BaseVMActivity<VB : ViewBinding, VM : BaseViewModel> : BaseNetCheckActivity(), IBaseView {


    var mContext: Context? = null

    var binding: VB? = null
    abstract fun initBinding(): VB?

    var viewModel: VM? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A launcher MAIN intent arriving at an activity that is not the task root means a task
        // already exists, so this copy finishes at once. Returning early skips all of the setup
        // below.
        if (!isTaskRoot) {
            val intent = intent
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action == Intent.ACTION_MAIN) {
                finish()
                return
            }

        }

        mContext = this

        // If initBinding returns null, no content view is set here, and the subclass must set its
        // own layout.
        binding = initBinding()
        //binding set
        binding?.let {
            setContentView(it.root)
        }

        /**
         * new instance
         */
        val tp = javaClass.genericSuperclass
        // Reads the type arguments of the direct superclass, where index 1 is VM. Only a class
        // that extends BaseVMActivity<SomeBinding, SomeViewModel> directly works; an intermediate
        // subclass in between, or a type variable in that slot, makes one of the casts throw.
        val tClass = (tp as ParameterizedType).actualTypeArguments[1] as Class<VM>


        /**
         * create view model
         */
        viewModel = ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory(BaseApp.context)
        ).get(tClass)

        // The watchdog holds the activity only through MyNetConnectedListener's weak reference,
        // and onDestroy stops it.
        mNetWatchDog = NetWatchDog(this)
        if (mNetWatchDog != null) {
            mNetWatchDog!!.setNetConnectedListener(MyNetConnectedListener(this))
            mNetWatchDog!!.startWatch()
        }

        //process communal business

        initData()
        //start listen
        initListener()
        //create observer
        createObserver()

        collectState()

        //init bar
        if (isInitBar()) {
            // isInitBar returns true in this class, so a subclass must override it to skip the
            // default bar styling.
            initBar()
        }
    }

    override fun onDestroy() {

        super.onDestroy()

        if (mNetWatchDog != null) {
            mNetWatchDog!!.stopWatch()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        beforeAttachBase()
        // beforeAttachBase runs first, so a subclass can act before the context returned by
        // Localization.assureCorrectAppLanguage becomes this activity's base context.
        super.attachBaseContext(Localization.assureCorrectAppLanguage(newBase))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }


    open fun beforeAttachBase(){

    }

    /**
     * init bar
     */
    open fun initBar() {
        // Dark status bar icons over a white status bar, with content fitted below the system
        // bars.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white).apply {
                init()
            }
    }

    open fun activityIsActive(): Boolean {
        // True only while the activity is neither finishing nor destroyed.
        return !isDestroyed && !isFinishing
    }

    /**
     * hide bar
     */
    open fun hideBar() {
        ImmersionBar
            .with(this)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()
    }

    /**
     * Display the bar
     */
    open fun showBar() {
        ImmersionBar
            .with(this)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .init()
    }

    /**
     * custom init bar
     */
    open fun initBar(view: View, isStatusBarDarkFont: Boolean) {
        // This two-argument form always turns keyboard handling on.
        initBar(view, isStatusBarDarkFont, true)
    }

    /**
     * custom init bar
     */
    open fun initBar(view: View, isStatusBarDarkFont: Boolean, isKeyboardEnable: Boolean) {
        ImmersionBar.with(this)
            .statusBarView(view)
            .statusBarDarkFont(isStatusBarDarkFont)
            .keyboardEnable(isKeyboardEnable)
            .init()
    }

    /**
     * change status bar color
     */
    open fun changeStatusBarDarkFont(isStatusBarDarkFont: Boolean) {
        ImmersionBar.with(this)
            .statusBarDarkFont(isStatusBarDarkFont)
            .init()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Screen size is re-read on every configuration change because rotation swaps width and
        // height; index 0 goes in as width and index 1 as height.
        val screenSize = ScreenUtils.getScreenSize(this)
        AutoSizeConfig.getInstance().setScreenWidth(screenSize[0])
        AutoSizeConfig.getInstance().setScreenHeight(screenSize[1])

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            AutoSize.autoConvertDensityOfGlobal(this)
        } else {
            // Landscape scales from a design width of 960, so under AutoSize's width-based rule a
            // 1920-pixel-wide screen gets a density of 2.
            AutoSize.autoConvertDensityBaseOnWidth(this, 960f)
        }
    }

    override fun isInitBar(): Boolean {
        return true
    }

    /**
     * check permission
     */
    protected fun checkPermission(
        listener: RequestPermissionListener,
        vararg permissions: String,
    ) {
        // Any exception raised while building or launching the request is swallowed, and the
        // listener then gets no callback.
        try {
            PermissionX
                .init(this)
                .permissions(*permissions)
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        // Each request result reaches the listener through exactly one of these
                        // two calls; grantedList is not used.
                        listener.permissionAllGranted()
                    } else {
                        listener.permissionDenied(deniedList)
                    }
                }
        } catch (e: Exception) {
        }
    }

}
