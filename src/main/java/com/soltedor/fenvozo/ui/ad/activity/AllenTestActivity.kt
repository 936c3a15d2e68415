/*
 * Provides a test screen whose buttons open the VIP, in-app rewards and web task-center screens,
 * animate a task seek bar toward progress 80, and open AppLovin's creative and mediation
 * debuggers. All wiring happens in initListener, which calls the base class first and then
 * attaches one click listener to each binding view. Each of the three screen navigations goes
 * through startActivitySafely.
 */
package com.soltedor.fenvozo.ui.ad.activity

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.applovin.sdk.AppLovinSdk
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.databinding.ActivityAdRewardBinding
import com.soltedor.fenvozo.ui.mine.activity.NewVipActivity
import com.soltedor.fenvozo.ui.mine.activity.TaskCenterWebActivity
import com.soltedor.fenvozo.ui.rewards.activity.RewardsActivity
import com.soltedor.fenvozo.widget.SeekBarAnimationListener
import com.safedk.android.utils.Logger
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.util.AppUtil

class AllenTestActivity : BaseAdActivity<ActivityAdRewardBinding, BaseViewModel>() {

    override fun collectState() {
    }

    override fun initBinding(): ActivityAdRewardBinding {
        return ActivityAdRewardBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
    }

    override fun createObserver() {
        super.createObserver()
    }

    override fun initListener() {
        super.initListener()
        // The binding may be null, so each listener is attached only when its view exists; the VIP
        // screen receives a boolean P_FROM flag.
        binding?.btForNewVip?.setOnClickListener {clickView ->
            startActivitySafely(this, Intent(this, NewVipActivity::class.java).apply {
                putExtra("P_FROM", true)
            })
        }
        binding?.btForAppTaskCenter?.setOnClickListener {clickView ->
            startActivitySafely(this, Intent(this, RewardsActivity::class.java))
        }
        binding?.btForH5TaskCenter?.setOnClickListener {clickView ->
            val language = AppUtil.getStringPreference("key_language", "en")
            val h5Version = FlexConfig.get().h5_v
            val directUrl = when (language) {
                "th" -> "https://msite.shortvideo.example/task-center?language=th&version=4.1.0&client=ANDROID&h5_v=$h5Version&theme=dark"
                else -> "https://msite.shortvideo.example/task-center?language=en&version=4.1.0&client=ANDROID&h5_v=$h5Version&theme=dark"
            }
            startActivitySafely(this, Intent(this, TaskCenterWebActivity::class.java).apply {
                putExtra("P_URL", directUrl)
                putExtra("P_FROM", "12")
            })
        }

        binding?.testButton?.setOnClickListener {
            binding?.taskSeekBar?.apply {
                // Converts progress 80 into a pixel offset along the bar, e.g. maxProgress 100 and
                // barWidth 500 give 400; the 1f factor keeps the division in floating point.
                val targetProgress = 80 * 1f / maxProgress * barWidth
                // Animates from the current position to that target over the duration set below,
                // handing each frame to SeekBarAnimationListener.
                val animator = ValueAnimator.ofFloat(progressPosition, targetProgress)
                animator.duration = 800 // 0.8秒
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.addUpdateListener(SeekBarAnimationListener(this, 0))
                animator.start()
            }
        }

        binding?.showAdButton?.setOnClickListener { clickView ->
        }

        binding?.creativeAdButton?.setOnClickListener {clickView ->
            AppLovinSdk.getInstance(this).settings.isCreativeDebuggerEnabled = true
            AppLovinSdk.getInstance(this).showCreativeDebugger()
        }

        binding?.mediationAdButton?.setOnClickListener{clickView ->
            AppLovinSdk.getInstance(this).showMediationDebugger()
        }
    }

    companion object {
        // Logs the call and skips a null intent before starting the activity
        @JvmStatic
        fun startActivitySafely(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
