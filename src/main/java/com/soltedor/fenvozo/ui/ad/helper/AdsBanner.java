/*
 * Creates an AppLovin MAX banner, lays it over the host activity's content, then moves or hides it
 * on request. init must run first: it stores the context, the width used for left offsets and the
 * unit id that AdManage returns for the banner type. loadBannerAd builds the view and starts the
 * load, and its listener reports load, failure and click events through AdManage. showBannerAd and
 * hideBannerAd act on that view and post their work to the UI thread. The context must be an
 * AppCompatActivity, since it is cast to both Activity and AppCompatActivity.
 */
package com.soltedor.fenvozo.ui.ad.helper;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.util.utils.VLog;

public class AdsBanner {

    private static final String          BANNER_TYPE = "0";
    private Context           mainActive           = null;
    /**
     * Static, so the unit id is shared by every AdsBanner and a later init on any instance
     * replaces it.
     */
    private static String      AD_Banner_ID;
    private MaxAdView         mAdView;
    private ViewGroup         rootView;
    private String            adPos;
    /**
     * Width passed to init; used only to compute the half-width shift for the two left positions.
     */
    private int               screenWidth;

    public void init(Context mainActive, int width) {

        this.mainActive = mainActive;
        screenWidth = width;

        AD_Banner_ID = AdManage.Companion.getInstance().getUnitID(BANNER_TYPE);
    }

    public void loadBannerAd() {
        // This first event is sent before the ad view exists, so it is logged even if the view's
        // creation then fails.
        AdManage.Companion.getInstance().FAEventSuccess("Mobi_40101", AD_Banner_ID, BANNER_TYPE);

        mAdView = new MaxAdView(AD_Banner_ID, this.mainActive);
        int heightPx = this.mainActive
                .getResources()
                .getDimensionPixelSize(R.dimen.banner_height);

        // Width wraps the ad content while height comes from the banner_height dimension; the
        // banner starts at the top.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, heightPx);
        params.gravity = Gravity.TOP;

        VLog.e("AdManage", "screenWidth" + screenWidth);

        mAdView.setLayoutParams(params);

        // android.R.id.content is the activity's content frame, so the banner overlays the app's
        // own layout. Each call adds another view there, and mAdView then refers to the newest
        // one.
        rootView = ((Activity) mainActive).findViewById(android.R.id.content);
        rootView.addView(mAdView);

        mAdView.setVisibility(View.VISIBLE);
        mAdView.loadAd();
        mAdView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(final MaxAd maxAd) {
                VLog.e("AdManage", "onAdLoaded: (banner)");
                AdManage.Companion.getInstance().FAEventSuccess("Mobi_40201", AD_Banner_ID, BANNER_TYPE);
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError maxError) {
                VLog.e("AdManage", "onAdFailedToLoad: (banner)" + maxError);
                // Code and message go to AdManage as strings, under the same event code that the
                // success callback uses.
                String errorMsg = maxError.getMessage();
                int errorCode = maxError.getCode();

                AdManage.Companion.getInstance().FAEventFail("Mobi_40201", AD_Banner_ID, BANNER_TYPE, String.valueOf(errorCode), errorMsg);
            }

            @Override
            public void onAdDisplayed(final MaxAd maxAd) {}

            @Override
            public void onAdHidden(final MaxAd maxAd) {}

            @Override
            public void onAdCollapsed(final MaxAd maxAd) {}

            @Override
            public void onAdClicked(final MaxAd maxAd) {
                AdManage.Companion.getInstance().FAEventSuccess("Mobi_40401", AD_Banner_ID, BANNER_TYPE);
            }

            @Override
            public void onAdExpanded(final MaxAd maxAd) {}

            @Override
            public void onAdDisplayFailed(final MaxAd maxAd, final MaxError maxError) {}
        });
    }

    public void showBannerAd(String position) {
        // Kept in a field that the posted runnable reads, so the runnable uses the latest position
        // set before it runs.
        adPos = position;
        ((AppCompatActivity) mainActive).runOnUiThread(()-> {
            VLog.e("AdManage", "showBannerAd: adPos " + adPos);
            // Reuses the params set in loadBannerAd, so that method must have run first; the cast
            // relies on them being FrameLayout params.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mAdView.getLayoutParams();

            if (adPos.equals("top")) {
                params.gravity = Gravity.TOP;
                params.leftMargin = 0;
            } else if (adPos.equals("top-left")) {
                params.gravity = Gravity.TOP;
                // Example: with screenWidth 1080 the margin is -540, shifting the banner half a
                // screen left of where gravity places it. A string other than the four listed
                // leaves gravity and margin unchanged.
                params.leftMargin = -screenWidth / 2;
            } else if (adPos.equals("bottom")) {
                params.gravity = Gravity.BOTTOM;
                params.leftMargin = 0;
            } else if (adPos.equals("bottom-left")) {
                params.gravity = Gravity.BOTTOM;
                params.leftMargin = -screenWidth / 2;
            }

            mAdView.setLayoutParams(params);
            mAdView.setVisibility(View.VISIBLE);
        });
    }

    public void hideBannerAd() {
        ((AppCompatActivity) mainActive).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VLog.e("AdManage", "hideBannerAd");
                // INVISIBLE keeps the view and its layout space, so showBannerAd can reveal it
                // again without a reload.
                mAdView.setVisibility(View.INVISIBLE);
            }
        });
    }
}
