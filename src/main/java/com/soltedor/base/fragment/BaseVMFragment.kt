/*
 * Runs a fragment's setup in a fixed order for each view. onCreateView takes the binding from
 * initBinding and rearms isFirstInit. onViewCreated gets the view model from
 * ViewModelProvider(this), using the class viewModelClass reads. It then calls createObserver and
 * collectState, and when isNetWatch is true it starts a NetWatchDog that onDestroyView stops. The
 * visibility flags follow onResume, onPause and onHiddenChanged, and the loading dialog lives in
 * childFragmentManager under one tag.
 */
package com.soltedor.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.base.iview.IBaseView
import com.soltedor.base.util.NetWatchDog
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.databinding.DialogDefaultLoadingBinding
import com.soltedor.fenvozo.ui.dialog.DefaultLoadingDialog
import com.soltedor.network.entity.UserInfo
import com.kennyc.view.MultiStateView
import java.lang.reflect.ParameterizedType

/**
 * Base of the app's fragments: the binding comes from initBinding, the view model from the second
 * type argument; initData and initListener run once per view, on its first onResume, like BaseVMActivity.
 */
abstract class BaseVMFragment<VB : ViewBinding, VM : BaseViewModel> : BaseNetCheckFragment(), IBaseView {

    /**
     * Rearmed in every onCreateView, so a view recreated from the back stack runs initData and
     * initListener again.
     */
    private var isFirstInit = true

    /**
     * Non-null only between onAttach and onDetach.
     */
    var mContext: Context? = null

    var binding: VB? = null

    /**
     * ViewModelProvider(this) scopes the view model to the fragment, so each new view gets the
     * same instance back while the fragment lives.
     */
    var viewModel: VM? = null

    /**
     * False while hidden by a fragment transaction; runOnHiddenChanged gets the new value.
     */
    var currentFragmentIsShowing = false

    /**
     * True from onResume to onPause.
     */
    var currentFragmentIsOnResume = false

    abstract fun initBinding(): VB

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val vb = initBinding()
        binding = vb
        isFirstInit = true
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is set before createObserver and collectState run.
        viewModel = ViewModelProvider(this)[viewModelClass()]
        createObserver()
        collectState()
        if (isNetWatch()) {
            mNetWatchDog = NetWatchDog(requireContext()).apply {
                netWatchListener = NetWatchListener(this@BaseVMFragment)
                startWatch()
            }
        }
    }

    /**
     * The class of the second type argument, read from the nearest superclass that is a
     * BaseVMFragment with type arguments.
     */
    @Suppress("UNCHECKED_CAST")
    private fun viewModelClass(): Class<VM> {
        // Starts from this class and climbs while the generic superclass is not BaseVMFragment
        // with type arguments. Example: for Sub : FooFragment() with FooFragment :
        // BaseVMFragment<FooBinding, FooVM>(), the first type is plain FooFragment; one step up
        // finds the arguments, and index 1 gives FooVM. A generic view model type yields its raw
        // class.
        var type = javaClass.genericSuperclass
        var cls: Class<*>? = javaClass
        while (type !is ParameterizedType || type.rawType != BaseVMFragment::class.java) {
            cls = cls?.superclass
            type = cls?.genericSuperclass ?: break
        }
        val arg = (type as ParameterizedType).actualTypeArguments[1]
        return (if (arg is ParameterizedType) arg.rawType else arg) as Class<VM>
    }

    override fun onResume() {
        super.onResume()
        currentFragmentIsOnResume = true
        // A hidden fragment can still resume, so showing is taken from isHidden rather than set to
        // true.
        currentFragmentIsShowing = !isHidden
        if (isFirstInit) {
            isFirstInit = false
            initData()
            initListener()
        }
    }

    override fun onPause() {
        super.onPause()
        currentFragmentIsOnResume = false
    }

    /**
     * This fires only for show and hide transactions, not for resume or pause.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        currentFragmentIsShowing = !hidden
        runOnHiddenChanged(!hidden)
    }

    /**
     * Called when a transaction shows (true) or hides (false) this fragment.
     */
    open fun runOnHiddenChanged(currentFragmentIsShowing: Boolean) {
    }

    override fun onDestroyView() {
        // The watchdog is stopped before super and nulled, so the next view starts a fresh one.
        mNetWatchDog?.stopWatch()
        mNetWatchDog = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    override fun isNetWatch(): Boolean = false

    override fun isInitBar(): Boolean = false

    override fun collectState() {}

    open fun handleStateView(
        multiStateView: MultiStateView,
        viewState: MultiStateView.ViewState
    ) {
        multiStateView.viewState = viewState
    }

    /**
     * Member form of handleStateView for a MultiStateView of this screen.
     */
    @JvmName("handleMultiStateView")
    fun MultiStateView.handleStateView(viewState: MultiStateView.ViewState) {
        handleStateView(this, viewState)
    }

    fun saveUserInfoAndCheckGroup(newUserInfo: UserInfo, isRequestSalesData: Boolean = true): Boolean =
        com.soltedor.base.activity.saveUserInfoAndCheckGroup(newUserInfo, isRequestSalesData)

    fun showLoading() {
        // Showing a DialogFragment commits a transaction, which throws once state is saved, so the
        // call is skipped then.
        if (!isAdded || childFragmentManager.isStateSaved) {
            return
        }
        // A show committed moments ago may still be pending; running it first lets the tag lookup
        // find it, so two quick calls add only one dialog.
        childFragmentManager.executePendingTransactions()
        if (childFragmentManager.findFragmentByTag("loading_dialog") != null) {
            return
        }
        val dialog: BaseDialog<DialogDefaultLoadingBinding> = DefaultLoadingDialog()
        dialog.show(childFragmentManager, "loading_dialog")
    }

    fun dismissLoading() {
        if (!isAdded) {
            return
        }
        val dialog = childFragmentManager.findFragmentByTag("loading_dialog") as? DialogFragment
        // Allowing state loss lets the dismiss go through even after state is saved; with no
        // dialog shown it does nothing.
        dialog?.dismissAllowingStateLoss()
    }

    /**
     * The string, or "" when the fragment is not attached; formatArgs fills the first
     * placeholder.
     */
    fun getStringContent(@StringRes resId: Int, formatArgs: String = ""): String {
        var content = ""
        try {
            if (context != null && isAdded && !isDetached && !isRemoving) {
                // formatArgs is always passed, and a string with no placeholder ignores it. "%1$s
                // items" with "3" gives "3 items". Any exception, such as a missing resource,
                // leaves the result "".
                content = requireContext().getString(resId, formatArgs)
            }
        } catch (e: Exception) {
        }
        return content
    }
}
