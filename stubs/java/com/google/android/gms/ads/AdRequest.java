// Stands in for com.google.android.gms.ads.AdRequest (Google Mobile Ads, not served: play-services-ads needs
// play-services-ads-api, which the registry lacks). An ad request carries nothing here.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
