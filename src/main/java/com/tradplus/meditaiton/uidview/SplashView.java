/*
 * A demo panel that loads and shows a splash ad in one of two modes chosen at construction: a
 * standard splash loaded into a supplied container, or a native splash drawn with a custom layout.
 * Construction stores the container and the mode, inflates the shared load-and-show layout, wires
 * the buttons, refreshes the SDK's global context, and builds only the ad object for that mode,
 * with its listeners. Clicks branch on the same flag, so only the matching object is used. Load
 * callbacks update the message view and the load button, close callbacks empty the container, and
 * most other events are only logged or toasted. onDestroy releases whichever object exists.
 */
package com.tradplus.meditaiton.uidview;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;

import com.tradplus.ads.base.GlobalTradPlus;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.common.serialization.JSON;
import com.tradplus.ads.open.DownloadListener;
import com.tradplus.ads.open.LoadAdEveryLayerListener;
import com.tradplus.ads.open.nativead.NativeSplashAdListener;
import com.tradplus.ads.open.nativead.TPNativeAdRender;
import com.tradplus.ads.open.nativead.TPNativeSplash;
import com.tradplus.ads.open.splash.SplashAdListener;
import com.tradplus.ads.open.splash.TPSplash;
import com.tradplus.meditaiton.tools.R;

public class SplashView extends LinearLayout implements View.OnClickListener {

	private Context context;
	private Button mbtn_load, mbtn_show, mbtn_isReady;

	private ViewGroup adContainer;
	private TPNativeSplash tpNativeSplash;
	private String mAdUnitId;
	/**
	 * Indexes 0 to 3 give the idle, loading, loaded and failed labels; callbacks use them by
	 * position.
	 */
	private String[] loadState = { "Load", "Loading", "Loaded", "LoadFailed" };
	private String TAG="SplashView";
	/**
	 * True selects TPSplash and false selects TPNativeSplash; the flag is fixed once constructed,
	 * and the other mode's ad field stays null.
	 */
	private boolean isNormalSpalsh;
	private TPSplash mTPSplash;
	private void bindTextView(Button view, CharSequence text) {
		view.setText(text);
	}

	private void bindTextView(@IdRes int resId, CharSequence text) {
		TextView view = findViewById(resId);
		view.setText(text);
	}

	/**
	 * The container and mode are stored before initView because initSplash and the later callbacks
	 * read both.
	 */
	public SplashView(Context context, String adUnitId, ViewGroup adContainer,boolean isNormalSpalsh) {
		super(context);
		this.adContainer = adContainer;
		this.isNormalSpalsh = isNormalSpalsh;
		initView(context, adUnitId);
	}

	/**
	 * Reads context and mAdUnitId, so it must run after initView assigns them. In standard mode
	 * the unit id goes to the constructor; in native mode it is passed later, at load time.
	 */
	private void initSplash() {
		if(isNormalSpalsh){
			mTPSplash = new TPSplash(context, this.mAdUnitId);
			mTPSplash.setAdListener(new SplashAdListener() {
				@Override
				public void onAdLoaded(TPAdInfo tpAdInfo, TPBaseAd tpBaseAd) {
					// Serializes the whole ad info to JSON for the log.
					Log.i(TAG, "onAdLoaded: "+ JSON.toJSONString(tpAdInfo));
					Log.i(TAG, "onAdLoaded: splash object "+mTPSplash.getSplashAd());
					Toast.makeText(context, "Ad Loaded " + tpAdInfo.tpAdUnitId, Toast.LENGTH_SHORT).show();
					bindTextView(R.id.tv_message, loadState[2]);
					bindTextView(mbtn_load, loadState[0]);
					// Show is only enabled once a load succeeds.
					mbtn_show.setEnabled(true);
				}

				@Override
				public void onAdLoadFailed(TPAdError tpAdError) {
					bindTextView(mbtn_load, loadState[0]);
					bindTextView(R.id.tv_message, loadState[3]);
				}

				@Override
				public void onAdShowFailed(TPAdInfo tpAdInfo, TPAdError tpAdError) {
					Log.i(TAG, "Splash onAdShowFailed: ErrorMsg :"+tpAdError.getErrorMsg()+" , ErrorCode : "+tpAdError.getErrorCode() );
				}

				@Override
				public void onAdImpression(TPAdInfo tpAdInfo) {
					Log.i(TAG, "onAdImpression: "+ JSON.toJSONString(tpAdInfo));
				}

				@Override
				public void onAdClosed(TPAdInfo tpAdInfo) {
					Log.i(TAG, "onAdClosed: "+ JSON.toJSONString(tpAdInfo));
					// Clearing the container on close removes the ad's views from the host layout.
					adContainer.removeAllViews();
				}

				@Override
				public void onAdClicked(TPAdInfo tpAdInfo) {
					Log.i(TAG, "onAdClicked: "+ JSON.toJSONString(tpAdInfo));
				}



				@Override
				public void onZoomOutEnd(TPAdInfo tpAdInfo) {
					Log.i(TAG, "onZoomOutEnd: "+ JSON.toJSONString(tpAdInfo));
					Toast.makeText(context, "Ad ZoomOutEnd " + tpAdInfo.tpAdUnitId, Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onZoomOutStart(TPAdInfo tpAdInfo) {
					Log.i(TAG, "onZoomOutStart: "+ JSON.toJSONString(tpAdInfo));
					Toast.makeText(context, "Ad ZoomOutStart " + tpAdInfo.tpAdUnitId, Toast.LENGTH_SHORT).show();
				}
			});
			// Logs each loading step reported by the SDK, including bidding start and end; only
			// onAdAllLoaded shows a toast, with its boolean.
			mTPSplash.setAllAdLoadListener(new LoadAdEveryLayerListener() {
				@Override
				public void onAdStartLoad(String s) {
					Log.i(TAG, " onAdStartLoad SDK Data : "+s);
				}
				@Override
				public void oneLayerLoadStart(TPAdInfo tpAdInfo) {
					Log.i(TAG, " oneLayerLoadStart SDK Data : "+JSON.toJSONString(tpAdInfo));
				}
				@Override
				public void oneLayerLoaded(TPAdInfo tpAdInfo) {
					Log.i(TAG, " oneLayerLoaded SDK Data : "+JSON.toJSONString(tpAdInfo));
				}
				@Override
				public void oneLayerLoadFailed(TPAdError tpAdError, TPAdInfo tpAdInfo) {
					Log.i(TAG, "广告位 SDK oneLayerLoadFailed Data : "+JSON.toJSONString(tpAdInfo));
				}
				@Override
				public void onBiddingStart(TPAdInfo tpAdInfo) {
					Log.i(TAG, " onBiddingStart SDK Data : "+JSON.toJSONString(tpAdInfo));
				}
				@Override
				public void onBiddingEnd(TPAdInfo tpAdInfo, TPAdError tpAdError) {
					Log.i(TAG, " onBiddingEnd SDK Data : "+JSON.toJSONString(tpAdInfo));
				}
				@Override
				public void onAdAllLoaded(boolean b) {
					Toast.makeText(context,"广告位 All Loaded: "+b,Toast.LENGTH_SHORT).show();
				}
				@Override
				public void onAdIsLoading(String s) {
					Log.i(TAG, "onAdIsLoading Data : "+s);
				}
			});
			// Logs only the ad info for each download event; the size, name and progress arguments
			// are ignored.
			mTPSplash.setDownloadListener(new DownloadListener() {

				@Override
				public void onDownloadStart(TPAdInfo tpAdInfo, long l, long l1, String s, String s1) {
					Log.i(TAG, " onDownloadStart SDK Data : "+JSON.toJSONString(tpAdInfo));
				}

				@Override
				public void onDownloadUpdate(TPAdInfo tpAdInfo, long l, long l1, String s, String s1, int i) {
					Log.i(TAG, "广告位 onDownloadUpdate SDK Data : "+JSON.toJSONString(tpAdInfo));
				}

				@Override
				public void onDownloadPause(TPAdInfo tpAdInfo, long l, long l1, String s, String s1) {
					Log.i(TAG, "广告位 onDownloadPause SDK Data : "+JSON.toJSONString(tpAdInfo));
				}

				@Override
				public void onDownloadFinish(TPAdInfo tpAdInfo, long l, long l1, String s, String s1) {
					Log.i(TAG, "广告位 onDownloadFinish SDK Data : "+JSON.toJSONString(tpAdInfo));
				}

				@Override
				public void onDownloadFail(TPAdInfo tpAdInfo, long l, long l1, String s, String s1) {
					Log.i(TAG, "广告位 onDownloadFail SDK Data : "+JSON.toJSONString(tpAdInfo));
				}

				@Override
				public void onInstalled(TPAdInfo tpAdInfo, long l, long l1, String s, String s1) {
					Log.i(TAG, "广告位 onInstalled SDK Data : "+JSON.toJSONString(tpAdInfo));
				}
			});
		}else{
			tpNativeSplash = new TPNativeSplash(context);
			// The render is set before any load, so the native assets are bound into the views
			// that CustomAdRender registers.
			tpNativeSplash.setNativeAdRender(new CustomAdRender());
			tpNativeSplash.setAdListener(new NativeSplashAdListener() {
				@Override
				public void onAdLoaded(TPAdInfo tpAdInfo) {
					// Calls the listener's base onAdLoaded first, then updates the same labels as
					// the standard mode.
					super.onAdLoaded(tpAdInfo);
					Log.i(TAG, " onAdLoaded SDK Data : "+JSON.toJSONString(tpAdInfo));
					Log.i(TAG, "onAdLoaded: "+ JSON.toJSONString(tpAdInfo));
					Toast.makeText(context, "Ad Loaded " + tpAdInfo.tpAdUnitId, Toast.LENGTH_SHORT).show();
					bindTextView(R.id.tv_message, loadState[2]);
					bindTextView(mbtn_load, loadState[0]);
					mbtn_show.setEnabled(true);
				}

				@Override
				public void onShowSkip(TPAdInfo tpAdInfo) {
					Toast.makeText(context,"NativeAd onShowSkip",Toast.LENGTH_SHORT).show();
					Log.i(TAG, " onShowSkip SDK Data : "+JSON.toJSONString(tpAdInfo));
				}

				@Override
				public void onClickSkip(TPAdInfo tpAdInfo) {
					Toast.makeText(context,"NativeAd onClickSkip",Toast.LENGTH_SHORT).show();
					Log.i(TAG, " onClickSkip SDK Data : "+JSON.toJSONString(tpAdInfo));
				}

				@Override
				public void onCountDown(TPAdInfo tpAdInfo, int i) {
					Toast.makeText(context,"NativeAd onCountDown",Toast.LENGTH_SHORT).show();
					Log.i(TAG, "progress = "+i+" onCountDown SDK Data : "+JSON.toJSONString(tpAdInfo));
				}

				@Override
				public void onAdLoadFailed(TPAdError tpAdError) {
					// In native mode a failure only toasts and logs; the load button and message
					// text are not reset here.
					Toast.makeText(context,"NativeAd onAdLoadFailed",Toast.LENGTH_SHORT).show();
					Log.i(TAG, " onAdLoadFailed SDK Data : "+tpAdError.getErrorMsg());
				}

				@Override
				public void onAdImpression(TPAdInfo tpAdInfo) {
					Toast.makeText(context,"NativeAd onAdImpression",Toast.LENGTH_SHORT).show();
					Log.i(TAG, " onAdImpression SDK Data : "+JSON.toJSONString(tpAdInfo));
				}

				@Override
				public void onAdClosed(TPAdInfo tpAdInfo) {
					Toast.makeText(context,"NativeAd onAdClosed",Toast.LENGTH_SHORT).show();
					Log.i(TAG, " onAdClosed SDK Data : "+JSON.toJSONString(tpAdInfo));
					// As in standard mode, closing empties the container that the native splash
					// was added to on show.
					adContainer.removeAllViews();
				}

				@Override
				public void onAdClicked(TPAdInfo tpAdInfo) {
					Toast.makeText(context,"NativeAd onAdClicked",Toast.LENGTH_SHORT).show();
					Log.i(TAG, " onAdClicked SDK Data : "+JSON.toJSONString(tpAdInfo));
				}


			});
			// onAdStartLoad is left empty in this mode; the other steps are logged as in standard
			// mode.
			tpNativeSplash.setAllAdLoadListener(new LoadAdEveryLayerListener() {
				@Override
				public void onAdStartLoad(String s) {
				}

				@Override
				public void oneLayerLoadStart(TPAdInfo tpAdInfo) {
					Log.i(TAG, " onLoadAdStart SDK Data : "+JSON.toJSONString(tpAdInfo));
				}

				@Override
				public void oneLayerLoaded(TPAdInfo tpAdInfo) {
					Log.i(TAG, " oneLayerLoaded SDK Data : "+JSON.toJSONString(tpAdInfo));
				}

				@Override
				public void oneLayerLoadFailed(TPAdError tpAdError, TPAdInfo tpAdInfo) {
					Log.i(TAG, "广告位 SDK oneLayerLoadFailed Data : "+JSON.toJSONString(tpAdInfo));
				}

				@Override
				public void onBiddingStart(TPAdInfo tpAdInfo) {
					Log.i(TAG, " onBiddingStart SDK Data : "+JSON.toJSONString(tpAdInfo));
				}

				@Override
				public void onBiddingEnd(TPAdInfo tpAdInfo, TPAdError tpAdError) {
					Log.i(TAG, " onBiddingEnd SDK Data : "+JSON.toJSONString(tpAdInfo));
				}

				@Override
				public void onAdAllLoaded(boolean b) {
					Toast.makeText(context,"广告位 All Loaded: "+b,Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onAdIsLoading(String s) {
					Log.i(TAG, "onAdIsLoading Data : "+s);
				}
			});
		}
	}

	private void initTextView() {
		mbtn_load = (Button) findViewById(R.id.btn_load);
		mbtn_show = (Button) findViewById(R.id.btn_show);
		mbtn_isReady = findViewById(R.id.btn_isReady);
		// Only load and show get click listeners here.
		mbtn_load.setOnClickListener(this);
		mbtn_show.setOnClickListener(this);
		// Passes the current context to the SDK's global instance before initSplash creates any ad
		// object.
		GlobalTradPlus.getInstance().refreshContext(context);
	}

	public void initView(Context context, String adUnitId) {
		this.context = context;
		this.mAdUnitId = adUnitId;
		// The two-argument inflate attaches the shared layout to this view, so the findViewById
		// calls in initTextView can find its children.
		LayoutInflater.from(context).inflate(R.layout.tp_layout_loadad, this);
		initTextView();
		initSplash();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_load) {
			if(isNormalSpalsh){
				// Standard mode passes the container to loadAd and sets the button to "Loading";
				// the result comes back through the listener.
				mTPSplash.loadAd(adContainer);
				bindTextView(mbtn_load, loadState[1]);
			}else{
				// Native mode calls closeAutoShow before each load and then loads by unit id; the
				// load label is not changed in this branch.
				tpNativeSplash.closeAutoShow();
				tpNativeSplash.loadAd(mAdUnitId);
			}
		} else if (id == R.id.btn_isReady) {
			// Uses mTPSplash, which is only created in standard mode.
			boolean isReady = mTPSplash.isReady();
			mbtn_show.setEnabled(isReady);
			if(isReady){
				bindTextView(mbtn_load, loadState[2]);
			}
			bindTextView(R.id.tv_message, "是否有可用广告"+isReady);
		}else if (id == R.id.btn_show) {
			if(isNormalSpalsh){
				// Standard mode calls showAd with null as its argument.
				mTPSplash.showAd(null);
			}else{
				// The native splash is itself a view: the container is cleared so it holds only
				// the splash, the splash is added, and then showAd is called.
				adContainer.removeAllViews();
				adContainer.addView(tpNativeSplash);
				tpNativeSplash.showAd();
			}
		}
	}

	/**
	 * Both fields are null-checked because only the one for the chosen mode is ever created.
	 */
	public void onDestroy(){
		if(tpNativeSplash!=null){
			tpNativeSplash.onDestroy();
		}
		if(mTPSplash!=null){
			mTPSplash.onDestroy();
		}
	}

	/**
	 * An inner class, so it can use the enclosing view's context. It inflates the splash layout
	 * with a null root, then registers the title, subtitle, call-to-action, icon and main image
	 * views with the render, each with the flag true, and returns the layout for the SDK to fill.
	 */
	public class CustomAdRender extends TPNativeAdRender {
		@Override
		public ViewGroup createAdLayoutView() {
			LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			ViewGroup customView = (ViewGroup) layoutInflater.inflate(R.layout.tp_tool_native_splash_ad,null);
			TextView titleView = (TextView) customView.findViewById(R.id.native_title);
			setTitleView(titleView, true);
			TextView textView = (TextView) customView.findViewById(R.id.native_text);
			setSubTitleView(textView, true);
			TextView ctaView = (TextView) customView.findViewById(R.id.native_cta_btn);
			setCallToActionView(ctaView, true);
			ImageView logoView = (ImageView) customView.findViewById(R.id.native_icon_image);
			setIconView(logoView, true);
			ImageView mainImageView = (ImageView) customView.findViewById(R.id.mopub_native_main_image);
			setImageView(mainImageView, true);
			return customView;
		}
	}

}
