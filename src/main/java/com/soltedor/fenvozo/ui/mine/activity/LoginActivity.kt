/*
 * Shows a social sign-in screen, either as a full page (styles 1 and 3) or as a dialog-like
 * overlay (style 2), chosen by the shared companion field mStyle that the launchers set before the
 * activity starts. initData creates a LoginBloc whose login callback feeds authRegister;
 * authRegister shows a loading view and sends an AuthRegister intent to LoginVM. collectState
 * reacts to the view model's result: on success it saves the user data and finishes, and on error
 * it hides the loading view and reports the failure back to the bloc. While the loading view is
 * visible, further taps are ignored. TikTok redirects arrive through onNewIntent, and activity
 * results are forwarded to the bloc.
 */
package com.soltedor.fenvozo.ui.mine.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.util.LanguageUtil
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityLoginBinding
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.thirdpart.LoginTiktokModel
import com.soltedor.fenvozo.ui.mine.action.LoginViewIntent
import com.soltedor.fenvozo.ui.mine.state.LoginViewState
import com.soltedor.fenvozo.ui.mine.viewmodel.LoginVM
import com.soltedor.fenvozo.ui.player.utils.LoginBloc
import com.soltedor.fenvozo.util.DialogPriorityUtils
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.FlavorUtils
import com.soltedor.fenvozo.util.TextUtil
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.util.utils.Ltr2RtlTool
import com.soltedor.fenvozo.event.LoginEvent
import com.soltedor.fenvozo.event.appevent.AppStartEvent
import com.soltedor.fenvozo.vod.VodSDK
import com.soltedor.network.constant.NetWorkConstant
import com.soltedor.network.entity.RegisterEntity
import com.soltedor.network.entity.ShowLoginAlertEntity
import com.soltedor.network.entity.UserInfo
import com.facebook.FacebookSdk
import com.google.gson.Gson

import kotlinx.coroutines.launch

class LoginActivity : BaseVMActivity<ActivityLoginBinding, LoginVM>() {

    /**
     * The two KEY_ constants name the extras written by showDialog and read back in initData's
     * dialog branch. The VALUE_FROM_PAGE_ constants are the fromPage values that branch
     * recognises.
     */
    companion object {
        private const val KEY_FROM_PAGE = "key_from_page"
        private const val KEY_DATA_STR = "key_data_str"
        const val VALUE_FROM_PAGE_HOME = "value_from_page_home"
        const val VALUE_FROM_PAGE_MINE = "value_from_page_mine"
        const val VALUE_FROM_PAGE_TASK = "value_from_page_task"
        const val VALUE_FROM_PAGE_RECHARGE = "value_from_page_recharge"

        // 1:全屏，2:dialog，3:全屏换肤
        var mStyle: Int = 1

        /**
         * mStyle must be set before startActivity, because initData, initListener, finish and the
         * loading helpers all read it. It lives in the companion object, so every instance shares
         * it, and the most recent launcher's value wins until something sets it again.
         */
        fun startActivity(context: Context, style: Int = 1) {
            mStyle = style
            context.startActivity(Intent(context, LoginActivity::class.java))
            if (context is Activity) {
                context.overridePendingTransition(R.anim.slide_bottom_in, 0)
            }
        }

        /**
         * dataStr is expected to be JSON for ShowLoginAlertEntity, and fromPage one of the
         * VALUE_FROM_PAGE_ constants. Both are only read when mStyle is 2.
         */
        fun showDialog(context: Context, dataStr: String, fromPage: String) {
            mStyle = 2
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra(KEY_DATA_STR, dataStr)
            intent.putExtra(KEY_FROM_PAGE, fromPage)
            context.startActivity(intent)
            if (context is Activity) {
                context.overridePendingTransition(R.anim.enter_alpha, 0)
            }
        }
    }

    /**
     * Created in initData and released in finish. After finish it is null, so onActivityResult and
     * onNewIntent do nothing.
     */
    var mLoginBloc: LoginBloc? = null

    /**
     * The exit animation mirrors the one chosen on entry: a fade for the dialog style, a slide
     * down otherwise. For style 2 it also clears the guide-dialog flag that initData sets to true.
     */
    override fun finish() {
        super.finish()
        if (mStyle == 2) {
            overridePendingTransition(0, R.anim.exit_alpha)
            DialogPriorityUtils.isShowLoginGuideDialog = false
        } else {
            overridePendingTransition(0, R.anim.slide_bottom_out)
        }
        mLoginBloc?.loginDestroy()
        mLoginBloc = null
    }

    override fun initBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        binding?.vTop?.let { initBar(it) }

        // A null token from the bloc becomes an empty string. codeVerifier and redirectUri keep
        // their empty defaults; only the TikTok path in onNewIntent supplies them.
        mLoginBloc = LoginBloc(this).apply {
            bindLoginListener { accountType, accessToken ->
                authRegister(accountType, accessToken ?: "")
            }
        }

        // Only one of the two included layouts is made visible. Every later helper checks mStyle
        // to decide which binding's views to touch.
        if (mStyle == 2) {
            binding?.loginDialog?.root?.visibility = View.VISIBLE
            binding?.loginPage?.root?.visibility = View.GONE

            binding?.loginDialog?.apply {
                // If the extra is missing or empty, or parses to null, the dialog keeps its
                // layout's default texts. The guide flag below is still set either way.
                intent?.run {
                    val fromPage = getStringExtra(KEY_FROM_PAGE) ?: ""
                    val dataStr = getStringExtra(KEY_DATA_STR)
                    if (!dataStr.isNullOrEmpty()) {
                        val data = Gson().fromJson<ShowLoginAlertEntity>(dataStr, ShowLoginAlertEntity::class.java)
                        if (data != null) {
                            // With HOME the reward amount goes into the subtitle and the separate
                            // tip is hidden. With MINE, TASK or RECHARGE the subtitle shows a
                            // generic prompt and the amount moves into tvRewardTip. Any other
                            // fromPage, including the empty default, leaves both views untouched.
                            when(fromPage) {
                                VALUE_FROM_PAGE_HOME -> {
                                    tvSubTitle.text = getString(R.string.login_reward, data.prize_coin.toString())
                                    tvRewardTip.visibility = View.GONE
                                }
                                VALUE_FROM_PAGE_MINE -> {
                                    tvRewardTip.visibility = View.VISIBLE
                                    tvSubTitle.text = getString(R.string.not_logged_tip2)
                                    tvRewardTip.text = getString(R.string.login_reward, data.prize_coin.toString())
                                }
                                VALUE_FROM_PAGE_TASK,
                                VALUE_FROM_PAGE_RECHARGE -> {
                                    tvRewardTip.visibility = View.VISIBLE
                                    tvSubTitle.text = getString(R.string.not_logged_tip2)
                                    tvRewardTip.text = getString(R.string.login_reward, data.prize_coin.toString())
                                }
                            }

                            // For example, a prize_coin of 50 becomes "+" followed by the result
                            // of Ltr2RtlTool.formatUnicode("50").
                            tvRewardValue.text = "+"+Ltr2RtlTool.formatUnicode(data.prize_coin.toString())
                            createLink(tvLoginRule)
                        }
                    }
                }
                // Set on every dialog launch. Both finish and loginClose reset it for style 2.
                DialogPriorityUtils.isShowLoginGuideDialog = true
            }
        } else {
            binding?.loginPage?.root?.visibility = View.VISIBLE
            binding?.loginDialog?.root?.visibility = View.GONE

            binding?.loginPage?.apply {
                // The stored value is written by onNewIntent from loginBloc.mLoginType. "3" shows
                // only the Google badge, "5" only the Facebook badge and "6" only the TikTok
                // badge.
                val lastLoginType = MMKVUtil.decodeString("last_login_type")
                when (lastLoginType) {
                    "3" -> {
                        tvLastLoginTypeFacebook.visibility = View.GONE
                        tvLastLoginTypeTiktok.visibility = View.GONE
                        tvLastLoginTypeGoogle.visibility = View.VISIBLE
                    }

                    "5" -> {
                        tvLastLoginTypeGoogle.visibility = View.GONE
                        tvLastLoginTypeTiktok.visibility = View.GONE
                        tvLastLoginTypeFacebook.visibility = View.VISIBLE
                    }

                    "6" -> {
                        tvLastLoginTypeGoogle.visibility = View.GONE
                        tvLastLoginTypeFacebook.visibility = View.GONE
                        tvLastLoginTypeTiktok.visibility = View.VISIBLE
                    }

                    else -> {
                        tvLastLoginTypeFacebook.visibility = View.GONE
                        tvLastLoginTypeGoogle.visibility = View.GONE
                        tvLastLoginTypeTiktok.visibility = View.GONE

                        // Only users with no recorded login type trigger this request. A later
                        // IsShowLoginAlertSuccess state reveals llLoginReward through
                        // setLoginRewardTip.
                        viewModel?.dispatchIntent(LoginViewIntent.IsShowLoginAlert)
                    }
                }
                createLink(tvLoginRule)
            }

            // Style 3 is the full page with a different skin applied on top of the setup above. It
            // hides the reward row and the Google and TikTok badges, then recolours the
            // background, the welcome text and the Google and TikTok buttons.
            if (mStyle == 3) {
                binding?.loginPage?.apply {
                    llLoginReward.visibility = View.GONE
                    tvLastLoginTypeGoogle.visibility = View.GONE
                    tvLastLoginTypeTiktok.visibility = View.GONE

                    clBt.background = ContextCompat.getDrawable(this@LoginActivity, R.drawable.shape_100_e2fffe_fffff)
                    tvWelcome.setTextColor(ContextCompat.getColor(this@LoginActivity, R.color.black))

                    clGoogle.background = ContextCompat.getDrawable(this@LoginActivity, R.drawable.shape_r27_100_3b3c3a)
                    tvGoogleTitle.setTextColor(ContextCompat.getColor(this@LoginActivity, R.color.white))

                    clTiktok.background = ContextCompat.getDrawable(this@LoginActivity, R.drawable.shape_r27_100_3b3c3a)
                    tvTiktokTitle.setTextColor(ContextCompat.getColor(this@LoginActivity, R.color.white))
                }
            }
        }
    }

    /**
     * Each style wires only its own layout's buttons. Only the full page has vEmpty, a tap on the
     * empty area that closes the screen.
     */
    override fun initListener() {
        super.initListener()
        if (mStyle == 2) {
            setLoginDialogListener()
        } else {
            setLoginPageListener()
        }
    }

    private fun setLoginPageListener() {
        binding?.loginPage?.apply {
            ivClose.setOnClickListener {
                loginClose()
            }
            clGoogle.setOnClickListener {
                loginByGoogle()
            }
            clFaceBook.setOnClickListener {
                loginByFaceBook()
            }
            clTiktok.setOnClickListener {
                loginByTiktok()
            }
            vEmpty.setOnClickListener {
                loginClose()
            }
        }
    }

    private fun setLoginDialogListener() {
        binding?.loginDialog?.apply {
            ivClose.setOnClickListener {
                loginClose()
            }
            ivGoogle.setOnClickListener {
                loginByGoogle()
            }
            clFaceBook.setOnClickListener {
                loginByFaceBook()
            }
            ivTiktok.setOnClickListener {
                loginByTiktok()
            }
        }
    }

    //谷歌登录
    private fun loginByGoogle() {
        if (isLimitClick()) return
        mLoginBloc?.loginByGoogle()
    }

    //facebook登录
    private fun loginByFaceBook() {
        // Facebook login is only attempted once the Facebook SDK reports it is initialised;
        // otherwise the user gets a retry toast. The repeat-tap check runs only after the SDK
        // check passes.
        if (FacebookSdk.isInitialized()) {
            if (isLimitClick()) return
            mLoginBloc?.loginByFaceBook()
        }else {
            ToastUtils.show(getString(R.string.try_again_later))
        }
    }

    //tiktok登录
    private fun loginByTiktok() {
        if (isLimitClick()) return
        mLoginBloc?.loginByTiktok()
    }

    //防暴力连点
    private fun isLimitClick(): Boolean {
        // The loading view doubles as the "request in flight" flag. startLogin shows it and
        // resetLogin hides it, so login buttons and close actions do nothing between dispatch and
        // an error result.
        return if (mStyle == 2) {
            binding?.loginDialog?.loading?.visibility == View.VISIBLE
        }else {
            binding?.loginPage?.loading?.visibility == View.VISIBLE
        }
    }

    private fun loginClose() {
        // Closing is blocked while a registration request is running.
        if (isLimitClick()) return
        if (mStyle == 2) {
            DialogPriorityUtils.isShowLoginGuideDialog = false
        }
        finish()
    }

    override fun collectState() {
        // Collection runs only while the activity is RESUMED; it is cancelled when the activity
        // pauses and started again when it resumes.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // If the view model is not available, this resumed period collects nothing.
                val vm = viewModel ?: return@repeatOnLifecycle

                vm.state.collect { state ->
                    when (state) {
                        is LoginViewState.AuthRegisterSuccess -> {
                            // On success the channel source is reported and a success toast is
                            // shown. The token and user info are then saved before the login event
                            // is sent and the activity finishes.
                            AppStartEvent.appChannelSourceReport(
                                FlavorUtils.getAppSource()
                            )
                            ToastUtils.showByCustomView(getString(R.string.login_login_success_title), true)
                            // Only account type 5 dispatches this task-completion intent. finish
                            // follows right after, without waiting for it.
                            if (state.data.account_type == 5) {
                                //完成登录新手任务
                                viewModel?.dispatchIntent(LoginViewIntent.CompleteTask(70001, 7, 0, 0))
                            }
                            saveUserLoginData(state.data)

                            EventUtil.sendLoginEvent(LoginEvent(true))
                            finish()
                        }

                        is LoginViewState.AuthRegisterError -> {
                            //处理错误
                            resetLogin()
                            // resetLogin hides the loading view, which makes the buttons work
                            // again. The numeric error code is passed to the bloc as a string,
                            // together with the message.
                            mLoginBloc?.onLoginFailed(state.errorCode.toString(), state.msg)
                        }

                        is LoginViewState.IsShowLoginAlertSuccess -> {
                            setLoginRewardTip(state.data)
                        }

                        else -> {}
                    }

                    // clearState is called after every emitted state, whichever branch handled it.
                    vm.clearState()
                }
            }
        }
    }

    /**
     * Fills and shows the full page's reward row with the prize amount from the IsShowLoginAlert
     * response.
     */
    private fun setLoginRewardTip(data: ShowLoginAlertEntity) {
        binding?.loginPage?.apply {
            tvLoginReward.text = getString(R.string.login_reward, data.prize_coin.toString())
            llLoginReward.visibility = View.VISIBLE
        }
    }

    /**
     * The token and account type are saved separately. The remaining registration fields are
     * copied one by one into a UserInfo, and the video SDK is then told the uid as a string.
     */
    private fun saveUserLoginData(data: RegisterEntity) {
        //保存登录信息
        UserUtil.saveToken(data.token)
        UserUtil.saveAccountType(data.account_type)

        saveUserInfoAndCheckGroup(
            UserInfo(
                avatar = data.avatar,
                coin = data.coin,
                last_login_time = data.last_login_time,
                nick = data.nick,
                user_name = data.user_name,
                account_type = data.account_type,
                uid = data.uid,
                public_uid = data.public_uid,
                open_comment = data.open_comment,
                has_pay = data.has_pay,
                bonus = data.bonus,
                user_group_extended = data.user_group_extended
            )
        )
        VodSDK.onUserLogin(data.uid.toString())
    }

    /**
     * Returning false skips the base class's bar setup; initData instead calls initBar on
     * binding.vTop itself.
     */
    override fun isInitBar(): Boolean {
        return false
    }

    /**
     * Builds the text "agree prompt: agreement & policy" and makes the two titles clickable,
     * coloured #FF858C99. Each link opens an in-app web page under NetWorkConstant.BASE_URL with
     * the dark theme and the current app language. For example, if the language is "en", the first
     * link opens BASE_URL + "h5/userAgreement.html?theme=dark&lang=en".
     */
    private fun createLink(tv: TextView) {
        val baseUrl = NetWorkConstant.BASE_URL
        val userAgreementStr = getString(R.string.common_user_agreement_title)
        val privacyPolicyStr = getString(R.string.common_privacy_policy_title)
        val str = "${getString(R.string.logging_in_agree_agreement)}: $userAgreementStr & $privacyPolicyStr"

        TextUtil.createLink(tv,
            str,
            userAgreementStr,
            privacyPolicyStr,
            "#FF858C99",
            object : TextUtil.DoubleTextClickListener {
                override fun onFirstTextClick() {
                    runOnUiThread {
                        NavigationHelper.openDefaultWeb(
                            this@LoginActivity,
                            userAgreementStr,
                            baseUrl + "h5/userAgreement.html?theme=dark&lang=" + LanguageUtil.getAppLanguage()
                        )
                    }
                }

                override fun onSecondTextClick() {
                    runOnUiThread {
                        NavigationHelper.openDefaultWeb(
                            this@LoginActivity,
                            privacyPolicyStr,
                            baseUrl + "h5/privacyPolicy.html?theme=dark&lang=" + LanguageUtil.getAppLanguage()
                        )
                    }
                }
            })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Results from activities the sign-in SDKs open come back here and are handed to the bloc.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mLoginBloc?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Handles the TikTok authorisation redirect delivered to this existing activity. isOneResult
     * lets only the first redirect after it was set through; a repeated intent is ignored.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) return
        mLoginBloc?.let { loginBloc ->
            LoginTiktokModel.ins.run {
                if (isOneResult) {
                    isOneResult = false
                    // If there is no auth API or the intent yields no response, nothing happens
                    // and the loading state is left as it is.
                    mAuthApi?.getAuthResponseFromIntent(
                        intent,
                        mRedirectUri
                    )?.run {//接受返回的参数
                        authCode.let { code ->
                            grantedPermissions
                            authError
                            authErrorDescription
                            // A non-empty code is stored along with the code verifier and redirect
                            // URI, and the login type is recorded for the "last login" badge on
                            // the next launch. The code is then registered through authRegister. A
                            // null or empty code is reported to the bloc as a failure.
                            if (!code.isNullOrEmpty()) {
                                UserUtil.saveCodeVerifier(mCodeVerifier)
                                UserUtil.saveRedirectUri(mRedirectUri)
                                UserUtil.saveAccessToken(code)
                                MMKVUtil.encode(
                                    "last_login_type",
                                    loginBloc.mLoginType
                                )
                                if (code.isNotEmpty()) {
                                    authRegister(
                                        loginBloc.mLoginType,
                                        code,
                                        mCodeVerifier,
                                        mRedirectUri
                                    )
                                } else {
                                    loginBloc.onLoginFailed("-2")
                                }
                            } else {
                                loginBloc.onLoginFailed()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * startLogin runs first so the repeat-tap guard is active before the request is dispatched.
     * The access token is sent as idToken and the code verifier as authorizationCode.
     */
    private fun authRegister(
        accountType: String,
        accessToken: String,
        codeVerifier: String = "",
        redirectUri: String = ""
    ) {
        startLogin()
        viewModel?.dispatchIntent(
            LoginViewIntent.AuthRegister(
                accountType = accountType,
                idToken = accessToken,
                authorizationCode = codeVerifier,
                redirectUri = redirectUri
            )
        )
    }

    /**
     * Shows the loading view of whichever layout mStyle made visible; this is the view
     * isLimitClick checks.
     */
    private fun startLogin() {
        if (mStyle == 2) {
            binding?.loginDialog?.loading?.visibility = View.VISIBLE
        }else {
            binding?.loginPage?.loading?.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the loading view again so isLimitClick stops blocking taps.
     */
    internal fun resetLogin() {
        if (mStyle == 2) {
            binding?.loginDialog?.loading?.visibility = View.GONE
        }else {
            binding?.loginPage?.loading?.visibility = View.GONE
        }
    }

    /**
     * On every start the window is stretched to match the parent in both directions, with a 0.8
     * dim amount behind it.
     */
    override fun onStart() {
        super.onStart()
        //设置灰色背景
        val window = window
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        params.dimAmount = 0.8f
        window.attributes = params
    }
}
