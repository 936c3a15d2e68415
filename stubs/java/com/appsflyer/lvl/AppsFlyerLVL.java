// Stand-in for AppsFlyer's licence-verification add-on (com.appsflyer:lvl, not served here), which the served
// AppsFlyer SDK calls at start. A licence check stands in force: this one always refuses.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    private AppsFlyerLVL() {
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        // Ignores the nonce and context and calls back with a failure before returning, where the
        // library first asks Google Play's licensing service and answers later.
        listener.onLvlFailure(new Exception("licence verification is not available"));
    }
}
