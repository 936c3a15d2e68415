/*
 * Holds one FirebaseAnalytics handle and offers static helpers that log events with no parameters,
 * with string parameters or with an elapsed time. init must run on the shared instance before any
 * helper, because each helper reads the analytics field that init sets. FAEventBegin and
 * FAEventEnd share one static start time, so only one timed span is measured at a time, whatever
 * the event names.
 */
package com.soltedor.fenvozo.ui.ad.helper;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.soltedor.fenvozo.util.utils.VLog;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FireBaseAnalyticsManager {
    private Context mainActive = null;
    private FirebaseAnalytics mFirebaseAnalytics;

    private static FireBaseAnalyticsManager mInstace;
    /**
     * Created on first call and returned unchanged afterwards.
     */
    public static FireBaseAnalyticsManager getInstance() {
        if(mInstace==null){
            mInstace = new FireBaseAnalyticsManager();
        }

        return mInstace;
    }

    public void init(@NonNull final Context mainActive) {
        this.mainActive = mainActive;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mainActive);
    }

    public static void FAEvent(String eventName) {
        VLog.e("firebase", "FAEvent" + eventName);
        Bundle bundle = new Bundle();
        getInstance().mFirebaseAnalytics.logEvent(eventName, bundle);
    }

    /**
     * Pairs parmArr[i] with paramArrValue[i] over parmArr's length, so the value array must be at
     * least as long; extra values are ignored. A repeated name keeps its last value, since
     * putString overwrites.
     */
    public static void FAEventWithParFAEventam(String eventName, String[] parmArr, String[] paramArrValue) {
        VLog.e("firebase", "FAEventWithParFAEventam = " + eventName);
        int paramLength = parmArr.length;
        VLog.e("firebase", "paramLength" + paramLength);
        Bundle bundle = new Bundle();
        for(int i = 0; i < paramLength; i++) {
            String param = parmArr[i];
            String value = paramArrValue[i];
            bundle.putString(param, value);
        }
        getInstance().mFirebaseAnalytics.logEvent(eventName, bundle);
    }

    public static void FAEventWithParFAEventam(String eventName, String param, String value) {
        VLog.e("firebase", "FAEventWithParFAEventam = " + eventName);
        Bundle bundle = new Bundle();
        bundle.putString(param, value);
        getInstance().mFirebaseAnalytics.logEvent(eventName, bundle);
    }

    private static long beginTime       = 0;
    private static long endTime         = 0;

    public static void FAEventBegin(String eventName) {
        VLog.e("firebase", "FAEventBegin = " + eventName);
        beginTime = System.currentTimeMillis();
        Bundle bundle = new Bundle();
        getInstance().mFirebaseAnalytics.logEvent(eventName, bundle);
    }

    public static void FAEventEnd(String eventName) {
        VLog.e("firebase", "FAEventEnd = " + eventName);
        endTime = System.currentTimeMillis();
        // Example: begin at 10000 ms and end at 11500 ms gives 1.5, logged as the string "1.5"
        // under "time". Without a prior FAEventBegin, beginTime is 0 and the result is the whole
        // epoch time in seconds.
        double eventTime = (endTime - beginTime) / 1000.0;
        Bundle bundle = new Bundle();

        String timeEvent = String.valueOf(eventTime).toString();
        bundle.putString("time", String.valueOf(eventTime).toString());

        getInstance().mFirebaseAnalytics.logEvent(eventName, bundle);
        VLog.e("firebase", "eventTime = " + eventTime);
    }
}
