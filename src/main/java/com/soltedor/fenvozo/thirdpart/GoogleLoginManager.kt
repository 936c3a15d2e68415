/*
 * Runs Google sign-in and reports the resulting ID token to one GoogleListener. login signs out,
 * then builds a new GoogleSignInClient that asks for an ID token for the app's web client ID, plus
 * profile and email. It then launches the sign-in Intent with GOOGLE_REQUEST_CODE. The Activity
 * must forward its result to onActivityResult, which reads the signed-in account from the Intent.
 * The listener then gets either the token or the API status code. All state lives in the single
 * instance, and building a client needs FlexApp.app to be set.
 */
package com.soltedor.fenvozo.thirdpart

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.util.ToastUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth

class GoogleLoginManager private constructor() {
    private object Holder {
        val holder = GoogleLoginManager()
    }

    interface GoogleListener {
        fun onGoogleSuccess(token: String?)
        fun onGoogleFailed(code: Int)
    }

    companion object {
        val instance =  Holder.holder
        /**
         * Tags the startActivityForResult call so onActivityResult can tell the sign-in result
         * apart from others.
         */
        private const val GOOGLE_REQUEST_CODE = 9001
        private val TAG: String = GoogleLoginManager::class.java.simpleName
    }

    private var mGoogleSignInClient: GoogleSignInClient? = null
    private var googleListener: GoogleListener? = null

    private fun init() {
        // Without FlexApp.app no client is built, and login falls back to showing a toast.
        if (FlexApp.app != null) {
            // Configure sign-in to request the user's ID, email address, and basic
            // profile.
            val gso =
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestId()
                    .requestIdToken(
                        FlexApp.app!!.resources.getString(R.string.default_web_client_id))
                    .requestProfile()
                    .requestEmail()
                    .build()

            // Build a GoogleSignInClient with the options specified by gso.
            instance.mGoogleSignInClient = GoogleSignIn.getClient(FlexApp.app!!, gso)
        } else {
            Log.e(TAG,"FlexApp is null !")
        }
    }

    fun login(mContext: Activity) {
        // Signing out before init lets the previous client clear its cached account before a new
        // client replaces it.
        logOut()
        init()
        if (instance.mGoogleSignInClient != null) {
            val signInIntent = instance.mGoogleSignInClient!!.signInIntent
            mContext.startActivityForResult(signInIntent, GOOGLE_REQUEST_CODE)
        } else {
            ToastUtils.showByCustomView(mContext, "GoogleSignIn init error!", false)
        }
    }

    /**
     * 获取GoogleSignInClient
     */
    private fun getClient():GoogleSignInClient? {
        // Builds a client on demand so logOut also works before any login has happened.
        var mGoogleSignInClient = instance.mGoogleSignInClient
        if (mGoogleSignInClient == null) {
            init()
            mGoogleSignInClient = instance.mGoogleSignInClient
        }

        return mGoogleSignInClient
    }

    fun logOut() {
        getClient()?.signOut()
        // Firebase's own session is cleared too, so neither sign-in survives a logout.
        FirebaseAuth.getInstance().signOut()
    }

    fun onActivityResult(requestCode: Int, data: Intent?) {
        if (requestCode == GOOGLE_REQUEST_CODE) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        } else {
            // Any other request code is reported as a failure with that code as the error; a
            // result for code 1234 yields onGoogleFailed(1234).
            if (googleListener != null) {
                googleListener?.onGoogleFailed(requestCode)
            }
        }
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult rethrows a failed task's ApiException, so success and failure split
            // between try and catch. idToken can be null if no token was issued.
            val account = completedTask.getResult(ApiException::class.java)
            Log.e(TAG, "Google登录成功")
            if (googleListener != null) {
                googleListener?.onGoogleSuccess(account.idToken)
            }
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            e.printStackTrace()
            Log.e(TAG, "Google登录失败：${e.message}  error code = ${e.statusCode}")
            if (googleListener != null) {
                googleListener?.onGoogleFailed(e.statusCode)
            }
        }
    }

    fun setGoogleListener(googleListener: GoogleListener) {
        // instance is this same object, so writing through it has the same effect as writing
        // through this.
        instance.googleListener = googleListener
    }

    fun removeListener() {
        if (googleListener != null) {
            googleListener = null
        }
    }
}
