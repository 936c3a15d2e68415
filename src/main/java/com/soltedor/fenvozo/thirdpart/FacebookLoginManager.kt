/*
 * Drives Facebook login through one shared instance. login registers a fresh callback and starts
 * the SDK's read-permission login. The hosting Activity must then pass its result into
 * onActivityResult, which feeds the SDK's CallbackManager and so triggers the success, cancel or
 * error callback. On success the access token goes to the registered FacebookListener if there is
 * one. With no listener, a profile Graph request runs instead and its fields are only logged.
 * logOut clears the SDK's current token and profile so the next login starts fresh.
 */
package com.soltedor.fenvozo.thirdpart

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.Profile
import com.facebook.ProfileTracker
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

class FacebookLoginManager {
    /**
     * Holder is initialized on first access to instance, so the JVM's class-initialization rules
     * create the shared FacebookLoginManager exactly once.
     */
    private object Holder {
        val holder = FacebookLoginManager()
    }

    interface FacebookListener {
        fun onFacebookSuccess(token:String?)
        fun onFacebookFailed(code:Int)
    }

    companion object {
        val instance = Holder.holder
        private val TAG: String = FacebookLoginManager::class.java.simpleName
    }

    /**
     * Null until login() has run; onActivityResult uses this to tell whether the SDK should parse
     * the result.
     */
    private var callbackManager: CallbackManager? = null
    private var facebookListener:FacebookListener? = null

    private fun init() {
        // A new CallbackManager is made on each login and becomes the one onActivityResult feeds,
        // so an earlier one no longer receives results.
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            // Cancel and error are only logged here; no FacebookListener method is called for
            // them.
            override fun onCancel() {
                Log.e(TAG, "用户取消Facebook登录")
            }

            override fun onError(error: FacebookException) {
                Log.e(TAG, "用户Facebook登录错误：$error")
            }

            override fun onSuccess(result: LoginResult) {
                Log.e(TAG, "Facebook登录成功")
                getLoginInfo(result)
            }
        })
    }

    fun login(mContext: Activity?) {
        Log.e(TAG, "Facebook登录")
        init()

        val instance = LoginManager.getInstance()
        // mContext must be non-null, or the !! throws NullPointerException. Only the
        // public_profile and email read permissions are requested.
        instance.logInWithReadPermissions(mContext!!, listOf("public_profile", "email"))
    }

    fun logOut() {
        // Clearing the cached token and profile as well as calling LoginManager.logOut leaves no
        // signed-in state for the next login.
        AccessToken.setCurrentAccessToken(null)
        Profile.setCurrentProfile(null)
        LoginManager.getInstance().logOut()
    }

    /**
     * Before any login(), callbackManager is null and the result is reported as a failure, with
     * requestCode passed as the error code.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (callbackManager != null) {
            callbackManager?.onActivityResult(requestCode, resultCode, data)
        } else if (facebookListener != null) {
            facebookListener?.onFacebookFailed(requestCode)
        }
    }

    fun setFacebookListener(facebookListener: FacebookListener) {
        this.facebookListener = facebookListener
    }

    fun removeListener() {
        if (facebookListener != null) {
            facebookListener = null
        }
    }

    private fun getLoginInfo(loginResult: LoginResult) {
        Log.e(TAG, "用户Token已获取")
        // With a listener set, only the raw access token string is handed over, and the Graph
        // request below is skipped.
        if (facebookListener != null) {
            facebookListener?.onFacebookSuccess(loginResult.accessToken.token)
            return
        }
        val request = GraphRequest.newMeRequest(loginResult.accessToken) { jsonObject, _ ->
            if (jsonObject != null) {
                try {
                    val id = jsonObject.optString("id")
                    val name = jsonObject!!.optString("name")
                    val email = jsonObject!!.optString("email")
                    val data = jsonObject!!.optJSONObject("picture")
                    var iconUrl = ""
                    if (data != null) {
                        val data2 = data!!.optJSONObject("data")
                        if (data2 != null) {
                            iconUrl = data2!!.optString("url")
                        }
                    }

                    // 头像
                    iconUrl = "https://graph.facebook.com/$id/picture?type=large"

                    Log.e(TAG, "用户Facebook信息：$jsonObject")
                } catch (e: Exception) {
                    e.printStackTrace()

                    if (facebookListener != null) {
                        facebookListener?.onFacebookFailed(-1)
                    }
                }
            }
        }

        val bundle = Bundle()
        // The fields parameter selects which profile fields the /me request returns; without it
        // the Graph API returns only a default subset.
        bundle.putString("fields", "id,name,link,gender,birthday,email,picture.type(large),locale,updated_time,timezone,age_range,first_name,last_name")
        request.parameters = bundle
        request.executeAsync()


        val profileTracker = object : ProfileTracker() {
            override fun onCurrentProfileChanged(oldProfile: Profile?, currentProfile: Profile?) {
                if (currentProfile != null) {
                    val id = currentProfile.id
                    val name = currentProfile.name
                    val imgUri = currentProfile.getProfilePictureUri(100, 100)?.toString()
                    Log.e(TAG, "用户Facebook监听1：$id  $name   $imgUri")
                } else {
                    Log.e(TAG, "用户Facebook监听1：currentProfile = null")
                }

                if (oldProfile != null) {
                    val id = oldProfile.id
                    val name = oldProfile.name
                    val imgUri = oldProfile.getProfilePictureUri(100, 100)?.toString()
                    Log.e(TAG, "用户Facebook监听2：$id  $name   $imgUri")
                } else {
                    Log.e(TAG, "用户Facebook监听2：oldProfile = null")
                }
            }
        }
    }
}
