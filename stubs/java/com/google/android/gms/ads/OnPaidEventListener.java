// Stands in for com.google.android.gms.ads.OnPaidEventListener (Google Mobile Ads, not served).
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
