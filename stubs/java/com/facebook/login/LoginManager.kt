// Stands in for com.facebook.login.LoginManager (Facebook Login signs in through the Facebook app or a browser
// page, neither of which is here). Its login screen is LoginScreen: the device's one Facebook account grants the
// asked permissions at once and the screen finishes with the account's access token ("facebook-" + the
// account's id, which the stand-in server accepts); the result comes back through the app's CallbackManager as
// the real one's does. The served Facebook SDK (CallbackManager, AccessToken, LoginResult, sharing) is used as is.
package com.facebook.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookSdk
import com.facebook.Profile
import com.facebook.internal.CallbackManagerImpl
import java.util.UUID

open class LoginManager {

    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>?) {
        (callbackManager as CallbackManagerImpl).registerCallback(REQUEST_CODE) { resultCode, data ->
            val token = data?.getStringExtra(EXTRA_TOKEN)
            if (resultCode == Activity.RESULT_OK && token != null) {
                val granted = data.getStringArrayListExtra(EXTRA_PERMISSIONS) ?: arrayListOf()
                val accessToken = AccessToken(
                    token, FacebookSdk.getApplicationId(), data.getStringExtra(EXTRA_USER_ID)!!,
                    granted, emptyList(), emptyList(), null, null, null, null
                )
                AccessToken.setCurrentAccessToken(accessToken)
                callback?.onSuccess(LoginResult(accessToken, null, granted.toSet(), emptySet()))
            } else {
                callback?.onCancel()
            }
            true
        }
    }

    fun logInWithReadPermissions(activity: Activity, permissions: Collection<String>?) {
        activity.startActivityForResult(loginIntent(activity, permissions), REQUEST_CODE)
    }

    @Suppress("DEPRECATION")
    fun logInWithReadPermissions(fragment: Fragment, permissions: Collection<String>?) {
        fragment.startActivityForResult(loginIntent(fragment.requireContext(), permissions), REQUEST_CODE)
    }

    open fun logOut() {
        AccessToken.setCurrentAccessToken(null)
        Profile.setCurrentProfile(null)
    }

    private fun loginIntent(context: android.content.Context, permissions: Collection<String>?) =
        Intent(context, LoginScreen::class.java).putStringArrayListExtra(EXTRA_PERMISSIONS, ArrayList(permissions ?: emptyList()))

    /** The Facebook login page: the device's account grants the permissions at once. */
    class LoginScreen : Activity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setResult(
                RESULT_OK, Intent()
                    .putExtra(EXTRA_TOKEN, "facebook-$ACCOUNT_ID")
                    .putExtra(EXTRA_USER_ID, ACCOUNT_ID)
                    .putStringArrayListExtra(EXTRA_PERMISSIONS, intent.getStringArrayListExtra(EXTRA_PERMISSIONS))
            )
            finish()
        }
    }

    companion object {
        private val REQUEST_CODE = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()
        private const val EXTRA_TOKEN = "access_token"
        private const val EXTRA_USER_ID = "user_id"
        private const val EXTRA_PERMISSIONS = "permissions"
        private val ACCOUNT_ID = UUID.randomUUID().toString()
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}
