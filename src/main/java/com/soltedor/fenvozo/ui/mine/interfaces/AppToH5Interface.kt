/*
 * Bridges JavaScript in the task-center web page to its hosting TaskCenterWebActivity. The page
 * sends a JSON string to postMessage. That string is parsed into a JSToNativeBean and passed to
 * handleCallNative, which routes it by its method field to one private call handler per name. Each
 * handler logs the bean and forwards either selected data fields or the method name and callback
 * to a matching activity method, so any reply to the page comes from the activity. The only shared
 * state is the activity reference given at construction.
 */
package com.soltedor.fenvozo.ui.mine.interfaces

import android.webkit.JavascriptInterface
import android.widget.Toast
import com.soltedor.fenvozo.ui.mine.activity.TaskCenterWebActivity
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.utils.VLog
import com.soltedor.network.entity.JSToNativeBean
import com.google.gson.Gson

/**
 * Keeps the activity for the bridge's whole life. Every handler below calls a specific method on
 * it, so renaming one of those activity methods breaks the matching route here.
 */
class AppToH5Interface(private val mContext: TaskCenterWebActivity) {
    /**
     * These are the method names the page may send in the JSON method field. handleCallNative
     * compares them as exact strings, so a name that differs in case or spelling falls through to
     * the else branch.
     */
    companion object {
        const val CALL_AD = "ad";
        const val CALL_COMPLETE_SIGN = "completeSign"
        const val CALL_CLOSE_WEB_VIEW = "closeWebview"
        const val CALL_COMPLETE_LOADING = "completeLoading"
        const val CALL_FOLLOW_FACEBOOK = "followFacebook"
        const val CALL_GOTO_MAIN = "gotoMain"
        const val CALL_IS_LOGIN = "isLogin"
        const val CALL_IS_OPEN_MESSAGE = "isOpenMessage"
        const val CALL_OPEN_MESSAGE = "openMessage"
        const val CALL_LOADING = "loading"
        const val CALL_LOGIN = "login"
        const val CALL_OPENWEBVIEW = "openWebview"
        const val CALL_PLAYER = "player"
        const val CALL_POPUP = "popup"
        const val CALL_RECHARGE = "recharge"
        const val CALL_REQUEST_HEADER = "requestHeader"
        const val CALL_SHARE = "share"
        const val CALL_SHARE_SERIES = "shareSeries"
        const val CALL_STATUS_BAR_HEIGHT = "statusBarHeight"
        const val CALL_TOAST = "toast"
        const val METHOD_CALL_NATIVE = "callNative"
        const val METHOD_HAS_NATIVE = "hasNative"
    }

    /**
     * H5 --> toNative Need @JavascriptInterface
     */
    @JavascriptInterface
    fun showToast(msg: String?) {
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show()
    }

    @JavascriptInterface
    fun postMessage(json: String) {
        // An empty string carries no command, so it returns before parsing. A whitespace-only
        // string still reaches Gson.
        if (json.isEmpty()) return

        VLog.e("TAG12303", "JS postMessage json -> $json")
        // Malformed JSON makes Gson throw JsonSyntaxException, which is not caught here and
        // propagates to the JavaScript call.
        val jsToNativeBean = Gson().fromJson(json, JSToNativeBean::class.java)

        handleCallNative(jsToNativeBean);
    }

    private fun handleCallNative(jsToNativeBean: JSToNativeBean) {
        // Dispatch is a plain string match on method. For example,
        // {"method":"loading","data":{"loading_type":1}} goes to callLoading and shows the loading
        // indicator.
        when (jsToNativeBean.method) {
            CALL_LOGIN -> callLogin(jsToNativeBean)
            CALL_RECHARGE -> callRecharge(jsToNativeBean)
            CALL_PLAYER -> callPlayer(jsToNativeBean)
            CALL_IS_OPEN_MESSAGE -> callIsOpenMessage(jsToNativeBean)
            CALL_IS_LOGIN -> callIsLogin(jsToNativeBean)
            CALL_OPEN_MESSAGE -> callOpenMessage(jsToNativeBean)
            CALL_POPUP -> callPopup(jsToNativeBean)
            CALL_TOAST -> callToast(jsToNativeBean)
            CALL_LOADING -> callLoading(jsToNativeBean)
            CALL_AD -> callAd(jsToNativeBean)
            CALL_GOTO_MAIN -> callGotoMain(jsToNativeBean)
            CALL_FOLLOW_FACEBOOK -> callFollowFacebook(jsToNativeBean)
            CALL_SHARE_SERIES -> callShareSeries(jsToNativeBean)
            CALL_CLOSE_WEB_VIEW -> callClosePage(jsToNativeBean)
            CALL_COMPLETE_LOADING -> callCompleteLoading(jsToNativeBean)
            CALL_COMPLETE_SIGN -> callCompleteSign(jsToNativeBean)
            CALL_STATUS_BAR_HEIGHT -> callStatusBarHeight(jsToNativeBean)
            CALL_REQUEST_HEADER -> callRequestHeader(jsToNativeBean)
            CALL_OPENWEBVIEW -> callOpenWebView(jsToNativeBean)
            CALL_SHARE -> callShare(jsToNativeBean)

            else -> {
                // Any method not listed above lands here and shows a custom toast view with an
                // empty message instead of calling the activity.
                ToastUtils.showByCustomView(mContext, "", false, false)
            }
        }
    }

    private fun callRecharge(jsToNativeBean: JSToNativeBean) {
        VLog.e("TAG12303", "JS CallNative ->  recharge -> jsToNativeBean : $jsToNativeBean")
        // Recharge ignores the bean's data and callback and only starts the activity's recharge
        // flow.
        mContext.openRecharge()
    }

    private fun callLogin(jsToNativeBean: JSToNativeBean) {
        VLog.e("TAG12303", "JS CallNative ->  login -> jsToNativeBean : $jsToNativeBean")
        // Login forwards two values from data, prize_coin and login_type, so the page must send
        // them inside data for this route.
        mContext.openLogin(jsToNativeBean.data.prize_coin, jsToNativeBean.data.login_type)
    }

    private fun callPlayer(jsToNativeBean: JSToNativeBean) {
        VLog.e("TAG12303", "JS CallNative ->  player -> jsToNativeBean : $jsToNativeBean")
        // The player opens at the series_id and section_id taken from data.
        mContext.openPlayer(jsToNativeBean.data.series_id, jsToNativeBean.data.section_id)
    }

    private fun callAd(jsToNativeBean: JSToNativeBean) {
        VLog.e("TAG12303", "JS CallNative ->  ad -> jsToNativeBean : $jsToNativeBean")
        // Ad, popup and shareSeries hand over the whole bean, so the activity decides which fields
        // to read.
        mContext.openAd(jsToNativeBean)
    }

    private fun callToast(jsToNativeBean: JSToNativeBean) {
        VLog.e("TAG12303", "JS CallNative ->  toast -> jsToNativeBean : $jsToNativeBean")
        // The toast text and its toast_type both come from data.
        mContext.openToast(jsToNativeBean.data.toast, jsToNativeBean.data.toast_type)
    }

    private fun callPopup(jsToNativeBean: JSToNativeBean) {
        VLog.e("TAG12303", "JS CallNative ->  popup -> jsToNativeBean : $jsToNativeBean")
        mContext.openPopup(jsToNativeBean)
    }

    private fun callLoading(jsToNativeBean: JSToNativeBean) {
        VLog.e("TAG12303", "JS CallNative ->  loading -> jsToNativeBean : $jsToNativeBean")
        // Only loading_type 1 shows loading, and any other value hides it. For example, 1 shows
        // the indicator while 0 or 2 hides it.
        if (jsToNativeBean.data.loading_type == 1) {
            mContext.showLoading()
        } else {
            mContext.hideLoading()
        }
    }

    private fun callIsLogin(jsToNativeBean: JSToNativeBean) {
        VLog.e("TAG12303", "JS CallNative ->  isLogin -> jsToNativeBean : $jsToNativeBean")
        // The method name and callback are passed on so the activity can answer the page. The
        // request data is not read on this route or on the other callback-only routes that follow.
        mContext.isLogin(jsToNativeBean.method, jsToNativeBean.callback)
    }

    private fun callIsOpenMessage(jsToNativeBean: JSToNativeBean) {
        VLog.e("TAG12303", "JS CallNative ->  isOpenMessage -> jsToNativeBean : $jsToNativeBean")
        mContext.isOpenMessage(jsToNativeBean.method, jsToNativeBean.callback)
    }

    private fun callOpenMessage(jsToNativeBean: JSToNativeBean) {
        VLog.e("TAG12303", "JS CallNative ->  openMessage -> jsToNativeBean : $jsToNativeBean")
        mContext.openMessage(jsToNativeBean.method, jsToNativeBean.callback)
    }

    private fun callGotoMain(jsToNativeBean: JSToNativeBean) {
        VLog.e("TAG12303", "JS CallNative ->  gotoMain -> jsToNativeBean : $jsToNativeBean")
        mContext.gotoMain(jsToNativeBean.method, jsToNativeBean.callback)
    }

    private fun callFollowFacebook(jsToNativeBean: JSToNativeBean) {
        VLog.e("TAG12303", "JS CallNative ->  followFacebook -> jsToNativeBean : $jsToNativeBean")
        mContext.followFacebook(jsToNativeBean.method, jsToNativeBean.callback)
    }

    private fun callShareSeries(jsToNativeBean: JSToNativeBean) {
        VLog.e("TAG12303", "JS CallNative ->  shareSeries -> jsToNativeBean : $jsToNativeBean")
        mContext.shareSeries(jsToNativeBean)
    }

    private fun callClosePage(jsToNativeBean: JSToNativeBean) {
        VLog.e("TAG12303", "JS CallNative ->  closeWebview -> jsToNativeBean : $jsToNativeBean")
        mContext.closePage(jsToNativeBean.method, jsToNativeBean.callback)
    }

    private fun callCompleteLoading(jsToNativeBean: JSToNativeBean) {
        VLog.e("TAG12303", "JS CallNative ->  completeLoading -> jsToNativeBean : $jsToNativeBean")
        mContext.completeLoading(jsToNativeBean.method, jsToNativeBean.callback)
    }

    private fun callCompleteSign(jsToNativeBean: JSToNativeBean) {
        VLog.e("TAG12303", "JS CallNative ->  completeSign -> jsToNativeBean : $jsToNativeBean")
        mContext.completeSign(jsToNativeBean.method, jsToNativeBean.callback)
    }

    private fun callStatusBarHeight(jsToNativeBean: JSToNativeBean) {
        VLog.e("TAG12303", "JS CallNative ->  statusBarHeight -> jsToNativeBean : $jsToNativeBean")
        // Nothing is returned to JavaScript from here. The activity receives the callback name and
        // is responsible for reporting the height back to the page.
        mContext.getStatusBarHeight(jsToNativeBean.method, jsToNativeBean.callback)
    }

    private fun callRequestHeader(jsToNativeBean: JSToNativeBean) {
        VLog.e("TAG12303", "JS CallNative ->  requestHeader -> jsToNativeBean : $jsToNativeBean")
        mContext.requestHeader(jsToNativeBean.method, jsToNativeBean.callback)
    }

    private fun callOpenWebView(jsToNativeBean: JSToNativeBean) {
        VLog.e("TAG12303", "JS CallNative ->  openWebview -> jsToNativeBean : $jsToNativeBean")
        // openWebview and share differ from the other callback routes because they also pass the
        // whole data object along with the method and callback.
        mContext.openWebview(jsToNativeBean.method, jsToNativeBean.data, jsToNativeBean.callback)
    }

    private fun callShare(jsToNativeBean: JSToNativeBean) {
        VLog.e("TAG12303", "JS CallNative ->  share -> jsToNativeBean : $jsToNativeBean")
        mContext.share(jsToNativeBean.method, jsToNativeBean.data, jsToNativeBean.callback)
    }
}
