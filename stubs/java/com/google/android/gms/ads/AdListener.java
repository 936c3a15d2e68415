// Stands in for com.google.android.gms.ads.AdListener (Google Mobile Ads, not served): load callbacks.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
