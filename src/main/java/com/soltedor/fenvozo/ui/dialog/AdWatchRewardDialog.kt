/*
 * A full-screen dialog that shows a loading animation while RewardedAdManager loads a rewarded ad,
 * then shows the ad and reports the outcome to a WatchRewardListener. initView reads the arguments
 * and then calls, in this order, initData, initAdConfig and playAD. initData starts the Lottie
 * animations and a 7-second timeout. initAdConfig builds the callback adapter. playAD passes the
 * scene ids and that adapter to the manager, so the adapter has to exist before playAD runs. The
 * top animation pauses at a random point until loading completes. It then resumes, and the ad is
 * shown after a short delay, so it appears no sooner than 2.5 s after loading began.
 */
package com.soltedor.fenvozo.ui.dialog

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.AdListenerAdapter
import com.soltedor.fenvozo.ad.RewardedAdManager
import com.soltedor.fenvozo.ad.RewardedAdManager.LoadingState
import com.soltedor.fenvozo.databinding.DialogAdWatchRewardBinding
import com.soltedor.fenvozo.util.LottieHelper
import com.soltedor.fenvozo.util.getMainHandler
import com.soltedor.fenvozo.util.utils.NumberTool
import com.soltedor.network.entity.AdConfigInfo
import com.gyf.immersionbar.ImmersionBar

class AdWatchRewardDialog : BaseDialog<DialogAdWatchRewardBinding>() {

    override fun initViewBinding(): DialogAdWatchRewardBinding {
        return DialogAdWatchRewardBinding.inflate(layoutInflater)
    }

    /**
     * onGetReward comes from the ad's dismissal, onFailed from a load failure or an invalid ad,
     * and onDismissByTimeOut from the 7-second timeout when no load completed.
     */
    interface WatchRewardListener {
        fun onGetReward()
        fun onFailed()
        fun onDismissByTimeOut()
    }

    /**
     * Starts true and is cleared only by resumeAnimation. While it is true, the update listener
     * pauses the top animation at its random stop fraction.
     */
    private var isNeedStopAnim = true
    private var watchRewardListener: WatchRewardListener? = null
    /**
     * Filled from the AD_SCENE_ID argument; when it is absent, an empty list is passed to the
     * manager.
     */
    private var adSceneId: ArrayList<Int>? = null
    /**
     * Set by onLoadComplete and checked by the timeout runnable, so a load that completed in time
     * is not dismissed as a timeout.
     */
    private var isOnLoadComplete = false
    private var adListenerAdapter: AdListenerAdapter? = null
    private var isPreload = false
    /**
     * Kept so that handleLoadFailed can remove the pending timeout from adLoading's message queue.
     */
    private var timeoutRunnable: Runnable? = null

    /**
     * Cancels the timeout first, because isOnLoadComplete stays false on failure and the timeout
     * would otherwise also report onDismissByTimeOut. Only then does it report onFailed and
     * dismiss, even if the state has already been saved.
     */
    private fun handleLoadFailed() {
        timeoutRunnable?.let { mViewBinding?.adLoading?.removeCallbacks(it) }
        watchRewardListener?.onFailed()
        dismissAllowingStateLoss()
    }

    private fun initAdConfig() {
        // onBeginLoadReward and onAdClick are left empty, so those events change nothing in the
        // dialog.
        adListenerAdapter = object : AdListenerAdapter() {
            override fun onBeginLoadReward(adConfigInfo: AdConfigInfo) {

            }

            override fun onInvalid() {
                handleLoadFailed()
            }

            override fun onLoadFailed() {
                handleLoadFailed()
            }

            // runOnUiThread puts the visibility change on the main thread whatever thread the
            // callback arrives on. The call is skipped if the dialog is no longer attached to an
            // activity.
            override fun onAdShowed(adConfigInfo: AdConfigInfo) {
                super.onAdShowed(adConfigInfo)
                activity?.runOnUiThread {
                    mViewBinding?.adLoading?.visibility = View.GONE
                }
            }

            override fun onAdClick() {
            }

            // Any dismissal of a shown ad is reported as onGetReward; no separate reward check is
            // made here.
            override fun onAdDismiss() {
                super.onAdDismiss()
                watchRewardListener?.onGetReward()
                dismissAllowingStateLoss()
            }

            // Measures how long the load took from the manager's beginLoadTimeMill. A load of 3000
            // ms resumes the animation at once and shows the ad 500 ms later. A load of 800 ms
            // waits 2000 ms, resumes, then shows 500 ms later, which is 3300 ms after the load
            // began.
            override fun onLoadComplete(adReportType: Int) {
                super.onLoadComplete(adReportType)
                // Set before any delay, so the 7-second timeout ignores this load even if the ad
                // is shown after the timeout.
                isOnLoadComplete = true
                val beginLoadTimeMill =
                    RewardedAdManager.getInstance().beginLoadTimeMill
                val duration = System.currentTimeMillis() - beginLoadTimeMill
                if (duration > 2000L) {
                    resumeAnimation()
                    // 1 为 Max 广告，2 和 4 走 Google 广告
                    getMainHandler().postDelayed({
                        // Any adReportType other than 1, 2 or 4 shows nothing.
                        when (adReportType) {
                            1 -> {
                                // activity?.let skips the show when the dialog has been detached
                                // during the 500 ms delay.
                                activity?.let { RewardedAdManager.getInstance().showMaxAds(it) }
                            }

                            2 -> {
                                try {
                                    // The delayed task can run after the dialog was dismissed. The
                                    // guard returns before requireActivity, which would throw, and
                                    // the catch swallows any exception from showing.
                                    if (context == null || !isAdded || isDetached || isRemoving) return@postDelayed;
                                    val currentActivity =
                                        requireActivity()
                                    RewardedAdManager.getInstance()
                                        .showGoogleAds(currentActivity)
                                } catch (_: Exception) {
                                }
                            }

                            4 -> {
                                try {
                                    if (context == null || !isAdded || isDetached || isRemoving) return@postDelayed;
                                    val currentActivity =
                                        requireActivity()
                                    RewardedAdManager.getInstance()
                                        .showGoogleAds(currentActivity)
                                } catch (_: Exception) {
                                }
                            }
                        }
                    }, 500)
                } else {
                    //延时
                    getMainHandler().postDelayed({
                        // Runs 2000 ms after completion: the animation plays on, then a further
                        // 500 ms passes before the ad is shown.
                        resumeAnimation()
                        getMainHandler().postDelayed({
                            when (adReportType) {
                                1 -> {
                                    activity?.let { RewardedAdManager.getInstance().showMaxAds(it) }
                                }

                                2 -> {
                                    try {
                                        // Same lifecycle guard as above, needed because this task
                                        // fires 2.5 s after completion.
                                        if (context == null || !isAdded || isDetached || isRemoving) return@postDelayed;
                                        val currentActivity =
                                            requireActivity()
                                        RewardedAdManager.getInstance()
                                            .showGoogleAds(currentActivity)
                                    } catch (_: Exception) {

                                    }
                                }

                                4 -> {
                                    try {
                                        if (context == null || !isAdded || isDetached || isRemoving) return@postDelayed;
                                        val currentActivity =
                                            requireActivity()
                                        RewardedAdManager.getInstance()
                                            .showGoogleAds(currentActivity)
                                    } catch (_: Exception) {

                                    }
                                }
                            }
                        }, 500)
                    }, 2000L)
                }
            }


        }
    }

    /**
     * Ignores the requested values: the back key cancels the dialog, but a tap outside does not.
     */
    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        super.initCancelable(true, false)
    }

    private var animatorUpdateListener: ValueAnimator.AnimatorUpdateListener? = null

    private fun initData() {
        mViewBinding?.run {
            LottieHelper.play(
                context,
                lottieAnimationViewBottom,
                "lottie/ad_load_bottom.json"
            )
            // The stop fraction is randomInt divided by 100, so 65 gives 0.65 and the top
            // animation pauses at 65% of its progress.
            val randomInt = NumberTool.random(50, 80)
            val animatedFractionStop = randomInt * 1.0 / 100
            LottieHelper.play(
                context,
                lottieAnimationView,
                "lottie/ad_load_top.json",
                loop = false
            )
            // Once resumeAnimation clears isNeedStopAnim, later frames pass the check, and the
            // one-shot top animation plays to its end.
            animatorUpdateListener = ValueAnimator.AnimatorUpdateListener {
                if (it.animatedFraction >= animatedFractionStop && isNeedStopAnim) {
                    lottieAnimationView.pauseAnimation()
                }
            }
            lottieAnimationView.addAnimatorUpdateListener(animatorUpdateListener)
            //响应超时时强制退出
            val timeout = Runnable {
                // Fires 7000 ms after initData unless onLoadComplete has already set
                // isOnLoadComplete.
                if (!isOnLoadComplete) {
                    watchRewardListener?.onDismissByTimeOut()
                    dismissAllowingStateLoss()
                }
            }
            timeoutRunnable = timeout
            // Posted on adLoading so that handleLoadFailed can remove it through the same view.
            adLoading.postDelayed(timeout, 7000)
        }
    }

    private fun playAD() {
        try {
            // Returns early when the fragment is not attached, because requireActivity would
            // otherwise throw. The outer catch swallows any failure from the manager calls.
            if (context == null || !isAdded || isDetached || isRemoving) return;
            val currentActivity =
                requireActivity()
            isPreload = false
            if (isPreload) {
                //预加载状态确定
                when (RewardedAdManager.getInstance().firstAdPreloadState) {
                    LoadingState.LOADING -> {
                        RewardedAdManager.getInstance().setIsPreLoadRequesting(false)
                        RewardedAdManager.getInstance().resetPreLoadState()
                    }

                    LoadingState.SHOWED, LoadingState.DEFAULT, LoadingState.LOADING_FAILED -> {
                        //执行加载视频
                        RewardedAdManager.getInstance().setIsPreLoadRequesting(false)
                        RewardedAdManager.getInstance().resetPreLoadState()
                        RewardedAdManager.getInstance()
                            .playRewardAdMix(currentActivity, adSceneId.orEmpty(), adListenerAdapter)
                    }

                    LoadingState.LOADING_COMPLETE -> {
                        //加载完成
                        //rebind
                        RewardedAdManager.getInstance().rebindListenerAdapter(adListenerAdapter)
                        RewardedAdManager.getInstance().setIsPreLoadRequesting(false)
                        RewardedAdManager.getInstance().resetPreLoadState()
                        resumeAnimation()
                        getMainHandler().postDelayed({
                            when (RewardedAdManager.getInstance().curLoadAdType) {
                                1 -> {
                                    activity?.let { RewardedAdManager.getInstance().showMaxAds(it) }
                                }

                                2 -> {
                                    activity?.let { act ->
                                        RewardedAdManager.getInstance().showGoogleAds(act)
                                    }
                                }

                                4 -> {
                                    activity?.let { act ->
                                        RewardedAdManager.getInstance().showGoogleAds(act)
                                    }
                                }


                            }
                        }, 300)
                    }
                }
            } else {
                // Load results come back only through adListenerAdapter. The adapter is null
                // unless initAdConfig ran first.
                RewardedAdManager.getInstance()
                    .playRewardAdMix(currentActivity, adSceneId.orEmpty(), adListenerAdapter)
            }
        } catch (_: Exception) {

        }
    }

    /**
     * Clears isNeedStopAnim only when the binding exists, so the update listener stops pausing the
     * animation.
     */
    private fun resumeAnimation() {
        mViewBinding?.lottieAnimationView?.run {
            resumeAnimation()
            isNeedStopAnim = false
        }
    }

    override fun initView() {
        ImmersionBar.with(this)
            .navigationBarColor(R.color.C_1000F0F0F)
            .navigationBarDarkIcon(false)
            .init()
        // Nothing is initialised when arguments are null; newInstance always sets them.
        arguments?.let {
            adSceneId = it.getIntegerArrayList(AD_SCENE_ID)
            isPreload = it.getBoolean(AD_PRELOAD, isPreload)
            // The manager's ad state is re-initialised before playAD starts a load.
            if (it.getBoolean(AD_RE_INIT_STATE, false)) {
                RewardedAdManager.getInstance().reInitAdState()
            }
            initData()
            initAdConfig()
            playAD()
        }
    }

    /**
     * Forces the window to match the parent in both directions, whatever size was requested.
     */
    override fun initWindowParams(width: Int, height: Int) {
        super.initWindowParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Removes the update listener and stops the animations so that no frame callbacks reach a
     * destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ImmersionBar.destroy(this)
        mViewBinding?.run {
            animatorUpdateListener?.let {
                lottieAnimationView.removeUpdateListener(it)
            }
            LottieHelper.stop(lottieAnimationView)
            LottieHelper.stop(loadingView)
        }
    }

    /**
     * The listener is kept only in this field and not in the arguments Bundle.
     */
    fun setWatchRewardListener(watchRewardListener: WatchRewardListener) {
        this.watchRewardListener = watchRewardListener
    }

    companion object {
        private const val AD_SCENE_ID = "AD_SCENE_ID"
        private const val AD_PRELOAD = "AD_PRELOAD"
        private const val AD_RE_INIT_STATE = "AD_RE_INIT_STATE"

        /**
         * The values go into the arguments Bundle, which initView reads; isPreload and
         * isReInitAdState default to false.
         */
        fun newInstance(
            adSceneId: ArrayList<Int>,
            isReInitAdState: Boolean = false,
            isPreload: Boolean = false
        ): AdWatchRewardDialog {
            val adLoadingDialog = AdWatchRewardDialog()
            val args = Bundle()
            args.putBoolean(AD_RE_INIT_STATE, isReInitAdState)
            args.putBoolean(AD_PRELOAD, isPreload)
            args.putIntegerArrayList(AD_SCENE_ID, adSceneId)
            adLoadingDialog.arguments = args
            return adLoadingDialog
        }
    }
}
