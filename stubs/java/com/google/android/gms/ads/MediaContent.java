// Stands in for com.google.android.gms.ads.MediaContent (Google Mobile Ads, not served): a native ad's media.
package com.google.android.gms.ads;

public interface MediaContent {
    float getAspectRatio();
}
