/*
 * Drives third-party sign-in for one Activity and sends each outcome to a caller callback or to a
 * failure toast. A loginBy method stores the provider code in mLoginType ("3" Google, "5"
 * Facebook, "6" TikTok) and starts that provider's flow. The host must forward onActivityResult
 * for Google and Facebook and onActivityNewIntent for TikTok. On success the token and login type
 * are written to storage before onRequest runs. loginDestroy calls removeListener on all three
 * providers and drops the Activity reference.
 */
package com.soltedor.fenvozo.ui.player.utils

import android.app.Activity
import android.content.Intent
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.thirdpart.LoginFacebookModel
import com.soltedor.fenvozo.thirdpart.LoginGoogleModel
import com.soltedor.fenvozo.thirdpart.LoginTiktokModel
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.UserUtil
import com.tiktok.open.sdk.auth.AuthApi
import com.tiktok.open.sdk.auth.AuthRequest
import com.tiktok.open.sdk.auth.utils.PKCEUtils
import java.lang.ref.WeakReference

/**
 * Shared platform login bridge: Google / Facebook / TikTok via [LoginGoogleModel],
 * [LoginFacebookModel], [LoginTiktokModel] singletons, fed from the
 * Activity's [onActivityResult] / [onActivityNewIntent].
 */
class LoginBloc(activity: Activity?) {

	/**
	 * Weak, so the bloc never keeps the Activity alive; once it is cleared, the loginBy methods
	 * return early and no failure toast is shown.
	 */
	private var mContextPef: WeakReference<Activity>? = WeakReference(activity)
	/**
	 * Read by onActivityResult, onLoginSuccess and onLoginFailed, so every result is attributed to
	 * the provider started last.
	 */
	var mLoginType: String = ""

	/**
	 * Must run before Google or Facebook login, or their results never reach onRequest; TikTok
	 * reports through onActivityNewIntent.
	 */
	fun bindLoginListener(onRequest: (loginType: String, accessToken: String?) -> Unit) {
		LoginGoogleModel.getInstance().setGoogleListener(object : LoginGoogleModel.GoogleListener {

			override fun onGoogleSuccess(accessToken: String?) {
				onLoginSuccess(accessToken, onRequest)
			}

			override fun onGoogleFailed(errorCode: Int) = onLoginFailed(code = "$errorCode")

		})

		LoginFacebookModel.getInstance().setFacebookListener(object : LoginFacebookModel.FacebookListener {
			override fun onFacebookSuccess(accessToken: String?) {
				onLoginSuccess(accessToken, onRequest)
			}

			override fun onFacebookFailed(errorCode: String) = onLoginFailed(code = errorCode)

		})
	}

	/**
	 * A null token is saved as an empty string, then any empty token becomes failure code -2
	 * instead of a callback.
	 */
	fun onLoginSuccess(accessToken: String?, onRequest: (loginType: String, accessToken: String?) -> Unit) {
		UserUtil.saveAccessToken(accessToken ?: "")
		MMKVUtil.encode("last_login_type", mLoginType)
		if (accessToken.isNullOrEmpty()) {
			onLoginFailed("-2")
		} else
			onRequest(mLoginType, accessToken)
	}

	fun loginByGoogle() {
		val activity = mContextPef?.get() ?: return
		LoginGoogleModel.getInstance().logOut()
		mLoginType = "3"
		LoginGoogleModel.getInstance().login(activity)
	}

	fun loginByFaceBook() {
		val activity = mContextPef?.get() ?: return
		LoginFacebookModel.getInstance().logOut()
		mLoginType = "5"
		LoginFacebookModel.getInstance().login(activity)
	}

	fun loginByTiktok() {
		val activity = mContextPef?.get() ?: return
		mLoginType = "6"

		LoginTiktokModel.ins.let { instance ->
			instance.isOneResult = true
			instance.mAuthApi = AuthApi(activity)
			// A fresh PKCE code verifier for each login
			instance.mCodeVerifier = PKCEUtils.generateCodeVerifier()

			val request = AuthRequest(
				"YOUR_TIKTOK_CLIENT_KEY",
				"user.info.basic",
				instance.mRedirectUri,
				instance.mCodeVerifier
			)

			// Perform the authorization request
			try {
				instance.mAuthApi?.authorize(
					request,
					AuthApi.AuthMethod.ChromeTab
				)
			} catch (e: Exception) {
				// The toast then shows the TikTok failure text followed by "()".
				onLoginFailed()
			}
		}
	}

	fun loginDestroy() {
		LoginGoogleModel.getInstance().removeListener()
		LoginFacebookModel.getInstance().removeListener()
		LoginTiktokModel.ins.removeListener()
		mLoginType = ""
		mContextPef?.clear()
		mContextPef = null
	}

	fun onActivityNewIntent(
		intent: Intent,
		onRequest: (loginType: String, accessToken: String?, codeVerifier: String, redirectUri: String) -> Unit
	) {
		LoginTiktokModel.ins.let {

			// The flag is cleared before parsing, so a later intent is ignored even if this one
			// held no usable response.
			if (it.isOneResult) {
				it.isOneResult = false

				it.mAuthApi?.getAuthResponseFromIntent(
					intent,
					it.mRedirectUri
				)?.let { response ->
					response.authCode?.let { code ->
						val scopes = response.grantedPermissions
						val error = response.authError
						val errorDesc = response.authErrorDescription

						// An empty authCode leads to onLoginFailed; a null response or null code
						// ends with no callback or toast.
						if (code.isNotEmpty()) {
							// Send the authCode to your server to exchange for access/refresh/open_id tokens.
							val curCodeVerifier = it.mCodeVerifier
							val curRedirectUri = it.mRedirectUri
							// The verifier and redirect URI are kept with the code, because a PKCE
							// code can only be exchanged with the verifier of the same request.
							UserUtil.saveCodeVerifier(curCodeVerifier)
							UserUtil.saveRedirectUri(curRedirectUri)
							UserUtil.saveAccessToken(code)
							MMKVUtil.encode("last_login_type", mLoginType)
							if (code.isEmpty()) {
								onLoginFailed("-2")
							} else
								onRequest(mLoginType, code, curCodeVerifier, curRedirectUri)

						} else {
							onLoginFailed()
						}
					}
				}
			}
		}
	}

	fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		try {
			// Dispatch follows the last started provider rather than requestCode; any provider
			// exception is printed and swallowed.
			when (mLoginType) {
				"3" -> {
					LoginGoogleModel.getInstance().onActivityResult(requestCode, data)
				}

				"5" -> {
					LoginFacebookModel.getInstance().onActivityResult(requestCode, resultCode, data)
				}
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}


	fun onLoginFailed(code: String = "", msg: String = "") {
		mContextPef?.get()?.let {

			// For example, mLoginType "3" with code 12 shows the Google failure text followed by
			// "(12)"; an empty or unknown type falls back to the generic text.
			val loginFrom = when (mLoginType) {
				"3" -> {
					it.getString(R.string.common_login_google_failed_msg)
				}

				"5" -> {
					it.getString(R.string.common_login_facebook_failed_msg)
				}

				"6" -> {
					it.getString(R.string.common_login_tiktok_failed_msg)
				}

				else -> {
					it.getString(R.string.login_title_login_failure)
				}
			}
			ToastUtils.showByCustomView("${loginFrom}(${code})", false)
		}
	}

}
