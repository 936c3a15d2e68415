/*
 * Shows toasts from any thread by posting them to a handler on the main looper, through one lazily
 * created shared instance. The application context is used, so a toast does not hold on to the
 * caller's activity.
 */
package com.soltedor.imagepreviewlibrary.tool.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

class ToastUtil {
    companion object {
        @JvmStatic
        val instance: ToastUtil
            get() = InnerClass.instance
        private val HANDLER = Handler(Looper.getMainLooper())
    }


    /**
     * The holder object is initialized on the first read of instance, which gives one ToastUtil
     * per process.
     */
    private object InnerClass {
        val instance = ToastUtil()
    }


    fun showShort(context: Context, text: String?) {
        HANDLER.post { Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).show() }
    }

    fun showLong(context: Context, text: String?) {
        HANDLER.post { Toast.makeText(context.applicationContext, text, Toast.LENGTH_LONG).show() }
    }
}
