/*
 * A dialog fragment that invites the user to log in for a coin prize, with Facebook and Google
 * entry points and links to the agreement pages. newInstance stores a data string and a source
 * page in the arguments. initView reads them, decodes the data into a ShowLoginAlertEntity and
 * only then calls initData, which wires the clicks and fills the texts according to the source
 * page. Choosing a login type is forwarded to the listener given through setListener, and the
 * dialog then dismisses itself. AppState.isLoginGuideShowing is set true in initView and cleared
 * by the close button and in onDestroyView.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import android.view.View
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.base.util.AppUtils
import com.soltedor.base.util.LanguageUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogLoginGuideBinding
import com.soltedor.fenvozo.util.AppState
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.network.constant.NetWorkConstant
import com.soltedor.network.entity.ShowLoginAlertEntity
import com.soltedor.fenvozo.util.toBean
import com.soltedor.fenvozo.util.TextUtil

class LoginGuideDialog : BaseDialog<DialogLoginGuideBinding>() {
    private var listener: Listener? = null
    private var dataEntity: ShowLoginAlertEntity? = null
    /**
     * Overwritten in initView; when arguments exist but lack the key, it becomes an empty string,
     * which matches no branch of the when in initData.
     */
    private var fromPage = VALUE_FROM_PAGE_HOME // 来源
    /**
     * Read by the nested agreement listener to build page urls; filled in initView from
     * NetWorkConstant.BASE_URL, or left empty when that is null.
     */
    internal var baseUrl = ""

    override fun initViewBinding(): DialogLoginGuideBinding {
        return DialogLoginGuideBinding.inflate(layoutInflater)
    }

    private fun initData(entity: ShowLoginAlertEntity) {
        mViewBinding?.let { binding ->
            binding.ivClose.setOnClickListener {
                // Cleared here as well as in onDestroyView, so the flag drops as soon as close is
                // tapped.
                AppState.isLoginGuideShowing = false
                dismissAllowingStateLoss()
            }
            // Login type codes sent to the listener: "3" for the Facebook row, "1" for the Google
            // icon.
            binding.clFaceBook.setOnClickListener {
                listener?.onLoginTypeSelected("3")
                dismissAllowingStateLoss()
            }
            binding.ivGoogle.setOnClickListener {
                listener?.onLoginTypeSelected("1")
                dismissAllowingStateLoss()
            }

            // 推荐文案
            when (fromPage) {
                // Home puts the prize in the subtitle and hides the tip; the other three sources
                // use a generic subtitle and move the prize text into the tip. An unmatched
                // fromPage leaves both views as they were laid out.
                VALUE_FROM_PAGE_HOME -> {
                    binding.tvSubTitle.text = getString(R.string.login_guide_sub_title, entity.prize_coin.toString())
                    binding.tvRewardTip.visibility = View.GONE
                }
                VALUE_FROM_PAGE_MINE -> {
                    binding.tvRewardTip.visibility = View.VISIBLE
                    binding.tvSubTitle.text = getString(R.string.login_guide_sub_title_2)
                    binding.tvRewardTip.text = getString(R.string.login_guide_sub_title, entity.prize_coin.toString())
                }
                VALUE_FROM_PAGE_TASK -> {
                    binding.tvRewardTip.visibility = View.VISIBLE
                    binding.tvSubTitle.text = getString(R.string.login_guide_sub_title_2)
                    binding.tvRewardTip.text = getString(R.string.login_guide_sub_title, entity.prize_coin.toString())
                }
                VALUE_FROM_PAGE_RECHARGE -> {
                    binding.tvRewardTip.visibility = View.VISIBLE
                    binding.tvSubTitle.text = getString(R.string.login_guide_sub_title_2)
                    binding.tvRewardTip.text = getString(R.string.login_guide_sub_title, entity.prize_coin.toString())
                }
            }

            // 奖励值
            binding.tvRewardValue.text = "+${AppUtils.toRtlText(entity.prize_coin.toString())}"

            // 协议
            val linkStr1 = getString(R.string.common_user_agreement_title)
            val linkStr2 = getString(R.string.common_privacy_policy_title)
            val termsText = getString(R.string.agreement_terms_of_use) + ": "
            // Both link titles are embedded verbatim in the full text given to createLink; with
            // titles A and B it reads the terms label, a colon, then "A & B".
            val allLinkStr = "$termsText$linkStr1 & $linkStr2"
            // The titles are also given to the listener, which uses them as page titles for
            // openDefaultWeb.
            TextUtil.createLink(
                binding.tvLoginRule,
                allLinkStr,
                linkStr1, linkStr2, "#858C99",
                LoginGuideAgreementListener(this, linkStr1, linkStr2)
            )
        }
    }

    override fun initCancelable(cancelable: Boolean, outsideCancelable: Boolean) {
        // Forces cancelable to true and outside cancel to false, ignoring the passed flags.
        super.initCancelable(true, false)
    }

    override fun initView() {
        baseUrl = NetWorkConstant.BASE_URL ?: ""
        arguments?.let {
            fromPage = it.getString(KEY_FROM_PAGE) ?: ""
            val dataStr = it.getString(KEY_DATA_STR)
            // Empty or missing data leaves dataEntity null, so initData is skipped and no texts or
            // click handlers are set.
            if (!dataStr.isNullOrEmpty()) {
                dataEntity = dataStr.toBean(ShowLoginAlertEntity::class.java)
            }
        }
        dataEntity?.let { initData(it) }
        // Set after initData and also when no data was decoded.
        AppState.isLoginGuideShowing = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the flag on every path that destroys the view, including the login buttons and
        // the back press.
        AppState.isLoginGuideShowing = false
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onLoginTypeSelected(type: String)
        fun onClose()
    }

    /**
     * Opens the user agreement or the privacy policy under the dialog's base url, as LoginActivity does.
     */
    private class LoginGuideAgreementListener(
        private val dialog: LoginGuideDialog,
        private val userAgreementStr: String,
        private val privacyPolicyStr: String
    ) : TextUtil.DoubleTextClickListener {
        override fun onFirstTextClick() {
            // The url is the base, then the h5 page path, then the app language; a base B with
            // language en gives B followed by h5/userAgreement.html?theme=dark&lang=en.
            NavigationHelper.openDefaultWeb(
                dialog.activity,
                userAgreementStr,
                dialog.baseUrl + "h5/userAgreement.html?theme=dark&lang=" + LanguageUtil.getAppLanguage()
            )
        }

        override fun onSecondTextClick() {
            // Built the same way as the agreement url, but pointing at h5/privacyPolicy.html.
            NavigationHelper.openDefaultWeb(
                dialog.activity,
                privacyPolicyStr,
                dialog.baseUrl + "h5/privacyPolicy.html?theme=dark&lang=" + LanguageUtil.getAppLanguage()
            )
        }
    }

    companion object {

        private const val KEY_DATA_STR = "key_data_str"
        private const val KEY_FROM_PAGE = "key_from_page"

        private const val VALUE_FROM_PAGE_HOME = "value_from_page_home"
        private const val VALUE_FROM_PAGE_MINE = "value_from_page_mine"
        private const val VALUE_FROM_PAGE_TASK = "value_from_page_task"
        private const val VALUE_FROM_PAGE_RECHARGE = "value_from_page_recharge"

        // 登录引导页
        fun newInstance(dataStr: String, fromPage: String): LoginGuideDialog {
            // fromPage is compared with the private VALUE_FROM_PAGE_* constants, so a caller
            // outside this class must pass the same literal strings for any branch to apply.
            val fragment = LoginGuideDialog()
            val bundle = Bundle()
            bundle.putString(KEY_DATA_STR, dataStr)
            bundle.putString(KEY_FROM_PAGE, fromPage)
            fragment.arguments = bundle
            return fragment
        }
    }
}
