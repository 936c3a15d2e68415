/*
 * A WebView that turns on JavaScript and DOM storage and installs its own page and chrome clients
 * during construction. Those clients, along with the scroll override, pass page start, finish,
 * progress and scroll to one listener. Setting a different WebViewClient or WebChromeClient later
 * replaces them and ends the forwarding of their callbacks.
 */
package com.soltedor.fenvozo.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebView with JavaScript on that reports page start, progress, finish and scroll to one
 * [OnWebViewListener].
 */
class IWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : WebView(context, attrs) {

    /**
     * Holds one listener at a time: a new one replaces the old, and null stops all forwarding.
     * Events before any listener is set are dropped.
     */
    private var listener: OnWebViewListener? = null

    interface OnWebViewListener {
        fun onProgressChanged(view: WebView?, newProgress: Int)
        fun onPageFinished(view: WebView, url: String)
        fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)
        fun onSChanged(l: Int, t: Int, oldl: Int, oldt: Int)
    }

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Default client handling runs first, then the listener.
                super.onPageStarted(view, url, favicon)
                listener?.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                listener?.onPageFinished(view, url)
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                listener?.onProgressChanged(view, newProgress)
            }
        }
    }

    fun setOnWebViewListener(listener: OnWebViewListener?) {
        this.listener = listener
    }

    /**
     * Forwards content scroll offsets on every scroll change, including scrolls made by code.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        listener?.onSChanged(l, t, oldl, oldt)
    }
}
