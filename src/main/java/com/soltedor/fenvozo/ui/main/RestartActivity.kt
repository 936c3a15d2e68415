/*
 * Shows a screen after a crash, fed the stack trace through jump. When DebugTool.isCanTest() is
 * true it prints the trace and offers close and restart buttons. Otherwise a crash counter kept in
 * MMKV decides the outcome: while it reads 0, the app exits with no visible change; after that, an
 * error layer replaces the other views.
 */
package com.soltedor.fenvozo.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.util.MMKVUtil
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.databinding.ActivityRestartCrashBinding
import com.soltedor.fenvozo.ui.splash.activity.SplashActivity
import com.soltedor.fenvozo.util.utils.DebugTool

class RestartActivity : BaseVMActivity<ActivityRestartCrashBinding, BaseViewModel>() {

    companion object {
        fun jump(context: Context, stacktrace: String) {
            val intent = Intent(context, RestartActivity::class.java)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
            // because there is no existing task to put it in.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The key "stacktrace" must match the one read in initData.
            intent.putExtra("stacktrace", stacktrace)
            context.startActivity(intent)
        }
    }

    override fun initBinding(): ActivityRestartCrashBinding {
        return ActivityRestartCrashBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        binding?.run {
            if (DebugTool.isCanTest()) {
                tvCrash.text = "----\n" + intent.getStringExtra("stacktrace")
                tvClose.setOnClickListener {
                    close()
                }
                tvRestart.setOnClickListener {
                    restart()
                }
            } else {
                // The first crash exits quietly; later crashes show the error layer
                var crashCount = MMKVUtil.decodeInt("app_crash_count")
                if (crashCount != 0) {
                    binding?.run {
                        infoScroll.visibility = View.GONE
                        tvRestart.visibility = View.GONE
                        tvClose.visibility = View.GONE
                        errorLayer.visibility = View.VISIBLE
                        tvFeedback.setOnClickListener {
                            close()
                        }
                    }
                } else {
                    // Moves the counter from 0 to 1, so the next crash takes the error-layer
                    // branch.
                    MMKVUtil.encode("app_crash_count", (++crashCount).toString())
                    close()
                }
            }
        }
    }

    private fun close() {
        // With the safe call, nothing happens if FlexApp.app is null.
        FlexApp.app?.exitSystem()
    }

    private fun restart() {
        startActivity(Intent(this, SplashActivity::class.java))
        // Finishing removes this crash screen from the back stack once the splash screen starts.
        finish()
    }
}
