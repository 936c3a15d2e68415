// Stands in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads, not served). An ad with no
// assets; its paid listener hears a 0-micros event when a NativeAdView shows it.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;

public class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    private OnPaidEventListener onPaidEventListener;
    private boolean destroyed;

    /**
     * Every asset getter here returns null, whereas an ad loaded by the real SDK carries the
     * assets it was served with.
     */
    public String getHeadline() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public MediaContent getMediaContent() {
        return null;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    public void destroy() {
        destroyed = true;
        onPaidEventListener = null;
    }

    void recordImpression() {
        if (!destroyed && onPaidEventListener != null) onPaidEventListener.onPaidEvent(new AdValue(0L, "USD"));
    }
}
