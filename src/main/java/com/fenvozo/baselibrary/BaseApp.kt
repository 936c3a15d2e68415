/*
 * Keeps a process-wide reference to the application, set in onCreate, so code without a Context
 * can read it through context; reading context before onCreate throws a NullPointerException.
 */
package com.fenvozo.baselibrary

import android.app.Application
import androidx.multidex.MultiDexApplication
import com.google.firebase.analytics.FirebaseAnalytics

/**
 *
 * @Desc:    base application
 */
open class BaseApp : MultiDexApplication() {

    companion object {
        public lateinit var firebaseAnalytics: FirebaseAnalytics

        var mContext: Application? = null
        val context get() = mContext!!
    }

    override fun onCreate() {
        super.onCreate()
        mContext = this
    }

}
