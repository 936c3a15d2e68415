/*
 * Connects a web game in a WebView to native user info, rewarded video ads and payments. attach
 * installs the JSCallNative interface, and injectSdk then defines window.GameSDK in the page. Each
 * page call gets a fresh callbackId, keeps its function callbacks in JavaScript and posts only the
 * JSON-safe options to JsBridge.postMessage. Native code parses that envelope, checks the page
 * host on the UI thread and routes it by method name to the Host. Replies go back by evaluating
 * window.GameSDK.__dispatch with the same id and an event name, and a complete event removes the
 * stored callbacks.
 */
package com.soltedor.fenvozo.ui.web.bridge

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.soltedor.base.util.LanguageUtil
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.network.entity.UserInfo
import com.soltedor.network.utils.GsonUtils
import com.google.gson.JsonObject

/**
 * Adds a JavaScript interface and turns JavaScript on, so a page loaded into this WebView on the
 * host of startUrl can call the native methods below; calls from pages on other hosts are dropped.
 */
@SuppressLint("SetJavaScriptEnabled")
class GameSdkBridge(
    private val webView: WebView,
    private val host: Host,
    private val startUrl: String?
) {

    /**
     * Supplies the native side of each SDK call: getUserInfo answers at once, while
     * openRewardedVideoAd and requestPayment report back later through the NativeCallback; log
     * receives the injected script and every raw message and does nothing by default.
     */
    interface Host {
        /**
         * Returning null makes the page's getUserInfo fail with the unauthorized error and code
         * 100; buildDefaultUserInfo builds a value of this type from the logged-in user.
         */
        fun getUserInfo(): GameSdkUserInfoResult?

        fun log(message: String) {}

        fun openRewardedVideoAd(request: GameSdkRewardedVideoRequest, callback: NativeCallback)

        fun requestPayment(request: GameSdkPaymentRequest, callback: NativeCallback)
    }

    /**
     * Call this before the page that uses the SDK loads, because an object added with
     * addJavascriptInterface only appears in pages loaded after the call.
     */
    fun attach() {
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(JsBridge(), JS_INTERFACE_NAME)
    }

    /**
     * System info is captured once here and frozen into the script, so getSystemInfoSync keeps
     * returning the size and orientation from injection time; the window.GameSDK guard makes a
     * repeat injection into the same page a no-op, while a newly loaded page needs a new call.
     */
    fun injectSdk() {
        val bridgeName = JS_INTERFACE_NAME
        val systemInfoJson = GsonUtils.ins.gson.toJson(buildSystemInfo())
        // Defines window.GameSDK: calls are forwarded to the native bridge, results come back through __dispatch
        val script =
            """
            (function () {
              if (window.GameSDK) return;

              const __systemInfo = $systemInfoJson;
              const __callbacks = {};

              function sanitizeOptions(options) {
                const result = {};
                Object.keys(options || {}).forEach(function (key) {
                  if (typeof options[key] !== 'function') {
                    result[key] = options[key];
                  }
                });
                return result;
              }

              function saveCallbacks(callbackId, options) {
                __callbacks[callbackId] = {
                  success: typeof options.success === 'function' ? options.success : null,
                  fail: typeof options.fail === 'function' ? options.fail : null,
                  complete: typeof options.complete === 'function' ? options.complete : null,
                  onClose: typeof options.onClose === 'function' ? options.onClose : null,
                  onError: typeof options.onError === 'function' ? options.onError : null
                };
              }

              function invoke(method, options) {
                const opts = options || {};
                const callbackId = 'cb_' + Date.now() + '_' + Math.floor(Math.random() * 100000);
                saveCallbacks(callbackId, opts);

                const payload = {
                  method: method,
                  callbackId: callbackId,
                  params: sanitizeOptions(opts)
                };

                window.$bridgeName.postMessage(JSON.stringify(payload));
              }

              window.GameSDK = {
                getSystemInfoSync() {
                  return __systemInfo;
                },

                getUserInfo(options) {
                  invoke('$METHOD_GET_USER_INFO', options || {});
                },

                openRewardedVideoAd(options) {
                  invoke('$METHOD_OPEN_REWARDED_VIDEO_AD', options || {});
                },

                requestPayment(options) {
                  invoke('$METHOD_REQUEST_PAYMENT', options || {});
                },

                __dispatch(callbackId, event, payload) {
                  const callbackSet = __callbacks[callbackId];
                  if (!callbackSet) return;

                  if (event === 'success' && callbackSet.success) {
                    callbackSet.success(payload);
                    return;
                  }

                  if (event === 'fail' && callbackSet.fail) {
                    callbackSet.fail(payload);
                    return;
                  }

                  if (event === 'complete') {
                    if (callbackSet.complete) {
                      callbackSet.complete(payload);
                    }
                    delete __callbacks[callbackId];
                    return;
                  }

                  if (event === 'onClose' && callbackSet.onClose) {
                    callbackSet.onClose(payload);
                    return;
                  }

                  if (event === 'onError' && callbackSet.onError) {
                    callbackSet.onError(payload);
                  }
                }
              };
            })();
            """.trimIndent()
        host.log("injectSdk \n$script")
        // evaluateJavascript has to run on the UI thread, so the script is posted there.
        webView.post {
            webView.evaluateJavascript(script, null)
        }
    }

    /**
     * Returns null unless a user is logged in and has a non-empty public_uid, which becomes the
     * openId.
     */
    fun buildDefaultUserInfo(): GameSdkUserInfoResult? {
        if (!UserUtil.isLogin()) {
            return null
        }
        val userInfo = UserUtil.getUserInfo()
        val uid = userInfo.public_uid
        if (uid.isNullOrEmpty()) {
            return null
        }
        return toGameSdkUserInfo(userInfo)
    }

    /**
     * Its methods are called on a WebView background thread rather than the UI thread, so they
     * only parse and hand off.
     */
    inner class JsBridge {
        @JavascriptInterface
        fun postMessage(json: String?) {
            // Empty messages are dropped without any reply, since no callbackId can be read from
            // them.
            if (json.isNullOrBlank()) {
                return
            }
            host.log("GameSDK postMessage -> $json")
            // Malformed JSON is only logged; the page gets no callback, so its entry stays in
            // __callbacks.
            runCatching {
                GsonUtils.ins.gson.fromJson(json, JsRequestEnvelope::class.java)
            }.onSuccess {
                // The page's url can only be read on the UI thread, so the request is handled
                // there, and only while the page is on the start page's host.
                webView.post {
                    if (isStartHost(webView.url)) handleRequest(it)
                }
            }.onFailure {
                host.log("GameSDK parse error: ${it.message}")
            }
        }
    }

    /**
     * Only the hosts are compared, case-insensitively, so scheme, port and path may differ; it
     * returns false when startUrl or url is null or when the start URL has no host.
     */
    private fun isStartHost(url: String?): Boolean {
        val startHost = Uri.parse(startUrl ?: return false).host
        return startHost != null && startHost.equals(Uri.parse(url ?: return false).host, ignoreCase = true)
    }

    private fun handleRequest(request: JsRequestEnvelope) {
        // Method names must match the same constants substituted into the injected script;
        // getSystemInfoSync is answered inside the page, so if it were posted it would land in the
        // unsupported branch.
        when (request.method) {
            METHOD_GET_USER_INFO -> handleGetUserInfo(request)
            METHOD_OPEN_REWARDED_VIDEO_AD -> handleOpenRewardedVideoAd(request)
            METHOD_REQUEST_PAYMENT -> handleRequestPayment(request)
            else -> {
                // A blank method name is reported as unknown, e.g. errMsg becomes "unknown:fail
                // unsupported" with a null errCode.
                val error = buildError(
                    request.method.ifBlank { "unknown" },
                    "unsupported"
                )
                dispatchFail(request.callbackId, error)
                dispatchComplete(request.callbackId, error)
            }
        }
    }

    /**
     * Answers synchronously, sending success then complete with the same user info, or fail then
     * complete with the unauthorized error.
     */
    private fun handleGetUserInfo(request: JsRequestEnvelope) {
        val userInfo = host.getUserInfo()
        if (userInfo == null) {
            val error = buildError(
                METHOD_GET_USER_INFO,
                "unauthorized",
                100
            )
            dispatchFail(request.callbackId, error)
            dispatchComplete(request.callbackId, error)
            return
        }
        dispatchSuccess(request.callbackId, userInfo)
        dispatchComplete(request.callbackId, userInfo)
    }

    private fun handleOpenRewardedVideoAd(request: JsRequestEnvelope) {
        // Missing or invalid params have already produced fail and complete inside parseParams, so
        // returning is enough.
        val params = parseParams(request, METHOD_OPEN_REWARDED_VIDEO_AD, GameSdkRewardedVideoRequest::class.java) ?: return
        // The callback object captures this request's callbackId; the host decides when complete
        // is sent, and until then the page keeps the callbacks registered.
        host.openRewardedVideoAd(params, object : NativeCallback {
            override fun success(data: Any?) {
                // A null result is replaced by GameSdkEmptySuccessResult instead of being sent as
                // a JSON null.
                dispatchSuccess(request.callbackId, data ?: GameSdkEmptySuccessResult())
            }

            override fun fail(err: GameSdkCommonErrorResult) {
                dispatchFail(request.callbackId, err)
            }

            override fun complete(data: Any?) {
                dispatchComplete(request.callbackId, data ?: GameSdkEmptySuccessResult())
            }

            override fun onClose(result: GameSdkRewardedVideoCloseResult) {
                // onClose and onError go straight to dispatchEvent and do not clear the page's
                // callbacks, so several can arrive before complete.
                dispatchEvent(request.callbackId, "onClose", result)
            }

            override fun onError(err: GameSdkCommonErrorResult) {
                dispatchEvent(request.callbackId, "onError", err)
            }
        })
    }

    private fun handleRequestPayment(request: JsRequestEnvelope) {
        val params = parseParams(request, METHOD_REQUEST_PAYMENT, GameSdkPaymentRequest::class.java) ?: return
        // This callback does not override onClose or onError, so those inherited no-ops drop such
        // calls from the host.
        host.requestPayment(params, object : NativeCallback {
            override fun success(data: Any?) {
                // A null result is replaced by a GameSdkPaymentSuccessResult built from
                // System.currentTimeMillis(); success and complete each read the clock separately.
                dispatchSuccess(request.callbackId, data ?: GameSdkPaymentSuccessResult(System.currentTimeMillis()))
            }

            override fun fail(err: GameSdkCommonErrorResult) {
                dispatchFail(request.callbackId, err)
            }

            override fun complete(data: Any?) {
                dispatchComplete(request.callbackId, data ?: GameSdkPaymentSuccessResult(System.currentTimeMillis()))
            }
        })
    }

    /**
     * Returns the params converted by Gson into clazz, or null after it has already sent fail and
     * complete with "<apiName>:fail invalid params" and errCode -1.
     */
    private fun <T> parseParams(
        request: JsRequestEnvelope,
        apiName: String,
        clazz: Class<T>
    ): T? {
        return try {
            val raw = request.params
            // A missing params field and a JSON null both count as invalid; error throws
            // IllegalStateException, which the catch turns into the same reply.
            if (raw == null || raw.isJsonNull) {
                error("params is required")
            }
            GsonUtils.ins.gson.fromJson(raw, clazz)
        } catch (e: Throwable) {
            val error = buildError(apiName, "invalid params", -1)
            dispatchFail(request.callbackId, error)
            dispatchComplete(request.callbackId, error)
            null
        }
    }

    private fun dispatchSuccess(callbackId: String, payload: Any?) {
        dispatchEvent(callbackId, "success", payload)
    }

    private fun dispatchFail(callbackId: String, payload: GameSdkCommonErrorResult) {
        dispatchEvent(callbackId, "fail", payload)
    }

    private fun dispatchComplete(callbackId: String, payload: Any?) {
        dispatchEvent(callbackId, "complete", payload)
    }

    /**
     * Nothing is sent for a blank callbackId, since the page could not match it to stored
     * callbacks.
     */
    private fun dispatchEvent(callbackId: String, event: String, payload: Any?) {
        if (callbackId.isBlank()) {
            return
        }
        // Gson writes a null payload as the literal null, so the script stays valid JavaScript.
        val data = GsonUtils.ins.gson.toJson(payload)
        // The id comes from the page, so it is passed as a JSON string literal
        val id = GsonUtils.ins.gson.toJson(callbackId)
        // The window.GameSDK guard turns the call into a no-op when the SDK is not defined in the
        // current page; e.g. id cb_1_2, event success and payload {} give window.GameSDK &&
        // window.GameSDK.__dispatch("cb_1_2", 'success', {}).
        val script = "window.GameSDK && window.GameSDK.__dispatch($id, '$event', $data)"
        // Host callbacks can come from other threads, so the call is posted to the UI thread.
        webView.post {
            webView.evaluateJavascript(script, null)
        }
    }

    /**
     * Window size is the WebView's own size once it has been laid out; before layout its width and
     * height are 0, and the full display size is used instead.
     */
    private fun buildSystemInfo(): GameSdkSystemInfoResult {
        val metrics = webView.resources.displayMetrics
        val orientation = webView.resources.configuration.orientation
        val width = if (webView.width > 0) webView.width else metrics.widthPixels
        val height = if (webView.height > 0) webView.height else metrics.heightPixels
        return GameSdkSystemInfoResult(
            deviceOrientation = if (orientation == Configuration.ORIENTATION_LANDSCAPE) "landscape" else "portrait",
            brand = Build.BRAND.orEmpty(),
            model = Build.MODEL.orEmpty(),
            system = "Android ${Build.VERSION.RELEASE.orEmpty()}".trim(),
            os = "android",
            pixelRatio = metrics.density,
            screenWidth = metrics.widthPixels,
            screenHeight = metrics.heightPixels,
            windowWidth = width,
            windowHeight = height,
            SDKVersion = SDK_VERSION,
            appVersion = "4.7.0",
            language = mapLanguage(LanguageUtil.getAppLanguage())
        )
    }

    /**
     * Maps the app's language codes to region-qualified tags, e.g. "tc" becomes "zh-TW"; an
     * unlisted code passes through unchanged and a blank one becomes en-US.
     */
    private fun mapLanguage(language: String): String {
        return when (language) {
            "en" -> "en-US"
            "tc" -> "zh-TW"
            "sc" -> "zh-CN"
            "ko" -> "ko-KR"
            "ja" -> "ja-JP"
            "fr" -> "fr-FR"
            "de" -> "de-DE"
            "it" -> "it-IT"
            "es" -> "es-ES"
            "tr" -> "tr-TR"
            "vi" -> "vi-VN"
            "th" -> "th-TH"
            "pt" -> "pt-PT"
            "id" -> "id-ID"
            "ar" -> "ar-SA"
            else -> language.ifBlank { "en-US" }
        }
    }

    /**
     * openId is public_uid as a string; userName falls back from user_name to nick to that same
     * uid when each is null or blank, and avatarUrl becomes empty when missing.
     */
    private fun toGameSdkUserInfo(userInfo: UserInfo): GameSdkUserInfoResult {
        return GameSdkUserInfoResult(
            openId = userInfo.public_uid.toString(),
            userName = if (!userInfo.user_name.isNullOrBlank()) userInfo.user_name else {
                userInfo.nick.takeIf { !it.isNullOrBlank() }
                    ?: userInfo.public_uid.toString()
            },
            avatarUrl = userInfo.avatar.orEmpty()
        )
    }

    /**
     * errMsg follows "<apiName>:fail <reason>", e.g. buildError("getUserInfo", "unauthorized",
     * 100) gives "getUserInfo:fail unauthorized" with errCode 100.
     */
    private fun buildError(apiName: String, reason: String, errCode: Int? = null): GameSdkCommonErrorResult {
        return GameSdkCommonErrorResult("$apiName:fail $reason", errCode)
    }

    /**
     * Each method maps to the page callback of the same name; only complete removes the page's
     * stored callbacks, and the page ignores later events for that id.
     */
    interface NativeCallback {
        fun success(data: Any? = null)

        fun fail(err: GameSdkCommonErrorResult)

        fun complete(data: Any? = null)

        fun onClose(result: GameSdkRewardedVideoCloseResult) {}

        fun onError(err: GameSdkCommonErrorResult) {}
    }

    /**
     * Shape of the JSON that the injected invoke function posts; missing fields keep these
     * defaults, so an envelope without a callbackId gets no reply at all.
     */
    data class JsRequestEnvelope(
        val method: String = "",
        val callbackId: String = "",
        val params: JsonObject? = null
    )

    companion object {
        /**
         * Also the name of the window object that the injected script calls postMessage on.
         */
        const val JS_INTERFACE_NAME = "JSCallNative"
        const val SDK_VERSION = "1.0.0"

        const val METHOD_GET_SYSTEM_INFO_SYNC = "getSystemInfoSync"
        const val METHOD_GET_USER_INFO = "getUserInfo"
        const val METHOD_OPEN_REWARDED_VIDEO_AD = "openRewardedVideoAd"
        const val METHOD_REQUEST_PAYMENT = "requestPayment"
    }
}
