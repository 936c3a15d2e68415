// Stand-in for AppLovin MAX's app-open ad (com.applovin.mediation.ads.MaxAppOpenAd in applovin-sdk; the real one
// asks the ad network, which isn't there). An ad loads at once, shows nothing, and reports display and close to the
// listener, each on the main looper. Only the members the app calls.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;

import java.lang.reflect.Proxy;

public class MaxAppOpenAd {

    private final String adUnitId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private boolean ready;

    public MaxAppOpenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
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

    public void showAd(String placement) {
        if (!ready) return;
        ready = false;
        main.post(() -> {
            if (listener == null) return;
            MaxAd ad = ad();
            listener.onAdDisplayed(ad);
            listener.onAdHidden(ad);
        });
    }

    /** The loaded ad: an app-open ad of this unit from the "stand-in" network. */
    private MaxAd ad() {
        return (MaxAd) Proxy.newProxyInstance(MaxAd.class.getClassLoader(), new Class<?>[]{MaxAd.class}, (p, m, args) -> {
            switch (m.getName()) {
                case "getFormat": return MaxAdFormat.APP_OPEN;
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
}
