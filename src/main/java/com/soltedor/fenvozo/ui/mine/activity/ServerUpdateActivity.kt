/*
 * Shows a full-screen notice whose text comes from the Intent extra set in show(), dimming what
 * lies behind it. The user cannot return to the app from here: back is ignored and the only button
 * exits the app. Entry and exit use alpha animations, set in show() and in finish().
 */
package com.soltedor.fenvozo.ui.mine.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.WindowManager
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityServerUpdateBinding
import com.soltedor.fenvozo.ui.mine.viewmodel.LoginVM

class ServerUpdateActivity : BaseVMActivity<ActivityServerUpdateBinding, LoginVM>() {

    companion object {
        private const val KEY_DATA_STR = "key_data_str"
        fun show(context: Context, dataStr: String) {
            // If foregroundCallbacks is null the comparison is false, so the screen is launched
            // anyway.
            if (FlexApp.foregroundCallbacks?.hasTargetActivity(ServerUpdateActivity::class.java.name) == true) return
            val intent = Intent(context, ServerUpdateActivity::class.java)
            intent.putExtra(KEY_DATA_STR, dataStr)
            context.startActivity(intent)
            // Only an Activity context can override its transition, so other contexts get the
            // default animation.
            if (context is Activity) {
                context.overridePendingTransition(R.anim.enter_alpha, 0)
            }
        }
    }

    override fun initBinding(): ActivityServerUpdateBinding {
        return ActivityServerUpdateBinding.inflate(layoutInflater)
    }

    /**
     * Returning false skips the base bar setup because initData calls initBar with vTop itself.
     */
    override fun isInitBar(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()
        binding?.apply {
            initBar(vTop)
            tvContent.text = intent.getStringExtra(KEY_DATA_STR)
        }
    }

    override fun initListener() {
        super.initListener()
        binding?.apply {
            tvTryLater.setOnClickListener {
                FlexApp.app?.exitApp()
            }
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.exit_alpha)
    }

    override fun onBackPressed() {
        //禁止返回
    }

    override fun onStart() {
        super.onStart()
        // Reapplied on each start so the window fills the screen with 0.8 dim. Assigning
        // window.attributes back is what applies the edited values.
        window.attributes.also {
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.MATCH_PARENT
            it.dimAmount = 0.8f
            window.attributes = it
        }
    }

}
