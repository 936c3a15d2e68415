/*
 * A demo panel that inflates a shared load-and-show layout and drives one offer wall ad unit from
 * its buttons. The constructor stores the context and unit id, inflates the layout into itself,
 * wires the buttons and then creates the ad object with its listeners, so every click handler can
 * call that object without checks. Load and readiness results come back through the ad listener,
 * which writes state words into the message view and the load button. The currency and user-id
 * buttons call the ad object with fixed values, and their outcomes only reach the log through the
 * balance listener.
 */
package com.tradplus.meditaiton.uidview;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.offerwall.OffWallBalanceListener;
import com.tradplus.ads.open.offerwall.OfferWallAdListener;
import com.tradplus.ads.open.offerwall.TPOfferWall;
import com.tradplus.meditaiton.tools.R;

public class OfferWallView extends LinearLayout implements View.OnClickListener{
	
	private Context context;
	private Button mbtn_load,mbtn_show,mbtn_isReady;
	private LinearLayout layout_offerwall;

	private TPOfferWall tpOfferwall;
	private String mAdUnitId;
	/**
	 * Callbacks pick labels by index: 0 is the idle load-button text, 1 shows while loading, 2
	 * after success and 3 after failure, so reordering this array changes every label.
	 */
	private String[] loadState = { "Load", "Loading", "Loaded", "LoadFailed" };
	private void bindTextView(Button view, CharSequence text, boolean isEnble) {
		view.setText(text);
		view.setEnabled(isEnble);
	}
	private void bindTextView(Button view, CharSequence text) {
		view.setText(text);
	}
	/**
	 * Looks the view up on each call; if the id is not in the inflated layout, findViewById
	 * returns null and setText throws.
	 */
	private void bindTextView(@IdRes int resId, CharSequence text) {
		TextView view = findViewById(resId);
		view.setText(text);
	}
	public OfferWallView(Context context, String adUnitId) {
		super(context);
		initView(context, adUnitId);
	}
	
	/**
	 * Must run after inflation, because every findViewById here reads the inflated children; the
	 * button fields are only set here.
	 */
	private void initTextView() {
		mbtn_load=findViewById(R.id.btn_load);
		mbtn_show=findViewById(R.id.btn_show);
		mbtn_isReady=findViewById(R.id.btn_isReady);
		this.layout_offerwall = findViewById(R.id.layout_offerwall);
		layout_offerwall.setVisibility(VISIBLE);
		
		LinearLayout ll_showisready=findViewById(R.id.ll_showisready);
		mbtn_isReady.setVisibility(VISIBLE);
		ll_showisready.setVisibility(VISIBLE);
		
		mbtn_load.setOnClickListener(this);
		findViewById(R.id.btn_balance).setOnClickListener(this);
		findViewById(R.id.btn_spend).setOnClickListener(this);
		findViewById(R.id.btn_award).setOnClickListener(this);
		findViewById(R.id.btn_userid).setOnClickListener(this);
		mbtn_show.setOnClickListener(this);
		mbtn_isReady.setOnClickListener(this);
		// Uses the context field, which initView assigns before calling this method; if that order
		// were swapped, the ad object would be created with null.
		tpOfferwall = new TPOfferWall(context,this.mAdUnitId);
		tpOfferwall.setAdListener(new OfferWallAdListener() {

			@Override
			public void onAdLoaded(TPAdInfo tpAdInfo) {
				// Example: a load click sets the button to "Loading"; success changes the message
				// to "Loaded", puts the button back to "Load" and enables show.
				bindTextView(R.id.tv_message, loadState[2]);
				bindTextView(mbtn_load, loadState[0]);
				mbtn_show.setEnabled(true);
			}

			@Override
			public void onAdFailed(TPAdError tpAdError) {
				// A failure resets only the labels; the show button's enabled state is left as it
				// was.
				bindTextView(mbtn_load, loadState[0]);
				bindTextView(R.id.tv_message, loadState[3]);

			}

			@Override
			public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {
				bindTextView(mbtn_load, loadState[0]);
				int errorCode = tpAdError.getErrorCode();
				String errorMsg = tpAdError.getErrorMsg();
				bindTextView(R.id.tv_message, "onAdVideoError :errorCode :"+errorCode+", errorMsg :"+errorMsg);
			}

			@Override
			public void onAdClosed(TPAdInfo tpAdInfo) {

			}

			@Override
			public void onAdReward(TPAdInfo tpAdInfo) {

			}

			@Override
			public void onAdImpression(TPAdInfo tpAdInfo) {

			}

			@Override
			public void onAdClicked(TPAdInfo tpAdInfo) {

			}

		});
		// Balance, spend, award and user-id results go only to the log, tagged with the ad
		// object's string form.
		tpOfferwall.setOffWallBalanceListener(new OffWallBalanceListener() {

	                @Override
	                public void setUserIdSuccess() {
	                    Log.i("OfferWallView", tpOfferwall+"广告位 setUserIdSuccess SDK Data : ");
                    }

	                @Override
	                public void setUserIdFailed(String msg) {
	                    Log.i("OfferWallView", tpOfferwall+"广告位 setUserIdFailed SDK Data :  msg = "+msg);
                    }

	                @Override
	                public void currencyBalanceSuccess(int amount, String msg) {
	                    Log.i("OfferWallView", tpOfferwall+"广告位 currencyBalanceSuccess SDK Data :  amount = "+amount+" msg = "+msg);
                    }

	                @Override
	                public void currencyBalanceFailed(String msg) {
	                    Log.i("OfferWallView", tpOfferwall+"广告位 currencyBalanceFailed SDK Data :  msg = "+msg);
                    }

	                @Override
	                public void awardCurrencySuccess(int amount, String msg) {
	                    Log.i("OfferWallView", tpOfferwall+"广告位 awardCurrencySuccess SDK Data : amount = "+amount+" msg = "+msg);
                    }

	                @Override
	                public void awardCurrencyFailed(String msg) {
	                    Log.i("OfferWallView", tpOfferwall+"广告位 awardCurrencyFailed SDK Data :  msg = "+msg);
                    }

	                @Override
	                public void spendCurrencySuccess(int amount, String msg) {
	                    Log.i("OfferWallView", tpOfferwall+"广告位 spendCurrencySuccess SDK Data : amount = "+amount+" msg = "+msg);
                    }

	                @Override
	                public void spendCurrencyFailed(String msg) {
	                    Log.i("OfferWallView", tpOfferwall+"广告位 spendCurrencyFailed SDK Data :  msg = "+msg);
                    }
                });
	}
	
	public void initView(Context context, String adUnitId) {
		this.context = context;
		this.mAdUnitId = adUnitId;
		// Because the root is non-null, the two-argument inflate attaches the layout as children
		// of this view, which the later findViewById calls rely on.
		LayoutInflater.from(context).inflate(R.layout.tp_layout_loadad, this);
		initTextView();
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The load result arrives later through the listener, so the labels switch to "Loading"
		// right after the call.
		if(id == R.id.btn_load){
			tpOfferwall.loadAd();
			bindTextView(mbtn_load, loadState[1]);
			bindTextView(R.id.tv_message, loadState[1]);
		}else if(id == R.id.btn_isReady){
			boolean isReady = tpOfferwall.isReady();
			// The show button's enabled state follows the readiness answer each time the button is
			// pressed.
			mbtn_show.setEnabled(isReady);
			bindTextView(R.id.tv_message, "是否有可用广告"+isReady);
		}else if(id == R.id.btn_show){
			// The cast requires the constructor's context to be an Activity, or it throws
			// ClassCastException; an empty string is passed as the second argument.
			tpOfferwall.showAd((Activity) context,"");
		}else if(id==R.id.btn_balance){
			tpOfferwall.getCurrencyBalance();
		}else if(id==R.id.btn_spend){
			// Spend and award both use a fixed amount of 10.
			tpOfferwall.spendCurrency(10);
		}else if(id==R.id.btn_award){
			tpOfferwall.awardCurrency(10);
		}else if(id==R.id.btn_userid){
			tpOfferwall.setUserId("testuser");
		}
	}
	
	/**
	 * The host should call this when it discards the view, so that the ad object is released.
	 */
	public void onDestroy(){
		if(tpOfferwall!=null){
			tpOfferwall.onDestroy();
		}
	}
}
