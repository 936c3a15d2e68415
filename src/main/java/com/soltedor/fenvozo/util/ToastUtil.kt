/*
 * Gathers the many toast call signatures used across the app and sends each to one of two
 * ToastUtils calls. Overloads that take a string resource resolve it with the given Context first.
 * In all other overloads the Context argument is never used, so a null Context is accepted.
 * ToastHelperCompanion forwards to the same four-argument showToast.
 */
package com.soltedor.fenvozo.util

import android.content.Context

/**
 * Toast calls of the player and list screens, shown through ToastUtils: with a success flag the
 * toast carries the success or fail icon, without one it is plain text.
 */
object ToastUtil {

    @JvmStatic
    fun showToast(message: String?) {
        ToastUtils.show(message)
    }

    @JvmStatic
    fun showToast(message: String?, isSuccess: Boolean) {
        ToastUtils.showByCustomView(message, isSuccess)
    }

    /**
     * The context is ignored here, so this behaves the same as showToast(message) and
     * show(context, message).
     */
    @JvmStatic
    fun showToast(context: Context?, message: String?) {
        ToastUtils.show(message)
    }

    /**
     * The last argument is the text size the caller wants; the shared toast view keeps its own.
     */
    @JvmStatic
    fun showToast(context: Context?, message: String?, isSuccess: Boolean, textSize: Int = 0) {
        ToastUtils.showByCustomView(message, isSuccess)
    }

    @JvmStatic
    fun showToast(context: Context, resId: Int, isSuccess: Boolean, textSize: Int = 0) {
        // getString needs a live Context, which is why the overloads taking a resource id require
        // a non-null one.
        ToastUtils.showByCustomView(context.getString(resId), isSuccess)
    }

    @JvmStatic
    fun showToastById(context: Context, resId: Int, isSuccess: Boolean) {
        ToastUtils.showByCustomView(context.getString(resId), isSuccess)
    }

    @JvmStatic
    fun show(context: Context?, message: String?) {
        ToastUtils.show(message)
    }

    @JvmStatic
    fun show(context: Context?, message: String?, isSuccess: Boolean) {
        ToastUtils.showByCustomView(message, isSuccess)
    }

    @JvmStatic
    fun show(context: Context, resId: Int, isSuccess: Boolean) {
        ToastUtils.showByCustomView(context.getString(resId), isSuccess)
    }

    /**
     * showToastById, show and showRes with a resource id all end in the same call.
     */
    @JvmStatic
    fun showRes(context: Context, resId: Int, isSuccess: Boolean) {
        ToastUtils.showByCustomView(context.getString(resId), isSuccess)
    }

    @JvmStatic
    fun showText(context: Context?, message: String?, isSuccess: Boolean) {
        ToastUtils.showByCustomView(message, isSuccess)
    }

    /**
     * Forwards to ToastUtil.showToast, so textSize has no effect here either.
     */
    object ToastHelperCompanion {
        @JvmStatic
        fun showToast(context: Context?, message: String?, isSuccess: Boolean, textSize: Int = 0) {
            ToastUtil.showToast(context, message, isSuccess, textSize)
        }
    }
}
