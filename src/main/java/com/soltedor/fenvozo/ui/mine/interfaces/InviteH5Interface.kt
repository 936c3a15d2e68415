/*
 * Bridges page script in a WebView to InviteWebActivity. Script calls postMessage with a JSON
 * string, and Gson turns it into a JSToNativeBean. handleCallNative then switches on the bean's
 * method field and runs one private helper. Each helper logs the request and forwards selected
 * fields to a single activity method. The activity passed in at construction is the target of
 * every call. A method string that matches no case produces a failure toast instead, and showToast
 * is a separate exposed entry that displays text directly.
 */
package com.soltedor.fenvozo.ui.mine.interfaces

import android.webkit.JavascriptInterface
import android.widget.Toast
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ui.mine.activity.InviteWebActivity
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.utils.DebugTool
import com.soltedor.fenvozo.util.utils.VLog
import com.soltedor.network.entity.JSToNativeBean
import com.google.gson.Gson

class InviteH5Interface(private val mContext: InviteWebActivity) {

    /**
     * Writes a tagged debug line prefixed with the activity's class name, and does nothing unless
     * DebugTool.isCanTest() returns true, so the request dumps below cost only a check otherwise.
     */
    private fun log(msg: String) {
        if (!DebugTool.isCanTest()) {
            return
        }
        VLog.d("TAG353910", "「${mContext.javaClass.simpleName}」 $msg")
    }

    private fun callGotoMain(jsToNativeBean: JSToNativeBean) {
        log("JS CallNative ->  gotoMain -> jsToNativeBean : $jsToNativeBean")
        // Forwards the request's method and callback fields so the activity receives the callback
        // name along with the call.
        mContext.gotoMain(jsToNativeBean.method, jsToNativeBean.callback)
    }

    private fun callPlayer(jsToNativeBean: JSToNativeBean) {
        log("JS CallNative ->  player -> jsToNativeBean : $jsToNativeBean")
        // Uses only series_id and section_id from the data object; method and callback are not
        // passed on.
        mContext.openPlayer(jsToNativeBean.data.series_id, jsToNativeBean.data.section_id)
    }

    private fun callRecharge(jsToNativeBean: JSToNativeBean) {
        log("JS CallNative ->  recharge -> jsToNativeBean : $jsToNativeBean")
        // Nothing from the request reaches the activity for recharge.
        mContext.openRecharge()
    }

    private fun callOpenMessage(jsToNativeBean: JSToNativeBean) {
        log("JS CallNative ->  openMessage -> jsToNativeBean : $jsToNativeBean")
        mContext.openMessage(jsToNativeBean.method, jsToNativeBean.callback)
    }

    private fun callCompleteSign(jsToNativeBean: JSToNativeBean) {
        log("JS CallNative ->  completeSign -> jsToNativeBean : $jsToNativeBean")
        mContext.completeSign(jsToNativeBean.method, jsToNativeBean.callback)
    }

    private fun callLogin(jsToNativeBean: JSToNativeBean) {
        log("JS CallNative ->  login -> jsToNativeBean : $jsToNativeBean")
        // Passes the prize_coin and login_type data fields; no callback is forwarded for login.
        mContext.openLogin(jsToNativeBean.data.prize_coin, jsToNativeBean.data.login_type)
    }

    private fun callClosePage(jsToNativeBean: JSToNativeBean) {
        log("JS CallNative ->  closeWebview -> jsToNativeBean : $jsToNativeBean")
        mContext.closePage(jsToNativeBean.method, jsToNativeBean.callback)
    }

    /**
     * Only logs the request; no activity method is called for ad.
     */
    private fun callAd(jsToNativeBean: JSToNativeBean) {
        log("JS CallNative ->  ad -> jsToNativeBean : $jsToNativeBean")
    }

    private fun callStatusBarHeight(jsToNativeBean: JSToNativeBean) {
        log("JS CallNative ->  statusBarHeight -> jsToNativeBean : $jsToNativeBean")
        mContext.getStatusBarHeight(jsToNativeBean.method, jsToNativeBean.callback)
    }

    private fun callShareSeries(jsToNativeBean: JSToNativeBean) {
        log("JS CallNative ->  shareSeries -> jsToNativeBean : $jsToNativeBean")
        // Hands the whole parsed request to the activity, leaving it to pick the fields it needs;
        // callPopup does the same.
        mContext.shareSeries(jsToNativeBean)
    }

    private fun callPopup(jsToNativeBean: JSToNativeBean) {
        log("JS CallNative ->  popup -> jsToNativeBean : $jsToNativeBean")
        mContext.openPopup(jsToNativeBean)
    }

    private fun callShare(jsToNativeBean: JSToNativeBean) {
        log("JS CallNative ->  requestHeader -> jsToNativeBean : $jsToNativeBean")
        // Unlike most helpers, share also forwards the data object alongside method and callback;
        // callOpenWebView does the same.
        mContext.share(jsToNativeBean.method, jsToNativeBean.data, jsToNativeBean.callback)
    }

    private fun callToast(jsToNativeBean: JSToNativeBean) {
        log("JS CallNative ->  toast -> jsToNativeBean : $jsToNativeBean")
        // Passes the toast text and toast_type from data for the activity to display.
        mContext.openToast(jsToNativeBean.data.toast, jsToNativeBean.data.toast_type)
    }

    private fun callLoading(jsToNativeBean: JSToNativeBean) {
        log("JS CallNative ->  loading -> jsToNativeBean : $jsToNativeBean")
        // A loading_type of 1 shows the loading view; any other value, for example 0 or 2, hides
        // it.
        if (jsToNativeBean.data.loading_type == 1) {
            mContext.showLoading()
        } else {
            mContext.hideLoading()
        }
    }

    private fun callOpenWebView(jsToNativeBean: JSToNativeBean) {
        log("JS CallNative ->  requestHeader -> jsToNativeBean : $jsToNativeBean")
        mContext.openWebview(jsToNativeBean.method, jsToNativeBean.data, jsToNativeBean.callback)
    }

    private fun callRequestHeader(jsToNativeBean: JSToNativeBean) {
        log("JS CallNative ->  requestHeader -> jsToNativeBean : $jsToNativeBean")
        mContext.requestHeader(jsToNativeBean.method, jsToNativeBean.callback)
    }

    private fun callCompleteLoading(jsToNativeBean: JSToNativeBean) {
        log("JS CallNative ->  completeLoading -> jsToNativeBean : $jsToNativeBean")
        mContext.completeLoading(jsToNativeBean.method, jsToNativeBean.callback)
    }

    private fun callFollowFacebook(jsToNativeBean: JSToNativeBean) {
        log("JS CallNative ->  followFacebook -> jsToNativeBean : $jsToNativeBean")
        mContext.followFacebook(jsToNativeBean.method, jsToNativeBean.callback)
    }

    private fun callIsLogin(jsToNativeBean: JSToNativeBean) {
        log("JS CallNative ->  isLogin -> jsToNativeBean : $jsToNativeBean")
        mContext.isLogin(jsToNativeBean.method, jsToNativeBean.callback)
    }
    
    private fun callIsOpenMessage(jsToNativeBean: JSToNativeBean) {
        log("JS CallNative ->  isOpenMessage -> jsToNativeBean : $jsToNativeBean")
        mContext.isOpenMessage(jsToNativeBean.method, jsToNativeBean.callback)
    }

    /**
     * Matches the method string exactly against the CALL_ constants and runs one helper per match;
     * branch order does not matter because every value is distinct.
     */
    private fun handleCallNative(jsToNativeBean: JSToNativeBean) {

        when (jsToNativeBean.method) {
            CALL_GOTO_MAIN -> {
                callGotoMain(jsToNativeBean)
            }
            CALL_PLAYER -> {
                callPlayer(jsToNativeBean)
            }
            CALL_RECHARGE -> {
                callRecharge(jsToNativeBean)
            }
            CALL_IS_OPEN_MESSAGE -> {
                callIsOpenMessage(jsToNativeBean)
            }
            CALL_COMPLETE_SIGN -> {
                callCompleteSign(jsToNativeBean)
            }
            CALL_LOGIN -> {
                callLogin(jsToNativeBean)
            }
            CALL_CLOSE_WEB_VIEW -> {
                callClosePage(jsToNativeBean)
            }
            CALL_AD -> {
                callAd(jsToNativeBean)
            }
            CALL_STATUS_BAR_HEIGHT -> {
                callStatusBarHeight(jsToNativeBean)
            }
            CALL_SHARE_SERIES -> {
                callShareSeries(jsToNativeBean)
            }
            CALL_POPUP -> {
                callPopup(jsToNativeBean)
            }
            CALL_TOAST -> {
                callToast(jsToNativeBean)
            }
            CALL_LOADING -> {
                callLoading(jsToNativeBean)
            }
            CALL_OPENWEBVIEW -> {
                callOpenWebView(jsToNativeBean)
            }
            CALL_SHARE -> {
                callShare(jsToNativeBean)
            }
            CALL_OPEN_MESSAGE -> {
                callOpenMessage(jsToNativeBean)
            }
            CALL_REQUEST_HEADER -> {
                callRequestHeader(jsToNativeBean)
            }
            CALL_COMPLETE_LOADING -> {
                callCompleteLoading(jsToNativeBean)
            }
            CALL_FOLLOW_FACEBOOK -> {
                callFollowFacebook(jsToNativeBean)
            }
            CALL_IS_LOGIN -> {
                callIsLogin(jsToNativeBean)
            }
            else -> {
                // Any other method, including a misspelled or differently cased one, shows a
                // failure toast from the toast_app_version_low resource instead of calling the
                // activity.
                ToastUtils.showByCustomView(mContext.getString(R.string.toast_app_version_low), isSuccess = false)
            }

        }

    }

    /**
     * Entry point exposed to page script; WebView runs such methods on a background thread, not
     * the main thread, so every activity call made through handleCallNative starts on that thread.
     */
    @JavascriptInterface
    fun postMessage(json: String) {
        // An empty string is dropped before logging or parsing.
        if (json.isEmpty()) {
            return
        }
        log("JS postMessage json -> $json")
        // A new Gson instance parses each message into JSToNativeBean, whose method field drives
        // the dispatch.
        val jsToNativeBean: JSToNativeBean = Gson().fromJson(json, JSToNativeBean::class.java)
        handleCallNative(jsToNativeBean)
    }

    /**
     * Second exposed entry that shows the given text as a long toast, bypassing the JSON dispatch.
     */
    @JavascriptInterface
    fun showToast(msg: String?) {
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show()
    }

    /**
     * The CALL_ values are the method strings handleCallNative accepts; page script must send one
     * exactly as written.
     */
    companion object {

        const val METHOD_HAS_NATIVE = "hasNative"

        const val METHOD_CALL_NATIVE = "callNative"

        // 前往主页
        const val CALL_GOTO_MAIN = "gotoMain"

        // 播放器
        const val CALL_PLAYER = "player"

        // 充值页
        const val CALL_RECHARGE = "recharge"

        // 签到
        const val CALL_COMPLETE_SIGN = "completeSign"

        // 登陆
        const val CALL_LOGIN = "login"

        // 关闭webView
        const val CALL_CLOSE_WEB_VIEW = "closeWebview"

        // 加载广告
        const val CALL_AD = "ad"

        // 获取状态栏高度
        const val CALL_STATUS_BAR_HEIGHT = "statusBarHeight"

        // 分享剧集
        const val CALL_SHARE_SERIES = "shareSeries"

        // 弹窗
        const val CALL_POPUP = "popup"

        // 分享
        const val CALL_SHARE = "share"

        // toast
        const val CALL_TOAST = "toast"

        // loading框
        const val CALL_LOADING = "loading"

        // 检测是否打开 消息通知
        const val CALL_IS_OPEN_MESSAGE = "isOpenMessage"

        // 打开消息通知
        const val CALL_OPEN_MESSAGE = "openMessage"

        // 打开新网页
        const val CALL_OPENWEBVIEW = "openWebview"

        // 请求 header 头
        const val CALL_REQUEST_HEADER = "requestHeader"

        // 完成loading
        const val CALL_COMPLETE_LOADING = "completeLoading"

        // follow face book
        const val CALL_FOLLOW_FACEBOOK = "followFacebook"

        // 判断当前是否登陆
        const val CALL_IS_LOGIN = "isLogin"

    }

}
