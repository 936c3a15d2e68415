/*
 * Shows a loading screen while a bidding ad is preloaded for the given scene IDs, then shows the
 * ad and reports the outcome. Callers start it through jump, which puts the scene IDs, series
 * values, jump scene and token into the intent. The first onResume reads them back, starts the
 * loading animation and a 7-second timeout, sets BiddingManager callbacks and starts the preload.
 * When the ad reports load complete, the animation runs to its end and the ad is shown 300 ms
 * later. An error or the timeout ends the screen with AD_AFTER, while dismissing the ad ends it
 * with USER_REWARD, each finishing the activity and posting an ADResultEvent with the jump scene.
 */
package com.soltedor.fenvozo.ad.ui

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.BiddingManager
import com.soltedor.fenvozo.ad.utils.AdUtil
import com.soltedor.fenvozo.databinding.AdRewardsBinding
import com.soltedor.fenvozo.event.ADResultEvent
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.LottieHelper
import com.soltedor.fenvozo.util.utils.NumberTool
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ADRewardsActivity : AppCompatActivity() {

    companion object {

        /**
         * Result codes carried in the ADResultEvent that onRewardResult posts.
         */
        const val AD_AFTER = 0
        const val USER_REWARD = 1

        fun jump(
            activity: Activity?,
            adSceneIds: ArrayList<Int>?,
            seriesId: Int = 0,
            seriesNo: Int = 0,
            jumpScene: Int = 0,
            gameAdToken: String? = "",
        ) {
            // For a null list, null != false is true, so null and empty lists both return here, as
            // does a null activity, and nothing is started.
            if (adSceneIds?.isEmpty() != false || activity == null) return
            val intent = Intent(activity, ADRewardsActivity::class.java)
            intent.putIntegerArrayListExtra("sceneIds", adSceneIds)
            intent.putExtra("seriesId", seriesId)
            intent.putExtra("seriesNo", seriesNo)
            intent.putExtra("jumpScene", jumpScene)
            intent.putExtra("gameAdToken", gameAdToken)
            activity.startActivity(intent)
        }
    }

    private fun adLog(text: String) {
        AdUtil.log("ADRewardsActivity", text)
    }

    internal var mBinding: AdRewardsBinding? = null
    /**
     * Set once the ad reports load complete, so later load-complete calls are ignored and the
     * timeout runnable does nothing.
     */
    private var isOnLoadComplete = false
    private var mAnimatorUpdateListener: ValueAnimator.AnimatorUpdateListener? = null
    private var mJumpScene = 0
    private val AD_LOAD_MAX_DURATION = 7000L
    /**
     * Posted on adLoading by loading and removed in stopLoading; if it runs before the ad loads,
     * the screen ends as AD_AFTER.
     */
    private val durationRunnable = Runnable {
        if (isOnLoadComplete) return@Runnable
        onRewardResult(AD_AFTER)
    }

    private fun initBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.C_1000F0F0F)
            .navigationBarColor(R.color.C_1000F0F0F)
            .navigationBarDarkIcon(false)
            .init()
    }

    private fun loading() {
        val binding = mBinding ?: return
        LottieHelper.play(this, binding.lottieAnimationViewBottom, "lottie/ad_load_bottom.json")
        val randomNumber = NumberTool.random(50, 80) // 随机数
        // Turns the random percent into a fraction of the animation; 65 gives 0.65, so the top
        // animation stalls partway until the ad loads.
        val maxProgressThreshold = randomNumber / 100.0
        LottieHelper.play(this, binding.lottieAnimationView, "lottie/ad_load_top.json", loop = false)
        mAnimatorUpdateListener = ValueAnimator.AnimatorUpdateListener {
            val animatedFraction = (it.animatedFraction).toDouble()
            // It pauses only while isNeedStopAnim is true; resumeAnimation clears that flag so the
            // animation can run to the end.
            if (animatedFraction >= maxProgressThreshold && isNeedStopAnim) {
                binding.lottieAnimationView.pauseAnimation()
            }
        }
        binding.lottieAnimationView.addAnimatorUpdateListener(mAnimatorUpdateListener)
        binding.adLoading.postDelayed(durationRunnable, AD_LOAD_MAX_DURATION)
    }

    /**
     * Finishes the screen first, then posts the result with the jump scene read in onResume.
     */
    private fun onRewardResult(result: Int) {
        finish()
        EventUtil.sendADResultEvent(ADResultEvent(result, mJumpScene))
    }

    private fun resumeAnimation() {
        mBinding?.let {
            it.lottieAnimationView.resumeAnimation()
            isNeedStopAnim = false
        }
    }

    private fun stopLoading() {
        val binding = mBinding ?: return
        binding.adLoading.removeCallbacks(durationRunnable)
        mAnimatorUpdateListener?.let {
            binding.lottieAnimationView.removeUpdateListener(it)
        }
        LottieHelper.stop(binding.lottieAnimationView)
    }

    override fun finish() {
        super.finish()
        // Zero for both resource IDs turns off the exit transition.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = AdRewardsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initBar()
        mBinding = binding
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the BiddingManager callbacks so they stop reaching this destroyed activity;
        // stopLoading then cancels any pending timeout.
        BiddingManager.ins.removeListener()
        stopLoading()
    }

    private var isFirst = true
    private var isNeedStopAnim = true
    override fun onResume() {
        super.onResume()
        // Later resumes do nothing, so loading and the preload run only once per instance.
        if (!isFirst) return
        isFirst = false
        loading()
        val seriesId = intent.getIntExtra("seriesId", 0)
        val seriesNo = intent.getIntExtra("seriesNo", 0)
        val gameAdToken = intent.getStringExtra("gameAdToken")
        mJumpScene = intent.getIntExtra("jumpScene", 0)
        val sceneIds: ArrayList<Int>? = intent.getIntegerArrayListExtra("sceneIds")
        val binding = BiddingManager.ins
        val adUnitId = binding.getAdUnitId(sceneIds)
        // A zero ad unit ID ends the screen without posting any ADResultEvent.
        if (adUnitId == 0) {
            finish()
            return
        }
        // Drops callbacks set earlier on the shared instance before this activity sets its own.
        binding.removeListener()
        binding.onAdLoadComplete = onAdLoadComplete@{
            // Ignores repeated calls; setting the flag also makes the timeout runnable return
            // without acting.
            if (this.isOnLoadComplete) return@onAdLoadComplete
            adLog("onAdLoadComplete")
            isOnLoadComplete = true
            resumeAnimation()
            // lifecycleScope ties the 300 ms wait to this activity, so the ad is not shown if the
            // activity is destroyed first.
            lifecycleScope.launch {
                delay(300)
                mBinding?.lottieAnimationView?.progress = 1f
                binding.showBiddingAd(this@ADRewardsActivity, seriesId, seriesNo, gameAdToken ?: "")
            }
        }
        binding.onError = {
            adLog("onError $it")
            onRewardResult(AD_AFTER)
        }
        binding.onAdShow = { ad ->
            adLog("onAdShow")
        }
        binding.onAdDismiss = {
            adLog("onAdDismiss")
            onRewardResult(USER_REWARD)
        }
        // Starts the load; the callbacks set above decide how the screen ends.
        binding.preloadBiddingAd(adUnitId.toString(), seriesId, seriesNo)
    }
}
