/*
 * About screen that shows the app version, shows the creator agreement row only when
 * FlexConfig.isOpenUgc() is true, and opens policy pages in a web view or copies the business
 * email. initData sets up the views, stores the network base URL in baseUrl, then sends the
 * AppConfig intent to the view model. collectState watches the view model's state flow while the
 * screen is visible. The privacy and user agreement click handlers build their URLs from baseUrl,
 * so they depend on initData having set it.
 */
package com.soltedor.fenvozo.ui.mine.activity

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.util.LanguageUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.databinding.ActivityAboutUsBinding
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.mine.action.AboutUsViewIntent
import com.soltedor.fenvozo.ui.mine.state.AboutUsViewState
import com.soltedor.fenvozo.ui.mine.viewmodel.AboutUsVM
import com.soltedor.fenvozo.util.ClipboardUtil
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.network.constant.NetWorkConstant
import kotlinx.coroutines.launch

class AboutUsActivity : BaseVMActivity<ActivityAboutUsBinding, AboutUsVM>() {

    /**
     * Stays empty until initData copies NetWorkConstant.BASE_URL; until then the policy links
     * would hold only the relative page path.
     */
    private var baseUrl = ""

    /**
     * Returns false; initData calls initBar(vTop) itself.
     */
    override fun isInitBar(): Boolean {
        return false
    }

    override fun initBinding(): ActivityAboutUsBinding {
        return ActivityAboutUsBinding.inflate(layoutInflater)
    }

    override fun collectState() {
        lifecycleScope.launch {
            // flowWithLifecycle stops collecting when the lifecycle drops below STARTED and
            // restarts when it returns there. If viewModel is null, nothing is collected.
            viewModel?.state?.flowWithLifecycle(lifecycle)?.collect { state ->
                when (state) {
                    is AboutUsViewState.AppConfigSuccess -> {
                    }

                    AboutUsViewState.DefaultState -> {}

                    is AboutUsViewState.HandleError -> {}
                }
            }
        }
    }

    override fun initData() {
        super.initData()

        binding?.run {
            initBar(vTop)

            // The title is left blank and the top bar gets the translucent color so the header
            // content shows through.
            includeTopBar.tvTitle.text = ""
            includeTopBar.clTop.setBackgroundColor(
                ContextCompat.getColor(
                    this@AboutUsActivity,
                    R.color.translucent
                )
            )

            val version = getString(R.string.version, "4.7.0")
            tvVersion.text = "$version"

            // Besides showing the author row, this gives the business contact row a plain color
            // and moves the corner-shaped drawable to the author row, which now sits below it.
            if (FlexConfig.isOpenUgc()){
                clAuthorAgreement.visibility = View.VISIBLE
                clBusinessContact.background = ContextCompat.getDrawable(this@AboutUsActivity, R.color.C_5_white)
                clAuthorAgreement.background = ContextCompat.getDrawable(this@AboutUsActivity, R.drawable.shape_r12_bl_br_05_white)
            }
        }

        baseUrl = NetWorkConstant.BASE_URL

        // Sent after baseUrl is set, so any state that arrives finds the page ready.
        viewModel?.dispatchIntent(AboutUsViewIntent.AppConfig)
    }

    override fun initListener() {
        super.initListener()

        binding?.run {
            includeTopBar.ivBack.setOnClickListener {
                finish()
            }

            clPrivacy.setOnClickListener {
                val title = getString(R.string.common_privacy_policy_title)
                // The language comes from LanguageUtil.getAppLanguage(). If it returned "en", the
                // URL would be baseUrl + "h5/privacyPolicy.html?theme=dark&lang=en", so baseUrl
                // must end with a slash.
                NavigationHelper.openDefaultWeb(
                    this@AboutUsActivity,
                    title,
                    baseUrl + "h5/privacyPolicy.html?theme=dark&lang=${LanguageUtil.getAppLanguage()}"
                )
            }

            clUserAgreement.setOnClickListener {
                val title = getString(R.string.common_user_agreement_title)
                NavigationHelper.openDefaultWeb(
                    this@AboutUsActivity,
                    title,
                    baseUrl + "h5/userAgreement.html?theme=dark&lang=${LanguageUtil.getAppLanguage()}"
                )
            }

            clBusinessContact.setOnClickListener {
                // A null view or null text gives an empty string. That empty string is copied, and
                // the success toast still shows.
                val text = tvBusinessEmailAddress?.text?.toString() ?: ""
                ClipboardUtil.setInfo2Clipboard(this@AboutUsActivity, text)
                val message = getString(R.string.copy_success)
                ToastUtils.show(message)
            }

            clAuthorAgreement.setOnClickListener {
                // Uses a fixed absolute URL instead of baseUrl and passes an empty title.
                NavigationHelper.openDefaultWeb(this@AboutUsActivity, "", "https://cdn.app.example/ugc/protocol/creators_protocol.html")
            }

        }
    }

}
