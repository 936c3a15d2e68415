// Stand-in for AppLovin MAX's rewarded ad (com.applovin.mediation.ads.MaxRewardedAd in applovin-sdk; the real one
// asks the ad network, which isn't there). An ad loads at once, shows nothing, and reports display, reward and
// close to the listener, each on the main looper. Only the members the app calls.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.lang.reflect.Proxy;

public class MaxRewardedAd {

    private final String adUnitId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private MaxRewardedAdListener listener;
    private boolean ready;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static MaxRewardedAd getInstance(String adUnitId, Context context) {
        // Makes a new ad on every call, where the library keeps one instance per ad unit id, so
        // two callers here share neither load state nor listener.
        return new MaxRewardedAd(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always loads, on a later turn of the main looper; the library's ad can call onAdLoadFailed
     * instead.
     */
    public void loadAd() {
        main.post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded(ad());
        });
    }

    public boolean isReady() {
        return ready;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void showAd() {
        if (!ready) return;
        ready = false;
        main.post(() -> {
            if (listener == null) return;
            MaxAd ad = ad();
            listener.onAdDisplayed(ad);
            listener.onUserRewarded(ad, reward());
            listener.onAdHidden(ad);
        });
    }

    public void showAd(Activity activity) {
        showAd();
    }

    public void showAd(String placement, String customData) {
        showAd();
    }

    public void destroy() {
        ready = false;
        listener = null;
    }

    /** The loaded ad: a rewarded ad of this unit from the "stand-in" network, with a token revenue (the app's
     *  bidding, BiddingManager, shows only an ad whose revenue is above 0). */
    private MaxAd ad() {
        return (MaxAd) Proxy.newProxyInstance(MaxAd.class.getClassLoader(), new Class<?>[]{MaxAd.class}, (p, m, args) -> {
            switch (m.getName()) {
                case "getFormat": return MaxAdFormat.REWARDED;
                case "getAdUnitId": return adUnitId;
                case "getNetworkName": return "stand-in";
                case "getRevenue": return 0.001;
                case "getRequestLatencyMillis": return 0L;
                case "hashCode": return System.identityHashCode(p);
                case "equals": return p == args[0];
                default: return m.getReturnType() == String.class ? "" : null;
            }
        });
    }

    private static MaxReward reward() {
        return (MaxReward) Proxy.newProxyInstance(MaxReward.class.getClassLoader(), new Class<?>[]{MaxReward.class}, (p, m, args) -> {
            switch (m.getName()) {
                case "getAmount": return 1;
                case "getLabel": return "reward";
                case "hashCode": return System.identityHashCode(p);
                case "equals": return p == args[0];
                default: return null;
            }
        });
    }
}
