/*
 * Shows AppLovin MAX interstitial ads from the Activity passed to init. init must come first: it
 * stores the context and gets the ad unit id from AdManage. loadInterstitialAd then builds one
 * MaxInterstitialAd on the UI thread. Its listener reports load events to AdManage and keeps an ad
 * queued: it reloads after every hide or failed display, and retries failed loads with growing
 * delays. showInterstitialAd shows that ad only when it is ready. The ad, its unit id and the
 * retry count are static, so every instance of this class shares them.
 */
package com.soltedor.fenvozo.ui.ad.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.soltedor.fenvozo.util.utils.VLog;

import java.util.concurrent.TimeUnit;

/**
 * Interstitial ad wrapper of AdManage, built like AdsRewarded: loads on init, reloads after each
 * show, retries a failed load with backoff.
 */
public class AdsInterstitial {
    private static final String INTERSTITIAL_TYPE = "1";
    /**
     * The load and show methods cast this to AppCompatActivity and Activity, so init must receive
     * an activity and not any other kind of context.
     */
    private Context mainActive = null;
    private static String AD_INTERSTITIAL_ID;
    private static MaxInterstitialAd mInterstitialAd;
    /**
     * Counts consecutive failed loads and sets the backoff exponent; a successful load sets it
     * back to 0.
     */
    private static int retryAttempt = 0;

    public void init(Context mainActive) {
        this.mainActive = mainActive;
        AD_INTERSTITIAL_ID = AdManage.Companion.getInstance().getUnitID(INTERSTITIAL_TYPE);
    }

    public void loadInterstitialAd() {
        ((AppCompatActivity) mainActive).runOnUiThread(() -> {
            // Sent each time, before a new ad object is created and its first load starts.
            AdManage.Companion.getInstance().FAEventSuccess("Mobi_40101", AD_INTERSTITIAL_ID, INTERSTITIAL_TYPE);
            mInterstitialAd = new MaxInterstitialAd(AD_INTERSTITIAL_ID, (Activity) mainActive);
            mInterstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(@NonNull MaxAd maxAd) {
                    AdManage.Companion.getInstance().FAEventSuccess("Mobi_40201", AD_INTERSTITIAL_ID, INTERSTITIAL_TYPE);
                    retryAttempt = 0;
                }

                @Override
                public void onAdLoadFailed(@NonNull String s, @NonNull MaxError maxError) {
                    AdManage.Companion.getInstance().FAEventFail("Mobi_40202", AD_INTERSTITIAL_ID, INTERSTITIAL_TYPE,
                            String.valueOf(maxError.getCode()), maxError.getMessage());
                    retryAttempt++;
                    // The delay is 2^min(6, attempts) seconds: the first failure waits 2 s, the
                    // third 8 s, and the sixth and every later one 64 s.
                    long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
                    // Retries on the same ad object, so the listener set above stays attached.
                    new Handler().postDelayed(() -> mInterstitialAd.loadAd(), delayMillis);
                }

                @Override
                public void onAdDisplayed(@NonNull MaxAd maxAd) {
                }

                @Override
                public void onAdClicked(@NonNull MaxAd maxAd) {
                }

                @Override
                public void onAdHidden(@NonNull MaxAd maxAd) {
                    // Queues the next ad as soon as the shown one closes, so a later
                    // showInterstitialAd can find it ready.
                    mInterstitialAd.loadAd();
                }

                @Override
                public void onAdDisplayFailed(@NonNull MaxAd maxAd, @NonNull MaxError maxError) {
                    mInterstitialAd.loadAd();
                }
            });
            mInterstitialAd.loadAd();
        });
    }

    public void showInterstitialAd() {
        ((AppCompatActivity) mainActive).runOnUiThread(() -> {
            // A call before loadInterstitialAd finds no ad and only logs. So does a call made
            // while a load or a retry delay is still pending.
            if (mInterstitialAd != null && mInterstitialAd.isReady()) {
                mInterstitialAd.showAd();
            } else {
                VLog.e("AdManage", "The interstitial ad wasn't ready yet.");
            }
        });
    }
}
