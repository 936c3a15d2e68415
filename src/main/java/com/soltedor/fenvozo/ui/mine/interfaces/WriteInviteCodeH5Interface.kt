/*
 * Bridges a WebView page to WriteInviteCodeWebActivity. The page sends a JSON message through
 * postMessage, Gson turns it into a JSToNativeBean, and handleCallNative picks a private call*
 * helper by the bean's method string. Each helper logs the request (only in test mode) and
 * forwards the fields it needs to a matching activity method. Most helpers pass on the page's
 * method and callback fields. The instance holds no state beyond the activity reference, so no
 * order between calls is required here. A separate showToast entry point shows text directly,
 * without JSON.
 */
package com.soltedor.fenvozo.ui.mine.interfaces

import android.webkit.JavascriptInterface
import android.widget.Toast
import com.soltedor.fenvozo.ui.mine.activity.WriteInviteCodeWebActivity
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.utils.DebugTool
import com.soltedor.fenvozo.util.utils.VLog
import com.soltedor.network.entity.JSToNativeBean
import com.google.gson.Gson

class WriteInviteCodeH5Interface(private val mContext: WriteInviteCodeWebActivity) {

    /**
     * Writes to VLog under a fixed tag, prefixed with the activity's simple class name. It does
     * nothing unless DebugTool.isCanTest() returns true.
     */
    private fun log(msg: String) {
        // Check if Debug mode is on
        if (DebugTool.isCanTest()) {
            VLog.d("TAG353910", "「${mContext.javaClass.simpleName}」 $msg")
        }
    }

    /**
     * The CALL_* values are compared case-sensitively with JSToNativeBean.method in
     * handleCallNative, so they must match the page's strings exactly. For example, a message with
     * method "toast" reaches callToast.
     */
    companion object {
        const val METHOD_CALL_NATIVE = "callNative"
        const val METHOD_HAS_NATIVE = "hasNative"

        const val CALL_LOGIN = "login"
        const val CALL_LOADING = "loading"
        const val CALL_TOAST = "toast"
        const val CALL_SHARE = "share"
        const val CALL_POPUP = "popup"

        const val CALL_SHARE_SERIES = "shareSeries"
        const val CALL_AD = "ad"
        const val CALL_STATUS_BAR_HEIGHT = "statusBarHeight"
        const val CALL_COMPLETE_SIGN = "completeSign"
        const val CALL_PLAYER = "player"
        const val CALL_REQUEST_HEADER = "requestHeader"
        const val CALL_RECHARGE = "recharge"
        const val CALL_OPENWEBVIEW = "openWebview"
        const val CALL_GOTO_MAIN = "gotoMain"
        const val CALL_COMPLETE_LOADING = "completeLoading"
        const val CALL_FOLLOW_FACEBOOK = "followFacebook"
        const val CALL_IS_OPEN_MESSAGE = "isOpenMessage"
        const val CALL_OPEN_MESSAGE = "openMessage"
        const val CALL_CLOSE_WEB_VIEW = "closeWebview"
        const val CALL_IS_LOGIN = "isLogin"
    }

    private fun callShareSeries(jsToNativeBean: JSToNativeBean) {
        log("JS CallNative ->  shareSeries -> jsToNativeBean : $jsToNativeBean")
        mContext.shareSeries(jsToNativeBean)
    }

    private fun callAd(jsToNativeBean: JSToNativeBean) {
        log("JS CallNative ->  ad -> jsToNativeBean : $jsToNativeBean")
    }

    private fun callStatusBarHeight(
        jsToNativeBean: JSToNativeBean
    ) {
        log("JS CallNative ->  statusBarHeight -> jsToNativeBean : $jsToNativeBean")
        // Passes method and callback on unchanged; the activity decides how to use them.
        mContext.getStatusBarHeight(jsToNativeBean.method, jsToNativeBean.callback)
    }

    private fun callCompleteSign(
        jsToNativeBean: JSToNativeBean
    ) {
        log("JS CallNative ->  completeSign -> jsToNativeBean : $jsToNativeBean")
        mContext.completeSign(jsToNativeBean.method, jsToNativeBean.callback)
    }

    private fun callPlayer(
        jsToNativeBean: JSToNativeBean
    ) {
        log("JS CallNative ->  player -> jsToNativeBean : $jsToNativeBean")
        // Only series_id and section_id are taken from data; any other fields in the message are
        // ignored for this action.
        mContext.openPlayer(
            seriesId = jsToNativeBean.data.series_id,
            sectionId = jsToNativeBean.data.section_id
        )
    }

    private fun callRequestHeader(
        jsToNativeBean: JSToNativeBean
    ) {
        log("JS CallNative ->  requestHeader -> jsToNativeBean : $jsToNativeBean")
        mContext.requestHeader(jsToNativeBean.method, jsToNativeBean.callback)
    }

    private fun callRecharge(
        jsToNativeBean: JSToNativeBean
    ) {
        log("JS CallNative ->  recharge -> jsToNativeBean : $jsToNativeBean")
        mContext.openRecharge()
    }

    private fun callOpenWebView(
        jsToNativeBean: JSToNativeBean
    ) {
        log("JS CallNative ->  requestHeader -> jsToNativeBean : $jsToNativeBean")
        // Unlike the simpler forwards, this hands over the whole data object, so the activity can
        // read whichever fields it needs.
        mContext.openWebview(
            method = jsToNativeBean.method,
            data = jsToNativeBean.data,
            callback = jsToNativeBean.callback
        )
    }

    private fun callGotoMain(
        jsToNativeBean: JSToNativeBean
    ) {
        log("JS CallNative ->  gotoMain -> jsToNativeBean : $jsToNativeBean")
        mContext.gotoMain(jsToNativeBean.method, jsToNativeBean.callback)
    }

    private fun callCompleteLoading(
        jsToNativeBean: JSToNativeBean
    ) {
        log("JS CallNative ->  completeLoading -> jsToNativeBean : $jsToNativeBean")
        mContext.completeLoading(jsToNativeBean.method, jsToNativeBean.callback)
    }

    private fun callFollowFacebook(
        jsToNativeBean: JSToNativeBean
    ) {
        log("JS CallNative ->  followFacebook -> jsToNativeBean : $jsToNativeBean")
        mContext.followFacebook(jsToNativeBean.method, jsToNativeBean.callback)
    }

    private fun callIsOpenMessage(
        jsToNativeBean: JSToNativeBean
    ) {
        log("JS CallNative ->  isOpenMessage -> jsToNativeBean : $jsToNativeBean")
        mContext.isOpenMessage(jsToNativeBean.method, jsToNativeBean.callback)
    }

    private fun callOpenMessage(
        jsToNativeBean: JSToNativeBean
    ) {
        log("JS CallNative ->  openMessage -> jsToNativeBean : $jsToNativeBean")
        mContext.openMessage(jsToNativeBean.method, jsToNativeBean.callback)
    }

    private fun callClosePage(
        jsToNativeBean: JSToNativeBean
    ) {
        log("JS CallNative ->  closeWebview -> jsToNativeBean : $jsToNativeBean")
        mContext.closePage(jsToNativeBean.method, jsToNativeBean.callback)
    }

    private fun callShare(
        jsToNativeBean: JSToNativeBean
    ) {
        log("JS CallNative ->  requestHeader -> jsToNativeBean : $jsToNativeBean")
        mContext.share(
            method = jsToNativeBean.method,
            data = jsToNativeBean.data,
            callback = jsToNativeBean.callback
        )
    }

    private fun callIsLogin(
        jsToNativeBean: JSToNativeBean
    ) {
        log("JS CallNative ->  isLogin -> jsToNativeBean : $jsToNativeBean")
        mContext.isLogin(jsToNativeBean.method, jsToNativeBean.callback)
    }

    private fun callPopup(jsToNativeBean: JSToNativeBean) {
        log("JS CallNative ->  popup -> jsToNativeBean : $jsToNativeBean")
        // Hands the entire bean to the activity rather than selected fields.
        mContext.openPopup(jsToNativeBean)
    }

    private fun callToast(jsToNativeBean: JSToNativeBean) {
        log("JS CallNative ->  toast -> jsToNativeBean : $jsToNativeBean")
        // Both the text and its type come from data; this bridge neither checks nor defaults
        // either value.
        mContext.openToast(jsToNativeBean.data.toast, jsToNativeBean.data.toast_type)
    }

    private fun callLoading(jsToNativeBean: JSToNativeBean) {
        log("JS CallNative ->  loading -> jsToNativeBean : $jsToNativeBean")
        // Only loading_type 1 shows the loader and every other value hides it: 1 calls
        // showLoading, while 0 or 2 calls hideLoading.
        when (jsToNativeBean.data.loading_type) {
            1 -> {
                mContext.showLoading()
            }

            else -> {
                mContext.hideLoading()
            }
        }
    }

    private fun callLogin(jsToNativeBean: JSToNativeBean) {
        log("JS CallNative ->  login -> jsToNativeBean : $jsToNativeBean")
        // prize_coin and login_type are passed as the activity's coin and type parameters.
        mContext.openLogin(
            coin = jsToNativeBean.data.prize_coin,
            type = jsToNativeBean.data.login_type
        )
    }

    /**
     * Routes by exact string match on method. The constants are all distinct, so each known method
     * reaches exactly one helper.
     */
    private fun handleCallNative(jsToNativeBean: JSToNativeBean) {
        when (jsToNativeBean.method) {
            CALL_LOGIN -> {
                callLogin(jsToNativeBean)
            }

            CALL_LOADING -> {
                callLoading(jsToNativeBean)
            }

            CALL_TOAST -> {
                callToast(jsToNativeBean)
            }

            CALL_SHARE -> {
                callShare(jsToNativeBean)
            }

            CALL_POPUP -> {
                callPopup(jsToNativeBean)
            }

            CALL_IS_LOGIN -> {
                callIsLogin(jsToNativeBean)
            }

            CALL_CLOSE_WEB_VIEW -> {
                callClosePage(jsToNativeBean)
            }

            CALL_OPEN_MESSAGE -> {
                callOpenMessage(jsToNativeBean)
            }

            CALL_IS_OPEN_MESSAGE -> {
                callIsOpenMessage(jsToNativeBean)
            }

            CALL_FOLLOW_FACEBOOK -> {
                callFollowFacebook(jsToNativeBean)
            }

            CALL_COMPLETE_LOADING -> {
                callCompleteLoading(jsToNativeBean)
            }

            CALL_GOTO_MAIN -> {
                callGotoMain(jsToNativeBean)
            }

            CALL_OPENWEBVIEW -> {
                callOpenWebView(jsToNativeBean)
            }

            CALL_REQUEST_HEADER -> {
                callRequestHeader(jsToNativeBean)
            }

            CALL_RECHARGE -> {
                callRecharge(jsToNativeBean)
            }

            CALL_PLAYER -> {
                callPlayer(jsToNativeBean)
            }

            CALL_COMPLETE_SIGN -> {
                callCompleteSign(jsToNativeBean)
            }

            CALL_STATUS_BAR_HEIGHT -> {
                callStatusBarHeight(jsToNativeBean)
            }

            CALL_AD -> {
                callAd(jsToNativeBean)
            }

            CALL_SHARE_SERIES -> {
                callShareSeries(jsToNativeBean)
            }

            else -> {
                // A method that matches none of the constants is not forwarded anywhere; its only
                // visible effect is a ToastUtils custom-view toast.
                ToastUtils.showByCustomView(
                    message = "")
            }
        }
    }

    /**
     * Works outside the JSON protocol: shows msg as a long Toast, using mContext as the Context. A
     * null msg is passed straight to Toast.makeText.
     */
    @JavascriptInterface
    fun showToast(msg: String?) {
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show()
    }

    /**
     * Returns on empty input before logging or parsing. Otherwise a new Gson parses the text, and
     * malformed JSON makes fromJson throw JsonSyntaxException out of this call. WebView runs
     * JavascriptInterface methods on its own background thread, so every activity method reached
     * from here is called off the main thread. Trace:
     * {"method":"loading","data":{"loading_type":1}} parses, matches CALL_LOADING and ends in
     * showLoading.
     */
    @JavascriptInterface
    fun postMessage(json: String) {
        if (json.isEmpty()) return
        log("JS postMessage json -> $json")
        val jsToNativeBean = Gson().fromJson(json, JSToNativeBean::class.java)
        handleCallNative(jsToNativeBean)
    }
}
