/*
 * Gives callers one entry point for Google or Facebook sign-in, plus one listener whose results
 * are tagged with the login type. loginByThirdParty records which provider was chosen and wires
 * that provider's listener to forward into mLoginListener. It then signs out of the provider and
 * starts its login. The Activity must pass its result to onActivityResult, which uses the recorded
 * type to pick the provider that parses it.
 */
package com.soltedor.fenvozo.thirdpart

import android.app.Activity
import android.content.Intent

class FlexLoginManager private constructor() {
    private object Holder {
        val holder = FlexLoginManager()
    }

    interface LoginListener {
        fun onLoginSuccess(currentLoginType:Int, token:String?)
        fun onLoginFailed(currentLoginType:Int, code:Int)
    }

    companion object {
        const val LOGIN_TYPE_GOOGLE = 0
        const val LOGIN_TYPE_FACEBOOK = 1
        val instance = Holder.holder
    }

    /**
     * -1 means no login has started; onActivityResult ignores results until loginByThirdParty sets
     * a known type.
     */
    private var currentLoginType = -1
    private var mLoginListener: LoginListener? = null

    fun loginByThirdParty(activity:Activity, type:Int) {
        // Any type other than the two constants does nothing and leaves currentLoginType
        // unchanged.
        when(type) {
            LOGIN_TYPE_GOOGLE -> {
                currentLoginType = LOGIN_TYPE_GOOGLE
                // Each call replaces the provider's previous listener. Results reach the caller
                // only if setLoginListener has been called.
                GoogleLoginManager.instance.setGoogleListener(object :GoogleLoginManager.GoogleListener{
                    override fun onGoogleSuccess(token: String?) {
                        if (mLoginListener != null) {
                            mLoginListener?.onLoginSuccess(LOGIN_TYPE_GOOGLE, token)
                        }
                    }

                    override fun onGoogleFailed(code: Int) {
                        if (mLoginListener != null) {
                            mLoginListener?.onLoginFailed(LOGIN_TYPE_GOOGLE, code)
                        }
                    }
                })

                // Signing out first clears any cached account, so this login starts from a fresh
                // session.
                GoogleLoginManager.instance.logOut()
                GoogleLoginManager.instance.login(activity)
            }
            LOGIN_TYPE_FACEBOOK -> {
                currentLoginType = LOGIN_TYPE_FACEBOOK
                FacebookLoginManager.instance.setFacebookListener(object :FacebookLoginManager.FacebookListener{
                    override fun onFacebookSuccess(token: String?) {
                        if (mLoginListener != null) {
                            mLoginListener?.onLoginSuccess(LOGIN_TYPE_FACEBOOK, token)
                        }
                    }

                    override fun onFacebookFailed(code: Int) {
                        if (mLoginListener != null) {
                            mLoginListener?.onLoginFailed(LOGIN_TYPE_FACEBOOK, code)
                        }
                    }
                })

                FacebookLoginManager.instance.logOut()
                FacebookLoginManager.instance.login(activity)
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(currentLoginType) {
            LOGIN_TYPE_GOOGLE -> {
                // The Google path takes no resultCode; it relies only on the request code and the
                // result Intent.
                GoogleLoginManager.instance.onActivityResult(requestCode, data)
            }
            LOGIN_TYPE_FACEBOOK -> {
                FacebookLoginManager.instance.onActivityResult(requestCode, resultCode, data)
            }
        }

    }

    fun setLoginListener(loginListener: LoginListener) {
        mLoginListener = loginListener
    }
}
