/*
 * Reads TITLE and URL from the intent, shows the title in the top bar and loads the URL into the
 * layout's web view when one is given. The page-finished callback hides the loading view and, when
 * no title was given, copies the page's own title. The back button walks the web history before
 * finishing, and onDestroy stops and destroys the web view.
 */
package com.soltedor.fenvozo.ui.web.activity

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.fenvozo.databinding.ActivityWebBinding
import com.soltedor.fenvozo.ui.web.viewmodel.WebVM
import com.soltedor.fenvozo.widget.IWebView

/**
 * Plain web page with the top bar (NavigationHelper.openDefaultWeb): agreements, help pages.
 * An empty title is filled from the page's own title.
 */
class WebActivity : BaseVMActivity<ActivityWebBinding, WebVM>() {

    /**
     * Empty when the intent has no title, which is the case onPageFinished checks for.
     */
    private var mTitle: String = ""

    override fun initBinding(): ActivityWebBinding = ActivityWebBinding.inflate(layoutInflater)

    override fun initData() {
        super.initData()
        mTitle = intent.getStringExtra(TITLE) ?: ""
        val url = intent.getStringExtra(URL)
        binding?.run {
            includeTopBar.tvTitle.text = mTitle
            web.setOnWebViewListener(object : IWebView.OnWebViewListener {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                }

                override fun onPageFinished(view: WebView, url: String) {
                    // Runs for every finished load, later pages included, and a null page title
                    // becomes empty text.
                    clLoading.visibility = View.GONE
                    if (mTitle.isEmpty()) {
                        includeTopBar.tvTitle.text = view.title ?: ""
                    }
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                }

                override fun onSChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                }
            })
            // With a null or empty URL nothing loads, and the loading view stays up.
            if (!url.isNullOrEmpty()) {
                web.loadUrl(url)
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding?.includeTopBar?.ivBack?.setOnClickListener {
            // Back steps through the page history first and closes the screen at its start.
            val web = binding?.web
            if (web != null && web.canGoBack()) {
                web.goBack()
            } else {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.let {
            // Loading is stopped and the child views removed before destroy, while the binding
            // still holds the view.
            it.web.stopLoading()
            it.web.removeAllViews()
            it.web.destroy()
        }
    }

    companion object {
        const val TITLE = "web_title"
        const val URL = "web_url"
    }
}
