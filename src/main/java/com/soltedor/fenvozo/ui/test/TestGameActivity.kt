/*
 * Opens a game web page from three buttons: a URL typed into the input field, a page bundled in
 * the app's assets, or a fixed remote page. All three pass "1" as the first argument to
 * NavigationHelper.openGameWeb. initData starts AppLovinInitializer. Each click handler checks
 * isInitialized before navigating, so a tap made before that check passes only shows a toast and
 * opens nothing.
 */
package com.soltedor.fenvozo.ui.test

import android.content.Context
import android.content.Intent
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ad.AppLovinInitializer
import com.soltedor.fenvozo.databinding.ActivityTestGameBinding
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.util.ToastUtils

class TestGameActivity : BaseVMActivity<ActivityTestGameBinding, BaseViewModel>() {

    companion object {
        fun open(context: Context) {
            context.startActivity(Intent(context, TestGameActivity::class.java))
        }
    }

    override fun initBinding(): ActivityTestGameBinding {
        return ActivityTestGameBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()

        // This starts the initializer whose readiness each click handler below checks. Until it
        // reports ready, every button shows a toast and does nothing else.
        AppLovinInitializer.init(this)
    }

    override fun initListener() {
        super.initListener()

        binding?.apply {

            openUrl.setOnClickListener { view ->
                val inputText = etInput.text.toString()
                // An empty field ends the click with no toast. Text made only of spaces is not
                // empty, so it passes this check and goes on to navigation.
                if (inputText.isEmpty()) {
                    return@setOnClickListener
                }

                // The input check comes first, so an empty field never shows the readiness toast,
                // even before initialization.
                if (!AppLovinInitializer.isInitialized()) {
                    ToastUtils.show("广告资源还未加载完毕，请稍后再试...")
                    return@setOnClickListener
                }

                // The typed text goes to openGameWeb as it is. It is not trimmed or checked to be
                // a URL.
                NavigationHelper.openGameWeb(this@TestGameActivity, "1", inputText)
            }

            textXml.setOnClickListener { view ->
                if (!AppLovinInitializer.isInitialized()) {
                    ToastUtils.show("广告资源还未加载完毕，请稍后再试...")
                    return@setOnClickListener
                }

                // The same call as above, but with an asset path, so this page loads from the app
                // package.
                NavigationHelper.openGameWeb(this@TestGameActivity, "1", "file:///android_asset/GameSDK_Example.html")
            }

            playGame.setOnClickListener { view ->
                if (!AppLovinInitializer.isInitialized()) {
                    ToastUtils.show("广告资源还未加载完毕，请稍后再试...")
                    return@setOnClickListener
                }

                NavigationHelper.openGameWeb(this@TestGameActivity, "1", "https://game-res.example/testurl/demo/browser/index3.html")
            }
        }
    }
}
