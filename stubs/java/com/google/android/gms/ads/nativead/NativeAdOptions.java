// Stands in for com.google.android.gms.ads.nativead.NativeAdOptions (Google Mobile Ads, not served). Nothing is
// fetched here, so the options only keep what the app sets.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {

    /**
     * Nothing reads this back, unlike the real options, which offer getMediaAspectRatio().
     */
    private final int mediaAspectRatio;

    private NativeAdOptions(int mediaAspectRatio) {
        this.mediaAspectRatio = mediaAspectRatio;
    }

    public static final class Builder {
        private int mediaAspectRatio;

        public Builder setMediaAspectRatio(int mediaAspectRatio) {
            this.mediaAspectRatio = mediaAspectRatio;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(mediaAspectRatio);
        }
    }
}
