/*
 * Shows a campaign's rules page in a WebView inside a dialog. newInstance stores the campaign id
 * in the arguments. initView builds the page URL from a test or production host, the app language
 * and that id, then adds a SafeWebView created in code to webViewGroup and loads the page. The
 * loading overlay is hidden once the page finishes. onDestroy passes the view to safeDestroy and
 * drops the reference.
 */
package com.soltedor.fenvozo.ugc.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.base.util.LanguageUtil
import com.soltedor.fenvozo.databinding.DialogArtRuleBinding
import com.soltedor.fenvozo.util.utils.DebugTool
import com.soltedor.fenvozo.widget.SafeWebView

class ArtRuleDialog : BaseDialog<DialogArtRuleBinding>() {
    private var webView: SafeWebView? = null

    override fun initViewBinding(): DialogArtRuleBinding {
        return DialogArtRuleBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val binding = mViewBinding ?: return
        // Wired before the early returns, so the close button works even when the arguments or the
        // context are missing.
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        // getInt yields 0 when the key is absent. Only a null arguments bundle stops the page from
        // loading.
        val campaignId = arguments?.getInt(KEY_CAMPAIGN_ID) ?: return
        context?.let {
            val mWebView = SafeWebView(it)
            webView = mWebView
            mWebView.layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            binding.webViewGroup.addView(mWebView)

            val domain = if (DebugTool.isCanTest()) "ugc.staging.example" else "ugc.production.example"
            // For campaign 12 the path ends in /h5/rules/invite-assist?campaign_id=12, preceded by
            // the language code from LanguageUtil. DebugTool.isCanTest() decides between the
            // staging and production hosts.
            val url =
                "https://$domain/${LanguageUtil.getAppLanguage()}/h5/rules/invite-assist?campaign_id=$campaignId"

            mWebView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // Returning false lets the WebView load links tapped in the page itself
                    // instead of handing them to another app.
                    return false
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    binding.loading.root.visibility = View.GONE
                }
            }
            mWebView.loadUrl(url)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        webView?.let { it.safeDestroy(it) }
        webView = null
    }

    companion object {
        private const val KEY_CAMPAIGN_ID = "campaign_id"

        fun newInstance(campaignId: Int): ArtRuleDialog {
            val dialog = ArtRuleDialog()
            val args = Bundle()
            args.putInt(KEY_CAMPAIGN_ID, campaignId)
            dialog.arguments = args
            return dialog
        }
    }
}
