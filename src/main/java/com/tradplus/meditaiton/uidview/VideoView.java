/*
 * Builds a self-contained test panel that loads and shows either one rewarded ad or one
 * interstitial ad for a given ad unit. The boolean passed to the constructor makes that choice
 * once. The constructor stores its arguments, inflates the layout into this view, and then wires
 * the load, ready-check and show buttons to onClick and the chosen TradPlus object's listener. A
 * click on load starts the request and sets the "Loading" label. The listener callbacks later
 * write the outcome to the message text and enable the show button on success. The host must call
 * onDestroy to release whichever ad object was created.
 */
package com.tradplus.meditaiton.uidview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.RewardAdExListener;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;
import com.tradplus.ads.open.interstitial.TPInterstitial;
import com.tradplus.ads.open.reward.RewardAdListener;
import com.tradplus.ads.open.reward.TPReward;
import com.tradplus.meditaiton.tools.R;

public class VideoView extends LinearLayout implements View.OnClickListener{

    private Button mbtn_load;
    private Button mbtn_isReady;
    private Button mbtn_show;
    private Context context;
    private String mAdUnitId;

    private TPReward tpReward;

    /**
     * Status labels indexed by position: 0 is the idle load-button text, 1 is shown while a
     * request runs, 2 after a successful load and 3 after a failure.
     */
    private String[] loadState = {"Load", "Loading", "Loaded", "LoadFailed"};
    /**
     * Fixed at construction; it decides which of tpReward and mTPInterstitial is created, and
     * every branch in onClick tests it again so only the non-null object is used.
     */
    private boolean mIsReward;
    private TPInterstitial mTPInterstitial;

    private void bindTextView(Button m, CharSequence s, boolean b) {
        m.setText(s);
        m.setEnabled(b);
    }

    private void bindTextView(Button m, CharSequence s) {
        m.setText(s);
    }

    /**
     * Looks the view up inside this layout, so it only works after initView has inflated the
     * layout; the id must belong to a TextView or the cast fails.
     */
    private void bindTextView(final @IdRes int textViewId, CharSequence text) {
        ((TextView) findViewById(textViewId)).setText(text);
    }

    public VideoView(Context context, String mAdUnitId, boolean mIsReward){
        super(context);
        // All setup happens here, so the view is fully wired as soon as it is constructed.
        initView(context, mAdUnitId, mIsReward);
    }

    private void initTextView() {
        // These lookups depend on initView having already inflated the layout into this view.
        mbtn_load = (Button) findViewById(R.id.btn_load);
        mbtn_show = (Button) findViewById(R.id.btn_show);
        mbtn_isReady = (Button) findViewById(R.id.btn_isReady);
        LinearLayout ll_isready = (LinearLayout) findViewById(R.id.ll_showisready);
        // Both the ready button and its container are forced visible, whatever the layout's
        // starting state.
        mbtn_isReady.setVisibility(View.VISIBLE);
        ll_isready.setVisibility(View.VISIBLE);

        mbtn_load.setOnClickListener(this);
        mbtn_show.setOnClickListener(this);
        mbtn_isReady.setOnClickListener(this);

        //prepare reward or interstitial ad
        if (mIsReward) {
            // Uses the context and ad unit id stored by initView, which is why initView assigns
            // those fields before calling this method.
            tpReward = new TPReward(context, mAdUnitId);
            tpReward.setAdListener(new RewardAdListener() {
                @Override
                public void onAdLoaded(TPAdInfo tpAdInfo) {
                    // Success returns the load button to its idle label and enables show, since a
                    // loaded ad can now be displayed.
                    bindTextView(R.id.tv_message, loadState[2]);
                    bindTextView(mbtn_load, loadState[0]);
                    mbtn_show.setEnabled(true);
                }

                @Override
                public void onAdImpression(TPAdInfo tpAdInfo) {
                }

                @Override
                public void onAdFailed(TPAdError tpAdError) {
                    // Failure resets the load button so another request can be started, but leaves
                    // the show button as it was.
                    bindTextView(mbtn_load, loadState[0]);
                    bindTextView(R.id.tv_message, loadState[3]);
                }

                @Override
                public void onAdVideoStart(TPAdInfo tpAdInfo) {
                }

                @Override
                public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {
                    bindTextView(mbtn_load, loadState[0]);
                    int errorCode = tpAdError.getErrorCode();
                    String errorMsg = tpAdError.getErrorMsg();
                    // For code 5 and text "x" the message reads "onAdVideoError :errorCode :5,
                    // errorMsg :x".
                    bindTextView(R.id.tv_message, "onAdVideoError :" + "errorCode :" + errorCode + ", errorMsg :" + errorMsg);
                }

                @Override
                public void onAdVideoEnd(TPAdInfo tpAdInfo) {
                }

                @Override
                public void onAdClosed(TPAdInfo tpAdInfo) {
                }

                @Override
                public void onAdClicked(TPAdInfo tpAdInfo) {
                }

                @Override
                public void onAdReward(TPAdInfo tpAdInfo) {
                }
            });


            // Extra listener for replayed rewarded plays; every callback is empty, so these events
            // change nothing in the panel.
            tpReward.setRewardAdExListener(new RewardAdExListener() {
                @Override
                public void onAdPlayAgainReward(TPAdInfo tpAdInfo) {
                }

                @Override
                public void onAdAgainVideoStart(TPAdInfo tpAdInfo) {
                }

                @Override
                public void onAdAgainVideoEnd(TPAdInfo tpAdInfo) {
                }

                @Override
                public void onAdAgainVideoClicked(TPAdInfo tpAdInfo) {
                }

                @Override
                public void onAdAgainImpression(TPAdInfo tpAdInfo) {
                }
            });
        } else {
            // Interstitial path, taken when mIsReward is false; tpReward stays null.
            mTPInterstitial = new TPInterstitial(context, mAdUnitId);
            mTPInterstitial.setAdListener(new InterstitialAdListener() {
                @Override
                public void onAdLoaded(TPAdInfo tpAdInfo) {
                    bindTextView(mbtn_load, loadState[0]);
                    bindTextView(R.id.tv_message, loadState[2]);
                    // interstitial ad Loaded can show ads
                    mbtn_show.setEnabled(true);
                }

                @Override
                public void onAdImpression(TPAdInfo tpAdInfo) {
                }

                @Override
                public void onAdFailed(TPAdError tpAdError) {
                    bindTextView(mbtn_load, loadState[0]);
                    bindTextView(R.id.tv_message, loadState[3]);
                }

                @Override
                public void onAdVideoStart(TPAdInfo tpAdInfo) {
                }

                @Override
                public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {
                    // Unlike the rewarded branch, a video error here updates only the message and
                    // leaves the load button label untouched.
                    int errorCode = tpAdError.getErrorCode();
                    String errorMsg = tpAdError.getErrorMsg();
                    bindTextView(R.id.tv_message, "onAdVideoError :" + "errorCode :" + errorCode + ", errorMsg :" + errorMsg);
                }

                @Override
                public void onAdVideoEnd(TPAdInfo tpAdInfo) {
                }

                @Override
                public void onAdClosed(TPAdInfo tpAdInfo) {
                }

                @Override
                public void onAdClicked(TPAdInfo tpAdInfo) {
                }
            });
        }
    }

    public void initView(Context context, String mAdUnitId, boolean mIsReward) {
        this.context = context;
        this.mAdUnitId = mAdUnitId;
        this.mIsReward = mIsReward;
        // Attaches the inflated layout to this view as its children, which the findViewById calls
        // in initTextView rely on.
        LayoutInflater.from(context).inflate(R.layout.tp_layout_loadad, this);
        initTextView();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_load) {
            //load ad
            if (mIsReward){
                tpReward.loadAd();
            }else {
                mTPInterstitial.loadAd();
            }
            // The Loading label is set after loadAd is called and stays until onAdLoaded or
            // onAdFailed replaces it.
            bindTextView(mbtn_load,loadState[1]);
            bindTextView(R.id.tv_message, loadState[1]);
        } else if (id == R.id.btn_isReady) {
            //isReady
            if(mIsReward){
                boolean ready = tpReward.isReady();
                mbtn_show.setEnabled(ready);
                // Appends the boolean result to a fixed prefix, so the message ends in true or
                // false; show is enabled only when an ad is ready.
                bindTextView(R.id.tv_message, "是否有可用广告"+ready);
            }else {
                boolean ready = mTPInterstitial.isReady();
                mbtn_show.setEnabled(ready);
                bindTextView(R.id.tv_message, "是否有可用广告"+ready);
            }
        }else if (id == R.id.btn_show) {
            //show ad
            if(mIsReward){
                // The context must be an Activity, otherwise this cast throws ClassCastException.
                tpReward.showAd((Activity) context,"");
            }else {
                mTPInterstitial.showAd((Activity) context,"");
            }
        }
    }

    /**
     * Calls onDestroy on whichever ad object was created; the null checks matter because only one
     * of the two is ever built.
     */
    public void onDestroy(){
        if (tpReward != null) {
            tpReward.onDestroy();
        }
        if (mTPInterstitial != null) {
            mTPInterstitial.onDestroy();
        }
    }
}
