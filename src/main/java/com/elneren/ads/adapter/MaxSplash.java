/*
 * Adapts an AppLovin MAX app-open ad to the TradPlus splash adapter contract and serves both
 * ordinary loads and client-side (C2S) bidding. getC2SBidding stores a token listener, sets
 * isC2SBidding and then runs the same loadCustomAd path. loadCustomAd reads the placement and
 * bidding mode, initialises the SDK through MaxInitManager, and then requestSplash creates and
 * loads the ad. Results come back through maxAdListener, which reports either an eCPM to the
 * bidding listener or a loaded ad to mLoadAdapterListener. loadFailed sends failures to whichever
 * of the two is in use, and a later load after a successful bid reuses the ad that is already
 * loaded.
 */
package com.elneren.ads.adapter;

import android.content.Context;

import androidx.lifecycle.LifecycleObserver;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;
import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.TPInitMediation;
import com.tradplus.ads.base.adapter.splash.TPSplashAdapter;
import com.tradplus.ads.base.common.TPError;

import java.util.HashMap;
import java.util.Map;

public class MaxSplash extends TPSplashAdapter implements LifecycleObserver {
    private static final String TAG = "MaxSplash";
    private AppLovinSdk mAppLovinSdk;
    private MaxAppOpenAd appOpenAd;
    private String zoneId;

    private int biddingMode = 0;
    private double hp;
    private boolean isBiddingLoaded;
    private TPBaseAdapter.OnC2STokenListener onC2STokenListener;
    private boolean isC2SBidding;

    @Override
    public void loadCustomAd(Context context, Map<String, Object> localExtras, Map<String, String> serverExtras) {

        // Returns early when nothing would receive the result, that is, when there is no load
        // listener and no bidding round.
        if (mLoadAdapterListener == null && !isC2SBidding) {
            return;
        }

        // Without server extras there is no placement id, so the load fails at once.
        if (serverExtras == null || serverExtras.size() <= 0) {
            loadFailed(new TPError("Native Network or Custom Event adapter was configured incorrectly."), "",
                    "Native Network or Custom Event adapter was configured incorrectly.");
            return;
        }

        zoneId = serverExtras.get("placementId");

        // biddingMode keeps its default of 0 unless the server sends a value, and Integer.parseInt
        // throws on a non-numeric string.
        if (serverExtras.containsKey("bidding_mode")) {
            biddingMode = Integer.parseInt(serverExtras.get("bidding_mode"));
        }
        // In bidding mode 1, before any bid has loaded, a high price under "key_hp" is required. A
        // missing price or one that parses to zero fails the bid and stops. For example, "0" gives
        // 0.0 and fails, while "1.5" is kept in hp for the request. Once a bid has loaded, this
        // check is skipped so that the follow-up load can reuse the ad.
        if (biddingMode == 1 && localExtras != null && localExtras.size() > 0 && !isBiddingLoaded) {
            Object object = localExtras.get("key_hp");
            if (object == null) {
                if (onC2STokenListener != null) {
                    onC2STokenListener.onC2SBiddingFailed("", "Have not high price.");
                }
                return;
            }
            hp = Double.parseDouble((String) object);
            if (hp == 0) {
                if (onC2STokenListener != null) {
                    onC2STokenListener.onC2SBiddingFailed("", "Have not high price.");
                }
                return;
            }
        }

        // Initialisation is asynchronous, so the ad is requested only from onSuccess.
        MaxInitManager.getInstance().initSDK(context, localExtras, serverExtras, new TPInitMediation.InitCallback() {
            @Override
            public void onSuccess() {
                try {
                    mAppLovinSdk = MaxInitManager.getInstance().getAppLovinSdk();
                    // A null SDK after a reported success is treated as an init failure.
                    if (mAppLovinSdk == null) {
                        loadFailed(new TPError("Third-party network SDK failed to init"), "", "AppLovinSdk == null");
                    } else {
                        requestSplash();
                    }
                } catch (Throwable e) {
                    loadFailed(new TPError("Unspecified error."), "", e.getLocalizedMessage());
                    e.printStackTrace();
                }
            }

            // An init failure is reported through loadFailed to the listener in use.
            @Override
            public void onFailed(String code, String msg) {
                loadFailed(new TPError("Third-party network SDK failed to init"), code, msg);
            }
        });
    }

    /**
     * In a bidding round only the token listener hears about the failure, with the raw code and
     * message. Otherwise the code and message are copied into tpError and passed to the load
     * listener, and a null tpError means nothing is reported.
     */
    private void loadFailed(TPError tpError, String errorCode, String errorMsg) {
        if (isC2SBidding) {
            if (onC2STokenListener != null) {
                onC2STokenListener.onC2SBiddingFailed(errorCode, errorMsg);
            }
        } else {
            if (tpError != null && mLoadAdapterListener != null) {
                tpError.setErrorCode(errorCode);
                tpError.setErrorMessage(errorMsg);
                mLoadAdapterListener.loadAdapterLoadFailed(tpError);
            }
        }
    }

    private void requestSplash() {
        // This is the second stage of a bidding flow: the ad loaded during the bid is handed over
        // as it is, and no new request is made.
        if (isC2SBidding && isBiddingLoaded) {
            if (mLoadAdapterListener != null) {
                setNetworkObjectAd(appOpenAd);
                mLoadAdapterListener.loadAdapterLoaded(null);
            }
        } else {
            appOpenAd = new MaxAppOpenAd(zoneId, mAppLovinSdk);
            // The listener is attached before loadAd so that every load callback reaches
            // maxAdListener.
            appOpenAd.setListener(maxAdListener);

            // In bidding mode 1 the high price goes out as the string form of the double, so 1.5
            // becomes "1.5".
            if (biddingMode == 1) {
                appOpenAd.setExtraParameter("jC7Fp", "" + hp);
            }

            appOpenAd.loadAd();
        }
    }

    @Override
    public String getNetworkName() {
        return "Max";
    }

    @Override
    public void getC2SBidding(Context context, Map<String, Object> localExtras, Map<String, String> serviceExtras, TPBaseAdapter.OnC2STokenListener onC2STokenListener) {
        // The listener and the flag must be set before loadCustomAd runs, because both its early
        // guard and loadFailed branch on isC2SBidding.
        this.onC2STokenListener = onC2STokenListener;
        isC2SBidding = true;
        loadCustomAd(context, localExtras, serviceExtras);
    }

    @Override
    public boolean isReady() {
        // The ad counts as ready only if it exists, the SDK reports it ready, and the inherited
        // isAdsTimeOut check has not tripped.
        return appOpenAd != null && appOpenAd.isReady() && !isAdsTimeOut();
    }

    @Override
    public void clean() {
        if (appOpenAd != null) {
            appOpenAd.destroy();
        }
    }

    @Override
    public void showAd() {
        // With no show listener, nothing would receive show events, so the call returns silently.
        if (mShowListener == null) {
            return;
        }
        // If no ad was ever created or no placement was read, an error is reported instead of a
        // show attempt.
        if (appOpenAd == null || zoneId == null) {
            TPError showError = new TPError("Unspecified error.");
            if (mShowListener != null) {
                showError.setErrorMessage("showFailed: appOpenAd == null or zoneId == null");
                mShowListener.onAdVideoError(showError);
            }
            return;
        }
        // zoneId is passed as the placement argument to the show call.
        appOpenAd.showAd(zoneId);
    }

    @Override
    public String getNetworkVersion() {
        return AppLovinSdk.VERSION;
    }

    private final MaxAdListener maxAdListener = new MaxAdListener() {
        @Override
        public void onAdLoaded(MaxAd ad) {
            // In bidding, the ad's revenue is reported as "ecpm", and isBiddingLoaded is set so
            // the next loadCustomAd reuses this ad. Both happen only when a token listener is
            // present. In test mode a revenue of 0 or less is reported as 2.0.
            if (isC2SBidding) {
                if (onC2STokenListener != null) {
                    isBiddingLoaded = true;
                    double bidPrice = ad.getRevenue();
                    if (MaxInitManager.getInstance().isTestMode() && bidPrice <= 0) {
                        bidPrice = 2.0;
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("ecpm", bidPrice);
                    onC2STokenListener.onC2SBiddingResult(map);
                }
            } else {
                // For an ordinary load, the ad is stored as the network object before the load
                // listener is told.
                if (mLoadAdapterListener != null) {
                    setNetworkObjectAd(appOpenAd);
                    mLoadAdapterListener.loadAdapterLoaded(null);
                }
            }
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            if (mShowListener != null) {
                mShowListener.onAdShown();
            }
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            if (mShowListener != null) {
                mShowListener.onAdClosed();
            }
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            if (mShowListener != null) {
                mShowListener.onAdClicked();
            }
        }

        @Override
        public void onAdLoadFailed(String s, MaxError e) {
            // The numeric code is passed on as a string, and a null error yields an empty code and
            // message.
            if (e != null) {
                int code = e.getCode();
                String mstg = e.getMessage();
                loadFailed(new TPError("Third-party network failed to provide an ad."), "" + code, mstg);
            } else {
                loadFailed(new TPError("Third-party network failed to provide an ad."), "", "");
            }
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError e) {
            // The defaults mean that a null error still produces a TPError, with code "0" and an
            // empty message.
            int code = 0;
            String mstg = "";
            if (e != null) {
                code = e.getCode();
                mstg = e.getMessage();
            }
            if (mShowListener != null) {
                TPError showError = new TPError("Didn't find valid adv.Show Failed");
                showError.setErrorCode("" + code);
                showError.setErrorMessage(mstg);
                mShowListener.onAdVideoError(showError);
            }
        }
    };
}
