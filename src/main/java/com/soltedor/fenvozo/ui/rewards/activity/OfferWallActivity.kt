/*
 * Builds a SafeWebView at run time, fills the binding's webViewGroup with it and loads the key_url
 * extra when it is not empty. The view is kept in webView so that back presses walk its history
 * before leaving the screen, and onDestroy tears it down and drops the reference.
 */
package com.soltedor.fenvozo.ui.rewards.activity

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityOfferWallBinding
import com.soltedor.fenvozo.ui.mine.viewmodel.TaskCenterVM
import com.soltedor.fenvozo.widget.SafeWebView

/**
 * The offer wall of a star mobi task (opened by NavigationHelper.openOfferWallActivity): the
 * task's link in a web view. Channel, key and task group come with the intent.
 */
class OfferWallActivity : BaseVMActivity<ActivityOfferWallBinding, TaskCenterVM>() {

    private var webView: SafeWebView? = null

    override fun initBinding(): ActivityOfferWallBinding = ActivityOfferWallBinding.inflate(layoutInflater)

    /**
     * The top bar is set up by hand on vTop in initData instead.
     */
    override fun isInitBar(): Boolean = false

    override fun initData() {
        super.initData()
        val url = intent?.getStringExtra("key_url").orEmpty()
        binding?.let {
            initBar(it.vTop)
            val web = SafeWebView(this)
            web.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            web.setBackgroundColor(ContextCompat.getColor(this, R.color.C_1000F0F0F))
            it.webViewGroup.addView(web)
            webView = web
        }
        // Without a URL the web view stays blank; a missing extra becomes an empty string through
        // orEmpty.
        if (url.isNotEmpty()) {
            webView?.loadUrl(url)
        }
    }

    override fun onBackPressed() {
        val web = webView
        if (web != null && web.canGoBack()) {
            web.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // safeDestroy is given the view itself, and the field is then cleared so that nothing
        // later reaches a destroyed view.
        webView?.safeDestroy(webView)
        webView = null
    }
}
