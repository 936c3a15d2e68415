/*
 * Loads and shows one AppLovin MAX rewarded ad for the host activity and reports its events
 * through AdManage. init stores the context and the unit id for the rewarded type. initVideoAd
 * then, on the UI thread, gets the ad for that id, attaches a listener and starts the first load.
 * The listener keeps an ad coming: failed loads retry after growing delays, and a new load starts
 * when the ad is hidden or fails to display. showRewardVideoAd shows the ad only when it reports
 * ready, and otherwise shows a toast.
 */
package com.soltedor.fenvozo.ui.ad.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.soltedor.fenvozo.util.utils.VLog;

import java.util.concurrent.TimeUnit;

public class AdsRewarded {
    private static final String REWARDED_TYPE = "8";
    private Context           mainActive           = null;
    private static String      AD_VIDEO_ID;
    /**
     * Static, so the ad and the retry counter are shared by every AdsRewarded instance.
     */
    private static MaxRewardedAd        mRewardedAd;
    private static int                  retryAttempt = 0;

    public void init(Context mainActive) {
        this.mainActive = mainActive;

        AD_VIDEO_ID = AdManage.Companion.getInstance().getUnitID(REWARDED_TYPE);
    }

    public void initVideoAd() {
        ((AppCompatActivity) mainActive).runOnUiThread(()-> {
            AdManage.Companion.getInstance().FAEventSuccess("Mobi_40101", AD_VIDEO_ID, REWARDED_TYPE);

            // The SDK hands back its rewarded ad object for this unit id, bound to the activity.
            mRewardedAd = MaxRewardedAd.getInstance(AD_VIDEO_ID, (Activity) mainActive);
            MaxRewardedAdListener adListener = new MaxRewardedAdListener() {
                @Override
                public void onAdLoaded(@NonNull final MaxAd maxAd) {
                    VLog.e("AdManage", "onAdLoaded.(AdsRewarded)");

                    AdManage.Companion.getInstance().FAEventSuccess("Mobi_40201", AD_VIDEO_ID, REWARDED_TYPE);

                    // Resetting on success makes the next series of failures start again at a
                    // 2-second delay.
                    retryAttempt = 0;
                }

                @Override
                public void onAdLoadFailed(@NonNull final String s, @NonNull final MaxError maxError) {

                    VLog.e("AdManage", "AdsInterstitial Failed : " + String.format("code: %d, message: %s", maxError.getCode(), maxError.getMessage()));

                    String errorMsg = maxError.getMessage();
                    int errorCode = maxError.getCode();

                    AdManage.Companion.getInstance().FAEventFail("Mobi_40202", AD_VIDEO_ID, REWARDED_TYPE, String.valueOf(errorCode), errorMsg);

                    // Retry with exponential backoff, capped at 2^6 seconds
                    retryAttempt++;
                    // Delay is 2^min(6, attempt) seconds: attempt 1 gives 2000 ms, attempt 3 gives
                    // 8000 ms, and attempt 6 or later stays at 64000 ms.
                    long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
                    // The no-argument Handler posts to the looper of the thread running this
                    // callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mRewardedAd.loadAd();
                        }
                    }, delayMillis);
                }

                @Override
                public void onAdDisplayed(@NonNull final MaxAd maxAd) {
                }

                @Override
                public void onAdClicked(@NonNull final MaxAd maxAd) {
                }

                @Override
                public void onAdHidden(@NonNull final MaxAd maxAd) {
                    // Reloading once the ad closes lets the next showRewardVideoAd find a fresh ad
                    // ready.
                    mRewardedAd.loadAd();
                }

                @Override
                public void onAdDisplayFailed(@NonNull final MaxAd maxAd, @NonNull final MaxError maxError) {
                    mRewardedAd.loadAd();
                }

                @Override
                public void onUserRewarded(@NonNull final MaxAd maxAd, @NonNull final MaxReward maxReward) {
                    VLog.e("AdManage", "The user earned the reward.");
                    int rewardAmount = maxReward.getAmount();
                    String rewardLabel = maxReward.getLabel();

                        VLog.e("AdManage", "call before");
                        // Sent from the reward callback, so this event marks a granted reward
                        // rather than a display.
                        AdManage.Companion.getInstance().FAEventSuccess("Mobi_40301", AD_VIDEO_ID, REWARDED_TYPE);

                }

                public void onRewardedVideoStarted(@NonNull final MaxAd maxAd) {

                }

                public void onRewardedVideoCompleted(@NonNull final MaxAd maxAd) {

                }
            };
            mRewardedAd.setListener(adListener);
            mRewardedAd.loadAd();
        });
    }


    public void showRewardVideoAd() {
        ((AppCompatActivity) mainActive).runOnUiThread(() -> {
            // The null check covers calls made before initVideoAd's posted runnable has set the
            // ad.
            if (mRewardedAd != null && mRewardedAd.isReady()) {
                mRewardedAd.showAd();
            } else {
                VLog.e("AdManage", "The rewarded ad wasn't ready yet.");
                Toast.makeText(((AppCompatActivity) mainActive), "Ad did not load", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
