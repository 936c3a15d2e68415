/*
 * Web view that turns on JavaScript and DOM storage at construction and offers a teardown method
 * that can act on itself or on another web view.
 */
package com.soltedor.fenvozo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebView

/**
 * WebView that can be torn down at any time: [safeDestroy] detaches the view from its parent,
 * stops loading and destroys it, so late callbacks reach no live page.
 */
class SafeWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : WebView(context, attrs) {

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }

    fun safeDestroy(view: WebView?) {
        // A null argument tears down this view; any exception during the steps is swallowed and
        // the remaining steps are skipped.
        val web = view ?: this
        try {
            (web.parent as? ViewGroup)?.removeView(web)
            web.stopLoading()
            web.removeAllViews()
            web.destroy()
        } catch (_: Exception) {
        }
    }
}
