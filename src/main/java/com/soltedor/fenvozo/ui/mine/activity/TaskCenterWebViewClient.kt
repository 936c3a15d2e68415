/*
 * Returning false from shouldOverrideUrlLoading lets the WebView load each request itself; all
 * other callbacks keep WebViewClient's defaults.
 */
package com.soltedor.fenvozo.ui.mine.activity

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps every link of the H5 task centre inside its own WebView.
 */
class TaskCenterWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return false
    }
}
