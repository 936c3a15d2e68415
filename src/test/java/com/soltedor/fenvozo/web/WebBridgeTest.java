/*
 * Checks that web pages opened by the app connect their JavaScript bridges to native behaviour.
 * Each test opens a page through NavigationHelper and pulls its WebView out of the window with
 * find. It then takes the interface registered as JSCallNative from the Robolectric shadow and
 * posts JSON to it as page script would. The game test then moves the WebView to another host and
 * checks that the bridge no longer answers there.
 */
package com.soltedor.fenvozo.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.soltedor.fenvozo.AppTestBase;
import com.soltedor.fenvozo.navigation.NavigationHelper;
import com.soltedor.fenvozo.ui.main.MainActivity;
import com.soltedor.fenvozo.ui.mine.activity.RechargeActivity;
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity;
import com.soltedor.fenvozo.ui.web.activity.GameWebActivity;
import com.soltedor.fenvozo.ui.web.bridge.GameSdkBridge;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;

/** A page from the stand-in server in PromotionActivity; its JS bridge call opens the recharge screen. */
public class WebBridgeTest extends AppTestBase {

    @Test
    public void theRechargeCallOfAPromotionPageOpensTheRechargeScreen() throws Exception {
        MainActivity main = startApp();
        String url = server.baseUrl() + "/h5/activity/spring.html";
        NavigationHelper.Companion.openWeb(main, "Spring", url, "", "", "", "");
        Activity page = settle();
        assertEquals(PromotionActivity.class, page.getClass());
        WebView web = find(page.getWindow().getDecorView());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        HttpURLConnection served = (HttpURLConnection) new URL(url).openConnection(); // the stand-in server serves it
        assertEquals(200, served.getResponseCode());
        assertTrue(served.getContentType().startsWith("text/html"));
        // The object is cast to the activity's interface type so that postMessage can be called
        // directly; a recharge message must bring up RechargeActivity.
        Object bridge = shadowOf(web).getJavascriptInterface("JSCallNative");
        ((PromotionActivity.AppToH5Interface) bridge).postMessage("{\"method\":\"recharge\",\"data\":{}}");
        assertEquals(RechargeActivity.class, settle().getClass());
    }

    @Test
    public void theGameBridgeAnswersOnlyPagesOnTheGamesHost() throws Exception {
        MainActivity main = startApp();
        NavigationHelper.Companion.openGameWeb(main, "1", server.baseUrl() + "/h5/game/1", "");
        Activity page = settle();
        assertEquals(GameWebActivity.class, page.getClass());
        WebView web = find(page.getWindow().getDecorView());
        GameSdkBridge.JsBridge bridge = (GameSdkBridge.JsBridge) shadowOf(web).getJavascriptInterface("JSCallNative");
        bridge.postMessage("{\"method\":\"getUserInfo\",\"callbackId\":\"own\"}");
        settle();
        // A reply for callbackId own appears as a __dispatch call in the last script the WebView
        // evaluated.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("__dispatch(\"own\", 'complete'"));
        web.loadUrl("https://elsewhere.example/page.html");
        bridge.postMessage("{\"method\":\"getUserInfo\",\"callbackId\":\"other\"}");
        settle();
        // After loadUrl moves to another host, no evaluated script may mention the new callbackId,
        // so that request got no reply.
        assertFalse(shadowOf(web).getLastEvaluatedJavascript().contains("\"other\""));
    }

    /**
     * Searches the view tree depth-first in child order and returns the first WebView found, or
     * null when the tree has none.
     */
    public static WebView find(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = find(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
