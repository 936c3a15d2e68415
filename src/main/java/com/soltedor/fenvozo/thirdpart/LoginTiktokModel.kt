/*
 * Signs a user in with TikTok using PKCE. login creates a fresh code verifier, builds an auth
 * request and opens it in a Chrome tab. getIntent later reads the redirect intent, saves the
 * verifier and redirect URI through UserUtil, and passes them with the auth code to onSuccess. The
 * isOneResult flag links the two calls, so getIntent acts only once per login and ignores intents
 * that arrive before any login. One shared instance is available through ins.
 */
package com.soltedor.fenvozo.thirdpart

import android.app.Activity
import android.content.Intent
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.util.utils.DebugTool
import com.tiktok.open.sdk.auth.AuthApi
import com.tiktok.open.sdk.auth.AuthRequest
import com.tiktok.open.sdk.auth.utils.PKCEUtils

class LoginTiktokModel {
    var mAuthApi: AuthApi? = null
    var mRedirectUri = "https://flexvideo.example/"
    var mCodeVerifier = ""

    var isOneResult = false

    fun login(activity: Activity, onFailed: () -> Unit) {
        isOneResult = true
        mAuthApi = AuthApi(activity)
        mCodeVerifier = PKCEUtils.generateCodeVerifier()

        val request = AuthRequest(
            "YOUR_TIKTOK_CLIENT_KEY",
            "user.info.basic",
            mRedirectUri,
            mCodeVerifier
        )
        try {
            // Only exceptions thrown while authorization starts reach onFailed here, and the later
            // outcome arrives through getIntent.
            mAuthApi?.authorize(request, AuthApi.AuthMethod.ChromeTab)
        } catch (e: Exception) {
            onFailed.invoke()
        }
    }

    fun getIntent(intent: Intent, onSuccess: (code: String, verifier: String, uri: String) -> Unit, onFailed: () -> Unit) {
        if (!isOneResult) {
            return
        }

        isOneResult = false
        // A null response calls neither callback, and this includes the case where removeListener
        // has already cleared mAuthApi.
        val resp = mAuthApi?.getAuthResponseFromIntent(intent, mRedirectUri)
        if (resp != null) {
            val code = resp.authCode
            val permissions = resp.grantedPermissions
            val authError = resp.authError
            val authErrorDescription = resp.authErrorDescription

            if (code.isNotEmpty()) {
                UserUtil.saveCodeVerifier(mCodeVerifier)
                UserUtil.saveRedirectUri(mRedirectUri)
                onSuccess.invoke(code, mCodeVerifier, mRedirectUri)
            } else {
                onFailed.invoke()
            }
        }
    }

    fun log(msg: String) {
        if (DebugTool.isCanTest()) {
            // The message is only built, nothing is written out
            "「LoginTiktok」$msg"
        }
    }

    fun removeListener() {
        mAuthApi = null
    }

    companion object {
        val ins: LoginTiktokModel by lazy {
            LoginTiktokModel()
        }
    }
}
